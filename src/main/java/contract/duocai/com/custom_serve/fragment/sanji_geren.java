/*
 * Builds the personal-centre tab: onCreateView finds the views, wires each row to its activity and
 * registers a receiver for the "wenjuan" broadcast, and onResume reloads the profile through
 * getshuju and refreshes the questionnaire badge through questyWenJuan. The profile, logout,
 * location-flag and version requests are NoHttp string requests carrying pager_main.token, and
 * their listeners fill the views held in fields. When huoqubanbenhao reports a different version,
 * doNewVersionUpdate asks the user and downFile fetches the APK, showing progress in a
 * notification and in the "gengxinxings" flag of the "gengxining" preferences. The installer only
 * starts once isSignedAsThisApp accepts the file, and querentuichu chains every logout step before
 * returning to the login screen.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.Manifest;
import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.Chaxunbeizhu;
import contract.duocai.com.custom_serve.activity.RenYuanWeiZhiAct;
import contract.duocai.com.custom_serve.activity.guanyu;
import contract.duocai.com.custom_serve.activity.loginmain;
import contract.duocai.com.custom_serve.activity.myziliao;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.shezhi;
import contract.duocai.com.custom_serve.activity.wodetousumain;
import contract.duocai.com.custom_serve.activity.wodewenjuan;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.database.BackGroundChangeTable;
import contract.duocai.com.custom_serve.database.DBToolBackGroundChange;
import contract.duocai.com.custom_serve.database.DBToolWenJuan;
import contract.duocai.com.custom_serve.dbtable.WenJuanTable;
import contract.duocai.com.custom_serve.pojo.Banbenhao;
import contract.duocai.com.custom_serve.pojo.Gerenzhongxin;
import contract.duocai.com.custom_serve.util.DBToolGonggao;
import contract.duocai.com.custom_serve.util.DBToolZhidu;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * Fields are filled in two phases: views are found in onCreateView, and the texts, images and
 * phone-row listeners are set only when getshuju's response arrives, so those rows do nothing
 * until the first load succeeds.
 */
public class sanji_geren extends Fragment {

    /**
     * Shared by getshuju's listener to parse the profile response into Gerenzhongxin.
     */
    Gson gson = new Gson();
    /**
     * The three request codes are kept distinct so onActivityResult can tell a gallery pick or
     * camera shot (both go on to cropping) from the finished crop.
     */
    private final int SELECT_PICTURE = 1000;//相册
    private final int SELECT_CAMERA = 1001;//相机
    private final int CROPPER_IMAGE = 1002;//裁剪
    /**
     * Read by onActivityResult as the crop source when the result comes back under SELECT_CAMERA.
     */
    private Uri outputFileUri = null;//拍照图片的 Uri
    /**
     * Created just before the crop activity starts and decoded when CROPPER_IMAGE returns, so it
     * must keep its value between those two onActivityResult calls.
     */
    private File plantImageFile = null;
    /**
     * xian1, xian11 and the shizeren row are hidden together when pager_main.stop is true.
     */
    View xian1;
    View xian11;
    RelativeLayout shizeren;
    RelativeLayout quanzeren;
    /**
     * Rebuilt on every tap of a phone number, and itemsOnClick dismisses whichever instance was
     * built last.
     */
    tellpopo popo;
    ProgressDialog progressDialogs;
    ImageView rad_gerens;
    TextView shiname;
    TextView shitell;
    TextView quanname;
    TextView quantell;
    TextView xiaoxiTv;
    TextView shoiyeTv;
    /**
     * Looked up in the host activity rather than in this fragment's view; shown by the broadcast
     * receiver and by questyWenJuan.
     */
    ImageView gerenDot;
    /**
     * Used only during logout to clear "istrue" in the "ding" preferences.
     */
    SharedPreferences.Editor weizhieditor;
    SharedPreferences weizhisp;

