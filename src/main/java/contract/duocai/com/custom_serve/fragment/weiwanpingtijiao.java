/*
 * Shows the internal "not assessed" summary: on view creation it requests counts for the shared
 * token with time1 and time2 both "0", then fills five count labels and the host activity's total
 * label. Each of the five rows opens a contract list screen carrying the tab label "内部", the same
 * time range, weiwanpinggu.button and a type filter. The per-item rows go into a plain ListView
 * through weipingneiadap. Unlike the region fragment, each getshujua call creates its own request
 * queue and stops it when the request finishes.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.weiwanpingmain;
import contract.duocai.com.custom_serve.adapter.weipingneiadap;
import contract.duocai.com.custom_serve.pojo.Weipingn;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class weiwanpingtijiao extends Fragment {
    TextView xinzongjit, zongjis;
    TextView you1, you2, you3, you4;
    RelativeLayout xinzongjir, yibaojianquer, weibaojianquer, guanlianr, yibaojianqir;
    weiwanpingmain pingmain;

    String today, shangyuelast, shangyuefirst, selectedPeriod, benyuefirst, time1;
    Date datezz;
    ProgressDialog dialog;
    int i = 0;
    Gson gson = new Gson();
    ListView lv1;
    weipingneiadap adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weiping_diyu, null);
         // A placeholder adapter built from the context alone; a successful response with data
         // replaces it with one holding the list and time range.
         adapter=new weipingneiadap(getContext());
        //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date curDate = new java.util.Date(System.currentTimeMillis());
        today = formatter.format(curDate);
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy/MM");
        you1 = (TextView) view.findViewById(R.id.you1);
        you2 = (TextView) view.findViewById(R.id.you2);
        you3 = (TextView) view.findViewById(R.id.you3);
        you4 = (TextView) view.findViewById(R.id.you4);
        yibaojianqir = (RelativeLayout) view.findViewById(R.id.yibaojianqir);
        yibaojianquer = (RelativeLayout) view.findViewById(R.id.yibaojianquer);
        weibaojianquer = (RelativeLayout) view.findViewById(R.id.weibaojianquer);
        guanlianr = (RelativeLayout) view.findViewById(R.id.guanlianr);
        xinzongjir = (RelativeLayout) view.findViewById(R.id.xinzongjir);
        xinzongjit = (TextView) view.findViewById(R.id.xinzongjit);
        // Taken from the activity's layout rather than this fragment's, because the total label
        // belongs to the host screen.
        zongjis= (TextView) getActivity().findViewById(R.id.zongjis);
        lv1 = (ListView) view.findViewById(R.id.lol);
        // The "0" strings are forwarded unchanged as the request's time1/time2 and into every
        // detail screen's extras.
        getshujua(pager_main.token,"0","0");
        return view;
    }

    /**
     * time1 and time2 are final so the anonymous click listeners can capture them and pass the
     * same range on to the detail screens.
     */
    public void getshujua(String token,final String time1, final String time2) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/notAssess/inside");
        //添加参数，也可以放在url后面
        stringReq.add("token", token);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        // 创建请求队列
        final RequestQueue queue = NoHttp.newRequestQueue();
           /*
                  what
                  请求标识。请求成功的时候，会把这个what原样返回。
                  如果一个界面上有多个请求，可以用what作为标识区分
                 */
           /*response
                  封装了服务器返回的数据和一些其它数据。例如：状态码，状态信息，响应头等。
                      response.get() 就是服务器返回的数据
                 */
        queue.add(1, stringReq, new OnResponseListener<String>() {
            // Builds the loading dialog only while attached; a detached fragment has no activity
            // to host it.
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
            // 服务器返回成功的时候调用
            @Override
            public void onSucceed(int what, Response<String> response) {
                final String body = response.get();
                // Only HTTP 200 is parsed; other codes show the busy toast.
                if (response.getHeaders().getResponseCode() == 200) {
                    Weipingn json = gson.fromJson(body, Weipingn.class);
                    // A response without a data object takes the else branch, which zeroes the
                    // labels instead of reading counts.
                    if(json.getData()!=null) {
                        int guanlian = json.getData().getAll().get关联();//关联
                        int weibaojianque = json.getData().getAll().get未报件缺();//未报缺
                        int yibaojianque = json.getData().getAll().get已报件缺();//已报缺
                        int yibaojianqi = json.getData().getAll().get已报件齐();//已报齐
                        int zongji = json.getData().getAll().get总计();//总计
                        // The "" prefix converts each int to text so setText does not treat it as
                        // a resource id.
                        xinzongjit.setText("" + zongji);
                        you1.setText("" + guanlian);
                        you2.setText("" + weibaojianque);
                        you3.setText("" + yibaojianque);
                        you4.setText("" +yibaojianqi);
                        xinzongjir.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                // weiwanpinggu.button is read when the row is clicked, not when
                                // the listener is created, so it carries the value current at the
                                // click.
                                it.putExtra("button",weiwanpinggu.button);
                                it.putExtra("type","总计");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        guanlianr.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The "未关联" row opens hetongmaing, while every other row opens
                                // hetongmain.
                                Intent it=new Intent(getActivity(), hetongmaing.class);
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("button",weiwanpinggu.button);
                                it.putExtra("time2",time2);
                                it.putExtra("type","未关联");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        //未报件缺
                        weibaojianquer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("button",weiwanpinggu.button);
                                it.putExtra("time2",time2);
                                it.putExtra("type","未报件缺");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        //已报件缺
                        yibaojianquer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                it.putExtra("button",weiwanpinggu.button);
                                it.putExtra("type","已报件缺");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        //已报件齐
                        yibaojianqir.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                it.putExtra("button",weiwanpinggu.button);
                                it.putExtra("type","已报件齐");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        // The overall count goes to the host's total label in parentheses, so 7
                        // shows as "(7)".
                        int count = json.getData().getCount();
                        zongjis.setVisibility(View.VISIBLE);
                        zongjis.setText("("+count+")");
                        List<Weipingn.DataBean.ListBean>list = json.getData().getList();
                            // The new adapter also receives time1 and time2, so list rows can work
                            // with the same range as the summary.
                            adapter = new weipingneiadap(getActivity(), list,time1,time2);
                            lv1.setAdapter(adapter);
                    }
                    else {
                        // Only you1 to you3 are reset to "0" and the list is cleared. you4,
                        // xinzongjit and zongjis keep the values from any earlier load.
                        you1.setText("0");
                        you2.setText("0");
                        you3.setText("0");
                        lv1.setAdapter(null);
                    }
                } else {
                    // Non-200 path shows the busy toast only; the dialog is closed in onFinish.
                    if (getActivity()!=null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }

            // 服务器返回失败的时候调用
            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failure: a toast if the fragment is still attached.
                if (getActivity()!=null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            // 结束的时候调用
            @Override
            public void onFinish(int what) {
                // Runs after every outcome, so the loading dialog always closes.
                if (dialog!=null) {
                    dialog.dismiss();
                }
                // Stops the queue created for this call once its single request has finished,
                // since the next call builds a new one.
                queue.stop();
            }
        });
    }

}
