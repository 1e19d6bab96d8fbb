package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.sousuo;

public class sousuomain extends BaseActivity {

    public static RequestQueue queue = NoHttp.newRequestQueue();
    public static String shouye;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sousuo);
        Myappalition.getInstance().addActivity(this);
        shouye = getIntent().getStringExtra("shouye");
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_biao, new sousuo()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shouye = null;
        Myappalition.getInstance().finishActivity(this);
    }
}
