package contract.duocai.com.custom_serve.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.database.DBToolWenJuan;
import contract.duocai.com.custom_serve.dbtable.WenJuanTable;
import contract.duocai.com.custom_serve.fragment.hetongguanlian;
import contract.duocai.com.custom_serve.fragment.sanji_geren;
import contract.duocai.com.custom_serve.fragment.sanji_xiaoxi;

import java.util.ArrayList;

public class hetongmaing extends BaseActivity {

    public static RequestQueue queue = NoHttp.newRequestQueue();
    public static String weiquebtn, button, time0, time1, time2;
    public static int weiqueid, leveli;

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
        weiquebtn = it.getStringExtra("btn");
        button = it.getStringExtra("button");
        String id = it.getStringExtra("id");
        if (id != null && id.length() > 0) {
            weiqueid = Integer.parseInt(id);
        }
        time0 = it.getStringExtra("time0");
        time1 = it.getStringExtra("time1");
        time2 = it.getStringExtra("time2");
        String level = it.getStringExtra("level");
        if (level != null) {
            leveli = Integer.parseInt(level);
        }

        TextView biao = (TextView) findViewById(R.id.tv_title);
        biao.setVisibility(View.VISIBLE);
        biao.setText("合同列表");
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
        findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hetongmaing.this, sousuomain.class));
            }
        });
        findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
        findViewById(R.id.caidan).setVisibility(View.GONE);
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

    private void showTab(int tab) {
        for (int i = 0; i < 3; i++) {
            tabLabels[i].setSelected(i == tab);
            tabIcons[i].setSelected(i == tab);
        }
        mainContainerView.setVisibility(tab == 2 ? View.GONE : View.VISIBLE);
        Fragment fragment = tab == 0 ? new hetongguanlian() : tab == 1 ? new sanji_xiaoxi() : new sanji_geren();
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
        weiquebtn = null;
        button = null;
        weiqueid = 0;
        leveli = 0;
        time0 = null;
        time1 = null;
        time2 = null;
        Myappalition.getInstance().finishActivity(this);
    }
}
