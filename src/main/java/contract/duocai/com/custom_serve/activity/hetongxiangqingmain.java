/*
 * Shows one contract's detail screen, lets the user edit its progress data and save it along with
 * newly added photos. onCreate reads the contract id from the Intent, starts a server fetch
 * (getshuju) that fills the header views and seeds remark views into the progress fragment, and
 * checks local reminder records to show the red-dot badges. Four tab icons swap between the
 * progress, guidance, photo and optional finance fragments by hiding and showing them. Tapping
 * save runs panduan, which validates photos and remarks, sends the contract with a PUT
 * (hetongxiugai), and then compresses and uploads each local photo (xiugaizhaopian). The shared
 * counters pendingUploads, finishedUploads and succeededUploads decide when the progress dialog
 * closes and when the screen finishes.
 */
package contract.duocai.com.custom_serve.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.database.DBGenJin;
import contract.duocai.com.custom_serve.database.DBToolGenJin;
import contract.duocai.com.custom_serve.database.DBToolZhaoPian;
import contract.duocai.com.custom_serve.dbtable.HtZhaoPian;
import contract.duocai.com.custom_serve.fragment.fffcaiwu;
import contract.duocai.com.custom_serve.fragment.fffzhaopian;
import contract.duocai.com.custom_serve.fragment.ffjindu;
import contract.duocai.com.custom_serve.fragment.ffzhidao;
import contract.duocai.com.custom_serve.pojo.Contractdetail;
import contract.duocai.com.custom_serve.pojo.Htxiugaia;
import contract.duocai.com.custom_serve.pojo.Htzhaopian;
import contract.duocai.com.custom_serve.pojo.Panduanzhaopian;
import contract.duocai.com.custom_serve.pojo.Yikeaddok;
import contract.duocai.com.custom_serve.pojo.ZhaoPian;
import contract.duocai.com.custom_serve.util.tellpopo;
import contract.duocai.com.custom_serve.view.PingJiaAddView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The activity reads its view references and fragment instances from the callbacks of several
 * network requests, so every field used there must be assigned in onCreate before the first
 * response can arrive.
 */
public class hetongxiangqingmain extends BaseActivity {
    /**
     * These are header labels for location, area, owners, borrower, buyer, seller, signer and
     * submitter. The same list also holds bianji, the save button, whose clickable state is turned
     * off during a save and turned back on at each exit point.
     */
    TextView xingzheng, xiaoqu, chanquanname, luomingren, danwei, luomingrenname, wuyeyongtu, mairena, pingmi,
            ht_name, qianyueren, num, mairen, qianyuerend, gongyouren, gongyourenname, gongjieren, gongjierenname, bianji;
    ImageView zhaopianhongdian, qianyuetell, ht_tell, zzdianhua, zzdianhuaa, xiala, daiding4, caiwu, htgenjin, genjintixing;
    Fragment currentFragment;
    ffjindu ffj;
    /**
     * The guidance, photo and finance fragments are created with the activity, so switching tabs
     * reuses one instance each. ffj is created in onCreate before any tab is shown.
     */
    ffzhidao zhidao = new ffzhidao();
    fffzhaopian zhaopiana = new fffzhaopian();
    fffcaiwu cai = new fffcaiwu();
    /**
     * A static queue shared by the detail, save and photo-upload requests. Its responses come back
     * through the OnResponseListener callbacks registered in each request method below.
     */
    public static RequestQueue queue = NoHttp.newRequestQueue();
    /**
     * The current contract id, parsed from the Intent. It is used in request URLs, in the saved
     * payload, and to match local reminder rows by their ids column.
     */
    public static int ida;
    tellpopo popo;
    RelativeLayout rl_02;
    EditText zheshishijian;
    /**
     * Static, so code outside this activity can reach the start-date field. Its text is sent as
     * start_time when saving.
     */
    public static EditText qidongshijian;
    /**
     * Used only as a counter: one element is added per photo whose path lacks "http", so size() is
     * the number of local photos that must be uploaded in this save.
     */
    List<Integer> pendingUploads = new ArrayList<>();
    /**
     * finishedUploads counts upload callbacks that reached onFinish, whatever the outcome.
     * succeededUploads counts uploads the server accepted. Both are compared against
     * pendingUploads.size() and reset at the start of each save.
     */
    int finishedUploads, succeededUploads;
    /**
     * Contract status text. When it equals either of the two status values tested in onCreate, the
     * start-date picker is blocked; one of those values also blocks save.
     */
    public static String qingkuang = null;
    /**
     * Set from the detail response, or set to null when the response has no pay type. Being
     * static, it can be read outside this activity.
     */
    public static String payType = null;
    public static String leixing;
    /**
     * Created in the onStart callback of the contract save request. The contract callbacks dismiss
     * it only when no photo uploads are pending; otherwise the upload callbacks dismiss it.
     */
    ProgressDialog dialog;

    /**
     * The five flow scores are read from the progress fragment at save time. A null score leaves
     * that flow bean's evaluation_num unset.
     */
    Integer quezhixing_num;

    Integer pingguxing_num;

    Integer wangqianxing_num;

    Integer daikuanxing_num;

