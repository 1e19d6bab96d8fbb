/*
 * Shows a text note whose kind comes from the "shui" intent extra, fetched from the server for the
 * current user. onCreate sets the title to shui plus 信息, wires the back area to finish, and calls
 * getshuju with pager_main.token. getshuju POSTs the token through a lazily made NoHttp queue,
 * shows a progress dialog while the request runs, and parses a 200 reply with Gson into Beizhu.
 * When result is 1 it writes either the citymsg or the powermsg content into jianjie; otherwise it
 * shows a toast. onDestroy stops the queue and removes the activity from Myappalition.
 */
package contract.duocai.com.custom_serve.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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
import contract.duocai.com.custom_serve.pojo.Beizhu;

public class Chaxunbeizhu extends BaseActivity {
    String shui;
    ProgressDialog dialog;
    TextView jianjie;
    RequestQueue mQueue;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xinxi);
        Myappalition.getInstance().addActivity(this);
        // shui picks both the title text and which message is shown; the later equals call needs
        // it to be non-null.
        shui=getIntent().getStringExtra("shui");
        ImageView back = (ImageView) findViewById(R.id.back);
         jianjie=(TextView)findViewById(R.id.jianjie);
        back.setVisibility(View.VISIBLE);

        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(shui+"信息");
        RelativeLayout dafanhui=(RelativeLayout)findViewById(R.id.dafanhui);
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called after jianjie is found, because the response handler writes into that view.
        getshuju(pager_main.token);
    }


    /**
     * Sends tokens as the "token" form field and fills jianjie from the reply; the dialog, queue
     * and view it uses are fields shared with onCreate and onDestroy.
     */
    public void getshuju(String tokens){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/outside/user/userComment", RequestMethod.POST);
        stringReq.add("token", tokens);
        // The queue is created only on the first call and reused after that, and onDestroy stops
        // this same instance.
        if (mQueue == null) {
            mQueue = NoHttp.newRequestQueue();
        }
        // The value 1 is the request's what code, handed back to each callback as i; none of the
        // callbacks branch on it.
        mQueue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int i) {
                // A new dialog is built for each request; cancelling by touching outside it is
                // disabled.
                dialog = new ProgressDialog(Chaxunbeizhu.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            }

            @Override
            public void onSucceed(int i, Response<String> response) {
                String s = response.get();
                int response1 = response.getHeaders().getResponseCode();
                // Only HTTP 200 bodies are parsed; any other code gives the 网络繁忙 toast without
                // reading the body.
                if (response1 == 200) {
                    final Gson gson = new Gson();
                    final Beizhu json = gson.fromJson(s, Beizhu.class);
                    // A result of 1 means success; any other value shows the server's msg text.
                    if (json.getResult() == 1) {
                            // Example: shui "负责人" shows the citymsg content; any other value shows
                            // the powermsg content; null or empty content leaves jianjie
                            // unchanged.
                            if(shui.equals("负责人")){
                                if(json.getData().getCitymsg().getContent()!=null && json.getData().getCitymsg().getContent().length()>0){
                                    jianjie.setText(json.getData().getCitymsg().getContent());
                                }
                            }else{
                                if(json.getData().getPowermsg().getContent()!=null && json.getData().getPowermsg().getContent().length()>0){
                                    jianjie.setText(json.getData().getPowermsg().getContent());
                                }
                            }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Chaxunbeizhu.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Chaxunbeizhu.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            @Override
            public void onFailed(int i, Response<String> response) {
                // A transport failure gives the same 网络繁忙 toast as a non-200 reply.
                Toast.makeText(Chaxunbeizhu.this, "网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int i) {
                // onFinish closes the dialog for both success and failure; the null check covers
                // the case where onStart did not create one.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }








    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue on destroy ends pending work tied to this activity; the null check
        // covers the case where getshuju never created the queue.
        if (mQueue != null) {
            mQueue.stop();
        }
        Myappalition.getInstance().finishActivity(this);
    }
}
