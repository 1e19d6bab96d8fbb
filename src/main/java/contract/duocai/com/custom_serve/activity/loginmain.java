/*
 * Runs the login screen: it checks the account and password fields, posts them to the server with
 * NoHttp, and when the reply's result is 1 it saves the credentials, opens pager_main with the
 * user's permission flags and signs into the Hyphenate chat service on a background thread. The
 * "login" preferences hold num, pass and isAutoLogin and are shared with the next launch of this
 * screen. The queue is created on the first request and stopped in onDestroy. The progress dialog
 * is created when a request starts and dismissed in onFinish or onPause. The activity registers
 * with Myappalition in onCreate and unregisters in onDestroy.
 */
package contract.duocai.com.custom_serve.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.sanji_xiaoxi;
import contract.duocai.com.custom_serve.util.MyViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class loginmain extends BaseActivity {
    /**
     * Static, so whatever value it holds when the login button is clicked is sent as the clientId
     * form field.
     */
    public static String Clientid;
    private EditText zhanghao;
    private EditText mima;
    /**
     * Set by the click listener and, after a successful login, written to the "login" preferences.
     */
    private String num;
    private String pass;
    ScrollView scrollView;
    /**
     * Replaced on every request start, so only the latest dialog is referenced for dismissal.
     */
    ProgressDialog dialog;
    private SharedPreferences sp;
    /**
     * A single editor taken from sp in onCreate and reused when a login succeeds.
     */
    SharedPreferences.Editor editor;
    /**
     * Stays null until the first call to loginin.
     */
    private RequestQueue queue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_login);
        // Paired with finishActivity in onDestroy, so the application-level list only holds live
        // screens.
        Myappalition
                .getInstance().addActivity(this);

        ImageView login=(ImageView)findViewById(R.id.denglua);
        zhanghao=(EditText)findViewById(R.id.zhanghao);
        mima=(EditText)findViewById(R.id.mima);
        final ImageView qingkong=(ImageView)findViewById(R.id.qingkong);
        // Clearing the account field also fires the watcher below, which hides this button again.
        qingkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhanghao.setText("");
                mima.setText("");
            }
        });
        // Watches only the account field. Typing "a" gives temp a length of 1, so the clear button
        // shows; deleting back to "" gives length 0, so it hides.
        TextWatcher mTextWatcher = new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // afterTextChanged runs after this call, so temp already holds the new text when
                // it is read.
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = zhanghao.getSelectionStart();
                editEnd = zhanghao.getSelectionEnd();
                if (temp.length() > 0 ) {
                    qingkong.setVisibility(View.VISIBLE);
                } else {
                    qingkong.setVisibility(View.INVISIBLE);
                }

            }
        };
        zhanghao.addTextChangedListener(mTextWatcher);
        scrollView=(ScrollView)findViewById(R.id.sss);
        sp=getSharedPreferences("login",MODE_PRIVATE);
        editor=sp.edit();
        // Because the default is "", the real test is length > 0: only a previously saved account
        // counts.
        if(sp.getString("num","")!=null&&sp.getString("num","").length()>0) {

            boolean isAutoLogin=sp.getBoolean("isAutoLogin",false);
           // The account is prefilled only when auto-login is off. After a successful login
           // isAutoLogin is true, so on the next visit the field stays empty.
           if(!isAutoLogin){zhanghao.setText(sp.getString("num",""));}
        }
        // Returning false lets the touch still reach the EditText, so focus and the keyboard
        // behave normally.
        zhanghao.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                changeScrollView();
                return false;
            }
        });
        mima.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                changeScrollView();
                return false;
            }
        });
                login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        num = zhanghao.getText().toString();
                        pass = mima.getText().toString();
                        // Both-empty is checked first so the user sees one combined message
                        // instead of only the account message.
                        if (num.equals("")&&pass.equals("")) {
                            Toast.makeText(loginmain.this, "用户名密码不能为空", Toast.LENGTH_SHORT).show();
                        }else if (num.equals("")) {
                            Toast.makeText(loginmain.this, "请填写用户名", Toast.LENGTH_SHORT).show();
                        } else if (pass.equals("")) {
                            Toast.makeText(loginmain.this, "请填写密码", Toast.LENGTH_SHORT).show();
                        } else {
                            // Sends a fixed version "1.1" together with the static client id.
                            loginin(num, pass, Clientid, "1.1");
                        }
                    }
                });


    }



    //登陆网络请求
    public void loginin(final String num, final String pass, String clientId, String version){
        // A POST form with four fields: name, password, clientId and version.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/outside/user/login", RequestMethod.POST);
        stringReq.add("name", num);
        stringReq.add("password", pass);
        stringReq.add("clientId", clientId);
        stringReq.add("version",version);

        // The queue is created lazily and reused on later attempts, so repeated clicks share one
        // queue.
        if (queue == null) {
            queue = NoHttp.newRequestQueue();
        }

        // The id 1 is the "what" value passed back to every callback for this request.
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                dialog = new ProgressDialog(loginmain.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String responseText = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                // Only HTTP 200 bodies are parsed. Any other status shows the "network busy"
                // toast.
                if (responseCode == 200) {
                    try {
                        JSONObject obj = new JSONObject(responseText);
                        obj.getString("msg");
                        int result = obj.getInt("result");
                        // A result of 1 is success. Any other value shows the wrong-credentials
                        // toast.
                        if(result==1){
                            // Every successful login turns sound and vibration back on in the
                            // "shengyins" preferences.
                            SharedPreferences preferences=getSharedPreferences("shengyins",MODE_PRIVATE);
                            SharedPreferences.Editor edit=preferences.edit();
                            edit.putBoolean("shengyin",true);
                            edit.putBoolean("zhendong",true);
                            edit.commit();
                            // The data field is read as text and parsed again to get the user
                            // object.
                            String data = obj.getString("data");
                            JSONObject objdata = new JSONObject(data);
                            String token = objdata.getString("token");
                            String name = objdata.getString("name");
                            // Each getBoolean throws JSONException when its key is missing, which
                            // ends in the "login failed" toast and skips navigation.
                            boolean submit = objdata.getBoolean("submit");
                            boolean stop = objdata.getBoolean("stop");
                            boolean finace = objdata.getBoolean("finace");
                            boolean complain = objdata.getBoolean("complain");
                            boolean location = objdata.getBoolean("location");
                            boolean photo = objdata.getBoolean("photo");
                            // The id is optional: it stays -1 when the key is absent or null, and
                            // that -1 is also stored in sanji_xiaoxi.uuid.
                            int userid=-1;
                            if(objdata.has("id") && !objdata.isNull("id")) {
                                userid = objdata.getInt("id");
                            }
                            boolean cooperation = objdata.getBoolean("cooperation");
                            boolean information = objdata.getBoolean("information");
                            boolean taskAddAuth = objdata.getBoolean("taskAddAuth");
                            boolean taskShowAuth = objdata.getBoolean("taskShowAuth");
                            sanji_xiaoxi.uuid=userid;
                            // Saving isAutoLogin as true is what stops onCreate from prefilling
                            // the account next time.
                            editor.putString("num",num);
                            editor.putString("pass",pass);
                            editor.putBoolean("isAutoLogin",true);
                            editor.commit();

                            // Each permission flag from the reply is passed as a separately named
                            // extra to pager_main.
                            Intent it = new Intent(loginmain.this, pager_main.class);
                            it.putExtra("token", token);
                            it.putExtra("name", name);
                            it.putExtra("finace", finace);
                            it.putExtra("information", information);
                            it.putExtra("cooperation", cooperation);
                            it.putExtra("location", location);
                            it.putExtra("complain", complain);
                            it.putExtra("stop", stop);
                            it.putExtra("photo", photo);
                            it.putExtra("userid", userid);
                            it.putExtra("taskAddAuth", taskAddAuth);
                            it.putExtra("taskShowAuth", taskShowAuth);
                            it.putExtra("submit", submit);
                            startActivity(it);
                            //各用户的id
                            final String hyphenateLoginId = MyViewUtil.getPinYin(num);
                            // createAccount is a blocking call, so account creation and chat login
                            // run off the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // If creation throws, the exception is printed and the
                                        // login below is still attempted.
                                        EMClient.getInstance()
                                                .createAccount(hyphenateLoginId, "im-password-placeholder");//同步方法
                                    } catch (HyphenateException e) {
                                        e.printStackTrace();
                                    }

                            //登录到环信的请求
                            EMClient.getInstance().login(hyphenateLoginId,"im-password-placeholder",new EMCallBack() {//回调
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }

                                // Success and error callbacks are empty, so pager_main opens
                                // whatever the outcome of the chat login.
                                @Override
                                public void onError(int code, String message) {
                                }
                            });
                                }
                            }).start();

                            // Finishing after startActivity takes this screen off the back stack.
                            loginmain.this.finish();

                        }else{
                            loginmain.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(loginmain.this,"用户名或密码错误",Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    } catch (JSONException e) {
                        // Reached when the body is not valid JSON or a required key is missing.
                        e.printStackTrace();
                        loginmain.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(loginmain.this, "登录失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    loginmain.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(loginmain.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }


            }

            // A transport failure shows no message. onFinish still dismisses the dialog.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

                // The dialog can be null if onStart never ran for this request.
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();



    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from staying attached once the screen is no longer in
        // front.
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    //软键盘挡住文本框时让其滑动
    private void changeScrollView() {
        // The 300 ms delay gives the soft keyboard time to open and resize the layout before the
        // view scrolls. scrollTo with y set to the view height moves it as far down as it can go,
        // keeping the fields visible.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                scrollView.scrollTo(0,scrollView.getHeight());
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the list it joined in onCreate.
        Myappalition.getInstance().finishActivity(this);
        // The queue exists only if a login was attempted, so it is stopped only when it was
        // created.
        if (queue != null) {
            queue.stop();
        }

    }
}
