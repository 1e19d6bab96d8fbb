package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.weishifu;

public class weishifumain extends TabHostActivity {

    public static RequestQueue queue = NoHttp.newRequestQueue();
    TextView zongjis;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiwanmain);
        Myappalition.getInstance().addActivity(this);
        setUpTitle("往月办结未实付");
        zongjis = (TextView) findViewById(R.id.zongjis);
        zongjis.setText("(" + getIntent().getIntExtra("num", 0) + ")");
        setUpTabs();
    }

    @Override
    protected Fragment firstTab() {
        return new weishifu();
    }

    @Override
    protected void showTab(int tab) {
        super.showTab(tab);
        zongjis.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
    }
}
