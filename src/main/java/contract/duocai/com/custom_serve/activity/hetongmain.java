package contract.duocai.com.custom_serve.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.database.DBToolWenJuan;
import contract.duocai.com.custom_serve.dbtable.WenJuanTable;
import contract.duocai.com.custom_serve.fragment.hetonglist;
import contract.duocai.com.custom_serve.fragment.sanji_geren;
import contract.duocai.com.custom_serve.fragment.sanji_xiaoxi;

import java.util.ArrayList;

public class hetongmain extends BaseActivity {

    public static RequestQueue queue = NoHttp.newRequestQueue();
    public static String weiquebtn, button, time0, time1, time2, type;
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
        type = it.getStringExtra("type");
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
                startActivity(new Intent(hetongmain.this, sousuomain.class));
            }
        });
        findViewById(R.id.caidan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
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
        Fragment fragment = tab == 0 ? new hetonglist() : tab == 1 ? new sanji_xiaoxi() : new sanji_geren();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_biao, fragment).commit();
    }

    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.zidingyi, null);
        View rrenwu = contentView.findViewById(R.id.rrenwu);
        rrenwu.setVisibility(pager_main.taskAddAuth ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.renwus).setVisibility(pager_main.taskAddAuth ? View.VISIBLE : View.GONE);
        rrenwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hetongmain.this, renwuadd.class));
            }
        });
        contentView.findViewById(R.id.r1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager_main.stop || !pager_main.submit) {
                    Toast.makeText(hetongmain.this, "权限不足", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(hetongmain.this, contractadd.class));
                }
            }
        });
        contentView.findViewById(R.id.r2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager_main.stop || !pager_main.submit) {
                    Toast.makeText(hetongmain.this, "权限不足", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(hetongmain.this, caogaoxiangmain.class));
                }
            }
        });
        contentView.findViewById(R.id.r3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hetongmain.this, JiSuanQiMain.class));
            }
        });
        PopupWindow popupWindow = new PopupWindow(contentView, 420, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        popupWindow.showAsDropDown(view);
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
        type = null;
        Myappalition.getInstance().finishActivity(this);
    }
}
