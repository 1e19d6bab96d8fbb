/*
 * Fetches a list of Weishifu items for pager_main.token and shows them in a ListView through a
 * weishifuneiadap adapter. onCreateView inflates the same list layout used by weishifukuanxiang
 * and starts the request on a queue created for that call alone. A progress dialog covers the
 * request until onFinish, which dismisses it and stops the queue. A 200 response sets an adapter
 * when rows exist and clears the list when none do; any other status or a failure shows a toast.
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.weishifuneiadap;
import contract.duocai.com.custom_serve.pojo.Weishifu;

import java.util.List;

public class weishifutijiao extends Fragment {
    ListView danlist;

    Gson gson = new Gson();
    weishifuneiadap adapter;

    /**
     * Created in onStart only when an activity is attached, so it can be null when onFinish checks
     * it.
     */
    ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.danlistwushangkuang, null);
        danlist = (ListView) view.findViewById(R.id.listlist);

        getshuju(pager_main.token);

        return view;
    }

    public void getshuju(String token) {
        Request<String> jsonObjectRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notPay/inside");
        jsonObjectRequest.add("token", token);
        // This queue is local to the call and stopped in onFinish, so repeated calls never share
        // one queue.
        final RequestQueue queue = NoHttp.newRequestQueue();
        queue.add(1, jsonObjectRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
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

                if (response.getHeaders().getResponseCode() == 200) {
                    Weishifu weishifu = gson.fromJson(s, Weishifu.class);
                    List<Weishifu.ListBean> list = weishifu.getList();
                    // When the server returns no rows, setting a null adapter removes any rows
                    // shown by an earlier adapter.
                    if (list.size() > 0) {
                        adapter = new weishifuneiadap(getActivity(), list);
                        danlist.setAdapter(adapter);
                    } else {
                        danlist.setAdapter(null);
                    }

                } else {
                    // The fragment may have left its activity by the time a non-200 response
                    // arrives, so the toast is only posted while getActivity() returns an
                    // activity.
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
                // Stopping the queue after its only request ends releases it; the next load
                // creates another.
                queue.stop();

            }
        });
    }

}
