/*
 * Shows the 预办 summary of not-yet-lent contracts from the connect endpoint. When its view is
 * created, it requests data for the current token, with both time bounds set to "0", then fills
 * the labels and the list. Only the 面签已约 count is displayed; the other three labels are set to
 * "---". Only the 面签已约 row gets a click handler, which opens hetongmain with btn "预办", both time
 * bounds, an empty time0, the shared button value, that type and level "0". A progress dialog
 * covers each request, and its own queue is stopped when the request finishes.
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
import contract.duocai.com.custom_serve.adapter.weidaiyuadap;
import contract.duocai.com.custom_serve.pojo.Weiwandaikuanyuban;

import java.util.List;

public class weiwandaiyuban extends Fragment {

    RelativeLayout guanlianr, mianqianwanbir, hepidaoweir, mianqianyiyuer;
    int i = 0;
    Gson gson = new Gson();
    TextView you1, you2, you3, you4, zongjis;
    String selectedPeriod;
    weidaiyuadap adapter;
    String time1, time2;
    ListView lv1;
    ProgressDialog dialog;
    protected static final float FLIP_DISTANCE = 50;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weidaiyubanmain, null);
        adapter = new weidaiyuadap(getContext());

        //初始化实例
        guanlianr = (RelativeLayout) view.findViewById(R.id.guanlianr);
        mianqianyiyuer = (RelativeLayout) view.findViewById(R.id.mianqianyiyuer);
        mianqianwanbir = (RelativeLayout)view.findViewById(R.id.mianqianwanbir);
        hepidaoweir = (RelativeLayout) view.findViewById(R.id.hepidaoweir);
        you1 = (TextView) view.findViewById(R.id.you1);
        you2 = (TextView) view.findViewById(R.id.you2);
        // Looked up in the host activity, not in this fragment's inflated layout.
        zongjis = (TextView) getActivity().findViewById(R.id.zongjis);
        you3 = (TextView) view.findViewById(R.id.you3);
        you4 = (TextView) view.findViewById(R.id.you4);
        lv1 = (ListView) view.findViewById(R.id.lol);
        // Requests data immediately, using the token held statically by pager_main and "0" for
        // both time bounds.
        getshuju(pager_main.token, "0", "0");
        return view;
    }

    public void getshuju(String token, String time1, String time2) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/notLoan/connect");
        stringReq.add("token", token);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        // Captured as finals so that the click listener and the adapter receive this call's time
        // bounds.
        final String finalTime2 = time2;
        final String finalTime1 = time1;
        final RequestQueue queue = NoHttp.newRequestQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            public void onStart(int what) {
                if (getActivity()!=null){
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            public void onSucceed(int what, Response<String> response) {
                String body = response.get();
                // Only an HTTP 200 response is parsed. Any other code falls through to the busy
                // toast below.
                if (response.getHeaders().getResponseCode()==200){
                    Weiwandaikuanyuban json = gson.fromJson(body, Weiwandaikuanyuban.class);
                    int yiyue = json.getData().getAll().get面签已约();
                    json.getData().getAll().get合批到位();
                    // you1, you3 and you4 show the placeholder "---". Only you2 carries a number
                    // from the response, e.g. a 面签已约 count of 7 shows as "7".
                    you1.setText("---");
                    you2.setText("" + yiyue);
                    you3.setText("---");
                    you4.setText("---");
                    // Set only after a successful parse, so the row does nothing before data
                    // arrives. Unlike the internal version, it also sends an empty time0 extra.
                    mianqianyiyuer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //面签已约详情
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "预办");
                            it.putExtra("time1", finalTime1);
                            it.putExtra("time2", finalTime2);
                            it.putExtra("time0", "");
                            it.putExtra("button", weiwandai.button);
                            it.putExtra("type", "面签已约");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    // When the list is null, the ListView is cleared instead of keeping earlier
                    // rows. Otherwise a new adapter is built with the list and both time bounds.
                    List<Weiwandaikuanyuban.DataBean.ListBean> list = json.getData().getList();
                    if (list != null) {
                        adapter = new weidaiyuadap(getActivity(), list, finalTime1, finalTime2);
                        lv1.setAdapter(adapter);
                    }else {
                        lv1.setAdapter(null);
                    }
                }else {
                    // The toast is posted to the UI thread, and only while the fragment is still
                    // attached to an activity.
                    if (getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }

            }

            // Failed requests show the same busy message, with the same attach check.
            public void onFailed(int what, Response<String> response) {
                if (getActivity()!=null){
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            // Runs after both success and failure. It closes the dialog and stops the queue made
            // for this request.
            public void onFinish(int what) {
                if (dialog!=null){
                    dialog.dismiss();
                }
                queue.stop();
            }

        });
    }

}
