/*
 * Implements a screen for creating a task. The user fills in text fields and picks values from
 * wheel dialogs, and the save action checks the form and posts it together with any attached
 * files. Every network call goes through one NoHttp queue and supplies the picker data. Each
 * picked label goes into a visible TextView, and its numeric id goes into a companion TextView
 * that panduans later parses into a RenWuadd object. Each picker dialog is built by an inner
 * helper whose invoke() resets a shared outer index field; its wheel listener updates that field
 * and the dialog's confirm button reads it. In this class the status and confirm rows get click
 * handlers only after an executor is picked and that executor's permissions load.
 */
package contract.duocai.com.custom_serve.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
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
import contract.duocai.com.custom_serve.pojo.RenWuadd;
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
 * Activity that owns every widget reference, the option lists loaded from the server and the
 * selection indexes it shares with its inner picker builders. All form state lives in these
 * instance fields, and the save button reads it through panduans.
 */
public class renwuadd extends BaseActivity {
    /**
     * One Gson instance parses every server reply and also serialises the RenWuadd payload in
     * saveRenWu.
     */
    Gson gson = new Gson();
    /**
     * A single request queue serves every call here. Each add passes its own what code: 1 for
     * getparam and getHuiBao, 2 for executors, 4 for saving, 11 for permissions and 22 for months.
     * onDestroy stops the queue.
     */
    RequestQueue queue = NoHttp.newRequestQueue();
    /**
     * Progress dialog shared by getHuiBao, getparam and saveRenWu. Each onStart replaces it with a
     * new instance, and each onFinish dismisses whichever instance the field holds at that moment.
     */
    ProgressDialog dialog;
    /**
     * Title-bar action that onCreate relabels as the save button; clicking it runs panduans.
     */
    TextView bianji;
    /**
     * Status, category and week options. They start as empty lists and are replaced by the lists
     * from the getparam reply. getzhuangtais and getzhixingren read the status list.
     */
    List<RenWu.DataBean.StateBean> state = new ArrayList<>();
    List<RenWu.DataBean.TypeBean> type = new ArrayList<>();
    List<RenWu.DataBean.WeekBean> week = new ArrayList<>();

    /*附件部分*/
    List<String> shangchuanlist = new ArrayList<>();
    /**
     * fujianids gets one 0 for each path appended to fujianstring in onActivityResult, so the two
     * lists stay the same length. Both lists go to the attachment adapter. fujianstring is also
     * the filter that panduans applies to the upload paths in shangchuanlist.
     */
    List<Integer> fujianids = new ArrayList<>();
    List<String> fujianstring = new ArrayList<>();
    /**
     * Created on the first setList call and reused after that.
     */
    fujianadapter fuadapter;
    ListView fujianlist;
    /*附件部分*/
    int huibao1Index = 0;
    int huibao2Index = 0;

    /**
     * Each ...Index field is the current row of one picker wheel. The builder's invoke resets it
     * to 0, the wheel listener stores the row the user scrolled to, and the dialog's confirm
     * handler reads it to index the builder's label and id lists.
     */
    int zhuangtaiIndex = 0;
    int itemz2 = 0;
    int xuhaoIndex = 0;
    int itemx2 = 0;
    int querenIndex = 0;
    int itemq2 = 0;
    int leibieIndex = 0;
    int iteml2 = 0;
    int weekIndex = 0;
    int itemw22 = 0;
    int nianyueIndex = 0;
    int itemw2 = 0;
    /**
     * Department and member columns of the executor dialog. Picking a new department resets
     * userIndex to 0 because the member column is refilled.
     */
    int deptIndex = 0;
    int userIndex = 0;
    /*照片部分*/
    ImageView jiazhaopian;

    /**
     * Current date, formatted as year-month-day in onCreate.
     */
    String today;

    /**
     * Several TextViews below only carry ids: huibaoid1, huibaoid2, leibie1id, renwuzhuangtaiid,
     * zhixingrenid, queren1id and nianyueids hold numeric ids as text beside the visible labels.
     * panduans parses all of them except queren1id with Integer.parseInt.
     */
    RelativeLayout huibao_rl;
    TextView huibaoid1;
    TextView huibaoid2;
    TextView huibaoname;
    TextView leibie1id;
    TextView renwuzhuangtaiid;
    RelativeLayout renwuleibie;
    RelativeLayout renwuqueren;
    RelativeLayout renwuzhuangtai;
    TextView queren1;
    TextView zhixingrenid;
    RelativeLayout darili;
    TextView queren1id;
    RelativeLayout danianyues;
    TextView gainianss;
    TextView nianyueids;
    EditText zhixingbeizhu;
    TextView zhixingt;
    TextView zhixingrens;
    TextView nianyue;
    RelativeLayout zhixingren;
    TextView gainians;
    TextView textView3;
    EditText renwugainian;
    RelativeLayout xuhao;
    TextView zz1;
    TextView gainiant;
    TextView xuhaos;
    EditText renwubeizhu;
    TextView beizhut;
    EditText lingganjilu;
    TextView queren2;
    TextView linggait;
    TextView leibie1;
    TextView leibiea;

