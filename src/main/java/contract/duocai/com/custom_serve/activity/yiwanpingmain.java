package contract.duocai.com.custom_serve.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.newf.yiwanpinggu;

public class yiwanpingmain extends TouchTabHostActivity {

    public static RequestQueue queue = NoHttp.newRequestQueue();
    public static String button;
    public static boolean isBefore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_weishishou);
        Myappalition.getInstance().addActivity(this);
        Intent it = getIntent();
        button = it.getStringExtra("leixing");
        isBefore = button.startsWith("往月");

        setUpTitle(button + "(" + it.getIntExtra("num", 0) + ")");
        setUpTabs();
    }

    //只转给最后注册的那个
    @Override
    public void registerListener(MyOntouchListener listener) {
        onTouchListeners.clear();
        super.registerListener(listener);
    }

    @Override
    protected Fragment firstTab() {
        return new yiwanpinggu();
    }

    @Override
    protected void showTab(int tab) {
        onTouchListeners.clear();
        super.showTab(tab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showBadges();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        button = null;
        Myappalition.getInstance().finishActivity(this);
    }
}
