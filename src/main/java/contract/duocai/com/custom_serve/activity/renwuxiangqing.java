/*
 * Shows the details of one task fetched from the server and lets the user open an editor for it.
 * onCreate binds the views and reads the task id and user id from the launching Intent. onResume
 * then calls getshuju with the static token on pager_main, so the data reloads each time the
 * screen returns to the foreground, including after coming back from the edit screen. getshuju
 * queues a request and shows a progress dialog while it runs. It then fills the text views from
 * the parsed reply and only then installs the edit button's click handler with the loaded values.
 */
package contract.duocai.com.custom_serve.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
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
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.pojo.RenWuXiangQing;

/*
* 任务详情
* */
public class renwuxiangqing extends BaseActivity {
    //概念
    TextView renwugainian;
    //备注
    TextView renwubeizhu;
    //感受记录
    TextView lingganjilu;
    //是否确认
    TextView queren1;
    //任务状态
    TextView queren2;
    //执行记录
    TextView zhixingjilu;
    //执行记录操作记录
    TextView jilur;
    //是否确认操作记录
    TextView queren1r;
    //任务状态操作记录
    TextView queren2r;
    //执行人
    TextView zhixingrens;
    //执行人操作记录
    TextView zhixingrenr;
    //任务时间
    TextView nianyue;
    //时间操作记录
    TextView nianyuer;
    //概念操作记录
    TextView gainianr;
    //备注操作记录
    TextView beizhur;
    //类型
    TextView leibie1;
    TextView leibie1id;
    //感受记录操作记录
    TextView lingganr;
    //序号
    TextView nianyuehou;
    TextView nianyuehour;
    //类型操作记录
    TextView leibier;
    //编辑
    TextView bianji;
    //进度条
    ProgressDialog dialog;
    //任务id和用户id
    int id;
    /**
     * Both come from the launching Intent, with 0 when the extra is absent, and both are sent
     * again on every resume.
     */
    int userId;
    //解析的对象
    Gson gson = new Gson();
    //声明请求队列
    RequestQueue queue = NoHttp.newRequestQueue();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renwuxiangxi);
        // Registers this screen with the application's activity list; onDestroy removes it again.
        Myappalition.getInstance().addActivity(this);
        Intent it = getIntent();
        // Without an "id" extra the task id is 0, and that value is still sent to the server on
        // resume.
        id = it.getIntExtra("id", 0);
        userId = it.getIntExtra("userId", 0);
        TextView titlt = (TextView) findViewById(R.id.tv_title);
        renwugainian = (TextView) findViewById(R.id.renwugainian);
        renwubeizhu = (TextView) findViewById(R.id.renwubeizhu);
        lingganjilu = (TextView) findViewById(R.id.lingganjilu);
        queren1 = (TextView) findViewById(R.id.queren1);
        queren2 = (TextView) findViewById(R.id.queren2);
        zhixingjilu = (TextView) findViewById(R.id.zhixingjilu);
        jilur = (TextView) findViewById(R.id.jilur);
        queren1r = (TextView) findViewById(R.id.queren1r);
        queren2r = (TextView) findViewById(R.id.queren2r);
        zhixingrens = (TextView) findViewById(R.id.zhixingrens);
        zhixingrenr = (TextView) findViewById(R.id.zhixingrenr);
        nianyue = (TextView) findViewById(R.id.nianyue);
        nianyuer = (TextView) findViewById(R.id.nianyuer);
        gainianr = (TextView) findViewById(R.id.gainianr);
        beizhur = (TextView) findViewById(R.id.beizhur);
        leibie1 = (TextView) findViewById(R.id.leibie1);
        leibie1id = (TextView) findViewById(R.id.leibie1id);
        lingganr = (TextView) findViewById(R.id.lingganr);
        nianyuehou = (TextView) findViewById(R.id.nianyuehou);
        nianyuehour = (TextView) findViewById(R.id.nianyuehour);
        leibier = (TextView) findViewById(R.id.leibier);
        titlt.setText("任务详情");
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        bianji = (TextView) findViewById(R.id.bianji);
        bianji.setText("编辑");
        // The edit button is visible at once but does nothing until a load succeeds, because its
        // click listener is only set in onSucceed.
        bianji.setVisibility(View.VISIBLE);
        //Textview的滚动问题
        renwugainian.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // Makes the text scroll within its own bounds when it is taller than the view; without it
        // the touch handling above would have nothing to scroll.
        renwugainian.setMovementMethod(new ScrollingMovementMethod());

        // The same touch handling is repeated for the remark, execution record and feeling record
        // fields.
        renwubeizhu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        renwubeizhu.setMovementMethod(new ScrollingMovementMethod());

        zhixingjilu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        zhixingjilu.setMovementMethod(new ScrollingMovementMethod());

        lingganjilu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        lingganjilu.setMovementMethod(new ScrollingMovementMethod());

        // The whole header area closes the screen, not only the back icon inside it.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Reports whether the text can scroll vertically in either direction. The scrollable distance
     * is the layout's content height minus the visible height, which is the view height less top
     * and bottom compound padding. Example: content 500 px and a 220 px view with 10 px padding on
     * each side give 200 visible and a difference of 300. At scrollY 0 the test 0 < 299 is true;
     * at scrollY 299 the test scrollY > 0 is true.
     */
    protected boolean canVerticalScroll(TextView editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content that fits exactly has nothing to scroll. A negative difference, where the
        // content is shorter than the view, falls through and still yields false while scrollY is
        // 0.
        if (scrollDifference == 0) {
            return false;
        }

        // True if the text can move back up (scrollY above 0) or further down (scrollY below the
        // last position, the difference minus 1).
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    //获取数据

    public void getshuju(String token, final Integer id, final Integer userId) {
        // Loads one task's detail, sending the token, user id and task id as request parameters;
        // the listener below handles the reply. The userId parameter only selects the request; the
        // executor id passed to the edit screen comes from the reply.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/outside/user/getTaskDetail");
        stringReq.add("token", token);
        stringReq.add("userId", userId);
        stringReq.add("id", id);
        // 1 is the request code handed back as what to each callback; none of the callbacks check
        // it.
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                //弹出进度dialog
                dialog = new ProgressDialog(renwuxiangqing.this);
                // A new dialog is created for every load and dismissed in onFinish, which follows
                // both success and failure.
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                // Taps outside the dialog do not close it while the load runs.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }


            @Override
            public void onSucceed(int what, Response<String> response) {
                //拿到返回的字符串
                String s = response.get();
                // Only an HTTP 200 reply is parsed; any other code shows the busy message instead.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    //用gson解析json串
                    final RenWuXiangQing json = gson.fromJson(s, RenWuXiangQing.class);
                    if (json.getResult() == 1) {

                        //序号
                        final String num = json.getData().getNum();
                        //时间的月份
                        final String taskTimeMonth = json.getData().getTaskTimeMonth();
                        //时间月份id
                        final int taskTimeMonthId = json.getData().getTaskTimeMonthId();
                        //时间年
                        final String taskTimeYear = json.getData().getTaskTimeYear();
                        //时间周期
                        final String taskTimeCycle = json.getData().getTaskTimeCycle();
                        //部门id
                        int deptId = json.getData().getDeptId();
                        //部门名称
                        String deptName = json.getData().getDeptName();
                        //任务ID
                        json.getData().getId();
                        //编辑权限
                        final int modifyAuth = json.getData().getModifyAuth();
                        //概念
                        final String taskConcept = json.getData().getTaskConcept();
                        //概念操作记录
                        RenWuXiangQing.DataBean.TaskConceptOperationRecordnBean taskConceptOperationRecordn = json.getData().getTaskConceptOperationRecordn();
                        // Confirmation code. Values 1, 2 and 3 map to the labels set below, and
                        // the code is forwarded to the editor as querenid.
                        final int taskConfirm = json.getData().getTaskConfirm();
                        //是否确认状态
                        String taskConfirmName = json.getData().getTaskConfirmName();
                        //是否确认操作记录
                        RenWuXiangQing.DataBean.TaskConfirmOperationRecordnBean taskConfirmOperationRecordn = json.getData().getTaskConfirmOperationRecordn();
                        //描述
                        final String taskDescription = json.getData().getTaskDescription();
                        //感受记录
                        final String taskRecord = json.getData().getTaskRecord();
                        //任务状态id
                        final int taskState = json.getData().getTaskState();
                        //状态对应权限
                        final int taskStateAuth = json.getData().getTaskStateAuth();
                        //状态名称
                        final String taskStateName = json.getData().getTaskStateName();
                        //任务状态操作记录
                        RenWuXiangQing.DataBean.TaskStateOperationRecordnBean taskStateOperationRecordn = json.getData().getTaskStateOperationRecordn();
                        //确认权限
                        final int taskSureAuth = json.getData().getTaskSureAuth();
                        String taskTime = json.getData().getTaskTime();
                        // Period id, forwarded to the editor as zhouqiid.
                        final int taskTimeCycleId = json.getData().getTaskTimeCycleId();
                        //时间任务操作记录
                        RenWuXiangQing.DataBean.TaskTimeOperationRecordnBean taskTimeOperationRecordn = json.getData().getTaskTimeOperationRecordn();
                        //任务类型
                        final int taskType = json.getData().getTaskType();
                        //任务类型名称
                        final String taskTypeName = json.getData().getTaskTypeName();
                        //类型操作记录
                        RenWuXiangQing.DataBean.TaskTypeOperationRecordnBean taskTypeOperationRecordn = json.getData().getTaskTypeOperationRecordn();
                        //执行人操作记录
                        RenWuXiangQing.DataBean.TaskConceptOperationRecordnBean userOperationRecordn = json.getData().getUserOperationRecordn();
                        //任务描述操作记录
                        RenWuXiangQing.DataBean.TaskConceptOperationRecordnBean taskDescriptionOperationRecordn = json.getData().getTaskDescriptionOperationRecordn();
                        //任务感受操作记录
                        RenWuXiangQing.DataBean.TaskConceptOperationRecordnBean taskRecordOperationRecordn = json.getData().getTaskRecordOperationRecordn();
                        //名称
                        String userName = json.getData().getUserName();
                        // Executor id from the reply. Inside this callback it shadows the method's
                        // userId parameter, so the editor receives the server's value as
                        // zhixingrenid.
                        final int userId = json.getData().getUserId();
                        //任务类型描述
                        final String taskTypeDescription = json.getData().getTaskTypeDescription();
                        //执行记录
                        final String execute_record = json.getData().getExecute_record();
                        //执行记录操作
                        RenWuXiangQing.DataBean.Execute_recordOperationRecordn execute_recordOperationRecordn = json.getData().getExecute_recordOperationRecordn();
                        // A null execution record leaves whatever text the view already had, for
                        // example from an earlier load.
                        if (execute_record != null) {
                            zhixingjilu.setText(execute_record);
                        }
                        if (execute_recordOperationRecordn != null) {
                            // Each operation record is shown as the name directly followed by the
                            // time, with no separator. A missing record leaves its view unchanged;
                            // the same rule holds for every record below.
                            jilur.setText(execute_recordOperationRecordn.getName() + execute_recordOperationRecordn.getTime());
                        }
                        // Any confirmation code other than 1, 2 or 3 leaves the previous text in
                        // place, while the task state label always takes the server's state name.
                        if (taskConfirm == 1) {
                            queren1.setText("未确认");
                        } else if (taskConfirm == 2) {
                            queren1.setText("已确认");
                        } else if (taskConfirm == 3) {
                            queren1.setText("已申请");
                        }
                        queren2.setText(taskStateName);
                        //部门同名称
                        zhixingrens.setText(deptName + "-" + userName);
                        //拼接年月
                        nianyue.setText(taskTimeYear + "-" + taskTimeMonth);
                        //序号
                        nianyuehou.setText(num + "");

                        // When a type description is present it is appended straight after the
                        // type name; with an empty or null description only the name is shown.
                        if (!TextUtils.isEmpty(taskTypeDescription)) {
                            leibie1.setText(taskTypeName + taskTypeDescription);
                        } else {
                            leibie1.setText(taskTypeName);
                        }

                        renwugainian.setText(taskConcept);

                        renwubeizhu.setText(taskDescription);

                        lingganjilu.setText(taskRecord);

                        if (taskConceptOperationRecordn != null) {
                            gainianr.setText(taskConceptOperationRecordn.getName() + taskConceptOperationRecordn.getTime());
                        }
                        if (taskConfirmOperationRecordn != null) {
                            queren1r.setText(taskConfirmOperationRecordn.getName() + taskConfirmOperationRecordn.getTime());
                        }
                        if (taskStateOperationRecordn != null) {
                            queren2r.setText(taskStateOperationRecordn.getName() + taskStateOperationRecordn.getTime());
                        }

                        if (userOperationRecordn != null) {
                            zhixingrenr.setText(userOperationRecordn.getName() + userOperationRecordn.getTime());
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
                        if (taskRecordOperationRecordn != null) {
                            lingganr.setText(taskRecordOperationRecordn.getName() + taskRecordOperationRecordn.getTime());
                        }


                        // The listener is replaced on each successful load, so it always holds the
                        // values of the latest reply. The final locals above exist so that this
                        // anonymous class can read them.
                        bianji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only a modifyAuth of 1 opens the editor; any other value shows a
                                // no-permission toast.
                                if (modifyAuth == 1) {
                                    // The editor gets every loaded value as an extra, plus two
                                    // display strings read back from the views: the executor text
                                    // and the year-month text.
                                    Intent it = new Intent(renwuxiangqing.this, renwubianji.class);
                                    //是否确认几
                                    it.putExtra("querenid", taskConfirm);
                                    //状态名称
                                    it.putExtra("zhuangtainame", taskStateName);
                                    //状态id
                                    it.putExtra("zhuangtaiid", taskState);
                                    //执行人名称
                                    it.putExtra("zhixingren", zhixingrens.getText().toString());
                                    //执行人id
                                    it.putExtra("zhixingrenid", userId);
                                    //时间
                                    it.putExtra("nianyue", nianyue.getText().toString());
                                    //时间月id
                                    it.putExtra("nianyueid", taskTimeMonthId);
                                    //时间周期
                                    it.putExtra("zhouqiname", taskTimeCycle);
                                    //时间周期id
                                    it.putExtra("zhouqiid", taskTimeCycleId);
                                    //序号
                                    it.putExtra("xuhao", num);
                                    //类型名称
                                    it.putExtra("leibiename", taskTypeName);
                                    //类型id
                                    it.putExtra("leibieid", taskType);
                                    //概念
                                    it.putExtra("gainian", taskConcept);
                                    //备注
                                    it.putExtra("beizhu", taskDescription);
                                    //状态权限
                                    it.putExtra("renwuzhuangtais", taskStateAuth);
                                    //任务确认权限
                                    it.putExtra("renwuquerens", taskSureAuth);
                                    //感受记录
                                    it.putExtra("jilu", taskRecord);
                                    //类型描述
                                    if (!TextUtils.isEmpty(taskTypeDescription)) {
                                        // A null or empty description is sent as "", so the editor
                                        // always receives a non-null string under this key.
                                        it.putExtra("leibiebeizhu", taskTypeDescription);
                                    } else {
                                        it.putExtra("leibiebeizhu", "");
                                    }
                                    //执行记录
                                    it.putExtra("zhixing", execute_record);
                                    // This id is the method parameter, which is the task id that
                                    // was requested.
                                    it.putExtra("id", id);
                                    startActivity(it);
                                } else {
                                    Toast.makeText(renwuxiangqing.this, "无修改任务权限", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else {
                        // The server answered but with a result other than 1, so its own message
                        // is shown.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(renwuxiangqing.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    // Non-200 HTTP reply.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(renwuxiangqing.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A transport failure shows the same busy message as a non-200 reply.
                Toast.makeText(renwuxiangqing.this, "网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                // The null check covers the case where no dialog was created for this request.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the application's list, mirroring the add in onCreate.
        Myappalition.getInstance().finishActivity(this);
        // Stops the request queue so that it does not outlive the screen.
        queue.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and after every return to this screen, so edits saved in the
        // editor are reloaded. Each call shows a fresh progress dialog.
        getshuju(pager_main.token, id, userId);
    }
}
