/*
 * Shows a summary of not-yet-lent contracts from the internal endpoint. When its view is created,
 * it requests counts and a list for the current token, with both time bounds set to "0". It then
 * fills five count labels, a list view, and a total label shown in the host activity. Each of five
 * summary rows becomes clickable only after a 200 response has been parsed. A click opens a detail
 * activity carrying btn "内部", the same two time bounds, the shared button value, a type label and
 * level "0". A progress dialog covers each request, and the request's own queue is stopped when it
 * finishes.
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
import contract.duocai.com.custom_serve.activity.Mianqianwanbi;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.weidaitiadap;
import contract.duocai.com.custom_serve.pojo.Weiwandaikuanneibu;

import java.util.List;

public class weiwandaitijiao extends Fragment {
    RelativeLayout xinzongjir, guanlianr, mianqianwanbir, hepidaoweir, mianqianyiyuer;
    /**
     * xinzongjit shows the total from the response. zongjis is a view of the host activity, not of
     * this fragment's layout, and shows the list count in parentheses.
     */
    public TextView xinzongjit, zongjis;
    TextView you1, you2, you3, you4;
    int i = 0;
    Gson gson = new Gson();
    String str;
    weidaitiadap adapter;
    String dataString2;
    /**
     * Created in onStart of each request, only while the fragment is attached to an activity, and
     * dismissed in onFinish.
     */
    ProgressDialog dialog;
    ListView lv1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weidaidimain, null);
        adapter = new weidaitiadap(getContext());
        //初始化实例
        guanlianr = (RelativeLayout) view.findViewById(R.id.guanlianr);
        mianqianyiyuer = (RelativeLayout) view.findViewById(R.id.mianqianyiyuer);
        mianqianwanbir = (RelativeLayout) view.findViewById(R.id.mianqianwanbir);
        hepidaoweir = (RelativeLayout) view.findViewById(R.id.hepidaoweir);
        xinzongjir = (RelativeLayout) view.findViewById(R.id.xinzongjir);
        xinzongjit = (TextView) view.findViewById(R.id.xinzongjit);
        you1 = (TextView) view.findViewById(R.id.you1);
        you2 = (TextView) view.findViewById(R.id.you2);
        // Looked up through getActivity() rather than the inflated view, because this label
        // belongs to the host activity's layout.
        zongjis = (TextView) getActivity().findViewById(R.id.zongjis);
        you3 = (TextView) view.findViewById(R.id.you3);
        you4 = (TextView) view.findViewById(R.id.you4);
        lv1 = (ListView) view.findViewById(R.id.lol);
        // Loads data at once, using the token held statically by pager_main and "0" for both time
        // bounds. These same strings are later passed to the detail screens and to the adapter.
        getshuju(pager_main.token, "0", "0");
        return view;
    }

    public void getshuju(String token, String time1, String time2) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/notLoan/inside");
        stringReq.add("token", token);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        // Captured as finals for the anonymous listeners. finalTime holds time2 and finalTime1
        // holds time1, and every intent below maps them back to the time2 and time1 extras.
        final String finalTime = time2;
        final String finalTime1 = time1;
        // A new queue is made for each call and stopped in onFinish, so repeated calls to getshuju
        // never share a queue.
        final RequestQueue queue = NoHttp.newRequestQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            public void onStart(int i) {
                if (getActivity()!=null){
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            public void onSucceed(int i, Response<String> response) {
                String s = response.get();
                // Only HTTP 200 bodies are parsed. Any other status code in a delivered response
                // shows the same busy toast as a failed request.
                if (response.getHeaders().getResponseCode()==200){
                    // The body is read as data.all holding the five counts, plus data.count and
                    // data.list. Each count is read as an int straight from data.all.
                    Weiwandaikuanneibu json = gson.fromJson(s, Weiwandaikuanneibu.class);
                    int guanlian = json.getData().getAll().get关联();
                    int yiyue = json.getData().getAll().get面签已约();
                    int wanbi = json.getData().getAll().get面签完毕();
                    int zongji = json.getData().getAll().get总计();
                    int hepidaowei = json.getData().getAll().get合批到位();
                    // Concatenating with "" turns each int into text, e.g. a total of 5 shows as
                    // "5".
                    xinzongjit.setText(""+zongji);
                    you1.setText("" + guanlian);
                    you2.setText("" + yiyue);
                    you3.setText("" + wanbi);
                    you4.setText("" + hepidaowei);
                    // The row listeners are set here, after parsing, so the rows do nothing until
                    // a request has succeeded. Each later successful call replaces them with
                    // listeners carrying that call's time bounds.
                    xinzongjir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "内部");
                            it.putExtra("time1", finalTime1);
                            it.putExtra("time2", finalTime);
                            it.putExtra("button", weiwandai.button);
                            it.putExtra("type", "总计");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    // This row displays the 关联 count in you1 but opens hetongmaing, passing type
                    // "未关联".
                    guanlianr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //关联详情
                            Intent it = new Intent(getActivity(), hetongmaing.class);
                            it.putExtra("btn", "内部");
                            it.putExtra("time1", finalTime1);
                            it.putExtra("button", weiwandai.button);
                            it.putExtra("time2", finalTime);
                            it.putExtra("type", "未关联");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    mianqianyiyuer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //面签已约详情
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "内部");
                            it.putExtra("time1", finalTime1);
                            it.putExtra("time2", finalTime);
                            it.putExtra("button", weiwandai.button);
                            it.putExtra("type", "面签已约");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    hepidaoweir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //合批到位详情
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "内部");
                            it.putExtra("time1", finalTime1);
                            it.putExtra("time2", finalTime);
                            it.putExtra("button", weiwandai.button);
                            it.putExtra("type", "合批到位");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    mianqianwanbir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //面签完毕详情
                            Intent it = new Intent(getActivity(), Mianqianwanbi.class);
                            it.putExtra("btn", "内部");
                            it.putExtra("time1", finalTime1);
                            it.putExtra("time2", finalTime);
                            it.putExtra("button", weiwandai.button);
                            it.putExtra("type", "面签完毕");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });

                    // data.count goes into the host activity's label, which is made visible here.
                    // A count of 12 is shown as "(12)".
                    int count = json.getData().getCount();
    zongjis.setVisibility(View.VISIBLE);
                    zongjis.setText("(" + count + ")");
                    List<Weiwandaikuanneibu.DataBean.ListBean> list = json.getData().getList();
                    // When the list is null, the ListView is cleared instead of keeping rows from
                    // an earlier response. Otherwise a new adapter is built from the list and both
                    // time bounds.
                    if (list != null) {
                        adapter = new weidaitiadap(getActivity(), list, finalTime1, finalTime);
                        lv1.setAdapter(adapter);
                    } else {

                        lv1.setAdapter(null);
                    }
                }else {
                    // Guarded against a detached fragment, since getActivity() returns null once
                    // the fragment is detached.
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

            // Network-level failures show the same toast, again only while the fragment is
            // attached.
            public void onFailed(int i, Response<String> response) {
                if (getActivity()!=null){
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            // Runs after both success and failure. It closes the dialog and stops the queue
            // created for this request.
            public void onFinish(int i) {
                if (dialog!=null){
                    dialog.dismiss();
                }
                queue.stop();
            }

        });
    }

}
