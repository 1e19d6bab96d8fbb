package contract.duocai.com.custom_serve.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.database.DBToolWenJuan;
import contract.duocai.com.custom_serve.dbtable.WenJuanTable;
import contract.duocai.com.custom_serve.fragment.sanji_geren;
import contract.duocai.com.custom_serve.fragment.sanji_xiaoxi;
import contract.duocai.com.custom_serve.fragment.sanjikehumain;

import java.util.ArrayList;

public class pager_main extends BaseActivity {

    public static RequestQueue queue = NoHttp.newRequestQueue();
    public static String token, name, shuia, nagexiaoxi, dakai;
    public static boolean caiwu, stop, submit, information, cooperation, location, complain, photo, taskAddAuth, taskShowAuth;
    public static int userid, panduans, panduanbanben, notificationCount;

    TextView[] tabLabels;
    ImageView[] tabIcons;
    View mainContainerView;
    ImageView gerenTv, rad_gerens;
    TextView rad_xiaoxi;
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tongzhi(intent.getStringExtra("title"), intent.getStringExtra("neirong"));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_main);
        Myappalition.getInstance().addActivity(this);
        Intent it = getIntent();
        token = it.getStringExtra("token");
        name = it.getStringExtra("name");
        caiwu = it.getBooleanExtra("finace", false);
        stop = it.getBooleanExtra("stop", false);
        submit = it.getBooleanExtra("submit", false);
        information = it.getBooleanExtra("information", false);
        cooperation = it.getBooleanExtra("cooperation", false);
        location = it.getBooleanExtra("location", false);
        complain = it.getBooleanExtra("complain", false);
        photo = it.getBooleanExtra("photo", false);
        taskAddAuth = it.getBooleanExtra("taskAddAuth", false);
        taskShowAuth = it.getBooleanExtra("taskShowAuth", false);
        userid = it.getIntExtra("userid", -1);

        TextView biao = (TextView) findViewById(R.id.tv_title);
        biao.setVisibility(View.VISIBLE);
        biao.setText(R.string.app_name);
        findViewById(R.id.back).setVisibility(View.GONE);
        rad_gerens = (ImageView) findViewById(R.id.rad_gerens);
        gerenTv = (ImageView) findViewById(R.id.rad_geren);
        rad_xiaoxi = (TextView) findViewById(R.id.rad_xiaoxi);
        ImageView sousuo = (ImageView) findViewById(R.id.iv_add);
        sousuo.setVisibility(View.VISIBLE);
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(pager_main.this, sousuomain.class);
                it.putExtra("shouye", shuia);
                startActivity(it);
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
        registerReceiver(mReceiver, new IntentFilter("shoudaodata"));
    }

    private void showTab(int tab) {
        for (int i = 0; i < 3; i++) {
            tabLabels[i].setSelected(i == tab);
            tabIcons[i].setSelected(i == tab);
        }
        mainContainerView.setVisibility(tab == 2 ? View.GONE : View.VISIBLE);
        Fragment fragment = tab == 0 ? new sanjikehumain() : tab == 1 ? new sanji_xiaoxi() : new sanji_geren();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_biao, fragment).commit();
    }

    /**
     * 推送消息的系统通知，声音与震动按设置
     */
    private void tongzhi(String title, String neirong) {
        SharedPreferences sp = getSharedPreferences("shengyins", MODE_PRIVATE);
        boolean shengyin = sp.getBoolean("shengyin", false);
        boolean zhendong = sp.getBoolean("zhendong", false);
        String channel = "xiaoxi" + (shengyin ? 1 : 0) + (zhendong ? 1 : 0);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel nc = new NotificationChannel(channel, "消息", NotificationManager.IMPORTANCE_DEFAULT);
            if (!shengyin) {
                nc.setSound(null, null);
            }
            nc.enableVibration(zhendong);
            manager.createNotificationChannel(nc);
        }
        notificationCount++;
        Intent shanchu = new Intent(this, GuangBo.class);
        shanchu.setAction("shanchu");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel)
                .setSmallIcon(R.mipmap.jingjijlogo)
                .setContentTitle(title)
                .setContentText(neirong)
                .setNumber(notificationCount)
                .setDefaults((shengyin ? NotificationCompat.DEFAULT_SOUND : 0) | (zhendong ? NotificationCompat.DEFAULT_VIBRATE : 0))
                .setAutoCancel(true)
                .setDeleteIntent(PendingIntent.getBroadcast(this, 0, shanchu, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(1, builder.build());
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        rad_gerens.setVisibility(panduanbanben == 1 ? View.VISIBLE : View.GONE);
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
        unregisterReceiver(mReceiver);
        Myappalition.getInstance().finishActivity(this);
    }
}
