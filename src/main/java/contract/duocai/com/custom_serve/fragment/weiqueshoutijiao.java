/*
 * Lists contracts not yet accepted that have been submitted. onCreateView finds the activity's
 * zongjis counter and calls getlist with pager_main's token. Gson parses the response into
 * Weiqueinside; its list feeds a weiquetijiao adapter and its count is written into zongjis as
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
import contract.duocai.com.custom_serve.adapter.weiquetijiao;
import contract.duocai.com.custom_serve.pojo.Weiqueinside;

import java.util.List;

//未确收合同  已提交
public class weiqueshoutijiao extends Fragment {
    ListView listView;
    weiquetijiao adapter;
    ProgressDialog dialog;
    TextView zongjis;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.danlistwushangkuang, null);
        listView = (ListView) view.findViewById(R.id.listlist);
        // Unlike weiquediyu, this does not change the visibility of zongjis, only its text.
        zongjis = (TextView) getActivity().findViewById(R.id.zongjis);
        getlist(pager_main.token);
        return view;
    }

    //未确收已提交
    public void getlist(String token) {
        // Fetches with what=1 on a request queue created for this call alone, which onFinish
        // stops.
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notAccept/Inside");
        stringRequest.add("token", token);

        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        //what 自定义常量   区分其他   可用作于 请求分类的作用
        requestQueue.add(1, stringRequest, new OnResponseListener<String>() {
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
                String body = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Gson gson = new Gson();
                    Weiqueinside json = gson.fromJson(body, Weiqueinside.class);
                    // A null body or a missing data block clears the list and returns early, so
                    // the counter keeps whatever it showed before, such as the area tab's count.
                    if (json == null || json.getData() == null) {
                        listView.setAdapter(null);
                        return;
                    }

                    List<Weiqueinside.DataBean.ListBean> list = json.getData().getList();
                    // A null list clears the adapter, but the count is still written below; a
                    // count of 0 gives "(0)".
                    if (list != null) {
                        adapter = new weiquetijiao(getActivity(), list);
                        listView.setAdapter(adapter);
                    } else {
                        listView.setAdapter(null);
                    }
                    zongjis.setText("(" + json.getData().getCount() + ")");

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

            // Nothing is shown on failure; onFinish still dismisses the dialog and stops the
            // queue.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                // dialog stays null if the fragment was already detached when onStart ran.
                if (dialog != null) {
                    dialog.dismiss();
                }
                requestQueue.stop();
            }
        });
    }

}
