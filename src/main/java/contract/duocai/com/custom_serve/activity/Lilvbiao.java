/*
 * Shows a fixed 5-by-3 rate table. onCreate binds fifteen TextViews and calls getshuju, which
 * fetches JSON over HTTP with NoHttp and fills the grid from the sub2 list of the parsed
 * Jisuanqicanshu. A progress dialog is shown from onStart and dismissed in onFinish, and a non-200
 * status gives a toast instead of data. onDestroy stops the request queue and removes the activity
 * from Myappalition.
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
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.pojo.Jisuanqicanshu;

import java.util.List;

public class Lilvbiao extends BaseActivity {
    ProgressDialog dialog;
    RequestQueue queue;
    /**
     * Grid cells: the prefix picks the sub2 row (yi index 0, er 1, san 2, si 3, wu 4), and the
     * digit picks getStr1, getStr2 or getStr3.
     */
    TextView yi1,yi2,yi3,er1,er2,er3,san1,san2,san3,si1,si2,si3,wu1,wu2,wu3;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biao);

        Myappalition.getInstance().addActivity(this);
        TextView  title=(TextView)findViewById(R.id.tv_title);
        title.setText("利率表");
        ImageView back=(ImageView)findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        RelativeLayout dafanhui=(RelativeLayout)findViewById(R.id.dafanhui);
        dafanhui.setVisibility(View.VISIBLE);
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yi1=(TextView)findViewById(R.id.yi1);yi2=(TextView)findViewById(R.id.yi2); yi3=(TextView)findViewById(R.id.yi3);
        er1=(TextView)findViewById(R.id.er1);er2=(TextView)findViewById(R.id.er2); er3=(TextView)findViewById(R.id.er3);
        san1=(TextView)findViewById(R.id.san1); san2=(TextView)findViewById(R.id.san2);san3=(TextView)findViewById(R.id.san3);
        si1=(TextView)findViewById(R.id.si1); si2=(TextView)findViewById(R.id.si2);si3=(TextView)findViewById(R.id.si3);
        wu1=(TextView)findViewById(R.id.wu1); wu2=(TextView)findViewById(R.id.wu2);wu3=(TextView)findViewById(R.id.wu3);

        getshuju();

    }


    public  void  getshuju(){
        Request<String> stringReq =
                NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/inside/user/getCounter");
        // A new queue is created on every call and stored in the field, so onDestroy stops only
        // the most recent one.
        queue = NoHttp.newRequestQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog is built when the request starts, and onFinish dismisses it whatever
                // the outcome.
                dialog = new ProgressDialog(Lilvbiao.this);
                dialog.setTitle("请稍候");
                dialog.setMessage("正在加载");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();

                // Only status 200 is parsed. The body must hold data.sub2 with at least five
                // entries, because indices 0 to 4 are read directly and List.get throws
                // IndexOutOfBoundsException on fewer.
                if (response.getHeaders().getResponseCode() == 200) {
                    final Gson gson = new Gson();

                    final Jisuanqicanshu  canshu = gson.fromJson(s, Jisuanqicanshu.class);
                    List<Jisuanqicanshu.DataBean.Sub2Bean>  sub2= canshu.getData().getSub2();
                    yi1.setText(sub2.get(0).getStr1());
                    er1.setText(sub2.get(1).getStr1());
                    san1.setText(sub2.get(2).getStr1());
                    si1.setText(sub2.get(3).getStr1());
                    wu1.setText(sub2.get(4).getStr1());
                    yi2.setText(sub2.get(0).getStr2());
                    er2.setText(sub2.get(1).getStr2());
                    san2.setText(sub2.get(2).getStr2());
                    si2.setText(sub2.get(3).getStr2());
                    wu2.setText(sub2.get(4).getStr2());
                    yi3.setText(sub2.get(0).getStr3());
                    er3.setText(sub2.get(1).getStr3());
                    san3.setText(sub2.get(2).getStr3());
                    si3.setText(sub2.get(3).getStr3());
                    wu3.setText(sub2.get(4).getStr3());
                } else {
                    // For any other status, a toast is posted through runOnUiThread and no cell is
                    // changed.
                    Lilvbiao.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Lilvbiao.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
        // queue is null if getshuju never ran. Otherwise, stopping it halts the queue created by
        // the last getshuju call.
        if (queue != null) {
            queue.stop();
        }
    }
}
