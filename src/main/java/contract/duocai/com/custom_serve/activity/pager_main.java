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
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import contract.duocai.com.custom_serve.Manifest;
import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.sanjikehumain;
import contract.duocai.com.custom_serve.modle.ConstantUrl;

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

    BroadcastReceiver weizhiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            gengxinweizhi(intent.getStringExtra("ids"));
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
        registerReceiver(mReceiver, new IntentFilter("shoudaodata"), Manifest.permission.BROADCAST, null);
        registerReceiver(weizhiReceiver, new IntentFilter("gengxinweizhis"), Manifest.permission.BROADCAST, null);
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

    /**
     * 有人查看人员位置时（推送 updatelocation）上传本机的当前位置，ids 为查看者的 clientId
     */
    private void gengxinweizhi(final String ids) {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location l = null;
        try {
            for (String provider : lm.getProviders(true)) {
                if (l == null) l = lm.getLastKnownLocation(provider);
            }
        } catch (SecurityException e) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        if (l == null) return;
        final Location weizhi = l;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = weizhi.getLatitude() + "," + weizhi.getLongitude();
                try {
                    List<Address> found = new Geocoder(pager_main.this, Locale.CHINA).getFromLocation(weizhi.getLatitude(), weizhi.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) address = found.get(0).getAddressLine(0);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Request<String> stringReq = NoHttp.createStringRequest(ConstantUrl.URL_GENGXINWEIZHIXINXI, RequestMethod.POST);
                stringReq.add("token", token);
                stringReq.add("address", address);
                stringReq.add("sendClientId", ids);
                queue.add(15, stringReq, new OnResponseListener<String>() {
                    @Override
                    public void onStart(int what) {
                    }
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                    }
                    @Override
                    public void onFailed(int what, Response<String> response) {
                    }
                    @Override
                    public void onFinish(int what) {
                    }
                });
            }
        }).start();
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
        unregisterReceiver(weizhiReceiver);
        Myappalition.getInstance().finishActivity(this);
    }
}
