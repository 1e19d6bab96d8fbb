/*
 * Shows one task's details for editing and posts the edited task back to the server. On create it
 * reads the task id, user id and deleted flag from the launching intent, then requests the task
 * detail. The detail response fills the form, turns rows on or off from the server's permission
 * flags and, when modify permission is 1, loads the parameter lists that feed the category and
 * state pickers. Each picker is an inner builder class that fills LoopView columns and writes the
 * chosen row into an index field on the activity, which the dialog's confirm button reads. Chosen
 * ids are kept as text in hidden TextViews, and the save button reads them back into a
 * RenWubianji, adds the picked files and posts it with NoHttp.
 */
package contract.duocai.com.custom_serve.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.newadap.fujianadapter;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.newwidget.NewLoopView;
import contract.duocai.com.custom_serve.pojo.GetZhiXingRen;
import contract.duocai.com.custom_serve.pojo.QuanXians;
import contract.duocai.com.custom_serve.pojo.RenWu;
import contract.duocai.com.custom_serve.pojo.RenWuXiangQing;
import contract.duocai.com.custom_serve.pojo.RenWubianji;
import contract.duocai.com.custom_serve.pojo.Renwuyuefen;
import contract.duocai.com.custom_serve.pojo.Yikeaddok;
import contract.duocai.com.custom_serve.util.DateUtils;
import contract.duocai.com.custom_serve.widget.LoopListener;
import contract.duocai.com.custom_serve.widget.LoopView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers itself with Myappalition in onCreate and unregisters in onDestroy. Every request in
 * this screen goes through the one queue field, so stopping that queue in onDestroy ends all of
 * them together.
 */
