/*
 * Shows one of four contract lists in a pull-to-refresh ListView, split across two tabs whose type
 * values are "未关联" and "关联". The list kind is chosen by comparing the static hetongmaing.button
 * string with four fixed values. onCreateView first sends a count request for the active kind,
 * which caches two totals in int fields, and then loads page 1 of the "未关联" tab. Tab clicks,
 * pull-down and pull-up each call the matching list method with a page number, and its callback
 * parses the reply with Gson into Weiquelist, builds or extends the adapter, and writes
 * "(loaded/count)" labels. The page field, the xinlist rows and the selected state of the two tab
 * views are the shared state that these paths read or reset.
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
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.hetongadap;
import contract.duocai.com.custom_serve.pojo.Weiquelist;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.ArrayList;
import java.util.List;

/**
 * Every list request sends the same token, btn, id, level and time filters, read from static
 * fields of hetongmaing and pager_main. Only the endpoint, the type value, the page and, for three
 * of the four kinds, time0 differ between requests.
 */
public class hetongguanlian extends Fragment {
    /**
     * Obtained from the refresh layout rather than from the inflated view, so it is the view that
     * the pull gestures act on.
     */
    private ListView listView;

    /**
     * Its selected flag, not the types field, is what the list callbacks and MyPullListener check
     * to decide which tab a reply belongs to and which type string to send.
     */
    RelativeLayout weiguanlian;//未关联
    RelativeLayout yiguanlian;//已关联
    /**
     * Label of the "未关联" tab. It shows "(loaded/count)" while that tab is selected, and the
     * getCount value cached by the count request while the other tab is selected.
     */
    TextView guanlian1;
    /**
     * Label of the "关联" tab and the mirror of guanlian1. It shows "(loaded/count)" when its own
     * tab is selected, and otherwise the getCount2 value cached by the count request.
     */
    TextView guanlian2;
    /**
     * Found in the host activity's layout, not in this fragment's view. List callbacks fill it
     * with getAll only while the "未关联" tab is selected, so it keeps its last text after a switch
     * to the other tab.
     */
    TextView zongjis;

    private PullToRefreshLayout ptrl;
    /**
     * Progress dialog created in a list request's onStart and dismissed in its onFinish. Count
     * requests never touch it.
     */
    ProgressDialog dialog;
    /**
     * Replaced by a new hetongadap over xinlist whenever a first page comes back non-empty. Later
     * pages are appended through adapter.add on whichever instance is current at that moment.
     */
    hetongadap adapter;

    /**
     * Public and static, so its value outlives this fragment instance. Tab clicks set it to "未关联"
     * or "关联" and pass it as the type parameter. onCreateView, refresh and load-more pass the
     * literal string for the selected tab instead.
     */
    public static String types = "未关联";

    /**
     * Handed to each adapter built for a first page through setNewId. Nothing in this fragment
     * adds entries to it.
     */
    List<NeiBuId>  leve_01 =new ArrayList<>();

    /**
     * Rows of the current first page. Tab clicks and refresh clear it before requesting page 1,
     * and a non-empty first page is added to it. Its size is the "loaded" figure shown in the tab
     * labels.
     */
    private List<Weiquelist.DataBean.ListBean> xinlist =new ArrayList<>();
    Gson gson =new Gson();
    /**
     * Last page requested for the current tab, starting at 1. Tab clicks and refresh reset it to
     * 1, load-more increments it before requesting, and a failed load-more steps it back.
     */
    int page=1;
    /**
     * Eight counters, two per list kind, filled only by the count requests sent from onCreateView.
     * Each field ending in weiguanlian takes getCount, and its partner ending in guanlian takes
     * getCount2. List callbacks show the counter for the tab that is not selected, so that label
     * reads 0 until a count reply arrives.
     */
    int weiwandaikuanguanlian;//贷款
    int weiwandaikuanweiguanlian;//贷款
    int weiwanguohuguanlian;//过户
    int weiwanguohuweiguanlian;//过户
    int weiwanpingguguanlian;//评估
    int weiwanpingguweiguanlian;//评估
    int weiwanwangqianguanlian;//网签
    int weiwanwangqianweiguanlian;//网签


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters that a parent would supply are not
        // applied to the root view.
        View view = inflater.inflate(R.layout.htguanlianmain, null);
        // Starting adapter built from the context alone. It is not attached to listView here; it
        // only receives rows if load-more runs before a non-empty first page arrives.
        adapter=new hetongadap(getContext());

