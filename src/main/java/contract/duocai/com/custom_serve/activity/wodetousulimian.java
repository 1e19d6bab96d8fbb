/*
 * Runs a complaint form: the user picks the person being complained about from a list fetched from
 * the server, toggles any of six reason labels, and types a description of up to 50 characters. On
 * creation the screen requests the person list with the session token; a successful reply makes
 * the first row open a wheel-picker dialog, built by InitRootViewq, whose chosen index travels
 * through the shared beitousurenIndex field. Pressing submit turns the selected labels into six
 * comma-aware parts, then panduan validates everything and, when valid, fills a Xinzengtousu that
 * saveinfo posts as JSON. Leaving with unsaved input asks for confirmation first. Both requests
 * share one lazily created queue that onDestroy stops.
 */
package contract.duocai.com.custom_serve.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import contract.duocai.com.custom_serve.pojo.Huoqutousuduixiang;
import contract.duocai.com.custom_serve.pojo.Tousuaddok;
import contract.duocai.com.custom_serve.pojo.Xinzengtousu;
import contract.duocai.com.custom_serve.widget.LoopListener;
import contract.duocai.com.custom_serve.widget.LoopView;

import java.util.ArrayList;
import java.util.List;

public class wodetousulimian extends BaseActivity {
    EditText shurutousu;
    TextView burenzhen;
    TextView bujiji;
    TextView buzhuanye;
    TextView taiducha;
    TextView suzhidi;
    Gson gson = new Gson();
    /**
     * Position last reported by the picker wheel; reset to 0 whenever a picker is built and read
     * when its confirm button is pressed, to index the parallel name and id lists.
     */
    int beitousurenIndex = 0;
    int itemq2 = 0;
    TextView shengyu;
    TextView beitousuren;
    /**
     * Holds the chosen person's id as text; an empty value means no person has been chosen, which
     * both panduan and the exit checks test, and it is parsed to an int on submit.
     */
    TextView beitousurenid;
    ProgressDialog dialog;
    TextView shijianchang;
    RelativeLayout diyihang;
    /**
     * Built by panduan just before saveinfo is called; saveinfo serialises whatever this holds, so
     * the order of those two steps matters.
     */
    Xinzengtousu tianjiatousu;
    /**
     * Filled by the submit handler in the fixed order below; each part is empty when its label is
     * unselected and starts with a comma when any earlier label is selected, so plain
     * concatenation gives a comma-separated list with no leading comma.
     */
    String burenzhenPart, bujijiPart, buzhuanyePart, taiduchaPart, suzhidiPart, shijianchangPart;
    ImageView tijiao;
    /**
     * Created on first use by getQueue and stopped in onDestroy; both network calls go through it.
     */
    private RequestQueue requestQueue;

