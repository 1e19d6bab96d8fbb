package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import contract.duocai.com.custom_serve.pojo.Shiyongshuom;

public class shiyongshuoming extends BaseActivity {
    RequestQueue queue = NoHttp.newRequestQueue();
    TextView neirong;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shiyongshuoming);
        Myappalition.getInstance().addActivity(this);
        String btn = getIntent().getStringExtra("btn");
        setUpTitle(btn);
        neirong = (TextView) findViewById(R.id.neirong);
        String url = "http://203.0.113.10:9090/contract_maven/outside/user/about/us";
        if ("使用说明".equals(btn)) {
            url = "http://203.0.113.10:9090/contract_maven/outside/user/about/usage";
        } else if ("免责声明".equals(btn)) {
            url = "http://203.0.113.10:9090/contract_maven/outside/user/about/announce";
        }
        getshuju(url, pager_main.token);
    }

    public void getshuju(String url, String token) {
        Request<String> stringReq = NoHttp.createStringRequest(url);
        stringReq.add("token", token);
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response.getHeaders().getResponseCode() == 200) {
                    Shiyongshuom json = new Gson().fromJson(response.get(), Shiyongshuom.class);
                    if (json.getResult() == 1) {
                        neirong.setText(json.getData().getContent());
                    } else {
                        Toast.makeText(shiyongshuoming.this, json.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(shiyongshuoming.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(shiyongshuoming.this, "网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        queue.stop();
        Myappalition.getInstance().finishActivity(this);
    }
}
