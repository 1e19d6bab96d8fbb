/*
 * Shows an expandable list of groups fetched from the server and loads each group's children only
 * when the group is clicked. getshuju runs from onCreateView with the static pager_main.token. It
 * parses the body with Gson into Qianliyikediyu and hands the resulting list, together with the
 * listitem map, to a qianlidiyuadap adapter. A group click calls zhankai, which fetches the
 * children for that group's id, stores them in listitem under the group position, expands the
 * group and refreshes the adapter. Both requests go through the static weishifumain.queue, so that
 * queue must exist before this fragment's view is created.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.weishifumain;
import contract.duocai.com.custom_serve.adapter.qianlidiyuadap;
import contract.duocai.com.custom_serve.pojo.Qianliyikediyu;
import contract.duocai.com.custom_serve.pojo.Qianliyikediyuzhankai;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class weishifudiyu extends Fragment {
    ProgressDialog dialog;
    ExpandableListView lv;
    /**
     * This is a separate dialog from the one used for the group load, so a child load's dialog is
     * shown and dismissed independently.
     */
    ProgressDialog zhankaiDialog;
    qianlidiyuadap adapter;
    Gson gson = new Gson();
    List<Qianliyikediyu.ListBean> list = new ArrayList<>();
    /**
     * Holds child rows keyed by group position. The same map instance is handed to the adapter and
     * filled in later by zhankai; for example, clicking group 2 stores its children under key 2.
     */
    Map<Integer, List<Qianliyikediyuzhankai.ListBean>> listitem = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newdanlistwushangkuang, null);
        lv = (ExpandableListView) view.findViewById(R.id.lll);
        // Passing null removes the default expand/collapse indicator drawn beside each group.
        lv.setGroupIndicator(null);
        getshuju(pager_main.token);
        return view;
    }

    public void getshuju(String token) {

        Request<String> jsonObjectRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notPay/area");
        jsonObjectRequest.add("token", token);
        // what = 1 tags this as the group request on the shared queue; zhankai uses 2.
        weishifumain.queue.add(1, jsonObjectRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The fragment may be detached by the time the request starts, so the dialog is
                // only built while an activity is attached. This is why dialog can stay null.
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
                String body = response.get();
                // Only an HTTP 200 is parsed; any other status dismisses the dialog and shows a
                // toast instead.
                if (response.getHeaders().getResponseCode() == 200) {
                    Qianliyikediyu fromJson = gson.fromJson(body, Qianliyikediyu.class);
                    list = fromJson.getList();
                    // With a null or empty list no adapter is set and the list stays as it was.
                    // The click listener below is still installed either way.
                    if (list != null && list.size() > 0) {
                        adapter = new qianlidiyuadap(getActivity(), list, listitem);
                        lv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    // Returning true consumes the click, so the list never expands a group on its
                    // own. Expansion happens only in zhankai, after the children arrive, and every
                    // re-expansion fetches them again.
                    lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            if (lv.isGroupExpanded(groupPosition)) {
                                lv.collapseGroup(groupPosition);
                            } else {

                                if (list != null && list.size() > 0) {
                                    // The group's server id is sent as a string. For example,
                                    // group 3 with id 15 leads to zhankai(token, "15", 3).
                                    zhankai(pager_main.token, list.get(groupPosition).getId() + "", groupPosition);
                                }
                            }
                            return true;

                        }
                    });
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog is also dismissed in onFinish. Both places check for
                                // null, because no dialog exists if no activity was attached at
                                // start.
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

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * position is final so the listener can use it, after the response arrives, both as the map
     * key and as the group to expand.
     */
    public void zhankai(String token, String townid, final Integer position) {

        Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notPay/area/unfold", RequestMethod.GET);
        stringRequest.add("token", token);
        stringRequest.add("id", townid);
        // what = 2 marks child requests so they are told apart from the group request on the same
        // queue.
        weishifumain.queue.add(2, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity() != null) {
                    zhankaiDialog = new ProgressDialog(getActivity());
                    zhankaiDialog.setTitle("请稍候");
                    zhankaiDialog.setMessage("正在加载");
                    zhankaiDialog.setCanceledOnTouchOutside(false);
                    zhankaiDialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String body = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    Qianliyikediyuzhankai qianliyikediyuzhankai = gson.fromJson(body, Qianliyikediyuzhankai.class);
                    List<Qianliyikediyuzhankai.ListBean> childList = qianliyikediyuzhankai.getList();
                    // put replaces any earlier children stored for this position, so expanding a
                    // group again swaps its rows rather than appending to them.
                    listitem.put(position, childList);
                    // The true argument animates the expansion. The notify call after it makes the
                    // adapter re-read listitem.
                    lv.expandGroup(position, true);
                    adapter.notifyDataSetChanged();
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(getActivity(), "下级列表网络繁忙", Toast.LENGTH_SHORT).show();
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

                // The child-load dialog is closed in onFinish rather than in each outcome handler.
                if (zhankaiDialog != null) {
                    zhankaiDialog.dismiss();
                }
            }
        });

    }
}
