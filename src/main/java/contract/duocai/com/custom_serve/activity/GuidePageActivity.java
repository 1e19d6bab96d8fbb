/*
 * Shows three guide pages in a ViewPager and then leads into login. onCreate first clears two
 * first-launch flags. Tapping the image on the last page, or the skip text, reads the saved
 * credentials and calls loginin. loginin posts them to the login endpoint; on success it parses
 * the user's flags, stores the id in sanji_xiaoxi.uuid, starts pager_main with the flags as
 * extras, logs into the EMClient chat service and finishes. Other outcomes send the user to
 * loginmain.
 */
package contract.duocai.com.custom_serve.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.newadap.GuidePageAdapter;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.sanji_xiaoxi;
import contract.duocai.com.custom_serve.util.MyViewUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GuidePageActivity extends BaseActivity {
    private ViewPager viewPager;
    private ImageView imageView;
    private TextView jump;
    private SharedPreferences sp;
    private String num ;
    private String pass ;
    /**
     * Passed as the clientId login parameter. It is public and static and is not assigned in this
     * class.
     */
    public static String Clientid;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidepage);
        Myappalition.getInstance().addActivity(this);
        viewPager= (ViewPager) findViewById(R.id.viewpage);
        jump= (TextView) findViewById(R.id.skip);

        // Both first-launch flags are cleared as soon as the guide opens, before any page is
        // viewed, so leaving early still marks the guide as seen. commit writes them
        // synchronously.
        SharedPreferences preferences = getSharedPreferences("Welcome",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirst",false);
        editor.commit();

        final SharedPreferences preferences1 = getSharedPreferences("first_pref",MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preferences1.edit();
        editor1.putBoolean("isFirstIn",false);
        editor1.commit();


        // The pages appear in the order item2, item3, item4, and only item4's image starts login.
        ArrayList<View> viewsList = new ArrayList<>();
        View view2 = getLayoutInflater().inflate(R.layout.viewpager_item2, null);
        View view3 = getLayoutInflater().inflate(R.layout.viewpager_item3, null);
        View view4 = getLayoutInflater().inflate(R.layout.viewpager_item4, null);
        imageView= (ImageView) view4.findViewById(R.id.item4_iv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the skip button, this path calls loginin even when the saved num and pass
                // are empty.
                sp = getSharedPreferences("login", MODE_PRIVATE);
                num = sp.getString("num","");
                pass = sp.getString("pass","");
                loginin(num, pass, Clientid,"1.1");

            }
        });



        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sp = getSharedPreferences("login", MODE_PRIVATE);
                num = sp.getString("num","");
                pass = sp.getString("pass","");
                // loginmain opens only when both saved values are empty; if just one is empty,
                // login is still attempted. This branch does not finish the guide.
                if (num.length()==0&&pass.length()==0){
                    Intent it = new Intent(GuidePageActivity.this,loginmain.class);
                    startActivity(it);
                }else{
                    loginin(num, pass, Clientid,"1.1");
                }




            }
        });

        viewsList.add(view2);
        viewsList.add(view3);
        viewsList.add(view4);

        GuidePageAdapter adapter = new GuidePageAdapter(viewsList);
        viewPager.setAdapter(adapter);



    }
    /**
     * Posts name, password, clientId and version to the login endpoint and routes the user
     * according to the response. Each call builds its own queue, which is stopped in onFinish.
     */
    public void loginin(final String num, String pass,String Clientid,String version) {
        String zhucezhanghuurl = "http://203.0.113.10:9090/contract_maven/outside/user/login" ;
        Request<String> stringRequest = NoHttp.createStringRequest(zhucezhanghuurl, RequestMethod.POST);
        stringRequest.add("name", num);
        stringRequest.add("password",pass);
        stringRequest.add("clientId",Clientid);
        stringRequest.add("version",version);
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        mQueue.add(1, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result1 = response.get();
                int responseCode = response.getHeaders().getResponseCode();//请求码
                if (responseCode == 200) {

                    try {
                        // Any missing key or non-boolean value below throws JSONException. That is
                        // caught and only printed, so the user then stays on the guide with no
                        // navigation.
                        JSONObject jsonObject = new JSONObject(result1);
                        String msg = jsonObject.getString("msg");
                        int result = jsonObject.getInt("result");
                        if (result == 1) {

                            // Stays -1 when "id" is absent or JSON null, and that -1 is then
                            // passed on as uuid and userid.
                            int id=-1;
                            String data = jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            String token = jsonObject1.getString("token");
                            String name = jsonObject1.getString("name");
                            boolean submit = jsonObject1.getBoolean("submit");
                            boolean stop = jsonObject1.getBoolean("stop");
                            boolean finace = jsonObject1.getBoolean("finace");
                            boolean complain = jsonObject1.getBoolean("complain");
                            boolean location = jsonObject1.getBoolean("location");
                            if (jsonObject1.has("id") && !jsonObject1.isNull("id")) {
                                id = jsonObject1.getInt("id");
                            }
                            boolean cooperation = jsonObject1.getBoolean("cooperation");
                            boolean information = jsonObject1.getBoolean("information");
                            boolean taskAddAuth = jsonObject1.getBoolean("taskAddAuth");
                            boolean photo = jsonObject1.getBoolean("photo");
                            boolean taskShowAuth = jsonObject1.getBoolean("taskShowAuth");
                            // The static uuid is set before pager_main starts, so it is in place
                            // when that screen opens.
                            sanji_xiaoxi.uuid=id;

                            Intent it = new Intent(GuidePageActivity.this, pager_main.class);

                            // This extra carries the framework constant android.R.attr.level, not
                            // a value from the response.
                            it.putExtra("level", android.R.attr.level);
                            it.putExtra("token",token);
                            it.putExtra("stop",stop);
                            it.putExtra("submit",submit);
                            it.putExtra("information",information);
                            it.putExtra("userid",id);

                            it.putExtra("photo",photo);
                            it.putExtra("cooperation",cooperation);
                            it.putExtra("location",location);
                            it.putExtra("complain",complain);
                            it.putExtra("taskAddAuth",taskAddAuth);
                            it.putExtra("taskShowAuth",taskShowAuth);
                            it.putExtra("finace",finace);
                            it.putExtra("name",name);
                            startActivity(it);
                            // The chat username is derived from the login name through
                            // MyViewUtil.getPinYin. Every callback is empty, so the chat login's
                            // outcome does not affect navigation.
                            String pinYinHeadChar = MyViewUtil.getPinYin(num);
                            EMClient.getInstance().login(pinYinHeadChar, "YOUR_CHAT_PASSWORD", new EMCallBack() {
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


                            // Finishing removes the guide from the back stack once pager_main has
                            // started.
                            finish();
                        } else {

                            // A result other than 1 opens loginmain but leaves this activity open.
                            Intent it = new Intent(GuidePageActivity.this, loginmain.class);
                            startActivity(it);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {

                    // A non-200 response opens loginmain and also finishes the guide.
                    Intent intent = new Intent(GuidePageActivity.this,loginmain.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On a transport failure the user stays on the guide and can tap again.
                Toast.makeText(GuidePageActivity.this, "网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                mQueue.stop();
            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        Myappalition.getInstance().finishActivity(this);
    }


}
