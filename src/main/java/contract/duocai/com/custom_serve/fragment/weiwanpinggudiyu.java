/*
 * Shows the "not assessed by region" summary: on view creation it asks the server for region
 * counts using the shared token, fills five count labels plus a total label that sits in the host
 * activity, and points five rows at contract list screens with a type filter. It also fills an
 * expandable list of regions. Tapping a collapsed group sends a second request with that group's
 * id. The children are stored in listitem under the group position, and the same map was handed to
 * the adapter, so the group is then expanded and the adapter refreshed. Both requests use the
 * queue held statically by weiwanpingmain, tagged with what values 1 and 2.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import contract.duocai.com.custom_serve.activity.weiwanpingmain;
import contract.duocai.com.custom_serve.adapter.WeiWanDaiKuanNeiBuAdapter;
import contract.duocai.com.custom_serve.pojo.WeiWanPingGuDiYu;
import contract.duocai.com.custom_serve.pojo.WeiWanPingGuDiYuZhanKai;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class weiwanpinggudiyu extends Fragment {
    TextView you1, you2, you3, you4, xinzongjit, zongjis;
    RelativeLayout xinzongjir, guanlianr, mianqianyiyuer, mianqianwanbir, hepidaoweir;
    ExpandableListView lv1;
    ProgressDialog dialog, zhankaiDialog;
    WeiWanDaiKuanNeiBuAdapter adapter;
    /**
     * Maps group position to that group's fetched children. This exact instance is passed to the
     * adapter, and zhankai fills it. Entries are never removed, so collapsing and reopening a
     * group fetches it again and overwrites its entry.
     */
    public Map<Integer, List<WeiWanPingGuDiYuZhanKai.DataBean.ListBean>> listitem = new HashMap<>();
    /**
     * One Gson instance parses the summary response; zhankai builds its own local instance
     * instead.
     */
    Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root layout's own layout params are not applied to a
        // container.
        View view = inflater.inflate(R.layout.main_weiwanpinggudiyu, null);
        you1 = (TextView) view.findViewById(R.id.you1);
        you2 = (TextView) view.findViewById(R.id.you2);
        // Looked up in the activity's view hierarchy, not this fragment's, because the total count
        // label lives in the host layout and is shared with sibling fragments.
        zongjis= (TextView) getActivity().findViewById(R.id.zongjis);
        you3 = (TextView) view.findViewById(R.id.you3);
        you4 = (TextView) view.findViewById(R.id.you4);
        xinzongjit = (TextView) view.findViewById(R.id.xinzongjit);
        xinzongjir = (RelativeLayout) view.findViewById(R.id.xinzongjir);
        guanlianr = (RelativeLayout) view.findViewById(R.id.guanlianr);
        mianqianyiyuer = (RelativeLayout) view.findViewById(R.id.mianqianyiyuer);
        mianqianwanbir = (RelativeLayout) view.findViewById(R.id.mianqianwanbir);
        hepidaoweir = (RelativeLayout) view.findViewById(R.id.hepidaoweir);
        lv1 = (ExpandableListView) view.findViewById(R.id.lol);
        // Removes the default expand/collapse arrow drawn beside each group.
        lv1.setGroupIndicator(null);
        // The summary is fetched every time the view is created, so recreating the fragment's view
        // reloads all data.
        getshuju(pager_main.token);
        return view;
    }

    //网络请求
    public void getshuju(String token) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/notAssess/area");
        //添加参数，也可以放在url后面
        stringReq.add("token", token);
        // what = 1 tags the summary request; the expand request uses 2 on the same shared queue.
        weiwanpingmain.queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The listener can fire after the fragment is detached, when getActivity() is null
                // and no dialog can be built.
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
                final String body = response.get();
                // Only HTTP 200 is parsed; any other code falls to the branch that shows the busy
                // toast.
                if (response.getHeaders().getResponseCode() == 200) {
                    final WeiWanPingGuDiYu json = gson.fromJson(body, WeiWanPingGuDiYu.class);
                    int guanlian = json.getData().getAll().get关联();//关联
                    int yibaojianque = json.getData().getAll().get已报件缺();//已报缺
                    int yibaojianqi = json.getData().getAll().get已报件齐();//已报齐
                    int weibaojianque = json.getData().getAll().get未报件缺();//未报缺
                    int zongji = json.getData().getAll().get总计();//总计
                    // Concatenating with "" turns the int into text; passing the bare int to
                    // setText would be read as a string resource id.
                    xinzongjit.setText("" + zongji);
                    you1.setText("" + guanlian);
                    you2.setText("" + weibaojianque);
                    you3.setText("" + yibaojianque);
                    you4.setText("" + yibaojianqi);
                    // Click listeners are attached only after a successful response, so the rows
                    // do nothing until the counts are loaded. Each later success replaces them.
                    guanlianr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the other four rows, this one opens hetongmaing. It sends
                            // type "未关联", together with the region tab label "地域" and level "0".
                            Intent it=new Intent(getActivity(), hetongmaing.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button",getResources().getString(R.string.weiwanpinggu));
                            it.putExtra("type","未关联");
                            it.putExtra("level","0");
                            startActivity(it);
                        }
                    });
                    mianqianyiyuer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it=new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button",getResources().getString(R.string.weiwanpinggu));
                            it.putExtra("type","未报件缺");
                            it.putExtra("level","0");
                            startActivity(it);
                        }
                    });
                    mianqianwanbir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it=new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button",getResources().getString(R.string.weiwanpinggu));
                            it.putExtra("type","已报件缺");
                            it.putExtra("level","0");
                            startActivity(it);
                        }
                    });
                    hepidaoweir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it=new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button",getResources().getString(R.string.weiwanpinggu));
                            it.putExtra("type","已报件齐");
                            it.putExtra("level","0");
                            startActivity(it);
                        }
                    });
                    xinzongjir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it=new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn","地域");
                            it.putExtra("button",getResources().getString(R.string.weiwanpinggu));
                            it.putExtra("type","总计");
                            it.putExtra("level","0");
                            startActivity(it);
                        }
                    });
                    // The label is hidden until data arrives. It shows the count in parentheses,
                    // so a count of 12 reads "(12)".
                    zongjis.setVisibility(View.VISIBLE);
                    zongjis.setText("("+json.getData().getCount()+")");

                    // 展开
                    final List<WeiWanPingGuDiYu.DataBean.ListBean> list = json.getData().getList();
                    // The adapter is built only for a non-empty list. With an empty or null list,
                    // lv1 and the adapter field keep whatever they held before.
                    if (list != null && list.size() > 0) {
                        adapter = new WeiWanDaiKuanNeiBuAdapter(getActivity(), list, listitem);
                        lv1.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    lv1.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            // Collapsing needs no data, so it happens locally without a request.
                            if (lv1.isGroupExpanded(groupPosition)) {
                                lv1.collapseGroup(groupPosition);
                            } else {
                                //请求第二个界面网络请求，再把数据保存在第一个界面主线程中
                                if (list != null && list.size() > 0) {
                                    Log.e("这是id", list.get(groupPosition).getId() + "zzzzzzzz");
                                    // The group id selects the server data, and groupPosition
                                    // becomes the key in listitem and the group to expand, so both
                                    // must refer to the same row.
                                    zhankai(pager_main.token,  list.get(groupPosition).getId(),groupPosition);
                                }
                            }
                            // Returning true consumes the click so the list does not toggle the
                            // group itself; expansion is done in zhankai only after the children
                            // arrive.
                            return true;
                        }
                    });
                } else {
                    // Non-200 path: it closes the dialog and warns the user. onFinish also
                    // dismisses the same dialog afterwards.
                    if (getActivity()!=null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog!=null) {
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
                if (getActivity()!=null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // Runs after success or failure, so the loading dialog closes on every outcome.
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * position is boxed because it is the listitem key; expandGroup unboxes it back to an int.
     */
    public void zhankai(String token, int id, final Integer position) {
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/notAssess/area/unflod", RequestMethod.GET);
        request.add("token", token);
        request.add("id", id);
        // what = 2 separates this expand request from the summary request on the shared queue.
        weiwanpingmain.queue.add(2, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity()!=null) {
                    // A separate dialog field keeps this request from overwriting the summary
                    // dialog reference that getshujua's onFinish dismisses.
                    zhankaiDialog = new ProgressDialog(getActivity());
                    zhankaiDialog.setTitle("请稍候");
                    zhankaiDialog.setMessage("正在加载");
                    zhankaiDialog.setCanceledOnTouchOutside(false);
                    zhankaiDialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                final String body = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    Gson gson = new Gson();
                    WeiWanPingGuDiYuZhanKai jsons = gson.fromJson(body, WeiWanPingGuDiYuZhanKai.class);
                    //转list
                    List<WeiWanPingGuDiYuZhanKai.DataBean.ListBean> list = jsons.getData().getList();
                    // Logs each child's name for debugging; it has no effect on the data.
                    for (int i = 0; i < list.size(); i++) {
                        Log.e("这是啊", list.get(i).getName());
                    }
                    // The children are stored before expanding, so the adapter can find them when
                    // the group is drawn. For example, tapping group 2 whose id is 15 stores the
                    // reply under key 2 and then expands group 2.
                    listitem.put(position, list);
                    // The second argument animates the expansion.
                    lv1.expandGroup(position,true);
                    adapter.notifyDataSetChanged();


                } else {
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

            // Transport failure: it only shows a toast, because onFinish closes zhankaiDialog.
            @Override
            public void onFailed(int what, Response<String> response) {
                if (getActivity()!=null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                if (zhankaiDialog!=null) {
                    zhankaiDialog.dismiss();
                }
            }
        });
    }
}
