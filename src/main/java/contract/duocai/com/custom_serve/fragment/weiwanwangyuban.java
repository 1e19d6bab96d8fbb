/*
 * Loads one summary from the server for the current login token and shows it in a fragment: a
 * count in the middle text view, placeholders in the other two, and a list below. onCreateView
 * binds the views and then calls getshuju, whose NoHttp listener fills those views once the
 * response arrives. The yiyuew row gets its click handler only after a successful load. That
 * handler passes the time1 and time2 fields to the detail screen, and the list adapter receives
 * the same two fields.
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
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.weiwangyuadap;
import contract.duocai.com.custom_serve.pojo.Weiwangyul;

import java.util.List;

public class weiwanwangyuban extends Fragment {

    protected static final float FLIP_DISTANCE = 50.0F;
    TextView you1;
    TextView you2;
    TextView you3;
    int i = 0;
    weiwangyuadap adapter;
    ListView lv1;
    Gson gson = new Gson();
    ProgressDialog dialog;
    TextView zongjis;
    public RelativeLayout guanlianw;
    public RelativeLayout yiyuew;
    public RelativeLayout daidingw;
    String selectedPeriod;
    String time1, time2;
    String today;
    String benyuefirst;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.weiwangyuban, null);
        // A placeholder adapter so the field is set before the request returns; a successful
        // response that carries a list replaces it.
        adapter = new weiwangyuadap(getContext());
        you1 = (TextView) view.findViewById(R.id.you1);
        you2 = (TextView) view.findViewById(R.id.you2);
        // zongjis is looked up in the hosting activity's view tree, not in this fragment's layout,
        // so it is found only if the activity's layout holds that id.
        zongjis= (TextView) getActivity().findViewById(R.id.zongjis);
        you3 = (TextView) view.findViewById(R.id.you3);
        guanlianw = (RelativeLayout) view.findViewById(R.id.guanlianw);
        yiyuew = (RelativeLayout) view.findViewById(R.id.yiyuew);
        daidingw = (RelativeLayout) view.findViewById(R.id.daidingw);
        lv1 = (ListView) view.findViewById(R.id.lol);
        // The load starts as soon as the view is built, so every view above must already be bound
        // because the response callback writes to them.
        getshuju(pager_main.token);
        return view;
    }

    public void getshuju(String token) {
        String url = "http://203.0.113.10:9090/contract_maven/out/contract/notNet/connect";

        //2.创建Request
        com.yolanda.nohttp.rest.Request<String> stringRequest = NoHttp.createStringRequest(url);
        stringRequest.add("token", token);

        //3.创建请求队列
        final RequestQueue queue = NoHttp.newRequestQueue();

        //4。添加请求
        queue.add(1, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The fragment may already be detached when the request starts; then no dialog is
                // created here.
                if (getActivity() != null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String body = response.get();
                // Only HTTP 200 bodies are parsed; any other status falls through to the "network
                // busy" toast.
                if (response.getHeaders().getResponseCode() == 200) {
                    Weiwangyul json = gson.fromJson(body, Weiwangyul.class);
                    if (json.getData() != null) {
                        // The count is an int turned into text by concatenation, so 7 becomes "7",
                        // while the other two cells show "---".
                        int yiyue = json.getData().getAll().get网签已约();
                        you1.setText("---");
                        you2.setText(yiyue+"");
                        you3.setText("---");

                        // Set here rather than in onCreateView, so the row does nothing until data
                        // has loaded; the extras tell hetongmain the category, the period and
                        // level "0".
                        yiyuew.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn", "预办");
                                it.putExtra("time1", time1);
                                it.putExtra("time2", time2);
                                it.putExtra("time0", "");
                                it.putExtra("button", weiwanwang.button);
                                it.putExtra("type", "网签已约");
                                it.putExtra("level", "0");
                                startActivity(it);
                            }
                        });


                        List<Weiwangyul.DataBean.ListBean> list = json.getData().getList();
                        // A missing list clears the ListView instead of leaving earlier rows
                        // visible.
                        if (list != null) {
                            adapter = new weiwangyuadap(getActivity(), list,time1,time2);
                            lv1.setAdapter(adapter);
                        } else {
                            lv1.setAdapter(null);
                        }
                    } else {
                        // With no data object at all, the three cells read "0" rather than the
                        // "---" placeholders used on success.
                        you1.setText("0");
                        you2.setText("0");
                        you3.setText("0");

                        lv1.setAdapter(null);
                    }
                } else {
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
            public void onFailed(int what, Response<String> response) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Stopping this per-call queue here releases it once its single request has ended.
                queue.stop();
            }
        });

    }

}
