/*
 * Profile screen. On every resume it loads name, depart, tel and head image from the server using
 * pager_main.token. The phone row opens xiugaitell with the number loaded last. Because the data
 * is fetched again on resume, a changed number shows after returning.
 */
package contract.duocai.com.custom_serve.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.modle.ConstantUrl;
import contract.duocai.com.custom_serve.pojo.Gerenzhongxin;

public class myziliao extends BaseActivity {
    RequestQueue queue = NoHttp.newRequestQueue();
    Gson gson = new Gson();
    ImageView touxiang;
    TextView xingming, bumen, shoujihao;
    /**
     * This is null until the first successful load, so tapping the phone row before that sends a
     * null tell extra.
     */
    String tel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myziliao);
        Myappalition.getInstance().addActivity(this);
        setUpTitle("我的资料");
        touxiang = (ImageView) findViewById(R.id.touxiang);
        xingming = (TextView) findViewById(R.id.xingming);
        bumen = (TextView) findViewById(R.id.bumen);
        shoujihao = (TextView) findViewById(R.id.shoujihao);
        findViewById(R.id.shouji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(myziliao.this, xiugaitell.class);
                it.putExtra("tell", tel);
                startActivity(it);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the data each time the screen comes
        // back to the front, for example after xiugaitell closes.
        getshuju(pager_main.token);
    }

    public void getshuju(String token) {
        Request<String> stringReq = NoHttp.createStringRequest(ConstantUrl.URL_GERENZILIAO);
        stringReq.add("token", token);
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Only status 200 is parsed; any other status shows the busy toast.
                if (response.getHeaders().getResponseCode() == 200) {
                    Gerenzhongxin json = gson.fromJson(response.get(), Gerenzhongxin.class);
                    // A result of 1 means success. Otherwise the server's msg is shown, and the
                    // fields keep their old text.
                    if (json.getResult() == 1) {
                        xingming.setText(json.getData().getName());
                        bumen.setText(json.getData().getDepart());
                        tel = json.getData().getTel();
                        shoujihao.setText(tel);
                        // A null head leaves the image view unchanged.
                        if (json.getData().getHead() != null) {
                            Glide.with(myziliao.this).load(json.getData().getHead()).into(touxiang);
                        }
                    } else {
                        Toast.makeText(myziliao.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(myziliao.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(myziliao.this, "网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
        // This stops the request queue that belongs to this instance.
        queue.stop();
    }
}
