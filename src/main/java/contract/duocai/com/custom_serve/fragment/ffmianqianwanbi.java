/*
 * Shows one of two filtered contract lists in a pull-to-refresh ListView, chosen by the jianque
 * and jianqi tabs, which differ only in the type string sent to the same list endpoint.
 * getweidaikuana runs once when the view is created and stores both tab totals in mianwanjianque
 * and mianwanjianqi. getweidaikuan loads pages into xinlist and the adapter. Tab clicks,
 * pull-to-refresh and load-more each reset or advance the page field and then call getweidaikuan.
 * The listSeq counter makes responses to superseded requests be ignored. Query parameters come
 * from static fields on Mianqianwanbi, and the token comes from pager_main.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.Mianqianwanbi;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.hetongadap;
import contract.duocai.com.custom_serve.pojo.Weiquelist;

import java.util.ArrayList;
import java.util.List;

public class ffmianqianwanbi extends Fragment {
    /**
     * Starts as an empty adapter and is replaced by a new instance each time a non-empty first
     * page arrives; later pages are appended to whichever instance is current.
     */
    hetongadap adapter;
    /**
     * Tab containers whose selected state, not a separate field, decides which type string each
     * fetch and each label update uses.
     */
    RelativeLayout jianque;RelativeLayout jianqi;
    TextView jianquet;
    TextView jianqit;
    /**
     * Belongs to the host activity's layout, not this fragment's, and is set only while the
     * jianque tab is selected.
     */
    TextView zongjis;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.wangqianwanbimain, null);
        adapter = new hetongadap(getContext());
        // These lookups go through getActivity, so the host activity's layout must contain
        // zongjis, tv_title, biaoti, dafanhui and back, or a null view is dereferenced.
        zongjis = (TextView) getActivity().findViewById(R.id.zongjis);
        ptrl = ((PullToRefreshLayout) inflate.findViewById(R.id.refresh_view));
        ptrl.setOnPullListener(new MyPullListener());
        jianque = (RelativeLayout) inflate.findViewById(R.id.jianque);
        jianqi = (RelativeLayout) inflate.findViewById(R.id.jianqi);
        jianquet = (TextView) inflate.findViewById(R.id.jianquet);
        jianqit = (TextView) inflate.findViewById(R.id.jianqit);
        // The ListView is the pullable child of the refresh layout, so list scrolling drives the
        // pull-to-refresh and load-more gestures.
        listView = (ListView) ptrl.getPullableView();
        ((TextView) getActivity().findViewById(R.id.tv_title)).setVisibility(View.VISIBLE);
        ((TextView) getActivity().findViewById(R.id.biaoti)).setVisibility(View.GONE);
        RelativeLayout dafanhui = (RelativeLayout) getActivity().findViewById(R.id.dafanhui);
        ((ImageView) getActivity().findViewById(R.id.back)).setVisibility(View.VISIBLE);
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ffmianqianwanbi.this.getActivity().finish();
            }
        });
        // jianque starts selected, so the check below always takes its first branch when the view
        // is created.
        jianque.setSelected(true);
        jianqi.setSelected(false);
        // Fetches only the two tab totals; the rows of the first page are requested separately
        // further down.
        getweidaikuana(pager_main.token, Mianqianwanbi.weiquebtn, Mianqianwanbi.weiqueid, Mianqianwanbi.leveli, "面完件缺", Mianqianwanbi.time1, Mianqianwanbi.time2, 1, Mianqianwanbi.time0);

        jianque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the shown rows before the request goes out, so the old tab's data never
                // appears under the new tab while loading.
                ffmianqianwanbi.this.xinlist.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                jianque.setSelected(true);
                jianqi.setSelected(false);
                getweidaikuan(pager_main.token, Mianqianwanbi.weiquebtn, Mianqianwanbi.weiqueid, Mianqianwanbi.leveli, "面完件缺", Mianqianwanbi.time1, Mianqianwanbi.time2, 1, Mianqianwanbi.time0);

            }
        });
        jianqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ffmianqianwanbi.this.xinlist.clear();
                page = 1;
                adapter.notifyDataSetChanged();
                jianque.setSelected(false);
                jianqi.setSelected(true);
                getweidaikuan(pager_main.token, Mianqianwanbi.weiquebtn, Mianqianwanbi.weiqueid, Mianqianwanbi.leveli, "面完件齐", Mianqianwanbi.time1, Mianqianwanbi.time2, 1, Mianqianwanbi.time0);

            }
        });
        if (jianque.isSelected())
            getweidaikuan(pager_main.token, Mianqianwanbi.weiquebtn, Mianqianwanbi.weiqueid, Mianqianwanbi.leveli, "面完件缺", Mianqianwanbi.time1, Mianqianwanbi.time2, 1, Mianqianwanbi.time0);
        else if (jianqi.isSelected())
            getweidaikuan(pager_main.token, Mianqianwanbi.weiquebtn, Mianqianwanbi.weiqueid, Mianqianwanbi.leveli, "面完件齐", Mianqianwanbi.time1, Mianqianwanbi.time2, 1, Mianqianwanbi.time0);
        return inflate;
    }

    Gson gson = new Gson();
    /**
     * Page number of the most recent load-more request; it is reset to 1 on tab switch or refresh
     * and moved back by one when a later page fails.
     */
    int page = 1;
    private PullToRefreshLayout ptrl;
    private ListView listView;
    /**
     * Cached totals from getweidaikuana, shown in the label of whichever tab is not selected.
     */
    int mianwanjianque;
    int mianwanjianqi;
    /**
     * Backs the adapter built for the first page; later pages are handed to adapter.add rather
     * than added here.
     */
    private List<Weiquelist.DataBean.ListBean> xinlist = new ArrayList<>();
    ProgressDialog dialog;
    private RequestQueue requestQueue;
    /**
     * Generation counter for list requests; only first-page requests raise it, and a response is
     * applied only if the counter is unchanged since its request.
     */
    int listSeq;

    /**
     * Builds a form request to the list endpoint, shows a progress dialog while it runs, and
     * either rebuilds the list (page 1) or appends to it (later pages).
     */
    public void getweidaikuan(String token, String btn, Integer id, Integer level, String type, String time1, String time2, int page, String time0) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notLoan/list");
        stringReq.add("token", token);
        stringReq.add("btn", btn);
        // Sends id only when it is set and non-zero; null and 0 both mean no id filter.
        if (id!=null&&id!=0){
            stringReq.add("id", id.intValue());}
        // level is unboxed here, so a null level throws before the request is queued.
        stringReq.add("level", level.intValue());
        stringReq.add("type", type);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        stringReq.add("page", page);
        stringReq.add("time0",time0);


        Log.e("未完贷款列表","btn"+btn+"id"+id+"level"+level+"type"+type+"time1"+time1+"time2"+time2+"time0"+time0);
        // Example: a tab switch starts page 1 and sets listSeq to 1; a load-more then captures 1;
        // a refresh raises listSeq to 2, so the page-2 reply carrying seq 1 is dropped.
        if (page == 1) listSeq++;
        final int seq = listSeq;
        RequestQueue queue = getQueue();
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog is created only while attached; onFinish checks for null for the same
                // reason.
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
                // Stale or detached responses are ignored before parsing, so they never reach
                // xinlist or the labels.
                if (seq != listSeq || getActivity() == null) return;
                String baa = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    //加载数据
                    Weiquelist o = gson.fromJson(baa, Weiquelist.class);

                    //组织数据
                    //page大于1说明非第一页，数据不用先清空，只需加载即可
                    if (page > 1) {
                        // An empty later page means the end has been reached; page is not moved
                        // back, so the next load-more asks for the following number.
                        if (o.getData().getList().size() > 0) {
                            List<Weiquelist.DataBean.ListBean> list = o.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                        //page等于1说明是第一页，将数据加入集合并重新设置适配器
                    } else {
                        // An empty first page leaves the adapter as it is, and the list stays
                        // cleared.
                        if (o.getData().getList().size() > 0) {
                            List<Weiquelist.DataBean.ListBean> list = o.getData().getList();


                            xinlist.addAll(list);
                            // Binds a fresh adapter to xinlist, so the rows shown and the loaded
                            // count in the label both come from this list.
                            adapter=new hetongadap(xinlist,getActivity());
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);

                        }
                    }
                    // The selected tab's label shows loaded rows over server total, for example 20
                    // of 57 gives "(20/57)", while the other tab shows its cached total.
                    if (jianque.isSelected()){zongjis.setVisibility(View.VISIBLE);
                    zongjis.setText("("+o.getData().getAll()+")");
                    jianquet.setText("(" + xinlist.size() + "/" + o.getData().getCount() + ")");
                    jianqit.setText("("+mianwanjianqi+")");}
                    else if (jianqi.isSelected()){

                        jianqit.setText("(" + xinlist.size() + "/" + o.getData().getCount() + ")");
                        jianquet.setText("("+mianwanjianque+")");
                    }

                } else {
                    // Any non-200 status is reported with the same busy message as a network
                    // failure.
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
                // Only the newest request generation may change page.
                if (seq != listSeq) return;
                // Moves the shared page back after a failed load-more, for example 3 back to 2, so
                // the next pull-up requests page 3 again.
                if (page > 1) ffmianqianwanbi.this.page--;
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // Dismisses whichever dialog the field currently refers to.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Same request as getweidaikuan, but used only for the counts in the response (count and
     * count2) and with no dialog, sequence check or failure message.
     */
    public void getweidaikuana(String token, String btn, Integer id, Integer level, String type, String time1, String time2, int page, String time0) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notLoan/list");
        stringReq.add("token", token);
        stringReq.add("btn", btn);
        if (id!=null&&id!=0){
            stringReq.add("id", id.intValue());}
        stringReq.add("level", level.intValue());
        stringReq.add("type", type);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        stringReq.add("page", page);
        stringReq.add("time0",time0);

        RequestQueue queue = getQueue();
        Log.e("未完贷款列表","btn"+btn+"id"+id+"level"+level+"type"+type+"time1"+time1+"time2"+time2+"time0"+time0);
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String baa = response.get();
                if (response.getHeaders().getResponseCode() == 200) {

                    Weiquelist o = gson.fromJson(baa, Weiquelist.class);
                    // count fills the jianque total and count2 fills the jianqi total, whichever
                    // type was sent.
                    mianwanjianque = o.getData().getCount();
                    mianwanjianqi = o.getData().getCount2();
                    // Only the jianqi label is set here, because jianque is selected at creation
                    // and its label is written when the first page arrives.
                    jianqit.setText("(" + mianwanjianqi + ")");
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

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
    /**
     * Creates the queue lazily so the first request after creation, or after onDestroy cleared it,
     * gets a working queue.
     */
    private RequestQueue getQueue() {
        if (requestQueue == null) requestQueue = NoHttp.newRequestQueue();
        return requestQueue;
    }

    @Override
    public void onDestroy() {
        // Stops the queue and drops the reference so a later fetch builds a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    public class MyPullListener implements PullToRefreshLayout.OnPullListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // The work is posted through a Handler with zero delay, so it runs on a later turn of
            // the looper rather than inside the gesture callback.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // The refresh indicator is closed at once, before the new data arrives; the
                    // progress dialog covers the wait.
                    pullToRefreshLayout.refreshFinish(0);
                    xinlist.clear();
                    page = 1;
                    if (jianque.isSelected()) {
                        getweidaikuan(pager_main.token, Mianqianwanbi.weiquebtn, Mianqianwanbi.weiqueid, Mianqianwanbi.leveli, "面完件缺", Mianqianwanbi.time1, Mianqianwanbi.time2, 1, Mianqianwanbi.time0);
                      }
                    if (jianqi.isSelected()){
                        getweidaikuan(pager_main.token, Mianqianwanbi.weiquebtn, Mianqianwanbi.weiqueid, Mianqianwanbi.leveli, "面完件齐", Mianqianwanbi.time1, Mianqianwanbi.time2, 1, Mianqianwanbi.time0);
                    }
                }
            }.sendEmptyMessageDelayed(0, 0);
        }
        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout.loadmoreFinish(0);
                    // page is advanced before the request; onFailed moves it back if the request
                    // fails.
                    page++;
                    if (jianque.isSelected()) {
                        getweidaikuan(pager_main.token, Mianqianwanbi.weiquebtn, Mianqianwanbi.weiqueid, Mianqianwanbi.leveli, "面完件缺", Mianqianwanbi.time1, Mianqianwanbi.time2, page, Mianqianwanbi.time0);
                      }
                    if (jianqi.isSelected()){
                        getweidaikuan(pager_main.token, Mianqianwanbi.weiquebtn, Mianqianwanbi.weiqueid, Mianqianwanbi.leveli, "面完件齐", Mianqianwanbi.time1, Mianqianwanbi.time2, page, Mianqianwanbi.time0);
                    }
                }
            }.sendEmptyMessageDelayed(0, 0);
        }
    }
}