    /**
     * Binds every view, installs the click handlers and length counters, and starts the getparam
     * request that supplies the default status and category. The executor, month and report values
     * stay empty until the user picks them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renwubianji);
        // Registers this screen in the application's activity list; onDestroy removes it again.
        Myappalition.getInstance().addActivity(this);

        // Both attachment lists start empty when the screen is created.
        fujianstring.clear();
        shangchuanlist.clear();
        jiazhaopian = (ImageView) findViewById(R.id.jiazhaopian);
        fujianlist = (ListView) findViewById(R.id.fujianlist);
        huibao_rl = (RelativeLayout) findViewById(R.id.huibao_rl);
        huibaoid1 = (TextView) findViewById(R.id.huibaoid);
        huibaoid2 = (TextView) findViewById(R.id.huibaoid2);
        huibaoname = (TextView) findViewById(R.id.huibaoname);
        TextView titlt = (TextView) findViewById(R.id.tv_title);
        //创建SimpleDateFormat对象实例并定义好转换格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        today = formatter.format(curDate);

        titlt.setText("新增任务");
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        bianji = (TextView) findViewById(R.id.bianji);
        bianji.setText("保存");
        bianji.setVisibility(View.VISIBLE);

        // The back area closes the screen without saving, so entered values are dropped.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leibie1 = (TextView) findViewById(R.id.leibie1);
        leibie1id = (TextView) findViewById(R.id.leibie1id);
        renwuzhuangtaiid = (TextView) findViewById(R.id.renwuzhuangtaiid);
        renwuleibie = (RelativeLayout) findViewById(R.id.renwuleibie);
        leibiea = (TextView) findViewById(R.id.leibiea);
        renwuqueren = (RelativeLayout) findViewById(R.id.renwuqueren);
        renwuzhuangtai = (RelativeLayout) findViewById(R.id.renwuzhuangtai);
        queren1 = (TextView) findViewById(R.id.queren1);
        zhixingrenid = (TextView) findViewById(R.id.zhixingrenid);
        darili = (RelativeLayout) findViewById(R.id.darili);
        queren1id = (TextView) findViewById(R.id.queren1id);
        danianyues = (RelativeLayout) findViewById(R.id.danianyues);
        gainianss = (TextView) findViewById(R.id.gainianss);
        nianyueids = (TextView) findViewById(R.id.nianyueids);
        queren2 = (TextView) findViewById(R.id.queren2);
        zhixingbeizhu = (EditText) findViewById(R.id.zhixingbeizhu);
        zhixingt = (TextView) findViewById(R.id.zhixingt);
        zhixingrens = (TextView) findViewById(R.id.zhixingrens);
        nianyue = (TextView) findViewById(R.id.nianyue);
        zhixingren = (RelativeLayout) findViewById(R.id.zhixingren);
        gainians = (TextView) findViewById(R.id.gainians);
        textView3 = (TextView) findViewById(R.id.textView3);
        renwugainian = (EditText) findViewById(R.id.renwugainian);
        xuhao = (RelativeLayout) findViewById(R.id.xuhao);
        zz1 = (TextView) findViewById(R.id.zz1);
        renwubeizhu = (EditText) findViewById(R.id.renwubeizhu);
        lingganjilu = (EditText) findViewById(R.id.lingganjilu);
        gainiant = (TextView) findViewById(R.id.gainiant);
        xuhaos = (TextView) findViewById(R.id.xuhaos);
        // The sequence number defaults to 01, the first row the sequence picker offers, so the
        // payload carries a number even if the picker is never opened.
        xuhaos.setText("01");
        beizhut = (TextView) findViewById(R.id.beizhut);
        linggait = (TextView) findViewById(R.id.linggant);
        xuhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                // Builds 30 two-digit labels. Any i below 10 gets a leading zero, so 1 becomes 01
                // and 12 stays 12, giving 01 through 30.
                for (int i = 1; i <= 30; i++) {
                    if (i < 10) {
                        list.add("0" + i);
                    } else {
                        list.add("" + i);
                    }
                }
                LinearLayout rootview;
                // invoke builds the wheel and resets xuhaoIndex to 0, so getRootview has to be
                // called after it. getList returns the same list that was passed in.
                renwuadd.InitRootViewx initRootView = new InitRootViewx(list).invoke();
                rootview = initRootView.getRootview();

                AlertDialog.Builder builder = new AlertDialog.Builder(renwuadd.this)
                        .setTitle("请选择")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setView(rootview)
                        .setCancelable(false)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ArrayList<String> list2 = initRootView.getList();

                                // xuhaoIndex is the last row the wheel reported. For example,
                                // scrolling to the fifth row sets it to 4, and the label becomes
                                // 05.
                                xuhaos.setText(list2.get(xuhaoIndex));

                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        });
        huibao_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report options are fetched again on every click, and the dialog appears only
                // when the reply succeeds.
                getHuiBao();
            }
        });
        jiazhaopian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This code has to match the 1000 that onActivityResult checks; the chosen paths
                // come back in the paths extra.
                int REQUESTCODE_FROM_ACTIVITY = 1000;
                new LFilePicker()
                        .withActivity(renwuadd.this)
                        .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                        .withStartPath("/storage/emulated/0/")//指定初始显示路径
                        .withIsGreater(false)//过滤文件大小 小于指定大小的文件
                        .withFileSize(500 * 1024)//指定文件大小为500K
                        .start();
            }
        });
        danianyues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month options are requested on every click, and the dialog opens from the
                // response handler.
                getshijians(pager_main.token);
            }
        });
        // Default confirm label. panduans maps it to confirm code 1 unless the confirm picker
        // replaces it.
        queren1.setText("未确认");
        // Loads status and category options. Until it succeeds, the category row has no click
        // handler.
        getparam();
        renwugainian.addTextChangedListener(new TextWatcher() {
            // Each watcher below keeps the text it saw in beforeTextChanged, updates a live
            // counter and enforces a length cap by deleting text at the cursor.
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                int number = s.length();
                // The counter shows the current length against 100, for example 37/100.
                gainiant.setText(number + "/100");
                selectionStart = renwugainian.getSelectionStart();
                selectionEnd = renwugainian.getSelectionEnd();
                // Restores the normal colour of the label that panduans turns red when the concept
                // is empty.
                if (number > 0) {
//                    长度大于零的时候,字的颜色变成黑色
                    gainians.setTextColor(getResources().getColor(R.color.jiazhuangshiheise));
                }
                // Over 100 characters, the range from one character before the cursor to the
                // selection end is removed, and the trimmed text is written back, which runs this
                // watcher again. Example: with the cursor at 101 and no selection, the range 100
                // to 101 is deleted.
                if (temp.length() > 100) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    renwugainian.setText(s);
                    renwugainian.setSelection(tempSelection);
                }
            }
        });
        zhixingbeizhu.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void afterTextChanged(Editable s) {
                int number = s.length();
                // Same counting and trimming as the concept field, with a cap of 1000 for the
                // execution note. panduans has no empty check for this field.
                zhixingt.setText(number + "/1000");
                selectionStart = zhixingbeizhu.getSelectionStart();
                selectionEnd = zhixingbeizhu.getSelectionEnd();
                if (temp.length() > 1000) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    zhixingbeizhu.setText(s);
                    zhixingbeizhu.setSelection(tempSelection);
                }
            }
        });
        renwubeizhu.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                int number = s.length();
                // Once text exists, the gainianss label returns to the normal colour. panduans
                // does not require this field.
                if (number > 0) {
//                    长度大于零的时候,字的颜色变成黑色
                    gainianss.setTextColor(getResources().getColor(R.color.jiazhuangshiheise));

                }
                beizhut.setText(number + "/1000");
                selectionStart = renwubeizhu.getSelectionStart();
                selectionEnd = renwubeizhu.getSelectionEnd();
                if (temp.length() > 1000) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    renwubeizhu.setText(s);
                    renwubeizhu.setSelection(tempSelection);
                }
            }
        });
        lingganjilu.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                int number = s.length();
                // Record field: a counter against 1000 and the same trimming scheme as above.
                linggait.setText(number + "/1000");
                selectionStart = lingganjilu.getSelectionStart();
                selectionEnd = lingganjilu.getSelectionEnd();
                if (temp.length() > 1000) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    lingganjilu.setText(s);
                    lingganjilu.setSelection(tempSelection);
                }
            }
        });
        zhixingren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is sent to the server as selectName, and the dialog is built
                // from the reply.
                getzhixingren(pager_main.token, "getSelect3");
            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and submission happen in one call; this handler ignores the Boolean
                // result.
                panduans();
            }
        });


    }

    /**
     * Depth-first search of a view tree for the first DatePicker. Children are scanned in index
     * order, and each ViewGroup child is searched fully before its next sibling. Returns null for
     * a null group or when no DatePicker is found.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    //控制部分
    private Boolean panduans() {
        // Checks executor, month, category, both report ids and concept, in that order, and stops
        // at the first empty one. It shows a toast and turns that field's label red; the report
        // check has no label to mark. Only when every check passes does it build the payload and
        // call saveRenWu, and only then does it return true.
        Boolean valid = true;
        if (zhixingrens.getText().toString().length() == 0) {
            Toast.makeText(renwuadd.this, "执行人不能为空", Toast.LENGTH_SHORT).show();
            zz1.setTextColor(Color.RED);
            valid = false;
        } else if (nianyue.getText().toString().length() == 0) {
            Toast.makeText(renwuadd.this, "任务时间不能为空", Toast.LENGTH_SHORT).show();
            textView3.setTextColor(Color.RED);
            valid = false;
        } else if (leibie1.getText().toString().length() == 0) {
            Toast.makeText(renwuadd.this, "任务类别不能为空", Toast.LENGTH_SHORT).show();
            leibiea.setTextColor(Color.RED);
            valid = false;
        } else if ((huibaoid1.getText().toString().length() == 0) || (huibaoid2.getText().toString().length() == 0)) {
            Toast.makeText(renwuadd.this, "任务汇报不能为空", Toast.LENGTH_SHORT).show();
            valid = false;
        } else if (renwugainian.getText().toString().length() == 0) {
            Toast.makeText(renwuadd.this, "任务概念不能为空", Toast.LENGTH_SHORT).show();
            gainians.setTextColor(Color.RED);
            valid = false;
        } else {
            // From here on the id TextViews are parsed as integers. getparam and the pickers fill
            // them with digits.
            RenWuadd wuadd = new RenWuadd();
            wuadd.setNum(xuhaos.getText().toString());
            wuadd.setTaskConcept(renwugainian.getText().toString());
            wuadd.setTaskDescription(renwubeizhu.getText().toString());
            wuadd.setTaskRecord(lingganjilu.getText().toString());
            // The year is the first four characters of the month label, which getshijians builds
            // as a near date, a dash and a month name. The month id comes from nianyueids, which
            // is set together with that label.
            wuadd.setTaskTimeYear(nianyue.getText().toString().substring(0, 4));
            wuadd.setTaskTimeMonthId(Integer.parseInt(nianyueids.getText().toString()));
            // Confirm label to code: 未确认 gives 1, 已确认 gives 2 and 已申请 gives 3. Any other non-empty
            // label leaves the code unset, and an empty label sends null.
            if (queren1.getText().toString().length() > 0) {
                String s = queren1.getText().toString();
                if (s.equals("未确认")) {
                    wuadd.setTaskConfirm(1);
                } else {
                    if (s.equals("已确认")) {
                        wuadd.setTaskConfirm(2);
                    } else {
                        if (s.equals("已申请")) {
                            wuadd.setTaskConfirm(3);
                        }
                    }
                }
            } else {
                wuadd.setTaskConfirm(null);
            }
            // The status id comes from the getparam default or a later status pick; an empty value
            // sends null.
            if (renwuzhuangtaiid.getText().toString().length() > 0) {

                wuadd.setTaskState(Integer.parseInt(renwuzhuangtaiid.getText().toString()));
            } else {
                wuadd.setTaskState(null);
            }
            String nianyues = nianyue.getText().toString();
            nianyues.replace("-", "年");
            wuadd.setTaskTime(nianyues);
            wuadd.setExecute_record(zhixingbeizhu.getText().toString());
            // These four ids are parsed as integers. The checks above require the category and
            // executor labels, and the two report ids themselves, to be non-empty.
            wuadd.setTaskType(Integer.parseInt(leibie1id.getText().toString()));
            wuadd.setUserId(Integer.parseInt(zhixingrenid.getText().toString()));
            wuadd.setReport_one_id(Integer.parseInt(huibaoid1.getText().toString()));
            wuadd.setReport_two_id(Integer.parseInt(huibaoid2.getText().toString()));


            // Each remaining path becomes a FileBinary. With no picked files the list stays empty
            // and is still passed on.
            List<Binary> fileBinaries = new ArrayList<>();
            if ((shangchuanlist == null) || (shangchuanlist.isEmpty())) {

            } else {
                shangchuanlist.retainAll(fujianstring); // a picked file whose − was tapped is not uploaded
                for (String path : shangchuanlist) {
                    File file = new File(path);
                    Binary fileBinary = new FileBinary(file);
                    fileBinaries.add(fileBinary);
                }

            }


            // Sends the payload. The screen closes only when the server reports success.
            saveRenWu(pager_main.token, wuadd, fileBinaries);

        }
        return valid;
    }

    //当前时间汇报的获得
    public void getHuiBao() {
        // Fetches the task parameters and shows a two-wheel dialog built from report1 and report2.
        // It uses the same what code, 1, and the same shared progress dialog as getparam.
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/inside/user/getTaskParam");
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                dialog = new ProgressDialog(renwuadd.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                // The dialog opens only for HTTP 200 with result 1; any other result code shows
                // nothing.
                if (response.getHeaders().getResponseCode() == 200) {
                    RenWu json = gson.fromJson(s, RenWu.class);
                    if (json.getResult() == 1) {
                        List<RenWu.DataBean.Report1Bean> report1 = json.getData().getReport1();
                        List<RenWu.DataBean.Report2Bean> report2 = json.getData().getReport2();
                        LinearLayout rootview;
                        // invoke resets huibao1Index and huibao2Index to 0, so each new dialog
                        // starts on the first row of both columns.
                        final renwuadd.HuiBaoInitRootViewzz initRootView = new renwuadd.HuiBaoInitRootViewzz(report1, report2).invoke();
                        rootview = initRootView.getRootview();
                        AlertDialog.Builder builder = new AlertDialog.Builder(renwuadd.this)
                                .setTitle("请选择汇报日期:")
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setView(rootview)
                                .setCancelable(false)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Ids and names are index-aligned lists built in invoke.
                                        // For example, huibao1Index 1 and huibao2Index 0 set the
                                        // ids from report1 row 1 and report2 row 0.
                                        ArrayList<String> list2id = initRootView.getList2id();
                                        ArrayList<String> list3id = initRootView.getList3id();
                                        ArrayList<String> list2Name = initRootView.getList2();
                                        ArrayList<String> list3Name = initRootView.getList3();
                                        String huibaoName1 = "";
                                        String huibaoName2 = "";
                                        if (list2id.get(huibao1Index) != null) {
                                            String hbid1 = list2id.get(huibao1Index);
                                            huibaoid1.setText(hbid1);
                                        }
                                        if (list2Name.get(huibao1Index) != null) {
                                            huibaoName1 = list2Name.get(huibao1Index);
                                        }
                                        if (list3id.get(huibao2Index) != null) {
                                            String hbid2 = list3id.get(huibao2Index);
                                            huibaoid2.setText(hbid2);
                                        }
                                        if (list3Name.get(huibao2Index) != null) {
                                            huibaoName2 = list3Name.get(huibao2Index);
                                        }
                                        // The label joins the two chosen names with a dash. The
                                        // ids stay in huibaoid1 and huibaoid2 for panduans.
                                        huibaoname.setText(huibaoName1 + "-" + huibaoName2);

                                        dialog.dismiss();
                                    }
                                });
                        builder.show();
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwuadd.this, "获取任务状态网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });

                }


            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
                // The field is null only if no request has started yet.
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    //当前任务提交
    public void saveRenWu(String token, RenWuadd add, List<Binary> fileLists) {
        // Posts a form with the token, the payload as JSON under data and, when the list is
        // non-null, the files under fileLists. The token value sent is read from pager_main.token.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/addTask", RequestMethod.POST);
        String str = gson.toJson(add);
        stringReq.add("token", pager_main.token);
        stringReq.add("data", str);
        if (fileLists != null) {
            stringReq.add("fileLists", fileLists);
        }
        queue.add(4, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                dialog = new ProgressDialog(renwuadd.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                // Only HTTP 200 leads to parsing; any other status code shows the busy message.
                if (response.getHeaders().getResponseCode() == 200) {
                    // Yikeaddok carries a result code and a message, and the message is shown
                    // whether or not the save succeeded.
                    final Yikeaddok yikeaddok = gson.fromJson(s, Yikeaddok.class);
                    if (yikeaddok.getResult() == 1) {
                        // On result 1 the progress dialog is closed, the server message is shown
                        // and the activity finishes.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                Toast.makeText(renwuadd.this, yikeaddok.getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });

                    } else {
                        /*提示消息*/
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(renwuadd.this, yikeaddok.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwuadd.this, "增加任务网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(renwuadd.this, "增加任务网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    //获取前两个参数的方法
    public void getparam() {
        // Loads the status, category and week options into the fields and preselects the first
        // status and the first category. Only after that does it attach the category row's click
        // handler, so categories cannot be picked before this reply arrives.
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/inside/user/getTaskParam");
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                dialog = new ProgressDialog(renwuadd.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    RenWu json = gson.fromJson(s, RenWu.class);
                    if (json.getResult() == 1) {
                        state = json.getData().getState();
                        type = json.getData().getType();
                        week = json.getData().getWeek();
                        if ((state != null) && (state.size() > 0)) {
                            // The first status becomes the default: its label goes to queren2 and
                            // its id to renwuzhuangtaiid, which panduans sends.
                            queren2.setText(state.get(0).getValue());
                            renwuzhuangtaiid.setText(state.get(0).getId() + "");
                        }
                        if ((type != null) && (type.size() > 0)) {
                            // The category label is the value followed by the description, which
                            // matches how InitRootViewll labels its rows.
                            leibie1.setText(type.get(0).getValue() + type.get(0).getDescription());
                            leibie1id.setText(type.get(0).getId() + "");
                        }

                        renwuleibie.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getleibies();
                            }
                        });

                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwuadd.this, "获取任务状态网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(renwuadd.this, "获取任务状态网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    //权限部分修改
    public void getquanxians(String token, Integer userId) {
        // Asks for the selected executor's permissions. An auth flag of 1 opens the status and
        // confirm pickers in mode 1, and any other value opens them in mode 2. The new listeners
        // replace earlier ones, so the latest executor decides the mode.
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/getNewTaskAtuh");
        stringReq.add("token", token);
        stringReq.add("userId", userId.intValue());
        queue.add(11, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    QuanXians json = gson.fromJson(s, QuanXians.class);
                    if (json.getResult() == 1) {

                        if (json.getData().getTaskStateAuth() == 1) {
                            renwuzhuangtai.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // These handlers read the executor id and confirm label at
                                    // click time, so later picks are taken into account.
                                    getzhuangtais(zhixingrenid.getText().toString(), queren1.getText().toString(), "1");
                                }
                            });
                        } else {
                            renwuzhuangtai.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getzhuangtais(zhixingrenid.getText().toString(), queren1.getText().toString(), "2");
                                }
                            });
                        }
                        if (json.getData().getTaskSureAuth() == 1) {
                            renwuqueren.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getqueren("1");
                                }
                            });
                        } else {
                            renwuqueren.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getqueren("2");
                                }
                            });
                        }
                    }

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwuadd.this, "获取任务状态网络繁忙", Toast.LENGTH_SHORT).show();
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

    //获取月份的方法
    public void getshijians(String token) {
        // Fetches month entries and crosses them with DateUtils.getNearDate(): for each near date,
        // every month entry is copied with the name nearDate-name and keeps its own id.
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/getTaskMonth");
        stringReq.add("token", token);
        queue.add(22, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    List<Renwuyuefen.ListBean> stringList = new ArrayList<>();
                    Renwuyuefen json = gson.fromJson(s, Renwuyuefen.class);
                    List<String> nearDate = DateUtils.getNearDate();
                    List<Renwuyuefen.ListBean> list = json.getList();
                    // Example: near dates A and B with months m1 (id 7) and m2 (id 8) give A-m1,
                    // A-m2, B-m1 and B-m2 with ids 7, 8, 7 and 8. An empty or null month list
                    // produces no entries and no dialog.
                    for (int dateIndex = 0; dateIndex < nearDate.size(); dateIndex++) {

                        if ((list != null) && (list.size() > 0)) {
                            for (int i = 0; i < list.size(); i++) {
                                Renwuyuefen.ListBean listBean = new Renwuyuefen.ListBean();
                                listBean.setName(nearDate.get(dateIndex) + "-" + list.get(i).getName());
                                listBean.setId(list.get(i).getId());
                                stringList.add(listBean);
                            }
                        }
                    }
                    if (stringList.size() > 0) {
                        LinearLayout rootview;
                        //日期布局
                        final renwuadd.InitRootVieww rootVieww = new renwuadd.InitRootVieww(stringList).invoke();
                        rootview = rootVieww.getRootview();
                        AlertDialog.Builder builder = new AlertDialog.Builder(renwuadd.this)
                                .setTitle("请选择")
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setView(rootview)
                                .setCancelable(false)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ArrayList<String> list1 = rootVieww.getList1();
                                        ArrayList<Integer> list11 = rootVieww.getList11();
                                        // The label and the id come from the same index of
                                        // parallel lists, so they stay matched. The colour reset
                                        // undoes the red mark panduans sets.
                                        nianyue.setText(list1.get(nianyueIndex));
                                        nianyueids.setText("" + String.valueOf(list11.get(nianyueIndex)));
                                        textView3.setTextColor(getResources().getColor(R.color.jiazhuangshiheise));
                                        dialog.dismiss();
                                    }
                                });
                        builder.show();

                    }

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwuadd.this, "获取任务时间网络繁忙", Toast.LENGTH_SHORT).show();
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

    //获取执行人的方法
    public void getzhixingren(String token, String selectName) {
        // Fetches departments with their members and shows a department wheel beside a member
        // wheel.
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/getSearchTaskPers");
        stringReq.add("token", token);
        stringReq.add("selectName", selectName);
        queue.add(2, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                // A non-1 result shows the server's own message; a non-200 status shows the busy
                // text.
                if (response.getHeaders().getResponseCode() == 200) {
                    final GetZhiXingRen json = gson.fromJson(s, GetZhiXingRen.class);
                    if (json.getResult() == 1) {
                        List<GetZhiXingRen.ListBean> list = json.getList();
                        if (list != null) {

                            LinearLayout rootview;
                            final renwuadd.InitRootViewzz initRootView = new renwuadd.InitRootViewzz(list).invoke();
                            rootview = initRootView.getRootview();
                            AlertDialog.Builder builder = new AlertDialog.Builder(renwuadd.this)
                                    .setTitle("请选择")
                                    .setIcon(android.R.drawable.ic_dialog_info)
                                    .setView(rootview)
                                    .setCancelable(false)
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ArrayList<String> list2 = initRootView.getList2();
                                            initRootView.getList22();
                                            ArrayList<String> list3 = initRootView.getList3();
                                            ArrayList<Integer> list33 = initRootView.getList33();
                                            // A department with no members leaves list3 empty. The
                                            // pick is refused, and the executor fields keep their
                                            // previous values.
                                            if (list3.isEmpty()) {
                                                Toast.makeText(renwuadd.this, "执行人不能为空", Toast.LENGTH_SHORT).show();
                                                dialog.dismiss();
                                                return;
                                            }
                                            // The label joins the department and member names with
                                            // a dash; only the member id is stored.
                                            zhixingrens.setText(list2.get(deptIndex) + "-" + list3.get(userIndex));
                                            zhixingrenid.setText("" + String.valueOf(list33.get(userIndex)));
                                            // When the chosen member is the current user and the
                                            // status label reads 未下达, the status is reset to the
                                            // first state entry.
                                            if ((list33.get(userIndex).intValue() == pager_main.userid) && (queren2.getText().toString().equals("未下达"))
                                                    && (state != null) && (state.size() > 0)) {
                                                queren2.setText(state.get(0).getValue());
                                                renwuzhuangtaiid.setText(state.get(0).getId() + "");
                                            }
                                            zz1.setTextColor(getResources().getColor(R.color.jiazhuangshiheise));
                                            // Loads permissions for the chosen member, which
                                            // installs the status and confirm handlers.
                                            getquanxians(pager_main.token, list33.get(userIndex));
                                            dialog.dismiss();
                                        }
                                    });
                            builder.show();

                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(renwuadd.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwuadd.this, "获取执行人网络繁忙", Toast.LENGTH_SHORT).show();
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

    //确认的方法
    public void getqueren(String s) {
        // Confirm options: 未确认 (1) and 已申请 (3) always appear, and 已确认 (2) is appended last only in
        // mode 1. So the mode 1 wheel lists ids 1, 3, 2, and mode 2 has two rows.
        List<RenWu.DataBean.SureBean> sure = new ArrayList<>();
        RenWu.DataBean.SureBean bean = new RenWu.DataBean.SureBean();
        bean.setId(1);
        bean.setValue("未确认");
        RenWu.DataBean.SureBean bean1 = new RenWu.DataBean.SureBean();
        bean1.setId(2);
        bean1.setValue("已确认");
        RenWu.DataBean.SureBean bean2 = new RenWu.DataBean.SureBean();
        bean2.setId(3);
        bean2.setValue("已申请");
        sure.add(bean);
        sure.add(bean2);
        if (s.equals("1")) {
            sure.add(bean1);
        }

        LinearLayout rootview;
        final renwuadd.InitRootViewqq initRootView = new renwuadd.InitRootViewqq(sure).invoke();
        rootview = initRootView.getRootview();
        AlertDialog.Builder builder = new AlertDialog.Builder(renwuadd.this)
                .setTitle("请选择")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(rootview)
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<String> list2 = initRootView.getList2();
                        ArrayList<Integer> list22 = initRootView.getList22();
                        // queren1 shows the label that panduans maps to a code. queren1id keeps
                        // the id, but panduans reads only the label.
                        queren1.setText(list2.get(querenIndex));
                        queren1id.setText("" + String.valueOf(list22.get(querenIndex)));
                        dialog.dismiss();
                    }
                });
        builder.show();


    }

    //任务执行方法
    public void getzhuangtais(String s, String queren, String zuizhong) {
        // Shows a status wheel whose rows InitRootViewaa filters from state, using the executor id
        // s, the confirm label queren and the mode zuizhong.
        LinearLayout rootview;
        final renwuadd.InitRootViewaa initRootView = new renwuadd.InitRootViewaa(state, s, queren, zuizhong).invoke();
        rootview = initRootView.getRootview();
        AlertDialog.Builder builder = new AlertDialog.Builder(renwuadd.this)
                .setTitle("请选择")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(rootview)
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<String> list2 = initRootView.getList2();
                        ArrayList<Integer> list22 = initRootView.getList22();
                        // Writes the chosen status label and id from the same index of the
                        // filtered lists.
                        queren2.setText(list2.get(zhuangtaiIndex));
                        renwuzhuangtaiid.setText("" + String.valueOf(list22.get(zhuangtaiIndex)));
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /*如下是调用onActivityResult之后的事件*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; for request 1000 the paths extra lists the chosen files.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                List<String> list = data.getStringArrayListExtra("paths");
                // Adding one 0 per new path keeps fujianids as long as fujianstring. For example,
                // picking 2 files after 1 gives both lists a length of 3.
                for (int i = 0; i < list.size(); i++) {
                    fujianids.add(0);
                }
                fujianstring.addAll(list);
                shangchuanlist.addAll(list);
            }
            // The list refresh runs for every OK result, not only for the file picker.
            setList(fujianstring, fujianids);
        }
    }

    /*附件列表的方法*/
    public void setList(List<String> list, List<Integer> listi) {
        // The adapter is built once from the field lists. Later calls only notify it, so callers
        // pass the same list objects.
        if (fuadapter == null) {
            fuadapter = new fujianadapter(this, list, listi);
            fujianlist.setAdapter(fuadapter);
        }
        fuadapter.notifyDataSetChanged();
    }


    //计划类别的方法
    public void getleibies() {


        LinearLayout rootview;
        // Builds the category wheel from type; the confirm handler writes the label and id from
        // the same index.
        final renwuadd.InitRootViewll initRootView = new renwuadd.InitRootViewll(type).invoke();
        rootview = initRootView.getRootview();
        AlertDialog.Builder builder = new AlertDialog.Builder(renwuadd.this)
                .setTitle("请选择")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(rootview)
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<String> list2 = initRootView.getList2();
                        ArrayList<Integer> list22 = initRootView.getList22();
                        leibie1.setText(list2.get(leibieIndex));
                        leibie1id.setText("" + String.valueOf(list22.get(leibieIndex)));
                        leibiea.setTextColor(getResources().getColor(R.color.jiazhuangshiheise));

                        dialog.dismiss();

                    }
                });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request queue this screen created, then removes the screen from the
        // application's activity list.
        queue.stop();
        Myappalition.getInstance().finishActivity(this);
    }

    /*弹出框顶层部分*/
