/*
 * Launch screen that decides where to go next. On first run it opens the guide. If an account is
 * saved and auto-login is on, it logs in over the network. In every other case it opens loginmain.
 * A login only counts when the status is 200, the result is 1 and data parses. The user id and
 * permission flags then go to pager_main as extras, a chat client login starts, and this screen
 * closes. Each failure path goes to loginmain through qidong.
 */
package contract.duocai.com.custom_serve.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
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

public class WelcomeAvtivity extends BaseActivity {
    /**
     * This is read when the auto-login call is made; nothing in this class assigns it.
     */
    public static String Clientid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        Myappalition.getInstance().addActivity(this);
        // isFirstIn defaults to true, so a fresh install goes to the guide. The return skips the
        // login logic.
        if (getSharedPreferences("first_pref", MODE_PRIVATE).getBoolean("isFirstIn", true)) {
            qidong(GuidePageActivity.class);
            return;
        }
        SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
        String num = sp.getString("num", "");
        String pass = sp.getString("pass", "");
        // Auto-login needs the flag plus a non-empty number and password. Missing keys default to
        // empty strings and lead to the login screen.
        if (sp.getBoolean("isAutoLogin", false) && num.length() > 0 && pass.length() > 0) {
            loginin(num, pass, Clientid, "1.1");
        } else {
            qidong(loginmain.class);
        }
    }

    /**
     * The target is started and this screen is finished, so back never returns here.
     */
    private void qidong(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }

    public void loginin(final String num, String pass, String Clientid, String version) {
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/outside/user/login", RequestMethod.POST);
        stringRequest.add("name", num);
        stringRequest.add("password", pass);
        stringRequest.add("clientId", Clientid);
        stringRequest.add("version", version);
        // A new queue is made for each login call and stopped in onFinish.
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        mQueue.add(1, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // A status other than 200, or a result other than 1, sends the user to manual
                // login.
                if (response.getHeaders().getResponseCode() != 200) {
                    qidong(loginmain.class);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    if (jsonObject.getInt("result") != 1) {
                        qidong(loginmain.class);
                        return;
                    }
                    // A missing or unparsable data field throws JSONException, which is handled by
                    // the fallback below.
                    JSONObject data = new JSONObject(jsonObject.getString("data"));
                    // -1 marks a missing or null id. The same value goes to sanji_xiaoxi.uuid and
                    // to the userid extra.
                    int id = -1;
                    if (data.has("id") && !data.isNull("id")) {
                        id = data.getInt("id");
                    }
                    sanji_xiaoxi.uuid = id;
                    Intent it = new Intent(WelcomeAvtivity.this, pager_main.class);
                    it.putExtra("token", data.getString("token"));
                    it.putExtra("name", data.getString("name"));
                    // Each getBoolean throws if its key is absent, so one missing flag sends the
                    // user to manual login before pager_main starts.
                    it.putExtra("stop", data.getBoolean("stop"));
                    it.putExtra("submit", data.getBoolean("submit"));
                    it.putExtra("information", data.getBoolean("information"));
                    it.putExtra("userid", id);
                    it.putExtra("photo", data.getBoolean("photo"));
                    it.putExtra("cooperation", data.getBoolean("cooperation"));
                    it.putExtra("location", data.getBoolean("location"));
                    it.putExtra("complain", data.getBoolean("complain"));
                    it.putExtra("taskAddAuth", data.getBoolean("taskAddAuth"));
                    it.putExtra("taskShowAuth", data.getBoolean("taskShowAuth"));
                    it.putExtra("finace", data.getBoolean("finace"));
                    startActivity(it);
                    // The chat login starts after pager_main, and its callbacks do nothing, so its
                    // outcome never changes navigation.
                    EMClient.getInstance().login(MyViewUtil.getPinYin(num), "im-password-placeholder", new EMCallBack() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int code, String error) {
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }
                    });
                    // finish is called directly rather than through qidong, because pager_main has
                    // already been started with its extras.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any parse error happens before pager_main is started, so only the login
                    // screen opens.
                    qidong(loginmain.class);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                qidong(loginmain.class);
            }

            @Override
            public void onFinish(int what) {
                // The per-call queue is stopped when the request finishes.
                mQueue.stop();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
    }
}
