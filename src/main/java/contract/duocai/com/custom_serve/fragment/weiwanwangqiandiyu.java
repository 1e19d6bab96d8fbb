/*
 * Shows a summary of unsigned contracts grouped by area, with lazily loaded child rows under each
 * area group. On creation the view is inflated and getshuju is called with the shared token. On
 * success it fills the count labels, points three tappable rows at contract-list screens, and puts
 * the area list into an ExpandableListView. Tapping a collapsed group calls zhankai for that
 * area's id. zhankai stores the returned rows in listitem under the group position and then
 * expands the group, so the adapter's child data depends on that map being filled first.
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
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.weiwanwangmain;
import contract.duocai.com.custom_serve.adapter.WeiWanWangqianNeiBuAdapter;
import contract.duocai.com.custom_serve.pojo.WeiWangQianDiYu;
import contract.duocai.com.custom_serve.pojo.WeiWangQianDiYuZhanKai;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class weiwanwangqiandiyu extends Fragment {
    WeiWanWangqianNeiBuAdapter adapter;
    TextView you1;
    TextView you2;
    TextView you3;
    TextView zongjis;
    public RelativeLayout guanlians;
    public RelativeLayout yiyues;
    public RelativeLayout daidings;
    public RelativeLayout xinzongji;
    TextView xinzongjit;
    ExpandableListView lv1;

    /**
     * Child rows for each area group, keyed by group position. The same map is handed to the
     * adapter's constructor. zhankai writes an entry and then calls notifyDataSetChanged, so an
     * expanded group reads what was stored here.
     */
    public Map<Integer,List<WeiWangQianDiYuZhanKai.DataBean.ListBean>> listitem = new HashMap();
    String str;
    Gson gson = new Gson();
    String dataString2;
    ProgressDialog dialog;
    ProgressDialog dialog2;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds views, then starts the summary load. zongjis is looked up
        // in the host activity's view tree rather than in this fragment's layout, so it must exist
        // in the activity layout.
        View view = inflater.inflate(R.layout.weiwanwangqianneibu_main, null);
        adapter = new WeiWanWangqianNeiBuAdapter(getContext());
        you1 = (TextView) view.findViewById(R.id.you1);
        you2 = (TextView) view.findViewById(R.id.you2);
        zongjis = (TextView) getActivity().findViewById(R.id.zongjis);
        you3 = (TextView) view.findViewById(R.id.you3);
        guanlians = (RelativeLayout) view.findViewById(R.id.guanlians);
        yiyues = (RelativeLayout) view.findViewById(R.id.yiyues);
        daidings = (RelativeLayout) view.findViewById(R.id.daidings);
        xinzongji = (RelativeLayout) view.findViewById(R.id.xinzongji);
        xinzongjit = (TextView) view.findViewById(R.id.xinzongjit);
        lv1 = (ExpandableListView) view.findViewById(R.id.lol);
        // A null group indicator removes the default expand arrow from each group row.
        lv1.setGroupIndicator(null);
        getshuju(pager_main.token);
        return view;
    }

    /**
     * Fetches the area summary for the token and adds it to the shared weiwanwangmain queue with
     * what = 1. The callbacks run after onCreateView has returned, so every view field is already
     * bound.
     */
    public void getshuju(String token){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notNet/area");
        stringReq.add("token",token );

        weiwanwangmain.queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The fragment may be detached by the time the request starts, and a
                // ProgressDialog needs an Activity context, so the dialog is only created when one
                // exists.
                if (getActivity() != null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    //设置点击屏幕Dialog不消失
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                // Only HTTP 200 is parsed; any other status falls through to the "network busy"
                // toast.
                if (response.getHeaders().getResponseCode() == 200) {
                    WeiWangQianDiYu json = gson.fromJson(s, WeiWangQianDiYu.class);
                    int guanlian = json.getData().getAll().get关联();
                    int zongji = json.getData().getAll().get总计();
                    xinzongjit.setText(""+zongji);
                    int wangyueyiqian = json.getData().getAll().get网签已约();
                    you1.setText(guanlian + "");
                    you2.setText(wangyueyiqian + "");
                    // The listeners are set inside the success path, so the rows do nothing until
                    // a load succeeds. A later load replaces them.
                    guanlians.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The related row opens hetongmaing with type "未关联". The signed and
                            // total rows open hetongmain. All three pass btn "地域" and level "0".
                            Intent it = new Intent(getActivity(), hetongmaing.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button", getResources().getString(R.string.weiwanwangqian));
                            it.putExtra("type", "未关联");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    yiyues.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button",getResources().getString(R.string.weiwanwangqian));
                            it.putExtra("type","网签已约");
                            it.putExtra("level","0");
                            startActivity(it);
                        }
                    });
                    xinzongji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button",getResources().getString(R.string.weiwanwangqian));
                            it.putExtra("type","总计");
                            it.putExtra("level","0");
                            startActivity(it);
                        }
                    });
                    zongjis.setVisibility(View.VISIBLE);
                    // The count is wrapped in parentheses; for example, a count of 12 shows
                    // "(12)".
                    zongjis.setText("(" + json.getData().getCount() + ")");
                    final List<WeiWangQianDiYu.DataBean.ListBean> list = json.getData().getList();

                    // The adapter is only replaced when the list has rows. For an empty or null
                    // list, the ExpandableListView keeps its previous adapter, if any.
                    if (list != null&&list.size()>0) {
                        adapter = new WeiWanWangqianNeiBuAdapter(getActivity(), list, listitem);
                        lv1.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    // Group taps are handled by hand. An expanded group collapses. A collapsed
                    // group is not expanded here; zhankai expands it only after its children
                    // arrive.
                    lv1.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                            if(lv1.isGroupExpanded(i)){
                                lv1.collapseGroup(i);
                            }else{
                                if (list!=null&&list.size()>0){
                                    zhankai(pager_main.token, list.get(i).getId(), i);
                                }
                            }
                            // Returning true stops the default expand, which would otherwise open
                            // the group before listitem holds its rows.
                            return true;
                        }
                    });
                } else {
                    if (getActivity() != null) {
                        // Hides the loading dialog and shows the busy message on the UI thread
                        // when the status is not 200.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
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
                // Runs after both success and failure, so the loading dialog is closed either way.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Loads the children of one area group with a GET that carries the token and the area id.
     * position is the group index that the result is stored under and then expanded.
     */
    public void zhankai(String token,int id,Integer position){
        Request<String> request =NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notNet/area/unflod",RequestMethod.GET);
        request.add("token",token);
        request.add("id",id);
        // Uses what = 2 on the same shared queue, so the callbacks for this request are told apart
        // from the summary load.
        weiwanwangmain.queue.add(2,request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity() != null) {
                    // A separate dialog field keeps this request's onFinish from closing the
                    // summary load's dialog, and the reverse.
                    dialog2 = new ProgressDialog(getActivity());
                    dialog2.setTitle("请稍候");
                    dialog2.setMessage("正在加载");
                    //设置点击屏幕Dialog不消失
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {

                String s = response.get();
                int responseCode = response.getHeaders().getResponseCode();//请求成功时状态码

                if(responseCode == 200){
                    Gson gson = new Gson();
                    WeiWangQianDiYuZhanKai jsons = gson.fromJson(s,WeiWangQianDiYuZhanKai.class);

                    List<WeiWangQianDiYuZhanKai.DataBean.ListBean> list2 = jsons.getData().getList();

                    // Overwrites any earlier entry for this position, so collapsing and reopening
                    // a group refetches its rows and replaces them.
                    listitem.put(position,list2);
                    // The second argument animates the expansion; the group must already have its
                    // rows in listitem.
                    lv1.expandGroup(position, true);
                    adapter.notifyDataSetChanged();
                }else{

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
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        });
    }

}
