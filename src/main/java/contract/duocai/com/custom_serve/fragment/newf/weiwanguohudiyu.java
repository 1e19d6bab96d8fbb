/*
 * Shows summary counts fetched from the server and an expandable list whose groups load their
 * children only when tapped. onCreateView binds the views and calls getshuju with
 * pager_main.token. On an HTTP 200 reply it fills the five count labels and wires each count row
 * to open a detail activity. It also writes the total into the host activity's zongjis label and
 * attaches an adapter over the group list. Tapping a collapsed group calls zhankai, which fetches
 * that group's children, stores them in listitem under the group position and then expands the
 * group. Both requests go through the static weiwanguomain.queue.
 */
package contract.duocai.com.custom_serve.fragment.newf;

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
import contract.duocai.com.custom_serve.activity.main_sigeliebiao;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.weiwanguomain;
import contract.duocai.com.custom_serve.adapter.WeiWanGuoHuoNeiBuAdapter;
import contract.duocai.com.custom_serve.pojo.WeiWanGuoHuDiYuZhanKai;
import contract.duocai.com.custom_serve.pojo.Weiwanguohudiyu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class weiwanguohudiyu extends Fragment {
    TextView you1, you2, you3, you4;
    WeiWanGuoHuoNeiBuAdapter adapter;
    public RelativeLayout guanliann, yiyuen, wanbin, yiyuenn, xinzongji;
    public TextView xinzongjit;
    ExpandableListView lv1;
    /**
     * Children for each group, keyed by the group's position in the list rather than its server
     * id. zhankai fills it, and the same map is handed to the adapter constructor together with
     * the group list.
     */
    public Map<Integer, List<WeiWanGuoHuDiYuZhanKai.DataBean.ListBean>> listitem = new HashMap<Integer, List<WeiWanGuoHuDiYuZhanKai.DataBean.ListBean>>();
    ProgressDialog dialog, dialog2;
    /**
     * Holds the total count from the last successful summary reply. Inside the group click
     * listener, the parameter named i shadows this field.
     */
    int i = 0;
    Gson gson = new Gson();
    TextView zongjis;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weiwanguohu_neibu, null);
        // Placeholder adapter built with only a context. It is replaced in onSucceed only when the
        // group list is non-empty, so with an empty list lv1 never gets an adapter.
        adapter = new WeiWanGuoHuoNeiBuAdapter(getContext());
        you1 = (TextView) view.findViewById(R.id.you1);
        you2 = (TextView) view.findViewById(R.id.you2);
        // Looked up in the host activity rather than the inflated view. The activity's layout must
        // therefore contain this id, or onSucceed throws on setVisibility.
        zongjis = (TextView) getActivity().findViewById(R.id.zongjis);
        you3 = (TextView) view.findViewById(R.id.you3);
        you4 = (TextView) view.findViewById(R.id.you4);
        xinzongji = (RelativeLayout) view.findViewById(R.id.xinzongji);
        xinzongjit = (TextView) view.findViewById(R.id.xinzongjit);
        guanliann = (RelativeLayout) view.findViewById(R.id.guanliann);
        yiyuen = (RelativeLayout) view.findViewById(R.id.yiyuen);
        wanbin = (RelativeLayout) view.findViewById(R.id.wanbin);
        yiyuenn = (RelativeLayout) view.findViewById(R.id.yiyuenn);
        lv1 = (ExpandableListView) view.findViewById(R.id.lol);
        // Passing null removes the default expand arrow drawn beside each group.
        lv1.setGroupIndicator(null);
        // The summary request is sent each time the view is created, so recreating the view
        // fetches it again.
        getshuju(pager_main.token);


        return view;
    }


    /**
     * Queues the summary request with what=1 and the token as a parameter. The listener below does
     * all view updates, so the views bound in onCreateView must exist before this is called.
     */
    public void getshuju(String token) {
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/area");
        stringReq.add("token", token);
        weiwanguomain.queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // getActivity() is null once the fragment is detached. In that case no dialog is
                // created, and the null check in onFinish covers it.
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
                // Only status 200 is parsed. Any other code takes the else branch, which dismisses
                // the dialog and shows a busy toast.
                int srcode = response.getHeaders().getResponseCode();
                if (srcode == 200) {
                    // Gson leaves absent JSON fields null, so a reply without data or data.all
                    // makes this getter chain throw.
                    Weiwanguohudiyu json = gson.fromJson(s, Weiwanguohudiyu.class);
                    int guanlian = json.getData().getAll().get关联();
                    int heshuiyiyue = json.getData().getAll().get核约过未();
                    int heshuiwanbi = json.getData().getAll().get核完过未();
                    int guohuyiyue = json.getData().getAll().get过户已约();
                    int zongji = json.getData().getAll().get总计();

                    // Concatenating with "" turns the int into text. Passing the int straight to
                    // setText would treat it as a string resource id.
                    xinzongjit.setText("" + zongji);
                    you1.setText("" + guanlian);
                    you2.setText("" + heshuiyiyue);
                    you3.setText("" + heshuiwanbi);
                    you4.setText("" + guohuyiyue);
//                点击分类里面的每一项弹出详情
                    guanliann.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Each count row sends the same btn, button and level extras and
                            // differs only in the type extra and the target activity. This row
                            // opens hetongmaing, the next three open hetongmain, and the last
                            // opens main_sigeliebiao.
                            Intent it = new Intent(getActivity(), hetongmaing.class);
                            it.putExtra("btn", "地域");
                            // getResources() throws if the fragment is no longer attached when the
                            // row is tapped.
                            it.putExtra("button", getResources().getString(R.string.weiwanguohu));
                            it.putExtra("type", "未关联");
                            it.putExtra("level", "0");
                            startActivity(it);

                        }
                    });
                    yiyuen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "地域");
                            it.putExtra("button", getResources().getString(R.string.weiwanguohu));
                            it.putExtra("type", "核约过未");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    xinzongji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "地域");
                            it.putExtra("button", getResources().getString(R.string.weiwanguohu));
                            it.putExtra("type", "总计");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    wanbin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "地域");
                            it.putExtra("button", getResources().getString(R.string.weiwanguohu));
                            it.putExtra("type", "核完过未");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });
                    yiyuenn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent it = new Intent(getActivity(), main_sigeliebiao.class);
                            it.putExtra("btn", "地域");
                            it.putExtra("button", getResources().getString(R.string.weiwanguohu));
                            it.putExtra("type", "过户已约");
                            it.putExtra("level", "0");
                            startActivity(it);
                        }
                    });