    Integer guohuxing_num;
    /**
     * The payload built by the save button. hetongxiugai serialises this field, not a parameter,
     * so it must be assigned before panduan runs.
     */
    Htxiugaia xiugai;
    ImageView jindu, zhaopian;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though it contains editable
        // date fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.hetongxiangxi);
        //该activity加入维护的list集合


        Myappalition.getInstance().addActivity(this);

        // rl_02 is the collapsible detail block toggled by the xiala arrow below.
        rl_02 = (RelativeLayout) findViewById(R.id.rl_02);

        xiala = (ImageView) findViewById(R.id.ii);
        qidongshijian = (EditText) findViewById(R.id.qidongshijian);
        // Opens a date picker for the start date unless the contract status locks it. The counter
        // makes only every second touch event open the picker.
        qidongshijian.setOnTouchListener(new View.OnTouchListener() {
            // Counts touch events between picker openings. Example: first event gives 1 and
            // nothing happens; the second gives 2, the picker opens and the counter returns to 0.
            int touch_flag = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // For a locked status the touch is ignored, and the counter does not advance.
                if (qingkuang.equals("已办结") || qingkuang.equals("已暂缓")) {

                } else {
                    Log.e("11111111", "111111111");
                    touch_flag++;
                    Log.e("tttt", "" + touch_flag);
                    if (touch_flag == 2) {
                        Log.e("limian", "zzzzzzz");
                        Calendar c = Calendar.getInstance();
                        DatePickerDialog dialog = new DatePickerDialog(hetongxiangqingmain.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                // The chosen date is written into the Calendar that was captured
                                // when the picker opened. It is formatted as yyyy-MM-dd, so
                                // picking day 5 of month index 2 shows the date with month 03 and
                                // day 05.
                                c.set(year, month, day);
                                SimpleDateFormat format = new SimpleDateFormat(
                                        "yyyy-MM-dd");
                                SimpleDateFormat df = new SimpleDateFormat(
                                        "yyyy-MM-dd");
                                qidongshijian.setText(format.format(c.getTime()));
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                        dialog.show();
                        touch_flag = 0;
                    }

                }

                // Returning false leaves the EditText's own touch handling in place, such as focus
                // and cursor placement.
                return false;
            }
        });
        wuyeyongtu = (TextView) findViewById(R.id.wuyeyongtu);
        gongyouren = (TextView) findViewById(R.id.gongyouren);
        gongyourenname = (TextView) findViewById(R.id.gongyourenname);

        gongjieren = (TextView) findViewById(R.id.gongjieren);
        gongjierenname = (TextView) findViewById(R.id.gongjierenname);
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        genjintixing = (ImageView) findViewById(R.id.genjintixing);

        // leixing selects which tab opens first: one value opens guidance, another opens photos,
        // and null opens progress.
        Intent it = getIntent();
        leixing = it.getStringExtra("leixing");
        String id = it.getStringExtra("id");
        // Integer.parseInt throws if the "id" extra is missing or not numeric, so callers must
        // always pass it as a numeric string.
        ida = Integer.parseInt(id);
        Log.e("这是合同id", id);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        xingzheng = (TextView) findViewById(R.id.xingzheng);
        xiaoqu = (TextView) findViewById(R.id.xiaoqu);
        chanquanname = (TextView) findViewById(R.id.chanquaname);
        luomingren = (TextView) findViewById(R.id.luomingren);
        htgenjin = (ImageView) findViewById(R.id.htgenjin);
        luomingrenname = (TextView) findViewById(R.id.luomingrenname);
        pingmi = (TextView) findViewById(R.id.pingmi);
        danwei = (TextView) findViewById(R.id.danwei);

        qianyuetell = (ImageView) findViewById(R.id.qianyuetell);
        qianyueren = (TextView) findViewById(R.id.qianyueren);
        qianyuerend = (TextView) findViewById(R.id.qianyuerend);

        ht_name = (TextView) findViewById(R.id.ht_name);
        ht_tell = (ImageView) findViewById(R.id.ht_tell);


        num = (TextView) findViewById(R.id.num);
        zhaopianhongdian = (ImageView) findViewById(R.id.zhaopianhongdian);
        mairen = (TextView) findViewById(R.id.mairen);
        zzdianhua = (ImageView) findViewById(R.id.zzdianhua);

        zheshishijian = (EditText) findViewById(R.id.zheshishijian);
        mairena = (TextView) findViewById(R.id.mairena);
        zzdianhuaa = (ImageView) findViewById(R.id.zzdianhuaa);

        TextView ht = (TextView) findViewById(R.id.tv_title);
        ht.setText("合同详情");

        bianji = (TextView) findViewById(R.id.bianji);
        bianji.setText("保存");
        bianji.setVisibility(View.VISIBLE);

