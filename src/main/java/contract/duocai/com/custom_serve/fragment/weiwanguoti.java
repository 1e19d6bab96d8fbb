/*
 * Fragment that, whenever its view is created, posts the session token from pager_main and two
 * time values to a contract endpoint, then fills a summary panel and a list from the JSON reply.
 * getshuju owns the whole round trip. It builds a one-off NoHttp queue, shows a progress dialog in
 * onStart, parses the body into Weiwanguohuneibu in onSucceed, and dismisses the dialog and stops
 * the queue in onFinish. On a parsed reply with data, five counters and a total are shown. Five
 * rows are wired to open list activities tagged "内部" with that row's type key, and the item list
 * goes to a new weiguotiadap.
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
import contract.duocai.com.custom_serve.activity.main_sigeliebiao;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.weiguotiadap;
import contract.duocai.com.custom_serve.pojo.Weiwanguohuneibu;

import java.util.List;

public class weiwanguoti extends Fragment
{
    public TextView xinzongjit;
    public RelativeLayout xinzongji;
    public RelativeLayout guanliang;
    public RelativeLayout yiyueg;
    public RelativeLayout wanbig;
    public RelativeLayout yiyuegg;
    TextView you1;
    TextView you2;
    TextView you3;
    TextView you4;
    TextView zongjis;
    /**
     * Holds the item count from the latest reply that had data; it is only written in onSucceed
     * and feeds the bracketed total.
     */
    int i=0;
    ListView lv1;
    Gson gson = new Gson();
    String str;
    weiguotiadap adapter;
    ProgressDialog dialog;
    String dataString2;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null parent, so the root's layout params from XML are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.weiguofimain, null);
        // Starting adapter that is never attached to lv1; onSucceed swaps in one built from the
        // reply's list.
        adapter = new weiguotiadap(getContext());
        xinzongji = (RelativeLayout) view.findViewById(R.id.xinzongji);
        xinzongjit=(TextView) view.findViewById(R.id.xinzongjit);
        guanliang = (RelativeLayout) view.findViewById(R.id.guanliang);
        yiyueg = (RelativeLayout) view.findViewById(R.id.yiyueg);
        wanbig = (RelativeLayout) view.findViewById(R.id.wanbig);
        yiyuegg=(RelativeLayout)view.findViewById(R.id.yiyuegg);
        you1 = (TextView) view.findViewById(R.id.you1);
        you2 = (TextView) view.findViewById(R.id.you2);
        // Looked up in the host activity's layout rather than this fragment's view, so the
        // bracketed count appears outside the fragment.
        zongjis=(TextView)getActivity().findViewById(R.id.zongjis);
        you3 = (TextView) view.findViewById(R.id.you3);
        you4 = (TextView) view.findViewById(R.id.you4);
        lv1 = (ListView) view.findViewById(R.id.lol);
        // Runs each time the view is recreated, so returning to this fragment reloads the data.
        // The "0","0" pair is also what the row clicks forward as time1 and time2.
        getshuju(pager_main.token,"0","0");
        return view;
    }
    /**
     * The token and both times go out as request parameters. time1 and time2 are final because the
     * click listeners below capture them and pass them on unchanged.
     */
    public void getshuju(final String token,final String time1,final String time2)
    {
         Request<String> stringReq=NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/inside");
        stringReq.add("token",token);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        // A fresh queue per call, stopped in onFinish, so each call manages only its own single
        // request.
        final RequestQueue queue= NoHttp.newRequestQueue();
        // The what value 1 is handed back to every callback, but none of them reads it.
        queue.add(1, stringReq, new OnResponseListener<String>()
        {
            @Override
            public void onStart(int what) {
                // Skipped when the fragment is detached, since a dialog needs an activity context;
                // onFinish copes with the resulting null.
                if(getActivity()!=null){
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    // Taps outside do not close the dialog; it stays up until onFinish dismisses
                    // it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response)
            {
                String s = response.get();
                // Only an HTTP 200 body is parsed; any other code falls through to the toast
                // branch.
                if(response.getHeaders().getResponseCode() == 200)
                {

                    Weiwanguohuneibu json=gson.fromJson(s,Weiwanguohuneibu.class);
                    // A reply without data zeroes the four counters and clears the list instead of
                    // reading counts.
                    if(json.getData()!=null) {
                        // Each counter comes from getData().getAll() and is shown as its decimal
                        // text, e.g. 7 becomes "7".
                        int 关联 = json.getData().getAll().get关联();
                        int 核约未 = json.getData().getAll().get核约过未();
                        int 核完已 = json.getData().getAll().get核完过未();
                        int 总计=json.getData().getAll().get总计();
                        int 过户已约 = json.getData().getAll().get过户已约();
                        you1.setText(关联 + "");
                        you2.setText(核约未 + "");
                        xinzongjit.setText(总计 + "");
                        you3.setText(核完已 + "");
                        you4.setText(过户已约 + "");
                        // Listeners are attached only after a successful load, so the rows do
                        // nothing until then. Each reload replaces them with ones that capture
                        // this call's time values.
                        xinzongji.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                // weiwanguo.button is read when the row is tapped, not when the
                                // data loaded, so the intent carries its value at tap time.
                                it.putExtra("button",weiwanguo.button);
                                it.putExtra("type","总计");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        // Unlike the other rows, this one opens hetongmaing, with type "未关联".
                        guanliang.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Intent it = new Intent(getActivity(), hetongmaing.class);
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("button",weiwanguo.button);
                                it.putExtra("time2",time2);
                                it.putExtra("type","未关联");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        yiyueg.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                it.putExtra("button",weiwanguo.button);
                                it.putExtra("type","核约过未");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        wanbig.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("button",weiwanguo.button);
                                it.putExtra("time2",time2);
                                it.putExtra("type","核完过未");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        // This row opens main_sigeliebiao rather than hetongmain, with type
                        // "核无过约".
                        yiyuegg.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Intent it = new Intent(getActivity(), main_sigeliebiao.class);
                                it.putExtra("btn","内部");
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                it.putExtra("button",weiwanguo.button);
                                it.putExtra("type","核无过约");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        // The reply's count is shown in brackets on the activity's view; a count
                        // of 12 shows as "(12)".
                        i = json.getData().getCount();
                        zongjis.setVisibility(View.VISIBLE);
                        zongjis.setText("("+i+")");
                        List<Weiwanguohuneibu.DataBean.ListBean> list = json.getData().getList();
                        if(list!=null) {
                            // A new adapter is built per reply, carrying the same time range the
                            // rows forward.
                            adapter = new weiguotiadap(getActivity(), list,time1,time2);
                            lv1.setAdapter(adapter);
                        }
                        else
                        {
                            // Clearing the adapter removes rows left over from an earlier load
                            // when this reply has no list.
                            lv1.setAdapter(null);
                        }
                    }
                    else
                    {
                        you1.setText("0");
                        you2.setText("0");

                        you3.setText("0");
                        you4.setText("0");
                        lv1.setAdapter(null);
                    }
                }
                else
                {
                    // The reply can arrive after the fragment has been detached, and a toast needs
                    // a live activity.
                    if(getActivity()!=null)
                    {
                        getActivity().runOnUiThread(new Runnable()
                        {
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
                if(getActivity()!=null)
                {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what)
            {
                // Only a dialog that onStart managed to create can be dismissed here.
                if(dialog!=null)
                {
                    dialog.dismiss();
                }
                // Stopping the per-call queue after its only request lets each getshuju call clean
                // up on its own.
                queue.stop();
            }
        });
    }
 }