        // Taken from the host activity's view hierarchy, which must contain this id. The same
        // holds for tv_title, biaoti, dafanhui and back below.
        zongjis = (TextView) getActivity().findViewById(R.id.zongjis);
        ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
        // MyPullListener reads the tab selection and the page field at the moment of each gesture,
        // not at registration.
        ptrl.setOnPullListener(new MyPullListener());
        listView = (ListView) ptrl.getPullableView();
        weiguanlian = (RelativeLayout) view.findViewById(R.id.guanlianzuo);
        yiguanlian = (RelativeLayout) view.findViewById(R.id.guanlianyou);
        guanlian1 = (TextView) view.findViewById(R.id.guanlian1);
        guanlian2 = (TextView) view.findViewById(R.id.guanlian2);

        // Both tab labels are forced visible here. Their text is set only later, by the count and
        // list callbacks.
        guanlian1.setVisibility(View.VISIBLE);
        guanlian2.setVisibility(View.VISIBLE);

        // Adjusts the host activity's header: tv_title is shown, biaoti is hidden and the back
        // arrow is shown.
        TextView title= (TextView) getActivity().findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        TextView biaoti= (TextView) getActivity().findViewById(R.id.biaoti);
        biaoti.setVisibility(View.GONE);

        RelativeLayout dafanhui= (RelativeLayout) getActivity().findViewById(R.id.dafanhui);
        ImageView back= (ImageView) getActivity().findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        // Tapping the back area finishes the whole host activity, not just this fragment.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The "未关联" tab starts selected. The initial load at the end of this method and the first
        // list callback both depend on this state.
        weiguanlian.setSelected(true);
        yiguanlian.setSelected(false);
        types = "未关联";