//类别两个选项
    private class InitRootViewll {
        /**
         * Builds the one-wheel category picker, with labels in list2 and ids in list22 at matching
         * indexes.
         */
        private LinearLayout rootview;
        private ArrayList<String> list2;
        private ArrayList<Integer> list22;
        private List<RenWu.DataBean.TypeBean> list;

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


        /**
         * Creates the layout and wheel, resets leibieIndex, fills the parallel lists and wires the
         * listener. The getters return meaningful values only after this call.
         */
        public InitRootViewll invoke() {
            rootview = new LinearLayout(renwuadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(renwuadd.this);
//                属性设置
            loopView2.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            rootview.addView(loopView2);
            leibieIndex = 0;
            iteml2 = 0;
            list2 = new ArrayList<>();
            list22 = new ArrayList<>();
            // The label is the value plus the description with no separator; for example, value X
            // and description Y give XY.
            for (RenWu.DataBean.TypeBean e : list) {
                list2.add(e.getValue() + e.getDescription());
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

    //        确认部分
    private class InitRootViewqq {
        /**
         * The same one-wheel builder, used for confirm options; a null or empty list produces a
         * wheel with no rows.
         */
        private LinearLayout rootview;
        private ArrayList<String> list2;
        private ArrayList<Integer> list22;
        private List<RenWu.DataBean.SureBean> list;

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
            rootview = new LinearLayout(renwuadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(renwuadd.this);
//                属性设置
            loopView2.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            rootview.addView(loopView2);
            // Resets the shared confirm index, so an untouched wheel confirms row 0.
            querenIndex = 0;
            itemq2 = 0;
            list2 = new ArrayList<>();
            list22 = new ArrayList<>();
            if ((list != null) && (list.size() > 0)) {
                for (RenWu.DataBean.SureBean e : list) {
                    list2.add(e.getValue());
                    list22.add(e.getId());
                }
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

    //计划时间类别
    private class InitRootViewww {
        /**
         * Builds a week picker from WeekBean values and ids and tracks the chosen row in
         * weekIndex.
         */
        private LinearLayout rootview;

        ArrayList<String> list1;
        ArrayList<Integer> list11;
        private List<RenWu.DataBean.WeekBean> list;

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
            rootview = new LinearLayout(renwuadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);


            LoopView loopView11 = new LoopView(renwuadd.this);

            loopView11.setNotLoop();

            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            loopView11.setLayoutParams(lps);

            loopView11.setPosition(0);
            loopView11.setTextSize(18);
            rootview.addView(loopView11);
            weekIndex = 0;
            itemw22 = 0;
            list1 = new ArrayList<String>();
            list11 = new ArrayList<Integer>();
            if ((list != null) && (list.size() > 0)) {
                for (int i = 0; i < list.size(); i++) {
                    list1.add(list.get(i).getValue());
                    list11.add(list.get(i).getId());
                }
            }
            loopView11.setArrayList(list1);

            loopView11.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    weekIndex = item;
                }
            });

            return this;
        }

    }

    //计划时间类别
    private class InitRootVieww {
        /**
         * Builds the month wheel and preselects the entry for the current year and month.
         */
        private LinearLayout rootview;

        ArrayList<String> list1;
        ArrayList<Integer> list11;
        private List<Renwuyuefen.ListBean> list;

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
            rootview = new LinearLayout(renwuadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);


            LoopView LoopView1 = new LoopView(renwuadd.this);

            LoopView1.setNotLoop();

            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            LoopView1.setLayoutParams(lps);

            LoopView1.setPosition(0);
            LoopView1.setTextSize(18);
            rootview.addView(LoopView1);
            nianyueIndex = 0;
            itemw2 = 0;
            list1 = new ArrayList<String>();
            list11 = new ArrayList<Integer>();
            String getthismonth = DateUtils.getthismonth();
            String getthisyear = DateUtils.getthisyear();
            for (int i = 0; i < list.size(); i++) {
                list1.add(list.get(i).getName());
                list11.add(list.get(i).getId());
                // An entry matches when its first four characters equal DateUtils.getthisyear()
                // and the text from index 5 onward contains getthismonth(). The last match wins
                // and becomes both the wheel position and nianyueIndex; with no match, both stay
                // 0.
                if (list.get(i).getName().substring(0, 4).equals(getthisyear) && ((list.get(i).getName().substring(5)).contains(getthismonth))) {
                    nianyueIndex = i;
                }
            }
            LoopView1.setArrayList(list1);
            // The position is set again after the data is loaded, so the preselected row is the
            // one shown.
            LoopView1.setPosition(nianyueIndex);
            LoopView1.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    nianyueIndex = item;
                }
            });
            return this;
        }
    }


    //    执行人子项类别
    private class InitRootViewzz {
        /**
         * Builds the department and member wheels: list2 and list22 hold department names and ids,
         * and list3 and list33 hold the member names and ids of the current department.
         */
        private LinearLayout rootview;

        private ArrayList<String> list2;
        private ArrayList<Integer> list22;
        private ArrayList<String> list3;
        private ArrayList<Integer> list33;
        private List<GetZhiXingRen.ListBean> list;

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
            rootview = new LinearLayout(renwuadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(renwuadd.this);
            LoopView loopView3 = new LoopView(renwuadd.this);
//                属性设置
            loopView2.setNotLoop();
            loopView3.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            loopView3.setLayoutParams(lps);
            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            loopView3.setPosition(0);
            loopView3.setTextSize(18);
            rootview.addView(loopView2);
            rootview.addView(loopView3);
            deptIndex = 0;
            userIndex = 0;
            list2 = new ArrayList<>();
            list22 = new ArrayList<>();
            list3 = new ArrayList<>();
            list33 = new ArrayList<>();
            if ((list != null) && (list.size() > 0)) {
                for (GetZhiXingRen.ListBean e : list) {
                    list2.add(e.getName());
                    list22.add(e.getId());
                }
            }


            // The second wheel starts with the members of the first department. A member with a
            // null name is shown as 空 but keeps its id.
            if ((list.size() > 0) && (list.get(0).getChildrens() != null) && (list.get(0).getChildrens().size() > 0)) {
                for (int i = 0; i < list.get(0).getChildrens().size(); i++) {
                    if (list.get(0).getChildrens().get(i).getName() != null) {
                        list3.add(list.get(0).getChildrens().get(i).getName());
                    } else {
                        list3.add("空");
                    }
                    list33.add(list.get(0).getChildrens().get(i).getId());
                }
            }
            loopView2.setArrayList(list2);
            loopView3.setArrayList(list3);
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // Changing department clears and refills the member lists in place, resets
                    // userIndex to 0 and reloads the second wheel. That way the confirm handler
                    // reads the members of the department currently shown.
                    list3.clear();
                    list33.clear();
                    deptIndex = item;
                    if ((list.get(item).getChildrens() != null) && (list.get(item).getChildrens().size() > 0)) {
                        for (GetZhiXingRen.ListBean.ChildrensBean bean : list.get(item).getChildrens()) {
                            if (bean.getName() != null) {
                                list3.add(bean.getName());
                            } else {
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

    //    任务状态子项类别
    private class InitRootViewaa {
        /**
         * Filters the status options. s is the executor id as text, queren is the confirm label
         * and zuizhong is the permission mode from getquanxians.
         */
        private LinearLayout rootview;

        private ArrayList<String> list2;
        private ArrayList<Integer> list22;
        private List<RenWu.DataBean.StateBean> list;
        private String s;
        private String queren;
        private String zuizhong;

        public InitRootViewaa(List<RenWu.DataBean.StateBean> list, String s, String queren, String zuizhong) {
            this.list = list;
            this.s = s;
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


        public InitRootViewaa invoke() {
            rootview = new LinearLayout(renwuadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(renwuadd.this);

            loopView2.setNotLoop();

            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);

            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            rootview.addView(loopView2);
            zhuangtaiIndex = 0;
            itemz2 = 0;
            list2 = new ArrayList<>();
            list22 = new ArrayList<>();
            // When both the executor id and the confirm label are present, the filter depends on
            // whether the executor is the current user and whether the label is 已确认. s has to be
            // numeric here.
            if ((s != null) && (s.length() > 0) && (queren.length() > 0)) {
                // Mode 1: the user's own confirmed task hides 未下达, and their own unconfirmed task
                // hides 未下达 and 已完成. Someone else's confirmed task shows every state, and someone
                // else's unconfirmed task hides 已完成.
                if (zuizhong.equals("1")) {
                    if ((pager_main.userid == Integer.parseInt(s)) && (queren.equals("已确认"))) {
                        for (RenWu.DataBean.StateBean e : list) {
                            if (!e.getValue().equals("未下达")) {
                                list2.add(e.getValue());
                                list22.add(e.getId());
                            }
                        }

                    } else if ((pager_main.userid == Integer.parseInt(s)) && !(queren.equals("已确认"))) {
                        for (RenWu.DataBean.StateBean e : list) {
                            if (!e.getValue().equals("未下达") && !e.getValue().equals("已完成")) {
                                list2.add(e.getValue());
                                list22.add(e.getId());
                            }
                        }
                    } else if (!(pager_main.userid == Integer.parseInt(s)) && (queren.equals("已确认"))) {
                        for (RenWu.DataBean.StateBean e : list) {
                            list2.add(e.getValue());
                            list22.add(e.getId());
                        }
                    } else if (!(pager_main.userid == Integer.parseInt(s)) && !(queren.equals("已确认"))) {
                        for (RenWu.DataBean.StateBean e : list) {
                            if (!e.getValue().equals("已完成")) {
                                list2.add(e.getValue());
                                list22.add(e.getId());
                            }
                        }
                    }


                } else {

                    // Mode 2 always hides 已失败, 已暂停 and 已完成. For the current user it also hides
                    // 未下达, whether or not the task is confirmed.
                    if ((pager_main.userid == Integer.parseInt(s)) && (queren.equals("已确认"))) {
                        for (RenWu.DataBean.StateBean e : list) {
                            if (!e.getValue().equals("未下达") && !e.getValue().equals("已失败") && !e.getValue().equals("已暂停") && !e.getValue().equals("已完成")) {
                                list2.add(e.getValue());
                                list22.add(e.getId());
                            }
                        }

                    } else if ((pager_main.userid == Integer.parseInt(s)) && !(queren.equals("已确认"))) {
                        for (RenWu.DataBean.StateBean e : list) {
                            if (!e.getValue().equals("未下达") && !e.getValue().equals("已完成") && !e.getValue().equals("已失败") && !e.getValue().equals("已暂停")) {
                                list2.add(e.getValue());
                                list22.add(e.getId());
                            }
                        }
                    } else if (!(pager_main.userid == Integer.parseInt(s)) && (queren.equals("已确认"))) {
                        for (RenWu.DataBean.StateBean e : list) {
                            if (!e.getValue().equals("已失败") && !e.getValue().equals("已暂停") && !e.getValue().equals("已完成")) {
                                list2.add(e.getValue());
                                list22.add(e.getId());
                            }
                        }
                    } else if (!(pager_main.userid == Integer.parseInt(s)) && !(queren.equals("已确认"))) {
                        for (RenWu.DataBean.StateBean e : list) {
                            if (!e.getValue().equals("已完成") && !e.getValue().equals("已失败") && !e.getValue().equals("已暂停")) {
                                list2.add(e.getValue());
                                list22.add(e.getId());
                            }
                        }
                    }

                }

            } else {
                // Without an executor id or a confirm label, mode 1 shows every state and mode 2
                // hides 已完成, 已失败 and 已暂停. For example, states 未下达, 已完成 and 已暂停 in mode 2 leave
                // only 未下达.
                if (zuizhong.equals("1")) {
                    for (RenWu.DataBean.StateBean e : list) {
                        list2.add(e.getValue());
                        list22.add(e.getId());
                    }
                } else {

                    for (RenWu.DataBean.StateBean e : list) {
                        if (!e.getValue().equals("已完成") && !e.getValue().equals("已失败") && !e.getValue().equals("已暂停")) {
                            list2.add(e.getValue());
                            list22.add(e.getId());
                        }
                    }
                }
            }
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

    //序号控制
    private class InitRootViewx {
        /**
         * Shows a list supplied by the caller, unchanged, and tracks the chosen row in xuhaoIndex.
         */
        private LinearLayout rootview;
        ArrayList<String> list;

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
            rootview = new LinearLayout(renwuadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(renwuadd.this);

            loopView2.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);

            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            rootview.addView(loopView2);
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

    //汇报选择
    private class HuiBaoInitRootViewzz {
        /**
         * Builds two independent wheels, report1 values on the left and report2 values on the
         * right, with ids turned into strings in parallel lists.
         */
        private LinearLayout rootview;
        private int type = 0;
        private ArrayList<String> list2id;
        private ArrayList<String> list3id;
        private ArrayList<String> list2;
        private ArrayList<String> list3;
        List<RenWu.DataBean.Report1Bean> wk;
        List<RenWu.DataBean.Report2Bean> st;

        public HuiBaoInitRootViewzz(List<RenWu.DataBean.Report1Bean> wk, List<RenWu.DataBean.Report2Bean> st) {
            this.wk = wk;
            this.st = st;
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
            rootview = new LinearLayout(renwuadd.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            // Uses NewLoopView instead of LoopView, wired through the same LoopListener callback.
            NewLoopView loopView2 = new NewLoopView(renwuadd.this);
            NewLoopView loopView3 = new NewLoopView(renwuadd.this);

            loopView2.setNotLoop();
            loopView3.setNotLoop();

            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

//                如下选一排
            for (int i = 0; i < wk.size(); i++) {
                list2.add(wk.get(i).getValue() + "");
                list2id.add(wk.get(i).getId() + "");
            }
//                    如下选一排
            for (int i = 0; i < st.size(); i++) {
                list3.add(st.get(i).getValue() + "");
                list3id.add(st.get(i).getId() + "");
            }
            loopView2.setArrayList(list2);
            loopView3.setArrayList(list3);
            // The indexes are reset after the data is set, so the confirm handler starts from row
            // 0 of each column.
            huibao1Index = 0;
            huibao2Index = 0;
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

}
