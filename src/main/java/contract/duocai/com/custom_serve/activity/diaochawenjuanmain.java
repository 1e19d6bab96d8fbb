/*
 * Shows one questionnaire, chosen by an id passed in the launching intent, lets the user answer
 * it, and submits the answers. onCreate sets up the views, starts a timer thread whose
 * once-per-second messages drive computeTime and the remaining-time label, and calls xiangxi.
 * xiangxi fetches the questions and the remaining minutes and builds the list adapter; if the
 * local database holds a draft for the same id, it rebuilds the adapter with those saved answers.
 * The adapter's tijiaoList holds the answers, and an item counts as answered when its options list
 * is non-empty. Leaving with some answers asks for confirmation and saves them as JSON under the
 * id; the submit button checks that every item is answered and then sends the list with tijiao.
 */
package contract.duocai.com.custom_serve.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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
import contract.duocai.com.custom_serve.adapter.diaochaadap;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.pojo.Wenjuanxiangxi;
import contract.duocai.com.custom_serve.pojo.Yikeaddok;
import contract.duocai.com.custom_serve.util.DBToolWenJuans;
import contract.duocai.com.custom_serve.util.WenJuanTables;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

//问卷主界面
public class diaochawenjuanmain extends BaseActivity {
    //本地保存的问卷数据
    String jsons;
    //根据传递的id，请求相应问卷问题
    //id根据主界面传过来
    public static int id;
    ListView diaochalist;
    diaochaadap adapter;
    /**
     * Passed as the adapter's third argument on the first load, where it is still empty; restoring
     * a draft points it at the server's question list.
     */
    List<Wenjuanxiangxi.DataBean.ContentBean> listtwo = new ArrayList<>();
    Gson gson = new Gson();
    //本地的数据库数据
    List<Wenjuanxiangxi.DataBean.ContentBean> listq = new ArrayList<>();
    ImageView tijiaoanniu;
    /**
     * The remaining time is split into day, hour, minute and second parts, filled from the
     * server's minute count in xiangxi and counted down by computeTime. mSecond starts at 0 and is
     * never set from the server, so the first tick borrows a minute.
     */
    private long mDay;
    private long mHour;
    private long mMin;
    private long mSecond = 0;
    /**
     * Loop flag of the timer thread; onDestroy clears it so the loop ends.
     */
    private boolean isRun = true;

    TextView shijian;

