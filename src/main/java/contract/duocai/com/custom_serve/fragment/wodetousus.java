/*
 * Shows the user's complaint list page by page with pull-down refresh and pull-up load-more, and
 * turns the hosting activity's title bar into this screen's bar with a back button and an add
 * button. onResume resets to page 1 and calls getshuju, so the list loads on first show and again
 * on each return, for example from the add screen. MyPullListener calls getshuju with page 1 on
 * refresh or with the next page on load-more. Page 1 replaces the adapter and the item-click
 * handler, while later pages are appended to the existing adapter. One request queue serves all
 * calls until onDestroy stops it.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.tousujianyiadd;
import contract.duocai.com.custom_serve.activity.tousujianyimain;
import contract.duocai.com.custom_serve.adapter.tousuadaps;
import contract.duocai.com.custom_serve.pojo.NewTouSu;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.ArrayList;
import java.util.List;

public class wodetousus extends Fragment {
    private PullToRefreshLayout ptrl;
    private ListView listView;
    tousuadaps adapter;
    ProgressDialog dialog;
    /**
     * An empty list handed to each new adapter through setLeve_01; nothing in this class adds to
     * it.
     */
    List<NeiBuId> leve_01 = new ArrayList<>();

    Gson gson = new Gson();
    /**
     * Collects the page-1 items and is emptied before each pull-down refresh.
     */
    List<NewTouSu.ListBean> newlist = new ArrayList<>();
    /**
     * The page last requested: reset to 1 by onResume and by refresh, raised by one on each
     * load-more.
     */
    int page = 1;

    /**
     * Created with the fragment and shared by every getshuju call, so it is stopped only in
     * onDestroy and not after each request.
     */
    RequestQueue queue = NoHttp.newRequestQueue();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newtousus, null);
        // These views belong to the activity's layout; the fragment shows or hides them so the
        // shared bar fits this screen, which needs the fragment to be attached at this point.
        RelativeLayout dafanhui = (RelativeLayout) getActivity().findViewById(R.id.dafanhui);
        TextView title = (TextView) getActivity().findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        TextView biaoti  = (TextView)getActivity(). findViewById(R.id.biaoti);
        biaoti.setVisibility(View.GONE);
        ImageView back =  (ImageView)getActivity(). findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        ImageView zengjia = (ImageView) getActivity().findViewById(R.id.zengjia);
        zengjia.setVisibility(View.VISIBLE);

        zengjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(getActivity(), tousujianyiadd.class);
                startActivity(it);
            }
        });

        //实例化对象
        adapter = new tousuadaps();
        // The pull layout owns the ListView; the list is taken from it below so both pull gestures
        // act on the same view.
        ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
        //设置刷新去监听
        ptrl.setOnPullListener(new MyPullListener());
        //得到listview
        listView = (ListView) ptrl.getPullableView();
        listView.setDivider(null);

        // No data is requested here; onResume, which runs after view creation, does the first
        // load.
        return view;
    }

    /**
     * The page parameter shadows the field and is final, so the listener keeps the value sent with
     * this request; a page-3 response is still appended even if a refresh has reset the field
     * since.
     */
    public void getshuju(String token, final Integer page) {
        String url = "http://203.0.113.10:9090/contract_maven/outside/user/complaint/getList";

        //2.创建Request
        com.yolanda.nohttp.rest.Request<String> stringRequest = NoHttp.createStringRequest(url);
        stringRequest.add("token", token);
        stringRequest.add("page", page.intValue());

        //4。添加请求
        queue.add(1, stringRequest, new OnResponseListener<String>() {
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
                if (response.getHeaders().getResponseCode() == 200) {
                    final NewTouSu json = gson.fromJson(s, NewTouSu.class);
                    // Later pages go through adapter.add; an empty or missing page only shows a
                    // "no more data" toast, and the counter is not rolled back, so the next
                    // pull-up asks for the page after it.
                    if (page > 1) {
                        if (json.getList() != null && json.getList().size() > 0) {
                            final List<NewTouSu.ListBean> list = json.getList();
                            adapter.add(list);
                        } else {
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        // For page 1 only a non-empty list replaces the adapter; an empty or
                        // missing list leaves the adapter and rows that were already shown.
                        if (json.getList() != null) {
                            if (json.getList().size() > 0) {
                                final List<NewTouSu.ListBean> list = json.getList();
                                newlist.addAll(list);
                                adapter = new tousuadaps(list, getActivity());
                                adapter.setLeve_01(leve_01);
                                adapter.notifyDataSetChanged();
                                listView.setAdapter(adapter);
                                // The click handler reads from the page-1 list captured here and
                                // opens tousujianyimain with that item's id.
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        NewTouSu.ListBean contacts = list.get(position);
                                        Intent it = new Intent(getActivity(), tousujianyimain.class);
                                        it.putExtra("id", contacts.getId());
                                        getActivity().startActivity(it);
                                    }
                                });
                            }
                        }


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
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // Only the dialog is closed here, because the queue is shared and must stay usable
                // for later pages.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Resetting to page 1 makes each return to this screen a full reload that rebuilds the
        // adapter.
        page = 1;
        getshuju(pager_main.token, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared queue once the fragment is gone.
        queue.stop();
    }


    //定义下拉刷新接口
    public class MyPullListener implements PullToRefreshLayout.OnPullListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // The Handler posts to the looper of the thread that runs onRefresh, and the zero
            // delay runs the body on a later pass of that loop rather than inside the pull
            // callback.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    // The control is told the refresh is done before new data arrives; the cached
                    // items are then cleared and page 1 is requested again.
                    newlist.clear();
                    page = 1;
                    getshuju(pager_main.token, page);


                }
            }.sendEmptyMessageDelayed(0, 0);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // 千万别忘了告诉控件加载完毕了哦！
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    // After a page-1 load, the first pull-up requests page 2 and the next one page
                    // 3.
                    page++;
                    getshuju(pager_main.token, page);

                }
            }.sendEmptyMessageDelayed(0, 0);
        }

    }


}
