/*
 * Loads one paged list of contract records into this fragment, choosing the server list and its
 * filters from the label in hetongmain.button and the other values held on hetongmain.
 * onCreateView adjusts the host activity's title-bar views, wires the pull-to-refresh layout and
 * starts the page-1 request for the matching label. MyPullListener repeats the same label
 * dispatch, with page 1 on pull-down and with the incremented page field on pull-up. Each request
 * method queues its request on hetongmain.queue and shows a progress dialog while it runs. The
 * body is parsed into Weiquelist, and the rows either fill xinlist behind a fresh hetongadap (page
 * 1) or go through adapter.add (later pages). The fields dialog, adapter, xinlist and page, and
 * the host's zongjis counter, are shared by all request methods.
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
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.yiwanpingmain;
import contract.duocai.com.custom_serve.adapter.hetongadap;
import contract.duocai.com.custom_serve.pojo.Weiquelist;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-list state of its own beyond the shared fields below, so the label in
 * hetongmain.button alone decides which request method fills the list, both on creation and on
 * every pull.
 */
public class hetonglist extends Fragment {
    /**
     * Holds the dialog created by the most recent onStart; each onFinish dismisses whatever this
     * field points to at that moment. It stays null if no request has started while the fragment
     * was attached.
     */
    ProgressDialog dialog;
    /**
     * Starts as a context-only hetongadap created in onCreateView that is never attached to
     * listView. A non-empty page-1 response replaces it with one built over xinlist and attaches
     * that one. Later pages append through adapter.add on whichever adapter is current.
     */
    hetongadap adapter;
    /**
     * Handed to setNewId on the fresh adapter when page 1 of getweilist, getweiwangqian,
     * getweidaikuan, getweiguohu or one of the four yiwan list methods is built. getlist,
     * getquebanlist, suoyoutijiaozhibanjieliebiao, xianzanlist and weishifulist never pass it on.
     * No method in this class adds entries to it.
     */
    List<NeiBuId> leve_01 = new ArrayList<>();
    /**
     * Counter view that belongs to the host activity, not to this fragment's layout. Any 200
     * response from any list method makes it visible and rewrites it as (rows in xinlist/count
     * reported by the server).
     */
    TextView zongjis;
    /**
     * Pull-to-refresh container from the inflated layout; its MyPullListener turns pull-down into
     * a page-1 reload and pull-up into a request for the next page.
     */
    private PullToRefreshLayout ptrl;
    private ListView listView;
    /**
     * Rows received on page-1 responses, appended in arrival order and cleared only by onRefresh.
     * Its size is the left number of the counter: a first page of 20 rows with a server count of
     * 57 shows (20/57).
     */
    private List<Weiquelist.DataBean.ListBean> xinlist = new ArrayList<>();
    /**
     * One Gson instance serves every response parser in this class; each list method decodes into
     * the same Weiquelist shape.
     */
    Gson gson = new Gson();
    /**
     * Page counter for load more. onRefresh resets it to 1 and onLoadMore increments it before
     * requesting, so the first pull-up asks for page 2. Only getlist's failure path lowers it
     * again. Inside the listeners the bare name page means the enclosing method's parameter, not
     * this field.
     */
    int page = 1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout parameters are not applied. The
        // fragment manager still places the returned view in its container.
        View view = inflater.inflate(R.layout.htlist,null);
        // These lookups go through getActivity(), so the host activity's layout must already
        // contain caidan, iv_add, dafanhui, tv_title, biaoti, back and zongjis. A missing id
        // returns null and the following setVisibility or setOnClickListener call throws a
        // NullPointerException.
        ImageView caidan = (ImageView) getActivity().findViewById(R .id.caidan);
        ImageView sousuo = (ImageView) getActivity().findViewById(R.id.iv_add);
        // The menu and search icons and the back arrow are made visible while this list is on
        // screen; tv_title is shown and biaoti is hidden in exchange.
        caidan.setVisibility(View.VISIBLE);
        sousuo.setVisibility(View.VISIBLE);
        RelativeLayout dafanhui = (RelativeLayout) getActivity().findViewById(R.id.dafanhui);
        TextView title = (TextView) getActivity().findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        TextView biaoti= (TextView) getActivity().findViewById(R.id.biaoti);
        biaoti.setVisibility(View.GONE);
        ImageView back= (ImageView) getActivity().findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        // Adapter created before any data arrives; listView gets no adapter until a page-1
        // response with at least one row builds a new one over xinlist.
        adapter = new hetongadap(getContext());
        // Clicking the host's back area finishes the whole host activity rather than popping this
        // fragment off the back stack.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 getActivity().finish();
            }
        });
        ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
        ptrl.setOnPullListener(new MyPullListener());
        // The pullable child of the refresh layout is cast to ListView, so the htlist layout must
        // use a ListView as its pullable view or this cast throws a ClassCastException.
        listView = (ListView) ptrl.getPullableView();
        // Looked up here once and reused by every success handler; the handlers call setVisibility
        // and setText on it without checking for null.
        zongjis= (TextView) getActivity().findViewById(R.id.zongjis);
       // Each label is tested in its own if rather than an else-if chain. The labels compared with
       // equals are distinct literals, so at most one of them matches. The four yiwan labels are
       // matched with contains, so surrounding text in the label still selects them. Every first
       // load passes page 1 literally, whatever the page field holds.
       if(hetongmain. button.equals("未确收")){
           // Sends only token, weiquebtn, weiqueid and page; none of the time, type or level
           // filters are used for this label.
           getlist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,1);
       }
        if(hetongmain. button.equals("确收办结")){
            // Passes the time range, type and level from hetongmain. The argument order here
            // (time1, time2, type, level) differs from the order used by the unfinished-list
            // methods below.
            getquebanlist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.time1,hetongmain.time2,hetongmain.type,hetongmain.leveli,1);
        }
        if(hetongmain. button.equals("所有提交至办结")){
                // The search word is always an empty string from this class, so this list is never
                // filtered by text here.
                suoyoutijiaozhibanjieliebiao(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,1,"");
        }
        if(hetongmain. button.equals("现暂缓")){
            // Only the token and page are needed; the paused list ignores weiquebtn, weiqueid and
            // all filters.
            xianzanlist(pager_main.token,1);
        }
        if(hetongmain. button.equals("未完评估")){
            // Same filters as the three methods that follow, but with no time0 argument.
            getweilist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,hetongmain.time1,hetongmain.time2,1);
        }
        if(hetongmain. button.equals("未完网签")){
            // Adds hetongmain.time0 as a third time value after the page number; getweidaikuan and
            // getweiguohu take the same argument list.
            getweiwangqian(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,hetongmain.time1,hetongmain.time2,1,hetongmain.time0);
        }
        if(hetongmain. button.equals("未完贷款")){
            getweidaikuan(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,hetongmain.time1,hetongmain.time2,1,hetongmain.time0);
        }
        if(hetongmain. button.equals("未完过户")){
            getweiguohu(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,hetongmain.time1,hetongmain.time2,1,hetongmain.time0);
        }
        if(hetongmain. button.contains("已完评估")){
            // The four yiwan requests take isBefore from yiwanpingmain rather than hetongmain, and
            // they send no type value.
            yiwanpinggulist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1,yiwanpingmain.isBefore);
        }
        if(hetongmain. button.contains("已完网签")){
            yiwanwangqianlist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1, yiwanpingmain.isBefore);
        }
        if(hetongmain. button.contains("已完贷款")){
            yiwandaikuanlist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1, yiwanpingmain.isBefore);
        }
        if(hetongmain. button.contains("已完过户")){
            yiwanguohulist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1, yiwanpingmain.isBefore);
        }
        if(hetongmain. button.equals("往月办结未实付")){
            // Sends only token, weiquebtn, weiqueid and page, like getlist, but leaves id out when
            // it is 0.
            weishifulist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,1);

        }
        // The requests above run asynchronously, so the view is returned empty and the list and
        // counter fill in later from the response callbacks.
        return view;
    }

    /***
     * 未确收列表
     */
    public void getlist(String token,String btn,int id,int page){
        // The endpoint differs per list method; each method builds a fresh string request on every
        // call, so pages are independent requests.
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notAccept/list");
        stringRequest.add("token",token);
        stringRequest.add("btn",btn);
        // Unlike the other methods that take an id, this one sends id even when it is 0.
        stringRequest.add("id",id);
        stringRequest.add("page",page);
        // The what code 4 is handed back to every callback for this request. The callbacks here
        // ignore it and read their state from the captured parameters and fields instead.
        hetongmain.queue.add(4, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The fragment can be detached by the time the queue starts the request. In that
                // case no dialog is made and the dialog field keeps its previous value.
                if(getActivity()!=null){
                    //准备联网
                    dialog = new ProgressDialog(getActivity());
                    //给它设置一个标题
                    dialog.setTitle("请稍候");
                    //给它设置一个内容
                    dialog.setMessage("正在加载");
                    // Only touches outside the dialog are blocked; Dialog's default cancelable
                    // flag still lets the back key close it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The body is read before the status check. For non-200 codes it is simply not
                // used.
                String json = response.get();
                // Only HTTP 200 is parsed. Any other status that reaches onSucceed shows the busy
                // toast and leaves xinlist, the adapter and the counter as they were.
                if(response.getHeaders().getResponseCode()==200){
                    // getData() and getList() are dereferenced without null checks, so the JSON
                    // must contain a data object holding a list array, or a NullPointerException
                    // follows.
                    Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                    // This page is the method parameter captured by the listener, so the branch
                    // follows the page that was requested, not the field's current value. For
                    // example, a request for page 3 still takes this branch even after a refresh
                    // has reset the field to 1.
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0){
                            // Later pages are added through adapter.add on the adapter that page 1
                            // attached; xinlist itself is not appended to here.
                            adapter.add(weiquelist.getData().getList());
                        }
                        else {
                            // An empty later page only shows the no-more-data toast; the adapter
                            // and xinlist keep the rows they already had.
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        if(weiquelist.getData().getList().size()>0){
                            // Page 1 rows are appended to xinlist, which onRefresh empties before
                            // reloading. A new adapter over that list then replaces whatever
                            // listView showed. Example: a refresh after 40 shown rows that returns
                            // 20 rows leaves xinlist with 20.
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter=new hetongadap(xinlist,getActivity());
                            // The new adapter is notified before setAdapter; the setAdapter call
                            // itself is what makes listView read the rows.
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }
                    // Runs for every 200 response, including an empty page. After a refresh that
                    // returns no rows and a count of 0, the counter reads (0/0), while listView
                    // still shows the previous adapter.
                    zongjis.setVisibility(View.VISIBLE);
                    // On later pages xinlist.size() does not include rows added through
                    // adapter.add. After page 1 of 20 rows and a page 2 of 20 rows with count 57,
                    // the counter still shows (20/57).
                    zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                }else {
                    if(getActivity()!=null){
                        // The toast is posted through runOnUiThread, and only when an activity is
                        // still attached to supply the context.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Only this method undoes the load-more increment on failure. For example, if page
                // 3 fails the field goes back to 2, so the next pull-up asks for 3 again. A failed
                // page-1 request leaves the field alone. The qualified name hetonglist.this.page
                // is needed because the bare name is the parameter.
                if(page>1){
                    hetonglist.this.page--;
                }
                if(getActivity()!=null){
                    // The failure toast is shown directly, without runOnUiThread, and is skipped
                    // when the fragment is detached.
                    Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // onFinish runs after both success and failure. It closes the dialog the field
                // points to now, which may belong to a later request if two overlapped.
                if(dialog!=null){
                    //关闭显示框
                    dialog.dismiss();
                }
            }
        });
    }

    /***
     * 确收办结列表得接口
     */
    public void getquebanlist(String token,String btn,int id,String time1,String time2,String type,int level,int page){
        // Accepts the same token, btn, id and page as getlist, plus a time range, type and level.
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/finishDo/list");
        stringRequest.add("token",token);
        stringRequest.add("btn",btn);
        // Here an id of 0 means no id parameter is sent at all, rather than the value 0.
        if(id!=0){
            stringRequest.add("id",id);
        }
        // time1, time2 and type are added as given; the shown code does not check them for null or
        // format.
        stringRequest.add("time1",time1);
        stringRequest.add("time2",time2);
        stringRequest.add("type",type);
        stringRequest.add("level",level);
        stringRequest.add("page",page);
        // The what code 5 is also used by suoyoutijiaozhibanjieliebiao; the callbacks do not rely
        // on it, so the shared code has no effect here.
        hetongmain.queue.add(5, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Each start replaces the dialog field with a new dialog; the earlier dialog is
                // only closed if its own onFinish already ran.
                if(getActivity()!=null){
                    //准备联网
                    dialog = new ProgressDialog(getActivity());
                    //给它设置一个标题
                    dialog.setTitle("请稍候");
                    //给它设置一个内容
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                // The same 200-only parse as getlist. This list's page-1 adapter gets no setNewId
                // call.
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                    // The captured page parameter decides between append and rebuild; the field is
                    // not read here.
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0){
                            adapter.add(weiquelist.getData().getList());

                        }
                        else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        // A first page with zero rows leaves the previous adapter on screen, even
                        // though a refresh has already cleared xinlist.
                        if(weiquelist.getData().getList().size()>0){
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter=new hetongadap(xinlist,getActivity());
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }
                    zongjis.setVisibility(View.VISIBLE);
                    // The count comes from the server's data object, so it reflects the server's
                    // total for the filter rather than how many rows were delivered.
                    zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                }else {
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                            }
                        });
                    }
                }

            }

            // On failure nothing runs here except the dialog closing in onFinish. The list, the
            // counter and the page field keep their current values.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if(dialog!=null){
                    //关闭显示框
                    dialog.dismiss();
                }
            }
        });


    }

    /***
     * 所有提交至办结列表
     */
    public void suoyoutijiaozhibanjieliebiao(String token,String btn,Integer id,Integer level,String type,int page,String word){
        // Builds the request for the list named by the all-submitted-to-finished label; its id and
        // level parameters are boxed Integers rather than ints.
        Request<String> stringRequest=NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/allSubmitFinish/list");
        stringRequest.add("token",token);
        stringRequest.add("btn",btn);
        // Because id is boxed, both null and 0 leave the id parameter out. Unboxing is only
        // reached after the null check passes.
        if(id!=null&&id!=0){
            stringRequest.add("id",id);
        }

        // level and type are added even when they are null; only id gets a presence check in this
        // method.
        stringRequest.add("level",level);
        stringRequest.add("type",type);
        stringRequest.add("page",page);
        // The word parameter is sent even when empty, which is always the case for calls from this
        // class.
        stringRequest.add("word",word);
        // Logs the request values at error level with the values in the tag, so the tag text
        // changes with every call.
        Log.e("btn"+btn+"   id"+id+"   level"+level+"   type"+type,"aaaaaaaa");
        // Shares what code 5 with getquebanlist.
        hetongmain.queue.add(5, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Dialog setup identical to the other list methods; it is skipped when the
                // fragment has no activity.
                if(getActivity()!=null){
                    //准备联网
                    dialog = new ProgressDialog(getActivity());
                    //给它设置一个标题
                    dialog.setTitle("请稍候");
                    //给它设置一个内容
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                // A 200 status is the only gate; a body with a 200 code but a different JSON shape
                // fails inside fromJson or at getData().
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0){
                            // Later pages are appended through the adapter's add method, without
                            // touching xinlist.
                            adapter.add(weiquelist.getData().getList());

                        }
                        else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        if(weiquelist.getData().getList().size()>0){
                            xinlist.addAll(weiquelist.getData().getList());
                            // As in getlist, page 1 produces a new adapter over xinlist, and no
                            // setNewId call is made for this label.
                            adapter=new hetongadap(xinlist,getActivity());
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }
                    zongjis.setVisibility(View.VISIBLE);
                    // The counter is rewritten on every 200 response, with xinlist's size on the
                    // left and the server total on the right.
                    zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                }else {
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                            }
                        });
                    }
                }

            }

            // No failure handling beyond the dialog closing in onFinish.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if(dialog!=null){
                    //关闭显示框
                    dialog.dismiss();
                }
            }
        });
    }

    /***
     * 现暂缓列表
     * @param token
     */
    public void xianzanlist(String token,int page){
        // Sends only the token and page: no btn, id, time, type or level values take part in this
        // list.
        Request<String> stringRequest=NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/paused/list");
        stringRequest.add("token",token);
        stringRequest.add("page",page);
        // The what code 6 is unique to this list among the methods here.
        hetongmain.queue.add(6, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Creates the dialog only while attached; otherwise the request still runs and
                // onFinish dismisses any earlier dialog still held.
                if(getActivity()!=null){
                    //准备联网
                    dialog = new ProgressDialog(getActivity());
                    //给它设置一个标题
                    dialog.setTitle("请稍候");
                    //给它设置一个内容
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                if(response.getHeaders().getResponseCode()==200){
                    // Decodes into the same Weiquelist shape as every other list, so all twelve
                    // endpoints must return the same data, list and count structure.
                    Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0){
                            adapter.add(weiquelist.getData().getList());
                        }
                        else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        // An empty first page keeps the old adapter and shows no toast; only later
                        // pages report that there is no more data.
                        if(weiquelist.getData().getList().size()>0){
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter=new hetongadap(xinlist,getActivity());
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }
                    zongjis.setVisibility(View.VISIBLE);
                    // The counter shows xinlist's size over the server count. For example, 15 rows
                    // with count 15 reads (15/15).
                    zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                }else {
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                            }
                        });
                    }
                }

            }

            // Failures are silent apart from onFinish closing the dialog.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if(dialog!=null){
                    //关闭显示框
                    dialog.dismiss();
                }
            }
        });
    }

    /***
     * 未完评估列表
     * @param token
     * @param btn
     * @param id
     * @param level
     * @param type
     */
    public void getweilist(String token,String btn,Integer id,Integer level,String type,String time1,String time2,int page){
        // The first of the methods whose page-1 adapter also receives leve_01; its id and level
        // are boxed like suoyoutijiaozhibanjieliebiao's.
        Request<String> stringRequest=NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notAssess/list");
        stringRequest.add("token",token);
        stringRequest.add("btn",btn);
        // A null or 0 id means the id parameter is omitted; any other value is sent.
        if(id!=null&&id!=0){
            stringRequest.add("id",id);
        }

        // Sends level, type and the time1/time2 range, but no time0, unlike getweiwangqian,
        // getweidaikuan and getweiguohu.
        stringRequest.add("level",level);
        stringRequest.add("type",type);
        stringRequest.add("time1",time1);
        stringRequest.add("time2",time2);
        stringRequest.add("page",page);
        Log.e("这是未完评估列表","btn"+btn+"id"+id+"level"+level+"type"+type);
        // The what code 3 belongs to this list; the callbacks below ignore it.
        hetongmain.queue.add(3, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog is only created while the fragment is attached.
                if(getActivity()!=null){
                    //准备联网
                    dialog = new ProgressDialog(getActivity());
                    //给它设置一个标题
                    dialog.setTitle("请稍候");
                    //给它设置一个内容
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                if(response.getHeaders().getResponseCode()==200){
                    // Gson fills Weiquelist from the body; a malformed body makes fromJson throw
                    // inside this callback.
                    Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0){
                            // Load-more rows go to the current adapter's add. Any rows added this
                            // way are not counted in xinlist.size() for the counter.
                            adapter.add(weiquelist.getData().getList());
                        }
                        else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        if(weiquelist.getData().getList().size()>0){
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter=new hetongadap(xinlist,getActivity());
                            // The fresh adapter receives leve_01 through setNewId before notify
                            // and setAdapter, so the list is in place before listView first reads
                            // the adapter.
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }
                    zongjis.setVisibility(View.VISIBLE);
                    // The counter is rewritten on every 200 response, including empty pages.
                    zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                }else {
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                            }
                        });
                    }
                }

            }

            // Nothing happens on failure beyond the dialog closing in onFinish.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if(dialog!=null){
                    //关闭显示框
                    dialog.dismiss();
                }
            }
        });
    }

    /***
     * get未完网签列表接口
     * @param token
     * @param btn
     * @param id
     * @param level
     * @param type
     * @param time1
     * @param time2
     */
    public void getweiwangqian(String token,String btn,int id,int level,String type,String time1,String time2,int page,String time0){
        // Takes a primitive int id and level, so unlike getweilist there is no null case, only the
        // 0 check.
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notNet/list");
        stringRequest.add("token",token);
        stringRequest.add("btn",btn);
        // An id of 0 is left out of the request.
        if(id!=0){
            stringRequest.add("id",id);
        }
        stringRequest.add("level",level);
        stringRequest.add("type",type);
        stringRequest.add("time1",time1);
        stringRequest.add("time2",time2);
        stringRequest.add("page",page);
        // time0 is sent after page as an extra time value alongside the time1/time2 range.
        stringRequest.add("time0",time0);
        // Logs every parameter at error level under a fixed tag.
        Log.e("未完网签列表","btn"+btn+"id"+id+"level"+level+"type"+type+"time1"+time1+"time2"+time2+"time0"+time0);
        // The what code 2 identifies this list's request.
        hetongmain.queue.add(2, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Dialog creation is skipped when the fragment is detached; the request itself is
                // still queued.
                if(getActivity()!=null){
                    //准备联网
                    dialog = new ProgressDialog(getActivity());
                    //给它设置一个标题
                    dialog.setTitle("请稍候");
                    //给它设置一个内容
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                if(response.getHeaders().getResponseCode()==200){
                    // The same decode and branch flow as the other list methods.
                    Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0){
                            adapter.add(weiquelist.getData().getList());
                        }
                        else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        if(weiquelist.getData().getList().size()>0){
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter=new hetongadap(xinlist,getActivity());
                            // As in getweilist, leve_01 is set on the fresh adapter before it is
                            // attached to listView.
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }

                    zongjis.setVisibility(View.VISIBLE);
                    // Counter format: size of xinlist, then the server count, in parentheses.
                    zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                }else {
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                            }
                        });
                    }
                }

            }

            // No failure handling beyond onFinish.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if(dialog!=null){
                    //关闭显示框
                    dialog.dismiss();
                }
            }
        });

    }

    /***
     * 未完贷款列表
     * @param token
     * @param btn
     * @param id
     * @param level
     * @param type
     * @param time1
     * @param time2
     * @param page
     */
    public void getweidaikuan(String token,String btn,int id,int level,String type,String time1,String time2,final int page,String time0){
        // Here page is declared final. The other methods capture their page parameter as
        // effectively final, so the listeners behave the same in both cases.
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notLoan/list");
        stringRequest.add("token",token);
        stringRequest.add("btn",btn);
        // An id of 0 is not sent.
        if(id!=0){
            stringRequest.add("id",id);
        }
        stringRequest.add("level",level);
        stringRequest.add("type",type);
        stringRequest.add("time1",time1);
        stringRequest.add("time2",time2);
        stringRequest.add("page",page);
        // time0 follows page, the same order as in getweiwangqian.
        stringRequest.add("time0",time0);
        Log.e("未完贷款列表","btn"+btn+"id"+id+"level"+level+"type"+type+"time1"+time1+"time2"+time2+"time0"+time0);
        // The what code 1 marks this list's request.
        hetongmain.queue.add(1, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Dialog only while attached.
                if(getActivity()!=null){
                    //准备联网
                    dialog = new ProgressDialog(getActivity());
                    //给它设置一个标题
                    dialog.setTitle("请稍候");
                    //给它设置一个内容
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                if(response.getHeaders().getResponseCode()==200){
                    // Same 200-only decode path.
                    Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0){
                                // Later pages are appended through the adapter's add method.
                                adapter.add(weiquelist.getData().getList());
                        }
                        else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        if(weiquelist.getData().getList().size()>0){
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter=new hetongadap(xinlist,getActivity());
                            // leve_01 is handed to the new adapter before notify and setAdapter.
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }

                    zongjis.setVisibility(View.VISIBLE);
                    // Counter rewritten from xinlist and the server count.
                    zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                }else {
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                            }
                        });
                    }
                }

            }

            // Failure handling is limited to onFinish closing the dialog.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if(dialog!=null){
                    //关闭显示框
                    dialog.dismiss();
                }
            }
        });

    }

    /***
     * 未完过户列表
     * @param token
     * @param btn
     * @param id
     * @param level
     * @param type
     * @param time1
     * @param time2
     * @param page
     */
    public void getweiguohu(String token,String btn,int id,int level,String type,String time1,String time2,int page,String time0){
        // Same parameter list as getweidaikuan, but time0 is added before page rather than after
        // it.
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/list");
        stringRequest.add("token",token);
        stringRequest.add("btn",btn);
        // An id of 0 is left out.
        if(id!=0){
            stringRequest.add("id",id);
        }
        stringRequest.add("level",level);
        stringRequest.add("type",type);
        stringRequest.add("time1",time1);
        stringRequest.add("time2",time2);
        stringRequest.add("time0",time0);
        stringRequest.add("page",page);
        Log.e("未完过户列表","btn"+btn+"id"+id+"level"+level+"type"+type+"time1"+time1+"time2"+time2+"time0"+time0);
        // The what code 7 marks this list's request.
        hetongmain.queue.add(7, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Dialog only while attached.
                if(getActivity()!=null){
                    //准备联网
                    dialog = new ProgressDialog(getActivity());
                    //给它设置一个标题
                    dialog.setTitle("请稍候");
                    //给它设置一个内容
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                if(response.getHeaders().getResponseCode()==200){
                    // Same decode; the data object and its list must be present.
                    Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0){
                            // Later pages are appended via the adapter.
                            adapter.add(weiquelist.getData().getList());
                        }
                        else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        if(weiquelist.getData().getList().size()>0){
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter=new hetongadap(xinlist,getActivity());
                            // leve_01 is passed to the adapter before it is attached.
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }

                    zongjis.setVisibility(View.VISIBLE);
                    // Counter rewritten from xinlist and the server count.
                    zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                }else {
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                            }
                        });
                    }
                }

            }

            // No failure handling beyond onFinish.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if(dialog!=null){
                    //关闭显示框
                    dialog.dismiss();
                }
            }
        });

    }

    /***
     * 已完评估
     * @param token
     * @param btn
     * @param id
     * @param level
     * @param time1
     * @param time2
     * @param page
     * @param isBefore
     */
    public void yiwanpinggulist(String token, String btn, int id, int level, String time1, String time2, int page, Boolean isBefore){
        // The first of the four finished lists: it sends isBefore instead of type and time0, and
        // takes a primitive id and level.
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadAssess/list");
        stringRequest.add("token",token);
        stringRequest.add("btn",btn);
        // An id of 0 is left out.
        if(id!=0){
            stringRequest.add("id",id);
        }
        stringRequest.add("level",level);
        stringRequest.add("time1",time1);
        stringRequest.add("time2",time2);
        stringRequest.add("page",page);
        // isBefore is a boxed Boolean passed straight from yiwanpingmain; the shown code does not
        // check it for null before adding it.
        stringRequest.add("isBefore",isBefore);
        // Logs all the values sent, at error level.
        Log.e("这是已完评估列表","BTN"+btn+"ID"+id+"LEVEL"+level+"TIME1"+time1+"TIME2"+time2+"ISBEFORE"+isBefore);
        // The what code 8 marks this request.
        hetongmain.queue.add(8, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Dialog only while attached.
                if(getActivity()!=null){
                    //准备联网
                    dialog = new ProgressDialog(getActivity());
                    //给它设置一个标题
                    dialog.setTitle("请稍候");
                    //给它设置一个内容
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                if(response.getHeaders().getResponseCode()==200){
                    // Same decode and page branch as the other list methods.
                    Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0){
                            adapter.add(weiquelist.getData().getList());
                        }
                        else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        if(weiquelist.getData().getList().size()>0){
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter=new hetongadap(xinlist,getActivity());
                            // This list also receives leve_01 on page 1.
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }

                    zongjis.setVisibility(View.VISIBLE);
                    // Counter rewritten from xinlist and the server count.
                    zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                }else {
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                            }
                        });
                    }
                }

            }

            // No failure handling beyond onFinish.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if(dialog!=null){
                    //关闭显示框
                    dialog.dismiss();
                }
            }
        });
    }

    /***
     * 已完网签
     * @param token
     * @param btn
     * @param id
     * @param level
     * @param time1
     * @param time2
     * @param page
     * @param isBefore
     */
                public void yiwanwangqianlist(String token, String btn, int id, int level, String time1, String time2, int page, Boolean isBefore){
                    // Same parameters and flow as yiwanpinggulist, with its own endpoint.
                    Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadNet/list");
                    stringRequest.add("token",token);
                    stringRequest.add("btn",btn);
                    // An id of 0 is left out.
                    if(id!=0){
                        stringRequest.add("id",id);
                    }
                    stringRequest.add("level",level);
                    stringRequest.add("time1",time1);
                    stringRequest.add("time2",time2);
                    stringRequest.add("page",page);
                    // isBefore is added last, after page.
                    stringRequest.add("isBefore",isBefore);
                    Log.e("这是btn"+btn,"ID"+id+"LEVEL"+level+"TOME1"+time1+"TIME2"+time2+"isvv"+isBefore);
                    // The what code 9 marks this request.
                    hetongmain.queue.add(9, stringRequest, new OnResponseListener<String>() {
                        @Override
                        public void onStart(int what) {
                            // Dialog only while attached.
                            if(getActivity()!=null){
                                //准备联网
                                dialog = new ProgressDialog(getActivity());
                                //给它设置一个标题
                                dialog.setTitle("请稍候");
                                //给它设置一个内容
                                dialog.setMessage("正在加载");
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        }

                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            String json = response.get();
                            if(response.getHeaders().getResponseCode()==200){
                                // Same decode path.
                                Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                                if(page>1){
                                    if(weiquelist.getData().getList().size()>0){
                                        adapter.add(weiquelist.getData().getList());
                                    }
                                    else {
                                        Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else{
                                    if(weiquelist.getData().getList().size()>0){
                                        xinlist.addAll(weiquelist.getData().getList());
                                        adapter=new hetongadap(xinlist,getActivity());
                                        // leve_01 is passed to the page-1 adapter.
                                        adapter.setNewId(leve_01);
                                        adapter.notifyDataSetChanged();
                                        listView.setAdapter(adapter);
                                    }
                                }

                                zongjis.setVisibility(View.VISIBLE);
                                // Counter rewritten from xinlist and the server count.
                                zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                            }else {
                                if(getActivity()!=null){
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                                        }
                                    });
                                }
                            }

                        }

                        // No failure handling beyond onFinish.
                        @Override
                        public void onFailed(int what, Response<String> response) {

                        }

                        @Override
                        public void onFinish(int what) {
                            if(dialog!=null){
                                //关闭显示框
                                dialog.dismiss();
                            }
                        }
                    });
                }

    /***
     * 已完贷款
     * @param token
     * @param btn
     * @param id
     * @param level
     * @param time1
     * @param time2
     * @param page
     * @param isBefore
     */
    public void yiwandaikuanlist(String token, String btn, int id, int level, String time1, String time2, int page, Boolean isBefore){
        // Same parameters and flow as yiwanpinggulist, with its own endpoint.
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadLoan/list");
        stringRequest.add("token",token);
        stringRequest.add("btn",btn);
        // An id of 0 is left out.
        if(id!=0){
            stringRequest.add("id",id);
        }
        stringRequest.add("level",level);
        stringRequest.add("time1",time1);
        stringRequest.add("time2",time2);
        stringRequest.add("page",page);
        stringRequest.add("isBefore",isBefore);
        Log.e("这是已完贷款btn"+btn,"ID"+id+"LEVEL"+level+"TOME1"+time1+"TIME2"+time2+"isvv"+isBefore);
        // The what code 10 marks this request.
        hetongmain.queue.add(10, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Dialog only while attached.
                if(getActivity()!=null){
                    //准备联网
                    dialog = new ProgressDialog(getActivity());
                    //给它设置一个标题
                    dialog.setTitle("请稍候");
                    //给它设置一个内容
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                if(response.getHeaders().getResponseCode()==200){
                    // Same decode path.
                    Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0){
                            adapter.add(weiquelist.getData().getList());
                        }
                        else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        if(weiquelist.getData().getList().size()>0){
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter=new hetongadap(xinlist,getActivity());
                            // leve_01 is passed to the page-1 adapter.
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }

                    zongjis.setVisibility(View.VISIBLE);
                    // Counter rewritten from xinlist and the server count.
                    zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                }else {
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                            }
                        });
                    }
                }

            }

            // No failure handling beyond onFinish.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if(dialog!=null){
                    //关闭显示框
                    dialog.dismiss();
                }
            }
        });
    }

    /***
     * 已完过户
     * @param token
     * @param btn
     * @param id
     * @param level
     * @param time1
     * @param time2
     * @param page
     * @param isBefore
     */
    public void yiwanguohulist(String token, String btn, int id, int level, String time1, String time2, int page, Boolean isBefore){
        // Same parameters and flow as the other yiwan methods, but with no log line before
        // queuing.
        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadTrans/list");
        stringRequest.add("token",token);
        stringRequest.add("btn",btn);
        // An id of 0 is left out.
        if(id!=0){
            stringRequest.add("id",id);
        }
        stringRequest.add("level",level);
        stringRequest.add("time1",time1);
        stringRequest.add("time2",time2);
        stringRequest.add("page",page);
        stringRequest.add("isBefore",isBefore);
        // The what code 11 marks this request.
        hetongmain.queue.add(11, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Dialog only while attached.
                if(getActivity()!=null){
                    //准备联网
                    dialog = new ProgressDialog(getActivity());
                    //给它设置一个标题
                    dialog.setTitle("请稍候");
                    //给它设置一个内容
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                if(response.getHeaders().getResponseCode()==200){
                    // Same decode path.
                    Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0){
                            adapter.add(weiquelist.getData().getList());
                        }
                        else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        if(weiquelist.getData().getList().size()>0){
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter=new hetongadap(xinlist,getActivity());
                            // leve_01 is passed to the page-1 adapter.
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }

                    zongjis.setVisibility(View.VISIBLE);
                    // Counter rewritten from xinlist and the server count.
                    zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                }else {
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                            }
                        });
                    }
                }

            }

            // No failure handling beyond onFinish.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if(dialog!=null){
                    //关闭显示框
                    dialog.dismiss();
                }
            }
        });
    }

    /***
     * 往月办结未实付列表
     * @param token
     * @param btn
     * @param id
     * @param page
     */
    public void weishifulist(String token,String btn,int id,int page){
        // Sends token, btn and page, with id only when it is non-zero. This is getlist's parameter
        // set except for the id check.
        Request<String> stringRequest=NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notPay/list");
        stringRequest.add("token",token);
        stringRequest.add("btn",btn);
        if(id!=0){
            stringRequest.add("id",id);
        }
        stringRequest.add("page",page);
        // The what code 12 marks this request.
        hetongmain.queue.add(12, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Dialog only while attached.
                if(getActivity()!=null){
                    //准备联网
                    dialog = new ProgressDialog(getActivity());
                    //给它设置一个标题
                    dialog.setTitle("请稍候");
                    //给它设置一个内容
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                if(response.getHeaders().getResponseCode()==200){
                    // Same decode path.
                    Weiquelist weiquelist=gson.fromJson(json,Weiquelist.class);
                    if(page>1){
                        if(weiquelist.getData().getList().size()>0){
                            adapter.add(weiquelist.getData().getList());
                        }
                        else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        if(weiquelist.getData().getList().size()>0){
                            xinlist.addAll(weiquelist.getData().getList());
                            // Like getlist, the page-1 adapter here gets no setNewId call.
                            adapter=new hetongadap(xinlist,getActivity());
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }

                    zongjis.setVisibility(View.VISIBLE);
                    // Counter rewritten from xinlist and the server count.
                    zongjis.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                }else {
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();;
                            }
                        });
                    }
                }

            }

            // No failure handling beyond onFinish.
            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                if(dialog!=null){
                    //关闭显示框
                    dialog.dismiss();
                }
            }
        });
    }

    /***
     * 刷新和加载接口
     */
    //上拉，下拉刷新
    public class MyPullListener implements PullToRefreshLayout.OnPullListener {

        /**
         * A Handler made with the no-argument constructor binds to the calling thread's looper.
         * With a delay of 0, the reload runs on a later pass of that looper rather than inside
         * this callback. refreshFinish(0) closes the pull header at once, before the new data
         * arrives.
         */
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    //千万别忘记告诉控件刷新完毕了哦！
                    pullToRefreshLayout.refreshFinish(0);
                    // xinlist is emptied first so the page-1 handler rebuilds it from scratch. For
                    // example, 40 shown rows followed by a refresh returning 20 rows with count 57
                    // gives (20/57). The old adapter stays on listView until a non-empty page 1
                    // replaces it.
                    xinlist.clear();
                    // Resetting the field makes the next pull-up request page 2 again.
                    page = 1;
                    // The same label dispatch as onCreateView, again with independent ifs, so each
                    // branch is checked on every refresh.
                    if(hetongmain. button.equals("未确收")){
                        getlist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,1);
                    }
                    if(hetongmain. button.equals("确收办结")){
                        getquebanlist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.time1,hetongmain.time2,hetongmain.type,hetongmain.leveli,1);
                    }

                    if(hetongmain. button.equals("所有提交至办结")){
                        suoyoutijiaozhibanjieliebiao(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,1,"");
                    }
                    if(hetongmain. button.equals("现暂缓")){
                        // Passes the field rather than the literal 1 used by the other branches;
                        // the field was just set to 1, so the request is identical.
                        xianzanlist(pager_main.token, page);

                    }
                    if(hetongmain. button.equals("未完评估")){
                        getweilist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,hetongmain.time1,hetongmain.time2,1);
                    }
                    if(hetongmain. button.equals("未完网签")){
                        getweiwangqian(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,hetongmain.time1,hetongmain.time2,1,hetongmain.time0);
                    }
                    if(hetongmain. button.equals("未完贷款")){
                        getweidaikuan(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,hetongmain.time1,hetongmain.time2,1,hetongmain.time0);
                    }
                    if(hetongmain. button.equals("未完过户")){
                        getweiguohu(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,hetongmain.time1,hetongmain.time2,1,hetongmain.time0);
                    }
                    // The yiwan labels are matched with contains, as in onCreateView, and read
                    // isBefore from yiwanpingmain at the moment of the refresh.
                    if(hetongmain. button.contains("已完评估")){
                        yiwanpinggulist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1,yiwanpingmain.isBefore);
                    }
                    if(hetongmain. button.contains("已完网签")){
                        yiwanwangqianlist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1, yiwanpingmain.isBefore);
                    }
                    if(hetongmain. button.contains("已完贷款")){
                        yiwandaikuanlist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1, yiwanpingmain.isBefore);
                    }
                    if(hetongmain. button.contains("已完过户")){
                        yiwanguohulist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1, yiwanpingmain.isBefore);
                    }
                    if(hetongmain. button.equals("往月办结未实付")){
                        weishifulist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,1);

                    }
                }
            }.sendEmptyMessageDelayed(0, 0);
        }

        /**
         * Runs on a later looper pass like onRefresh. loadmoreFinish(0) closes the footer before
         * the request is queued, so the dialog from onStart is the only loading indicator.
         */
        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout.loadmoreFinish(0);
                    // The increment happens before the request. From 1 the field becomes 2 and
                    // page 2 is asked for; from 2 it becomes 3. Only getlist's onFailed lowers it
                    // again.
                    page ++;
                    // The same label tests as onRefresh, now passing the incremented field. The
                    // list methods see any value above 1 as a later page and append through
                    // adapter.add.
                    if(hetongmain. button.equals("未确收")){
                        getlist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,page);
                    }
                    if(hetongmain. button.equals("确收办结")){
                        getquebanlist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.time1,hetongmain.time2,hetongmain.type,hetongmain.leveli,page);
                    }

                    if(hetongmain. button.equals("所有提交至办结")){
                        suoyoutijiaozhibanjieliebiao(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,page,"");
                    }
                    if(hetongmain. button.equals("现暂缓")){
                        xianzanlist(pager_main.token,page);
                    }
                    if(hetongmain. button.equals("未完评估")){
                        getweilist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,hetongmain.time1,hetongmain.time2,page);
                    }
                    if(hetongmain. button.equals("未完网签")){
                        getweiwangqian(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,hetongmain.time1,hetongmain.time2,page,hetongmain.time0);
                    }
                    if(hetongmain. button.equals("未完贷款")){
                        getweidaikuan(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,hetongmain.time1,hetongmain.time2,page,hetongmain.time0);
                    }
                    if(hetongmain. button.equals("未完过户")){
                        getweiguohu(pager_main.token, hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli, hetongmain.type,hetongmain.time1,hetongmain.time2,page,hetongmain.time0);
                    }
                    // The yiwan branches send the incremented page together with the current
                    // isBefore from yiwanpingmain.
                    if(hetongmain. button.contains("已完评估")){
                        yiwanpinggulist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,page,yiwanpingmain.isBefore);
                    }
                    if(hetongmain. button.contains("已完网签")){
                        yiwanwangqianlist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,page, yiwanpingmain.isBefore);
                    }
                    if(hetongmain. button.contains("已完贷款")){
                        yiwandaikuanlist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,page, yiwanpingmain.isBefore);
                    }
                    if(hetongmain. button.contains("已完过户")){
                        yiwanguohulist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,page, yiwanpingmain.isBefore);
                    }
                    // The unpaid list passes the same weiquebtn and weiqueid as on the first load,
                    // with the new page number.
                    if(hetongmain. button.equals("往月办结未实付")){
                        weishifulist(pager_main.token, hetongmain.weiquebtn, hetongmain.weiqueid,page);

                    }

                    //当前页面+1后，调用方法获取指定页面的数据并显示。
                }
            }.sendEmptyMessageDelayed(0, 0);
        }
    }
}