public class renwubianji extends BaseActivity {
    TextView bianji;
    Gson gson = new Gson();
    RelativeLayout renwuleibie, renwuzhuangtai, renwuqueren;
    RelativeLayout zhixingren, danianyues, darili;
    TextView leibier, nianyuer;
    RelativeLayout xuhao;
    /**
     * One NoHttp queue is shared by the detail, parameter, picker and save requests, and each
     * request is tagged with its own what code when it is added.
     */
    RequestQueue queue = NoHttp.newRequestQueue();
    /**
     * The state, type and week lists start empty and are replaced wholesale by getparam's
     * response, so the state and category pickers only have rows after that request has succeeded.
     */
    List<RenWu.DataBean.StateBean> state = new ArrayList<>();
    List<RenWu.DataBean.TypeBean> type = new ArrayList<>();
    List<RenWu.DataBean.WeekBean> week = new ArrayList<>();
    TextView queren1r, queren2r, zhixingrenr, gainianr, lingganr, jilurs;
    TextView queren1, queren2, renwuzhuangtaiid, nianyue, zhixingrens, xuhaos;
    TextView leibie1, leibie1id;
    ListView fujianlist;
    fujianadapter fuadapter;
    ImageView jiazhaopian;
    /**
     * Holds only the local paths picked in this session, which are the candidates for upload at
     * save time; attachments that came from the server are never added here.
     */
    List<String> shangchuanlist = new ArrayList<>();
    /**
     * Kept index-aligned with fujianstring: a server attachment contributes its file id and each
     * newly picked path contributes 0, so both lists always grow by the same count.
     */
    List<Integer> fujianids = new ArrayList<>();
    /**
     * Display names or paths of every attachment shown in the list, both loaded and newly picked;
     * the adapter is built on this same list object.
     */
    List<String> fujianstring = new ArrayList<>();
    RelativeLayout baoxuhao, baozhixingren, baonianyue, baorenwuzhuangtai, baowanchengzhuangtai, baorenwuleibie, baohuibao;
    TextView queren1id, nianyueids, zhixingrenid;
    TextView beizhur, gainiant, linggait, zhixingt, gainiansss, beizhut;
    EditText renwugainian, renwubeizhu, lingganjilu, zhixingbeizhu;
    /**
     * Static, so the attachment list from the latest detail response stays reachable through the
     * class after this screen ends, and a later detail load replaces it.
     */
    public static List<RenWuXiangQing.DataBean.FilesBean> files;
    /**
     * A single field shared by every request that shows a progress dialog; each onStart stores a
     * new dialog here and each onFinish dismisses whatever the field holds at that moment.
     */
    ProgressDialog dialog;
    /**
     * Both ids come from intent extras and fall back to 0 when the extra is missing; they are
     * passed unchanged to the detail request.
     */
    int id;
    int userId;
    String today;
    /**
     * Parsed from the deletedType string extra; 1 hides the save button in onCreate and any other
     * value, or no extra at all, keeps it visible.
     */
    int deleted = 0;
    RelativeLayout huibao_rl;
    /**
     * huibaoid1 and huibaoid2 hold the two report ids as text and huibaoname holds their joined
     * names; the save check reads the id texts back and rejects empty text or the literal text
     * null.
     */
    TextView huibaoid1,huibaoid2,huibaoname;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newrenwubianji);
        Myappalition.getInstance().addActivity(this);
        // Resets the path lists before the adapter exists so a fresh screen starts without
        // attachments carried over in these lists.
        fujianstring.clear();
        shangchuanlist.clear();
        jiazhaopian = (ImageView) findViewById(R.id.jiazhaopian);
        fujianlist = (ListView) findViewById(R.id.fujianlist);
        huibao_rl=(RelativeLayout)findViewById(R.id.huibao_rl);
        huibaoid1=(TextView)findViewById(R.id.huibaoid);
        huibaoid2=(TextView)findViewById(R.id.huibaoid2);
        huibaoname=(TextView)findViewById(R.id.huibaoname);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        today = formatter.format(curDate);
        Intent it = getIntent();
        // A task id of 0 means the launching screen sent no id extra; the request is still made
        // with that value.
        id = it.getIntExtra("id", 0);
        userId = it.getIntExtra("userId", 0);
        String deleted_type = it.getStringExtra("deletedType");
        if (deleted_type != null) {
            // parseInt throws on a non-numeric extra, so callers must send the deleted type as a
            // decimal string such as "1".
            deleted = Integer.parseInt(deleted_type);
        }
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("任务详情");
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        bianji = (TextView) findViewById(R.id.bianji);
        bianji.setText("保存");
        // This visibility is only provisional: the detail response sets it again from modifyAuth,
        // so for an editable task the button can reappear even when deleted is 1.
        if (deleted == 1) {
            bianji.setVisibility(View.GONE);
        } else {
            bianji.setVisibility(View.VISIBLE);
        }
        // Tapping save runs the whole validate, build and upload sequence in panduans; its boolean
        // result is not used here.
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panduans();
            }
        });
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        renwuleibie = (RelativeLayout) findViewById(R.id.renwuleibie);
        renwuqueren = (RelativeLayout) findViewById(R.id.renwuqueren);
        leibier = (TextView) findViewById(R.id.leibier);
        renwuzhuangtai = (RelativeLayout) findViewById(R.id.renwuzhuangtai);
        renwuzhuangtaiid = (TextView) findViewById(R.id.renwuzhuangtaiid);
        zhixingrenr = (TextView) findViewById(R.id.zhixingrenr);
        queren1 = (TextView) findViewById(R.id.queren1);
        queren2 = (TextView) findViewById(R.id.queren2);
        queren1r = (TextView) findViewById(R.id.queren1r);
        queren2r = (TextView) findViewById(R.id.queren2r);
        queren1id = (TextView) findViewById(R.id.queren1id);
        nianyuer = (TextView) findViewById(R.id.nianyuer);
        baozhixingren = (RelativeLayout) findViewById(R.id.baozhixingren);
        baonianyue = (RelativeLayout) findViewById(R.id.baonianyue);
        baorenwuzhuangtai = (RelativeLayout) findViewById(R.id.baorenwuzhuangtai);
        baowanchengzhuangtai = (RelativeLayout) findViewById(R.id.baowanchengzhuangtai);
        baorenwuleibie = (RelativeLayout) findViewById(R.id.baorenwuleibie);
        baohuibao = (RelativeLayout) findViewById(R.id.baohuibao);
        gainianr = (TextView) findViewById(R.id.gainianr);
        beizhur = (TextView) findViewById(R.id.beizhur);
        lingganr = (TextView) findViewById(R.id.lingganr);
        baoxuhao = (RelativeLayout) findViewById(R.id.baoxuhao);
        jilurs = (TextView) findViewById(R.id.jilurs);

        zhixingrens = (TextView) findViewById(R.id.zhixingrens);
        nianyue = (TextView) findViewById(R.id.nianyue);
        zhixingren = (RelativeLayout) findViewById(R.id.zhixingren);
        nianyueids = (TextView) findViewById(R.id.nianyueids);
        danianyues = (RelativeLayout) findViewById(R.id.danianyues);
        darili = (RelativeLayout) findViewById(R.id.darili);
        leibie1 = (TextView) findViewById(R.id.leibie1);
        leibie1id = (TextView) findViewById(R.id.leibie1id);
        renwugainian = (EditText) findViewById(R.id.renwugainian);
        xuhao = (RelativeLayout) findViewById(R.id.xuhao);
        renwubeizhu = (EditText) findViewById(R.id.renwubeizhu);
        gainiansss = (TextView) findViewById(R.id.gainianss);
        lingganjilu = (EditText) findViewById(R.id.lingganjilu);
        xuhaos = (TextView) findViewById(R.id.xuhaos);
        gainiant = (TextView) findViewById(R.id.gainiant);
        zhixingrenid = (TextView) findViewById(R.id.zhixingrenid);
        beizhut = (TextView) findViewById(R.id.beizhut);
        linggait = (TextView) findViewById(R.id.linggant);
        zhixingbeizhu = (EditText) findViewById(R.id.zhixingbeizhu);
        zhixingt = (TextView) findViewById(R.id.zhixingt);
        // Opens the two-column report picker, which first downloads the report options and shows
        // the dialog only when the server's result is 1.
        huibao_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHuiBao();
            }
        });
        xuhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the thirty sequence values as two-digit text, so i = 5 gives "05" and i =
                // 12 gives "12"; the stored num is therefore always one of these strings once
                // picked.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 1; i <= 30; i++) {
                    if (i < 10) {
                        list.add("0" + i);
                    } else {
                        list.add(i + "");
                    }
                }
                // invoke must run before getRootview, because the root layout and the wheel are
                // only created inside invoke; it also resets xuhaoIndex to 0.
                final InitRootViewx initRootView = new InitRootViewx(list).invoke();
                final LinearLayout rootview = initRootView.getRootview();
                new AlertDialog.Builder(renwubianji.this).
                        setTitle("请选择").
                        setIcon(android.R.drawable.ic_dialog_info).
                        setView(rootview).
                        setCancelable(false).
                        setNegativeButton("取消", null).
                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final ArrayList<String> list2 = initRootView.getList();
                                // Reads the shared xuhaoIndex last written by the wheel listener;
                                // with the wheel untouched it is 0, which selects "01".
                                xuhaos.setText(list2.get(xuhaoIndex));
                                dialog.dismiss();
                            }
                        }).
                        show();
            }
        });
        danianyues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month choices are fetched fresh on every tap, so the picker always reflects the
                // server's current month list.
                getshijians(pager_main.token);
            }
        });
        zhixingren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal "getSelect2" is sent as the selectName parameter of the executor
                // request.
                getzhixingren(pager_main.token, "getSelect2");
            }
        });
        jiazhaopian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This request code must equal the 1000 checked in onActivityResult; the picked
                // paths are only handled when both match.
                int REQUESTCODE_FROM_ACTIVITY = 1000;
                // The picker opens at the shared storage root with a size of 500 * 1024 = 512000
                // bytes and withIsGreater(false), and returns its result under the extra "paths".
                new LFilePicker()
                        .withActivity(renwubianji.this)
                        .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                        .withStartPath("/storage/emulated/0/")
                        .withIsGreater(false)
                        .withNotFoundBooks("请选择要导入的文件")
                        .withFileSize(500 * 1024)
                        .start();
            }
        });
        // Runs after every view is looked up, because the detail response writes into and attaches
        // listeners to those views.
        getshuju(pager_main.token, id, userId);
    }

    private DatePicker findDatePicker(ViewGroup group) {
        DatePicker datePicker = null;
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    datePicker = (DatePicker) child;
                    break;
                } else if (child instanceof ViewGroup) {
                    datePicker = findDatePicker((ViewGroup) child);
                    if (datePicker != null) {
                        break;
                    }
                }
            }
        }
        return datePicker;
    }
    public void getHuiBao() {
        // No token or other parameter is added; this is the same parameter request getparam uses,
        // read here only for its two report lists.
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/inside/user/getTaskParam");
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Each call replaces the shared dialog field with a new dialog that cannot be
                // closed by touching outside it; onFinish dismisses it.
                dialog = new ProgressDialog(renwubianji.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // Only a result of 1 opens the dialog; any other result is dropped without a
                    // message, while a non-200 status shows a toast.
                    RenWu json = gson.fromJson(s, RenWu.class);
                    if (json.getResult() == 1) {
                        final List<RenWu.DataBean.Report1Bean> wk = json.getData().getReport1();
                        final List<RenWu.DataBean.Report2Bean> st = json.getData().getReport2();
                        // Report1 values fill the left column and Report2 values the right one;
                        // both lists are read without a null check, so the response must contain
                        // them.
                        final HuiBaoInitRootViewzz initRootView = new HuiBaoInitRootViewzz(wk, st).invoke();
                        final LinearLayout rootview = initRootView.getRootview();
                        new AlertDialog.Builder(renwubianji.this).
                                setTitle("请选择汇报日期:").
                                setIcon(android.R.drawable.ic_dialog_info).
                                setView(rootview).
                                setCancelable(false).
                                setNegativeButton("取消", null).
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        final ArrayList<String> list2id = initRootView.getList2id();
                                        final ArrayList<String> list3id = initRootView.getList3id();
                                        final ArrayList<String> list2Name = initRootView.getList2();
                                        final ArrayList<String> list3Name = initRootView.getList3();
                                        // Each column's id and name are read at its own stored
                                        // index, so the two columns are chosen independently of
                                        // each other.
                                        String hbid1 = null;
                                        String hbid2 = null;
                                        String huibaoName1="";
                                        String huibaoName2="";
                                        if (list2id.get(huibao1Index) != null) {
                                            hbid1 = list2id.get(huibao1Index);
                                            huibaoid1.setText(hbid1);
                                        }
                                        if (list2Name.get(huibao1Index) != null) {
                                            huibaoName1 = list2Name.get(huibao1Index);
                                        }
                                        if (list3id.get(huibao2Index) != null) {
                                            hbid2 = list3id.get(huibao2Index);
                                            huibaoid2.setText(hbid2);
                                        }
                                        if (list3Name.get(huibao2Index) != null) {
                                            huibaoName2 = list3Name.get(huibao2Index);
                                        }
                                        // The shown text is always the two names joined by a
                                        // hyphen, for example left "A" and right "B" give "A-B";
                                        // the ids go to the two hidden id views.
                                        String huibaoNames=huibaoName1+"-"+huibaoName2;
                                        huibaoname.setText(huibaoNames);
                                        dialog.dismiss();
                                    }
                                }).
                                show();
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwubianji.this, "获取任务状态网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
            }
            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Builds the month list by combining date prefixes from DateUtils.getNearDate with the
     * server's month entries and shows it in a one-column picker with the current year and month
     * preselected.
     */
    public void getshijians(String token) {
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/outside/user/getTaskMonth");
        stringReq.add("token", token);
        queue.add(22, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // A cross product ordered by prefix first: prefixes P and Q with entries m1
                    // and m2 give P-m1, P-m2, Q-m1, Q-m2, and P-m1 and Q-m1 share the same id, so
                    // the year is only carried by the name text.
                    List<Renwuyuefen.ListBean> stringList = new ArrayList<Renwuyuefen.ListBean>();
                    Renwuyuefen json = gson.fromJson(s, Renwuyuefen.class);
                    List<String> nearDate = DateUtils.getNearDate();
                    List<Renwuyuefen.ListBean> list = json.getList();
                    for (int dateIndex = 0; dateIndex < nearDate.size(); dateIndex++) {
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                Renwuyuefen.ListBean listBean = new Renwuyuefen.ListBean();
                                listBean.setName(nearDate.get(dateIndex) + "-" + list.get(i).getName());
                                listBean.setId(list.get(i).getId());
                                stringList.add(listBean);
                            }

                        }
                    }
                    // An empty or missing server list leaves stringList empty, and then no dialog
                    // is shown and no message is given.
                    if (stringList.size() > 0) {
                        final InitRootVieww rootVieww = new InitRootVieww(stringList).invoke();
                        final LinearLayout rootview = rootVieww.getRootview();
                        new AlertDialog.Builder(renwubianji.this).
                                setTitle("请选择").
                                setIcon(android.R.drawable.ic_dialog_info).
                                setView(rootview).
                                setCancelable(false).
                                setNegativeButton("取消", null).
                                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        final ArrayList<String> list1 = rootVieww.getList1();
                                        final ArrayList<Integer> list11 = rootVieww.getList11();
                                        // Writes the combined prefix-and-month text to nianyue and
                                        // the server month id to nianyueids; panduans later takes
                                        // the year from the first four characters of that text.
                                        nianyue.setText(list1.get(nianyueIndex));
                                        nianyueids.setText("" + String.valueOf(list11.get(nianyueIndex)));
                                        dialog.dismiss();
                                    }
                                }).
                                show();
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwubianji.this, "获取任务时间网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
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
    /**
     * Loads one task and sets up the whole form from it: field values, attachments, operation
     * records, and which rows and fields accept input according to modifyAuth, taskSureAuth and
     * the confirm state.
     */
    public void getshuju(String token, Integer id, Integer userId) {
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/outside/user/getTaskDetail");
        stringReq.add("token", token);
        stringReq.add("userId", userId);
        stringReq.add("id", id);
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The progress dialog is created here and dismissed in onFinish, so it covers the
                // response handling on both success and failure.
                dialog = new ProgressDialog(renwubianji.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            @SuppressLint("NewApi")
            @Override
            public void onSucceed(int what, final Response<String> response) {
                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    final RenWuXiangQing json = gson.fromJson(s, RenWuXiangQing.class);
                    // Any result other than 1 shows the server's msg text and leaves the form
                    // blank.
                    if (json.getResult() == 1) {
                        String deptName = json.getData().getDeptName();
                        String num = json.getData().getNum();
                        String userName = json.getData().getUserName();
                        json.getData().getTaskTimeCycle();
                        json.getData().getDeptId();
                        json.getData().getId();
                        json.getData().getTaskTime();
                        String taskDescription = json.getData().getTaskDescription();
                        String taskConcept = json.getData().getTaskConcept();
                        int modifyAuth = json.getData().getModifyAuth();
                        int taskConfirm = json.getData().getTaskConfirm();
                        String taskTypeDescription = json.getData().getTaskTypeDescription();
                        json.getData().getTaskConfirmName();
                        String taskRecord = json.getData().getTaskRecord();
                        int taskSureAuth = json.getData().getTaskSureAuth();
                        int taskStateAuth = json.getData().getTaskStateAuth();
                        int taskState = json.getData().getTaskState();
                        String taskStateName = json.getData().getTaskStateName();
                        json.getData().getTaskTimeCycleId();
                        int taskType = json.getData().getTaskType();
                        String taskTypeName = json.getData().getTaskTypeName();
                        int taskTimeMonthId = json.getData().getTaskTimeMonthId();
                        String taskTimeYear = json.getData().getTaskTimeYear();
                        String taskTimeMonth = json.getData().getTaskTimeMonth();
                        String execute_record = json.getData().getExecute_record();
                        RenWuXiangQing.DataBean.TaskConceptOperationRecordnBean taskConceptOperationRecordn = json.getData().getTaskConceptOperationRecordn();
                        RenWuXiangQing.DataBean.TaskConfirmOperationRecordnBean taskConfirmOperationRecordn = json.getData().getTaskConfirmOperationRecordn();
                        RenWuXiangQing.DataBean.TaskStateOperationRecordnBean taskStateOperationRecordn = json.getData().getTaskStateOperationRecordn();
                        RenWuXiangQing.DataBean.Execute_recordOperationRecordn execute_recordOperationRecordn = json.getData().getExecute_recordOperationRecordn();
                        RenWuXiangQing.DataBean.TaskTimeOperationRecordnBean taskTimeOperationRecordn =
                                json.getData().getTaskTimeOperationRecordn();
                        RenWuXiangQing.DataBean.TaskTypeOperationRecordnBean taskTypeOperationRecordn =
                                json.getData().getTaskTypeOperationRecordn();
                        RenWuXiangQing.DataBean.Execute_recordOperationRecordn taskUserOperationRecordn = json.getData().getTaskUserOperationRecordn();
                        json.getData().getUserOperationRecordn();
                        RenWuXiangQing.DataBean.TaskConceptOperationRecordnBean taskDescriptionOperationRecordn = json.getData().getTaskDescriptionOperationRecordn();
                        RenWuXiangQing.DataBean.TaskConceptOperationRecordnBean taskRecordOperationRecordn = json.getData().getTaskRecordOperationRecordn();
                        // The report ids are Integers, so a null id becomes the text "null"
                        // through + ""; panduans checks for that exact text before saving.
                        String huibaoNames=json.getData().getReport();
                        final Integer hbid1=json.getData().getReport_one_id();
                        final Integer hbid2=json.getData().getReport_two_id();
                        huibaoname.setText(huibaoNames);
                        huibaoid1.setText(hbid1+"");
                        huibaoid2.setText(hbid2+"");
                        // Only entries with a non-null file name are added, and the name and id
                        // are added together so fujianstring and fujianids stay aligned.
                        files = json.getData().getFiles();
                        if (files != null && !files.isEmpty()) {
                            for (RenWuXiangQing.DataBean.FilesBean filesBean : files) {
                                String file = filesBean.getFile();
                                if (file != null) {
                                    fujianstring.add(file);
                                    fujianids.add(filesBean.getId());
                                }
                            }
                        }
                        // The first call creates the adapter over the two lists; later calls only
                        // refresh it.
                        setList(fujianstring, fujianids);
                        // The confirm code maps 1 to 未确认, 2 to 已确认 and 3 to 已申请, which is the
                        // reverse of the mapping panduans applies at save time; any other code
                        // leaves the label as it was.
                        if (taskConfirm == 1) {
                            queren1.setText("未确认");
                        } else if (taskConfirm == 2) {
                            queren1.setText("已确认");
                        } else if (taskConfirm == 3) {
                            queren1.setText("已申请");
                        }
                        queren2.setText(taskStateName);
                        // The executor label uses the department and user names joined by a
                        // hyphen, the same shape the executor picker writes.
                        zhixingrens.setText(deptName + "-" + userName);
                        if (execute_record != null) {
                            zhixingbeizhu.setText(execute_record);
                        }
                        xuhaos.setText(num + "");
                        // When the year text contains both 年 and 月, 年 becomes a hyphen and 月 is
                        // removed before the month text is appended; otherwise the year text and
                        // month text are joined by a hyphen.
                        if (taskTimeYear.contains("年")&& taskTimeYear.contains("月")){
                            String nians= taskTimeYear.replace("年","-");
                            String yues = nians.replace("月", "");
                            nianyue.setText(yues + "-" + taskTimeMonth);
                        }else {
                            nianyue.setText(taskTimeYear + "-" + taskTimeMonth);
                        }
                        // The category shows the type name followed directly by its description,
                        // the same value-plus-description text that the category picker rows use.
                        if (!TextUtils.isEmpty(taskTypeDescription)) {
                            leibie1.setText(taskTypeName + taskTypeDescription);
                        } else {
                            leibie1.setText(taskTypeName);
                        }
                        renwugainian.setText(taskConcept);
                        renwubeizhu.setText(taskDescription);
                        lingganjilu.setText(taskRecord);
                        // These hidden views are the form's state; every later picker and the save
                        // step read the ids from their text, so they must always hold a number.
                        queren1id.setText(taskConfirm + "");
                        renwuzhuangtaiid.setText(taskState + "");
                        // The executor id is taken from the intent's userId, not from the detail
                        // response, until the executor picker writes a new one.
                        zhixingrenid.setText(userId+"");
                        nianyueids.setText(taskTimeMonthId + "");
                        leibie1id.setText(taskType + "");
                        //操作记录
                        if (taskConceptOperationRecordn != null) {
                            gainianr.setText(taskConceptOperationRecordn.getName() + taskConceptOperationRecordn.getTime());
                        }
                        if (taskConfirmOperationRecordn != null) {
                            queren1r.setText(taskConfirmOperationRecordn.getName() + taskConfirmOperationRecordn.getTime());
                        }
                        if (taskStateOperationRecordn != null) {
                            queren2r.setText(taskStateOperationRecordn.getName() + taskStateOperationRecordn.getTime());
                        }
                        if (taskUserOperationRecordn != null) {
                            zhixingrenr.setText(taskUserOperationRecordn.getName() + taskUserOperationRecordn.getTime());
                        }
                        if (taskTimeOperationRecordn != null) {
                            nianyuer.setText(taskTimeOperationRecordn.getName() + taskTimeOperationRecordn.getTime());
                        }
                        if (taskTypeOperationRecordn != null) {
                            leibier.setText(taskTypeOperationRecordn.getName() + taskTypeOperationRecordn.getTime());
                        }
                        if (taskDescriptionOperationRecordn != null) {
                            beizhur.setText(taskDescriptionOperationRecordn.getName() + taskDescriptionOperationRecordn.getTime());
                        }
                        if (execute_recordOperationRecordn != null) {
                            jilurs.setText(execute_recordOperationRecordn.getName() + execute_recordOperationRecordn.getTime());
                        }
                        if (taskRecordOperationRecordn != null) {
                            lingganr.setText(taskRecordOperationRecordn.getName() + taskRecordOperationRecordn.getTime());
                        }
                        // The state row gets the drawable only when the user lacks confirm
                        // authority and the task is already confirmed (hidden id text "2");
                        // otherwise its background is cleared.
                        if (taskSureAuth == 1) {
                            baorenwuzhuangtai.setBackground(null);
                        } else {
                            if (queren1id.getText().toString().equals("2")) {
                                baorenwuzhuangtai.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                            } else {
                                baorenwuzhuangtai.setBackground(null);
                            }
                        }
                        // Moves each cursor to the end of its loaded text so typing continues
                        // after the existing content.
                        zhixingbeizhu.setSelection(zhixingbeizhu.getText().length());
                        renwugainian.setSelection(renwugainian.getText().length());
                        lingganjilu.setSelection(lingganjilu.getText().length());
                        renwubeizhu.setSelection(renwubeizhu.getText().length());
                        //确定
                        renwuqueren.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (modifyAuth == 1) {
                                    if (taskSureAuth == 1) {
                                        // The current confirm id and state name are read when the
                                        // row is tapped and passed on, so getqueren compares
                                        // against the values shown at that moment.
                                        getqueren("1", Integer.parseInt(queren1id.getText().toString()), queren2.getText().toString());
                                    } else {
                                        if (Integer.parseInt(queren1id.getText().toString()) != 2) {
                                            getqueren("2", Integer.parseInt(queren1id.getText().toString()), queren2.getText().toString());
                                        }
                                    }
                                }
                            }
                        });
                        if (modifyAuth == 1) {
                            // The category and state pickers only get click listeners inside
                            // getparam, so without modifyAuth 1 those two rows never respond to
                            // taps.
                            getparam(Integer.parseInt(queren1id.getText().toString()), taskStateAuth, taskSureAuth, queren2.getText().toString());
                        }
                        // A confirmed task is locked for users without confirm authority: month,
                        // executor, category and report rows stop reacting and concept and
                        // description stop taking focus.
                        if (Integer.parseInt(queren1id.getText().toString()) == 2) {
                            if (taskSureAuth != 1) {
                                danianyues.setClickable(false);
                                baonianyue.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                                darili.setClickable(false);
                                zhixingren.setClickable(false);
                                baozhixingren.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                                renwuleibie.setClickable(false);
                                baorenwuleibie.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                                baohuibao.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                                huibao_rl.setClickable(false);
                                renwugainian.setFocusable(false);
                                renwubeizhu.setFocusable(false);
                                renwugainian.setBackground(getResources().getDrawable(R.drawable.zzzdaostylesss));
                                renwubeizhu.setBackground(getResources().getDrawable(R.drawable.zzzdaostylesss));
                            }
                        }
                        // Without modify permission the save button is hidden and every row and
                        // text field is disabled, including the execute record and record fields
                        // that the confirmed-task lock leaves editable.
                        if (modifyAuth == 1) {
                            bianji.setVisibility(View.VISIBLE);
                        } else {
                            bianji.setVisibility(View.GONE);
                            zhixingren.setClickable(false);
                            baozhixingren.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                            danianyues.setClickable(false);
                            baonianyue.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                            xuhao.setClickable(false);
                            baoxuhao.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                            renwuqueren.setClickable(false);
                            baorenwuzhuangtai.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                            renwuzhuangtai.setClickable(false);
                            baowanchengzhuangtai.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                            renwuleibie.setClickable(false);
                            baorenwuleibie.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                            baohuibao.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                            huibao_rl.setClickable(false);
                            renwugainian.setFocusable(false);
                            renwubeizhu.setFocusable(false);
                            zhixingbeizhu.setFocusable(false);
                            lingganjilu.setFocusable(false);
                            renwugainian.setBackground(getResources().getDrawable(R.drawable.zzzdaostylesss));
                            renwubeizhu.setBackground(getResources().getDrawable(R.drawable.zzzdaostylesss));
                            zhixingbeizhu.setBackground(getResources().getDrawable(R.drawable.zzzdaostylesss));
                            lingganjilu.setBackground(getResources().getDrawable(R.drawable.zzzdaostylesss));
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(renwubianji.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwubianji.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request only shows a toast; the form stays empty and no listeners from
                // the success path are installed.
                Toast.makeText(renwubianji.this, "网络繁忙", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Handles the file picker's result; a cancelled picker returns a result code other than
     * RESULT_OK and changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果返回数据
        if (resultCode == RESULT_OK) {
            int REQUESTCODE_FROM_ACTIVITY = 1000;
            if (requestCode == REQUESTCODE_FROM_ACTIVITY) {
                // Each returned path gets a matching 0 in fujianids, so for three picked files the
                // id list grows by three zeros before the paths are appended.
                List<String> list = data.getStringArrayListExtra("paths");
                for (int i = 0; i < list.size(); i++) {
                    fujianids.add(0);
                }
                fujianstring.addAll(list);
                // Picked paths go both to the display list and to the upload list; panduans later
                // keeps only those still shown.
                shangchuanlist.addAll(list);
            }
            // Refreshes the list even when the request code is not 1000, which is harmless because
            // the lists are then unchanged.
            setList(fujianstring, fujianids);
        }
    }
    /**
     * The adapter keeps the list objects it receives on first creation, so the lists must be
     * changed in place; passing different list objects later has no effect once the adapter
     * exists.
     */
    public void setList(List<String> list, List<Integer> listi) {
        if (fuadapter == null) {
            fuadapter = new fujianadapter(renwubianji.this, list,listi);
            fujianlist.setAdapter(fuadapter);
        }
        fuadapter.notifyDataSetChanged();
    }
    /**
     * Shared selection indices: each picker's invoke resets its own index and its wheel listener
     * updates it, and the dialog's confirm button reads it, so only one picker of a kind can be
     * open at a time.
     */
    int xuhaoIndex = 0, itemx2 = 0, zhuangtaiIndex = 0, itemz2 = 0, querenIndex = 0, itemq2 = 0, leibieIndex = 0, iteml2 = 0, nianyueIndex = 0, itemw2 = 0, weekIndex = 0, itemw22 = 0, deptIndex = 0, userIndex = 0;
    /**
     * Fetches departments with their members and shows a two-column picker; the dialog only
     * appears for result 1 with a non-null list.
     */
    public void getzhixingren(String token, String selectName) {
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/outside/user/getSearchTaskPers");
        stringReq.add("token", token);
        stringReq.add("selectName", selectName);
        queue.add(2, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    GetZhiXingRen json = gson.fromJson(s, GetZhiXingRen.class);
                    if (json.getResult() == 1) {
                            List<GetZhiXingRen.ListBean> list = json.getList();
                            if (list != null) {
                                final InitRootViewzz initRootView = new InitRootViewzz(list).invoke();
                                final LinearLayout rootview = initRootView.getRootview();
                                new AlertDialog.Builder(renwubianji.this).
                                        setTitle("请选择").
                                        setIcon(android.R.drawable.ic_dialog_info).
                                        setView(rootview).
                                        setCancelable(false).
                                        setNegativeButton("取消", null).
                                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                final ArrayList<String> list2 = initRootView.getList2();
                                                final ArrayList<Integer> list22 = initRootView.getList22();
                                                final ArrayList<String> list3 = initRootView.getList3();
                                                final ArrayList<Integer> list33 = initRootView.getList33();
                                                // A department with no members leaves the right
                                                // column empty; confirming then shows a toast and
                                                // keeps the previous executor.
                                                if (list3.isEmpty()) {
                                                    Toast.makeText(renwubianji.this, "执行人不能为空", Toast.LENGTH_SHORT).show();
                                                    dialog.dismiss();
                                                    return;
                                                }
                                                // The label joins the department and member names,
                                                // and the hidden id gets the member's id; the
                                                // department id in list22 is not stored.
                                                zhixingrens.setText(list2.get(deptIndex) + "-" + list3.get(userIndex));
                                                zhixingrenid.setText("" + String.valueOf(list33.get(userIndex)));
                                                dialog.dismiss();
                                            }
                                        }).
                                        show();
                            }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(renwubianji.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwubianji.this, "获取执行人网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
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
    /**
     * Validates the form in a fixed order, builds the RenWubianji from the visible and hidden
     * views, collects attachments and starts the upload; it returns false on every path.
     */
    private Boolean panduans() {
        Boolean panduan = false;
        // The checks run in the order executor, month, category, report and concept, and only the
        // first failing one shows its toast.
        if (zhixingrens.getText().toString().length() == 0) {
            Toast.makeText(renwubianji.this, "执行人不能为空", Toast.LENGTH_SHORT).show();
            return panduan;
        }
        if (nianyue.getText().toString().length() == 0) {
            Toast.makeText(renwubianji.this, "任务时间不能为空", Toast.LENGTH_SHORT).show();
            return panduan;
        }
        if (leibie1.getText().toString().length() == 0) {
            Toast.makeText(renwubianji.this, "任务类别不能为空", Toast.LENGTH_SHORT).show();
            return panduan;
        }
        // Rejects an empty id or the text "null", which the detail load produces when the server
        // has no report id.
        if (huibaoid1.getText().toString().length() == 0 || huibaoid2.getText().toString().length() == 0||huibaoid1.getText().toString().equals("null") || huibaoid2.getText().toString().equals("null")) {
            Toast.makeText(renwubianji.this, "任务汇报不能为空", Toast.LENGTH_SHORT).show();
            return panduan;
        }
        if (renwugainian.getText().toString().length() == 0) {
            Toast.makeText(renwubianji.this, "任务概念不能为空", Toast.LENGTH_SHORT).show();
            return panduan;
        }
        RenWubianji bianji = new RenWubianji();
        bianji.setId(id);
        bianji.setNum(xuhaos.getText().toString());
        bianji.setTaskConcept(renwugainian.getText().toString());
        bianji.setTaskDescription(renwubeizhu.getText().toString());
        bianji.setTaskRecord(lingganjilu.getText().toString());
        // Maps the confirm label back to its code: 未确认 to 1, 已确认 to 2, 已申请 to 3; an empty label
        // sends null and any other text leaves the field unset.
        if (queren1.getText().toString().length() > 0) {
            String s = queren1.getText().toString();
            if (s.equals("未确认")) {
                bianji.setTaskConfirm(1);
            } else if (s.equals("已确认")) {
                bianji.setTaskConfirm(2);
            }else if (s.equals("已申请")) {
                bianji.setTaskConfirm(3);
            }
        } else {
            bianji.setTaskConfirm(null);
        }

        // The state id text is parsed only when non-empty; otherwise null is sent.
        if (renwuzhuangtaiid.getText().toString().length() > 0) {
            bianji.setTaskState(Integer.parseInt(renwuzhuangtaiid.getText().toString()));
        } else {
            bianji.setTaskState(null);
        }
        // Every hyphen in the month text becomes 年 and 月 is appended, so "X-Y" becomes "X年Y月"; the
        // year is the first four characters, so the text must be at least four characters long.
        String nianyues=nianyue.getText().toString();
        String nians = nianyues.replace("-", "年");
        bianji.setTaskTime(nians+"月");
        bianji.setTaskTimeYear(nianyues.substring(0, 4));
        bianji.setExecute_record(zhixingbeizhu.getText().toString());
        // These parses assume the hidden id views hold integers, which the detail load and the
        // pickers always write.
        bianji.setTaskTimeMonthId(Integer.parseInt(nianyueids.getText().toString()));
        bianji.setTaskType(Integer.parseInt(leibie1id.getText().toString()));
        bianji.setUserId(Integer.parseInt(zhixingrenid.getText().toString()));
        // By this point the check above has ruled out empty text and the text null, so the parse
        // receives an id written by the report dialog or the detail load.
        if (huibaoid1.getText()!=null && !huibaoid1.getText().equals("null")){
          bianji.setReport_one_id(Integer.parseInt(huibaoid1.getText().toString()));
        }
        if (huibaoid2.getText()!=null  && !huibaoid2.getText().equals("null")){
             bianji.setReport_two_id(Integer.parseInt(huibaoid2.getText().toString()));
        }
        String delFileIds = null;
        if (fuadapter != null) {
            List<Integer> list = fuadapter.getList();
            // The adapter's id list is turned into a comma-separated string by dropping the JSON
            // brackets: [12,15] becomes "12,15" and a one-item [12] becomes "12," after the
            // trailing comma is added; an empty list gives "".
            delFileIds = gson.toJson(list).replace("[", "").replace("]", "");
            if (list.size() == 1) {
                delFileIds = delFileIds + ",";
            }
        }
        // Each remaining picked path is wrapped as a FileBinary so it can be added to the
        // multipart request.
        List<Binary> fileBinaries = new ArrayList<>();
        if (shangchuanlist != null && !shangchuanlist.isEmpty()) {
            shangchuanlist.retainAll(fujianstring); // a picked file whose − was tapped is not uploaded
            for (String path : shangchuanlist) {
                File file = new File(path);
                fileBinaries.add(new FileBinary(file));
            }
        }
        // Always uses the token held in pager_main; the request itself runs asynchronously, so
        // this method returns before the server answers.
        updateRenWu(pager_main.token, bianji, delFileIds, fileBinaries);
        return panduan;
    }
    /**
     * Posts the edited task as JSON under data, along with the token, the file-id string and the
     * new files; a success result closes the screen.
     */
    public void updateRenWu(String token, RenWubianji add, String delFileIds, List<Binary>
            fileLists) {
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/outside/user/updateTask", RequestMethod.POST);
        String str = gson.toJson(add);
        stringReq.add("token", pager_main.token);
        stringReq.add("data", str);
        // The file-id and file parameters are only added when present; an empty file list is still
        // added because only null is skipped.
        if (delFileIds != null) {
            stringReq.add("delFileIds", delFileIds);
        }
        if (fileLists != null) {
            stringReq.add("fileLists", fileLists);
        }
        queue.add(4, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                dialog = new ProgressDialog(renwubianji.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    final Yikeaddok yikeaddok = gson.fromJson(s, Yikeaddok.class);
                    // Only result 1 finishes the activity, after showing the server's msg; any
                    // other result shows msg and keeps the form open for another try.
                    if (yikeaddok.getResult() == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(renwubianji.this, yikeaddok.getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(renwubianji.this, yikeaddok.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwubianji.this, "任务编辑网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request keeps the screen open with its edits so the user can press save
                // again.
                Toast.makeText(renwubianji.this, "任务编辑网络繁忙", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Loads the state, type and week lists, then sets up the category and state rows: their
     * listeners, and whether each row gets the drawable that marks it as unavailable.
     */
    public void getparam(Integer id, int stateAuth, int sureAuth, String zhuangtai) {
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/inside/user/getTaskParam");
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                dialog = new ProgressDialog(renwubianji.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            @SuppressLint("NewApi")
            @Override
            public void onSucceed(int what, final Response<String> response) {
                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    RenWu json = gson.fromJson(s, RenWu.class);
                    if (json.getResult() == 1) {
                        // Replaces the activity-wide lists, which getleibies, getzhuangtais and
                        // the 未完成 reset in getqueren read later.
                        state = json.getData().getState();
                        type = json.getData().getType();
                        week = json.getData().getWeek();
                        // The category picker opens when the task is not confirmed, or when it is
                        // confirmed and the user has confirm authority; the confirm id is read at
                        // tap time.
                        renwuleibie.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Integer.parseInt(queren1id.getText().toString()) != 2) {
                                    getleibies();
                                } else if (Integer.parseInt(queren1id.getText().toString()) == 2) {
                                    if (sureAuth == 1) {
                                        getleibies();
                                    }
                                }
                            }
                        });
                        // The drawable mirrors the click rule above: cleared when the category can
                        // be changed and set when it cannot.
                        if (Integer.parseInt(queren1id.getText().toString()) != 2) {
                            baorenwuleibie.setBackground(null);
                        } else if (Integer.parseInt(queren1id.getText().toString()) == 2) {
                            if (sureAuth == 1) {
                                baorenwuleibie.setBackground(null);
                            } else {
                                baorenwuleibie.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                            }
                        }
                        // Without state authority a task whose state is 已完成 gets the drawable;
                        // with authority, or for any other state, the background is cleared.
                        if (stateAuth == 1) {
                            baowanchengzhuangtai.setBackground(null);
                        } else {
                            if (queren2.getText().toString().equals("已完成")) {
                                baowanchengzhuangtai.setBackground(getResources().getDrawable(R.drawable.zzzdaostyleaa));
                            } else {
                                baowanchengzhuangtai.setBackground(null);
                            }
                        }
                        // Users with state authority get the picker in mode "1"; without it the
                        // picker opens in mode "2" only while the state is not 已完成, and a 已完成 task
                        // ignores the tap.
                        renwuzhuangtai.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (stateAuth == 1) {
                                    getzhuangtais(zhixingrenid.getText().toString(), queren1.getText().toString(), "1", queren2.getText().toString(), Integer.parseInt(queren1id.getText().toString()));
                                } else {
                                    if (queren2.getText().toString().equals("已完成")) {
                                    } else {
                                        getzhuangtais(zhixingrenid.getText().toString(), queren1.getText().toString(), "2", queren2.getText().toString(), Integer.parseInt(queren1id.getText().toString()));
                                    }
                                }
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwubianji.this, "获取任务状态网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
            }
            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Shows the confirm-value picker. The list always holds 未确认 (1) and 已申请 (3), in that order,
     * and adds 已确认 (2) last only when s is "1".
     */
    public void getqueren(String s, int queren, String name) {
        final List<RenWu.DataBean.SureBean> sure = new ArrayList<>();
        final RenWu.DataBean.SureBean bean = new RenWu.DataBean.SureBean();
        bean.setId(1);
        bean.setValue("未确认");
        final RenWu.DataBean.SureBean bean1 = new RenWu.DataBean.SureBean();
        bean1.setId(2);
        bean1.setValue("已确认");
        final RenWu.DataBean.SureBean bean2 = new RenWu.DataBean.SureBean();
        bean2.setId(3);
        bean2.setValue("已申请");
        sure.add(bean);
        sure.add(bean2);
        if (s.equals("1")) {
            sure.add(bean1);
        }
        final InitRootViewqq initRootView = new InitRootViewqq(sure).invoke();
        final LinearLayout rootview = initRootView.getRootview();
        new AlertDialog.Builder(renwubianji.this).
                setTitle("请选择").
                setIcon(android.R.drawable.ic_dialog_info).
                setView(rootview).
                setCancelable(false).
                setNegativeButton("取消", null).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final ArrayList<String> list2 = initRootView.getList2();
                        final ArrayList<Integer> list22 = initRootView.getList22();
                        // Leaving the confirmed state on a 已完成 task also resets its state: with
                        // name 已完成, queren 2 and a picked id other than 2, the state label becomes
                        // 未完成 and the state id becomes that entry's id.
                        if (name.equals("已完成")) {
                            if (queren == 2) {
                                if (list22.get(querenIndex) != 2) {
                                    queren1.setText(list2.get(querenIndex));
                                    queren1id.setText("" + String.valueOf(list22.get(querenIndex)));
                                    // The reset depends on getparam having filled state; with an
                                    // empty list only the confirm value changes.
                                    if (state != null && state.size() > 0) {
                                        for (RenWu.DataBean.StateBean stateBean : state) {
                                            if (stateBean.getValue().equals("未完成")) {
                                                queren2.setText("未完成");
                                                renwuzhuangtaiid.setText("" + stateBean.getId());
                                            }
                                        }
                                    }
                                    dialog.dismiss();
                                } else {
                                    queren1.setText(list2.get(querenIndex));
                                    queren1id.setText("" + String.valueOf(list22.get(querenIndex)));
                                    dialog.dismiss();
                                }
                            } else {
                                queren1.setText(list2.get(querenIndex));
                                queren1id.setText("" + String.valueOf(list22.get(querenIndex)));
                                dialog.dismiss();
                            }
                        } else {
                            queren1.setText(list2.get(querenIndex));
                            queren1id.setText("" + String.valueOf(list22.get(querenIndex)));
                            dialog.dismiss();
                        }
                    }
                }).
                show();
    }
    /**
     * Shows the task-state picker with rows filtered by InitRootViewaa from the executor id,
     * confirm label, mode and confirm id, and writes the chosen label and id back.
     */
    public void getzhuangtais(String s, String queren, String zuizhong, String zhuangtai, int id) {
        final InitRootViewaa initRootView = new InitRootViewaa(state, s, queren, zuizhong, id).invoke();
        final LinearLayout rootview = initRootView.getRootview();
        new AlertDialog.Builder(renwubianji.this).
                setTitle("请选择").
                setIcon(android.R.drawable.ic_dialog_info).
                setView(rootview).
                setCancelable(false).
                setNegativeButton("取消", null).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final ArrayList<String> list2 = initRootView.getList2();
                        final ArrayList<Integer> list22 = initRootView.getList22();
                        // Reads zhuangtaiIndex from the wheel; an empty filtered list makes this
                        // lookup fail, so the filter must leave at least one row.
                        queren2.setText(list2.get(zhuangtaiIndex));
                        renwuzhuangtaiid.setText("" + String.valueOf(list22.get(zhuangtaiIndex)));
                        dialog.dismiss();
                    }
                }).
                show();
    }
    /**
     * Requests a user's permission flags and disables clicks on the state row when taskStateAuth
     * is not 1 and on the confirm row when taskSureAuth is not 1.
     */
    public void getquanxians(String token, Integer userId) {
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/outside/user/getNewTaskAtuh");
        stringReq.add("token", token);
        stringReq.add("userId", userId);
        queue.add(11, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    QuanXians json = gson.fromJson(s, QuanXians.class);
                    if (json.getResult() == 1) {
                        if (json.getData().getTaskStateAuth() == 1) {
                        } else {
                            renwuzhuangtai.setClickable(false);
                        }
                        if (json.getData().getTaskSureAuth() == 1) {
                        } else {
                            renwuqueren.setClickable(false);
                        }
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwubianji.this, "获取任务状态网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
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
    /**
     * Shows the category picker from the type list stored by getparam and writes the chosen text
     * and id to the category views.
     */
    public void getleibies() {
        final InitRootViewll initRootView = new InitRootViewll(type).invoke();
        final LinearLayout rootview = initRootView.getRootview();
        new AlertDialog.Builder(renwubianji.this).
                setTitle("请选择").
                setIcon(android.R.drawable.ic_dialog_info).
                setView(rootview).
                setCancelable(false).
                setNegativeButton("取消", null).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final ArrayList<String> list2 = initRootView.getList2();
                        final ArrayList<Integer> list22 = initRootView.getList22();
                        // The label gets the value-plus-description text built by InitRootViewll,
                        // matching what the detail load shows for a category.
                        leibie1.setText(list2.get(leibieIndex));
                        leibie1id.setText("" + String.valueOf(list22.get(leibieIndex)));
                        dialog.dismiss();
                    }
                }).
                show();
    }
    @Override
    protected void onDestroy() {
        // Stopping the queue before the activity is torn down keeps pending callbacks from writing
        // into views of a finished screen.
        queue.stop();
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
    }
    /**
     * Builds the one-column state picker and filters the state list by confirm id, mode, whether
     * the current user is the executor, and whether the confirm label is 已确认.
     */
    private class InitRootViewaa {
        private List<RenWu.DataBean.StateBean> list;
        private String s;
        private String queren, zuizhong;
        private int id;
        private LinearLayout rootview;
        private ArrayList<String> list2;
        private ArrayList<Integer> list22;
        public InitRootViewaa(List<RenWu.DataBean.StateBean> list, String s, String queren, String zuizhong, int id) {
            this.list = list;
            this.s = s;
            this.id = id;
            this.queren = queren;
            this.zuizhong = zuizhong;
        }
        public ArrayList<Integer> getList22() {
            return list22;
        }
        public LinearLayout getRootview() {
            return rootview;
        }
        public ArrayList<String> getList2() {
            return list2;
        }
        public InitRootViewaa(ArrayList<String> list2) {
            this.list2 = list2;
        }
        /**
         * Must be called before getRootview, getList2 or getList22, since those fields are only
         * created here; list2 and list22 are filled in step, so an index picks a matching label
         * and id.
         */
        public InitRootViewaa invoke() {
            rootview = new LinearLayout(renwubianji.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(renwubianji.this);
            loopView2.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            rootview.addView(loopView2);
            // Resets the shared state index, so a dialog confirmed without scrolling takes the
            // first remaining row.
            zhuangtaiIndex = 0;
            itemz2 = 0;
            list2 = new ArrayList<>();
            list22 = new ArrayList<>();
            // For an unconfirmed task both modes give the same rows: the executor loses 未下达, 已完成,
            // 已失败, 已暂停 and 已申请; anyone else, or a blank executor or confirm label, loses the last
            // four only.
            if (id != 2) {
                if (zuizhong.equals("1")) {
                    if (s != null && s.length() > 0 && queren.length() > 0) {
                        // parseInt requires the executor id text to be numeric, which holds for
                        // ids written by the detail load or the executor picker.
                        if (pager_main.userid == Integer.parseInt(s) && queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("未下达")||e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")||e.getValue().equals("已申请")) {
                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        } else  if (pager_main.userid == Integer.parseInt(s) && !queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("未下达")||e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")||e.getValue().equals("已申请")) {

                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        }else  if (pager_main.userid != Integer.parseInt(s) && queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")||e.getValue().equals("已申请")) {
                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        }else  if (pager_main.userid != Integer.parseInt(s) && !queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")||e.getValue().equals("已申请")) {
                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        }
                    } else {
                        for (RenWu.DataBean.StateBean e : list) {
                            if (e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")||e.getValue().equals("已申请")) {
                            } else {
                                list2.add(e.getValue());
                                list22.add(e.getId());
                            }
                        }
                    }
                } else {
                    if (s != null && s.length() > 0 && queren.length() > 0) {
                        if (pager_main.userid == Integer.parseInt(s) && queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("未下达")||e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")||e.getValue().equals("已申请")) {
                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        } else  if (pager_main.userid == Integer.parseInt(s) && !queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("未下达")||e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")||e.getValue().equals("已申请")) {

                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        }else  if (pager_main.userid != Integer.parseInt(s) && queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")||e.getValue().equals("已申请")) {
                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        }else  if (pager_main.userid != Integer.parseInt(s) && !queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")||e.getValue().equals("已申请")) {
                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        }
                    } else {
                        for (RenWu.DataBean.StateBean e : list) {
                            if (e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")||e.getValue().equals("已申请")) {
                            } else {
                                list2.add(e.getValue());
                                list22.add(e.getId());
                            }
                        }
                    }
                }
            } else {
                // For a confirmed task in mode "1" the filter is narrower and depends on both the
                // executor and the confirm label.
                if (zuizhong.equals("1")) {
                    if (s != null && s.length() > 0 && queren.length() > 0) {
                        // Example: the current user is the executor and the label is 已确认, so only
                        // 未下达 is removed and every other state, including 已完成, stays pickable.
                        if (pager_main.userid == Integer.parseInt(s) && queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("未下达")) {
                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        } else  if (pager_main.userid == Integer.parseInt(s) && !queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("未下达")||e.getValue().equals("已完成")) {

                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        }else  if (pager_main.userid != Integer.parseInt(s) && queren.equals("已确认")) {
                            // A different user on a task labelled 已确认 sees every state unfiltered.
                            for (RenWu.DataBean.StateBean e : list) {
                                list2.add(e.getValue());
                                list22.add(e.getId());
                            }
                        }else  if (pager_main.userid != Integer.parseInt(s) && !queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("已完成")) {
                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        }
                    } else {
                        for (RenWu.DataBean.StateBean e : list) {
                            list2.add(e.getValue());
                            list22.add(e.getId());
                        }
                    }
                } else {
                    // For a confirmed task in mode "2" the confirm label does not matter: the
                    // executor loses 未下达, 已完成, 已失败 and 已暂停, and others, or a blank executor or
                    // label, lose the last three only.
                    if (s != null && s.length() > 0 && queren.length() > 0) {
                        if (pager_main.userid == Integer.parseInt(s) && queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("未下达")||e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")) {
                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        } else  if (pager_main.userid == Integer.parseInt(s) && !queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("未下达")||e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")) {

                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        }else  if (pager_main.userid != Integer.parseInt(s) && queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")) {
                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        }else  if (pager_main.userid != Integer.parseInt(s) && !queren.equals("已确认")) {
                            for (RenWu.DataBean.StateBean e : list) {
                                if (e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")) {
                                } else {
                                    list2.add(e.getValue());
                                    list22.add(e.getId());
                                }
                            }
                        }
                    } else {
                        for (RenWu.DataBean.StateBean e : list) {
                            if (e.getValue().equals("已完成")||e.getValue().equals("已失败")||e.getValue().equals("已暂停")) {
                            } else {
                                list2.add(e.getValue());
                                list22.add(e.getId());
                            }
                        }
                    }
                }
            }
            // The wheel shows list2, and its listener keeps zhuangtaiIndex pointing at the
            // matching entry in list2 and list22.
            loopView2.setArrayList(list2);
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    zhuangtaiIndex = item;
                }
            });
            return this;
        }
    }
    /**
     * Builds the one-column sequence-number picker over a list given by the caller, without
     * copying it.
     */
    private class InitRootViewx {
        ArrayList<String> list;
        private LinearLayout rootview;
        public InitRootViewx(ArrayList<String> list) {
            this.list = list;
        }
        public LinearLayout getRootview() {
            return rootview;
        }
        public ArrayList<String> getList() {
            return list;
        }
        public void setList(ArrayList<String> list) {
            this.list = list;
        }
        public InitRootViewx invoke() {
            rootview = new LinearLayout(renwubianji.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(renwubianji.this);
            loopView2.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            rootview.addView(loopView2);
            // Resets the shared index so an untouched wheel confirms the first entry.
            xuhaoIndex = 0;
            itemx2 = 0;
            loopView2.setArrayList(list);
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    xuhaoIndex = item;
                }
            });
            return this;
        }
    }
    /**
     * Builds the two-column executor picker: departments on the left and the members of the
     * selected department on the right.
     */
    private class InitRootViewzz {
        private List<GetZhiXingRen.ListBean> list;
        private LinearLayout rootview;
        private ArrayList<String> list2, list3;
        private ArrayList<Integer> list22, list33;
        public InitRootViewzz(List<GetZhiXingRen.ListBean> list) {
            this.list = list;
        }
        public InitRootViewzz(List<GetZhiXingRen.ListBean> list, int type) {
            this.list = list;
        }
        public ArrayList<Integer> getList22() {
            return list22;
        }
        public ArrayList<Integer> getList33() {
            return list33;
        }
        public void setList33(ArrayList<Integer> list33) {
            this.list33 = list33;
        }
        public ArrayList<String> getList3() {
            return list3;
        }
        public void setList3(ArrayList<String> list3) {
            this.list3 = list3;
        }
        public LinearLayout getRootview() {
            return rootview;
        }
        public ArrayList<String> getList2() {
            return list2;
        }
        public InitRootViewzz(ArrayList<String> list2) {
            this.list2 = list2;
        }
        public InitRootViewzz invoke() {
            rootview = new LinearLayout(renwubianji.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(renwubianji.this);
            LoopView loopView3 = new LoopView(renwubianji.this);
            loopView2.setNotLoop();
            loopView3.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView3.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            loopView3.setPosition(0);
            loopView3.setTextSize(18);
            rootview.addView(loopView2);
            rootview.addView(loopView3);
            // Both shared indices start at 0, matching the wheels' starting position.
            deptIndex = 0;
            userIndex = 0;
            list2 = new ArrayList<>();
            list22 = new ArrayList<>();
            list3 = new ArrayList<>();
            list33 = new ArrayList<>();
            // Left-column names and ids are added together so deptIndex picks the matching
            // department.
            if (list != null && list.size() > 0) {
                for (GetZhiXingRen.ListBean e : list) {
                    list2.add(e.getName());
                    list22.add(e.getId());
                }
            }
            // The caller only builds this picker for a non-null list; an empty list leaves both
            // columns empty.
            if (list.size() > 0) {
                if (list.get(0).getChildrens() != null && list.get(0).getChildrens().size() > 0) {
                    for (int i = 0; i < list.get(0).getChildrens().size(); i++) {
                        if (list.get(0).getChildrens().get(i).getName() != null) {
                            list3.add(list.get(0).getChildrens().get(i).getName());
                        } else {
                            list3.add("空");
                        }
                        list33.add(list.get(0).getChildrens().get(i).getId());
                    }
                }
            }
            loopView2.setArrayList(list2);
            loopView3.setArrayList(list3);
            // Changing the department rebuilds the right column in place from that department's
            // members and resets userIndex to 0, so a member index from the old department is
            // never reused.
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // Clearing and refilling the same list objects keeps the getters valid,
                    // because the confirm handler reads these exact lists.
                    list3.clear();
                    list33.clear();
                    deptIndex = item;
                    if (list.get(item).getChildrens() != null && list.get(item).getChildrens().size() > 0) {
                        for (GetZhiXingRen.ListBean.ChildrensBean bean : list.get(item).getChildrens()) {
                            if (bean.getName() != null) {
                                list3.add(bean.getName());
                            } else {
                                // A member without a name is shown as 空, and its id is still added
                                // so labels and ids stay aligned.
                                list3.add("空");
                            }
                            list33.add(bean.getId());
                        }
                    }
                    loopView3.setArrayList(list3);
                    userIndex = 0;
                }
            });
            loopView3.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    userIndex = item;
                }
            });
            return this;
        }
    }
    /**
     * Builds the one-column confirm picker from the SureBean list given by getqueren, keeping the
     * given order.
     */
    private class InitRootViewqq {
        private List<RenWu.DataBean.SureBean> list;
        private LinearLayout rootview;
        private ArrayList<String> list2;
        private ArrayList<Integer> list22;
        public InitRootViewqq(List<RenWu.DataBean.SureBean> list) {
            this.list = list;
        }
        public ArrayList<Integer> getList22() {
            return list22;
        }
        public LinearLayout getRootview() {
            return rootview;
        }
        public ArrayList<String> getList2() {
            return list2;
        }
        public InitRootViewqq(ArrayList<String> list2) {
            this.list2 = list2;
        }
        public InitRootViewqq invoke() {
            rootview = new LinearLayout(renwubianji.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(renwubianji.this);
            loopView2.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            rootview.addView(loopView2);
            querenIndex = 0;
            itemq2 = 0;
            list2 = new ArrayList<>();
            list22 = new ArrayList<>();
            // Labels and ids are added together, so querenIndex picks both the shown label and its
            // code.
            for (RenWu.DataBean.SureBean e : list) {
                list2.add(e.getValue());
                list22.add(e.getId());
            }
            loopView2.setArrayList(list2);
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    querenIndex = item;
                }
            });
            return this;
        }
    }
    /**
     * Builds the one-column category picker from the type list stored by getparam.
     */
    private class InitRootViewll {
        private List<RenWu.DataBean.TypeBean> list;
        private LinearLayout rootview;
        private ArrayList<String> list2;
        private ArrayList<Integer> list22;
        public InitRootViewll(List<RenWu.DataBean.TypeBean> list) {
            this.list = list;
        }
        public ArrayList<Integer> getList22() {
            return list22;
        }
        public LinearLayout getRootview() {
            return rootview;
        }
        public ArrayList<String> getList2() {
            return list2;
        }
        public InitRootViewll(ArrayList<String> list2) {
            this.list2 = list2;
        }
        public InitRootViewll invoke() {
            rootview = new LinearLayout(renwubianji.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(renwubianji.this);
            loopView2.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            rootview.addView(loopView2);
            leibieIndex = 0;
            iteml2 = 0;
            list2 = new ArrayList<>();
            list22 = new ArrayList<>();
            for (RenWu.DataBean.TypeBean e : list) {
                // Each row shows the value followed directly by the description, the same text the
                // detail load writes to the category label.
                list2.add(e.getValue()+e.getDescription());
                list22.add(e.getId());
            }
            loopView2.setArrayList(list2);
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    leibieIndex = item;
                }
            });
            return this;
        }
    }
    /**
     * Builds the one-column month picker from the combined entries made by getshijians and starts
     * the wheel on the current year and month.
     */
    private class InitRootVieww {
        private List<Renwuyuefen.ListBean> list;
        private LinearLayout rootview;
        ArrayList<String> list1;
        ArrayList<Integer> list11;
        public InitRootVieww(List<Renwuyuefen.ListBean> list) {
            this.list = list;
        }
        public ArrayList<Integer> getList11() {
            return list11;
        }
        public void setList11(ArrayList<Integer> list11) {
            this.list11 = list11;
        }
        public ArrayList<String> getList1() {
            return list1;
        }
        public void setList1(ArrayList<String> list1) {
            this.list1 = list1;
        }
        public LinearLayout getRootview() {
            return rootview;
        }
        public List<Renwuyuefen.ListBean> getList() {
            return list;
        }
        public void setList(List<Renwuyuefen.ListBean> list) {
            this.list = list;
        }
        public InitRootVieww invoke() {
            rootview = new LinearLayout(renwubianji.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(renwubianji.this);
            loopView2.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            rootview.addView(loopView2);
            // Starts at 0 and is overwritten by each entry that matches, so the last matching
            // entry is the one preselected; with no match the first entry is used.
            nianyueIndex = 0;
            itemw2 = 0;
            list1 = new ArrayList<>();
            list11 = new ArrayList<>();
            String getthismonth = DateUtils.getthismonth();
            String getthisyear = DateUtils.getthisyear();
            // Every name must be at least four characters for the year check, which holds for the
            // prefix-and-month text getshijians builds.
            for (int i = 0; i < list.size(); i++) {
                list1.add(list.get(i).getName());
                list11.add(list.get(i).getId());
                // preselect the entry for the current year and month
                if (list.get(i).getName().substring(0, 4).equals(getthisyear)) {
                    // Uses contains on the text after the fifth character, so any entry whose
                    // month part includes the current month string counts as a match.
                    if (list.get(i).getName().substring(5).contains(getthismonth)) {
                        nianyueIndex = i;
                    }
                }
            }
            loopView2.setArrayList(list1);
            // Moving the wheel to the preselected row keeps the display in line with nianyueIndex,
            // which the confirm button reads even when the wheel is never touched.
            loopView2.setPosition(nianyueIndex);
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    nianyueIndex = item;
                }
            });
            return this;
        }
    }
    private class InitRootViewww {
        private List<RenWu.DataBean.WeekBean> list;
        private LinearLayout rootview;
        ArrayList<String> list1;
        ArrayList<Integer> list11;
        public InitRootViewww(List<RenWu.DataBean.WeekBean> list) {
            this.list = list;
        }
        public ArrayList<Integer> getList11() {
            return list11;
        }
        public void setList11(ArrayList<Integer> list11) {
            this.list11 = list11;
        }
        public ArrayList<String> getList1() {
            return list1;
        }
        public void setList1(ArrayList<String> list1) {
            this.list1 = list1;
        }
        public LinearLayout getRootview() {
            return rootview;
        }
        public List<RenWu.DataBean.WeekBean> getList() {
            return list;
        }
        public void setList(List<RenWu.DataBean.WeekBean> list) {
            this.list = list;
        }
        public InitRootViewww invoke() {
            rootview = new LinearLayout(renwubianji.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(renwubianji.this);
            loopView2.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            rootview.addView(loopView2);
            weekIndex = 0;
            itemw22 = 0;
            list1 = new ArrayList<>();
            list11 = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list1.add(list.get(i).getValue());
                    list11.add(list.get(i).getId());
                }
            }
            loopView2.setArrayList(list1);
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    weekIndex = item;
                }
            });
            return this;
        }
    }
    /**
     * Builds the two-column report picker using NewLoopView, with Report1 entries on the left and
     * Report2 entries on the right.
     */
    private class HuiBaoInitRootViewzz {
        private LinearLayout rootview;
        private int type=0;
        private ArrayList<String> list2,list3,list2id,list3id;
        List<RenWu.DataBean.Report1Bean> wk;
        List<RenWu.DataBean.Report2Bean> st ;
        public HuiBaoInitRootViewzz(List<RenWu.DataBean.Report1Bean> wk, List<RenWu.DataBean.Report2Bean> st) {
            this.wk=wk;
            this.st=st;
        }
        public List<RenWu.DataBean.Report1Bean> getWk() {
            return wk;
        }
        public void setWk(List<RenWu.DataBean.Report1Bean> wk) {
            this.wk = wk;
        }
        public List<RenWu.DataBean.Report2Bean> getSt() {
            return st;
        }
        public void setSt(List<RenWu.DataBean.Report2Bean> st) {
            this.st = st;
        }
        public ArrayList<String> getList2id() {
            return list2id;
        }
        public void setList2id(ArrayList<String> list2id) {
            this.list2id = list2id;
        }
        public ArrayList<String> getList3id() {
            return list3id;
        }
        public void setList3id(ArrayList<String> list3id) {
            this.list3id = list3id;
        }
        public LinearLayout getRootview() {
            return rootview;
        }
        public ArrayList<String> getList2() {
            return list2;
        }
        public ArrayList<String> getList3() {
            return list3;
        }
        public HuiBaoInitRootViewzz invoke() {
            rootview = new LinearLayout(renwubianji.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            NewLoopView loopView2 = new NewLoopView(renwubianji.this);
            NewLoopView loopView3 = new NewLoopView(renwubianji.this);
            loopView2.setNotLoop();
            loopView3.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView3.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            loopView3.setPosition(0);
            loopView3.setTextSize(18);
            rootview.addView(loopView2);
            rootview.addView(loopView3);
            list2 = new ArrayList<>();
            list3 = new ArrayList<>();
            list2id = new ArrayList<>();
            list3id = new ArrayList<>();
            // Values and ids are turned into strings with + "", so a null value shows as "null"
            // and the ids are handed back as text, not numbers.
            for (int i = 0; i < wk.size(); i++) {
                    list2.add(wk.get(i).getValue() + "");
                    list2id.add(wk.get(i).getId() + "");
            }
            for (int i = 0; i < st.size(); i++) {
                    list3.add(st.get(i).getValue() + "");
                    list3id.add(st.get(i).getId() + "");
            }
            loopView2.setArrayList(list2);
            loopView3.setArrayList(list3);
            // Both column indices are reset only after the wheels are filled; until a listener
            // fires, confirming takes the first row of each column.
            huibao1Index=0;
            huibao2Index=0;
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    huibao1Index = item;
                }
            });
            loopView3.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    huibao2Index = item;
                }
            });
            return this;
        }
    }
    /**
     * Selection indices for the two report columns, written by the HuiBaoInitRootViewzz wheel
     * listeners and read by getHuiBao's confirm button.
     */
    int huibao1Index=0;
    int huibao2Index=0;
}