        jindu = (ImageView) findViewById(R.id.hejinjin);
        zhaopian = (ImageView) findViewById(R.id.htzhaozhao);
        // The finance tab gets a click listener only when pager_main.caiwu is true. Otherwise its
        // icon is replaced with a placeholder image and tapping it does nothing.
        if (pager_main.caiwu == true) {
            caiwu = (ImageView) findViewById(R.id.htcaicai);
            caiwu.setSelected(false);
            caiwu.setVisibility(View.VISIBLE);
            caiwu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jindu.setSelected(false);
                    zhaopian.setSelected(false);
                    caiwu.setSelected(true);
                    htgenjin.setSelected(false);
                    switchFragment(currentFragment, cai);
                }
            });

        } else if (pager_main.caiwu == false) {
            caiwu = (ImageView) findViewById(R.id.htcaicai);
            caiwu.setImageResource(R.mipmap.daiding);
        }
        // The detail request and both local reminder queries start before the fragments are
        // attached. The detail callback later adds views into ffj.pingjiaaddview, so ffj must be
        // created and committed in this method.
        getshuju(pager_main.token, ida);
        chaxungenjin();
        chaxunzhaopian();

        ffj = new ffjindu();

        // In both branches ffj is committed first as the base fragment. A requested guidance or
        // photo tab is then switched to through switchFragment, which hides ffj rather than
        // removing it, so the save logic can still read the progress fragment's scores and remark
        // views.
        if (leixing != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_hetong, ffj);
            fragmentTransaction.commit();
            currentFragment = ffj;

            // Any other non-null leixing value leaves the progress fragment showing, with no tab
            // icon marked as selected.
            if (leixing.equals("跟进")) {
                jindu.setSelected(false);
                zhaopian.setSelected(false);
                htgenjin.setSelected(true);
                caiwu.setSelected(false);
                switchFragment(currentFragment, zhidao);

            } else if (leixing.equals("照片")) {
                jindu.setSelected(false);
                zhaopian.setSelected(true);
                caiwu.setSelected(false);
                htgenjin.setSelected(false);
                switchFragment(currentFragment, zhaopiana);
            }

        } else {
            // The finance icon is not deselected here because none of the icons has been selected
            // yet.
            jindu.setSelected(true);
            zhaopian.setSelected(false);
            htgenjin.setSelected(false);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_hetong, ffj);
            fragmentTransaction.commit();
            currentFragment = ffj;
        }

        // Each tab listener marks only its own icon as selected and moves from whichever fragment
        // is current to its target.
        jindu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jindu.setSelected(true);
                zhaopian.setSelected(false);
                htgenjin.setSelected(false);
                caiwu.setSelected(false);
                switchFragment(currentFragment, ffj);
            }
        });
        htgenjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jindu.setSelected(false);
                zhaopian.setSelected(false);
                htgenjin.setSelected(true);
                caiwu.setSelected(false);
                switchFragment(currentFragment, zhidao);
            }
        });
        zhaopian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jindu.setSelected(false);
                zhaopian.setSelected(true);
                caiwu.setSelected(false);
                htgenjin.setSelected(false);
                switchFragment(currentFragment, zhaopiana);
            }
        });

        // The save handler collects the five flow scores from the progress fragment, wraps them in
        // flow beans with the id and start date, and hands the result to panduan for validation
        // and sending.
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For a paused status the tap does nothing and the button stays clickable.
                if (qingkuang.equals("已暂缓")) {


                } else {
                    // Disabled at once so repeat taps can't start a second save. panduan, or the
                    // contract request's onFinish, turns it back on.
                    bianji.setClickable(false);

                    //流程1
                    quezhixing_num = ffj.getquezhixingnum();

                    //流程2
                    pingguxing_num = ffj.getpingguxingnum();

                    //流程3
                    wangqianxing_num = ffj.getwangqianxingnum();

                    //流程4
                    daikuanxing_num = ffj.getdaikuanxingnum();

                    //流程5

                    guohuxing_num = ffj.getguohuxingnum();


                    // A flow bean is always created, even when its score is null, so the payload
                    // always carries all five flows.
                    Htxiugaia.Flow1Bean flow1Bean = new Htxiugaia.Flow1Bean();
                    if (quezhixing_num != null) {
                        flow1Bean.setEvaluation_num(quezhixing_num);
                    }

                    Htxiugaia.Flow2Bean flow2Bean = new Htxiugaia.Flow2Bean();
                    if (pingguxing_num != null) {
                        flow2Bean.setEvaluation_num(pingguxing_num);
                    }

                    Htxiugaia.Flow3Bean flow3Bean = new Htxiugaia.Flow3Bean();
                    if (wangqianxing_num != null) {
                        flow3Bean.setEvaluation_num(wangqianxing_num);
                    }

                    Htxiugaia.Flow4Bean flow4Bean = new Htxiugaia.Flow4Bean();
                    if (daikuanxing_num != null) {
                        flow4Bean.setEvaluation_num(daikuanxing_num);
                    }

                    Htxiugaia.Flow5Bean flow5Bean = new Htxiugaia.Flow5Bean();
                    if (guohuxing_num != null) {
                        flow5Bean.setEvaluation_num(guohuxing_num);
                    }

                    xiugai = new Htxiugaia();
                    xiugai.setId(ida);
                    xiugai.setFlow1(flow1Bean);
                    // The start date is sent as the raw field text, in whatever format it was
                    // loaded or picked.
                    xiugai.setStart_time(qidongshijian.getText().toString());
                    xiugai.setFlow2(flow2Bean);
                    xiugai.setFlow3(flow3Bean);
                    xiugai.setFlow4(flow4Bean);
                    xiugai.setFlow5(flow5Bean);
                    // The Boolean returned by panduan, true when validation stopped the save, is
                    // ignored here; each failure path re-enables the button itself.
                    panduan(xiugai);

                }


            }
        });

        // The top back area and the hardware back key both delete this contract's follow-up and
        // photo reminder rows before leaving, so the badges are cleared once the contract has been
        // viewed.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LIKE with no wildcard and a value such as "42" for ida 42 matches rows whose ids
                // equal 42.
                DBToolGenJin.getInstance().deleteHistoryBy("ids LIKE ?", String.valueOf(ida));
                DBToolZhaoPian.getInstance().deleteHistoryBy("ids LIKE ?", String.valueOf(ida));
                finish();

            }
        });
        // Toggles the extra detail block and flips the arrow icon to match its new visibility.
        xiala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rl_02.getVisibility() == View.VISIBLE) {
                    xiala.setImageResource(R.mipmap.xiangxia);
                    rl_02.setVisibility(View.GONE);
                } else {
                    xiala.setImageResource(R.mipmap.xiangshang);
                    rl_02.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    //重写返回键以及回退案件逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Only the back key clears reminders. Every key is still passed to the superclass, so back
        // closes the screen as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DBToolGenJin.getInstance().deleteHistoryBy("ids LIKE ?", String.valueOf(ida));
            DBToolZhaoPian.getInstance().deleteHistoryBy("ids LIKE ?", String.valueOf(ida));
            handled = super.onKeyDown(keyCode, event);

        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Queries all local follow-up reminder rows and shows the badge if any row belongs to this
     * contract.
     */
    public void chaxungenjin() {
        DBToolGenJin.getInstance().queryAllHistory(new DBToolGenJin.QueryListener() {

            @Override
            public void onQueryComplete(ArrayList<DBGenJin> historys) {
                // The loop hides the badge for each non-matching row until a match shows it and
                // stops. Example: rows with ids 5 then 7 and ida 7 give GONE, then VISIBLE. With
                // no rows the badge keeps its layout default.
                for (int i = 0; i < historys.size(); i++) {
                    if (historys.get(i).getIds() == ida) {
                        genjintixing.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        genjintixing.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Does the same as chaxungenjin, against the photo reminder table and the photo-tab badge.
     */
    public void chaxunzhaopian() {
        DBToolZhaoPian.getInstance().queryAllHistory(new DBToolZhaoPian.QueryListener() {

            @Override
            public void onQueryComplete(ArrayList<HtZhaoPian> historys) {
                for (int i = 0; i < historys.size(); i++) {
                    if (historys.get(i).getIds() == ida) {
                        zhaopianhongdian.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        zhaopianhongdian.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Shared by every phone popup. Any click inside the popup dismisses it; the switch only has a
     * default branch.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            popo.dismiss();
            switch (v.getId()) {


                default:
                    break;
            }
        }
    };
    /**
     * One Gson instance serialises the save payload and parses every response in this activity.
     */
    Gson gson = new Gson();

    //判断保存按钮点击

    public Boolean panduan(Htxiugaia xiugai) {
        // Counters from any earlier save are reset so the completion checks in the upload
        // callbacks start from zero.
        pendingUploads.clear();
        finishedUploads = 0;
        succeededUploads = 0;
        // Without photo data there is nothing to upload, so the button is re-enabled early. Remark
        // validation still runs below.
        if (fffzhaopian.photo1 == null) {
            bianji.setClickable(true);
        }

        // Counts local photos across the five categories. A path containing "http" is treated as
        // already on the server and skipped. When photo1 is non-null, photo2 to photo5 are also
        // read, so they must be non-null then too.
        if (fffzhaopian.photo1 != null) {
            if (fffzhaopian.photo1.size() > 0) {
                for (int i = 0; i < fffzhaopian.photo1.size(); i++) {
                    for (int j = 0; j < fffzhaopian.photo1.get(i).getPhotos().size(); j++) {
                        if (!fffzhaopian.photo1.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                            pendingUploads.add(1);
                        }
                    }
                }
            }
            // The same rule applies to each category. Example: two new ID photos and one existing
            // server photo add 2 to pendingUploads.
            if (fffzhaopian.photo2.size() > 0) {
                for (int i = 0; i < fffzhaopian.photo2.size(); i++) {
                    for (int j = 0; j < fffzhaopian.photo2.get(i).getPhotos().size(); j++) {
                        if (!fffzhaopian.photo2.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                            pendingUploads.add(1);
                        }
                    }
                }
            }
            if (fffzhaopian.photo3.size() > 0) {
                for (int i = 0; i < fffzhaopian.photo3.size(); i++) {
                    for (int j = 0; j < fffzhaopian.photo3.get(i).getPhotos().size(); j++) {
                        if (!fffzhaopian.photo3.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                            pendingUploads.add(1);
                        }
                    }
                }
            }
            if (fffzhaopian.photo4.size() > 0) {
                for (int i = 0; i < fffzhaopian.photo4.size(); i++) {
                    for (int j = 0; j < fffzhaopian.photo4.get(i).getPhotos().size(); j++) {
                        if (!fffzhaopian.photo4.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                            pendingUploads.add(1);
                        }
                    }
                }
            }
            if (fffzhaopian.photo5.size() > 0) {
                for (int i = 0; i < fffzhaopian.photo5.size(); i++) {
                    for (int j = 0; j < fffzhaopian.photo5.get(i).getPhotos().size(); j++) {
                        if (!fffzhaopian.photo5.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                            pendingUploads.add(1);
                        }
                    }
                }
            }
        }

        //判断待上传照片数

        Boolean stopped;
        // More than ten new photos in one save is rejected before anything is sent.
        if (pendingUploads.size() > 10) {

            Toast.makeText(this, "照片最多添加十张", Toast.LENGTH_SHORT).show();
            bianji.setClickable(true);
            stopped = true;

        } else {


            //判断评价备注环节名称是否完整

            int childCount = ffj.pingjiaaddview.getChildCount();
            // Every remark row must have both a stage and a note. The first incomplete row stops
            // the save with a toast and returns true, without sending anything.
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    PingJiaAddView pingjia = (PingJiaAddView) ffj.pingjiaaddview.getChildAt(i);
                    String beizhu = pingjia.getBeiZhu();
                    String huanjie = pingjia.getHuanJie();
                    String idz = pingjia.getIdz();
                    String shanchu = pingjia.getShanChu();

                    if (TextUtils.isEmpty(huanjie)) {
                        Toast.makeText(this, "请选择要评价的环节", Toast.LENGTH_SHORT).show();
                        bianji.setClickable(true);
                        return true;
                    } else if (TextUtils.isEmpty(beizhu)) {
                        Toast.makeText(this, "评价备注不能为空", Toast.LENGTH_SHORT).show();
                        bianji.setClickable(true);
                        return true;
                    }
                }


            }


            // With no photos to upload, the button can be re-enabled now; the contract request's
            // onFinish does so again.
            if (pendingUploads.size() == 0) {
                bianji.setClickable(true);
            }

            // Builds one remark bean per row, including rows flagged as deleted, so the server
            // receives the delete flag.
            List<Htxiugaia.EvaluationRemarksBean> remarks = new ArrayList<>();
            int childCountz = ffj.pingjiaaddview.getChildCount();
            if (childCountz > 0) {
                for (int i = 0; i < childCountz; i++) {
                    PingJiaAddView pingjia = (PingJiaAddView) ffj.pingjiaaddview.getChildAt(i);
                    String beizhu = pingjia.getBeiZhu();
                    String huanjie = pingjia.getHuanJie();
                    String idz = pingjia.getIdz();
                    String shanchu = pingjia.getShanChu();

                    Htxiugaia.EvaluationRemarksBean remark = new Htxiugaia.EvaluationRemarksBean();
                    // idz and shanchu must parse as integers, or Integer.valueOf throws
                    // NumberFormatException and the save stops here.
                    remark.setIdX(Integer.valueOf(idz));
                    remark.setProgress(huanjie);
                    remark.setContent(beizhu);
                    remark.setDeleted(Integer.valueOf(shanchu));
                    remark.setContractId(ida);
                    remarks.add(remark);


                }


            }
            // Guidance entries are taken from the guidance fragment's list, so whatever it holds
            // at save time is sent with the contract.
            xiugai.setEvaluationRemarks(remarks);
            xiugai.setGuidance(zhidao.guidanceBeanList);
            // The contract update is queued before any photo is compressed. Photo uploads are
            // therefore queued after it, and its callbacks use pendingUploads to decide whether
            // they may finish the screen.
            hetongxiugai(pager_main.token, ida);
            // Collects each local photo together with its category label, using the same "http"
            // test as the count above. newPhotos.size() therefore matches pendingUploads.size() as
            // long as the photo lists have not changed in between.
            if (fffzhaopian.photo1 != null) {
                List<Panduanzhaopian> newPhotos = new ArrayList<>();
                Map<String, String> map = new HashMap<String, String>();

                if (fffzhaopian.photo1.size() > 0) {
                    for (int i = 0; i < fffzhaopian.photo1.size(); i++) {
                        for (int j = 0; j < fffzhaopian.photo1.get(i).getPhotos().size(); j++) {
                            if (!fffzhaopian.photo1.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                Panduanzhaopian panduanzhaopian = new Panduanzhaopian();
                                panduanzhaopian.setLeixing("转接照");
                                panduanzhaopian.setLujing(fffzhaopian.photo1.get(i).getPhotos().get(j).getPhoto());
                                newPhotos.add(panduanzhaopian);
                                map.put("转接照", "转接照");
                            }
                        }
                    }
                }

                if (fffzhaopian.photo2.size() > 0) {
                    for (int i = 0; i < fffzhaopian.photo2.size(); i++) {
                        for (int j = 0; j < fffzhaopian.photo2.get(i).getPhotos().size(); j++) {
                            if (!fffzhaopian.photo2.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                Panduanzhaopian panduanzhaopian = new Panduanzhaopian();
                                panduanzhaopian.setLeixing("身份照");
                                panduanzhaopian.setLujing(fffzhaopian.photo2.get(i).getPhotos().get(j).getPhoto());
                                newPhotos.add(panduanzhaopian);
                                map.put("身份照", "身份照");
                            }
                        }
                    }
                }
                if (fffzhaopian.photo3.size() > 0) {
                    for (int i = 0; i < fffzhaopian.photo3.size(); i++) {
                        for (int j = 0; j < fffzhaopian.photo3.get(i).getPhotos().size(); j++) {
                            if (!fffzhaopian.photo3.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                Panduanzhaopian panduanzhaopian = new Panduanzhaopian();
                                panduanzhaopian.setLeixing("产权照");
                                panduanzhaopian.setLujing(fffzhaopian.photo3.get(i).getPhotos().get(j).getPhoto());
                                newPhotos.add(panduanzhaopian);
                                map.put("产权照", "产权照");
                            }
                        }
                    }
                }
                if (fffzhaopian.photo4.size() > 0) {
                    for (int i = 0; i < fffzhaopian.photo4.size(); i++) {
                        for (int j = 0; j < fffzhaopian.photo4.get(i).getPhotos().size(); j++) {
                            if (!fffzhaopian.photo4.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                Panduanzhaopian panduanzhaopian = new Panduanzhaopian();
                                panduanzhaopian.setLeixing("房屋照");
                                panduanzhaopian.setLujing(fffzhaopian.photo4.get(i).getPhotos().get(j).getPhoto());
                                newPhotos.add(panduanzhaopian);
                                map.put("房屋照", "房屋照");
                            }
                        }
                    }
                }
                if (fffzhaopian.photo5.size() > 0) {
                    for (int i = 0; i < fffzhaopian.photo5.size(); i++) {
                        for (int j = 0; j < fffzhaopian.photo5.get(i).getPhotos().size(); j++) {
                            if (!fffzhaopian.photo5.get(i).getPhotos().get(j).getPhoto().contains("http")) {
                                Panduanzhaopian panduanzhaopian = new Panduanzhaopian();
                                panduanzhaopian.setLeixing("管理照");
                                panduanzhaopian.setLujing(fffzhaopian.photo5.get(i).getPhotos().get(j).getPhoto());
                                newPhotos.add(panduanzhaopian);
                                map.put("管理照", "管理照");
                            }
                        }
                    }
                }
                // The map keeps one entry per category that has at least one new photo, which
                // gives a duplicate-free set of category labels.
                Set<String> photoTypes = map.keySet();
                String allPhotoType = null;

                List<String> typeList = new ArrayList<>();
                for (String key : photoTypes
                        ) {
                    typeList.add(map.get(key));

                }
                // List.toString gives text such as "[a, b]", and the brackets are stripped to "a,
                // b". With no new photos this yields an empty string. The order follows HashMap
                // iteration, not category order.
                String typesText = typeList.toString();
                //去掉列表字符串多余的方括号
                if (typesText.contains("[")) {
                    String replace = typesText.replace("[", "");
                    if (replace.contains("]")) {
                        allPhotoType = replace.replace("]", "");
                    }
                }


                // Each photo is compressed with Luban first. Only the compressed file is uploaded,
                // along with its position in newPhotos and the total count.
                for (int i = 0; i < newPhotos.size(); i++) {
                    File file = new File(newPhotos.get(i).getLujing());
                    int finalI = i;
                    String finalAllPhotoType = allPhotoType;
                    // finalI and finalAllPhotoType are copied into effectively-final locals so the
                    // anonymous listener can capture them.
                    Luban.with(this).load(file).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // index and maxIndex tell the server which photo this is in the batch.
                            // Example: three photos send indexes 0, 1 and 2, each with maxIndex 3.
                            xiugaizhaopian(pager_main.token, ida, newPhotos.get(finalI).getLeixing(), file, finalI, newPhotos.size(), finalAllPhotoType);
                        }

                        // A compression error is ignored, so that photo is neither uploaded nor
                        // counted in finishedUploads.
                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();
                }


            }
            stopped = false;
        }


        // Returns true only when the photo limit was exceeded. Remark failures return true
        // earlier, and all other paths return false.
        return stopped;

    }


    //修改合同
    public void hetongxiugai(String token, int id) {
        // Sends the xiugai field as JSON in a "data" form parameter, with the token, via PUT to
        // the contract's URL.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/" + id,
                RequestMethod.PUT);
        // xiugai is serialised when the request is built, so changes made to it after this line
        // are not sent.
        String data = gson.toJson(xiugai);
        stringReq.add("token", token);
        stringReq.add("data", data);
        Log.e("这是保存合同", data);
        // The first argument is a request code that NoHttp passes back to the callbacks; these
        // callbacks don't branch on it.
        queue.add(39, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog opens when the request starts and can't be dismissed by tapping
                // outside it. It stays open across the photo uploads that follow.
                dialog = new ProgressDialog(hetongxiangqingmain.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                bianji.setClickable(true);
                int responseCode = response.getHeaders().getResponseCode();//请求码
                // A success needs both HTTP 200 and result 1 in the body. Any other code gets a
                // "network busy" toast; a non-1 result gets a failure toast.
                if (responseCode == 200) {

                    final Yikeaddok yikeaddok = gson.fromJson(result, Yikeaddok.class);
                    if (yikeaddok.getResult() == 1) {
                        // The screen closes here only if there are no photos to upload. Otherwise
                        // xiugaizhaopian closes it after the last photo succeeds.
                        if (pendingUploads.size() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(hetongxiangqingmain.this, yikeaddok.getMsg(), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });

                        }

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(hetongxiangqingmain.this, "合同保存失败", Toast.LENGTH_SHORT).show();

                                // The dialog is left open when uploads are pending, because their
                                // onFinish callbacks will dismiss it.
                                if (pendingUploads.size() == 0) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                            }
                        });
                    }


                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(hetongxiangqingmain.this, "保存合同网络繁忙", Toast.LENGTH_SHORT).show();

                            if (pendingUploads.size() == 0) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(hetongxiangqingmain.this, "保存合同网络繁忙", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFinish(int what) {
                // This runs after success or failure, so the save button is always usable again
                // once the contract request ends.
                bianji.setClickable(true);

                // This mirrors the rule above: with pending uploads, dismissal is left to the
                // upload counters.
                if (pendingUploads.size() == 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    //修改照片
    public void xiugaizhaopian(String token, int id, String type, File filePath1, int index, int maxIndex, String allPhotoType) {

        // POSTs one compressed photo with the contract id, its category, its batch position and
        // the comma-joined list of all categories in this save.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/uploadPhoto",
                RequestMethod.POST); // 请求方式
        stringReq.add("token", token);
        stringReq.add("id", id);
        stringReq.add("index", index);
        stringReq.add("maxIndex", maxIndex);
        stringReq.add("type", type);
        stringReq.add("allPhotoType", allPhotoType);
        // Adding a File makes NoHttp send the request as a multipart upload.
        stringReq.add("file", filePath1);
        // Each upload shares the static queue with the contract request; the request code is not
        // inspected in the callbacks.
        queue.add(23, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                int responseCode = response.getHeaders().getResponseCode();//请求码
                if (responseCode == 200) {
                    final ZhaoPian json = gson.fromJson(result, ZhaoPian.class);
                    // Only a 200 response with result 1 counts as a success. A rejected upload
                    // shows the server's message but leaves the dialog to onFinish.
                    if (json.getResult() == 1) {
                        succeededUploads++;
                        // The screen finishes only after every pending photo succeeds. Example:
                        // with 3 pending, 2 accepted and 1 rejected, the count reaches 2 and the
                        // screen stays open.
                        if (succeededUploads == pendingUploads.size()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(hetongxiangqingmain.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(hetongxiangqingmain.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(hetongxiangqingmain.this, "保存照片失败", Toast.LENGTH_SHORT).show();
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                // Counts every upload that ends, whether it succeeded or not, so the dialog closes
                // after the last one. With 3 pending, it is dismissed on the third onFinish.
                finishedUploads++;
                if (finishedUploads == pendingUploads.size()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

            }
        });

    }


    //按钮切换
    private void switchFragment(Fragment from, Fragment to) {
        // Does nothing if either fragment is missing, which leaves currentFragment unchanged.
        if (from == null || to == null) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding instead of replacing keeps each fragment's views and state alive. A fragment is
        // added the first time it is shown and only shown after that.
        if (!to.isAdded()) {  // 先判断是否被add过
            fragmentTransaction.hide(from).add(R.id.frame_hetong, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            fragmentTransaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
        }
        // currentFragment must follow the visible fragment, because every later switch hides
        // whatever it points to.
        if (currentFragment != to) {
            currentFragment = to;
        }
    }

    /**
     * Fetches the contract detail with the token and id, then fills the header views, the remark
     * rows in the progress fragment, the pay-type rows and the phone buttons from the parsed
     * Contractdetail.
     */
    public void getshuju(String token, int id) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/" + id + "/detail");

        stringReq.add("token", token);
        stringReq.add("id", id);

        // A non-200 response and a request failure both show the same "network busy" toast and
        // leave the views unfilled.
        queue.add(2, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @SuppressLint("NewApi")
            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                int responseCode = response.getHeaders().getResponseCode();//请求码
                if (responseCode == 200) {
                    Contractdetail fromJson = gson.fromJson(result, Contractdetail.class);


                    // The area name is followed by a dash so it reads as a prefix to the village
                    // and house number on the next label.
                    xingzheng.setText(fromJson.getData().getArea().getName() + "-");

                    xiaoqu.setText(fromJson.getData().getVillage().getName() + fromJson.getData().getHouseNumber());

                    String coowner = fromJson.getData().getCoowner();
                    gongyourenname.setText(coowner);

                    String coborrower = fromJson.getData().getCoborrower();

                    // A null start time leaves whatever the field already holds.
                    String startTime = fromJson.getData().getStart_time();
                    if (startTime != null) {
                        qidongshijian.setText(startTime);

                    }


                    // A loan pay type shows the co-borrower label, and also the name when one is
                    // present. A full-payment type hides both. Other values leave them as they
                    // are.
                    if (fromJson.getData().getPayType() != null) {

                        num.setText(fromJson.getData().getPayType());

                        if (fromJson.getData().getPayType().equals("贷款")) {

                            gongjieren.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(coborrower)) {
                                gongjierenname.setVisibility(View.VISIBLE);
                                gongjierenname.setText(coborrower);

                            }
                        } else if (fromJson.getData().getPayType().equals("全款")) {
                            gongjieren.setVisibility(View.GONE);
                            gongjierenname.setVisibility(View.GONE);

                        }


                    }


                    // Each remark from the server becomes a PingJiaAddView inside the progress
                    // fragment's container. panduan later reads those same views back when saving.
                    List<Contractdetail.DataBean.EvaluationRemarksBean> evaluationRemarks = fromJson.getData().getEvaluationRemarks();

                    if (evaluationRemarks != null && !evaluationRemarks.isEmpty()) {
                        for (Contractdetail.DataBean.EvaluationRemarksBean remark : evaluationRemarks
                                ) {
                            ffj.pingjiaaddview.addView(new PingJiaAddView(hetongxiangqingmain.this, ffj.pingjiaaddview, remark));
                        }
                    }

                    if (fromJson.getData().getBorrower() != null && fromJson.getData().getBorrower().length() > 0) {
                        luomingrenname.setText(fromJson.getData().getBorrower());
                    }

                    if (fromJson.getData().getBorrowerTitle() != null && fromJson.getData().getBorrowerTitle().length() > 0) {
                        luomingren.setText(fromJson.getData().getBorrowerTitle() + "-");
                    }


                    if (fromJson.getData().getPropertyOwner() != null && fromJson.getData().getPropertyOwner().length() > 0) {
                        chanquanname.setText(fromJson.getData().getPropertyOwner());
                    }
                    String areaNum = fromJson.getData().getAreaNum();

                    // The pay type is set on num again and stored in the static payType, which is
                    // cleared to null when the response has none.
                    if (fromJson.getData().getPayType() != null) {
                        num.setText("" + fromJson.getData().getPayType());
                        payType = fromJson.getData().getPayType();
                    } else {
                        payType = null;
                    }


                    // A whole-number area loses its ".0". For example, "120.0" shows as "120㎡" and
                    // "98.5" stays "98.5㎡". areaNum needs at least two characters for the
                    // substring call.
                    if (areaNum.substring(areaNum.length() - 2, areaNum.length()).equals(".0")) {
                        pingmi.setText(areaNum.replace(".0", "") + "㎡");
                    } else {
                        pingmi.setText(areaNum + "㎡");
                    }
                    String villageUse = fromJson.getData().getVillageUse();
                    // An empty or null property use still shows the label with nothing after the
                    // dash.
                    if (!TextUtils.isEmpty(villageUse)) {
                        wuyeyongtu.setText("(物业用途-" + villageUse + ")");
                    } else {
                        wuyeyongtu.setText("(物业用途-" + "" + ")");
                    }

                    // The signer's phone number is read but not used; only the submitter, seller
                    // and buyer get call buttons.
                    String depart = fromJson.getData().getSigningPerson().getDepart();
                    String userName = fromJson.getData().getSigningPerson().getUserName();
                    String tel = fromJson.getData().getSigningPerson().getTel();

                    qianyuerend.setText(depart + "-");
                    qianyueren.setText(userName);


                    danwei.setText(fromJson.getData().getSubmitPerson().getDepart() + "-");

                    ht_name.setText(fromJson.getData().getSubmitPerson().getUserName());

                    // Phone listeners are set inside the response so they can capture fromJson.
                    // Each tap builds a new popup for that number and shows it at the bottom
                    // centre of the screen.
                    ht_tell.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            popo = new tellpopo(hetongxiangqingmain.this, itemsOnClick, fromJson.getData().getSubmitPerson().getTel());
                            //显示窗口
                            popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置

                        }
                    });

                    if (fromJson.getData().getCreateTime() != null) {
                        String createTime = fromJson.getData().getCreateTime();
                        // A creation time longer than ten characters is cut to its first ten, the
                        // date part of a yyyy-MM-dd timestamp. Shorter values are shown as they
                        // are.
                        if (createTime.length() >= 10) {
                            zheshishijian.setText(createTime.substring(0, 10));

                        } else {
                            zheshishijian.setText(createTime);

                        }

                    }

                    String sellerName = fromJson.getData().getSellerName();

                    // Seller and buyer names get a leading dash, so a null name shows as "-null".
                    mairen.setText("-" + sellerName);

                    zzdianhua.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            popo = new tellpopo(hetongxiangqingmain.this, itemsOnClick, fromJson.getData().getSellerTel());
                            //显示窗口
                            popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置

                        }
                    });
                    String buyerName = fromJson.getData().getBuyerName();
                    mairena.setText("-" + buyerName);

                    zzdianhuaa.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            popo = new tellpopo(hetongxiangqingmain.this, itemsOnClick, fromJson.getData().getBuyerTel());
                            //显示窗口
                            popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置

                        }
                    });


                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(hetongxiangqingmain.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });


                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(hetongxiangqingmain.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFinish(int what) {

            }

        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the photo fragment, whatever the request code, so
        // pickers it starts report back through this activity.
        zhaopiana.myactivityresult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the application-wide list it joined in onCreate.
        Myappalition.getInstance().finishActivity(this);

    }


}
