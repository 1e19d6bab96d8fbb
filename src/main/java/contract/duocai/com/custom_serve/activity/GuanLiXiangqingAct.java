/*
 * Shows the detail of one message, with a watermark built from the current user's department and
 * name. onCreate reads the message id from the launching intent and then starts two independent
 * NoHttp requests, both carrying pager_main.token. getshujuz loads the user-center data and paints
 * a tiled diagonal "depart-name" watermark as the background of the tao layout. getshuju loads the
 * message by id and fills the title, the liulanliang text, the web view and the record line,
 * showing a progress dialog while it runs. The activity registers itself with Myappalition in
 * onCreate and calls finishActivity on it in onDestroy.
 */
package contract.duocai.com.custom_serve.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import contract.duocai.com.custom_serve.pojo.Gerenzhongxin;
import contract.duocai.com.custom_serve.pojo.newpo.XiaoXiXiangQingBean;

import java.util.List;

public class GuanLiXiangqingAct extends BaseActivity {
    /**
     * One Gson instance is shared by both response listeners to turn the JSON bodies into
     * Gerenzhongxin and XiaoXiXiangQingBean objects.
     */
    Gson gson = new Gson();

    TextView title;
    WebView webView;
    ProgressDialog dialog;
    Context mContext;
    TextView title1,name,time,content,name1,liulanliang;
    /**
     * Holds the value parsed from the "id" extra; it keeps its default 0 when the extra is missing
     * or empty, and that value still goes into the request URL.
     */
    int id;
    TextView depart;
    List<XiaoXiXiangQingBean> list;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.act_guanlixiaoxixiangqing);
        Myappalition.getInstance().addActivity(this);
        title = (TextView) findViewById(R.id.xinxi);
        ImageView  back  = (ImageView) findViewById(R.id.back);
        webView = (WebView) findViewById(R.id.web);
        webView.setBackgroundColor(getResources().getColor(R.color.f5));
        back.setVisibility(View.VISIBLE);
        webView.setAlpha(0.5f);//透明度0.0f~1.0f
        liulanliang = (TextView) findViewById(R.id.liulanliang);
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        dafanhui.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent it = getIntent();
        it.getStringExtra("fabuzhe");
        String  leixing  = it.getStringExtra("leixing");
        String  idText= it.getStringExtra("id");



        // Only null and empty text are skipped; text that is not a number makes Integer.parseInt
        // throw.
        if(idText!=null&& !idText.isEmpty()) {
            id = Integer.parseInt(idText);
        }
        TextView biaoti= (TextView) findViewById(R.id.tv_title);
        biaoti.setText(leixing);
        depart = (TextView) findViewById(R.id.depart);

        // The two requests run on separate queues, so either may answer first; they touch
        // different views and share no state but gson.
        getshujuz(pager_main.token);

        // Must come after the id parsing above, because the id is appended to the request path.
        getshuju(pager_main.token,id);

    }
    /**
     * Sends the token to the user-center endpoint; when result is 1 and both depart and name are
     * non-null, it renders the watermark, and otherwise it only shows a toast or does nothing.
     */
    public void getshujuz(String token){
        String url = "http://203.0.113.10:9090/contract_maven/outside/user/center";
        Request<String> stringRequest2 = NoHttp.createStringRequest(url);
        stringRequest2.add("token",token);
        // A fresh queue is made per call and stopped in onFinish once its single request is done.
        final RequestQueue mQueue2 = NoHttp.newRequestQueue();
        mQueue2.add(13, stringRequest2, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                int responseCode = response.getHeaders().getResponseCode();//请求码
                if (responseCode == 200) {
                    final Gerenzhongxin json = gson.fromJson(result, Gerenzhongxin.class);

                    // A result of 1 means success; any other value shows the server's msg text in
                    // a toast.
                    if (json.getResult()==1){

                        if ( json.getData().getDepart() != null  && json.getData().getName() != null ){

                            // For example, depart "Ops" and name "Admin" give the text
                            // "Ops-Admin".
                            String watermark = json.getData().getDepart() +"-"+ json.getData().getName();

                            // A 360×280 tile filled with white, so the repeated background is
                            // opaque and only the faint text shows through.
                            Bitmap bitmap = Bitmap.createBitmap(360, 280, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            canvas.drawColor(Color.WHITE);//背景色
                            Paint paint=new Paint();
                            paint.setColor(getResources().getColor(R.color.bb));//字体颜色
                            // 80 out of 255 is roughly 31% opacity, which keeps the watermark
                            // faint.
                            paint.setAlpha(80);//透明度0-255 0透明 255不透明
                            paint.setAntiAlias(true);
                            paint.setTextAlign(Paint.Align.LEFT);
                            paint.setTextSize(40);
                            Path path=new Path();
                            // The path runs up and to the right, from (30,150) to (300,0). Its
                            // length is about √(270²+150²) ≈ 309 px, so text at size 40 that is
                            // longer than that is cut off. The vOffset of 30 moves the text 30 px
                            // off the line.
                            path.moveTo(30, 150);//对角线起始
                            path.lineTo(300, 0);//对角线结束
                            canvas.drawTextOnPath(watermark, path, 0, 30, paint);//背景斜着的 全部 水印
                            //把水印图片 设置为 LinearLayout的背景
                            BitmapDrawable drawable = new BitmapDrawable(bitmap);//设置背景 水印
                            // Repeating on both axes tiles the single 360×280 bitmap across the
                            // whole layout, however large it is.
                            drawable.setTileModeXY(Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
                            drawable.setDither(true);

                            LinearLayout tao = (LinearLayout) findViewById(R.id.tao);
                            tao.setBackgroundDrawable(drawable);

                        }



                    }else { //请求不成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(GuanLiXiangqingAct.this, json.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                }
                else { //网络繁忙
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(GuanLiXiangqingAct.this,"网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
            }
            @Override
            public void onFinish(int what) {
                mQueue2.stop();
            }
        });
    }

    /**
     * Fetches the message whose id is appended to the path and fills the detail views from its
     * data object. A progress dialog covers the request from onStart to onFinish.
     */
    public void getshuju(String token,int id){
        String url = "http://203.0.113.10:9090/contract_maven/out/message/"+id;
        Request<String> stringRequest2 = NoHttp.createStringRequest(url);
        stringRequest2.add("token",token);
        final RequestQueue mQueue2 = NoHttp.newRequestQueue();
        mQueue2.add(1, stringRequest2, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // A new dialog is made on each start and kept in the field so that onFinish can
                // dismiss it.
                dialog = new ProgressDialog(GuanLiXiangqingAct.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                int responseCode = response.getHeaders().getResponseCode();//请求码
                if (responseCode == 200) {
                    final XiaoXiXiangQingBean json = gson.fromJson(result, XiaoXiXiangQingBean.class);
                    // Only num is null-checked; title, content and record are used directly.
                    if (json.getData().getNum()!=null){
                        liulanliang.setText(  json.getData().getNum());
                    }

                   title.setText(json.getData().getTitle());

                    // The content field is loaded as a URL, not as inline HTML.
                    webView.loadUrl(json.getData().getContent());



                    // The name and time are joined with three spaces only when both are non-null,
                    // so "A" and "B" show as "A   B"; otherwise the depart view keeps its layout
                    // text.
                    if (json.getData().getRecord().getName()!=null &&json.getData().getRecord().getTime()!=null) {
                        depart.setText(json.getData().getRecord().getName() + "   " + json.getData().getRecord().getTime());
                    }


                } else { //网络繁忙
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext,"网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures show the same toast as a non-200 response.
                Toast.makeText(mContext,"网络繁忙", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFinish(int what) {
                // The dialog is dismissed whether the request succeeded or failed.
                if (dialog != null) {
                    dialog.dismiss();
                }
                mQueue2.stop();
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
