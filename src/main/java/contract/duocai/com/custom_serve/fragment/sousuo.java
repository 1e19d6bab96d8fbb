/*
 * Implements a search screen that reads static selection state left by other activities, decides
 * which server list to query, and shows the results in a pull-to-refresh list. onCreateView picks
 * the hint and wires the search button. A tap on that button sets searched to 1, resets page,
 * clears xinlist and calls one or more request methods with page 1. MyPullListener repeats the
 * same dispatch, with page 1 for refresh and an incremented page for load-more. Each request
 * method queues a NoHttp string request, shows the shared progress dialog in onStart, parses the
 * body with Gson in onSucceed and dismisses the dialog in onFinish. First-page rows rebuild a
 * hetongadap over xinlist, later pages go through adapter.add, and shuzi shows the loaded count
 * against the server total.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.GongGaoWeiDu;
import contract.duocai.com.custom_serve.activity.GuanLiXiangqingAct;
import contract.duocai.com.custom_serve.activity.Mianqianwanbi;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.main_sigeliebiao;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.renwubianji;
import contract.duocai.com.custom_serve.activity.sousuomain;
import contract.duocai.com.custom_serve.activity.yiwanpingmain;
import contract.duocai.com.custom_serve.adapter.hetongadap;
import contract.duocai.com.custom_serve.adapter.newadap.GuanLiGongGaoAdapter;
import contract.duocai.com.custom_serve.pojo.TaskList;
import contract.duocai.com.custom_serve.pojo.Weiquelist;
import contract.duocai.com.custom_serve.pojo.newpo.GuanLiGongGaoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the search field, the result list and the paging state. Every request method writes into
 * the same lv, shuzi, xinlist and dialog fields, so when several requests are in flight, whichever
 * response arrives last decides what the list shows.
 */
