/*
 * Loads the area breakdown of submitted-to-finished contracts and shows it as four summary counts,
 * a total in the host activity's header and an expandable list of area groups. onCreateView binds
 * the views and calls lianwang, which queues one request on the queue held by
 * ActSuoYouTiJiaoWeiJieYong and, on a successful reply, fills the counts, wires the four tiles to
 * open hetongmain and installs the group adapter. Tapping a collapsed group calls zhankai, which
 * fetches that group's children into the shared itemlist map and only then expands the group. Each
 * request shows its own progress dialog from onStart until onFinish.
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
import contract.duocai.com.custom_serve.activity.newact.ActSuoYouTiJiaoWeiJieYong;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.yihetongadap;
import contract.duocai.com.custom_serve.pojo.SuoYouTiJiaoZhiBanJieDiYu;
import contract.duocai.com.custom_serve.pojo.SuoYouTiJiaoZhiBanJieDiYuZhanKai;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragSuoYouDiYu extends Fragment {
    ExpandableListView lv1;
    TextView you1;
    TextView you2;
    TextView you3;
    TextView you4;
    yihetongadap adapter;
    ProgressDialog dialog;
    RelativeLayout queshour;
    ProgressDialog dialog2;
    RelativeLayout xianzanhuanr;
    RelativeLayout xianzanhuans;
    TextView zongjis;
    RelativeLayout banjier;
    /**
     * Children of each group, keyed by group position; zhankai writes here, and the same map
     * instance is handed to the adapter, so the adapter sees new children after
     * notifyDataSetChanged. Entries are never removed, so expanding a group again refetches and
     * overwrites its entry.
     */
    Map<Integer,List<SuoYouTiJiaoZhiBanJieDiYuZhanKai.DataBean.ListBean>> itemlist = new HashMap<>();
    Gson gson = new Gson();
    /**
     * Latest group rows from lianwang, kept as a field so the click listener reinstalled in
     * zhankai's error branch can still map a position to a group id.
     */
    List<SuoYouTiJiaoZhiBanJieDiYu.DataBean.ListBean> grouplist;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.weijieyongdiyu,null);
        // Placeholder adapter built with only a context; it is replaced in lianwang when the reply
        // carries a non-empty list.
        adapter = new yihetongadap(getContext());
        // Looked up in the host activity rather than in this fragment's view, so the activity's
        // layout must contain this id before the fragment is created.
        zongjis = getActivity().findViewById(R.id.zongjis);
        you1 = view.findViewById(R.id.you1);
        you2 = view.findViewById(R.id.you2);
        you3 = view.findViewById(R.id.you3);
        you4 = view.findViewById(R.id.you4);
        lv1 = view.findViewById(R.id.lol);
        queshour = view.findViewById(R.id.queshour);
        banjier = view.findViewById(R.id.banjier);
        xianzanhuanr = view.findViewById(R.id.xianzanhuanr);
        xianzanhuans = view.findViewById(R.id.xianzanhuans);
        // Removes the default expand arrow from every group row.
        lv1.setGroupIndicator(null);
        // First load uses "0" for both time parameters; the same strings are passed unchanged into
        // every Intent the summary tiles start.
        lianwang(pager_main.token,"0","0");
        return view;
    }
    /**
     * Sends token, time1 and time2 as parameters; time1 and time2 are also captured by the tile
     * listeners created inside onSucceed.
     */
    public void lianwang(String token, String time1, String time2){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/allSubmitFinish/area");
        stringReq.add("token",token);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        // Uses what=1 on the queue owned by ActSuoYouTiJiaoWeiJieYong, so that static queue must
        // already exist when this fragment loads.
        ActSuoYouTiJiaoWeiJieYong.queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The fragment may be detached by the time the request starts; then no dialog is
                // created and onFinish finds a null or earlier dialog.
                if(getActivity()!=null){
                    dialog = new ProgressDialog(getActivity());
                       dialog.setTitle("请稍候");
                       dialog.setMessage("正在加载");
                       dialog.setCanceledOnTouchOutside(false);
                       dialog.show();
                }

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String fanhui = response.get();
                // Only HTTP 200 is parsed, and the screen is filled only when result is 1; a 200
                // reply with any other result leaves the views unchanged and shows no toast.
                if(response.getHeaders().getResponseCode()==200){
                    SuoYouTiJiaoZhiBanJieDiYu json = gson.fromJson(fanhui, SuoYouTiJiaoZhiBanJieDiYu.class);
                    if(json.getResult()==1){
                       int count1 = json.getData().getCount1();
                       int count2 = json.getData().getCount2();
                       int count3 = json.getData().getCount3();
                       int count4 = json.getData().getCount4();
                        you1.setText(count1+"");
                        you2.setText(count2+"");
                        you3.setText(count3+"");
                        you4.setText(count4+"");
                        // Each of the four tiles starts hetongmain with the same extras (the two
                        // times, btn, id "0", the button string resource and level "0"); only the
                        // "type" extra differs per tile.
                        queshour.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               Intent it = new Intent(getActivity(), hetongmain.class);
                               it.putExtra("time1",time1);
                               it.putExtra("time2",time2);
                                it.putExtra("btn", "地域");
                               it.putExtra("id","0");
                                it.putExtra("button", getResources().getString(R.string.suoyoutijiaozhibanjie));
                               it.putExtra("type","准办理");
                               it.putExtra("level","0");
                               startActivity(it);
                            }
                        });
                        banjier.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                it.putExtra("button", getResources().getString(R.string.suoyoutijiaozhibanjie));
                                it.putExtra("btn", "地域");
                                it.putExtra("type","正办理");
                                it.putExtra("id","0");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        xianzanhuanr.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                it.putExtra("btn", "地域");
                                it.putExtra("id","0");
                                it.putExtra("button", getResources().getString(R.string.suoyoutijiaozhibanjie));
                                it.putExtra("type","本月办结");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        xianzanhuans.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                it.putExtra("btn", "地域");
                                it.putExtra("id","0");
                                it.putExtra("button", getResources().getString(R.string.suoyoutijiaozhibanjie));
                                it.putExtra("type","往月办结");
                                it.putExtra("level","0");
                                startActivity(it);
                            }
                        });
                        zongjis.setVisibility(View.VISIBLE);
                        // The total is wrapped in parentheses, e.g. a total of 37 shows as "(37)".
                        zongjis.setText("("+json.getData().get总计()+")");
                        final List<SuoYouTiJiaoZhiBanJieDiYu.DataBean.ListBean> list = json.getData().getList();
                        grouplist = list;
                        // An empty or null list keeps whatever adapter was set before, so the list
                        // is not cleared on an empty reply.
                        if(list!=null&&list.size()>0){
                            adapter = new yihetongadap(getActivity(),list,itemlist,time1,time2);
                            lv1.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        // Collapses an expanded group; otherwise asks zhankai for that group's
                        // children using the group's id and its position.
                        lv1.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                if(lv1.isGroupExpanded(groupPosition)){
                                    lv1.collapseGroup(groupPosition);
                                }else{
                                    if(list!=null&&list.size()>0){
                                        zhankai(pager_main.token,list.get(groupPosition).getId(),groupPosition);
                                    }
                                }
                                // Returning true consumes the click, so the list never expands a
                                // group by itself; expansion only happens in zhankai after the
                                // children have been stored.
                                return true;
                            }
                        });

                    }
                }else{
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(dialog!=null){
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
                if(getActivity()!=null){
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFinish(int what) {
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Fetches the children of one group by its id and stores them under position, the same key the
     * adapter uses to find a group's children.
     */
    public void zhankai( String token, Integer townid,final Integer position){
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/allSubmitFinish/area/unfold",RequestMethod.GET);
        request.add("token",token);
        request.add("id",townid);
        // Uses what=2 on the same shared queue as lianwang, with its own dialog field so the
        // group-list dialog is not overwritten.
        ActSuoYouTiJiaoWeiJieYong.queue.add(2, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if(getActivity()!=null){
                    dialog2 = new ProgressDialog(getActivity());
                    dialog2.setTitle("请稍候");
                    dialog2.setMessage("正在加载");
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                }

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                if(response.getHeaders().getResponseCode()==200){
                    String s = response.get();
                    SuoYouTiJiaoZhiBanJieDiYuZhanKai json = gson.fromJson(s, SuoYouTiJiaoZhiBanJieDiYuZhanKai.class);
                    final List<SuoYouTiJiaoZhiBanJieDiYuZhanKai.DataBean.ListBean> list = json.getData().getList();
                      // For example, tapping group 2 whose id is 15 calls zhankai(token, 15, 2),
                      // and the reply's list lands in itemlist under key 2.
                      itemlist.put(position,list);
                    // Expands with animation only after the children are in the map, so the group
                    // opens already filled.
                    lv1.expandGroup(position,true);
                    adapter.notifyDataSetChanged();
                }else{
                    if(dialog2!=null){
                        dialog2.dismiss();
                    }
                    // On a non-200 reply the group click handler is replaced with one that reads
                    // the grouplist field instead of the list captured in lianwang; the
                    // collapse-or-fetch behaviour is the same.
                    lv1.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            if(lv1.isGroupExpanded(groupPosition)){
                                lv1.collapseGroup(groupPosition);
                            }else if(grouplist!=null&&grouplist.size()>0){
                                zhankai(pager_main.token,grouplist.get(groupPosition).getId(),groupPosition);
                            }
                            return true;
                        }
                    });
                    if(getActivity()!=null){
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
                if(getActivity()!=null){
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // Runs after success or failure, so the dialog from onStart is closed in every
                // case where one was created.
                if(dialog2!=null){
                    dialog2.dismiss();
                }
            }
        });
    }
}
