package contract.duocai.com.custom_serve.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.database.DBToolWenJuan;
import contract.duocai.com.custom_serve.dbtable.WenJuanTable;
import contract.duocai.com.custom_serve.fragment.newf.yiwanpinggu;
import contract.duocai.com.custom_serve.fragment.sanji_geren;
import contract.duocai.com.custom_serve.fragment.sanji_xiaoxi;

import java.util.ArrayList;

public class yiwanpingmain extends BaseActivity {

    public static RequestQueue queue = NoHttp.newRequestQueue();
    public static String button;
    public static boolean isBefore;

    public interface MyOntouchListener {
        void onTouchEvent(MotionEvent event);

        void dispatchTouchEvent(MotionEvent ev);
    }

    MyOntouchListener listener;

    TextView[] tabLabels;
    ImageView[] tabIcons;
    View mainContainerView;
    ImageView gerenTv, rad_gerens;
    TextView rad_xiaoxi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_weishishou);
        Myappalition.getInstance().addActivity(this);
        Intent it = getIntent();
        button = it.getStringExtra("leixing");
        isBefore = button.startsWith("往月");

        TextView biao = (TextView) findViewById(R.id.tv_title);
        biao.setVisibility(View.VISIBLE);
        biao.setText(button + "(" + it.getIntExtra("num", 0) + ")");
        findViewById(R.id.back).setVisibility(View.VISIBLE);
        findViewById(R.id.dafanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rad_gerens = (ImageView) findViewById(R.id.rad_gerens);
        gerenTv = (ImageView) findViewById(R.id.rad_geren);
        rad_xiaoxi = (TextView) findViewById(R.id.rad_xiaoxi);
        mainContainerView = findViewById(R.id.mainin);
        tabLabels = new TextView[]{(TextView) findViewById(R.id.tt1), (TextView) findViewById(R.id.tt2), (TextView) findViewById(R.id.tt3)};
        tabIcons = new ImageView[]{(ImageView) findViewById(R.id.ii1), (ImageView) findViewById(R.id.ii2), (ImageView) findViewById(R.id.ii3)};
        int[] tabs = {R.id.shouye, R.id.xiaoxi, R.id.geren};
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        showTab(0);
    }

    public void registerListener(MyOntouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (listener != null) {
            listener.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showTab(int tab) {
        listener = null;
        for (int i = 0; i < 3; i++) {
            tabLabels[i].setSelected(i == tab);
            tabIcons[i].setSelected(i == tab);
        }
        mainContainerView.setVisibility(tab == 2 ? View.GONE : View.VISIBLE);
        Fragment fragment = tab == 0 ? new yiwanpinggu() : tab == 1 ? new sanji_xiaoxi() : new sanji_geren();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_biao, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        rad_gerens.setVisibility(pager_main.panduanbanben == 1 ? View.VISIBLE : View.GONE);
        DBToolWenJuan.getInstance().queryAllHistory(new DBToolWenJuan.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<WenJuanTable> histories) {
                gerenTv.setVisibility(histories.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        sanji_xiaoxi.chaxunweidu(rad_xiaoxi);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        button = null;
        Myappalition.getInstance().finishActivity(this);
    }
}
