/*
 * Shows the user's questionnaire list and marks rows using level-1 ids read from a local history
 * table. onCreateView makes an empty adapter and starts the database query; its callback fills
 * leve_01 and hands it to the adapter. onResume then fetches the list from the server with the
 * login token, and a successful response builds a new adapter that gets the same leve_01. The
 * request queue is created on first use and dropped in onDestroy.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.wenjuanadap;
import contract.duocai.com.custom_serve.database.DBToolWenJuan;
import contract.duocai.com.custom_serve.dbtable.WenJuanTable;
import contract.duocai.com.custom_serve.pojo.Wenjuanlist;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.ArrayList;
import java.util.List;

public class wodewenjuanf extends Fragment {


    wenjuanadap adapter;
    ProgressDialog dialog;

    ListView lv;


    /**
     * Filled from the local history rows, each as a NeiBuId of a level-1 id and -1, and shared
     * with every adapter this fragment creates.
     */
    List<NeiBuId> leve_01 = new ArrayList<>();

    Gson gson = new Gson();

    /**
     * Created in getwenjuan on first use and reset to null in onDestroy, so a later call builds a
     * fresh queue.
     */
    RequestQueue queue;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wenjuanf, null);
        // Created before the query and the first request, because the query callback and onResume
        // both call the adapter and need it non-null.
        adapter = new wenjuanadap(getContext());

        RelativeLayout dafanhui = (RelativeLayout) getActivity().findViewById(R.id.dafanhui);

        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        lv = (ListView) view.findViewById(R.id.wodetousu);
        questyWenjuan();
        return view;
    }

    public void getwenjuan(String token) {
        String url = "http://203.0.113.10:9090/contract_maven/outside/user/question/list";

        //2.创建Request
        com.yolanda.nohttp.rest.Request<String> stringRequest = NoHttp.createStringRequest(url);
        stringRequest.add("token", token);
        //3.创建请求队列
        if (queue == null) {
            queue = NoHttp.newRequestQueue();
        }

        //4。添加请求
        queue.add(1, stringRequest, new OnResponseListener<String>() {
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
                    Wenjuanlist json = gson.fromJson(s, Wenjuanlist.class);
                    // Only a result of 1 updates the list; any other value keeps the current rows
                    // and shows no message.
                    if (json.getResult() == 1) {
                        List<Wenjuanlist.ListBean> list = json.getList();
                        if (list != null) {
                            adapter = new wenjuanadap(list, getActivity());
                            adapter.setLeve_01(leve_01);
                            lv.setAdapter(adapter);
                        } else {

                            // A missing list clears the ListView rather than keeping old rows.
                            lv.setAdapter(null);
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

            // A failed request shows no message to the user.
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

    public void questyWenjuan() {
        DBToolWenJuan.getInstance().queryAllHistory(new DBToolWenJuan.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<WenJuanTable> histories) {
                // Each history row adds one entry, so an empty table leaves leve_01 empty; entries
                // are appended, not cleared first.
                for (int i = 0; i < histories.size(); i++) {
                    leve_01.add(new NeiBuId(histories.get(i).getLevel1id(), -1));
                }
                // The adapter holds the list object it is given, and later adapters from a server
                // response get the same object.
                adapter.setLeve_01(leve_01);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every return to this screen; the queued request is asynchronous, so the
        // notify below refreshes the current adapter before new data arrives.
        getwenjuan(pager_main.token);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.stop();
            // Clearing the field lets getwenjuan build a new queue if it is called again.
            queue = null;
        }
    }
}
