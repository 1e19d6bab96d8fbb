/*
 * Shows a filtered list of contract records in a pull-to-refresh list. Four icon tabs each request
 * page 1 from the same endpoint, passing a different type string. onCreateView wires the tabs, the
 * host activity's header views and the pull listener, then starts the first tab's load. The four
 * loaders getweiguohu, getweiguohu22, getweiguohu33 and getweiguohu44 share one request queue, the
 * xinlist backing list, the adapter, the page counter and the loadSeq counter. Each page-1 load
 * bumps loadSeq so that older responses are dropped. The first tab's response also stores the
 * per-tab counts that the other tabs later show in their labels.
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
import contract.duocai.com.custom_serve.activity.main_sigeliebiao;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.hetongadap;
import contract.duocai.com.custom_serve.pojo.Weiquelist;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads all of its filter values and the token from static fields of main_sigeliebiao and
 * pager_main at the moment each request is built. A change to those fields therefore only takes
 * effect on the next tab tap, refresh or load-more.
 */
public class sigefff extends Fragment {
    private PullToRefreshLayout refreshLayout;
    private ListView listView;
    ImageView tab1Icon;
    ImageView tab2Icon;
    ImageView tab3Icon;
    ImageView tab4Icon;
    TextView tab1Label;
    TextView tab2Label;
    TextView tab3Label;
    TextView tab4Label;
    /**
     * Handed to every new adapter through setNewId right after the adapter is built on a page-1
     * response.
     */
    List<NeiBuId> leve_01 = new ArrayList<>();
    /**
     * Starts as an adapter with no list, which is never set on listView. The first non-empty
     * page-1 response replaces it with one built over xinlist and attaches that to the list view.
     */
    hetongadap adapter;
    /**
     * Rows of the current tab's first page. Tab handlers and refresh clear it before a page-1
     * load, and page-1 success appends to it. Its size is the "loaded" half of the active tab
     * label.
     */
    private List<Weiquelist.DataBean.ListBean> xinlist = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Holds only the most recently started loading dialog; each loader's onFinish dismisses
     * whatever this field points to.
     */
    ProgressDialog dialog;
    /**
     * Last page number requested for the current tab. Load-more increments it before sending, and
     * an empty or failed later page rolls it back by one.
     */
    int page = 1;
    /**
     * Current tab as 1 to 4. MyPullListener uses it to choose which loader a refresh or load-more
     * calls.
     */
    int nageanniu = 0;
    TextView zongjis;
    /**
     * Created lazily by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue queue;
    /**
     * Generation number for page-1 loads. Callbacks compare their captured value with it to
     * discard responses that belong to an older tab switch or refresh.
     */
    int loadSeq = 0;
@Nullable
@Override
public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own XML layout params are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.sigeaaa, null);
        adapter = new hetongadap(getActivity());
        // zongjis, the title, biaoti, dafanhui and back are looked up in the host activity's view
        // tree, not in this fragment's view. The host layout must contain these ids, or
        // findViewById returns null and the calls below fail.
        zongjis = (TextView)getActivity().findViewById(R.id.zongjis);
    TextView title = (TextView)getActivity().findViewById(R.id.tv_title);
    refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
    tab1Icon = (ImageView) view.findViewById(R.id.hewuguoyue);
    tab2Icon = (ImageView) view.findViewById(R.id.heweiguoyue);
    tab3Icon = (ImageView) view.findViewById(R.id.heyueguoyue);
    tab4Icon = (ImageView) view.findViewById(R.id.hewanguoyue);
    tab1Label = (TextView) view.findViewById(R.id.hewuguoyuet);
    tab2Label = (TextView) view.findViewById(R.id.heweiguoyuet);
    tab3Label = (TextView) view.findViewById(R.id.heyueguoyuet);
    tab4Label = (TextView) view.findViewById(R.id.hewanguoyuet);
    // The first tab starts selected. The initial-load block near the end of this method tests
    // these flags to pick which loader runs.
    tab1Icon.setSelected(true);
    tab2Icon.setSelected(false);
    tab3Icon.setSelected(false);
    tab4Icon.setSelected(false);
    // Must be set before any pull gesture. The listener reads nageanniu and page, which are set
    // just below and by the tab handlers.
    refreshLayout.setOnPullListener(new MyPullListener());
    // The list view is the scrollable child owned by refreshLayout, so pulls on it trigger
    // MyPullListener.
    listView =  (ListView) refreshLayout.getPullableView();
        title.setVisibility(View.VISIBLE);
        ((TextView)getActivity().findViewById(R.id.biaoti)).setVisibility(View.GONE);
        RelativeLayout dafanhui = (RelativeLayout) getActivity().findViewById(R.id.dafanhui);
        ((ImageView)getActivity().findViewById(R.id.back)).setVisibility(View.VISIBLE);
        // The back area in the host header closes the whole host activity, not just this fragment.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    // Both the static string and the local int record the chosen tab. Only the int is read inside
    // this class.
    main_sigeliebiao.nageanniu="核无过约";
    nageanniu=1;
    // Each tab handler follows the same order: record the tab, reset page to 1, move the selection
    // highlight, empty the list, then request page 1.
    tab1Icon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            main_sigeliebiao.nageanniu="核无过约";
            nageanniu=1;
            page=1;
            tab1Icon.setSelected(true);
            tab2Icon.setSelected(false);
            tab3Icon.setSelected(false);
            tab4Icon.setSelected(false);
            // Clearing and notifying before the request removes the previous tab's rows at once.
            // The new rows arrive later in the response callback.
            xinlist.clear();
            adapter.notifyDataSetChanged();

            // Passes page 1 explicitly; it matches the page field that was just reset. A later
            // load-more then requests page 2.
            getweiguohu(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                    main_sigeliebiao.leveli,"核无过约",
                    main_sigeliebiao.time1,
                    main_sigeliebiao.time2,
                    1, main_sigeliebiao.time0);

        }
    });
    // Same sequence as the first tab, but calls getweiguohu22 with its own type string.
    tab2Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main_sigeliebiao.nageanniu="核未过约";
                nageanniu=2;
                page=1;
                tab1Icon.setSelected(false);
                tab2Icon.setSelected(true);
                tab3Icon.setSelected(false);
                tab4Icon.setSelected(false);
                xinlist.clear();
                adapter.notifyDataSetChanged();
                getweiguohu22(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                        main_sigeliebiao.leveli,"核未过约",
                        main_sigeliebiao.time1,
                        main_sigeliebiao.time2,
                        1, main_sigeliebiao.time0);

            }
        });
    // Same sequence for the third tab, calling getweiguohu33.
    tab3Icon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            main_sigeliebiao.nageanniu="核约过约";
        nageanniu=3;
        page=1;
        tab1Icon.setSelected(false);
        tab2Icon.setSelected(false);
        tab3Icon.setSelected(true);
        tab4Icon.setSelected(false);
        xinlist.clear();
        adapter.notifyDataSetChanged();

            getweiguohu33(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                    main_sigeliebiao.leveli,"核约过约",
                    main_sigeliebiao.time1,
                    main_sigeliebiao.time2,
                    1, main_sigeliebiao.time0);

    }
    });
    // Same sequence for the fourth tab, calling getweiguohu44.
    tab4Icon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            main_sigeliebiao.nageanniu="核完过约";
        nageanniu=4;
        page=1;
        tab1Icon.setSelected(false);
        tab2Icon.setSelected(false);
        tab3Icon.setSelected(false);
        tab4Icon.setSelected(true);
        xinlist.clear();
        adapter.notifyDataSetChanged();

            getweiguohu44(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                    main_sigeliebiao.leveli,"核完过约",
                    main_sigeliebiao.time1,
                    main_sigeliebiao.time2,
                    1, main_sigeliebiao.time0);

    }
    });

    // 加载初始数据
        if (tab1Icon.isSelected()) {
            // Since tab1Icon was just marked selected and the others cleared, only this first
            // branch runs when the view is created.
            getweiguohu(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                    main_sigeliebiao.leveli,
                    "核无过约",
                    main_sigeliebiao.time1,
                    main_sigeliebiao.time2,
                    1, main_sigeliebiao.time0);
        }
        // At creation this flag is false, so this load does not run then.
        if (tab2Icon.isSelected()) {
            getweiguohu22(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                    main_sigeliebiao.leveli,
                    "核未过约",
                    main_sigeliebiao.time1,
                    main_sigeliebiao.time2,
                    1, main_sigeliebiao.time0);
        }
        if (tab3Icon.isSelected()) {
            getweiguohu33(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                    main_sigeliebiao.leveli,
                    "核约过约",
                    main_sigeliebiao.time1,
                    main_sigeliebiao.time2,
                    1, main_sigeliebiao.time0);
        }
        if (tab4Icon.isSelected()) {
            getweiguohu44(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                    main_sigeliebiao.leveli,
                    "核完过约",
                    main_sigeliebiao.time1,
                    main_sigeliebiao.time2,
                    1, main_sigeliebiao.time0);
        }




        // Returns before any response has arrived. The list stays empty until the first page-1
        // success attaches an adapter.
        return view;

    }
    // 核无过约列表
    public void getweiguohu(String token, String btn, Integer id, Integer level,
                                  String type, String time1, String time2, int page, String time0) {
        // Each call builds a fresh request carrying every filter plus the page number.
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/list");
        stringReq.add("token", token);
        stringReq.add("btn", btn);
        // The id parameter is left out entirely when the id is null or 0, rather than sent as 0.
        if (id != null && id != 0) {
            stringReq.add("id", id);
        }
        stringReq.add("level", level);
        stringReq.add("type", type);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        stringReq.add("time0", time0);
        stringReq.add("page", page);
        // Uses the shared lazy queue, so onDestroy can stop this request along with the others.
        RequestQueue requestQueue = getRequestQueue();
        // A page-1 call starts a new generation, while a later page joins the current one. For
        // example, the first-tab load gets seq 1; tapping tab two makes loadSeq 2, so when the
        // first-tab reply arrives, 1 != 2 and it is ignored. A page-2 load-more sent afterward
        // captures 2 and is accepted.
        final int seq = page > 1 ? loadSeq : ++loadSeq;
        Log.e("未完过户列表", "btn" + btn + "id" + id + "level" +
                level + "type" + type + "time1" + time1 + "time2" + time2 + "time0" + time0);

        // The what value 1 is passed back to every callback but is not read by any of them.
        requestQueue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // A dialog is only built while the fragment is attached, because it needs an
                // activity context.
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
                // Drops stale replies and replies that arrive after the fragment has detached. The
                // dialog is still dismissed in onFinish.
                if (seq != loadSeq || getActivity() == null) return;
                String json = response.get();
                // Any status other than 200 skips parsing and only shows the busy toast.
                if (response.getHeaders().getResponseCode() == 200) {
                    Weiquelist weiquelist = gson.fromJson(json, Weiquelist.class);
                    // page here is the method parameter captured by the callback, not the field,
                    // so the branch reflects the page this request asked for.
                    if (page > 1) {
                        // Later pages go to adapter.add. If the page is empty, the page field is
                        // set back to one less than the requested page.
                        if (weiquelist.getData().getList().size() > 0) {
                            List<Weiquelist.DataBean.ListBean> listBeans = weiquelist.getData().getList();
                            adapter.add(listBeans);
                        } else {
                            // Qualified with sigefff.this because the parameter page shadows the
                            // field. For example, load-more raises the field from 2 to 3 and sends
                            // page 3; an empty reply sets the field back to 2, so the next
                            // load-more asks for 3 again.
                            sigefff.this.page = page - 1;
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An empty first page leaves the current adapter untouched. The caller has
                        // already cleared xinlist, so the list shows no rows.
                        if (weiquelist.getData().getList().size() > 0) {
                            List<Weiquelist.DataBean.ListBean> listBeans = weiquelist.getData().getList();
                            xinlist.addAll(listBeans);
                            // A new adapter is built over xinlist each time, replacing the
                            // placeholder or the previous tab's adapter, and is then set on
                            // listView.
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }
                    // The total in the host header comes from the all field of the reply and is
                    // only written by this first-tab loader.
                    zongjis.setVisibility(View.VISIBLE);
                    zongjis.setText("("+weiquelist.getData().getAll()+")");
                    // 同时更新其他 Tab 的显示文本（固定显示 count 字段）
                    tabCount1 = weiquelist.getData().getCount();
                    tabCount2 = weiquelist.getData().getCount2();
                    tabCount3 = weiquelist.getData().getCount3();
                    tabCount4 = weiquelist.getData().getCount4();
                    // 更新 Tab1 显示：当前列表数/总数
                    tab1Label.setText("(" + xinlist.size() + "/" + weiquelist.getData().getCount() + ")");

                    // The other three labels show only their stored count, such as "(12)".
                    tab2Label.setText("(" + tabCount2 + ")");
                    tab3Label.setText("(" + tabCount3 + ")");
                    tab4Label.setText("(" + tabCount4 + ")");



                } else {
                    // The toast is posted through runOnUiThread and only while the fragment is
                    // still attached.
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
                // On failure, a page beyond the first rolls the page field back by one, so the
                // same page is asked for again on the next load-more.
                if (seq != loadSeq || getActivity() == null) return;
                if (page > 1) {
                    sigefff.this.page = page - 1;
                }
                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                // Dismisses whichever dialog the field currently holds, which may belong to a
                // newer request.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Sends the same request but only stores the four tab counts. It shows no dialog, has no
     * loadSeq check and updates no views.
     */
    public void getweiguohubb(String token, String btn, Integer id, Integer level,
                               String type, String time1, String time2, int page, String time0) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/list");
        stringReq.add("token", token);
        stringReq.add("btn", btn);
        if (id != null && id != 0) {
            stringReq.add("id", id);
        }
        stringReq.add("level", level);
        stringReq.add("type", type);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        stringReq.add("time0", time0);
        stringReq.add("page", page);
        // Each call makes its own new queue instead of the shared one, so onDestroy does not stop
        // it.
        RequestQueue requestQueue = NoHttp.newRequestQueue();
        Log.e("未完过户列表", "btn" + btn + "id" + id + "level" +
                level + "type" + type + "time1" + time1 + "time2" + time2 + "time0" + time0);

        requestQueue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) { }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    Weiquelist weiquelist = gson.fromJson(json, Weiquelist.class);
                    // 只记录各 Tab 的数量，不更新显示
                    tabCount1 = weiquelist.getData().getCount();
                    tabCount2 = weiquelist.getData().getCount2();
                    tabCount3 = weiquelist.getData().getCount3();
                    tabCount4 = weiquelist.getData().getCount4();
                } else {
                    // As in the loaders, the busy toast is only posted while an activity is
                    // attached.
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
            public void onFailed(int what, Response<String> response) { }

            @Override
            public void onFinish(int what) { }
        });
    }
    /**
     * Same request, but its only effect on success is writing the reply's count into the third tab
     * label.
     */
    public void getweiguohucc(String token, String btn, Integer id, Integer level,
                                String type, String time1, String time2, int page, String time0) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/list");
        stringReq.add("token", token);
        stringReq.add("btn", btn);
        if (id != null && id != 0) {
            stringReq.add("id", id);
        }
        stringReq.add("level", level);
        stringReq.add("type", type);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        stringReq.add("time0", time0);
        stringReq.add("page", page);
        // A separate new queue per call, outside the one stopped in onDestroy.
        RequestQueue requestQueue = NoHttp.newRequestQueue();
        Log.e("未完过户列表", "btn" + btn + "id" + id + "level" +
                level + "type" + type + "time1" + time1 + "time2" + time2 + "time0" + time0);

        requestQueue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) { }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    Weiquelist weiquelist = gson.fromJson(json, Weiquelist.class);
                    // 更新标签显示
                    tab3Label.setText("(" + weiquelist.getData().getCount() + ")");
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
            public void onFailed(int what, Response<String> response) { }

            @Override
            public void onFinish(int what) { }
        });
    }
    /**
     * Same request, writing the reply's count into the fourth tab label on success.
     */
    public void getweiguohudd(String token, String btn, Integer id, Integer level,
                                String type, String time1, String time2, int page, String time0) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/list");
        stringReq.add("token", token);
        stringReq.add("btn", btn);
        if (id != null && id != 0) stringReq.add("id", id);
        stringReq.add("level", level);
        stringReq.add("type", type);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        stringReq.add("time0", time0);
        stringReq.add("page", page);

        // Also uses a fresh queue per call rather than the shared one.
        RequestQueue requestQueue = NoHttp.newRequestQueue();
        Log.e("未完过户列表", "btn" + btn + "id" + id + "level" +
                level + "type" + type + "time1" + time1 + "time2" + time2 + "time0" + time0);
        requestQueue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) { }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    Weiquelist weiquelist = gson.fromJson(json, Weiquelist.class);
                    // Uses getCount, the same field the first-tab loader stores as tabCount1, not
                    // getCount4.
                    tab4Label.setText("(" + weiquelist.getData().getCount() + ")");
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
            public void onFailed(int what, Response<String> response) { }

            @Override
            public void onFinish(int what) { }
        });
    }


    /**
     * Loader for the second tab. Its paging, loadSeq and dialog handling match getweiguohu. It
     * does not touch zongjis or the stored tab counts; it only reads them for the inactive labels.
     */
    public void getweiguohu22(String token, String btn, Integer id, Integer level,
                                  String type, String time1, String time2, int page, String time0) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/list");
        stringReq.add("token", token);
        stringReq.add("btn", btn);
        if (id != null && id != 0) {
            stringReq.add("id", id);
        }
        stringReq.add("level", level);
        stringReq.add("type", type);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        stringReq.add("time0", time0);
        stringReq.add("page", page);
        // Shares the queue, so a stopped queue in onDestroy also ends this request.
        RequestQueue requestQueue = getRequestQueue();
        // Same generation rule as the first loader: page 1 bumps loadSeq and later pages reuse it.
        final int seq = page > 1 ? loadSeq : ++loadSeq;
        Log.e("未完过户列表", "btn" + btn + "id" + id + "level" +
                level + "type" + type + "time1" + time1 + "time2" + time2 + "time0" + time0);


        requestQueue.add(1, stringReq, new OnResponseListener<String>() {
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
                // A reply from before a newer tab switch or refresh is discarded here.
                if (seq != loadSeq || getActivity() == null) return;
                String json = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    Weiquelist weiquelist = gson.fromJson(json, Weiquelist.class);
                    // Later pages go to the adapter; an empty later page rolls the page field back
                    // and shows the no-more-data toast.
                    if (page > 1) {
                        if (weiquelist.getData().getList().size() > 0) {
                            List<Weiquelist.DataBean.ListBean> listBeans = weiquelist.getData().getList();
                            adapter.add(listBeans);
                        } else {
                            sigefff.this.page = page - 1;
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On page 1 the rows fill xinlist and a fresh adapter is set on the list
                        // view.
                        if (weiquelist.getData().getList().size() > 0) {
                            List<Weiquelist.DataBean.ListBean> listBeans = weiquelist.getData().getList();
                            xinlist.addAll(listBeans);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }

                    // tabCount1 to tabCount4 stay 0 until a first-tab reply has stored them.
                    // Opening this tab before that happens shows "(0)" on the others.
                    tab1Label.setText("(" + tabCount1 + ")");

                    tab3Label.setText("(" + tabCount3 + ")");
                    tab4Label.setText("(" + tabCount4 + ")");
                    // The active tab label shows loaded rows over this reply's count, for example
                    // "(10/33)".
                    tab2Label.setText("(" + xinlist.size() + "/" + weiquelist.getData().getCount() + ")");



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

            // Failure handling matches the first loader: roll back a later page and show the busy
            // toast.
            @Override
            public void onFailed(int what, Response<String> response) {
                if (seq != loadSeq || getActivity() == null) return;
                if (page > 1) {
                    sigefff.this.page = page - 1;
                }
                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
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
     * Loader for the third tab. It mirrors getweiguohu22 except for the label it fills with
     * loaded/total.
     */
    public void getweiguohu33(String token, String btn, Integer id, Integer level,
                                  String type, String time1, String time2, int page, String time0) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/list");
        stringReq.add("token", token);
        stringReq.add("btn", btn);
        if (id != null && id != 0) {
            stringReq.add("id", id);
        }
        stringReq.add("level", level);
        stringReq.add("type", type);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        stringReq.add("time0", time0);
        stringReq.add("page", page);
        // Shared queue and a loadSeq generation taken as in the other tab loaders.
        RequestQueue requestQueue = getRequestQueue();
        final int seq = page > 1 ? loadSeq : ++loadSeq;
        Log.e("未完过户列表", "btn" + btn + "id" + id + "level" +
                level + "type" + type + "time1" + time1 + "time2" + time2 + "time0" + time0);

        requestQueue.add(1, stringReq, new OnResponseListener<String>() {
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
                // Stale or detached replies are dropped before parsing.
                if (seq != loadSeq || getActivity() == null) return;
                String json = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    Weiquelist weiquelist = gson.fromJson(json, Weiquelist.class);
                    if (page > 1) {
                        if (weiquelist.getData().getList().size() > 0) {
                            List<Weiquelist.DataBean.ListBean> listBeans = weiquelist.getData().getList();
                            adapter.add(listBeans);
                        } else {
                            // Resets the page field via sigefff.this because the captured
                            // parameter shadows it.
                            sigefff.this.page = page - 1;
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An empty first page leaves listView on whatever adapter it had, with
                        // xinlist already cleared by the caller.
                        if (weiquelist.getData().getList().size() > 0) {
                            List<Weiquelist.DataBean.ListBean> listBeans = weiquelist.getData().getList();
                            xinlist.addAll(listBeans);
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }


                    // Inactive tabs get the counts stored by the last first-tab reply.
                    tab1Label.setText("(" + tabCount1 + ")");
                    tab2Label.setText("(" + tabCount2 + ")");
                    tab4Label.setText("(" + tabCount4 + ")");
                    // For example, 8 loaded rows and a count of 8 display "(8/8)".
                    tab3Label.setText("(" + xinlist.size() + "/" + weiquelist.getData().getCount() + ")");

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
                // A failed first page leaves page at 1; only later pages are rolled back.
                if (seq != loadSeq || getActivity() == null) return;
                if (page > 1) {
                    sigefff.this.page = page - 1;
                }
                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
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
     * Loader for the fourth tab. It mirrors the other tab loaders and writes loaded/total into the
     * fourth label.
     */
    public void getweiguohu44(String token, String btn, Integer id, Integer level,
                                  String type, String time1, String time2, int page, String time0) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/list");
        stringReq.add("token", token);
        stringReq.add("btn", btn);
        if (id != null && id != 0) {
            stringReq.add("id", id);
        }
        stringReq.add("level", level);
        stringReq.add("type", type);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        stringReq.add("time0", time0);
        stringReq.add("page", page);
        Log.e("未完过户列表", "btn" + btn + "id" + id + "level" +
                level + "type" + type + "time1" + time1 + "time2" + time2 + "time0" + time0);
        // Logging before taking the queue has no effect on the request.
        RequestQueue requestQueue = getRequestQueue();
        // Must be taken before requestQueue.add so the callbacks capture this call's generation.
        final int seq = page > 1 ? loadSeq : ++loadSeq;

        requestQueue.add(1, stringReq, new OnResponseListener<String>() {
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
                // Drops replies that no longer match loadSeq or that arrive after detaching.
                if (seq != loadSeq || getActivity() == null) return;
                String json = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    Weiquelist weiquelist = gson.fromJson(json, Weiquelist.class);
                    if (page > 1) {
                        if (weiquelist.getData().getList().size() > 0) {
                            List<Weiquelist.DataBean.ListBean> listBeans = weiquelist.getData().getList();
                            adapter.add(listBeans);
                        } else {
                            // An empty later page rolls the page field back so the next load-more
                            // repeats that page number.
                            sigefff.this.page = page - 1;
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (weiquelist.getData().getList().size() > 0) {
                            List<Weiquelist.DataBean.ListBean> listBeans = weiquelist.getData().getList();
                            xinlist.addAll(listBeans);
                            // Rebuilds the adapter over the same xinlist instance that tab
                            // switches and refreshes clear.
                            adapter = new hetongadap(xinlist, getActivity());
                            adapter.setNewId(leve_01);
                            adapter.notifyDataSetChanged();
                            listView.setAdapter(adapter);
                        }
                    }
                    // The first three labels reuse counts stored by the first-tab loader, 0 if it
                    // has not succeeded yet.
                    tab1Label.setText("(" + tabCount1 + ")");
                    tab2Label.setText("(" + tabCount2 + ")");
                    tab3Label.setText("(" + tabCount3 + ")");
                    // The active label pairs xinlist.size() with the reply's count.
                    tab4Label.setText("(" + xinlist.size() + "/" + weiquelist.getData().getCount() + ")");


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
                // Same failure rule: roll back a later page and then show the busy toast.
                if (seq != loadSeq || getActivity() == null) return;
                if (page > 1) {
                    sigefff.this.page = page - 1;
                }
                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                // Closes the dialog opened in onStart, or a newer one if another load began since.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Creates the shared queue on first use. After onDestroy nulls the field, the next call builds
     * a new queue.
     */
    private RequestQueue getRequestQueue() {
        if (queue == null) {
            queue = NoHttp.newRequestQueue();
        }
        return queue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the shared queue covers the four tab loaders but not the methods that create
        // their own queues.
        if (queue != null) {
            queue.stop();
            // Cleared so that a later getRequestQueue call does not return the stopped queue.
            queue = null;
        }
    }

    // 成员变量，用于记录每个 Tab 的数量
    int tabCount1 = 0;
    /**
     * All four start at 0. They are written only by getweiguohu and getweiguohubb.
     */
    int tabCount2 = 0;
    int tabCount3 = 0;
    int tabCount4 = 0;
    /**
     * Routes refresh and load-more gestures to the loader for the tab recorded in nageanniu.
     */
    public class MyPullListener implements PullToRefreshLayout.OnPullListener{

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // A Handler created with no arguments binds to the current thread's looper. A delay of
            // 0 runs the body right after onRefresh returns.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    pullToRefreshLayout.refreshFinish(0);
                    // The list is emptied without notifying the adapter. The reply to the page-1
                    // request below builds a new adapter over it.
                    xinlist.clear();
                    // Reset so a later load-more starts again from page 2.
                    page=1;
                    // 根据当前选中的 Tab 执行对应的刷新逻辑
                    if (nageanniu ==1) {
                        // Values 1 to 4 are the only ones set in this class, so one of these
                        // branches always runs.
                        getweiguohu(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                                main_sigeliebiao.leveli,
                                "核无过约",
                                main_sigeliebiao.time1,
                                main_sigeliebiao.time2,
                                1, main_sigeliebiao.time0);
                    } else if (nageanniu ==2) {
                        // Refreshes the second tab with page 1, starting a new loadSeq generation.
                        getweiguohu22(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                                main_sigeliebiao.leveli,
                                "核未过约",
                                main_sigeliebiao.time1,
                                main_sigeliebiao.time2,
                                1, main_sigeliebiao.time0);
                    } else if (nageanniu == 3) {
                        // Refreshes the third tab the same way.
                        getweiguohu33(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                                main_sigeliebiao.leveli,
                                "核约过约",
                                main_sigeliebiao.time1,
                                main_sigeliebiao.time2,
                                1, main_sigeliebiao.time0);
                    } else if (nageanniu == 4) {
                        // Refreshes the fourth tab the same way.
                        getweiguohu44(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                                main_sigeliebiao.leveli,
                                "核完过约",
                                main_sigeliebiao.time1,
                                main_sigeliebiao.time2,
                                1, main_sigeliebiao.time0);
                    }
                }
            }.sendEmptyMessageDelayed(0, 0);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // Same posting trick as onRefresh, so loadmoreFinish and the request run after the
            // callback returns.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件加载完毕了哦！
                    pullToRefreshLayout.loadmoreFinish(0);
                    // Incremented before sending. For example, from 1 it becomes 2 and page 2 is
                    // requested; an empty or failed reply sets it back to 1.
                    page++;
                    // Load-more passes the page field instead of 1, so the loader reuses the
                    // current loadSeq and appends through the adapter.
                    if (nageanniu ==1) {
                        getweiguohu(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                                main_sigeliebiao.leveli,
                                "核无过约",
                                main_sigeliebiao.time1,
                                main_sigeliebiao.time2,
                                page, main_sigeliebiao.time0);
                    } else if (nageanniu ==2) {
                        // Second tab load-more with the incremented page.
                        getweiguohu22(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                                main_sigeliebiao.leveli,
                                "核未过约",
                                main_sigeliebiao.time1,
                                main_sigeliebiao.time2,
                                page, main_sigeliebiao.time0);
                    } else if (nageanniu == 3) {
                        // Third tab load-more with the incremented page.
                        getweiguohu33(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                                main_sigeliebiao.leveli,
                                "核约过约",
                                main_sigeliebiao.time1,
                                main_sigeliebiao.time2,
                                page, main_sigeliebiao.time0);
                    } else if (nageanniu == 4) {
                        // Fourth tab load-more with the incremented page.
                        getweiguohu44(pager_main.token, main_sigeliebiao.weiquebtn, main_sigeliebiao.weiqueid,
                                main_sigeliebiao.leveli,
                                "核完过约",
                                main_sigeliebiao.time1,
                                main_sigeliebiao.time2,
                                page, main_sigeliebiao.time0);
                    }
                }
            }.sendEmptyMessageDelayed(0, 0);
        }
    }

}
