/*
 * Builds the progress tab of a contract detail screen. onCreateView binds five collapsible stage
 * sections with their rating bars and help icons, then calls getjindu to load progress for
 * hetongxiangqingmain.ida using pager_main.token. The success callback reads Flow1 through Flow5
 * in order, sets each stage's rating text, star drawables and clickability, stores person and task
 * strings in fields, and finally appends row views to the que, ping, wang, dai and guo containers.
 * Flow1 writes the static ended, paused and canEvaluationz values and the activity's static
 * qingkuang, and the later flows read ended and paused, so Flow1 must be handled first. The help
 * icons call getstar to show server text in a dialog, the taidu icon opens pop2 over a dimmed
 * window, and the getters expose the star counts the user last chose.
 */
package contract.duocai.com.custom_serve.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongxiangqingmain;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.pojo.Contractdetail;
import contract.duocai.com.custom_serve.pojo.Htjindu;
import contract.duocai.com.custom_serve.pojo.Shiyongshuom;
import contract.duocai.com.custom_serve.util.RatingBar;
import contract.duocai.com.custom_serve.view.PingJiaAddView;
import contract.duocai.com.custom_serve.view.jinduaddview1;
import contract.duocai.com.custom_serve.view.jinduaddviewcheck;
import contract.duocai.com.custom_serve.view.jinduaddviewp1;
import contract.duocai.com.custom_serve.view.jinduaddviewp3;
import contract.duocai.com.custom_serve.view.jinduaddviewp4;

