/*
 * Lists contracts not yet accepted, grouped by area. onCreateView makes the activity's zongjis
 * counter visible and calls weiquearea with the token held in pager_main. Gson parses the response
 * into Werquearea; its list feeds a weiquediyuadap adapter and its count goes into zongjis as
 * "(n)". A progress dialog covers the request from onStart to onFinish.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.weiquediyuadap;
import contract.duocai.com.custom_serve.pojo.Werquearea;

import java.util.List;

public class weiquediyu extends Fragment {
    ListView danlist;
    TextView zongjis;
    weiquediyuadap adapter;
    ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View infalte = inflater.inflate(R.layout.danlistwushangkuang, null);
        danlist = (ListView) infalte.findViewById(R.id.listlist);
        // zongjis belongs to the host activity's layout, so weiqueshoutijiao, shown in the same
        // activity, writes to the same counter.
        zongjis = (TextView) getActivity().findViewById(R.id.zongjis);
        zongjis.setVisibility(View.VISIBLE);
        String token = pager_main.token;
        weiquearea(token);
        return infalte;
    }

    // 用户相关  获取未确合同数目及区域划分
    public void weiquearea(String token) {
        // Sends token with what=1 on a request queue created for this call alone, which onFinish
        // stops.
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notAccept/area");
        stringRequest.add("token", token);

        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        //what 自定义常量   区分其他   可用作于 请求分类的作用
        requestQueue.add(1, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog is only created while the fragment is attached, which is why onFinish
                // checks it for null.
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
                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Gson gson = new Gson();
                    Werquearea areaa = gson.fromJson(s, Werquearea.class);
                    // A null body or a missing data block leaves both list and counter untouched.
                    // When the data block has no list, the adapter is cleared and the counter is
                    // not updated. When a list is present, a count of 5 shows "(5)".
                    if (areaa != null && areaa.getData() != null) {


                        List<Werquearea.DataBean.ListBean> list = areaa.getData().getList();
                        int count = areaa.getData().getCount();
                        if (list != null) {
                            adapter = new weiquediyuadap(getActivity(), list);
                            danlist.setAdapter(adapter);
                            zongjis.setText("(" + count + ")");
                        } else {
                            danlist.setAdapter(null);
                        }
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
                // The failure callback shows the same toast, but only while the fragment is still
                // attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                requestQueue.stop();
            }
        });
    }
}
