package contract.duocai.com.custom_serve.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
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
import contract.duocai.com.custom_serve.pojo.TouSuXiangQings;
import contract.duocai.com.custom_serve.util.Mypopulwindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class tousujianyimain extends BaseActivity {
    RequestQueue queue = NoHttp.newRequestQueue();
    TextView leixing, zhuangtai, shijian, neirong, zhaopianshu;
    List<TouSuXiangQings.DataBean.PhotosBean> photos = new ArrayList<>();
    int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tousujianyimain);
        Myappalition.getInstance().addActivity(this);
        id = getIntent().getIntExtra("id", 0);
        setUpTitle("投诉建议");
        leixing = (TextView) findViewById(R.id.leixing);
        zhuangtai = (TextView) findViewById(R.id.zhuangtai);
        shijian = (TextView) findViewById(R.id.shijian);
        neirong = (TextView) findViewById(R.id.neirong);
        zhaopianshu = (TextView) findViewById(R.id.zhaopianshu);
        TextView xiangqing = (TextView) findViewById(R.id.bianji);
        xiangqing.setText("详情");
        xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mypopulwindow popo = new Mypopulwindow(tousujianyimain.this, id);
                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        findViewById(R.id.zhaopian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photos.size() > 0) {
                    Intent it = new Intent(tousujianyimain.this, ActPhotoListtousuxiangxi.class);
                    it.putExtra("tututu", (Serializable) photos);
                    startActivity(it);
                }
            }
        });
        getxiangqing(pager_main.token, id);
    }

    public void getxiangqing(String token, int id) {
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/complaint/getDetail");
        stringRequest.add("token", token);
        stringRequest.add("id", id);
        queue.add(1, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                if (response.getHeaders().getResponseCode() == 200) {
                    TouSuXiangQings json = new Gson().fromJson(response.get(), TouSuXiangQings.class);
                    TouSuXiangQings.DataBean data = json.getData();
                    leixing.setText(data.getType());
                    zhuangtai.setText("1".equals(data.getStates()) ? "处理完成" : "受理中");
                    shijian.setText(data.getCreateTime());
                    neirong.setText(data.getContent());
                    photos = data.getPhotos() != null ? data.getPhotos() : new ArrayList<TouSuXiangQings.DataBean.PhotosBean>();
                    zhaopianshu.setText("照片(" + photos.size() + ")");
                } else {
                    Toast.makeText(tousujianyimain.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(tousujianyimain.this, "网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        queue.stop();
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
    }
}