        // 先获取关联数量
        if (hetongmaing.button.equals("未完评估")) {
            // At most one count method runs, chosen by comparing hetongmaing.button with four
            // fixed strings. Any other value sends no count request, and the counters stay at 0.
            // Each count method asks for type "未关联" and page 1, and a single reply sets both
            // counters of its kind.
            getweilista(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,1);
        }
        if (hetongmaing.button.equals("未完网签")) {
            getweiwangqiana(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
        }
        if (hetongmaing.button.equals("未完贷款")) {
            getweidaikuana(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
        }
        if (hetongmaing.button.equals("未完过户")) {
            getweiguohua(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
        }

        // Switching to the "未关联" tab resets paging and rows, then reloads page 1 of the same list
        // kind. The cached counters are not requested again here.
        weiguanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // page is reset so that a later load-more continues from 2. xinlist is cleared so
                // the first-page reply does not add to rows left over from the other tab.
                page=1;
                xinlist.clear();
                types = "未关联";
                weiguanlian.setSelected(true);
                yiguanlian.setSelected(false);

                if (hetongmaing.button.equals("未完评估")) {
                    getweilist(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, types, hetongmaing.time1, hetongmaing.time2,1);
                }
                if (hetongmaing.button.equals("未完网签")) {
                    getweiwangqian(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, types, hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
                }
                if (hetongmaing.button.equals("未完贷款")) {
                    getweidaikuan(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, types, hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
                }
                if (hetongmaing.button.equals("未完过户")) {
                    getweiguohu(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, types, hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
                }

            }
        });

        // Same sequence as the other tab, but with type "关联". The clearing and selection steps run
        // in a different order, yet all of them finish before the request is queued, so the
        // callback sees yiguanlian selected.
        yiguanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page=1;
                types = "关联";
                xinlist.clear();
                weiguanlian.setSelected(false);
                yiguanlian.setSelected(true);

                if (hetongmaing.button.equals("未完评估")) {
                    getweilist(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, types, hetongmaing.time1, hetongmaing.time2,1);
                }

                if (hetongmaing.button.equals("未完网签")) {
                    getweiwangqian(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, types, hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
                }

                if (hetongmaing.button.equals("未完贷款")) {
                    getweidaikuan(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, types, hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
                }

                if (hetongmaing.button.equals("未完过户")) {
                    getweiguohu(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, types, hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
                }
            }
        });

        // weiguanlian was selected a few lines above, so this initial load takes the first branch
        // and fetches page 1 of "未关联". The count request and this list request are queued
        // together, and both write guanlian2. If the list reply lands first it writes "(0)", which
        // the count reply then replaces; if the count reply lands first, the list reply writes the
        // same cached getCount2 again.
        if(weiguanlian.isSelected()){
            if (hetongmaing.button.equals("未完评估")) {
                getweilist(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,1);
            }
            if (hetongmaing.button.equals("未完网签")) {
                getweiwangqian(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
            }
            if (hetongmaing.button.equals("未完贷款")) {
                getweidaikuan(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
            }
            if (hetongmaing.button.equals("未完过户")) {
                getweiguohu(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);

            }

        }else if(yiguanlian.isSelected()){
            if (hetongmaing.button.equals("未完评估")) {
                getweilist(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, "关联", hetongmaing.time1, hetongmaing.time2,1);
            }
            if (hetongmaing.button.equals("未完网签")) {
                getweiwangqian(pager_main.token, hetongmaing.weiquebtn,hetongmaing.weiqueid, hetongmaing.leveli, "关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
            }
            if (hetongmaing.button.equals("未完贷款")) {
                getweidaikuan(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, "关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
            }
            if (hetongmaing.button.equals("未完过户")) {
                getweiguohu(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, "关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
            }
        }
        return view;
    }


    /**
     * 未完评估列表
     */
    public void getweilist(String token, String btn,Integer id,Integer level, String type,String time1,String time2,int page) {
        // Uses the same endpoint and parameters as getweilista, but the callback below renders
        // rows instead of storing counts. Unlike the other three list methods, it sends no time0.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notAssess/list");
        request.add("token", token);
        request.add("btn", btn);
        // id is sent only when it is non-null and non-zero, so 0 means no id filter. The null test
        // short-circuits before the Integer is unboxed for the comparison.
        if (id!=null && id!=0){
            request.add("id", id);
        }
        request.add("level", level);
        request.add("type", type);
        request.add("time1", time1);
        request.add("time2", time2);
        // page here is the method's own parameter, which the callback below also captures. It can
        // differ from the page field once the user switches tabs or refreshes.
        request.add("page", page);

        // The reply is handled in the listener below rather than returned. The what value 1 is
        // passed back to each callback, but none of them read it.
        hetongmaing.queue.add(1, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog is only created while the fragment is attached, and it cannot be
                // cancelled by touching outside it. It is stored in the field so that onFinish can
                // dismiss it.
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
                // Only an HTTP 200 reply is parsed. Any other code just shows a toast and leaves
                // the list and labels as they were.
                String result = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Weiquelist weiquelist = gson.fromJson(result, Weiquelist.class);
                    // The captured page parameter, not the field, decides whether the reply
                    // continues the list or starts it fresh. Example: a load-more for page 2 that
                    // returns 0 rows shows the "没有更多数据了" toast and leaves the field at 2, so the
                    // next pull-up asks for page 3.
                    if (page>1){
                        if (weiquelist.getData().getList().size()>0) {
                            adapter.add(weiquelist.getData().getList());
                        }else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // A null or empty first page detaches the adapter, so the list shows
                        // nothing. Otherwise the rows go into xinlist and a new adapter is built
                        // over that list.
                        if (weiquelist.getData().getList() != null && weiquelist.getData().getList().size()!=0) {
                            if (weiquelist.getData().getList().size() > 0) {
                                xinlist.addAll(weiquelist.getData().getList());
                                // A fresh adapter is built for each first page and tied to
                                // xinlist. leve_01 is handed over before the adapter is attached
                                // to listView.
                                adapter = new hetongadap(xinlist, getActivity());
                                adapter.setNewId(leve_01);
                                adapter.notifyDataSetChanged();
                                listView.setAdapter(adapter);
                            }
                        }else {
                            listView.setAdapter(null);
                        }
                    }
                    // Labels follow the selection at the time the reply arrives. Worked example: a
                    // count reply gave getCount 12 and getCount2 5; then a "未关联" page 1 arrives
                    // with 10 rows, count 12 and all 30. zongjis becomes "(30)", guanlian1
                    // "(10/12)" and guanlian2 "(5)".
                    if(weiguanlian.isSelected()){
                        zongjis.setVisibility(View.VISIBLE);
                        zongjis.setText("("+weiquelist.getData().getAll()+")");
                        guanlian1.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                        guanlian2.setText("("+weiwanpingguguanlian+")");
                    }else if(yiguanlian.isSelected()){
                        // On the "关联" tab the roles swap: guanlian2 gets loaded/count from this
                        // reply, and guanlian1 shows the getCount value cached by the count
                        // request. zongjis is left as it was.
                        guanlian2.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                        guanlian1.setText("("+weiwanpingguweiguanlian+")");
                    }



                } else {
                    // The toast goes through runOnUiThread and is guarded by getActivity(), so a
                    // detached fragment shows nothing.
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
                // Only a failed load-more rolls the field back, and only if no tab switch or
                // refresh has reset it since. Example: the field goes from 2 to 3 on pull-up and
                // page 3 fails, so the field returns to 2 and the next pull-up asks for 3 again.
                // If the user refreshed in between, the field is 1, the check fails and it stays
                // 1.
                if (page > 1 && hetongguanlian.this.page == page) {
                    hetongguanlian.this.page--;
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // Runs after both success and failure, closing the dialog opened in onStart. If no
                // dialog was ever created, the field is null and nothing happens.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 未完过户   未完过户列表
     */
    public void getweiguohu(String token, String btn, Integer id,Integer level,String type,String time1,String time2,int page,String time0) {
        // List method for the "未完过户" kind, queued as what 2. It follows the same flow as
        // getweilist and also sends time0.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/list");

        request.add("token", token);
        request.add("btn", btn);
        if (id !=null && id!=0){
            request.add("id", id);
        }
        request.add("level", level);
        request.add("type", type);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("time0", time0);
        request.add("page", page);
        // Logs every filter parameter except token and page, at error level under a fixed tag.
        Log.e("未完过户列表","btn"+btn+"id"+id+"level"+level+"type"+type+"time1"+time1+"time2"+time2+"time0"+time0);
        hetongmaing.queue.add(2, request, new OnResponseListener<String>() {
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
                String result = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Weiquelist weiquelist = gson.fromJson(result, Weiquelist.class);

                    // Same page split as getweilist. A page above 1 is appended through
                    // adapter.add, or triggers a toast when empty. Page 1 rebuilds the adapter
                    // over xinlist, or detaches it when empty.
                    if (page>1){
                        if (weiquelist.getData().getList().size()>0) {
                            adapter.add(weiquelist.getData().getList());
                        }else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (weiquelist.getData().getList().size()>0) {
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }else {
                            listView.setAdapter(null);
                        }
                    }

                    // The label for the unselected tab uses the weiwanguohu counters filled by
                    // getweiguohua.
                    if(weiguanlian.isSelected()){
                        zongjis.setVisibility(View.VISIBLE);
                        zongjis.setText("("+weiquelist.getData().getAll()+")");
                        guanlian1.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                        guanlian2.setText("("+weiwanguohuguanlian+")");
                    }else if(yiguanlian.isSelected()){
                            guanlian2.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                            guanlian1.setText("("+weiwanguohuweiguanlian+")");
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

            @Override
            public void onFailed(int what, Response<String> response) {
                // Same rollback rule as getweilist: only a failed load-more whose page still
                // matches the field steps the field back by one.
                if (page > 1 && hetongguanlian.this.page == page) {
                    hetongguanlian.this.page--;
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 未完贷款  未完贷款列表
     */
    public void getweidaikuan(String token, String btn, Integer id,Integer level,String type,String time1,String time2,int page,String time0) {
        // List method for the "未完贷款" kind, queued as what 3. Its parameters and reply handling
        // match getweiguohu; adding page before time0 makes no difference, since each is sent
        // under its own key.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notLoan/list");
        request.add("token", token);
        request.add("btn", btn);
        if (id!=null && id!=0){
            request.add("id", id);
        }
        request.add("level", level);
        request.add("type", type);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("page", page);
        request.add("time0", time0);


        hetongmaing.queue.add(3, request, new OnResponseListener<String>() {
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
                String result = response.get();

                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Weiquelist weiquelist = gson.fromJson(result, Weiquelist.class);

                    if (page>1){
                        if (weiquelist.getData().getList().size()>0) {
                            adapter.add(weiquelist.getData().getList());
                        }else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (weiquelist.getData().getList().size()>0) {
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }else {
                            listView.setAdapter(null);
                        }
                    }
                    // The label for the unselected tab falls back to the weiwandaikuan counters
                    // cached by getweidaikuana.
                    if(weiguanlian.isSelected()){
                        zongjis.setVisibility(View.VISIBLE);
                        zongjis.setText("("+weiquelist.getData().getAll()+")");
                        guanlian1.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                        guanlian2.setText("("+weiwandaikuanguanlian+")");
                    }else if(yiguanlian.isSelected()){
                        guanlian2.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                        guanlian1.setText("("+weiwandaikuanweiguanlian+")");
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

            @Override
            public void onFailed(int what, Response<String> response) {
                // Logs a fixed marker on every failure, before the page rollback check.
                Log.e("ssssssss","__________");
                if (page > 1 && hetongguanlian.this.page == page) {
                    hetongguanlian.this.page--;
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 未完网签  未完网签列表
     */
    public void getweiwangqian(String token, String btn, Integer id,Integer level,String type,String time1,String time2,int page,String time0) {
        // List method for the "未完网签" kind, queued as what 4. Its parameters and reply handling are
        // the same as getweidaikuan.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notNet/list");
        request.add("token", token);
        request.add("btn", btn);
        if (id != null && id != 0) {
            request.add("id", id);
        }
        request.add("level", level);
        request.add("type", type);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("page", page);
        request.add("time0", time0);

        hetongmaing.queue.add(4, request, new OnResponseListener<String>() {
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
                String result = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Weiquelist weiquelist = gson.fromJson(result, Weiquelist.class);

                    // An empty later page only shows a toast. An empty first page detaches the
                    // adapter.
                    if (page>1){
                        if (weiquelist.getData().getList().size()>0) {
                            adapter.add(weiquelist.getData().getList());
                        }else {
                            Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (weiquelist.getData().getList().size()>0) {
                            xinlist.addAll(weiquelist.getData().getList());
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }else {
                            listView.setAdapter(null);
                        }
                    }

                    // The label for the unselected tab uses the weiwanwangqian counters cached by
                    // getweiwangqiana.
                    if(weiguanlian.isSelected()){
                        zongjis.setVisibility(View.VISIBLE);
                        zongjis.setText("("+weiquelist.getData().getAll()+")");
                        guanlian1.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                        guanlian2.setText("("+weiwanwangqianguanlian+")");
                    }else if(yiguanlian.isSelected()){
                        guanlian2.setText("("+xinlist.size()+"/"+weiquelist.getData().getCount()+")");
                        guanlian1.setText("("+weiwanwangqianweiguanlian+")");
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

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed load-more steps the field back only while it still equals the page that
                // was requested.
                if (page > 1 && hetongguanlian.this.page == page) {
                    hetongguanlian.this.page--;
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 未完评估 关联数量
     */
    public void getweilista(String token, String btn, Integer id, Integer level, String type, String time1, String time2, int page) {
        // Count request for the "未完评估" kind, called once from onCreateView with type "未关联" and
        // page 1. It shares getweilist's endpoint but is queued as what 5 and never touches the
        // list or the dialog.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notAssess/list");
        request.add("token", token);
        request.add("btn", btn);
        if (id!=null && id!=0) {
            request.add("id", id);
        }
        request.add("level", level);
        request.add("type", type);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("page", page);

        hetongmaing.queue.add(5, request, new OnResponseListener<String>() {
            // Count requests show no dialog, so only list requests put up the loading dialog.
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Weiquelist weiquelist = gson.fromJson(result, Weiquelist.class);
                   // getCount goes to the counter shown on guanlian1 while "关联" is selected.
                   // getCount2 goes to the counter shown on guanlian2 while "未关联" is selected.
                   weiwanpingguweiguanlian =weiquelist.getData().getCount();
                   weiwanpingguguanlian=weiquelist.getData().getCount2();
                      // Written right away because onCreateView starts on the "未关联" tab, where
                      // guanlian2 shows this cached total.
                      guanlian2.setText("("+weiwanpingguguanlian+")");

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

            // Failures here are silent: no toast appears, and the counters keep their previous
            // values, which are 0 on a first run.
            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

    /**
     * 未完过户 关联数量
     */
    public void getweiguohua(String token, String btn, Integer id,Integer level,String type,String time1,String time2,int page,String time0) {
        // Count request for the "未完过户" kind, queued as what 6, with the same parameters as
        // getweiguohu.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/list");
        request.add("token", token);
        request.add("btn", btn);

        if (id!=null && id!=0){
            request.add("id", id);
        }

        request.add("level", level);
        request.add("type", type);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("time0", time0);
        request.add("page", page);
        // Logs under the same tag as getweiguohu, so the count and list requests look alike in the
        // log.
        Log.e("未完过户列表","btn"+btn+"id"+id+"level"+level+"type"+type+"time1"+time1+"time2"+time2+"time0"+time0);
        hetongmaing.queue.add(6, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Weiquelist weiquelist = gson.fromJson(result, Weiquelist.class);
                    // Stores getCount and getCount2 as the weiwanguohu counters. guanlian2 is then
                    // set directly from getCount2, the same value that was just stored.
                    weiwanguohuweiguanlian =weiquelist.getData().getCount();
                    weiwanguohuguanlian =weiquelist.getData().getCount2();
                    guanlian2.setText("("+weiquelist.getData().getCount2()+")");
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

            // Network failure leaves both weiwanguohu counters unchanged and shows nothing.
            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

    /**
     * 未完贷款 关联数量
     */
    public void getweidaikuana(String token, String btn, Integer id,Integer level,String type,String time1,String time2,int page,String time0) {
        // Count request for the "未完贷款" kind, queued as what 7. Its reply handling mirrors
        // getweilista, using the weiwandaikuan counters.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notLoan/list");
        request.add("token", token);
        request.add("btn", btn);
        if (id != null && id != 0) {
            request.add("id", id);
        }
        request.add("level", level);
        request.add("type", type);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("page", page);
        request.add("time0", time0);
        hetongmaing.queue.add(7, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Weiquelist weiquelist = gson.fromJson(result, Weiquelist.class);
                   // getCount feeds guanlian1 while the "关联" tab is selected, and getCount2 feeds
                   // guanlian2 while "未关联" is selected.
                   weiwandaikuanweiguanlian =  weiquelist.getData().getCount();
                    weiwandaikuanguanlian = weiquelist.getData().getCount2();
                    guanlian2.setText("("+weiwandaikuanguanlian+")");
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
     * 未完网签 关联数量
     */
    public void getweiwangqiana(String token, String btn, Integer id, Integer level, String type, String time1, String time2,int page,String time0) {
        // Count request for the "未完网签" kind, queued as what 8. It stores the weiwanwangqian
        // counters and shows getCount2 on guanlian2.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notNet/list");
        request.add("token", token);
        request.add("btn", btn);
        if (id != null && id != 0) {
            request.add("id", id);
        }
        request.add("level", level);
        request.add("type", type);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("page", page);
        request.add("time0", time0);
        hetongmaing.queue.add(8, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Weiquelist weiquelist = gson.fromJson(result, Weiquelist.class);
                    weiwanwangqianweiguanlian =weiquelist.getData().getCount();
                    weiwanwangqianguanlian =weiquelist.getData().getCount2();
                    guanlian2.setText("("+weiwanwangqianguanlian+")");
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

            // As with the other count requests, a network failure leaves the counters untouched
            // and shows no message.
            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }


    /**
     * Handles the layout's pull gestures for whichever tab is selected. Both handlers pass the
     * list kind from hetongmaing.button and the type literal that matches the selection.
     */
    public class MyPullListener implements PullToRefreshLayout.OnPullListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // A Handler bound to the current thread's Looper, sent a message with zero delay,
            // defers the work until after the gesture callback returns.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // The refresh animation ends at once with code 0, before the request is sent.
                    // From then on, the progress dialog is the only loading indicator.
                    pullToRefreshLayout.refreshFinish(0);

                    // Clearing the rows and resetting page first makes the page-1 reply rebuild
                    // the list instead of adding to it. The cached counters are not requested
                    // again.
                    xinlist.clear();
                    page =1;
                    // The type literal follows the selected tab rather than the types field, so
                    // both sources give the same value after a tab click.
                    if(weiguanlian.isSelected()){
                        if (hetongmaing.button.equals("未完评估")) {
                            getweilist(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,1);
                        }
                        if (hetongmaing.button.equals("未完网签")) {
                            getweiwangqian(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
                        }
                        if (hetongmaing.button.equals("未完贷款")) {
                            getweidaikuan(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
                        }
                        if (hetongmaing.button.equals("未完过户")) {
                            getweiguohu(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);

                        }
                    }else if (yiguanlian.isSelected()){
                  if (hetongmaing.button.equals("未完评估")) {
                    getweilist(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, "关联", hetongmaing.time1, hetongmaing.time2,1);
                  }
                  if (hetongmaing.button.equals("未完网签")) {
                      getweiwangqian(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
                  }
                 if (hetongmaing.button.equals("未完贷款")) {
                     getweidaikuan(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);
                 }
                  if (hetongmaing.button.equals("未完过户")) {
                      getweiguohu(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "关联", hetongmaing.time1, hetongmaing.time2,1,hetongmaing.time0);

                  }

                    }
                }
            }.sendEmptyMessageDelayed(0, 0);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // Deferred through a zero-delay Handler message, the same way as onRefresh.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // The load-more animation also ends immediately with code 0, and the dialog
                    // shows progress instead.
                    pullToRefreshLayout.loadmoreFinish(0);
                    // Incremented before the request, so the call asks for the next page. If that
                    // request fails, onFailed steps it back; an empty page leaves it advanced.
                    page++;
                    if(weiguanlian.isSelected()){
                        if (hetongmaing.button.equals("未完评估")) {
                            getweilist(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,page);
                        }
                        if (hetongmaing.button.equals("未完网签")) {
                            getweiwangqian(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,page,hetongmaing.time0);
                        }
                        if (hetongmaing.button.equals("未完贷款")) {
                            getweidaikuan(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,page,hetongmaing.time0);
                        }
                        if (hetongmaing.button.equals("未完过户")) {
                            getweiguohu(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "未关联", hetongmaing.time1, hetongmaing.time2,page,hetongmaing.time0);
                        }
                    }else if (yiguanlian.isSelected()){
                        // The "关联" branch sends the same page value with the other type literal.
                        // The reply's labels are then filled from the "关联" side.
                        if (hetongmaing.button.equals("未完评估")) {
                            getweilist(pager_main.token, hetongmaing.weiquebtn, hetongmaing.weiqueid, hetongmaing.leveli, "关联", hetongmaing.time1, hetongmaing.time2,page);
                        }
                        if (hetongmaing.button.equals("未完网签")) {
                            getweiwangqian(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "关联", hetongmaing.time1, hetongmaing.time2,page,hetongmaing.time0);
                        }
                        if (hetongmaing.button.equals("未完贷款")) {
                            getweidaikuan(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "关联", hetongmaing.time1, hetongmaing.time2,page,hetongmaing.time0);
                        }
                        if (hetongmaing.button.equals("未完过户")) {
                            getweiguohu(pager_main.token, hetongmaing.weiquebtn,  hetongmaing.weiqueid, hetongmaing.leveli, "关联", hetongmaing.time1, hetongmaing.time2,page,hetongmaing.time0);
                        }
                    }
                }
            }.sendEmptyMessageDelayed(0, 0);
        }
    }
}