    /**
     * The handler is created on the main thread, so messages sent from the timer thread are
     * handled there and may update the TextView. Only what == 1 is acted on.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // Before the questionnaire loads, all parts are zero, computeTime returns at once,
                // and the label reads 0天0小时0分. Seconds are counted but never shown.
                computeTime();
                //更新剩余时间
                shijian.setText(mDay + "天" +
                        mHour + "小时" +
                        mMin + "分");
            }

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diaochawenjuan);
        // Paired with finishActivity in onDestroy.
        Myappalition.getInstance().addActivity(this);
        //接收主界面传递的id参数
        String idExtra = getIntent().getStringExtra("id");
        // With no extra, the static id keeps the value an earlier instance left in it, or 0 if it
        // was never set. A non-numeric extra throws NumberFormatException.
        if (idExtra != null) {
            id = Integer.parseInt(idExtra);
        }
        diaochalist = (ListView) findViewById(R.id.diaochalist);
        diaochalist.setDivider(null);
        shijian = (TextView) findViewById(R.id.shijian);
        tijiaoanniu = (ImageView) findViewById(R.id.tijiaoanniu);
        TextView title = (TextView) findViewById(R.id.tv_title);
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        //修改标题
        title.setText("问卷调查");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        //开始计时
        startRun();
        //加载问卷详情
        xiangxi(pager_main.token, id);
        // The scan of tijiaoList stops at the first answered item (non-empty options) and opens
        // the save-and-exit dialog. If the count of unanswered items reaches the list size,
        // nothing was answered and the screen closes without saving. Example: with three items
        // where only the second is answered, item one raises the count to 1 and item two opens the
        // dialog. A null adapter, a null list or an empty list also just closes.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int unanswered = 0;
                if (adapter != null) {
                    if (adapter.tijiaoList != null) {
                        if (adapter.tijiaoList.size() > 0) {
                            for (int i = 0; i < adapter.tijiaoList.size(); i++) {
                                List<Wenjuanxiangxi.DataBean.ContentBean.OptionsBean> options = adapter.tijiaoList.get(i).getOptions();
                                if (options.size() > 0) {
                                    showNormalDialog();
                                    return;
                                } else {
                                    unanswered++;
                                    if (unanswered == adapter.tijiaoList.size()) {
                                        finish();
                                        return;
                                    }
                                }
                            }
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

            }
        });
        //提交答案
        tijiaoanniu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panduan();
            }
        });
    }

    /**
     * Checks the items in order and stops at the first one with no options, showing a toast that
     * asks for all questions to be answered; otherwise it submits via tijiao. If the adapter or
     * its list is null the check is skipped, and tijiao then sends nothing. Returns false on both
     * paths.
     */
    public Boolean panduan() {
        if (adapter != null) {
            if (adapter.tijiaoList != null) {
                for (int i = 0; i < adapter.tijiaoList.size(); i++) {
                    if (adapter.tijiaoList.get(i).getOptions().size() == 0) {
                        Toast.makeText(this, "请答完所有题目", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }
        //提交问卷
        tijiao(pager_main.token, id);
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Only the back key goes through this check, which follows the same rules as the back
            // button in onCreate; every other key is passed to the superclass. After the back key
            // is handled it is not passed on, and the method returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                int unanswered = 0;
                if (adapter != null) {
                    if (adapter.tijiaoList != null) {
                        if (adapter.tijiaoList.size() > 0) {
                            for (int i = 0; i < adapter.tijiaoList.size(); i++) {
                                List<Wenjuanxiangxi.DataBean.ContentBean.OptionsBean> options = adapter.tijiaoList.get(i).getOptions();
                                if (options.size() > 0) {
                                    showNormalDialog();
                                    // break stops the scan so the dialog opens only once, matching
                                    // the return in the click handler.
                                    break;
                                } else {
                                    unanswered++;
                                    if (unanswered == adapter.tijiaoList.size()) {
                                        finish();
                                        break;
                                    }

                                }
                            }
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }


            } else {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }
/*
如果部分数据已经输完，点击退出时提示是否退出
已输数据将保存到本地，下次进入时显示
 */
    private void showNormalDialog() {

            AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
            normalDialog.setTitle("提示");
            normalDialog.setMessage("是否退出?");
            normalDialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //将数据存到本地
                            DBToolWenJuans. getInstance().deleteHistoryBy("ida LIKE ?", ""+id);
                            if (adapter!=null){
                                if (adapter.tijiaoList!=null&&adapter.tijiaoList.size()>0){
                                    // The whole answer list is stored as one JSON array string
                                    // keyed by ida, and xiangxi parses it back element by element
                                    // into ContentBean objects.
                                    String s = gson.toJson(adapter.tijiaoList);
                                    WenJuanTables wenJuanTables=new WenJuanTables();
                                    wenJuanTables.setIda(id);
                                    wenJuanTables.setString(s);
                                    DBToolWenJuans.getInstance().insertHistory(wenJuanTables);
                                    finish();
                                }else{
                                    finish();
                                }
                            }else{
                                finish();
                            }

                        }
                    });
            normalDialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            // 显示
            normalDialog.show();

    }


    /*
    根据问卷id加载问卷详情
     */
    public void xiangxi(String token, final Integer id) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/question/detail");
        stringReq.add("token", token);
        stringReq.add("id", id.intValue());
        // Each call creates its own queue, which onFinish stops once this single request
        // completes.
        final RequestQueue queue = NoHttp.newRequestQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(final int what, Response<String> response) {
                String s = response.get();
                // Only HTTP 200 is parsed; any other code shows a busy toast. onFailed is empty,
                // so a failed request leaves the list unfilled.
                int code = response.getHeaders().getResponseCode();
                if (code == 200) {
                    final Wenjuanxiangxi json = gson.fromJson(s, Wenjuanxiangxi.class);
                    if (json.getResult() == 1) {
                        final List<Wenjuanxiangxi.DataBean.ContentBean> content = json.getData().getContent();
                        String restOfTime = json.getData().getRestOfTime();
                        // restOfTime must be a decimal integer string of minutes; parseInt throws
                        // on null or any other text.
                        int restMinutes = Integer.parseInt(restOfTime);
                        // One minute is added before splitting, and the first timer tick takes it
                        // back. Example: 1500 gives 1501, so days are 1501/1440 = 1, hours 1501/60
                        // - 24 = 1, and minutes 1501 - 60 - 1440 = 1. After the first tick the
                        // label shows 1天1小时0分, which is exactly 1500 minutes.
                        mDay=(restMinutes+1)/1440;
                        mHour=(restMinutes+1)/60-mDay*24;
                        mMin=(restMinutes+1)-mHour*60-mDay*24*60;
                        if (content != null && content.size() > 0) {
                            tijiaoanniu.setClickable(true);
                            // The adapter is built from the server questions and the still-empty
                            // listtwo. An empty or null content sets no adapter and disables
                            // submitting.
                            adapter = new diaochaadap(diaochawenjuanmain.this, content, listtwo);
                            // The submit button's clickability follows whether the first question
                            // already carries options.
                            if (content.get(0).getOptions().size()>0){
                                tijiaoanniu.setClickable(true);
                            }else{
                                tijiaoanniu.setClickable(false);
                            }
                            diaochalist.setAdapter(adapter);
                        } else {
                            tijiaoanniu.setClickable(false);
                            diaochalist.setAdapter(null);
                        }
                        //判断数据库中是否有存入数据，有的话加载到界面上
                       DBToolWenJuans. getInstance().queryAllHistory(new DBToolWenJuans.QueryListener() {
                           @Override
                            public void onQueryComplete(ArrayList<WenJuanTables> histories) {
                                for (int i = 0; i < histories.size(); i++) {
                                    int ida = histories.get(i).getIda();
                                    // This compares against the parameter id, which shadows the
                                    // static field; only the draft row for this questionnaire is
                                    // restored.
                                    if (ida==id.intValue()){
                                        jsons = histories.get(i).getString();
                                        JSONArray jsonArray = null;
                                        try {
                                            jsonArray = new JSONArray(jsons);
                                            for (int a=0;a<jsonArray.length();a++){
                                                // Each array element is reparsed into a ContentBean
                                                // and appended to listq. The adapter is rebuilt from
                                                // the server questions plus listq after every
                                                // element, so the last rebuild holds all the
                                                // restored answers.
                                                Wenjuanxiangxi.DataBean.ContentBean json = gson.fromJson(String.valueOf(jsonArray.get(a)), Wenjuanxiangxi.DataBean.ContentBean.class);
                                                listq.add(json);
                                                listtwo=content;
                                                adapter=new diaochaadap(diaochawenjuanmain.this, listtwo, listq);
                                                diaochalist.setAdapter(adapter);
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                           }


                            }
                       });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The toast shows the server's own message for a result other than
                                // 1.
                                Toast.makeText(diaochawenjuanmain.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(diaochawenjuanmain.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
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

    public void tijiao(String token, final Integer id) {
        // Sends a PUT with the id in the path and again as a parameter. content is tijiaoList
        // serialized by Gson, the same form used for saved drafts.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/question/" + id, RequestMethod.PUT);
        // Without an adapter or an answer list, no request is made and the screen stays open.
        if (adapter != null) {
            if (adapter.tijiaoList != null) {
                String s = gson.toJson(adapter.tijiaoList);
                stringReq.add("token", token);
                stringReq.add("id", id.intValue());
                stringReq.add("content", s);
                final RequestQueue queue = NoHttp.newRequestQueue();
                queue.add(1, stringReq, new OnResponseListener<String>() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        String s = response.get();
                        int code = response.getHeaders().getResponseCode();
                        if (code == 200) {
                            Yikeaddok yikeaddok = gson.fromJson(s, Yikeaddok.class);
                            // Both result values toast the server message and close the screen;
                            // only a non-200 response keeps it open.
                            if (yikeaddok.getResult() == 1) {
                                Toast.makeText(getApplicationContext(), yikeaddok.getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), yikeaddok.getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "网络繁忙", Toast.LENGTH_SHORT).show();
                                }
                            });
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
        }
    }

    /**
     * 开启线程每秒更新剩余时间
     */
    private void startRun() {
        // Sleeps before each post, so the first update arrives one second after start and updates
        // continue each second while isRun is true.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(1000);
                        Message message = Message.obtain();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 更新时间
     */
    private void computeTime() {
        // Once every part reaches zero, the countdown stops there instead of going negative.
        if (mDay <= 0 && mHour <= 0 && mMin <= 0 && mSecond <= 0) {
            return;
        }
        // Borrowing cascades from seconds to minutes, hours and days. Example: 0 days, 1 hour, 0
        // min, 0 sec becomes 0 days, 0 hours, 59 min, 59 sec, shown as 0天0小时59分.
        mSecond--;
        if (mSecond < 0) {//秒到达界限则分钟自减
            mMin--;
            mSecond = 59;

            if (mMin < 0) {//分钟到达界限则小时自减
                mMin = 59;
                mHour--;

                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing isRun below ends the timer loop at its next check, which comes after the
        // current one-second sleep.
        super.onDestroy();
        //停止计时线程
        isRun = false;
        Myappalition.getInstance().finishActivity(this);
    }
}