//               总计多少条数
                    i = json.getData().getCount();
                    zongjis.setVisibility(View.VISIBLE);
                    zongjis.setText("(" + json.getData().getCount() + ")");

                    // Declared final so the group click listener can read it. That listener is set
                    // even when the list is empty, and then a tap only returns true.
                    final List<Weiwanguohudiyu.DataBean.ListBean> list = json.getData().getList();
//                初始化第一个列表（父）
                    if (list != null && list.size() > 0) {
                        // The group list and listitem are given to the adapter together, so
                        // children stored later by zhankai can be shown under their group.
                        adapter = new WeiWanGuoHuoNeiBuAdapter(getActivity(), list, listitem);
                        lv1.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }


//                列表的展开
                    lv1.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView expandableListView, View view, final int i, long l) {
                            // Collapsing needs no request. Expanding always refetches the
                            // children, even when listitem already holds a list for this position.
                            if (lv1.isGroupExpanded(i)) {
                                lv1.collapseGroup(i);
                            } else {
                                if (list != null && list.size() > 0) {

                                    String token = pager_main.token;
                                    // The position picks the server id. zhankai sends the id in
                                    // the request and uses the position as the listitem key and
                                    // for expandGroup.
                                    int id = list.get(i).getId();
                                    zhankai(token, id, i);//展开后二级列表的数据解析

                                }
                            }
                            // Returning true consumes the click, so the list never toggles on its
                            // own. A group opens only after zhankai's reply arrives.
                            return true;
                        }
                    });

                }
                else {
                    // Non-200 path: the dialog is dismissed here, and onFinish dismisses it again
                    // through the same null-checked field.
                    if (getActivity() != null) {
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
                    // A failed request only shows a toast; the dialog is closed in onFinish.
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // Runs after both success and failure, so the loading dialog closes in every case
                // where it was shown.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

        });

    }


    /**
     * Fetches the children of the group whose server id is id, as request what=2 with the token
     * and id as parameters. On status 200 it stores the list under position, expands that group
     * with animation and refreshes the adapter. position is an Integer so it matches the map's key
     * type.
     */
    public void zhankai(String token, int id, final Integer position) {
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notTrans/area/unflod", RequestMethod.GET);
        request.add("token", token);
        request.add("id", id);
        weiwanguomain.queue.add(2, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity() != null) {
                    // Uses its own field, so this dialog does not overwrite the summary request's
                    // dialog.
                    dialog2 = new ProgressDialog(getActivity());
                    dialog2.setTitle("请稍候");

                    dialog2.setMessage("正在加载");
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String s = response.get();
                int code = response.getHeaders().getResponseCode();
                if (code == 200) {
                    // This local Gson shadows the field of the same name.
                    Gson gson = new Gson();
                    WeiWanGuoHuDiYuZhanKai jsons = gson.fromJson(s, WeiWanGuoHuDiYuZhanKai.class);
//                    第二部分数据解析
                    final List<WeiWanGuoHuDiYuZhanKai.DataBean.ListBean> list = jsons.getData().getList();
                    // put replaces any list stored earlier for this position, so each expand shows
                    // the latest children. The value is stored even if getList() returned null.
                    listitem.put(position, list);
                    lv1.expandGroup(position, true);
                    // Refreshes whichever adapter the field holds, which is the one built from the
                    // group list because zhankai runs only when that list is non-empty.
                    adapter.notifyDataSetChanged();

                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The group stays collapsed because nothing is stored and
                                // expandGroup is not called.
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
                // Closes the expand dialog after success or failure.
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        });
    }

}