public class sousuo extends Fragment {
   /**
    * Contract-list adapter. onCreateView gives it a context-only instance, so the
    * notifyDataSetChanged calls in the click and refresh paths have a non-null target. Each
    * non-empty first-page response then replaces it with one built over xinlist.
    */
   hetongadap adapter;
   /**
    * Adapter for message search results; each xiaoxisousuo response creates a new one.
    */
   GuanLiGongGaoAdapter gongGaoAdapter;
    private PullToRefreshLayout ptrl;
    /**
     * Starts at 0 and is set to 1 by a tap on the search button; nothing in this class sets it
     * back. While it is 0, refresh and load-more only close their indicators and send no request.
     */
    int searched=0;
    /**
     * Page number of the current search. The search button and refresh set it to 1, and load-more
     * increments it. Example: a search loads page 1, then two load-mores ask for pages 2 and 3. It
     * is advanced before the request is sent, so an empty or failed page still moves it on.
     */
    int page=1;
    /**
     * Shows "(loaded/total)". It is written after each successful contract-list response from
     * xinlist.size() and the count field of the response.
     */
    TextView shuzi;
    EditText et;
    ListView lv;
    /**
     * A single progress dialog shared by all requests. Each onStart replaces the reference, and
     * each onFinish dismisses whatever the field refers to at that moment.
     */
    ProgressDialog dialog;
    Gson gson=new Gson();
    /**
     * First-page contract rows. It is cleared before every new search or refresh so that rows from
     * an earlier query are not mixed in, and then filled by addAll in the page-1 branch of each
     * response handler.
     */
    private List<Weiquelist.DataBean.ListBean> xinlist=new ArrayList<>();
    /**
     * Inflates the layout, chooses the search hint from whichever static source fields are set,
     * and wires the search, clear and back buttons. No request is sent until the search button is
     * tapped.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root are not resolved
        // against a container; the view is returned for the fragment to attach.
        View view= inflater.inflate(R.layout.sousuomain, null);
         // Context-only instance, so notifyDataSetChanged has a target before any response has
         // arrived.
         adapter=new hetongadap(getActivity());
         ImageView fanhui=(ImageView)view.findViewById(R.id.back);
        et=(EditText) view.findViewById(R.id.et_search);
        shuzi=(TextView) view.findViewById(R.id.shuzi);

         // Gestures on this layout reach MyPullListener; the list itself is the layout's pullable
         // child.
         ptrl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        ptrl.setOnPullListener(new MyPullListener());

        // lv is the pullable view of the refresh layout, so the rows the handlers set are the ones
        // that refresh and load-more gestures act on.
        lv=(ListView) ptrl.getPullableView();
        TextView bianji=(TextView) view.findViewById(R.id.bianji);

        // Every hetongmain label checked here gets the same hint. The checks are independent ifs,
        // so a label that matches none of them leaves the hint from the layout. Labels with the
        // "已完" prefix are tested with contains rather than equals, so a label with extra text
        // around those words still matches.
        if (hetongmain.button!=null){
            if (hetongmain.button.equals("未确收")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (hetongmain.button.equals("未完评估")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (hetongmain.button.equals("未完网签")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (hetongmain.button.equals("未完贷款")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (hetongmain.button.equals("未完过户")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (hetongmain.button.contains("已完评估")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (hetongmain.button.contains("已完网签")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (hetongmain.button.contains("已完贷款")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (hetongmain.button.contains("已完过户")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (hetongmain.button.equals("往月办结未实付")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (hetongmain.button.equals("确收办结")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (hetongmain.button.equals("现暂缓")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (hetongmain.button.equals("所有提交至办结")){
                et.setHint("地域/小区/门牌号/姓名/电话");
            }

        }

        // Logs the two values that decide the home-page branch below.
        Log.e("这是判断",pager_main.panduans+"这是首页"+sousuomain.shouye);
        // With panduans 2 the general hint is used; with panduans 1 the shouye label picks the
        // message or task hint. These checks run after the hetongmain block, so they override its
        // hint when both sources are set.
        if (sousuomain.shouye!=null) {
            if (pager_main.panduans == 2) {
                et.setHint("地域/小区/门牌号/姓名/电话");
            }
            if (sousuomain.shouye.equals("消息") && pager_main.panduans == 1) {
                et.setHint("公告关键字");
            }
            if (sousuomain.shouye.equals("任务") && pager_main.panduans == 1) {
                et.setHint("任务概念");
            }
        }
        // The last three sources are checked at the end, so whenever any of them is non-null, its
        // hint replaces any set earlier.
        if (hetongmaing.button!=null){
            et.setHint("地域/小区/门牌号/姓名/电话");
        }
        if (main_sigeliebiao.button!=null){
            et.setHint("地域/小区/门牌号/姓名/电话");
        }
        if (Mianqianwanbi.button!=null){
            et.setHint("地域/小区/门牌号/姓名/电话");
        }


        // Search button. It marks that a search exists, resets paging and dispatches on the same
        // static state the hint code reads. The blocks are independent ifs, so if several source
        // fields are non-null at once, each matching block sends its own request.
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets refresh and load-more in MyPullListener send requests from now on.
                searched=1;
                // Resets the field so that a later load-more continues from page 2. The calls
                // below pass the literal 1 rather than reading this field.
                page=1;
                if (hetongmain.button!=null){
                    // Each branch first clears xinlist and notifies the adapter, so the old rows
                    // disappear at once, before the request's onStart shows the dialog.
                    if (hetongmain.button.equals("未确收")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        // The "未确收" query sends only the btn and id selection from hetongmain,
                        // plus the keyword and page.
                        sou(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,et.getText().toString(),1);
                    }
                    if (hetongmain.button.equals("未完评估")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        // The "未完" calls take level, type and the time range from hetongmain, in
                        // the parameter order each request method declares.
                        weiwanping(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type,hetongmain.time1,hetongmain.time2,1,et.getText().toString());
                    }
                    if (hetongmain.button.equals("未完网签")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        weiwangqiansousuo(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type,hetongmain.time1,hetongmain.time2,1,et.getText().toString());
                    }
                    if (hetongmain.button.equals("未完贷款")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        weiwandaikuansousuo(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type,hetongmain.time1,hetongmain.time2,1,et.getText().toString());
                    }
                    if (hetongmain.button.equals("未完过户")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        weiwanguohuss(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type,hetongmain.time1,hetongmain.time2,1,et.getText().toString());
                    }

                    // The "往月办结未实付" query, like "未确收", takes only btn, id, keyword and page.
                    if (hetongmain.button.equals("往月办结未实付")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        weishifusousuo(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,et.getText().toString(),1);
                    }
                    if (hetongmain.button.equals("确收办结")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        // quezhibanjie takes the time range before type and level, and the keyword
                        // before the page, so its arguments are ordered differently from the "未完"
                        // calls.
                        quezhibanjie(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.time1,hetongmain.time2,hetongmain.type,hetongmain.leveli,et.getText().toString(),1);
                    }
                    if (hetongmain.button.equals("现暂缓")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        // The paused list needs only the token, keyword and page; it sends no
                        // selection state from hetongmain.
                        zanhuanliebiao(pager_main.token,et.getText().toString(),1);
                    }
                    if (hetongmain.button.contains("已完评估")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        // The "已完" lists also send yiwanpingmain.isBefore along with the time
                        // range, and they send no type.
                        yiwanpinggulist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1,yiwanpingmain.isBefore,et.getText().toString());
                    }
                    if (hetongmain.button.contains("已完网签")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        yiwanwangqianlist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1,yiwanpingmain.isBefore,et.getText().toString());
                    }
                    if (hetongmain.button.contains("已完贷款")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        yiwandaikuanlist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1,yiwanpingmain.isBefore,et.getText().toString());
                    }
                    if (hetongmain.button.contains("已完过户")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        yiwanguohulist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1,yiwanpingmain.isBefore,et.getText().toString());
                    }
                    if (hetongmain.button.equals("所有提交至办结")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        // The id passed here is hetongmain.weiqueid; this request method leaves
                        // the parameter out when the id is null or 0.
                        suoyoutijiaozhibanjieliebiao(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type, 1,et.getText().toString());
                    }
                }

                // Home-page searches, chosen by panduans and the shouye label.
                if (sousuomain.shouye!=null) {
                    // The general home search runs only while main_sigeliebiao has no button; when
                    // it has one, that screen's own branch further down handles the query.
                    if (pager_main.panduans == 2 && main_sigeliebiao.button == null) {
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        shouyesousuo(pager_main.token,et.getText().toString(),1);
                    }
                    if (sousuomain.shouye.equals("消息") && pager_main.panduans == 1) {
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        // Message search sends pager_main.nagexiaoxi as the type and has no page
                        // parameter.
                        xiaoxisousuo(pager_main.token,pager_main.nagexiaoxi,et.getText().toString());
                    }
                    if (sousuomain.shouye.equals("任务") && pager_main.panduans == 1) {
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        // Task search sends sanji_xiaoxi.uuid as the user id and has no paging.
                        renwusousuo(pager_main.token,sanji_xiaoxi.uuid,et.getText().toString());
                    }
                    // This nested branch sits inside the shouye check, so it runs only when shouye
                    // is non-null. It passes shouye itself as the type argument.
                    if (main_sigeliebiao.button!=null){
                        if (main_sigeliebiao.button.equals("未完过户")){
                            xinlist.clear();
                            adapter.notifyDataSetChanged();
                            weiwanguohuss(pager_main.token,main_sigeliebiao.weiquebtn,main_sigeliebiao.weiqueid,main_sigeliebiao.leveli,sousuomain.shouye,main_sigeliebiao.time1,main_sigeliebiao.time2,1,et.getText().toString());
                        }
                    }
                }
                // For the hetongmaing source, the same four "未完" list calls are made as for
                // hetongmain, but type comes from hetongguanlian.types.
                if (hetongmaing.button!=null){
                    if (hetongmaing.button.equals("未完评估")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        weiwanping(pager_main.token,hetongmaing.weiquebtn,hetongmaing.weiqueid,hetongmaing.leveli,hetongguanlian.types,hetongmaing.time1,hetongmaing.time2,1,et.getText().toString());
                    }
                    if (hetongmaing.button.equals("未完网签")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        weiwangqiansousuo(pager_main.token,hetongmaing.weiquebtn,hetongmaing.weiqueid,hetongmaing.leveli,hetongguanlian.types,hetongmaing.time1,hetongmaing.time2,1,et.getText().toString());
                    }
                    if (hetongmaing.button.equals("未完贷款")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        weiwandaikuansousuo(pager_main.token,hetongmaing.weiquebtn,hetongmaing.weiqueid,hetongmaing.leveli,hetongguanlian.types,hetongmaing.time1,hetongmaing.time2,1,et.getText().toString());
                    }
                    if (hetongmaing.button.equals("未完过户")){
                        xinlist.clear();
                        adapter.notifyDataSetChanged();
                        weiwanguohuss(pager_main.token,hetongmaing.weiquebtn,hetongmaing.weiqueid,hetongmaing.leveli,hetongguanlian.types,hetongmaing.time1,hetongmaing.time2,1,et.getText().toString());
                    }
                }

                // Whenever Mianqianwanbi.button is set, the not-loan list is queried, whatever the
                // button text is.
                if (Mianqianwanbi.button!=null){
                    xinlist.clear();
                    adapter.notifyDataSetChanged();
                    weiwandaikuansousuo(pager_main.token,Mianqianwanbi.weiquebtn,Mianqianwanbi.weiqueid,Mianqianwanbi.leveli,Mianqianwanbi.type,Mianqianwanbi.time1,Mianqianwanbi.time2,1,et.getText().toString());
                }
            }
        });

        // Clears only the keyword; the shown rows and the paging state stay as they are until the
        // next search.
        ImageView quxiao=(ImageView)view.findViewById(R.id.iv_cancel);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et.setText("");
            }
        });

        // Back finishes the hosting activity, not only this fragment.
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        return view;
    }
    /**
     * Builds and queues the list request for the "所有提交至办结" label. Unlike the other contract
     * queries, it takes id and level as Integer, drops id when it is null or 0, and goes through
     * hetongmain.queue with what 5. The response handling rebuilds the list on page 1 and appends
     * on later pages.
     */
    public void suoyoutijiaozhibanjieliebiao(String token, String btn, final Integer id, Integer level, String type, int page, String word){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/allSubmitFinish/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        // The null test comes first, so the Integer is never unboxed when it is null. Both null
        // and 0 leave the request with no id parameter at all.
        if (id!=null && id!=0){
            stringReq.add("id",id);
        }
        stringReq.add("level",level);
        stringReq.add("type",type);
        stringReq.add("page",page);
        stringReq.add("word",word);
        // Debug log of the selection values being sent. The tag carries the data and the message
        // is a fixed marker.
        Log.e("btn"+btn+"   id"+id+"   level"+level+"   type"+type,"aaaaaaaa");
        // The what code 5 tags this request for the queue; the listener below does not read it.
        hetongmain.queue.add(5, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The fragment may already be detached when the request starts. With no activity,
                // no dialog is made, and onFinish then dismisses whatever dialog the field still
                // holds.
                if (getActivity()!=null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    // The dialog cannot be closed by an outside tap, so the user waits for
                    // onFinish.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The body is read before the status check, but only a 200 response is parsed.
                String s = response.get();
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);
                    // page is this method's parameter, which the listener captures, not the field.
                    // The branch therefore follows the page that was requested even if the field
                    // changes before the response arrives.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            // Later pages are handed to the current adapter, which the page-1
                            // branch built over xinlist.
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // First page: rows are added to xinlist, which the caller has just
                        // cleared, and a new hetongadap over that list is set on lv so the display
                        // starts from this result.
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            // An empty first page detaches the adapter, so no rows from an earlier
                            // search stay visible.
                            lv.setAdapter(null);
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The total comes from the server and is shown against xinlist.size().
                    // Example: a first page of 20 rows with a count of 57 shows "(20/57)".
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
                        // A non-200 reply shows the busy toast through runOnUiThread, and only
                        // while the fragment still has an activity.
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
                // Transport failures share showFailed, which also checks for an attached activity.
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                // Dismisses the shared dialog after either outcome, since onFinish follows both
                // success and failure.
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * List request for labels containing "已完评估". It sends the time range and the isBefore flag,
     * leaves id out when it is 0, and uses hetongmain.queue with what 8. The response handling
     * matches suoyoutijiaozhibanjieliebiao.
     */
    public void yiwanpinggulist(String token, String btn, final int id, int level, String time1, String time2, int page, Boolean isBefore, String word){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/hadAssess/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        // id is a primitive int here, so only the 0 case has to be skipped.
        if (id!=0){
            stringReq.add("id",id);
        }
        stringReq.add("level",level);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("page",page);
        // isBefore is the Boolean that the callers read from yiwanpingmain; it is added as passed.
        stringReq.add("isBefore",isBefore);
        stringReq.add("word",word);
        // Logs every value sent except the token and the keyword.
        Log.e("这是已完评估列表","BTN"+btn+"ID"+id+"LEVEL"+level+"TIME1"+time1+"TIME2"+time2+"ISBEFORE"+isBefore);
        hetongmain.queue.add(8, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // As in the other handlers, a detached fragment gets no dialog.
                if (getActivity()!=null) {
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
                // Only a 200 response is parsed; every other status is treated as the server being
                // busy.
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);
                    // A first page rebuilds the list; any higher page appends.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            // Clearing the adapter on an empty first page keeps the count and the
                            // list consistent at zero rows.
                            lv.setAdapter(null);
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * List request for labels containing "已完网签". It takes the same parameters as yiwanpinggulist,
     * skips id when it is 0, and is queued on hetongmain.queue with what 9.
     */
    public void  yiwanwangqianlist(String token, String btn, final int id, int level, String time1, String time2, int page, Boolean isBefore, String word){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/hadNet/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        if (id!=0){
            stringReq.add("id",id);
        }
        stringReq.add("level",level);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("page",page);
        stringReq.add("word",word);
        stringReq.add("isBefore",isBefore);
        // Logs the selection values, isBefore included.
        Log.e("这是btn"+btn,"ID"+id+"LEVEL"+level+"TOME1"+time1+"TIME2"+time2+"isvv"+isBefore);
        hetongmain.queue.add(9, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);
                    // Page 2 and beyond go through adapter.add. A page with no rows only raises
                    // the no-more toast and leaves the list as it is.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            // Clears the view when the first page has no rows.
                            lv.setAdapter(null);
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The total can be larger than the rows loaded so far, and the counter is
                    // updated on later pages as well.
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * List request for labels containing "已完贷款". It skips id when it is 0, sends isBefore, and is
     * queued on hetongmain.queue with what 10.
     */
    public void yiwandaikuanlist(String token,String btn,final int id,int level,String time1,String time2,int page,Boolean isBefore,String word){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/hadLoan/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        if (id!=0){
            stringReq.add("id",id);
        }
        stringReq.add("word",word);
        stringReq.add("level",level);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("page",page);
        stringReq.add("isBefore",isBefore);
        // Logs the loan-list selection before it is queued.
        Log.e("这是已完贷款btn"+btn,"ID"+id+"LEVEL"+level+"TOME1"+time1+"TIME2"+time2+"isvv"+isBefore);
        hetongmain.queue.add(10, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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

                // Any status other than 200 goes to the busy toast below without being parsed.
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Only a non-empty first page replaces the adapter.
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            lv.setAdapter(null);
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    // Written after both the first-page and later-page branches, so the counter
                    // reflects the total the server last reported.
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * List request for labels containing "已完过户". It skips id when it is 0, sends isBefore, and
     * uses hetongmain.queue with what 11. It writes no debug log.
     */
    public void yiwanguohulist(String token,String btn,final int id,int level,String time1,String time2,int page,Boolean isBefore,String word){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/hadTrans/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        if (id!=0){
            stringReq.add("id",id);
        }
        stringReq.add("level",level);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("word",word);
        stringReq.add("page",page);
        stringReq.add("isBefore",isBefore);
        hetongmain.queue.add(11, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);
                    // The branch follows the requested page, as in the other "已完" handlers.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            // An empty first page detaches the adapter and shows the no-data
                            // toast.
                            lv.setAdapter(null);
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }



		/**
		 * Searches the "未确收" list. It always sends id, even when it is 0, and is queued on
		 * sousuomain.queue with what 1. Unlike the hetongmain.queue methods, an empty first page
		 * leaves the current adapter attached and only shows a toast; the caller has already
		 * cleared xinlist.
		 */
		public void sou(String token, String btn, final int id, String word, int page){
		Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/notAccept/list");
		stringReq.add("token",token);
		stringReq.add("btn",btn);
		stringReq.add("id",id);
		stringReq.add("word",word);
		stringReq.add("page",page);
		// Requests from sousuomain.queue carry what codes from 1 to 14, plus 78; these are only
		// the tags passed to the queue.
		sousuomain.queue.add(1, stringReq, new OnResponseListener<String>() {
			@Override
			public void onStart(int what) {
				if (getActivity()!=null) {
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
				if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);
                    // page is the captured parameter; with 1 the list is rebuilt, otherwise rows
                    // are appended.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
							List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
							adapter.add(list);
                        }else {
                            // This no-more message is shorter than the one the hetongmain.queue
                            // methods use.
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            // There is no setAdapter(null) here, so lv keeps whatever adapter it
                            // holds.
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
					int count = json.getData().getCount();
					// The count is shown even when the first page is empty, giving "(0/total)".
					shuzi.setText("("+xinlist.size()+"/"+count+")");
				}else {
					if (getActivity()!=null) {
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
				showFailed();
			}

			@Override
			public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
			}
		});
	}

    /**
     * Requests the paused list with only the token, keyword and page, as what 2 on
     * sousuomain.queue. No selection state is sent.
     */
    public void zanhuanliebiao(String token, String word, int page){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/paused/list");
        stringReq.add("token",token);
        stringReq.add("word",word);
        stringReq.add("page",page);
        sousuomain.queue.add(2, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);
                    // The paging branches match sou: a higher page appends and an empty one shows
                    // a toast.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            // An empty first page shows only the toast; the adapter stays
                            // attached.
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });

    }


    /**
     * Home-page keyword search, what 3. page is an Integer, and the listener unboxes it for the
     * page>1 test, so a null page would throw there.
     */
    public void shouyesousuo(String token,String word,final Integer page){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/homePage/search");
        stringReq.add("token",token);
        stringReq.add("page",page);
        stringReq.add("word",word);
        sousuomain.queue.add(3, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    // Home results are parsed into the same Weiquelist shape and shown with the
                    // same adapter as the contract lists.
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    // The same counter as the contract lists: xinlist.size() against the server
                    // count.
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Unpaged message keyword search, what 4. type is the message kind. The result replaces lv's
     * adapter with a GuanLiGongGaoAdapter and sets a row-click handler. It does not touch xinlist
     * or shuzi.
     */
    public void xiaoxisousuo(String token,String type,String word){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/message/search");
        stringReq.add("token",token);
        stringReq.add("type",type);
        stringReq.add("word",word);
        sousuomain.queue.add(4, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    // Parsed as GuanLiGongGaoBean, not Weiquelist, because message rows have their
                    // own shape.
                    GuanLiGongGaoBean json = gson.fromJson(s, GuanLiGongGaoBean.class);
                    final List<GuanLiGongGaoBean.DataBean.ListBean> list = json.getData().getList();
                    // An empty result still gets an adapter, so the list shows zero rows along
                    // with the toast.
                    if (list.size()==0){
                        Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                    }
                   // Uses getContext(), while the other handlers pass getActivity().
                   gongGaoAdapter=new GuanLiGongGaoAdapter(list,getContext());
                    lv.setAdapter(gongGaoAdapter);
                    // A row tap opens GuanLiXiangqingAct with the row id turned into a String and
                    // a fixed leixing extra. The list is captured final, so positions map onto the
                    // rows of this response.
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent it=new Intent(getActivity(),GuanLiXiangqingAct.class);
                            it.putExtra("id",""+list.get(i).getId());
                            it.putExtra("leixing","合作公告");
                            startActivity(it);
                        }
                    });


                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * BaseAdapter for task search rows. Each row shows the user name, a shortened task concept,
     * state and confirmation icons, the time, the report date and a number, and a tap opens
     * renwubianji. newId is only stored and returned through its accessors.
     */
    class renwuadap extends BaseAdapter {
        List<TaskList.ListBean> list;
        Gson gson=new Gson();
        private Context context;
        ProgressDialog dialog;
        List<GongGaoWeiDu> newId;
        /**
         * Leaves list and context null; getCount and getView need the two-argument constructor.
         */
        public renwuadap() {
        }
        public renwuadap(List<TaskList.ListBean> list, Context context) {
            this.list = list;
            this.context = context;
        }

        public List<GongGaoWeiDu> getNewId() {
            return newId;
        }

        public void setNewId(List<GongGaoWeiDu> newId) {
            this.newId = newId;
        }

        /**
         * The row count is the list size, so list must not be null.
         */
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        /**
         * The position doubles as the id; rows have no stable id of their own.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Recycles rows through a ViewHolder kept in the view tag. A recycled row keeps the
         * colours and images of its previous task, so the concept colour and the confirmation
         * image are reset before this task's values are applied.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final TaskList.ListBean task=list.get(i);
            final ViewHolder holder;
            // For a new row, the layout is inflated against the parent without attaching, each
            // child is looked up once and AutoUtils scales the row. Reused rows read the holder
            // back from the tag.
            if (view==null){
                holder=new ViewHolder();
                view= LayoutInflater.from(context).inflate(R.layout.item_renwu,viewGroup,false);


                holder.shangmianzi=(TextView)view.findViewById(R.id.shangmianzi);
                holder.xiamianzi=(TextView) view.findViewById(R.id.xiamianzi);
                holder.quan=(ImageView)view.findViewById(R.id.quan);
                holder.youshangs=(TextView) view.findViewById(R.id.youshangs);
                holder.dadabs=(RelativeLayout)view.findViewById(R.id.dadabs);
                holder.youshangshou=(TextView)view.findViewById(R.id.youshangshou);
                holder.diandian=(TextView) view.findViewById(R.id.diandian);
                holder.rongdian=(ImageView)view.findViewById(R.id.rad_dot);
                holder.types=(TextView) view.findViewById(R.id.types);
                holder.youdatu=(ImageView)view.findViewById(R.id.youdatu);
                holder.huibaoriqi=(TextView) view.findViewById(R.id.huibaoriqi);
                holder.fujian_iv=(ImageView)view.findViewById(R.id.fujian_iv);

                view.setTag(holder);
                AutoUtils.autoSize(view);
            }else {
                holder=(ViewHolder)view.getTag();
            }
            holder.shangmianzi.setText(task.getUserName());
            // A concept longer than 22 characters shows its first 22, with the ellipsis in the
            // separate diandian view. Example: a 30-character concept shows characters 0 to 21
            // plus "..."; a 22-character one is shown whole and diandian is emptied.
            if (task.getTaskConcept().length()>22){
                String substring = task.getTaskConcept().substring(0, 22);
                holder.xiamianzi.setText(substring);
                holder.diandian.setText("...");
            }else {
                holder.xiamianzi.setText(task.getTaskConcept());
                holder.diandian.setText("");
            }
            // The attachment icon is shown only when the task has a file id.
            if (task.getFileId()!=null){
                holder.fujian_iv.setVisibility(View.VISIBLE);
            }else {
                holder.fujian_iv.setVisibility(View.GONE);
            }
            // Reset to black first, so only the "已完成" branch below greys the concept text.
            holder.xiamianzi.setTextColor(context.getResources().getColor(R.color.black));
            // The state name picks the state image, and finished rows are greyed. A null or
            // unlisted state keeps the image and colours the recycled row already had.
            if (task.getTaskStateName()!=null){
                if (task.getTaskStateName().equals("未完成")){
                    holder.shangmianzi.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youshangshou.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youdatu.setImageResource(R.mipmap.weiwancheng);
                }else if (task.getTaskStateName().equals("已完成")){
                    holder.shangmianzi.setTextColor(context.getResources().getColor(R.color.weixuanzhong));
                    holder.xiamianzi.setTextColor(context.getResources().getColor(R.color.weixuanzhong));
                    holder.youshangshou.setTextColor(context.getResources().getColor(R.color.weixuanzhong));
                    holder.youdatu.setImageResource(R.mipmap.yiwancheng);
                }else if (task.getTaskStateName().equals("已暂停")){
                    holder.youshangshou.setTextColor(context.getResources().getColor(R.color.black));
                    holder.shangmianzi.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youdatu.setImageResource(R.mipmap.yizanting);
                }else if (task.getTaskStateName().equals("已申请")){
                    holder.shangmianzi.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youshangshou.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youdatu.setImageResource(R.mipmap.yishenqing);
                }else if (task.getTaskStateName().equals("未下达")) {
                    holder.shangmianzi.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youshangshou.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youdatu.setImageResource(R.mipmap.weixiada);
                } else if (task.getTaskStateName().equals("已失败")) {
                    holder.shangmianzi.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youshangshou.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youdatu.setImageResource(R.mipmap.yishibai);
                }
            }


            // Clears the confirmation image first, so a task with no confirm value, or one not
            // listed, shows no image instead of a recycled one.
            holder.quan.setImageDrawable(null);
            // Confirm codes "1", "2" and "3" choose the image. With "2", a finished task gets the
            // grey image and colour and any other state gets black; a "2" with a null state name
            // changes nothing.
            if (task.getTaskConfirm()!=null){
                if (task.getTaskConfirm().equals("1")){
                    holder.youshangshou.setTextColor(context.getResources().getColor(R.color.black));
                    holder.quan.setImageResource(R.mipmap.weiqueren);
                }else if (task.getTaskConfirm().equals("2")){
                    if (task.getTaskStateName()!=null){
                        if (task.getTaskStateName().equals("已完成")){
                            holder.youshangshou.setTextColor(context.getResources().getColor(R.color.weixuanzhong));
                            holder.quan.setImageResource(R.mipmap.yiqueren_b);
                        }else {
                            holder.youshangshou.setTextColor(context.getResources().getColor(R.color.black));
                            holder.quan.setImageResource(R.mipmap.yiqueren);
                        }
                    }
                }else if (task.getTaskConfirm().equals("3")){
                    holder.quan.setImageResource(R.mipmap.yishenqing_b);
                }
            }
            if (task.getTaskTime().contains("年")&&task.getTaskTime().contains("月")){
                String taskTime=task.getTaskTime().replace("年","-").replace("月","");
                holder.youshangs.setText(task.getTaskTime());
            }else {
                holder.youshangs.setText(task.getTaskTime());
            }
            // A missing report date empties the field, so a recycled row does not show another
            // task's date.
            if (task.getReport()!=null){
                holder.huibaoriqi.setText(task.getReport());
            }else {
                holder.huibaoriqi.setText("");
            }

            holder.youshangshou.setText(task.getNum());
            // The type text is set only when present, so a null type keeps the recycled text.
            if (task.getTaskType()!=null){
                holder.types.setText(task.getTaskType());
            }
            // A new listener is set on every bind, so the tap always opens the task now bound to
            // this row, with its id and user id as extras.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it=new Intent(context,renwubianji.class);
                    it.putExtra("id",task.getId());
                    it.putExtra("userId",task.getUserId());
                    context.startActivity(it);
                }
            });
            return view;
        }
        /**
         * Child views of one row, cached once per inflated view. getView looks up rongdian and
         * dadabs but does not change them.
         */
        class ViewHolder {
            public TextView shangmianzi;
            public TextView xiamianzi;
            public TextView youshangs;
            public ImageView quan;
            public  RelativeLayout dadabs;
            public TextView youshangshou;
            public ImageView rongdian;
            public TextView types;
            public TextView diandian;
            public TextView huibaoriqi;
            public ImageView youdatu;
            public ImageView fujian_iv;
        }
    }

    /**
     * Task keyword search sent by POST, with the keyword as searchKey, what 78. Success needs
     * result 1 in the body, and the list then replaces lv's adapter with a new renwuadap. There is
     * no paging; load-more only shows a toast for tasks.
     */
    public void renwusousuo(String token, final Integer userId, String searchKey) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/getTaskList",
                RequestMethod.POST);
        stringReq.add("token",token);
        stringReq.add("searchKey",searchKey);
        stringReq.add("userId",userId);
        sousuomain.queue.add(78, stringReq, new OnResponseListener<String>() {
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
                if(response.getHeaders().getResponseCode()==200){
                    // Declared final so the error runnable below can read the server's message.
                    final TaskList json = gson.fromJson(s, TaskList.class);
                    if (json.getResult() == 1) {
                        final List<TaskList.ListBean> list = json.getList();
                        // A null list and an empty list both clear lv and show the no-data toast.
                        if (list == null || list.size() == 0) {
                            lv.setAdapter(null);
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }else {
                            // This local adapter hides the field of the same name, so the
                            // hetongadap field keeps its old value.
                            renwuadap adapter=new renwuadap(list,getActivity());
                            lv.setAdapter(adapter);
                        }
                    }else {
                        // Any result other than 1 shows the message from the body instead of a
                        // list.
                        if (getActivity()!=null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), json.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * List request for the "未完评估" label, what 5 on sousuomain.queue. It sends every selection
     * value, including id when it is 0, and handles responses like sou.
     */
    public void weiwanping(String token, String btn, final int id, int level, String type, String time1, String time2, int page, String word){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/notAssess/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        stringReq.add("id",id);
        stringReq.add("level",level);
        stringReq.add("type",type);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("page",page);
        stringReq.add("word",word);
        sousuomain.queue.add(5, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);
                    // A higher page appends and page 1 rebuilds; with the same queue and adapter,
                    // this follows the other "未完" lists.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            // An empty first page shows only the toast; the adapter that was on lv
                            // stays attached.
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * List request for the "确收办结" label, what 6. level is an Integer, and the time range comes
     * before type and level in the signature; the callers follow that order.
     */
    public void quezhibanjie(String token, String btn,  final int id, String time1, String time2, String type, Integer level, String word, int page){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/finishDo/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        stringReq.add("id",id);
        stringReq.add("level",level);
        stringReq.add("type",type);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("page",page);
        stringReq.add("word",word);
        sousuomain.queue.add(6, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);
                    // Uses the page-1 rebuild and later-page append shared by all the Weiquelist
                    // handlers.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    // Example: xinlist holding 12 rows with a count of 12 shows "(12/12)".
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * List request for the "未完网签" label, what 7 on sousuomain.queue. It always sends id and type.
     */
    public void weiwangqiansousuo(String token, String btn, final int id, int level, String type, String time1, String time2, int page, String word){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/notNet/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        stringReq.add("id",id);
        stringReq.add("level",level);
        stringReq.add("type",type);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("page",page);
        stringReq.add("word",word);
        sousuomain.queue.add(7, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);
                    // As elsewhere, the requested page, not the field, picks the branch.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * List request for the "未完贷款" label, what 8. The hetongmain, hetongmaing and Mianqianwanbi
     * branches all call it, each with its own selection values.
     */
    public void  weiwandaikuansousuo(String token, String btn, final int id, int level, String type, String time1, String time2, int page, String word){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/notLoan/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        stringReq.add("id",id);
        stringReq.add("level",level);
        stringReq.add("type",type);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("page",page);
        stringReq.add("word",word);
        sousuomain.queue.add(8, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);
                    // Later pages append to the existing adapter; an empty page shows the short
                    // no-more toast.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * List request for the "未完过户" label, what 9. hetongmain, hetongmaing and main_sigeliebiao all
     * use it. For main_sigeliebiao the type argument is sousuomain.shouye.
     */
    public void  weiwanguohuss( String token, String btn, final int id, int level, String type, String time1, String time2, int page, String word){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/notTrans/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        stringReq.add("id",id);
        stringReq.add("level",level);
        stringReq.add("type",type);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("page",page);
        stringReq.add("word",word);
        sousuomain.queue.add(9, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);

                    // The paging branches match the other "未完" handlers.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * A "已完评估" query that takes id, level and page as Integer, sends no isBefore and always sends
     * id. It is queued as what 10 on sousuomain.queue.
     */
    public void yiwanpingguso(String token, String btn, final Integer id, final Integer level, String word, String time1, String time2, final Integer page){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/hadAssess/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        stringReq.add("id",id);
        stringReq.add("level",level);
        stringReq.add("word",word);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("page",page);
        sousuomain.queue.add(10, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);

                    // page is an Integer compared by unboxing, so it must be non-null.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * A "已完网签" query with Integer id, level and page and no isBefore, what 11. Its parameters
     * match yiwanpingguso.
     */
    public void yiwanwangqiansousuo(String token,String btn,final Integer id,final Integer level,String word,String time1,String time2,final Integer page){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/hadNet/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        stringReq.add("id",id);
        stringReq.add("level",level);
        stringReq.add("word",word);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("page",page);
        sousuomain.queue.add(11, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);

                    // An Integer page is unboxed here as well; the branch logic is the same as in
                    // the int versions.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * A "已完贷款" query with Integer id, level and page and no isBefore, what 12.
     */
    public void yiwandaikuansousuo(String token,String btn,final Integer id,final Integer level,String word,String time1,String time2,final Integer page){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/hadLoan/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        stringReq.add("id",id);
        stringReq.add("level",level);
        stringReq.add("word",word);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("page",page);
        sousuomain.queue.add(12, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);

                    // A first page rebuilds over xinlist; a higher page appends through the
                    // adapter.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * A "已完过户" query with Integer id, level and page and no isBefore, what 13.
     */
    public void yiwanguohusousuo(String token,String btn,final Integer id,final Integer level,String word,String time1,String time2,final Integer page){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/hadTrans/list");
        stringReq.add("token",token);
        stringReq.add("btn",btn);
        stringReq.add("id",id);
        stringReq.add("level",level);
        stringReq.add("word",word);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        stringReq.add("page",page);
        sousuomain.queue.add(13, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);

                    // Same paging and counter handling as the other Integer-page queries.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * List request for the "往月办结未实付" label, what 14. It takes only btn, id, keyword and page, and
     * page is an Integer unboxed by the listener.
     */
    public void weishifusousuo(String token,String btn,final Integer id,String word,final Integer page){
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/notPay/list");
        stringReq.add("token", token);
        stringReq.add("btn", btn);
        stringReq.add("id", id);
        stringReq.add("word",word);
        stringReq.add("page", page);
        sousuomain.queue.add(14, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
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
                if(response.getHeaders().getResponseCode()==200){
                    Weiquelist json = gson.fromJson(s, Weiquelist.class);

                    // A higher page appends; an empty first page shows only a toast.
                    if (page>1){
                        if(json.getData().getList().size()>0) {
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            adapter.add(list);
                        }else {
                            Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (json.getData().getList().size()>0){
                            List<Weiquelist.DataBean.ListBean> list = json.getData().getList();
                            xinlist.addAll(list);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.notifyDataSetChanged();
                            lv.setAdapter(adapter);
                        }else {
                            Toast.makeText(getActivity(), "未查到相关数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    int count = json.getData().getCount();
                    shuzi.setText("("+xinlist.size()+"/"+count+")");
                }else {
                    if (getActivity()!=null) {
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
                showFailed();
            }

            @Override
            public void onFinish(int what) {
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Shared failure toast; it is skipped when the fragment is no longer attached to an activity.
     */
    private void showFailed() {
        if (getActivity()!=null) {
            Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Handles the pull layout's gestures by rerunning the search dispatch. Both handlers close the
     * gesture indicator at once and leave loading feedback to the progress dialog of each request.
     */
    public class MyPullListener implements PullToRefreshLayout.OnPullListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // A Handler built here binds to the current thread's Looper. Sending message 0 with no
            // delay queues the body to run after this callback returns instead of inside it.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // The indicator closes before any request starts; the 0 is passed to the
                    // layout as given.
                    pullToRefreshLayout.refreshFinish(0);
                    // Refresh starts again from page 1 with an empty xinlist, so the reloaded page
                    // replaces the rows instead of adding to them.
                    page=1;
                    xinlist.clear();
                    // Before the first search there is nothing to reload.
                    if (searched==1){
                        if (hetongmain.button!=null){
                            // The same branches and arguments as the search button, in a slightly
                            // different order; every call passes page 1.
                            if (hetongmain.button.equals("未确收")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                sou(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,et.getText().toString(),1);
                            }
                            if (hetongmain.button.equals("未完评估")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                weiwanping(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type,hetongmain.time1,hetongmain.time2,1,et.getText().toString());
                            }
                            if (hetongmain.button.equals("未完网签")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                weiwangqiansousuo(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type,hetongmain.time1,hetongmain.time2,1,et.getText().toString());
                            }
                            if (hetongmain.button.equals("未完贷款")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                weiwandaikuansousuo(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type,hetongmain.time1,hetongmain.time2,1,et.getText().toString());
                            }
                            if (hetongmain.button.equals("未完过户")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                weiwanguohuss(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type,hetongmain.time1,hetongmain.time2,1,et.getText().toString());
                            }
                            if (hetongmain.button.contains("已完评估")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                yiwanpinggulist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1,yiwanpingmain.isBefore,et.getText().toString());
                            }
                            if (hetongmain.button.contains("已完网签")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                yiwanwangqianlist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1,yiwanpingmain.isBefore,et.getText().toString());
                            }
                            if (hetongmain.button.equals("所有提交至办结")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                suoyoutijiaozhibanjieliebiao(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type, 1,et.getText().toString());
                            }
                            if (hetongmain.button.contains("已完贷款")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                yiwandaikuanlist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1,yiwanpingmain.isBefore,et.getText().toString());
                            }
                            if (hetongmain.button.contains("已完过户")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                yiwanguohulist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,1,yiwanpingmain.isBefore,et.getText().toString());
                            }
                            if (hetongmain.button.equals("往月办结未实付")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                weishifusousuo(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,et.getText().toString(),1);
                            }
                            if (hetongmain.button.equals("确收办结")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                quezhibanjie(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.time1,hetongmain.time2,hetongmain.type,hetongmain.leveli,et.getText().toString(),1);
                            }
                            if (hetongmain.button.equals("现暂缓")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                zanhuanliebiao(pager_main.token,et.getText().toString(),1);
                            }
                        }

                        // The home-page, message and task reloads follow the same conditions as
                        // the search button.
                        if (sousuomain.shouye!=null) {
                            if (pager_main.panduans == 2 && main_sigeliebiao.button == null) {
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                shouyesousuo(pager_main.token,et.getText().toString(),1);
                            }
                            if (sousuomain.shouye.equals("消息") && pager_main.panduans == 1) {
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                xiaoxisousuo(pager_main.token,pager_main.nagexiaoxi,et.getText().toString());
                            }
                            if (sousuomain.shouye.equals("任务") && pager_main.panduans == 1) {
                                xinlist.clear();
                                adapter.notifyDataSetChanged();

                                // Task refresh calls renwusousuo again with the current keyword,
                                // which replaces the adapter.
                                renwusousuo(pager_main.token,sanji_xiaoxi.uuid,et.getText().toString());
                            }
                            // The main_sigeliebiao reload is nested under the shouye check, as in
                            // the search path, and logs before sending.
                            if (main_sigeliebiao.button!=null){
                                if (main_sigeliebiao.button.equals("未完过户")){
                                    xinlist.clear();
                                    adapter.notifyDataSetChanged();
                                    Log.e("这是刷新","aaaaa");
                                    weiwanguohuss(pager_main.token,main_sigeliebiao.weiquebtn,main_sigeliebiao.weiqueid,main_sigeliebiao.leveli,sousuomain.shouye,main_sigeliebiao.time1,main_sigeliebiao.time2,1,et.getText().toString());
                                }
                            }

                        }
                        // hetongmaing reloads use hetongguanlian.types as the type, matching the
                        // search button.
                        if (hetongmaing.button!=null){
                            if (hetongmaing.button.equals("未完评估")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                weiwanping(pager_main.token,hetongmaing.weiquebtn,hetongmaing.weiqueid,hetongmaing.leveli,hetongguanlian.types,hetongmaing.time1,hetongmaing.time2,1,et.getText().toString());
                            }
                            if (hetongmaing.button.equals("未完网签")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                weiwangqiansousuo(pager_main.token,hetongmaing.weiquebtn,hetongmaing.weiqueid,hetongmaing.leveli,hetongguanlian.types,hetongmaing.time1,hetongmaing.time2,1,et.getText().toString());
                            }
                            if (hetongmaing.button.equals("未完贷款")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                weiwandaikuansousuo(pager_main.token,hetongmaing.weiquebtn,hetongmaing.weiqueid,hetongmaing.leveli,hetongguanlian.types,hetongmaing.time1,hetongmaing.time2,1,et.getText().toString());
                            }
                            if (hetongmaing.button.equals("未完过户")){
                                xinlist.clear();
                                adapter.notifyDataSetChanged();
                                weiwanguohuss(pager_main.token,hetongmaing.weiquebtn,hetongmaing.weiqueid,hetongmaing.leveli,hetongguanlian.types,hetongmaing.time1,hetongmaing.time2,1,et.getText().toString());
                            }
                        }

                        // Mianqianwanbi reloads the not-loan list from page 1.
                        if (Mianqianwanbi.button!=null){
                            xinlist.clear();
                            adapter.notifyDataSetChanged();
                            weiwandaikuansousuo(pager_main.token,Mianqianwanbi.weiquebtn,Mianqianwanbi.weiqueid,Mianqianwanbi.leveli,Mianqianwanbi.type,Mianqianwanbi.time1,Mianqianwanbi.time2,1,et.getText().toString());
                        }
                    }

                }
            }.sendEmptyMessageDelayed(0, 0);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // Uses the same deferred dispatch as onRefresh.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // The load-more indicator closes right away; a no-more toast from the response
                    // tells the user when the list has ended.
                    pullToRefreshLayout.loadmoreFinish(0);
                    // Incremented first, so every call below asks for the next page and its
                    // handler takes the append branch. Example: after a search and one load-more,
                    // page is 2 and the rows of page 2 go to adapter.add.
                    page++;
                    // Without a prior search, pulling up only advances the counter.
                    if (searched==1){
                        if (hetongmain.button!=null){
                            // Nothing is cleared here, because the rows of earlier pages must
                            // stay.
                            if (hetongmain.button.equals("未确收")){
                                sou(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,et.getText().toString(),page);
                            }
                            if (hetongmain.button.equals("未完评估")){
                                weiwanping(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type,hetongmain.time1,hetongmain.time2,page,et.getText().toString());
                            }
                            if (hetongmain.button.equals("未完网签")){
                                weiwangqiansousuo(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type,hetongmain.time1,hetongmain.time2,page,et.getText().toString());
                            }
                            if (hetongmain.button.equals("未完贷款")){
                                weiwandaikuansousuo(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type,hetongmain.time1,hetongmain.time2,page,et.getText().toString());
                            }
                            if (hetongmain.button.equals("未完过户")){
                                weiwanguohuss(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type,hetongmain.time1,hetongmain.time2,page,et.getText().toString());
                            }
                            if (hetongmain.button.contains("已完评估")){
                                yiwanpinggulist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,page,yiwanpingmain.isBefore,et.getText().toString());
                            }
                            if (hetongmain.button.contains("已完网签")){
                                yiwanwangqianlist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,page,yiwanpingmain.isBefore,et.getText().toString());
                            }
                            if (hetongmain.button.contains("已完贷款")){
                                yiwandaikuanlist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,page,yiwanpingmain.isBefore,et.getText().toString());
                            }
                            if (hetongmain.button.contains("已完过户")){
                                yiwanguohulist(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.time1,hetongmain.time2,page,yiwanpingmain.isBefore,et.getText().toString());
                            }
                            if (hetongmain.button.equals("所有提交至办结")){
                                suoyoutijiaozhibanjieliebiao(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.leveli,hetongmain.type, page,et.getText().toString());
                            }
                            if (hetongmain.button.equals("往月办结未实付")){
                                weishifusousuo(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,et.getText().toString(),page);
                            }
                            if (hetongmain.button.equals("确收办结")){
                                quezhibanjie(pager_main.token,hetongmain.weiquebtn,hetongmain.weiqueid,hetongmain.time1,hetongmain.time2,hetongmain.type,hetongmain.leveli,et.getText().toString(),page);
                            }
                            if (hetongmain.button.equals("现暂缓")){
                                zanhuanliebiao(pager_main.token,et.getText().toString(),page);
                            }
                        }
                        // Only the general home search pages; its condition matches the search
                        // button.
                        if (sousuomain.shouye!=null) {
                            if (pager_main.panduans == 2 && main_sigeliebiao.button == null) {
                                shouyesousuo(pager_main.token,et.getText().toString(), page);

                            }
                            // Message and task searches have no paging, so load-more only shows
                            // the no-more toast.
                            if (sousuomain.shouye.equals("消息") && pager_main.panduans == 1) {
                                Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();
                            }
                            if (sousuomain.shouye.equals("任务") && pager_main.panduans == 1) {
                                Toast.makeText(getActivity(), "没有更多", Toast.LENGTH_SHORT).show();

                            }

                            // The main_sigeliebiao branch asks for the next page with shouye as
                            // the type, as in the search path.
                            if (main_sigeliebiao.button!=null){
                                if (main_sigeliebiao.button.equals("未完过户")){
                                    weiwanguohuss(pager_main.token,main_sigeliebiao.weiquebtn,main_sigeliebiao.weiqueid,main_sigeliebiao.leveli,sousuomain.shouye,main_sigeliebiao.time1,main_sigeliebiao.time2,page,et.getText().toString());
                                }
                            }
                        }
                        // hetongmaing loads the next page with the same arguments as its search
                        // and refresh calls.
                        if (hetongmaing.button!=null){
                            if (hetongmaing.button.equals("未完评估")){
                                weiwanping(pager_main.token,hetongmaing.weiquebtn,hetongmaing.weiqueid,hetongmaing.leveli,hetongguanlian.types,hetongmaing.time1,hetongmaing.time2,page,et.getText().toString());
                            }
                            if (hetongmaing.button.equals("未完网签")){
                                weiwangqiansousuo(pager_main.token,hetongmaing.weiquebtn,hetongmaing.weiqueid,hetongmaing.leveli,hetongguanlian.types,hetongmaing.time1,hetongmaing.time2,page,et.getText().toString());
                            }
                            if (hetongmaing.button.equals("未完贷款")){
                                weiwandaikuansousuo(pager_main.token,hetongmaing.weiquebtn,hetongmaing.weiqueid,hetongmaing.leveli,hetongguanlian.types,hetongmaing.time1,hetongmaing.time2,page,et.getText().toString());
                            }
                            if (hetongmaing.button.equals("未完过户")){
                                weiwanguohuss(pager_main.token,hetongmaing.weiquebtn,hetongmaing.weiqueid,hetongmaing.leveli,hetongguanlian.types,hetongmaing.time1,hetongmaing.time2,page,et.getText().toString());
                            }
                        }
                        // Mianqianwanbi loads the next page of the not-loan list.
                        if (Mianqianwanbi.button!=null){

                            weiwandaikuansousuo(pager_main.token,Mianqianwanbi.weiquebtn,Mianqianwanbi.weiqueid,Mianqianwanbi.leveli,Mianqianwanbi.type,Mianqianwanbi.time1,Mianqianwanbi.time2,page,et.getText().toString());
                        }
                    }
                }
            }.sendEmptyMessageDelayed(0, 0);
        }

    }
}