    /**
     * Wires up the whole form: finds the views, makes the six reason labels toggles, sets up exit
     * confirmation and the 50-character limit, starts fetching the person list, and installs the
     * submit handler.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wotousulimian);
        // Registers with the application's activity list; onDestroy calls finishActivity to undo
        // this.
        Myappalition.getInstance().addActivity(this);
        shurutousu = (EditText) findViewById(R.id.shurutousu);
        shengyu = (TextView) findViewById(R.id.shengyu);
        beitousuren = (TextView) findViewById(R.id.beitousuren);
        TextView biaoti = (TextView) findViewById(R.id.tv_title);
        ImageView fanhui = (ImageView) findViewById(R.id.back);
        beitousurenid = (TextView) findViewById(R.id.beitousurenid);
        diyihang = (RelativeLayout) findViewById(R.id.diyihang);
        burenzhen= (TextView) findViewById(R.id.burenzhen);
        bujiji = (TextView) findViewById(R.id.bujiji);
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        buzhuanye = (TextView) findViewById(R.id.buzhuanye);
        taiducha= (TextView) findViewById(R.id.taiducha);
        suzhidi = (TextView) findViewById(R.id.suzhidi);
        tijiao = (ImageView) findViewById(R.id.tijiao);
        shijianchang = (TextView) findViewById(R.id.shijianchang);
        //默认设为未选中
        burenzhen.setSelected(false);
        bujiji.setSelected(false);
        buzhuanye.setSelected(false);
        taiducha.setSelected(false);
        suzhidi.setSelected(false);
        shijianchang.setSelected(false);
        // Each of the six reason labels works the same way: a click flips its selected state, with
        // white text when selected and black when not; only the selected state is read later by
        // submit and the exit checks, while the colour is visual feedback.
        burenzhen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (burenzhen.isSelected()) {
                    burenzhen.setSelected(false);
                    burenzhen.setTextColor(Color.BLACK);
                } else {
                    burenzhen.setSelected(true);
                    burenzhen.setTextColor(Color.WHITE);

                }
            }
        });
        bujiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bujiji.isSelected()) {
                    bujiji.setSelected(false);
                    bujiji.setTextColor(Color.BLACK);
                } else {
                    bujiji.setSelected(true);
                    bujiji.setTextColor(Color.WHITE);

                }
            }
        });
        buzhuanye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buzhuanye.isSelected()) {
                    buzhuanye.setSelected(false);
                    buzhuanye.setTextColor(Color.BLACK);
                } else {
                    buzhuanye.setSelected(true);
                    buzhuanye.setTextColor(Color.WHITE);

                }
            }
        });
        taiducha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taiducha.isSelected()) {
                    taiducha.setSelected(false);
                    taiducha.setTextColor(Color.BLACK);
                } else {
                    taiducha.setSelected(true);
                    taiducha.setTextColor(Color.WHITE);

                }
            }
        });
        suzhidi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (suzhidi.isSelected()) {
                    suzhidi.setSelected(false);
                    suzhidi.setTextColor(Color.BLACK);
                } else {
                    suzhidi.setSelected(true);
                    suzhidi.setTextColor(Color.WHITE);

                }
            }
        });
        shijianchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shijianchang.isSelected()) {
                    shijianchang.setSelected(false);
                    shijianchang.setTextColor(Color.BLACK);
                } else {
                    shijianchang.setSelected(true);
                    shijianchang.setTextColor(Color.WHITE);

                }
            }
        });
        fanhui.setVisibility(View.VISIBLE);
        // The back arrow closes at once only when the form is untouched: no person chosen, no
        // reason selected and an empty description; otherwise it asks first. onKeyDown applies the
        // same condition to the hardware back key.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (beitousurenid.getText().toString().length() > 0 || burenzhen.isSelected()==true || bujiji.isSelected()==true
                 || buzhuanye.isSelected()==true || taiducha.isSelected()==true || suzhidi.isSelected()==true || shijianchang.isSelected()==true||shurutousu.getText().toString().length()>0) {
                    showNormalDialog();
                } else {

                    finish();
                }
            }
        });
        // Enforces the 50-character limit on the description and keeps the counter label current.
        shurutousu.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the sequence passed in before the change so afterTextChanged can check its
                // length against the limit.
                temp = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // Shows the current length against the limit, for example "12/50"; it is set
                // before any trimming below.
                shengyu.setText(number + "/50");
                selectionStart = shurutousu.getSelectionStart();
                selectionEnd = shurutousu.getSelectionEnd();
                // When the text is over 50 characters, the character just before the cursor,
                // normally the one just typed, is removed; with the cursor at 51 after typing at
                // the end, the range 50 to 51 is deleted, leaving 50 characters.
                if (temp.length() > 50) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // Re-setting the text runs this watcher again on the trimmed content before
                    // the cursor is put back.
                    shurutousu.setText(s);
                    shurutousu.setSelection(tempSelection);
                }
            }
        });
        biaoti.setText("我的投诉");
        // Until this request succeeds the first row has no click listener, so the picker cannot be
        // opened.
        gettousuduixiang(pager_main.token);
        // Builds the six reason parts from the current label states and then hands off to panduan.
        // For example, with only bujiji and taiducha selected, bujijiPart is the bujiji text,
        // taiduchaPart is "," plus the taiducha text, and the rest are empty, giving
        // "bujiji-text,taiducha-text".
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (burenzhen.isSelected()) {
                    burenzhenPart = burenzhen.getText().toString();

                } else {
                    burenzhenPart="";
                }
                if (bujiji.isSelected()) {
                    // A comma is needed only when some label earlier in the order is selected;
                    // each later label checks all of the labels before it.
                    if(burenzhen.isSelected()){
                        bujijiPart = "," + bujiji.getText().toString();}else{bujijiPart=bujiji.getText().toString();}
                } else {
                    bujijiPart="";
                }
                if (buzhuanye.isSelected()) {
                    if(burenzhen.isSelected()||bujiji.isSelected()){
                    buzhuanyePart = "," + buzhuanye.getText().toString();}else{
                        buzhuanyePart=buzhuanye.getText().toString();
                    }
                } else {
                    buzhuanyePart="";
                }
                if (taiducha.isSelected()) {
                    if(burenzhen.isSelected()||bujiji.isSelected()||buzhuanye.isSelected()){
                    taiduchaPart = "," + taiducha.getText().toString();}else{
                        taiduchaPart=taiducha.getText().toString();
                    }
                } else {
                    taiduchaPart="";
                }
                if (suzhidi.isSelected()) {
                    if(burenzhen.isSelected()||bujiji.isSelected()||buzhuanye.isSelected()||taiducha.isSelected()){
                    suzhidiPart = "," + suzhidi.getText().toString();}else{suzhidiPart=suzhidi.getText().toString();}

                } else {
                    suzhidiPart="";
                }
                if (shijianchang.isSelected()) {
                    if(burenzhen.isSelected()||bujiji.isSelected()||buzhuanye.isSelected()||taiducha.isSelected()||suzhidi.isSelected()){
                    shijianchangPart = "," + shijianchang.getText().toString();}else{
                        shijianchangPart=shijianchang.getText().toString();
                    }
                } else {
                    shijianchangPart="";
                }
                panduan();

            }
        });

    }
    /**
     * Confirmation dialog used by both exit paths: confirm closes the screen, cancel just
     * dismisses the dialog and keeps the form as it is.
     */
    private  void showNormalDialog(){
        final android.app.AlertDialog.Builder normalDialog =
                new android.app.AlertDialog.Builder(wodetousulimian.this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("是否退出?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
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

    /**
     * Checks in order that a person is chosen, at least one reason is selected and the description
     * is non-empty, showing a toast only for the first failed check. When all pass it builds the
     * complaint and starts saveinfo. It returns true if a check failed and false once submission
     * has started. It reads the six parts, so the submit handler must set them before calling it.
     */
    public Boolean panduan() {
        Boolean invalid = false;
        if (beitousurenid.getText().toString().length() == 0) {
            Toast.makeText(wodetousulimian.this, "请选择被投诉人", Toast.LENGTH_SHORT).show();
            invalid = true;
        }
        else
            if (burenzhenPart.length()==0 &&bujijiPart.length()==0&&buzhuanyePart.length()==0&&taiduchaPart.length()==0&&suzhidiPart.length()==0&&shijianchangPart.length()==0){
            {
                Toast.makeText(wodetousulimian.this, "请选择投诉理由", Toast.LENGTH_SHORT).show();
                invalid = true;
            }
        } else
            if (shurutousu.getText().toString().length() == 0) {
            Toast.makeText(wodetousulimian.this, "请输入理由描述", Toast.LENGTH_SHORT).show();
            invalid = true;
        }


        else {
            // Content is the typed description and reason is the comma-joined label texts.
            tianjiatousu = new Xinzengtousu();
            tianjiatousu.setContent(shurutousu.getText().toString());
            tianjiatousu.setReason(burenzhenPart+ bujijiPart + buzhuanyePart + taiduchaPart+ suzhidiPart + shijianchangPart);
            // In this class the id text is only ever set from an Integer in the picker's id list,
            // so it parses as a number once the first check has passed.
            tianjiatousu.setUserId(Integer.parseInt(beitousurenid.getText().toString()));
            saveinfo(pager_main.token);

        }
        return invalid;
    }

    /**
     * Posts the token and the complaint JSON as form parameters to the complaint-add endpoint; a
     * progress dialog is shown when the request starts and dismissed when it finishes, whatever
     * the outcome.
     */
    public void saveinfo(String token) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/outside/user/complaint/add", RequestMethod.POST);
        String json = gson.toJson(tianjiatousu);
        stringReq.add("token", token);
        stringReq.add("data", json);
        RequestQueue queue = getQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                dialog = new ProgressDialog(wodetousulimian.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                final String result = response.get();
                // Only an HTTP 200 body is parsed; a result of 1 means the server accepted the
                // complaint, so its message is shown and the screen closes. Any other result shows
                // a submit-failed toast and leaves the form open for another try.
                if (response.getHeaders().getResponseCode() == 200) {
                    final Tousuaddok tousuaddok = gson.fromJson(result, Tousuaddok.class);
                    if (tousuaddok.getResult() == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(wodetousulimian.this, tousuaddok.getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(wodetousulimian.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    // A reply with a code other than 200 is reported as the network being busy.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(wodetousulimian.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Covers requests that got no usable response at all.
                Toast.makeText(wodetousulimian.this, "提交失败", Toast.LENGTH_SHORT).show();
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
     * Handles the hardware back key with the same untouched-form check as the back arrow; every
     * other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (beitousurenid.getText().toString().length() > 0 || burenzhen.isSelected()==true || bujiji.isSelected()==true
                    || buzhuanye.isSelected()==true || taiducha.isSelected()==true || suzhidi.isSelected()==true || shijianchang.isSelected()==true||shurutousu.getText().toString().length()>0) {
                showNormalDialog();
            }
            else {
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    //被投诉人
    public void gettousuduixiang(String token) {
        // Fetches the people who can be complained about. On success the first row's click opens a
        // picker over that list; on failure a toast is shown and the row's click is set to retry
        // this fetch. Each call replaces the row's click listener.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/outside/user/getPerson");
        stringReq.add("token", token);
        RequestQueue queue = getQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                final String result = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    // The parsed list is captured by the click listener, and a fresh picker is
                    // built from it on every click.
                    final Huoqutousuduixiang tousuhuoqu = gson.fromJson(result, Huoqutousuduixiang.class);
                    final List<Huoqutousuduixiang.ListBean> list = tousuhuoqu.getList();
                    diyihang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // invoke fills the name and id lists in the same order as the fetched
                            // list, so one index links a name to its id, and it resets
                            // beitousurenIndex to 0.
                            final InitRootViewq initRootView = new InitRootViewq(list).invoke();
                            LinearLayout rootview = initRootView.getRootview();

                            // The dialog cannot be dismissed by tapping outside or pressing back;
                            // cancel leaves any earlier choice unchanged.
                            new android.support.v7.app.AlertDialog.Builder(wodetousulimian.this).setTitle("请选择").setIcon(android.R.drawable.ic_dialog_info).setView(rootview).setCancelable(false).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ArrayList<String> list2;
                                    ArrayList<Integer> list11;
                                    list2 = initRootView.getList2();
                                    list11 = initRootView.getList11();
                                    // An empty person list closes the dialog without changing the
                                    // current choice.
                                    if (list2.isEmpty()) {
                                        dialog.dismiss();
                                        return;
                                    }
                                    // For example, with people A (id 7) and B (id 9) and the wheel
                                    // moved to the second row, the label shows B and the hidden id
                                    // becomes "9".
                                    beitousuren.setText(list2.get(beitousurenIndex));
                                    beitousurenid.setText(String.valueOf(list11.get(beitousurenIndex)) + "");
                                   dialog.dismiss();
                                }
                            }).show();
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(wodetousulimian.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(wodetousulimian.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                // After a failure, tapping the row retries the fetch instead of opening a picker.
                diyihang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gettousuduixiang(pager_main.token);
                    }
                });
            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    /**
     * Builds the picker dialog's content: one wheel view in a horizontal layout, together with a
     * parallel list of names for display and ids for lookup. invoke walks beitousurenList, so it
     * needs an object made with the list constructor and must run before the getters are used.
     */
    private class InitRootViewq {
        private LinearLayout rootview;
        private int type = 0;
        private ArrayList<String> list2;
        private ArrayList<Integer> list11;
        private List<Huoqutousuduixiang.ListBean> beitousurenList;

        public InitRootViewq(ArrayList<String> list2) {
            this.list2 = list2;
        }

        public InitRootViewq(List<Huoqutousuduixiang.ListBean> beitousurenList) {
            this.beitousurenList = beitousurenList;
            this.type = 0;
        }

        public LinearLayout getRootview() {
            return rootview;
        }

        public ArrayList<String> getList2() {
            return list2;
        }

        public ArrayList<Integer> getList11() {
            return list11;
        }

        public InitRootViewq invoke() {
            rootview = new LinearLayout(wodetousulimian.this);
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            LoopView loopView2 = new LoopView(wodetousulimian.this);
            loopView2.setNotLoop();
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            loopView2.setLayoutParams(lps);
            // The wheel starts on the first row, matching the reset of beitousurenIndex just
            // below, so confirming without scrolling picks the first person.
            loopView2.setPosition(0);
            beitousurenIndex = 0;
            loopView2.setTextSize(18);
            rootview.addView(loopView2);
            list11 = new ArrayList<Integer>();
            list2 = new ArrayList<String>();


            // Each entry adds its name and id at the same index, so both lists stay the same
            // length as the fetched list.
            for (Huoqutousuduixiang.ListBean e : beitousurenList) {
                if (type != 1) {
                    list2.add(e.getName());
                    list11.add(e.getId());
                } else {
                    list2.add(e.getName());
                    list11.add(e.getId());
                }
            }
            // The wheel shows the names; the ids are never displayed and are only looked up by
            // index on confirm.
            loopView2.setArrayList(list2);

            // Each wheel selection is written to the activity field, which the confirm button then
            // reads.
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    beitousurenIndex = item;

                }
            });
            return this;
        }
    }
    /**
     * Removes this screen from the application's activity list and stops the request queue if one
     * was ever created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Creates the queue on first use so both requests share a single instance that onDestroy can
     * stop.
     */
    private RequestQueue getQueue() {
        if (requestQueue == null) {
            requestQueue = NoHttp.newRequestQueue();
        }
        return requestQueue;
    }
}
