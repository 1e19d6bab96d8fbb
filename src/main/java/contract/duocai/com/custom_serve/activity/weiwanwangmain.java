package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.weiwanwang;

public class weiwanwangmain extends TouchTabHostActivity {

    public static RequestQueue queue = NoHttp.newRequestQueue();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiwanmain);
        Myappalition.getInstance().addActivity(this);
        setUpTitle("未完网签");
        setUpTabs();
    }

    @Override
    protected Fragment firstTab() {
        return new weiwanwang();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
    }
}
