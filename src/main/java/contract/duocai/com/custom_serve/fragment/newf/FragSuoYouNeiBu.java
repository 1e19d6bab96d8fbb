/*
 * Loads the internal summary of submitted-to-finished contracts: four counts, a total in the host
 * activity's header and a plain list of rows. onCreateView binds the views and calls getshuju,
 * which posts one request on a queue created just for it and stops that queue in onFinish. On an
 * HTTP 200 reply the counts and total are filled, four tiles are wired to open hetongmain with a
 * fixed "内部" btn extra and a per-tile "type", and a new list adapter is installed when rows are
 * present.
 */
package contract.duocai.com.custom_serve.fragment.newf;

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
import contract.duocai.com.custom_serve.adapter.newadap.TiJiaoWeiJieYongNeiBuAdap;
import contract.duocai.com.custom_serve.pojo.SuoYouTiJiaoZhiBanJieNeiBu;
import contract.duocai.com.custom_serve.pojo.newpo.WeiWanPingGuNieBuZhanKaiBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragSuoYouNeiBu extends Fragment {
    TextView you1, you2, you3, you4;
    TextView xinzongjit;
    RelativeLayout xinzongjir;
    RelativeLayout yibaojianquer;
    RelativeLayout yibaojianqir;
    RelativeLayout weibaojianquer;
    RelativeLayout guanlianr;
    ProgressDialog dialog;
    ListView lv1;
    TiJiaoWeiJieYongNeiBuAdap adapter;
    TextView zongjis;
    public Map<Integer, List<WeiWanPingGuNieBuZhanKaiBean.ListBean>> listitem = new HashMap<>();
    Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tijiaoweijieyongneibu, null);
        adapter = new TiJiaoWeiJieYongNeiBuAdap(getContext());
        you1 = view.findViewById(R.id.you1);
        you2 = view.findViewById(R.id.you2);
        // Taken from the host activity's layout, not this fragment's view, so the activity must
        // contain this id.
        zongjis = getActivity().findViewById(R.id.zongjis);
        you3 = view.findViewById(R.id.you3);
        you4 = view.findViewById(R.id.you4);
        guanlianr = view.findViewById(R.id.guanlianr);
        weibaojianquer = view.findViewById(R.id.weibaojianquer);
        yibaojianquer = view.findViewById(R.id.yibaojianquer);
        yibaojianqir = view.findViewById(R.id.yibaojianqir);
        xinzongjir = view.findViewById(R.id.xinzongjir);
        xinzongjit = view.findViewById(R.id.xinzongjit);
        lv1 = view.findViewById(R.id.lol);
        getshuju(pager_main.token);
        return view;
    }

    /**
     * Sends only the token; no time range or id is passed, and the tile Intents below carry no
     * time or id extras either.
     */
    public void getshuju(String token) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/allSubmitFinish/inside");
        stringReq.add("token", token);
        // A fresh queue per call, captured by the listener so onFinish can stop it once this
        // single request is done.
        final RequestQueue queue = NoHttp.newRequestQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Skips the dialog when the fragment is no longer attached to an activity.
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
                // Any 200 reply is parsed and shown directly; there is no result-code check before
                // the counts are read.
                if (response.getHeaders().getResponseCode() == 200) {
                    SuoYouTiJiaoZhiBanJieNeiBu json = gson.fromJson(s, SuoYouTiJiaoZhiBanJieNeiBu.class);
                    int count1 = json.getData().getCount1();
                    int count2 = json.getData().getCount2();
                    int count3 = json.getData().getCount3();
                    int count4 = json.getData().getCount4();
                    int zongji = json.getData().get总计();
                    you1.setText(count1 + "");
                    you2.setText(count2 + "");
                    you3.setText(count3 + "");
                    you4.setText(count4 + "");
                    // Each tile starts hetongmain with btn "内部", the same literal button text and
                    // level "0"; the four tiles differ only in the "type" extra.
                    guanlianr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "内部");
                            it.putExtra("button", "所有提交至办结");
                            it.putExtra("type", "准办理");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    weibaojianquer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "内部");
                            it.putExtra("button", "所有提交至办结");
                            it.putExtra("type", "正办理");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    yibaojianquer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "内部");
                            it.putExtra("button", "所有提交至办结");
                            it.putExtra("type", "本月办结");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    yibaojianqir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "内部");
                            it.putExtra("button", "所有提交至办结");
                            it.putExtra("type", "往月办结");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    zongjis.setVisibility(View.VISIBLE);
                    // Shown in parentheses, e.g. a total of 12 becomes "(12)".
                    zongjis.setText("(" + zongji + ")");
                    List<SuoYouTiJiaoZhiBanJieNeiBu.DataBean.ListBean> list = json.getData().getList();
                    // The adapter is replaced only when rows exist, so an empty reply leaves the
                    // previous list contents in place.
                    if (list != null && list.size() > 0) {
                        adapter = new TiJiaoWeiJieYongNeiBuAdap(list, getActivity());
                        lv1.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Non-200 replies close the dialog and show a toast, both posted to the UI
                    // thread and skipped if the fragment is detached.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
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
                // Closes the loading dialog whether the request succeeded or failed.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Stops the per-call queue after its only request finishes, so each getshuju call
                // cleans up the queue it created.
                queue.stop();
            }
        });
    }
}
