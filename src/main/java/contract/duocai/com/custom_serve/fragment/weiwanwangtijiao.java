/*
 * Shows the "internal" summary of unsigned contracts for a time range, given as time1 and time2
 * strings. It also shows a flat list of rows. onCreateView binds the views and calls getshuju with
 * "0" and "0". On success the three counts are filled, the tappable rows are pointed at
 * contract-list screens carrying the same time range, and the list is given a new weiwangtiadap.
 * Each call uses its own request queue and stops it in onFinish.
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
import contract.duocai.com.custom_serve.adapter.weiwangtiadap;
import contract.duocai.com.custom_serve.pojo.Weiwangn;

import java.util.List;

public class weiwanwangtijiao extends Fragment {
    ListView lv1;
    weiwangtiadap adapter;
    TextView you1;
    TextView you2;
    TextView you3;
    TextView zongjis;
    public RelativeLayout guanlianw;
    public RelativeLayout yiyuew;
    public RelativeLayout daidingw;
    public RelativeLayout xinzongji;
    public TextView xinzongjit;
    Gson gson = new Gson();
    ProgressDialog dialog;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, binds the views and loads with "0" for both times. zongjis comes
        // from the host activity's layout, not this fragment's.
        View view = inflater.inflate(R.layout.weiwang_diyu, null);
        adapter = new weiwangtiadap(getContext());
        xinzongji = (RelativeLayout) view.findViewById(R.id.xinzongji);
        xinzongjit = (TextView) view.findViewById(R.id.xinzongjit);
        you1 = (TextView) view.findViewById(R.id.you1);
        you2 = (TextView) view.findViewById(R.id.you2);
        zongjis = (TextView) getActivity().findViewById(R.id.zongjis);
        you3 = (TextView) view.findViewById(R.id.you3);
        guanlianw = (RelativeLayout) view.findViewById(R.id.guanlianw);
        yiyuew = (RelativeLayout) view.findViewById(R.id.yiyuew);
        daidingw = (RelativeLayout) view.findViewById(R.id.daidingw);
        lv1 = (ListView) view.findViewById(R.id.lol);
        getshuju(pager_main.token,"0","0");
        return view;
    }
    /**
     * time1 and time2 are final so the click listeners created in the callback can capture them.
     * Each screen opened later carries the same range that produced the counts.
     */
    public void getshuju(String token, final String time1, final String time2){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notNet/inside");
        stringReq.add("token",token );
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);

        // A new queue is created for each call rather than sharing one. It is final so onFinish
        // can stop it once this single request is done.
        final RequestQueue queue = NoHttp.newRequestQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity() != null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    //设置点击屏幕Dialog不消失
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, com.yolanda.nohttp.rest.Response<String> response) {
                String s = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    Weiwangn json = gson.fromJson(s, Weiwangn.class);
                    // A null data block means no counts. The else branch shows "0" in all three
                    // labels and clears the list.
                    if(json.getData()!=null){

                        int guanlian = json.getData().getAll().get关联();
                        int yiyue = json.getData().getAll().get网签已约();
                        int zongji = json.getData().getAll().get总计();
                        you1.setText(guanlian + "");
                        you2.setText(yiyue + "");
                        // The third label shows "---" when data is present, but "0" when data is
                        // null.
                        you3.setText("---");
                        xinzongjit.setText(""+zongji);
                        xinzongji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                // Every target gets btn "内部", the time range, weiwanwang.button
                                // and level "0". Only type and the target activity differ between
                                // the rows.
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                it.putExtra("button",weiwanwang.button);
                                it.putExtra("type","总计");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        // The related row opens hetongmaing with type "未关联". The total and signed
                        // rows open hetongmain.
                        guanlianw.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent it = new Intent(getActivity(), hetongmaing.class);
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("button",weiwanwang.button);
                                it.putExtra("time2",time2);
                                it.putExtra("type","未关联");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        yiyuew.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                it.putExtra("button",weiwanwang.button);
                                it.putExtra("type","网签已约");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        zongjis.setVisibility(View.VISIBLE);
                        final List<Weiwangn.DataBean.ListBean> list = json.getData().getList();
                        // A null list clears the adapter so rows from an earlier range are not
                        // left on screen. A non-null list, even an empty one, gets a new adapter
                        // built with the range.
                        if (list!=null) {
                            adapter = new weiwangtiadap(getActivity(), list,time1,time2);
                            lv1.setAdapter(adapter);
                        }else{
                            lv1.setAdapter(null);
                        }
                    }else{
                        you1.setText("0");
                        you2.setText("0");
                        you3.setText("0");
                        lv1.setAdapter(null);
                    }
                } else {
                    // A non-200 status only shows the busy toast; the labels and list keep what
                    // they showed before.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int what, com.yolanda.nohttp.rest.Response<String> response) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Stopping the queue after the only request ends frees its dispatch threads.
                // onFinish follows both success and failure, so the queue is stopped in either
                // case.
                queue.stop();
            }
        });
    }
}