public class ffjindu extends Fragment{
    /**
     * Each stage follows one pattern in the fields below: a description TextView, a help icon that
     * calls getstar, the int star count last chosen by the user, and, for all but the first stage,
     * the RelativeLayout of its rating row, which getjindu may hide.
     */
    ImageView quezhixingjiwenhao;
    TextView quezhimiaoshu;
    /**
     * Last star count picked on quezhistar, truncated to int by its rating listener; stays 0 until
     * that listener fires and is read through getquezhixingnum.
     */
    int quezhixing_num;
    TextView pinggmiaoshu;
    ImageView pingguxingjiwenhao;
    int pingguxing_num;
    RelativeLayout pinggu_star_rl;
    TextView wangqianmiaoshu;
    ImageView wangqianxingjiwenhao;
    int wangqianxing_num;
    RelativeLayout wangqian_star_rl;
    RelativeLayout daikuan_star_rl;
    TextView daikuanmiaoshu;
    ImageView daikuanxingjiwenhao;
    int daikuanxing_num;
    TextView guohumiaoshu;
    ImageView guohuxingjiwenhao;
    int guohuxing_num;
    RelativeLayout guohu_star_rl;
    /**
     * Rating bars of the five stages; getjindu sets their drawables, clickability and starting
     * value from the response, and their listeners copy user changes into the matching *_num
     * fields.
     */
    private RatingBar quezhistar;
    private RatingBar pinggustar;
    private RatingBar wangqianstar;
    private RatingBar daikuanstar;
    private RatingBar guohustar;
    /**
     * Built once by initPop2 at the end of onCreateView and shown by the taidu icon; taps can only
     * arrive after onCreateView returns, so the field is set by then.
     */
    private PopupWindow pop2;
    /**
     * Screen width in pixels, read in onCreateView before initPop2 uses it to size pop2.
     */
    private int screenWidth;
    /**
     * Static Flow1 evaluation state from the most recent getjindu response, shared by every
     * instance of this fragment; the dajiahao click listener reads it at click time to decide
     * whether a new remark row may be added.
     */
    public static Integer canEvaluationz;
    /**
     * Static flags copied from Flow1; every later flow in the same response reads them to decide
     * whether its stars are locked, and the dajiahao listener checks them again when tapped.
     */
    public static boolean ended;
    public static boolean paused;
    RelativeLayout dade;
    /**
     * Activity view that pop2 is centred over; found in the activity layout, so that layout must
     * contain R.id.ioioio.
     */
    RelativeLayout popParent;
    Htjindu jin;
    /**
     * Parser used by getstar; the getjindu callback makes its own local Gson instead.
     */
    Gson gson = new Gson();
    /**
     * Flow1 flags handed, with ended and paused, to the jinduaddviewcheck row of the que section;
     * both are set false when Flow1 is missing.
     */
    boolean accepted;
    boolean appointed;
    /**
     * ping, que, wang, dai and guo are the collapsible bodies of the five stages; getjindu appends
     * rows to them with addView and removes nothing, so every call adds another full set of rows.
     */
    LinearLayout ping;
    /**
     * Holds the remark rows; the dade header shows or hides it, and the dajiahao button inserts
     * new PingJiaAddView rows at index 0 so the newest appears first.
     */
    public LinearLayout pingjiaaddview;
    RelativeLayout dapingjiabeizhu;
    ImageView jiahao;
    ImageView xiala;
    RelativeLayout dajiahao;
    LinearLayout que;
    LinearLayout wang;
    LinearLayout dai;
    LinearLayout guo;
    /**
     * Person strings filled by getjindu: depart/userName/tel hold Flow1's admin person and the 1
     * suffix its do person; suffixes 2 and 3 belong to Flow2, 4 and 5 to Flow3, 6 and 7 to Flow4,
     * 8 and 9 to Flow5. A missing person gives " " for department and name but "" for the phone.
     */
    String depart;
    String userName;
    String tel;
    String depart1;
    String userName1;
    String tel1;
    String depart2;
    String userName2;
    String tel2;
    String depart3;
    String userName3;
    String tel3;
    /**
     * Task name and extra per flow: name/extra from Flow2, name1/extra1 from Flow3, name2/extra2
     * from Flow4, name3/extra3 from Flow5; each falls back to a single space when absent.
     */
    String name;
    String extra;
    String depart4;
    String userName4;
    String tel4;
    String depart5;
    String userName5;
    String tel5;
    String name1;
    String extra1;
    String depart6;
    String userName6;
    String tel6;
    String depart7;
    String userName7;
    String tel7;
    String depart8;
    String userName8;
    String tel8;
    String depart9;
    String userName9;
    String tel9;
    String name3;
    String extra3;
    String name2;
    String extra2;
    /**
     * Extra text of Flow4's second task, passed as the fourth argument of the dai section's
     * jinduaddviewp3; an empty string when the flow, the task or the extra is absent.
     */
    String daikuanrenwu2;
    /**
     * Extra text of Flow5's second task, passed as the third argument of the guo section's
     * jinduaddviewp3.
     */
    String zuihou;
    /**
     * Admin person ids of Flow2 to Flow5. A value of -1 in the response makes getjindu fill that
     * section with "无此环节" rows and hide its rating row; a missing person or flow sets 0, which
     * takes the ordinary path with placeholder strings.
     */
    int pingguid;
    int wangqianid;
    int daikuanid;
    int guohuid;
    /**
     * Loading dialog of the current getjindu request, created in onStart only while attached and
     * dismissed in onFinish.
     */
    ProgressDialog dialog;
    /**
     * Inflates the layout, binds views, wires the toggle, help, popup and rating listeners, then
     * queues getjindu and builds pop2 before returning the view. The request completes
     * asynchronously, so every view its callback fills is already bound when it runs;
     * getActivity() must be non-null here because popParent and the screen width come from the
     * activity.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fffjindu,null);
        // Anchor for pop2 taken from the activity, not from this fragment's view.
        popParent= (RelativeLayout) getActivity().findViewById(R.id.ioioio);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stored for initPop2, which sizes the popup to four fifths of this width.
        screenWidth = dm.widthPixels;
        // Header icons of the five stages; each tap toggles its section body and mirrors the open
        // state in the icon's selected flag.
        final ImageView quezhi= (ImageView) view.findViewById(R.id.iii1);
        final ImageView pinggu= (ImageView) view.findViewById(R.id.iii2);
        final ImageView wangqian= (ImageView) view.findViewById(R.id.iii3);
        final ImageView daikuan= (ImageView) view.findViewById(R.id.iii4);
        final ImageView guohu= (ImageView) view.findViewById(R.id.iii5);
        dapingjiabeizhu= (RelativeLayout) view.findViewById(R.id.dapingjiabeizhu);
        dajiahao= (RelativeLayout) view.findViewById(R.id.dajiahao);
        jiahao= (ImageView) view.findViewById(R.id.jiahao);
        xiala= (ImageView) view.findViewById(R.id.xiala);
        pingjiaaddview= (LinearLayout) view.findViewById(R.id.pingjiaaddview);
        dade= (RelativeLayout) view.findViewById(R.id.dade);
        pinggu_star_rl = (RelativeLayout) view.findViewById(R.id.pinggu_star_rl);
        wangqian_star_rl = (RelativeLayout) view.findViewById(R.id.wangqian_star_rl);
        daikuan_star_rl = (RelativeLayout) view.findViewById(R.id.daikuan_star_rl);
        guohu_star_rl = (RelativeLayout) view.findViewById(R.id.guohu_star_rl);
        // Matches the arrow icon to the remark list's visibility as set in the layout: xiala when
        // hidden, xiala_a when shown.
        if (pingjiaaddview.getVisibility()!=View.VISIBLE) {
            xiala.setImageResource(R.mipmap.xiala);
        } else {
            xiala.setImageResource(R.mipmap.xiala_a);
        }
        // Tapping the remark header flips the list between VISIBLE and GONE and swaps the arrow so
        // icon and state stay in step.
        dade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pingjiaaddview.getVisibility()==View.VISIBLE){
                    pingjiaaddview.setVisibility(View.GONE);
                    xiala.setImageResource(R.mipmap.xiala);
                }else {
                    xiala.setImageResource(R.mipmap.xiala_a);
                    pingjiaaddview.setVisibility(View.VISIBLE);
                }
            }
        });
        pinggmiaoshu = (TextView) view.findViewById(R.id.pinggumiaoshu);
        quezhimiaoshu = (TextView) view.findViewById(R.id.quezhimiaoshu);
        wangqianmiaoshu = (TextView) view.findViewById(R.id.wangqianmiaoshu);
        daikuanmiaoshu = (TextView) view.findViewById(R.id.daikuanmiaoshu);
        guohumiaoshu = (TextView) view.findViewById(R.id.guohumiaoshu);
        // Rating bars are the project's own RatingBar type, cast from the layout; the XML must
        // declare that class for these casts to hold.
        quezhistar= (RatingBar) view.findViewById(R.id.quezhistar);
        pinggustar= (RatingBar) view.findViewById(R.id.pinggustar);
        daikuanstar= (RatingBar) view.findViewById(R.id.daikuanstar);
        guohustar= (RatingBar) view.findViewById(R.id.guohustar);
        wangqianstar= (RatingBar) view.findViewById(R.id.wangqianstar);
        // Question-mark icons beside each rating row; their listeners below fetch that stage's
        // explanation text.
        quezhixingjiwenhao = (ImageView) view.findViewById(R.id.quezhiwenhao2);
        pingguxingjiwenhao = (ImageView) view.findViewById(R.id.pingguwenhao2);
        wangqianxingjiwenhao = (ImageView) view.findViewById(R.id.wangqianwenhao2);
        daikuanxingjiwenhao = (ImageView) view.findViewById(R.id.daikuanwenhao2);
        guohuxingjiwenhao = (ImageView) view.findViewById(R.id.guohuwenhao2);
        // Shows pop2 centred over popParent and then dims the activity window; pop2's dismiss
        // listener restores full opacity.
        ImageView taidu = (ImageView) view.findViewById(R.id.taidu);
        taidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop2.showAtLocation(popParent,
                        Gravity.CENTER, 0, 0);
                makeWindowDark();
            }
        });
        que= (LinearLayout) view.findViewById(R.id.que);
        ping= (LinearLayout) view.findViewById(R.id.ping);
        wang= (LinearLayout) view.findViewById(R.id.wang);
        dai= (LinearLayout) view.findViewById(R.id.dai);
        guo= (LinearLayout) view.findViewById(R.id.guo);
        // All stage icons start unselected while the section bodies keep the visibility set in the
        // layout; each first tap then sets the selected flag from whether that body was visible.
        quezhi.setSelected(false);
        pinggu.setSelected(false);
        wangqian.setSelected(false);
        daikuan.setSelected(false);
        guohu.setSelected(false);
        // Toggle pattern repeated for every stage: a visible body is hidden and its icon
        // deselected, anything else is shown and selected, e.g. a body starting GONE opens on the
        // first tap.
        quezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (que.getVisibility()==View.VISIBLE){
                    quezhi.setSelected(false);
                    que.setVisibility(View.GONE);
                }else {
                    quezhi.setSelected(true);
                    que.setVisibility(View.VISIBLE);
                }
            }
        });
        pinggu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ping.getVisibility()==View.VISIBLE){
                    pinggu.setSelected(false);
                    ping.setVisibility(View.GONE);
                }else {
                    pinggu.setSelected(true);
                    ping.setVisibility(View.VISIBLE);
                }
            }
        });
        wangqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wang.getVisibility()==View.VISIBLE){
                    wangqian.setSelected(false);
                    wang.setVisibility(View.GONE);
                }else {
                    wangqian.setSelected(true);
                    wang.setVisibility(View.VISIBLE);
                }
            }
        });
        daikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dai.getVisibility()==View.VISIBLE){
                    daikuan.setSelected(false);
                    dai.setVisibility(View.GONE);
                }else {
                    daikuan.setSelected(true);
                    dai.setVisibility(View.VISIBLE);
                }
            }
        });
        guohu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guo.getVisibility()==View.VISIBLE){
                    guohu.setSelected(false);
                    guo.setVisibility(View.GONE);
                }else {
                    guohu.setSelected(true);
                    guo.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each help icon sends its stage label ("确指", "评估", "网签", "贷款", "过户") as the progress
        // parameter of getstar, along with the static token.
        quezhixingjiwenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getstar(pager_main.token,"确指");
            }
        });
        pingguxingjiwenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getstar(pager_main.token,"评估");
            }
        });
        wangqianxingjiwenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getstar(pager_main.token,"网签");
            }
        });
        daikuanxingjiwenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getstar(pager_main.token,"贷款");
            }
        });
        guohuxingjiwenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getstar(pager_main.token,"过户");
            }
        });
        // Rating listeners store the user's choice as an int, dropping any fraction, e.g. 3.5
        // becomes 3; the getters at the end return these values.
        quezhistar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                quezhixing_num = (int) RatingCount;
            }
        });
        pinggustar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                pingguxing_num = (int) RatingCount;
            }
        });
        wangqianstar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                wangqianxing_num = (int) RatingCount;
            }
        });
        daikuanstar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                daikuanxing_num = (int) RatingCount;
            }
        });
        guohustar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                guohuxing_num = (int) RatingCount;
            }
        });
        // Uses static values held by other screens: pager_main.token and hetongxiangqingmain.ida
        // must already be set when this fragment creates its view.
        getjindu(pager_main.token,hetongxiangqingmain.ida);
        // pop2 is built after the request is queued; the request callback never touches pop2, so
        // this order does not affect it.
        initPop2();
        return view;
    }

    /**
     * Loads the contract's progress and fills the five stages. The request goes through the
     * activity's shared queue; the listener shows a loading dialog, and on HTTP 200 it reads Flow1
     * to Flow5 in order, storing strings and ids in fields, then builds all section rows from
     * those fields in one pass at the end.
     */
    public void getjindu(String token,int id){
        // The contract id goes into the request path and is also added as a parameter next to the
        // token.
        Request<String> jindu = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/"+id+"/progress");
        jindu.add("token",token);
        jindu.add("id",id);
        // The 3 is the request's what value, handed back to each callback as i; the listener
        // ignores it.
        hetongxiangqingmain.queue.add(3, jindu, new OnResponseListener<String>() {
            @Override
            public void onStart(int i) {
                // The dialog needs an activity context, so nothing is shown while detached;
                // onFinish checks the field for null before dismissing.
                if (getActivity()!=null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
            @SuppressLint("NewApi")
            @Override
            public void onSucceed(int i, Response<String> response) {
                // Everything below uses views, resources and the activity, so a response that
                // arrives after detach is dropped.
                if (getActivity() == null) {
                    return;
                }
                String result = response.get();
                // Only HTTP 200 is parsed; any other code shows the "网络繁忙" toast and changes no
                // view.
                if (response.getHeaders().getResponseCode()==200) {
                    final Gson gson=new Gson();
                    // getData() is used without a null check, so the body must carry a data
                    // object; each FlowN inside it may be null and has its own fallback branch.
                    final Htjindu json = gson.fromJson(result, Htjindu.class);
                    if (json.getData().getFlow1()!=null){
                        // These static fields are written before Flow2 to Flow5 are read, since
                        // those branches use ended and paused for their stars.
                        ended=json.getData().getFlow1().isEnded();
                        paused=json.getData().getFlow1().isPaused();
                        canEvaluationz=json.getData().getFlow1().getCanEvaluation();
                        Integer evaluationNum=json.getData().getFlow1().getEvaluation_num();
                        // State table repeated for each flow: null changes nothing; 0 shows
                        // "您尚未作出评价"; 1 applies only when not paused or ended; above 1 locks the
                        // stars; -1 shows the thanks text. Stars use qianhui/qiancheng and are
                        // unclickable when ended or paused, otherwise huixing/chengxing and
                        // clickable. Example: 1 with paused true, or -2, matches no branch, so
                        // text and stars keep their previous look.
                        if (canEvaluationz != null) {
                            if (canEvaluationz == 0) {
                                quezhimiaoshu.setText("您尚未作出评价");
                                if (ended == true || paused == true) {
                                    quezhistar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    quezhistar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    quezhistar.setClickable(false);
                                }else {
                                    quezhistar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    quezhistar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    quezhistar.setClickable(true);
                                }
                            }else if (canEvaluationz == 1 && paused==false && ended==false) {
                                // This branch already requires paused and ended to be false, so
                                // its inner check takes the else side and makes the stars
                                // clickable.
                                quezhimiaoshu.setText("感谢您的评价，可以修改一次您还评价");
                                if (ended == true || paused == true) {
                                    quezhistar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    quezhistar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    quezhistar.setClickable(false);
                                }else {
                                    quezhistar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    quezhistar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    quezhistar.setClickable(true);
                                }
                            }else if (canEvaluationz > 1){
                                // Above 1 the stars are locked whatever ended and paused hold.
                                quezhimiaoshu.setText("感谢您的评价，您已无修改机会");
                                quezhistar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                quezhistar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                quezhistar.setClickable(false);
                            }else if (canEvaluationz == -1){
                                // -1 shows the thanks text but still lets the user rate unless the
                                // contract is ended or paused.
                                quezhimiaoshu.setText("感谢您的评价，我们会努力给您带来优质的服务");
                                if (ended == true || paused == true) {
                                    quezhistar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    quezhistar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    quezhistar.setClickable(false);
                                }else {
                                    quezhistar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    quezhistar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    quezhistar.setClickable(true);
                                }
                            }
                        }
                        // Installed only when Flow1 is present, so before a response arrives, or
                        // without Flow1, the plus button does nothing. At click time it reads the
                        // current static values, which a later getjindu may have changed.
                        dajiahao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ended != true && paused != true) {
                                    if (canEvaluationz != null) {
                                        // Any value up to 1 passes, including 0, 1, -1 and other
                                        // negatives; null or anything above 1 adds no row.
                                        if (canEvaluationz <= 1) {
                                            pingjiaaddview.setVisibility(View.VISIBLE);
                                            // The list was just made VISIBLE, so this check picks
                                            // xiala_a.
                                            if (pingjiaaddview.getVisibility() != View.VISIBLE) {
                                                xiala.setImageResource(R.mipmap.xiala);
                                            } else {
                                                xiala.setImageResource(R.mipmap.xiala_a);
                                            }
                                            // A new remark with idX 0 is given to the row, which
                                            // also receives the list it is inserted into; index 0
                                            // places it first.
                                            Contractdetail.DataBean.EvaluationRemarksBean remark = new Contractdetail.DataBean.EvaluationRemarksBean();
                                            remark.setIdX(0);
                                            pingjiaaddview.addView(new PingJiaAddView(getActivity(), pingjiaaddview, remark), 0);
                                        }
                                    }
                                }
                            }
                        });
                        // The stored star count becomes the bar's shown value, e.g. 4 becomes
                        // 4.0f; null leaves the bar as it was.
                        if (evaluationNum !=null) {
                            float a = evaluationNum;
                            quezhistar.setStar(a);
                        }
                        // Read only here; without Flow1 both are set false in the fallback branch.
                        accepted=json.getData().getFlow1().isAccepted();
                        appointed=json.getData().getFlow1().isAppointed();
                        // qingkuang is a static status string on the activity: ended writes "已办结",
                        // paused then writes "已暂缓", so a contract both ended and paused ends up
                        // "已暂缓"; neither gives "非暂缓".
                        if (ended == true) {
                            hetongxiangqingmain.qingkuang = "已办结";
                        }
                        // A paused contract shows a toast and hides the activity's bianji view,
                        // which requires R.id.bianji in the activity layout.
                        if (paused == true) {
                            if (getActivity()!=null){
                                Toast.makeText(getActivity(),"该合同已被暂缓，只可查看不可修改",Toast.LENGTH_SHORT).show();
                            }
                            hetongxiangqingmain.qingkuang = "已暂缓";
                            ((TextView)(getActivity().findViewById(R.id.bianji))).setVisibility(View.INVISIBLE);
                        }
                        if (paused !=true && ended!=true){
                            hetongxiangqingmain.qingkuang = "非暂缓";
                        }
                        // A missing admin person leaves single spaces for department and name and
                        // an empty phone string; every person below uses the same convention.
                        if (json.getData().getFlow1().getAdminPerson()!=null){
                            depart=json.getData().getFlow1().getAdminPerson().getDepart();
                            userName=json.getData().getFlow1().getAdminPerson().getUserName();
                            tel=json.getData().getFlow1().getAdminPerson().getTel();
                        }else {
                            depart=" ";
                            userName=" ";
                            tel="";
                        }
                        // The activity's qidongshijian view is made unfocusable and unclickable,
                        // its background removed and its text coloured weixuanzhong for ended or
                        // paused contracts; otherwise it is enabled and coloured
                        // jiazhuangshiheise.
                        if (hetongxiangqingmain.qingkuang.equals("已办结")||hetongxiangqingmain.qingkuang.equals("已暂缓")){
                            hetongxiangqingmain.qidongshijian.setFocusable(false);
                            hetongxiangqingmain.qidongshijian.setBackground(null);
                            hetongxiangqingmain.qidongshijian.setClickable(false);
                            hetongxiangqingmain.qidongshijian.setTextColor(getResources().getColor(R.color.weixuanzhong));
                        }else {
                            hetongxiangqingmain.qidongshijian.setClickable(true);
                            hetongxiangqingmain.qidongshijian.setFocusable(true);
                            hetongxiangqingmain.qidongshijian.setTextColor(getResources().getColor(R.color.jiazhuangshiheise));
                        }
                        // Flow1's do person feeds the second que row.
                        if (json.getData().getFlow1().getDoPerson()!=null){
                            depart1=json.getData().getFlow1().getDoPerson().getDepart();
                            userName1=json.getData().getFlow1().getDoPerson().getUserName();
                            tel1=json.getData().getFlow1().getDoPerson().getTel();
                        }else {
                            depart1=" ";
                            userName1=" ";
                            tel1="";
                        }
                    }else {
                        // Without Flow1 its strings fall back to placeholders and all four flags
                        // become false, so the later flows treat the contract as neither ended nor
                        // paused; qingkuang and the dajiahao listener are left as they were.
                        depart=" ";
                        userName=" ";
                        tel="";
                        depart1=" ";
                        userName1=" ";
                        tel1="";
                        accepted=false;
                        appointed=false;
                        ended = false;
                        paused = false;
                    }
                    // Flow2 uses the Flow1 state table with a local canEvaluation, and its star
                    // lock depends on the ended and paused values Flow1 left.
                    if (json.getData().getFlow2()!=null){
                        Integer canEvaluation = json.getData().getFlow2().getCanEvaluation();
                        Integer evaluationNum = json.getData().getFlow2().getEvaluation_num();
                        if (canEvaluation != null) {
                            if (canEvaluation == 0) {
                                pinggmiaoshu.setText("您尚未作出评价");
                                if (ended == true || paused == true) {
                                    pinggustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    pinggustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    pinggustar.setClickable(false);
                                }else {
                                    pinggustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    pinggustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    pinggustar.setClickable(true);
                                }
                            }else if (canEvaluation == 1 && paused ==false && ended ==false) {
                                pinggmiaoshu.setText("感谢您的评价，可以修改一次您还评价");
                                if (ended == true || paused == true) {
                                    pinggustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    pinggustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    pinggustar.setClickable(false);
                                }else {
                                    pinggustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    pinggustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    pinggustar.setClickable(true);
                                }
                            }else if (canEvaluation >1){
                                pinggmiaoshu.setText("感谢您的评价，您已无修改机会");
                                pinggustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                pinggustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                pinggustar.setClickable(false);
                            }else if (canEvaluation == -1){
                                pinggmiaoshu.setText("感谢您的评价，我们会努力给您带来优质的服务");
                                if (ended == true || paused == true) {
                                    pinggustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    pinggustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    pinggustar.setClickable(false);
                                }else {
                                    pinggustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    pinggustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    pinggustar.setClickable(true);
                                }
                            }
                        }
                        if (evaluationNum != null) {
                            float a = evaluationNum;
                            pinggustar.setStar(a);
                        }
                        // pingguid keeps the admin id so the section builder below can detect -1;
                        // it is 0 when the admin person is missing.
                        if (json.getData().getFlow2().getAdminPerson()!=null){
                            depart2=json.getData().getFlow2().getAdminPerson().getDepart();
                            pingguid=json.getData().getFlow2().getAdminPerson().getId();
                            userName2=json.getData().getFlow2().getAdminPerson().getUserName();
                            tel2=json.getData().getFlow2().getAdminPerson().getTel();
                        }else {
                            pingguid=0;
                            depart2=" ";
                            userName2=" ";
                            tel2="";
                        }
                        if (json.getData().getFlow2().getDoPerson()!=null){
                            depart3=json.getData().getFlow2().getDoPerson().getDepart();
                            userName3=json.getData().getFlow2().getDoPerson().getUserName();
                            tel3=json.getData().getFlow2().getDoPerson().getTel();
                        }else {
                            depart3=" ";
                            userName3=" ";
                            tel3="";
                        }
                        // A missing task, or a null name or extra, each falls back to a single
                        // space.
                        if (json.getData().getFlow2().getTask()!=null){
                            if (json.getData().getFlow2().getTask().getName()!=null){
                                name=json.getData().getFlow2().getTask().getName();
                            }else {
                                name=" ";
                            }
                            if (json.getData().getFlow2().getTask().getExtra()!=null){
                                extra=json.getData().getFlow2().getTask().getExtra();
                            }else {
                                extra=" ";
                            }
                        }else {
                            name=" ";
                            extra=" ";
                        }
                    }else {
                        // Missing Flow2: placeholders, and pingguid 0, so the ping section shows
                        // ordinary rows with blank text rather than the "无此环节" rows.
                        depart2=" ";
                        userName2=" ";
                        tel2="";
                        depart3=" ";
                        userName3=" ";
                        tel3="";
                        name=" ";
                        extra=" ";
                        pingguid=0;
                    }
                    // Flow3 uses the same table, except its value-1 branch tests only paused.
                    // Example: ended true, paused false, canEvaluation 1 takes that branch, sets
                    // its text, and the inner check then locks the stars.
                    if (json.getData().getFlow3()!=null){
                        Integer canEvaluation = json.getData().getFlow3().getCanEvaluation();
                        Integer evaluationNum = json.getData().getFlow3().getEvaluation_num();
                        if (canEvaluation != null) {
                            if (canEvaluation == 0) {
                                wangqianmiaoshu.setText("您尚未作出评价");
                                if (ended == true || paused == true) {
                                    wangqianstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    wangqianstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    wangqianstar.setClickable(false);
                                }else{
                                    wangqianstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    wangqianstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    wangqianstar.setClickable(true);
                                }
                            }else if (canEvaluation == 1 && paused ==false) {
                                // Because ended is not part of this condition, the inner
                                // ended-or-paused check can take either side here.
                                wangqianmiaoshu.setText("感谢您的评价，可以修改一次您还评价");
                                if (ended == true || paused == true) {
                                    wangqianstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    wangqianstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    wangqianstar.setClickable(false);
                                }else {
                                    wangqianstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    wangqianstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    wangqianstar.setClickable(true);
                                }
                            }else if (canEvaluation >1){
                                wangqianmiaoshu.setText("感谢您的评价，您已无修改机会");
                                wangqianstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                wangqianstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                wangqianstar.setClickable(false);
                            }else if (canEvaluation == -1){
                                wangqianmiaoshu.setText("感谢您的评价，我们会努力给您带来优质的服务");
                                if (ended == true || paused == true) {
                                    wangqianstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    wangqianstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    wangqianstar.setClickable(false);
                                }else {
                                    wangqianstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    wangqianstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    wangqianstar.setClickable(true);
                                }
                            }
                        }
                        if (evaluationNum != null) {
                            float a = evaluationNum;
                            wangqianstar.setStar(a);
                        }
                        // wangqianid is 0 when the admin person is missing and -1 only when the
                        // response carries -1.
                        if (json.getData().getFlow3().getAdminPerson()!=null){
                            wangqianid=json.getData().getFlow3().getAdminPerson().getId();
                            depart4=json.getData().getFlow3().getAdminPerson().getDepart();
                            userName4=json.getData().getFlow3().getAdminPerson().getUserName();
                            tel4=json.getData().getFlow3().getAdminPerson().getTel();
                        }else {
                            depart4=" ";
                            userName4=" ";
                            tel4="";
                            wangqianid=0;
                        }
                        if (json.getData().getFlow3().getDoPerson()!=null){
                            depart5=json.getData().getFlow3().getDoPerson().getDepart();
                            userName5=json.getData().getFlow3().getDoPerson().getUserName();
                            tel5=json.getData().getFlow3().getDoPerson().getTel();
                        }else {
                            depart5=" ";
                            userName5=" ";
                            tel5="";
                        }
                        if (json.getData().getFlow3().getTask()!=null){
                            if (json.getData().getFlow3().getTask().getName()!=null){
                                name1=json.getData().getFlow3().getTask().getName();
                            }else {
                                name1=" ";
                            }
                            if (json.getData().getFlow3().getTask().getExtra()!=null){
                                extra1=json.getData().getFlow3().getTask().getExtra();
                            }else {
                                extra1=" ";
                            }
                        }else {
                            name1=" ";
                            extra1=" ";
                        }
                    }else {
                        // Missing Flow3: placeholders and wangqianid 0, so the wang section still
                        // builds ordinary rows.
                        depart4=" ";
                        userName4=" ";
                        tel4="";
                        depart5=" ";
                        userName5=" ";
                        tel5="";
                        name1=" ";
                        wangqianid=0;
                        extra1=" ";
                    }
                    // Flow4 follows the Flow2 pattern, testing both paused and ended in its
                    // value-1 branch.
                    if (json.getData().getFlow4()!=null){
                        Integer canEvaluation = json.getData().getFlow4().getCanEvaluation();
                        Integer evaluationNum = json.getData().getFlow4().getEvaluation_num();
                        if (canEvaluation != null) {
                            if (canEvaluation == 0) {
                                daikuanmiaoshu.setText("您尚未作出评价");
                                if (ended == true || paused == true) {
                                    daikuanstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    daikuanstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    daikuanstar.setClickable(false);
                                }else {
                                    daikuanstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    daikuanstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    daikuanstar.setClickable(true);
                                }
                            }else if (canEvaluation == 1 && paused ==false && ended ==false) {
                                daikuanmiaoshu.setText("感谢您的评价，可以修改一次您还评价");
                                if (ended == true || paused == true) {
                                    daikuanstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    daikuanstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    daikuanstar.setClickable(false);
                                }else {
                                    daikuanstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    daikuanstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    daikuanstar.setClickable(true);
                                }
                            }else if (canEvaluation >1){
                                daikuanmiaoshu.setText("感谢您的评价，您已无修改机会");
                                daikuanstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                daikuanstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                daikuanstar.setClickable(false);
                            }else if (canEvaluation == -1){
                                daikuanmiaoshu.setText("感谢您的评价，我们会努力给您带来优质的服务");
                                if (ended == true || paused == true) {
                                    daikuanstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    daikuanstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    daikuanstar.setClickable(false);
                                }else {
                                    daikuanstar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    daikuanstar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    daikuanstar.setClickable(true);
                                }
                            }
                        }
                        if (evaluationNum != null) {
                            float a = evaluationNum;
                            daikuanstar.setStar(a);
                        }
                        if (json.getData().getFlow4().getAdminPerson()!=null){
                            daikuanid=json.getData().getFlow4().getAdminPerson().getId();
                            depart6=json.getData().getFlow4().getAdminPerson().getDepart();
                            userName6=json.getData().getFlow4().getAdminPerson().getUserName();
                            tel6=json.getData().getFlow4().getAdminPerson().getTel();
                        }else {
                            depart6=" ";
                            userName6=" ";
                            tel6="";
                            daikuanid=0;
                        }
                        // Flow4's do-person department, depart7, later decides whether the dai
                        // rating row is hidden.
                        if (json.getData().getFlow4().getDoPerson()!=null){
                            depart7=json.getData().getFlow4().getDoPerson().getDepart();
                            userName7=json.getData().getFlow4().getDoPerson().getUserName();
                            tel7=json.getData().getFlow4().getDoPerson().getTel();
                        }else {
                            depart7=" ";
                            userName7=" ";
                            tel7="";
                        }
                        if (json.getData().getFlow4().getTask()!=null){
                            if (json.getData().getFlow4().getTask().getName()!=null){
                                name2=json.getData().getFlow4().getTask().getName();
                            }else {
                                name2=" ";
                            }
                            if (json.getData().getFlow4().getTask().getExtra()!=null){
                                extra2=json.getData().getFlow4().getTask().getExtra();
                            }else {
                                extra2=" ";
                            }
                        }else {
                            name2=" ";
                            extra2=" ";
                        }

                        // Only the extra of Flow4's second task is used, as daikuanrenwu2; any
                        // absence gives an empty string.
                        if (json.getData().getFlow4().getTask2()!=null){
                            if (json.getData().getFlow4().getTask2().getExtra()!=null){
                                daikuanrenwu2=json.getData().getFlow4().getTask2().getExtra();
                            }else {
                                daikuanrenwu2="";
                            }
                        }else {
                            daikuanrenwu2="";
                        }
                    }else {
                        // Missing Flow4 also empties daikuanrenwu2 and sets daikuanid to 0.
                        depart6=" ";
                        userName6=" ";
                        tel6="";
                        depart7=" ";
                        userName7=" ";
                        tel7="";
                        name2=" ";
                        extra2=" ";
                        daikuanid=0;
                        daikuanrenwu2="";
                    }
                    // Flow5 matches Flow3: its value-1 branch tests only paused, so an ended
                    // contract with canEvaluation 1 shows that text with locked stars.
                    if (json.getData().getFlow5()!=null){
                        Integer canEvaluation = json.getData().getFlow5().getCanEvaluation();
                        Integer evaluationNum = json.getData().getFlow5().getEvaluation_num();
                        if (canEvaluation != null) {
                            if (canEvaluation == 0) {
                                guohumiaoshu.setText("您尚未作出评价");
                                if (ended == true || paused == true) {
                                    guohustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    guohustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    guohustar.setClickable(false);
                                }else {
                                    guohustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    guohustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    guohustar.setClickable(true);
                                }
                            }else if (canEvaluation == 1 && paused ==false) {
                                // Same situation as Flow3: with ended true this branch is still
                                // taken and the inner check locks the stars.
                                guohumiaoshu.setText("感谢您的评价，可以修改一次您还评价");
                                if (ended == true || paused == true) {
                                    guohustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    guohustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    guohustar.setClickable(false);
                                }else {
                                    guohustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    guohustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    guohustar.setClickable(true);
                                }
                            }else if (canEvaluation >1){
                                guohumiaoshu.setText("感谢您的评价，您已无修改机会");
                                guohustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                guohustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                guohustar.setClickable(false);
                            }else if (canEvaluation == -1){
                                guohumiaoshu.setText("感谢您的评价，我们会努力给您带来优质的服务");
                                if (ended == true || paused == true) {
                                    guohustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.qianhui));
                                    guohustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.qiancheng));
                                    guohustar.setClickable(false);
                                }else {
                                    guohustar.setStarEmptyDrawable(getResources().getDrawable(R.mipmap.huixing));
                                    guohustar.setStarFillDrawable(getResources().getDrawable(R.mipmap.chengxing));
                                    guohustar.setClickable(true);
                                }
                            }
                        }
                        if (evaluationNum != null) {
                            float a = evaluationNum;
                            guohustar.setStar(a);
                        }
                        if (json.getData().getFlow5().getAdminPerson()!=null){
                            guohuid=json.getData().getFlow5().getAdminPerson().getId();
                            depart8=json.getData().getFlow5().getAdminPerson().getDepart();
                            userName8=json.getData().getFlow5().getAdminPerson().getUserName();
                            tel8=json.getData().getFlow5().getAdminPerson().getTel();
                        }else {
                            depart8=" ";
                            userName8=" ";
                            tel8="";
                            guohuid=0;
                        }
                        // depart9, Flow5's do-person department, decides the guo rating row below.
                        if (json.getData().getFlow5().getDoPerson()!=null){
                            depart9=json.getData().getFlow5().getDoPerson().getDepart();
                            userName9=json.getData().getFlow5().getDoPerson().getUserName();
                            tel9=json.getData().getFlow5().getDoPerson().getTel();
                        }else {
                            depart9=" ";
                            userName9=" ";
                            tel9="";
                        }
                        if (json.getData().getFlow5().getTask()!=null){
                            if (json.getData().getFlow5().getTask().getName()!=null){
                                name3=json.getData().getFlow5().getTask().getName();
                            }else {
                                name3=" ";
                            }
                            if (json.getData().getFlow5().getTask().getExtra()!=null){
                                extra3=json.getData().getFlow5().getTask().getExtra();
                            }else {
                                extra3=" ";
                            }
                        }else {
                            name3=" ";
                            extra3=" ";
                        }
                        // When the second task is present, its extra becomes zuihou, or an empty
                        // string if the extra is null.
                        if (json.getData().getFlow5().getTask2()!=null){
                            if (json.getData().getFlow5().getTask2().getExtra()!=null){
                                zuihou=json.getData().getFlow5().getTask2().getExtra();
                            }else {
                                zuihou="";
                            }
                        }
                    }else {
                        depart8=" ";
                        userName8=" ";
                        tel8="";
                        depart9=" ";
                        userName9=" ";
                        tel9="";
                        name3=" ";
                        extra3=" ";
                        guohuid=0;
                        zuihou="";
                    }
                    // Section rows are built only after all five flows are read: que gets two
                    // jinduaddview1 rows labelled "管责人" and "办责人" from the Flow1 person strings.
                    que.addView(new jinduaddview1(getActivity(),"管责人",depart,userName,tel));
                    que.addView(new jinduaddview1(getActivity(),"办责人",depart1,userName1,tel1));
                    // The check row receives accepted, appointed, ended and paused as they stand
                    // after Flow1, all false when Flow1 was missing.
                    que.addView(new jinduaddviewcheck(getActivity(),accepted,appointed,ended,paused));
                    // pingguid -1 fills ping with "无此环节" rows and hides its rating row; any other
                    // value, 0 included, shows Flow2's persons and task.
                    if (pingguid==-1){
                        ping.addView(new jinduaddviewp1(getActivity(),"管责人","无此环节","",""));
                        ping.addView(new jinduaddviewp1(getActivity(),"办责人","无此环节","",""));
                        ping.addView(new jinduaddviewp3(getActivity(),"无此环节","","",""));
                        pinggu_star_rl.setVisibility(View.GONE);
                    }else {
                        ping.addView(new jinduaddviewp1(getActivity(), "管责人", depart2, userName2, tel2));
                        ping.addView(new jinduaddviewp1(getActivity(), "办责人", depart3, userName3, tel3));
                        // When the do-person department equals "一自办", "卖自办" or "买自办", the rating
                        // row is hidden; the null check covers a department left null in the
                        // response.
                        if (depart3!=null&&(depart3.equals("一自办")||(depart3.equals("卖自办"))||(depart3.equals("买自办")))){
                            pinggu_star_rl.setVisibility(View.GONE);
                        }else {
                            pinggu_star_rl.setVisibility(View.VISIBLE);
                        }
                        ping.addView(new jinduaddviewp3(getActivity(),name, extra,"",""));
                    }
                    // Same rule for wang, using wangqianid and Flow3's do-person department
                    // depart5.
                    if (wangqianid==-1){
                        wang.addView(new jinduaddviewp1(getActivity(),"管责人","无此环节","",""));
                        wang.addView(new jinduaddviewp1(getActivity(),"办责人","无此环节","",""));
                        wang.addView(new jinduaddviewp3(getActivity(),"无此环节","","",""));
                        wangqian_star_rl.setVisibility(View.GONE);
                    }else {
                        wang.addView(new jinduaddviewp1(getActivity(), "管责人", depart4, userName4, tel4));
                        wang.addView(new jinduaddviewp1(getActivity(), "办责人", depart5, userName5, tel5));
                        if (depart5!=null&&(depart5.equals("一自办")||depart5.equals("卖自办")||depart5.equals("买自办"))){
                            wangqian_star_rl.setVisibility(View.GONE);
                        }else {
                            wangqian_star_rl.setVisibility(View.VISIBLE);
                        }
                        wang.addView(new jinduaddviewp3(getActivity(),name1, extra1,"",""));
                    }
                    // The dai section is decided by the activity's static payType first: "全款"
                    // shows "无此环节" rows, any other non-empty value shows Flow4's data, and
                    // daikuanid is consulted only when payType is null or empty. Example: payType
                    // "全款" with daikuanid 7 still shows the "无此环节" rows.
                    if (hetongxiangqingmain.payType != null && hetongxiangqingmain.payType.length()>0) {
                        if (hetongxiangqingmain.payType.equals("全款")) {
                            dai.addView(new jinduaddviewp1(getActivity(), "管责人", "无此环节", "", ""));
                            dai.addView(new jinduaddviewp1(getActivity(), "办责人", "无此环节", "", ""));
                            dai.addView(new jinduaddviewp3(getActivity(), "无此环节", "", "", ""));
                            daikuan_star_rl.setVisibility(View.GONE);
                        } else {
                            dai.addView(new jinduaddviewp1(getActivity(), "管责人", depart6, userName6, tel6));
                            dai.addView(new jinduaddviewp1(getActivity(), "办责人", depart7, userName7, tel7));
                            if (depart7!=null&&(depart7.equals("一自办")||depart7.equals("卖自办")||depart7.equals("买自办"))){
                                daikuan_star_rl.setVisibility(View.GONE);
                            }else {
                                daikuan_star_rl.setVisibility(View.VISIBLE);
                            }
                            // daikuanrenwu2 is the fourth argument of the task row, whereas the
                            // guo section passes zuihou as the third.
                            dai.addView(new jinduaddviewp3(getActivity(), name2, extra2, "", daikuanrenwu2));
                        }
                    }else if (daikuanid==-1){
                        // Reached only with a null or empty payType: daikuanid -1 replaces the
                        // section as for the other stages.
                        dai.addView(new jinduaddviewp1(getActivity(),"管责人","无此环节","",""));
                        dai.addView(new jinduaddviewp1(getActivity(),"办责人","无此环节","",""));
                        dai.addView(new jinduaddviewp3(getActivity(),"无此环节","","",""));
                        daikuan_star_rl.setVisibility(View.GONE);
                    }else {
                        dai.addView(new jinduaddviewp1(getActivity(),"管责人",depart6,userName6,tel6));
                        dai.addView(new jinduaddviewp1(getActivity(),"办责人",depart7,userName7,tel7));
                        if (depart7!=null&&(depart7.equals("一自办")||depart7.equals("卖自办")||depart7.equals("买自办"))){
                            daikuan_star_rl.setVisibility(View.GONE);
                        }else {
                            daikuan_star_rl.setVisibility(View.VISIBLE);
                        }
                        dai.addView(new jinduaddviewp3(getActivity(),name2,extra2,"",daikuanrenwu2));
                    }
                    // guohuid -1 gives the same "无此环节" rows plus a jinduaddviewp4 row with an
                    // empty string, and hides the rating row.
                    if (guohuid==-1){
                        guo.addView(new jinduaddviewp1(getActivity(),"管责人","无此环节","",""));
                        guo.addView(new jinduaddviewp1(getActivity(),"办责人","无此环节","",""));
                        guo.addView(new jinduaddviewp3(getActivity(),"无此环节","","",""));
                        guo.addView(new jinduaddviewp4(getActivity(),""));
                        guohu_star_rl.setVisibility(View.GONE);
                    }else {
                        guo.addView(new jinduaddviewp1(getActivity(), "管责人", depart8, userName8, tel8));
                        guo.addView(new jinduaddviewp1(getActivity(), "办责人", depart9, userName9, tel9));
                        if (depart9!=null&&(depart9.equals("一自办")||depart9.equals("卖自办")||depart9.equals("买自办"))){
                            guohu_star_rl.setVisibility(View.GONE);
                        }else {
                            guohu_star_rl.setVisibility(View.VISIBLE);
                        }
                        // zuihou goes in the third argument; the rating row above follows the same
                        // three-department rule using depart9.
                        guo.addView(new jinduaddviewp3(getActivity(), name3, extra3, zuihou,""));
                    }
                } else {
                    // The toast is posted through runOnUiThread after an attach check;
                    // getActivity() is called again when the runnable runs.
                    if (getActivity()!=null) {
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
            public void onFailed(int i, Response<String> response) {
                // A transport failure shows the same "网络繁忙" toast while attached; the views keep
                // whatever an earlier response set.
                if (getActivity()!=null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFinish(int i) {
                // Runs after success or failure and closes the dialog from onStart when one was
                // created.
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Fetches a stage's explanation text and shows it in a dialog. Each call creates its own
     * RequestQueue and stops it in onFinish, so nothing is shared with the getjindu queue;
     * progress is the stage label sent by the help icon.
     */
    public void getstar(String token,String progress){
        Request<String> star= NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/about/evaluation");//请求对象
        star.add("token",token);
        star.add("progress",progress);
        final RequestQueue starQueue= NoHttp.newRequestQueue();
        starQueue.add(1, star, new OnResponseListener<String>() {
            // The loading dialog belongs to this listener instance, so overlapping getstar calls
            // each close their own.
            private ProgressDialog starDialog;
            @Override
            public void onStart(int i) {
                // getActivity() is used without an attach check, so the fragment must be attached
                // when the request starts.
                starDialog = new ProgressDialog(getActivity());
                starDialog.setTitle("请稍候");
                starDialog.setMessage("正在加载");
                starDialog.setCanceledOnTouchOutside(false);
                starDialog.show();
            }

            @Override
            public void onSucceed(int i, Response<String> response) {
                String json = response.get();
                // The HTTP code is not checked here; the parsed result field alone decides the
                // outcome.
                final Shiyongshuom  result= gson.fromJson (json, Shiyongshuom .class);
                // A result of 1 sends the content string to showDialog; any other value shows the
                // response's msg as a toast if the fragment is still attached.
                if (result.getResult() == 1) {
                    String content = result.getData().getContent();
                    showDialog(content);
                }else if (getActivity()!=null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailed(int i, Response<String> response) {
                // Transport failure shows "网络繁忙" and no dialog.
                if (getActivity()!=null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int i) {
                // Closes this call's loading dialog after success or failure.
                if (starDialog!=null) {
                    starDialog.dismiss();
                }
                // Ends the per-call queue after its single request has finished, whatever the
                // outcome.
                starQueue.stop();
            }
        });
    }
    /**
     * Shows message in a dialog whose whole content is the item_star layout; needs an attached
     * fragment for the builder and inflater.
     */
    private void showDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.item_star, null);
        TextView content= (TextView) view.findViewById(R.id.content);
        content.setText(message);
        Dialog dialog = builder.create();
        dialog.show();
        // The content view is set on the window after show(), so it replaces the layout the
        // AlertDialog installs when first shown; set before show() it would be overwritten.
        dialog.getWindow().setContentView(view);
    }
    /**
     * 点击态度图标时弹出的popWin
     */
    private void initPop2() {

        // Popup content is the pingjiapopol layout inflated without a parent.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pingjiapopol,
                null);

        // Width is four fifths of the screen width from onCreateView, e.g. 1080 px gives 864 px;
        // height wraps content, and the last argument makes the popup focusable.
        pop2 = new PopupWindow(view, screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Focus lets the popup receive the back key, which dismisses it and so triggers
        // makeWindowLight.
        pop2.setFocusable(true);

        // Outside touches dismiss the popup; the background drawable set next is what lets
        // PopupWindow react to those touches on older platform versions.
        pop2.setOutsideTouchable(true);

        // An empty ColorDrawable is transparent, so the popup's own layout defines what is seen.
        pop2.setBackgroundDrawable(new ColorDrawable());

        // Every dismissal, by outside touch or back key, calls makeWindowLight so the dimming from
        // the taidu tap is undone.
        pop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                makeWindowLight();
            }
        });
    }
    /*
        设置屏幕透明度
     */
    public void makeWindowDark() {
        // Sets the activity window's alpha to 0.5 so the screen behind pop2 looks dimmed; needs an
        // attached fragment.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
    }

    /*
        设置屏幕透明度
     */
    public void makeWindowLight() {
        // Restores alpha 1 on the activity window; called from pop2's dismiss listener, which runs
        // while the activity is still present.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
    }
    /**
     * Getters for the star counts last chosen through each bar's listener; each returns 0 until
     * its listener has fired.
     */
    public int getquezhixingnum(){
        return quezhixing_num;
    }
    public int getpingguxingnum(){
        return pingguxing_num;
    }
    public int getwangqianxingnum(){
        return wangqianxing_num;
    }
    public int getdaikuanxingnum(){
        return daikuanxing_num;
    }
    public int getguohuxingnum(){
        return guohuxing_num;
    }
}