    /**
     * These five strings are set from the profile response and fall back to a single space when
     * the server sends null; the shi and quan pairs keep their earlier values when the whole
     * person object is missing.
     */
    String shiTel;
    String quanTel;
    String quanUserName;
    String name;
    String shiUserName;
    String depart;
    /**
     * Shown or hidden in onResume according to pager_main.panduanbanben.
     */
    ImageView banbens;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root parameters are not resolved against
        // the container.
        View view=inflater.inflate(R.layout.sanjigeren,null);
        wenjuannum = (ImageView) view.findViewById(R.id.wenjuannum);
        // Final so the click listener can capture it; it is the same "gengxining" file that
        // downFile writes its progress flag to.
        final SharedPreferences preferencess=getActivity().getSharedPreferences("gengxining",Context.MODE_PRIVATE);
        // findViewById on getActivity() searches the host activity's layout, so these four views
        // belong to the surrounding screen and not to this fragment.
        shoiyeTv = (TextView) getActivity().findViewById(R.id.rad_shouye);
        xiaoxiTv = (TextView) getActivity().findViewById(R.id.rad_xiaoxi);
        banbens = (ImageView) view.findViewById(R.id.banbens);
        rad_gerens = (ImageView) getActivity().findViewById(R.id.rad_gerens);
        gerenDot = (ImageView) getActivity().findViewById(R.id.rad_geren);
        RelativeLayout banbengengxin= (RelativeLayout) view.findViewById(R.id.banbengengxin);
        banbengengxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is true while downFile is receiving data. A tap during a download does
                // nothing; a tap afterwards starts a new version check.
                boolean downloading = preferencess.getBoolean("gengxinxings", false);
                if (downloading==false) {
                    // Sends "安卓" as mobileType so the server reports the version for this
                    // platform.
                    huoqubanbenhao(pager_main.token, "安卓");
                }
            }
        });
        shiname = (TextView) view.findViewById(R.id.shiname);
        shitell = (TextView) view.findViewById(R.id.shitell);
        quanname = (TextView) view.findViewById(R.id.quanname);
        quantell = (TextView) view.findViewById(R.id.quantell);
        shangmian = (TextView) view.findViewById(R.id.shangmian);
        RelativeLayout layout= (RelativeLayout) view.findViewById(R.id.zjgeren);
        touxiang = (ImageView) view.findViewById(R.id.touxiang);
        exit = (ImageView) view.findViewById(R.id.exit);
        RelativeLayout she= (RelativeLayout) view.findViewById(R.id.wodeshezhi);
        RelativeLayout guan= (RelativeLayout) view.findViewById(R.id.wodeguanyu);
        RelativeLayout juan= (RelativeLayout) view.findViewById(R.id.wodewenjuanx);
        RelativeLayout wei= (RelativeLayout) view.findViewById(R.id.renyuanweizhi);
        RelativeLayout wodetousu= (RelativeLayout) view.findViewById(R.id.wodetousu);
        shizeren = (RelativeLayout) view.findViewById(R.id.shizeren);
        quanzeren = (RelativeLayout) view.findViewById(R.id.quanzeren);
        genghuan = (ImageView) view.findViewById(R.id.genghuan);
        xian1 = view.findViewById(R.id.xian1);
        xian11 = view.findViewById(R.id.xian11);
        // The stop flag hides the shizeren row and both separator lines; it also selects the
        // complaint-row behaviour further down.
        if (pager_main.stop==true){
            xian1.setVisibility(View.GONE);
            xian11.setVisibility(View.GONE);
            shizeren.setVisibility(View.GONE);
        }else {
            xian1.setVisibility(View.VISIBLE);
            xian11.setVisibility(View.VISIBLE);
            shizeren.setVisibility(View.VISIBLE);
        }
        //注册问卷广播
        if (mReceiver == null) {
            mReceiver = new BatteryReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("wenjuan");
        // The permission argument means only senders holding Manifest.permission.BROADCAST can
        // deliver "wenjuan" to this receiver.
        getActivity().registerReceiver(mReceiver, filter, Manifest.permission.BROADCAST, null);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                querentuichu();
            }
        });
        // With stop false the complaint row opens its list; with stop true it shows a permission
        // toast instead.
        if (pager_main.stop==false) {
            wodetousu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(getActivity(), wodetousumain.class);
                    startActivity(it);
                }
            });
        }else {
            wodetousu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "权限不足", Toast.LENGTH_SHORT).show();
                }
            });
        }
        juan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), wodewenjuan.class);
                startActivity(it);
            }
        });
        wei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The personnel-location screen opens only when pager_main.location is true;
                // otherwise the quanxianbuzu string is shown.
                if (pager_main.location){
                    Intent it = new Intent(getActivity(), RenYuanWeiZhiAct.class);
                    startActivity(it);
                }else {
                    Toast.makeText(getActivity(), getString (R.string.quanxianbuzu), Toast.LENGTH_SHORT).show();
                }
            }
        });
        she.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), shezhi.class);
                startActivity(it);
            }
        });
        touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), myziliao.class);
                startActivity(it);
            }
        });
        guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), guanyu.class);
                startActivity(it);
            }
        });

        return view;
    }
    ProgressDialog dialog;
    /**
     * Loads the profile centre for the given token and, on success, fills the names, phones,
     * department, avatar and background and attaches the row listeners.
     */
    public void getshuju(String token){
        String url="http://203.0.113.10:9090/contract_maven/outside/user/center";
        Request<String> stringReq = NoHttp.createStringRequest(url);
        stringReq.add("token", token);
        // Queued on pager_main's shared queue under what=13, which the listener callbacks receive
        // back.
        pager_main.queue.add(13, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // onStart can run after the fragment is detached, so the progress dialog is only
                // built when an activity exists; onFinish checks dialog for null for the same
                // reason.
                if (getActivity()!=null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String body = response.get();
                int resultCode = response.getHeaders().getResponseCode();
                // Two levels of success: HTTP 200 and then result == 1 in the body. A 200 with any
                // other result leaves every view unchanged and shows no toast.
                if (resultCode == 200) {
                    Gerenzhongxin json = gson.fromJson(body, Gerenzhongxin.class);
                    if (json.getResult() == 1) {
                        // Each field is checked separately so a missing name or phone becomes " "
                        // instead of null before it reaches setText.
                        if (json.getData().getCityPerson() != null) {
                            if (json.getData().getCityPerson().getUserName()!=null) {
                                shiUserName = json.getData().getCityPerson().getUserName();
                            }else {
                                shiUserName=" ";
                            }
                            if (json.getData().getCityPerson().getTel()!=null) {
                                shiTel = json.getData().getCityPerson().getTel();
                            }else {
                                shiTel=" ";
                            }
                        }
                        if (json.getData().getName()!=null) {
                            name=json.getData().getName();
                        }else {
                            name=" ";
                        }
                        if (json.getData().getDepart()!=null) {
                            depart=json.getData().getDepart();
                        }else {
                            depart=" ";
                        }
                        if (json.getData().getPowerPerson() != null) {
                            if (json.getData().getPowerPerson().getUserName()!=null) {
                                quanUserName = json.getData().getPowerPerson().getUserName();
                            }else {
                                quanUserName=" ";
                            }
                            if (json.getData().getPowerPerson().getTel()!=null) {
                                quanTel = json.getData().getPowerPerson().getTel();
                            }else {
                                quanTel=" ";
                            }
                        }
                        // Both rows open Chaxunbeizhu, and the "shui" extra tells it which kind of
                        // person to query; the listeners are replaced on every successful load.
                        shizeren.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), Chaxunbeizhu.class);
                                it.putExtra("shui", "负责人");
                                startActivity(it);
                            }
                        });
                        quanzeren.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), Chaxunbeizhu.class);
                                it.putExtra("shui", "权责人");
                                startActivity(it);
                            }
                        });
                        // With depart "A" and name "B" the header reads "A-B"; if both were null
                        // it reads " - " because of the space fallbacks.
                        shangmian.setText(depart + "-" + name);
                        shitell.setText(shiTel);
                        shitell.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // shiTel is read when the number is tapped, so after a reload the
                                // popup shows the latest number.
                                popo = new tellpopo(getActivity(), itemsOnClick, shiTel);
                                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        });
                        shiname.setText(shiUserName);
                        // Glide is only called for non-null URLs, so a missing avatar or
                        // background leaves the previous image in place.
                        if (json.getData().getHead() != null) {
                            Glide.with(getActivity()).load(json.getData().getHead()).into(touxiang);
                        }
                        if (json.getData().getBackground() != null) {
                            Glide.with(getActivity()).load(json.getData().getBackground()).into(genghuan);
                        }
                        quanname.setText(quanUserName);
                        quantell.setText(quanTel);
                        quantell.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popo = new tellpopo(getActivity(), itemsOnClick, quanTel);
                                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                            }
                        });

                    }
                } else {
                    // Non-200 responses only raise a toast, posted through runOnUiThread and
                    // skipped when the fragment has no activity.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                // dialog stays null when onStart found no activity, hence the check before
                // dismissing.
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Sends the logout POST under what=14; the response body is not used and only a non-200 status
     * produces a toast.
     */
    public void tuichudenglu(String token){
        String url="http://203.0.113.10:9090/contract_maven/outside/user/logout";
        Request<String> stringReq = NoHttp.createStringRequest(url, RequestMethod.POST);
        stringReq.add("token", token);
        pager_main.queue.add(14, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String body = response.get();
                int resultCode = response.getHeaders().getResponseCode();
                if (resultCode == 200) {
                }else {
                    if (getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call made in onCreateView.
        getActivity().unregisterReceiver(mReceiver);
    }
    //获取版本号
    public void huoqubanbenhao(String token,String mobileType){
        String url="http://203.0.113.10:9090/contract_maven/outside/user/getVersion";
        Request<String> stringReq = NoHttp.createStringRequest(url);
        stringReq.add("token", token);
        stringReq.add("mobileType", mobileType);
        // what=45 on the shared queue; the callbacks do not branch on it.
        pager_main.queue.add(45, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                int resultCode = response.getHeaders().getResponseCode();
                if (resultCode == 200) {
                    String str=response.get();
                    Gson gson=new Gson();
                    Banbenhao json = gson.fromJson(str, Banbenhao.class);
                    String version = json.getData().getVersion();
                    String verName = pager_main.getAppVersionName(getActivity());
                    String url=json.getData().getUrl();
                    // The comparison is an exact string match. For example "1.0.1" installed
                    // against "1.0.2" on the server sets panduanbanben to 1 and opens the update
                    // dialog, and any other difference does the same.
                    if (version.equals(verName)){
                        // pager_main.panduanbanben is read in onResume to show or hide the update
                        // markers rad_gerens and banbens.
                        pager_main.panduanbanben=0;
                        Toast.makeText(getActivity(), "已是最新版本", Toast.LENGTH_SHORT).show();
                    }else {
                        pager_main.panduanbanben=1;
                        doNewVersionUpdate(verName,version,url);
                    }
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
    /**
     * Shows the installed and the server version and lets the user start downFile or dismiss the
     * dialog.
     */
    private void doNewVersionUpdate(String dangqianbanben,String gengxinbanben,final String url) {
        String str = "当前版本：" + dangqianbanben + "      发现新版本：" + gengxinbanben
                + "      是否更新？";
        // The positive button hands the server-supplied url to downFile; the negative button only
        // dismisses.
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("软件更新")
                .setMessage(str)
                // 更新
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // 下载文件
                        downFile(url);


                    }
                })
                // 稍后更新
                .setNegativeButton("暂不更新",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();

                            }
                        }).create();
        dialog.show();
    }


    /**
     * The application context is kept so the download callbacks can still reach preferences,
     * notifications and the installer after the fragment has left its activity.
     */
    private Context appContext;

    // 下载文件
    private void downFile(String url) {
        appContext = getActivity().getApplicationContext();
        FinalHttp fh = new FinalHttp();
        // The APK goes to a fixed name in the app's external files directory, so each download
        // overwrites the previous one.
        String target = new File(getActivity().getExternalFilesDir(null), "waibu.apk").getAbsolutePath();
        fh.download(url, target, new AjaxCallBack<File>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);

                // Progress equal to the total, or zero, is treated as finished: the busy flag is
                // cleared and notification 0 is removed. A zero total therefore lands here when
                // nothing has arrived yet, so the percentage below is not computed for it.
                if (current==count || current==0) {
                    Log.e("1111111111","22222222222222222222222");
                    //保存本地改变状态
                    SharedPreferences preferencess=appContext.getSharedPreferences("gengxining",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editt = preferencess.edit();
                    editt.putBoolean("gengxinxings",false);
                    editt.commit();
                    NotificationManager managerzz = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    managerzz.cancel(0);
                }else {
                    //更新状态
                    SharedPreferences preferencess=appContext.getSharedPreferences("gengxining",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editt = preferencess.edit();
                    editt.putBoolean("gengxinxings", true);
                    editt.commit();
                    NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
                            .setProgress(100, (int) (((float) current / (float) count) * 100), false)
                            .setSmallIcon(R.mipmap.jingjijlogo)
                            .setContentInfo("下载中" + (int) (((float) current / (float) count) * 100) + "%")
                            .setContentTitle("正在下载");
                    // Tapping the notification reopens pager_main with every pager_main static
                    // passed back as an extra.
                    Intent mainIntent = new Intent(appContext, pager_main.class);
                    mainIntent.putExtra("token", pager_main.token);
                    mainIntent.putExtra("name", pager_main.name);
                    mainIntent.putExtra("finace", pager_main.caiwu);
                    mainIntent.putExtra("stop", pager_main.stop);
                    mainIntent.putExtra("submit", pager_main.submit);
                    mainIntent.putExtra("information", pager_main.information);
                    mainIntent.putExtra("cooperation", pager_main.cooperation);
                    mainIntent.putExtra("taskAddAuth",pager_main.taskAddAuth);
                    mainIntent.putExtra("taskShowAuth", pager_main.taskShowAuth);
                    mainIntent.putExtra("complain", pager_main.complain);
                    mainIntent.putExtra("userid", pager_main.userid);
                    mainIntent.putExtra("location",pager_main.location);
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // refreshes its extras on each progress tick.
                    PendingIntent mainPendingIntent = PendingIntent.getActivity(appContext, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(mainPendingIntent);
                    // Every tick posts under id 0, so the same notification is updated rather than
                    // stacked, and cancel(0) elsewhere removes it.
                    manager.notify(0, builder.build());
                }

            }

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                Log.e("2222222222222", "2222222222222222222222222");



                //保存本地改变状态
                SharedPreferences preferencess=appContext.getSharedPreferences("gengxining",Context.MODE_PRIVATE);
                SharedPreferences.Editor editt = preferencess.edit();
                editt.putBoolean("gengxinxings",false);
                editt.commit();
                NotificationManager managerzz = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                managerzz.cancel(0);
                // A file that fails the package-and-signature check is deleted and reported as a
                // failed download; nothing is installed.
                if (!isSignedAsThisApp(file)) {
                    file.delete();
                    Toast.makeText(appContext, "下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(appContext, "下载成功", Toast.LENGTH_SHORT).show();
                // FLAG_ACTIVITY_NEW_TASK is required because the installer is started from the
                // application context, which has no task of its own.
                Intent installIntent = new Intent();
                installIntent.setAction(Intent.ACTION_VIEW);
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.setDataAndType(
                        Uri.fromFile(file),
                        "application/vnd.android.package-archive");
                appContext.startActivity(installIntent);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
                // The failure path resets the same flag and notification as the success path, so a
                // later tap can start a new check.
                SharedPreferences preferencess=appContext.getSharedPreferences("gengxining",Context.MODE_PRIVATE);
                SharedPreferences.Editor editt = preferencess.edit();
                editt.putBoolean("gengxinxings",false);
                editt.commit();
                NotificationManager managerzz = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                managerzz.cancel(0);
                Toast.makeText(appContext, "下载失败", Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * Accepts the APK only if its archive info can be read, it carries signatures, its package
     * name equals this app's, and its signature array equals the installed app's element by
     * element in order. Any null, any mismatch or a NameNotFoundException gives false.
     */
    private boolean isSignedAsThisApp(File apk) {
        PackageManager pm = appContext.getPackageManager();
        String ownPackage = appContext.getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !ownPackage.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(ownPackage, PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks for confirmation; on OK it runs the whole logout sequence and returns to the login
     * screen.
     */
    private void querentuichu(){
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定要退出登录吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The chat logout runs with empty callbacks, and the steps below continue without
                // waiting for it.
                EMClient.getInstance().logout(true,new EMCallBack() {

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
                // The location flag is set to false and the logout request is queued, both with
                // the token pager_main still holds; neither response is awaited.
                shezhibiaoshi(pager_main.token,false);
                tuichudenglu(pager_main.token);
                // Clears the locally stored history of both tables so the next user does not see
                // it.
                DBToolGonggao.getInstance().clearHistory();
                DBToolZhidu.getInstance().clearHistory();
                // commit() writes synchronously, so auto-login is off and "istrue" is false before
                // finishAllActivity closes the screens.
                SharedPreferences.Editor loginEditor = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                loginEditor.putBoolean("isAutoLogin", false);
                //然后提交数据
                loginEditor.commit();
                weizhisp = getActivity().getSharedPreferences("ding", Context.MODE_PRIVATE);
                weizhieditor = weizhisp.edit();
                weizhieditor.putBoolean("istrue",false);
                weizhieditor.commit();
                // The login screen is started first and only then are all activities tracked by
                // Myappalition finished.
                Intent it = new Intent(getActivity(), loginmain.class);
                startActivity(it);
               Myappalition.getInstance().finishAllActivity();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    ImageView touxiang;
    ImageView exit;
    TextView shangmian;
    private BatteryReceiver mReceiver;
    ImageView genghuan;
    /**
     * Reacts only to "wenjuan": the dot is shown at once, then questyWenJuan checks the table and
     * hides it again if no questionnaire rows are stored.
     */
    public class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "wenjuan":
                    gerenDot.setVisibility(View.VISIBLE);
                    Log.e("xxxxxxxxxx","xxxxxxxxxxxxxxxxxx");
                    questyWenJuan();
                    break;
            }
        }
    }
    /**
     * Posts the location flag on its own short-lived queue under what=2 rather than on
     * pager_main's shared queue.
     */
    private void shezhibiaoshi(String token,boolean flag){
        String url="http://203.0.113.10:9090/contract_maven/outside/user/setLocation";
        Request<String> stringReq = NoHttp.createStringRequest(url, RequestMethod.POST);
        stringReq.add("token", token);
        stringReq.add("flag", flag);
        // A new queue is made for each call and stopped in onFinish, so its worker threads end
        // once this single request completes.
        final RequestQueue queue = NoHttp.newRequestQueue();
        queue.add(2, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                int resultCode = response.getHeaders().getResponseCode();
                if (resultCode == 200) {
                }else {
                    if  (getActivity() !=null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                queue.stop();
            }
        });
    }
    //创建点击事件
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            popo.dismiss();
            switch (v.getId()) {
                default:
                    break;
            }
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CROPPER_IMAGE) {
                bitmap = BitmapFactory.decodeFile(plantImageFile.toString());
                String encoded = Bitmap2StrByBase64(bitmap);
                Glide.with(getActivity()).load(encoded).into(genghuan);
            } else if (requestCode == SELECT_PICTURE || requestCode == SELECT_CAMERA) {
                Uri uri;
                // A gallery result carries its Uri in the intent, while a camera result uses the
                // Uri stored in outputFileUri.
                if (requestCode == SELECT_PICTURE) {
                    uri = data.getData();
                } else {
                    uri = outputFileUri;
                }
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(uri, "image/*");
                //compressed image file location
                plantImageFile = new File(getActivity().getExternalFilesDir("plant_title_image"), String.valueOf(System.currentTimeMillis()));
                intent.putExtra("output", Uri.fromFile(plantImageFile));
                intent.putExtra("crop", "true");
                // aspectX aspectY 是宽高的比例

                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                WindowManager manager = getActivity().getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(outMetrics);
                intent.putExtra("outputFormat", "JPEG");
                intent.putExtra("outputX", outMetrics.widthPixels / 2);
                intent.putExtra("outputY", outMetrics.widthPixels / 2);
                startActivityForResult(intent, CROPPER_IMAGE);
            }
        }
    }

    /**
     * Dims the host window to half opacity; makeWindowLight sets it back to fully opaque.
     */
    public void makeWindowDark() {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;   //设置属性
        window.setAttributes(lp);
    }
    Bitmap bitmap;
    /**
     * Compresses at JPEG quality 40 and Base64-encodes the bytes; Base64.DEFAULT inserts line
     * breaks in the output.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public void makeWindowLight() {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;   //设置属性
        window.setAttributes(lp);
    }
    /**
     * Loads every stored background into the same ImageView in turn, so the photoroute of the last
     * row is the one left showing.
     */
    public void showPhoto(){
        DBToolBackGroundChange.getInstance().queryAllHistory(new DBToolBackGroundChange.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<BackGroundChangeTable> histories) {
                for (int i=0;i<histories.size();i++) {
                    Glide.with(getActivity()).load(histories.get(i).getPhotoroute()).into(genghuan);
                }
            }
        });
    }
    ImageView wenjuannum;
    /**
     * Shows the questionnaire badge and the tab dot when at least one row is stored and hides both
     * when the table is empty.
     */
    public void questyWenJuan(){
        DBToolWenJuan.getInstance().queryAllHistory(new DBToolWenJuan.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<WenJuanTable> histories) {
                if (histories.size()>0){
                    wenjuannum.setVisibility(View.VISIBLE);
                    gerenDot.setVisibility(View.VISIBLE);
                }else {
                    gerenDot.setVisibility(View.GONE);
                    wenjuannum.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        if (pager_main.panduanbanben==1) {
            rad_gerens.setVisibility(View.VISIBLE);
            banbens.setVisibility(View.VISIBLE);
        }else {
            rad_gerens.setVisibility(View.GONE);
            banbens.setVisibility(View.GONE);
        }
        getshuju(pager_main.token);
        questyWenJuan();
    }
}
