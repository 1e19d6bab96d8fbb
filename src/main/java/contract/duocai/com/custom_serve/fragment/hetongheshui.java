/*
 * Shows a paged server list in two modes chosen by the selectable r1 and r2 layouts, sending
 * "核约过未" or "核约过约" as the type. On creation, getweiguohuaa fetches only the two totals into
 * heyueguowei and heyueguoyue. getweiguohu then loads page 1 for the selected mode. Tab clicks and
 * pull-to-refresh reset page to 1 and clear xinlist before reloading, while load-more increments
 * page and appends. Each list response rewrites the header counters: the selected mode shows
 * loaded/total and the other shows the cached total. Both requests go through the shared
 * Heshuiyiyuemain.queue with what=7.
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
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.Heshuiyiyuemain;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.hetongadap;
import contract.duocai.com.custom_serve.pojo.Weiquelist;

import java.util.ArrayList;
import java.util.List;

public class hetongheshui extends Fragment {
    TextView guanlian1,guanlian2,zongjis;
    RelativeLayout r1,r2;
    ProgressDialog dialog;
    hetongadap adapter;
    /**
     * Holds the rows of page 1; the page-1 adapter is built on it, and its size is the numerator
     * in the header counter, so it must be cleared before every page-1 reload.
     */
    private List<Weiquelist.DataBean.ListBean> xinlist = new ArrayList<>();
    private ListView listView;
    private PullToRefreshLayout ptrl;
    Gson gson=new Gson();
    /**
     * Current page for load-more; onLoadMore increments it, and a failed request for page 2 or
     * higher rolls it back.
     */
    int page=1;
    /**
     * Totals cached from the count-only request; they stay 0 until that response arrives and are
     * shown for whichever mode is not selected.
     */
    int heyueguowei;
    int heyueguoyue;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout parameters from XML are not applied
        // against a container.
        View inflate = inflater.inflate(R.layout.heshiumain, null);
        adapter = new hetongadap(getContext());
         // Looked up in the hosting activity rather than in this fragment's view, so the activity
         // layout must contain this id.
         zongjis = (TextView) getActivity().findViewById(R.id.zongjis);
        ptrl = (PullToRefreshLayout) inflate.findViewById(R.id.refresh_view);
        ptrl.setOnPullListener(new MyPullListener());
        // The list is the pullable child of the refresh layout, so pull and load-more gestures act
        // on it.
        listView = (ListView) ptrl.getPullableView();

        r1= (RelativeLayout) inflate.findViewById(R.id.guowei);
        r2= (RelativeLayout) inflate.findViewById(R.id.guoyue);
         guanlian1 = (TextView) inflate.findViewById(R.id.guanlian1);
        guanlian2 = (TextView) inflate.findViewById(R.id.guanlian2);
        guanlian1.setVisibility(View.VISIBLE);
        guanlian2.setVisibility(View.VISIBLE);


        // Adjusts the activity's shared title bar: it shows the title and back icon and hides
        // biaoti.
        TextView tvtitle = (TextView) getActivity().findViewById(R.id.tv_title);
        tvtitle.setVisibility(View.VISIBLE);
        TextView biaoti = (TextView)getActivity().findViewById(R.id.biaoti);
        biaoti.setVisibility(View.GONE);

        RelativeLayout dafanhui = (RelativeLayout) getActivity().findViewById(R.id.dafanhui);
        ImageView viewById = (ImageView) getActivity().findViewById(R.id.back);
        viewById.setVisibility(View.VISIBLE);

        dafanhui.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Count-only request. If the list response below arrives first, guanlian2 shows "(0)"
        // until this response sets heyueguoyue and rewrites it.
        getweiguohuaa(pager_main.token,Heshuiyiyuemain.weiquebtn,Heshuiyiyuemain.weiqueid,Heshuiyiyuemain.leveli,"核约过未",Heshuiyiyuemain.time1,Heshuiyiyuemain.time2,1,Heshuiyiyuemain.time0,true);

       // r1 starts selected, so the branch at the end of this method loads the "核约过未" list.
       r1.setSelected(true);
        r2.setSelected(false);
        r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switching modes discards the old rows and paging state, then reloads page 1 with
                // the matching type string.
                page=1;
                adapter.notifyDataSetChanged();
                xinlist.clear();
                r1.setSelected(true);
                r2.setSelected(false);
                getweiguohu(pager_main.token,Heshuiyiyuemain.weiquebtn,Heshuiyiyuemain.weiqueid,Heshuiyiyuemain.leveli,"核约过未",Heshuiyiyuemain.time1,Heshuiyiyuemain.time2,1,Heshuiyiyuemain.time0,true);
            }
        });
        r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page=1;
                adapter.notifyDataSetChanged();
                xinlist.clear();
                r1.setSelected(false);
                r2.setSelected(true);
                getweiguohu(pager_main.token,Heshuiyiyuemain.weiquebtn,Heshuiyiyuemain.weiqueid,Heshuiyiyuemain.leveli,"核约过约",Heshuiyiyuemain.time1,Heshuiyiyuemain.time2,1,Heshuiyiyuemain.time0,true);

            }
        });
