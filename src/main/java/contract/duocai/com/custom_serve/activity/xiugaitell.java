package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.xiugaitellf;

public class xiugaitell extends BaseActivity {

    public static String tell;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiugaitellmain);
        Myappalition.getInstance().addActivity(this);
        tell = getIntent().getStringExtra("tell");
        setUpTitle("修改手机号");
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_biao, new xiugaitellf()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tell = null;
        Myappalition.getInstance().finishActivity(this);
    }
}
