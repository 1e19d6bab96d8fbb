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
import contract.duocai.com.custom_serve.fragment.sanjikehumain;

public class pager_main extends TabHostActivity {

    public static RequestQueue queue = NoHttp.newRequestQueue();
    public static String token, name, shuia, nagexiaoxi, dakai;
    public static boolean caiwu, stop, submit, information, cooperation, location, complain, photo, taskAddAuth, taskShowAuth;
    public static int userid, panduans, panduanbanben, notificationCount;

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
        setUpTabs();
        registerReceiver(mReceiver, new IntentFilter("shoudaodata"));
    }

    @Override
    protected Fragment firstTab() {
        return new sanjikehumain();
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
        showBadges();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        Myappalition.getInstance().finishActivity(this);
    }
}