// Only one branch can run because the code always selects exactly one of r1 or r2 before this
// point.
if(r1.isSelected()){
    getweiguohu(pager_main.token,Heshuiyiyuemain.weiquebtn,Heshuiyiyuemain.weiqueid,Heshuiyiyuemain.leveli,"核约过未",Heshuiyiyuemain.time1,Heshuiyiyuemain.time2,1,Heshuiyiyuemain.time0,true);

}else if(r2.isSelected()){
    getweiguohu(pager_main.token,Heshuiyiyuemain.weiquebtn,Heshuiyiyuemain.weiqueid,Heshuiyiyuemain.leveli,"核约过约",Heshuiyiyuemain.time1,Heshuiyiyuemain.time2,1,Heshuiyiyuemain.time0,true);
}

        return inflate;
    }
    /**
     * Builds the list request and queues it. The callbacks read the final page parameter, which
     * shadows the field, to decide between appending and replacing. Only onFailed touches the
     * field.
     */
    public void getweiguohu( String token,String btn, int id,int level,String type,String time1,String time2,final int page,String time0,Boolean isFilterTime){

        Request<String> weiquelistRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/list");
        weiquelistRequest.add("token",token);
        weiquelistRequest.add("btn",btn);
        // An id of 0 means no id parameter is sent at all.
        if(id!=0){
            weiquelistRequest.add("id",id);
        }
        weiquelistRequest.add("level",level);
        weiquelistRequest.add("type",type);
        weiquelistRequest.add("time1",time1);
        weiquelistRequest.add("time2",time2);
        weiquelistRequest.add("time0",time0);
        weiquelistRequest.add("isFilterTime",isFilterTime.booleanValue());
        weiquelistRequest.add("page",page);
        Log.e("未完过户列表","btn"+btn+"id"+id+"level"+level+"type"+type+"time1"+time1+"time2"+time2+"time0"+time0);
        Heshuiyiyuemain.queue.add(7, weiquelistRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog is created only while the fragment is attached; onFinish dismisses it
                // only if it exists.
                if(getActivity()!=null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                final  String s = response.get();
                // Only HTTP 200 bodies are parsed with Gson; any other code shows the busy toast
                // and leaves the list unchanged.
                if(response.getHeaders().getResponseCode()==200){
                    final Weiquelist weiquelist = gson.fromJson(s, Weiquelist.class);
                    // For page 2 or higher, rows go to the adapter through add. An empty page
                    // shows the "no more data" toast, while page was already incremented in
                    // onLoadMore.
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = weiquelist.getData().getList();
                            adapter.add(list);

                        }else if(getActivity()!=null){
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // For page 1, rows are copied into xinlist and a new adapter is set on the
                        // list. An empty page 1 leaves the already-cleared list empty.
                        if(weiquelist.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = weiquelist.getData().getList();

                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist,getActivity());
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }
                    // The selected mode gets loaded/total. For example, with 20 rows in xinlist
                    // and getCount 57, guanlian1 reads "(20/57)". The other counter uses the
                    // cached total.
                    if(r1.isSelected()){
                        zongjis.setVisibility(View.VISIBLE);
                        zongjis.setText("("+weiquelist.getData().getAll()+")");

                        guanlian1.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");

                        guanlian2.setText("("+heyueguoyue+")");
                    }else{
                        // Mirror of the r1 case: guanlian1 takes the cached heyueguowei and
                        // guanlian2 gets loaded/total.
                        if(r2.isSelected()){
                        guanlian1.setText("("+heyueguowei+")");

                        guanlian2.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
 }
                    }

                }else{
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Rolls back the increment made in onLoadMore. For example, if the request for
                // page 3 fails, the field goes back to 2, so the next load-more asks for page 3
                // again.
                if(page>1){
                    hetongheshui.this.page--;
                }
                if(getActivity()!=null){
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // Runs on both success and failure, so the dialog shown in onStart is always
                // closed.
                if(dialog!=null)
                dialog.dismiss();
            }
        });
    }
    /**
     * Sends the same request as getweiguohu but reads only the totals, with no dialog and no list
     * update. It is called only at creation, with the "核约过未" type.
     */
    public void getweiguohuaa( String token,String btn, int id,int level,String type,String time1,String time2,int page,String time0,Boolean isFilterTime){

        Request<String> weiquelistRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/list");
        weiquelistRequest.add("token",token);
        weiquelistRequest.add("btn",btn);
        if(id!=0){
            weiquelistRequest.add("id",id);
        }
        weiquelistRequest.add("level",level);
        weiquelistRequest.add("type",type);
        weiquelistRequest.add("time1",time1);
        weiquelistRequest.add("time2",time2);
        weiquelistRequest.add("time0",time0);
        weiquelistRequest.add("isFilterTime",isFilterTime.booleanValue());
        weiquelistRequest.add("page",page);
        Log.e("未完过户列表","btn"+btn+"id"+id+"level"+level+"type"+type+"time1"+time1+"time2"+time2+"time0"+time0);
        Heshuiyiyuemain.queue.add(7, weiquelistRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {


            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                final  String s = response.get();
                if(response.getHeaders().getResponseCode()==200){
                    final Weiquelist weiquelist = gson.fromJson(s, Weiquelist.class);

                    // getCount fills the "过未" total and getCount2 fills the "过约" total, both from
                    // the same response.
                    heyueguowei=weiquelist.getData().getCount();
                    heyueguoyue=weiquelist.getData().getCount2();
                    // Only guanlian2 is set here because r1 is selected at creation, and guanlian1
                    // is written by the list response.
                    guanlian2.setText("("+heyueguoyue+")");
                }else{
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if(getActivity()!=null){
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
    /**
     * Both callbacks mark the gesture finished at once, before the request completes, then reload
     * using the mode currently selected.
     */
    public class MyPullListener implements PullToRefreshLayout.OnPullListener{
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            new Handler() {
                // The Handler is posted with zero delay, so this body runs on a later turn of the
                // current thread's message loop.
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    // Clearing xinlist and resetting page keeps the header numerator in step with
                    // the fresh page 1.
                    xinlist.clear();
                    page=1;
                    if(r1.isSelected()){
                        getweiguohu(pager_main.token,Heshuiyiyuemain.weiquebtn,Heshuiyiyuemain.weiqueid,Heshuiyiyuemain.leveli,"核约过未",Heshuiyiyuemain.time1,Heshuiyiyuemain.time2,1,Heshuiyiyuemain.time0,true);

                    }else if(r2.isSelected()){
                        getweiguohu(pager_main.token,Heshuiyiyuemain.weiquebtn,Heshuiyiyuemain.weiqueid,Heshuiyiyuemain.leveli,"核约过约",Heshuiyiyuemain.time1,Heshuiyiyuemain.time2,1,Heshuiyiyuemain.time0,true);
                    }

                }
            }.sendEmptyMessageDelayed(0, 0);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    // Incremented before the request is sent; the failure callback decrements it
                    // again when the load fails.
                    page++;
                    if(r1.isSelected()){
                        getweiguohu(pager_main.token,Heshuiyiyuemain.weiquebtn,Heshuiyiyuemain.weiqueid,Heshuiyiyuemain.leveli,"核约过未",Heshuiyiyuemain.time1,Heshuiyiyuemain.time2,page,Heshuiyiyuemain.time0,true);

                    }else if(r2.isSelected()){
                        getweiguohu(pager_main.token,Heshuiyiyuemain.weiquebtn,Heshuiyiyuemain.weiqueid,Heshuiyiyuemain.leveli,"核约过约",Heshuiyiyuemain.time1,Heshuiyiyuemain.time2,page,Heshuiyiyuemain.time0,true);
                    }

                }
            }.sendEmptyMessageDelayed(0, 0);
        }
    }
}
