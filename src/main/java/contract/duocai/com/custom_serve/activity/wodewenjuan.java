package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.wodewenjuanf;

public class wodewenjuan extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wodewenjuanmain);
        Myappalition.getInstance().addActivity(this);
        setUpTitle("我的问卷");
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_biao, new wodewenjuanf()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
    }
}
