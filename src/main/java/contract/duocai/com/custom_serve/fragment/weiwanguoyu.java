/*
 * Fragment that posts the session token and two time values to another contract endpoint and shows
 * the parsed Weiwanguohuyulian reply. It follows the same sequence as weiwanguoti. onCreateView
 * calls getshuju, onStart shows a progress dialog, onSucceed fills counters and the list, and
 * onFinish dismisses the dialog and stops the per-call queue. Here the reply supplies only two
 * counts, shown in you2 and you4, while you1 and you3 show "---". Two rows open list activities
 * tagged "预办" with an empty time0 extra, and the items go to a weiguoyuadap.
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
import contract.duocai.com.custom_serve.activity.Heshuiyiyuemain;
import contract.duocai.com.custom_serve.activity.main_sigeliebiao;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.weiguoyuadap;
import contract.duocai.com.custom_serve.pojo.Weiwanguohuyulian;

import java.util.List;

public class weiwanguoyu extends Fragment
{
    String selectedPeriod;
    protected static final float FLIP_DISTANCE = 50;
    public RelativeLayout guanliang;
    public RelativeLayout yiyueg;
    public RelativeLayout wanbig;
    public RelativeLayout yiyuegg;
    TextView you1;
    TextView you2;
    TextView you3;
    TextView you4;
    String time1;
    String time2;
    TextView zongjis;
    ListView lv1;
    int i=0;
    String today;
    Gson gson = new Gson();
    String benyuefirst;
    ProgressDialog dialog;
    weiguoyuadap adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null parent, so the root's XML layout params are not applied against the
        // container.
        View view = inflater.inflate(R.layout.weiguoyumain, null);
        // Starting adapter that is never set on lv1; a successful reply replaces it.
        adapter = new weiguoyuadap(getContext());
        you1 = (TextView) view.findViewById(R.id.you1);
        you2 = (TextView) view.findViewById(R.id.you2);
        // Taken from the host activity's layout, not from the inflated view.
        zongjis=(TextView)getActivity().findViewById(R.id.zongjis);
        you3 = (TextView) view.findViewById(R.id.you3);
        you4 = (TextView) view.findViewById(R.id.you4);
        guanliang=(RelativeLayout)view.findViewById(R.id.guanliang);
        yiyueg=(RelativeLayout)view.findViewById(R.id.yiyueg);
        wanbig=(RelativeLayout)view.findViewById(R.id.wanbig);
        yiyuegg=(RelativeLayout)view.findViewById(R.id.yiyuegg);
        lv1 = (ListView) view.findViewById(R.id.lol);
        // Reloads on every view creation, with "0","0" as the time pair later forwarded by the row
        // clicks.
        getshuju(pager_main.token,"0","0");
        return view;
    }
    /**
     * The parameters shadow the time1 and time2 fields, so the listeners below capture this call's
     * values, not the fields.
     */
    public void getshuju(final String token,final String time1,final String time2)
    {
        Request<String> stringReq=NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/connect");
        stringReq.add("token", token);
        stringReq.add("time1", time1);
        stringReq.add("time2",time2);
        // A new queue is made for each call and stopped in its own onFinish.
        final RequestQueue queue= NoHttp.newRequestQueue();
        queue.add(1, stringReq, new OnResponseListener<String>()
        {
            @Override
            public void onStart(int what) {
                // A dialog needs an attached activity, so none is made when the fragment has
                // already been detached.
                if(getActivity()!=null){
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response)
            {
                String body = response.get();
                // Any code other than 200 skips parsing and shows a toast instead.
                if(response.getHeaders().getResponseCode() == 200)
                {
                    Weiwanguohuyulian json=gson.fromJson(body,Weiwanguohuyulian.class);
                    // A reply without data sets all four counters to "0" and clears the list.
                    if(json.getData()!=null){

                    int 核约未=json.getData().getAll().get核约过未();
                    int 过户已约=json.getData().getAll().get过户已约();

                    // Only two counts come from getAll(); the first and third slots get a "---"
                    // placeholder instead of a number.
                    you1.setText("---");

                    you2.setText(核约未+"");
                    you3.setText("---");
                    you4.setText(过户已约+"");
                    // Listeners are set only after a successful reply, and each reload replaces
                    // them with ones that capture that call's time range.
                    yiyueg.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            Intent it = new Intent(getActivity(), Heshuiyiyuemain.class);
                            it.putExtra("btn","预办");
                            it.putExtra("time1",time1);
                            it.putExtra("time2",time2);
                            // weiwanguo.button is read at tap time, so the intent carries whatever
                            // value it holds then.
                            it.putExtra("button",weiwanguo.button);
                            // time0 is always sent as an empty string from this fragment,
                            // alongside time1 and time2.
                            it.putExtra("time0","");
                            it.putExtra("type","核约过未");
                            it.putExtra("level","0");
                            startActivity(it);
                        }
                    });
                    // Opens main_sigeliebiao with type "核无过约" and the same "预办" tag.
                    yiyuegg.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), main_sigeliebiao.class);
                            it.putExtra("btn","预办");
                            it.putExtra("time1", time1);
                            it.putExtra("time0", "");
                            it.putExtra("time2", time2);
                            it.putExtra("button", weiwanguo.button);
                            it.putExtra("type", "核无过约");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    List<Weiwanguohuyulian.DataBean.ListBean> list=json.getData().getList();
                        if(list!=null) {
                            // A fresh adapter per reply, given the list and the time range used
                            // for the request.
                            adapter = new weiguoyuadap(getActivity(), list, time1, time2);
                            lv1.setAdapter(adapter);
                        }
                        else {
                            // Without a list the adapter is cleared, so rows from an earlier load
                            // do not linger.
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
                    // Guards against a reply that arrives after the fragment has left its
                    // activity.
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
            public void onFailed(int what, Response<String> response)
            {
                // Failures show the same toast as a non-200 reply, but only while the fragment is
                // still attached.
                if(getActivity()!=null)
                {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what)
            {
              // no dialog is created when the fragment was detached in onStart
              if(dialog!=null)
              {
                  dialog.dismiss();
              }
              // Stops this call's private queue once its single request has finished.
              queue.stop();
            }
        });
    }
}
