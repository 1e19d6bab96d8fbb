/*
 * Shows completed contracts grouped by area for one of four stages ("评估", "网签", "贷款", "过户"),
 * picked by which marker yiwanpingmain.button contains, over a period chosen by swiping across
 * three date labels. onCreateView either fetches the stage's timeline first through getShiJianZhou
 * (when yiwanpingmain.isBefore is false) or goes straight to the stage's area loader with time1
 * and time2 of "0". Each area loader fills the total, rebuilds the ExpandableListView adapter and
 * installs a group-click listener that fetches one area's contracts through the matching expand
 * method. After each area response, hua or hua2 builds the GestureDetector that the host activity
 * feeds through the listener registered in onActivityCreated, and every horizontal fling shifts
 * the labels and reloads the area list for the new period. timeList, listitem, adapter,
 * groupClickListener and the two progress dialogs are shared by these asynchronous callbacks.
 */
package contract.duocai.com.custom_serve.fragment.newf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.yiwanpingmain;
import contract.duocai.com.custom_serve.adapter.yiwanpinggudiyuadap;
import contract.duocai.com.custom_serve.pojo.ShiJianZhou;
import contract.duocai.com.custom_serve.pojo.YiWanPingGuDiYuZhanKai;
import contract.duocai.com.custom_serve.pojo.newpo.YiWanPingGuDiYuBean;
import contract.duocai.com.custom_serve.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地域
 * 第一个列表页
 */
public class YiWanPingGuDiYuFragment extends Fragment {

    /**
     * Area list. Its groups are opened only by the expand methods, after their contracts arrive,
     * because every group-click listener installed here consumes the click and never lets the list
     * toggle a group by itself.
     */
    ExpandableListView lv;
    /**
     * Replaced by a new instance on every successful area response; the expand methods call
     * notifyDataSetChanged on whichever instance is current when their answer arrives.
     */
    yiwanpinggudiyuadap adapter;

    //存储地域下的合同列表
    Map<Integer, List<YiWanPingGuDiYuZhanKai.DataBean.ListBean>> listitem = new HashMap<>();

    /**
     * One Gson instance parses every response body in this class: timeline, area counts and
     * per-area contract lists.
     */
    Gson gson = new Gson();
    /**
     * Static handle to the fragment whose view was created most recently; set in onCreateView and
     * cleared in onDestroy only while it still points at this instance.
     */
    public static YiWanPingGuDiYuFragment yiWanPingGuDiYuFragment = null;
    /**
     * Timeline entries for the stage, stored reversed by getShiJianZhou and empty until that call
     * succeeds. hua navigates purely by comparing label text with these entries; in isBefore mode
     * the list stays empty and hua2 works from calendar months instead.
     */
    List<String> timeList = new ArrayList<>();
    /**
     * The click listener of the current area list, kept so the expand methods can install a
     * wrapper that forwards to it after a non-200 child response.
     */
    ExpandableListView.OnGroupClickListener groupClickListener;

    /**
     * Minimum travel in pixels, along X for a horizontal fling or along Y for a vertical one,
     * before onFling treats a gesture as a swipe; a 40 px leftward fling, for example, moves no
     * label and falls through to the vertical checks.
     */
    protected static final float FLIP_DISTANCE = 50.0F;

    /**
     * Null until the first area response or failure calls hua or hua2, and the touch listener
     * skips events while it is null, so swiping does nothing during the first load. Each later
     * area response replaces it with a fresh detector.
     */
    GestureDetector mDetector;
    /**
     * Host activity, cast in onActivityCreated; the cast requires this fragment to be hosted by
     * yiwanpingmain, and the listener below is registered with it there.
     */
    yiwanpingmain mainActivity;
    yiwanpingmain.MyOntouchListener listener;

    /**
     * Three labels forming a sliding window over periods: zhong holds the period currently loaded,
     * zuo the one a right swipe moves to, and you the one a left swipe moves to. "全部" marks the
     * slot loaded with time1 and time2 of "0", and blank text marks an empty end of the window.
     */
    TextView zuo, zhong, you;
    /**
     * Shows the total count taken from the most recent successful area response.
     */
    TextView zongji;
    /**
     * Tapping it opens hetongmain for all areas; its click listener is replaced on each successful
     * area response, so it always carries that response's time1 and time2.
     */
    RelativeLayout dazongji;

    //时间格式化类
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

    /**
     * Dialog for the area and timeline requests; each onStart replaces this reference and each
     * onFinish dismisses whichever dialog it holds at that moment.
     */
    ProgressDialog dialog;
    /**
     * Separate dialog for the per-area expand requests, so a child load and a list load each
     * dismiss their own dialog.
     */
    ProgressDialog dialog2;

    /**
     * Inflates the layout, records the static instance and starts the first load. The start month
     * is one month before now; in isBefore mode it becomes zuo, so a right swipe from "全部" lands
     * on it. Without isBefore, getShiJianZhou fetches the timeline, sets the labels itself and
     * then calls the same area loader. The four marker checks are independent ifs, so a button
     * string containing two markers starts two loads that share lv, adapter and the labels.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters from the container are not applied; the
        // view is returned for the framework to attach.
        View view = inflater.inflate(R.layout.yiwanpingudi, null);
        yiWanPingGuDiYuFragment = YiWanPingGuDiYuFragment.this;
        //初始化布局
        lv = (ExpandableListView) view.findViewById(R.id.yipingdilist);
        // Removes the default arrow drawn beside each group; the adapter's rows are all that show.
        lv.setGroupIndicator(null);
        zuo = (TextView) view.findViewById(R.id.zuo);
        zhong = (TextView) view.findViewById(R.id.zhong);
        you = (TextView) view.findViewById(R.id.you);

        // Calendar.add rolls the year when needed, so a January instance becomes December of the
        // previous year before sdf formats it as "yyyy-MM".
        Calendar xianzai = Calendar.getInstance();
        xianzai.add(Calendar.MONTH, -1);

        dazongji = (RelativeLayout) view.findViewById(R.id.dazongji);
        zongji = (TextView) view.findViewById(R.id.zongji);
        // With isBefore the labels are set here and the area loader runs at once with "0","0", the
        // same arguments used whenever zhong reads "全部"; without it the labels are left for the
        // timeline callback to set.
        if (yiwanpingmain.button.contains("已完评估")) {
            if (!yiwanpingmain.isBefore) {
                getShiJianZhou(pager_main.token, "评估");

            } else {
                zuo.setText(sdf.format(xianzai.getTime()));
                zhong.setText("全部");
                you.setText("      ");
                getshuju(pager_main.token, "0", "0", yiwanpingmain.isBefore);
            }
        }
        // Same pattern for the "网签" stage, routed to yiwanwang; stage selection everywhere in this
        // class is a substring match on yiwanpingmain.button.
        if (yiwanpingmain.button.contains("已完网签")) {
            if (!yiwanpingmain.isBefore) {
                getShiJianZhou(pager_main.token, "网签");
            } else {
                zuo.setText(sdf.format(xianzai.getTime()));
                zhong.setText("全部");
                you.setText("      ");
                yiwanwang(pager_main.token, "0", "0", yiwanpingmain.isBefore);
            }
        }
        // "贷款" stage, routed to yidaikuan and, for the timeline, to getShiJianZhou with the same
        // marker text.
        if (yiwanpingmain.button.contains("已完贷款")) {
            if (!yiwanpingmain.isBefore) {
                getShiJianZhou(pager_main.token, "贷款");
            } else {
                zuo.setText(sdf.format(xianzai.getTime()));
                zhong.setText("全部");
                you.setText("      ");
                yidaikuan(pager_main.token, "0", "0", yiwanpingmain.isBefore);
            }
        }
        // "过户" stage, routed to yiwanguohu; if none of the four markers is present no request
        // starts and the detector is never built.
        if (yiwanpingmain.button.contains("已完过户")) {
            if (!yiwanpingmain.isBefore) {
                getShiJianZhou(pager_main.token, "过户");
            } else {
                zuo.setText(sdf.format(xianzai.getTime()));
                zhong.setText("全部");
                you.setText("      ");
                yiwanguohu(pager_main.token, "0", "0", yiwanpingmain.isBefore);
            }
        }

        return view;
    }

    /**
     * 已完评估
     * 地域合同数量
     *
     * @param token
     * @param time1
     * @param time2
     */
    public void getshuju(String token, final String time1, final String time2, final Boolean isBefore) {
        // Loads per-area counts for the "评估" stage over time1 and time2 and rebuilds the list from
        // them. The request goes on the activity's shared queue with what 1; NoHttp calls onStart,
        // then onSucceed or onFailed, then onFinish, so the dialog shown at the start is dismissed
        // last whatever the outcome.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadAssess/area");
        request.add("token", token);
        request.add("time1", time1);
        request.add("time2", time2);
        // The isBefore sent to the server is the same value later used to choose between hua2 and
        // hua for the detector.
        request.add("isBefore", isBefore);

        yiwanpingmain.queue.add(1, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // A response can arrive after the fragment is detached, when getActivity() returns
                // null; then no dialog is created, and onFinish dismisses whatever earlier dialog
                // the field still holds.
                if (getActivity() != null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    // A tap outside the dialog does not close it; setCancelable is left unchanged,
                    // so the back key still can.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                // Only HTTP 200 is parsed; any other code keeps the list, total and listeners from
                // the previous load and only shows a toast.
                if (response.getHeaders().getResponseCode() == 200) {
                    // The area list and the total both come from the data object of this single
                    // response, so they always describe the same period.
                    YiWanPingGuDiYuBean diyuBean = gson.fromJson(result, YiWanPingGuDiYuBean.class);
                    final List<YiWanPingGuDiYuBean.DataBean.ListBean> tlist = diyuBean.getData().getList();
                    int total = diyuBean.getData().get总计();
                    //设置总计
                    zongji.setText(total + "");
                    // time1 and time2 are captured from this call, so tapping the total opens the
                    // contract list for the period that produced the total, with level "0".
                    dazongji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), hetongmain.class);
                            intent.putExtra("btn", "地域");
                            intent.putExtra("button", yiwanpingmain.button);
                            intent.putExtra("time1", time1);
                            intent.putExtra("time2", time2);
                            intent.putExtra("level", "0");
                            getActivity().startActivity(intent);
                        }
                    });
                    //设置适配器
                    adapter = new yiwanpinggudiyuadap(getActivity(), tlist, listitem, time1, time2);
                    lv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    //添加ListView点击事件监听
                    lv.setOnGroupClickListener(groupClickListener = new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            // Returning true below stops the list from toggling the group itself:
                            // collapsing is done here directly, while opening waits until
                            // yipingzhankai has stored the children and called expandGroup.
                            if (lv.isGroupExpanded(groupPosition)) {
                                lv.collapseGroup(groupPosition);
                            } else {
                                if (tlist != null && tlist.size() > 0) {
                                    // groupPosition is used directly as an index into tlist and
                                    // later as the listitem key. yiwanpingmain.isBefore is read at
                                    // click time, while time1 and time2 are fixed from the list
                                    // load.
                                    yipingzhankai(pager_main.token, "" + tlist.get(groupPosition).getId(), groupPosition, time1, time2, yiwanpingmain.isBefore);
                                }
                            }
                            return true;
                        }
                    });
                } else {
                    if (getActivity() != null) {
                        // The toast is routed through runOnUiThread, which runs it at once when
                        // already on the main thread; getActivity() is checked first because the
                        // fragment may be detached by the time the response arrives.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                // The gesture detector is rebuilt after every area response, success or not,
                // choosing hua2 (calendar months) or hua (timeline entries) from this call's
                // isBefore.
                if (isBefore) {
                    hua2();
                } else {
                    hua();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On a transport failure the list keeps its previous content; only the toast and
                // the detector rebuild happen.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
                if (isBefore) {
                    hua2();
                } else {
                    hua();
                }
            }

            @Override
            public void onFinish(int what) {
                // dialog stays null if every onStart so far ran while detached, hence the check.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 获取时间轴
     * 评估
     * 网签
     * 贷款
     * 过户
     *
     * @param progress
     */
    public void getShiJianZhou(String token, final String progress) {
        // Fetches the stage's timeline, stores it reversed in timeList, places the labels at the
        // end of the timeline, then starts the matching area loader with "0","0". Because the area
        // loader is chained from here, timeList is in place (or still empty on failure) before hua
        // first reads it. progress must be "评估", "网签", "贷款" or "过户"; any other value stores the
        // timeline but starts no area load.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/getAllotTimes");
        request.add("token", token);
        request.add("progress", progress);
        yiwanpingmain.queue.add(1, request, new OnResponseListener<String>() {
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
                if (response.getHeaders().getResponseCode() == 200) {
                    // The local named timeList shadows the field, which is why the field is
                    // written as YiWanPingGuDiYuFragment.this.timeList in the lines that follow.
                    ShiJianZhou timeList = gson.fromJson(result, ShiJianZhou.class);
                    YiWanPingGuDiYuFragment.this.timeList = timeList.getData().getList();
                    // A null list from the server is replaced by an empty one, so reverse and the
                    // size checks below never receive null.
                    if (YiWanPingGuDiYuFragment.this.timeList == null) {
                        YiWanPingGuDiYuFragment.this.timeList = new ArrayList<>();
                    }
                    //将时间轴反转
                    Collections.reverse(YiWanPingGuDiYuFragment.this.timeList);
                    // All four branches set the labels the same way and differ only in the loader
                    // they call. With entries, zuo gets the last entry (the size-1 case reads
                    // index 0, which is that same element), zhong "全部" and you blank; with none,
                    // zuo and you are cleared.
                    if (progress.equals("评估")) {
                        if (YiWanPingGuDiYuFragment.this.timeList != null && !YiWanPingGuDiYuFragment.this.timeList.isEmpty()) {
                            if (YiWanPingGuDiYuFragment.this.timeList.size() == 1) {
                                zuo.setText(YiWanPingGuDiYuFragment.this.timeList.get(0));
                                zhong.setText("全部");
                                you.setText("      ");
                            } else if (YiWanPingGuDiYuFragment.this.timeList.size() > 1) {
                                zuo.setText(YiWanPingGuDiYuFragment.this.timeList.get(YiWanPingGuDiYuFragment.this.timeList.size() - 1));
                                zhong.setText("全部");
                                you.setText("      ");
                            }
                        } else {
                            zuo.setText("");
                            zhong.setText("全部");
                            you.setText("");
                        }
                        getshuju(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                    } else if (progress.equals("网签")) {
                        if (YiWanPingGuDiYuFragment.this.timeList != null && !YiWanPingGuDiYuFragment.this.timeList.isEmpty()) {
                            if (YiWanPingGuDiYuFragment.this.timeList.size() == 1) {
                                zuo.setText(YiWanPingGuDiYuFragment.this.timeList.get(0));
                                zhong.setText("全部");
                                you.setText("      ");
                            } else if (YiWanPingGuDiYuFragment.this.timeList.size() > 1) {
                                zuo.setText(YiWanPingGuDiYuFragment.this.timeList.get(YiWanPingGuDiYuFragment.this.timeList.size() - 1));
                                zhong.setText("全部");
                                you.setText("      ");
                            }
                        } else {
                            zuo.setText("");
                            zhong.setText("全部");
                            you.setText("");
                        }
                        yiwanwang(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                    } else if (progress.equals("贷款")) {
                        if (YiWanPingGuDiYuFragment.this.timeList != null && !YiWanPingGuDiYuFragment.this.timeList.isEmpty()) {
                            if (YiWanPingGuDiYuFragment.this.timeList.size() == 1) {
                                zuo.setText(YiWanPingGuDiYuFragment.this.timeList.get(0));
                                zhong.setText("全部");
                                you.setText("      ");
                            } else if (YiWanPingGuDiYuFragment.this.timeList.size() > 1) {
                                zuo.setText(YiWanPingGuDiYuFragment.this.timeList.get(YiWanPingGuDiYuFragment.this.timeList.size() - 1));
                                zhong.setText("全部");
                                you.setText("      ");
                            }
                        } else {
                            zuo.setText("");
                            zhong.setText("全部");
                            you.setText("");
                        }
                        yidaikuan(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                    } else if (progress.equals("过户")) {
                        if (YiWanPingGuDiYuFragment.this.timeList != null && !YiWanPingGuDiYuFragment.this.timeList.isEmpty()) {
                            if (YiWanPingGuDiYuFragment.this.timeList.size() == 1) {
                                zuo.setText(YiWanPingGuDiYuFragment.this.timeList.get(0));
                                zhong.setText("全部");
                                you.setText("      ");
                            } else if (YiWanPingGuDiYuFragment.this.timeList.size() > 1) {
                                zuo.setText(YiWanPingGuDiYuFragment.this.timeList.get(YiWanPingGuDiYuFragment.this.timeList.size() - 1));
                                zhong.setText("全部");
                                you.setText("      ");
                            }
                        } else {
                            zuo.setText("");
                            zhong.setText("全部");
                            you.setText("");
                        }
                        yiwanguohu(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                    }
                } else {
                    // On a non-200 answer only the toast runs: no area load starts from here, so
                    // neither the labels nor the detector are set by this response.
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
                // On a transport failure the labels are cleared and the stage's area list is still
                // loaded for "0","0", so the screen gets data and a detector while timeList keeps
                // its previous content, empty on the first load.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
                zuo.setText("");
                zhong.setText("全部");
                you.setText("");
                if (progress.equals("评估")) {
                    getshuju(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                } else if (progress.equals("网签")) {
                    yiwanwang(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                } else if (progress.equals("贷款")) {
                    yidaikuan(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                } else if (progress.equals("过户")) {
                    yiwanguohu(pager_main.token, "0", "0", yiwanpingmain.isBefore);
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
     * 展开
     *
     * @param token
     * @param townid
     * @param position
     */
    public void yipingzhankai(String token, String townid, final Integer position, final String time1, final String time2, final Boolean isBefore) {
        // Fetches the contracts of one area for the "评估" stage and opens that group. position is
        // the clicked group index and becomes the listitem key; time1 and time2 are the values the
        // list's click listener captured, i.e. the period the list was loaded for. Sent as GET
        // with what 2 on the shared queue, reported through dialog2.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadAssess/area/unflod", RequestMethod.GET);
        request.add("token", token);
        request.add("id", townid);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("isBefore", isBefore);

        yiwanpingmain.queue.add(2, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity() != null) {
                    dialog2 = new ProgressDialog(getActivity());
                    dialog2.setTitle("请稍候");
                    dialog2.setMessage("正在加载");
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    YiWanPingGuDiYuZhanKai zhankai = gson.fromJson(result, YiWanPingGuDiYuZhanKai.class);
                    List<YiWanPingGuDiYuZhanKai.DataBean.ListBean> tlist = zhankai.getData().getList();
                    // A null list leaves the group closed and the map untouched; an empty list is
                    // stored and the group opens with no children.
                    if (tlist != null) {
                        //把该地域下的合同列表放入Map
                        listitem.put(position, tlist);
                        // The children are stored before the group is opened with animation and
                        // the adapter is notified, so the refreshed rows see this area's
                        // contracts.
                        lv.expandGroup(position, true);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On a non-200 answer a wrapper forwarding to groupClickListener is installed;
                    // clicks then behave as before, and since the group stays closed the next tap
                    // requests the children again.
                    lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return groupClickListener.onGroupClick(parent, v, groupPosition, id);
                        }
                    });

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

            }

            @Override
            public void onFinish(int what) {
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        });
    }

    /**
     * 已完网签地域展开
     *
     * @param token
     * @param townid
     * @param position
     */
    public void yiwangzhankai(String token, String townid, final Integer position, final String time1, final String time2, final Boolean isBefore) {
        // Same flow as yipingzhankai for the "网签" stage, using what 3; in this class it is called
        // only from the group listener that yiwanwang installs, with that list's period.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadNet/area/unflod", RequestMethod.GET);
        request.add("token", token);
        request.add("id", townid);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("isBefore", isBefore);

        yiwanpingmain.queue.add(3, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity() != null) {
                    dialog2 = new ProgressDialog(getActivity());
                    dialog2.setTitle("请稍候");
                    dialog2.setMessage("正在加载");
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    YiWanPingGuDiYuZhanKai zhankai = gson.fromJson(result, YiWanPingGuDiYuZhanKai.class);
                    List<YiWanPingGuDiYuZhanKai.DataBean.ListBean> tlist = zhankai.getData().getList();
                    if (tlist != null) {
                        // Stored in the same listitem map used by every stage, so an entry holds
                        // the children of whichever stage last opened that position.
                        listitem.put(position, tlist);
                        lv.expandGroup(position, true);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return groupClickListener.onGroupClick(parent, v, groupPosition, id);
                        }
                    });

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

            }

            @Override
            public void onFinish(int what) {
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        });
    }

    /**
     * 已完贷款展开地域
     *
     * @param token
     * @param townid
     * @param position
     */
    public void yidaizhankai(String token, String townid, final Integer position, final String time1, final String time2, final Boolean isBefore) {
        // Same flow as yipingzhankai for the "贷款" stage, using what 7; called only from the group
        // listener that yidaikuan installs, with the period that list was loaded for.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadLoan/area/unflod", RequestMethod.GET);
        request.add("token", token);
        request.add("id", townid);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("isBefore", isBefore);

        yiwanpingmain.queue.add(7, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity() != null) {
                    dialog2 = new ProgressDialog(getActivity());
                    dialog2.setTitle("请稍候");
                    dialog2.setMessage("正在加载");
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    YiWanPingGuDiYuZhanKai zhankai = gson.fromJson(result, YiWanPingGuDiYuZhanKai.class);
                    List<YiWanPingGuDiYuZhanKai.DataBean.ListBean> tlist = zhankai.getData().getList();
                    if (tlist != null) {
                        listitem.put(position, tlist);
                        lv.expandGroup(position, true);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return groupClickListener.onGroupClick(parent, v, groupPosition, id);
                        }
                    });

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

            }

            @Override
            public void onFinish(int what) {
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        });
    }

    /**
     * 已完过户展开地域
     *
     * @param token
     * @param townid
     * @param position
     */
    public void yiguozhankai(String token, String townid, final Integer position, final String time1, final String time2, final Boolean isBefore) {
        // Same flow as yipingzhankai for the "过户" stage, also using what 7; called only from the
        // group listener that yiwanguohu installs, with the period that list was loaded for.
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadTrans/area/unflod", RequestMethod.GET);
        request.add("token", token);
        request.add("id", townid);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("isBefore", isBefore);

        yiwanpingmain.queue.add(7, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (getActivity() != null) {
                    dialog2 = new ProgressDialog(getActivity());
                    dialog2.setTitle("请稍候");
                    dialog2.setMessage("正在加载");
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    YiWanPingGuDiYuZhanKai zhankai = gson.fromJson(result, YiWanPingGuDiYuZhanKai.class);
                    List<YiWanPingGuDiYuZhanKai.DataBean.ListBean> tlist = zhankai.getData().getList();
                    if (tlist != null) {
                        // Replacing an existing entry for this position discards its earlier child
                        // list; the opened group then shows only this response's contracts.
                        listitem.put(position, tlist);
                        lv.expandGroup(position, true);
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            return groupClickListener.onGroupClick(parent, v, groupPosition, id);
                        }
                    });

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

            }

            @Override
            public void onFinish(int what) {
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        });
    }

    /**
     * 已完网签
     * 地域合同数量
     *
     * @param token
     * @param time1
     * @param time2
     */
    public void yiwanwang(String token, String time1, String time2, final Boolean isBefore) {
        // Loads per-area counts for the "网签" stage with what 4 and otherwise behaves as getshuju.
        // time1 and time2 are copied into final locals because the anonymous listeners below
        // capture them and the parameters are not declared final.
        final String timeq = time1;
        final String timeb = time2;
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadNet/area");
        request.add("token", token);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("isBefore", isBefore);
        // Tag and message are built from the period, e.g. tag "time10" and message "Time20false"
        // for the default load with isBefore false.
        Log.e("time1" + time1, "Time2" + time2 + isBefore);
        yiwanpingmain.queue.add(4, request, new OnResponseListener<String>() {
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
                if (response.getHeaders().getResponseCode() == 200) {
                    YiWanPingGuDiYuBean diyuBean = gson.fromJson(result, YiWanPingGuDiYuBean.class);
                    final List<YiWanPingGuDiYuBean.DataBean.ListBean> tlist = diyuBean.getData().getList();
                    int total = diyuBean.getData().get总计();
                    zongji.setText(total + "");
                    dazongji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), hetongmain.class);
                            intent.putExtra("btn", "地域");
                            intent.putExtra("button", yiwanpingmain.button);
                            intent.putExtra("time1", timeq);
                            intent.putExtra("time2", timeb);
                            intent.putExtra("level", "0");
                            getActivity().startActivity(intent);
                        }
                    });
                    adapter = new yiwanpinggudiyuadap(getActivity(), tlist, listitem, timeq, timeb);
                    lv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Group clicks on this list go to yiwangzhankai, so opened areas always take
                    // their children from the "网签" endpoint while this adapter is shown.
                    lv.setOnGroupClickListener(groupClickListener = new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            if (lv.isGroupExpanded(groupPosition)) {
                                lv.collapseGroup(groupPosition);
                            } else {
                                if (tlist != null && tlist.size() > 0) {
                                    yiwangzhankai(pager_main.token, "" + tlist.get(groupPosition).getId(), groupPosition, timeq, timeb, yiwanpingmain.isBefore);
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
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                // isBefore here is the parameter of this call, not yiwanpingmain.isBefore at
                // response time.
                if (isBefore) {
                    hua2();
                } else {
                    hua();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
                if (isBefore) {
                    hua2();
                } else {
                    hua();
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
     * 已完贷款
     * 地域合同数量
     *
     * @param token
     * @param time1
     * @param time2
     */
    public void yidaikuan(String token, String time1, String time2, final Boolean isBefore) {
        // Loads per-area counts for the "贷款" stage with what 5 and otherwise behaves as getshuju,
        // with final copies of the period captured by the listeners.
        final String timeq = time1;
        final String timeb = time2;
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadLoan/area");
        request.add("token", token);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("isBefore", isBefore);

        yiwanpingmain.queue.add(5, request, new OnResponseListener<String>() {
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
                if (response.getHeaders().getResponseCode() == 200) {
                    YiWanPingGuDiYuBean diyuBean = gson.fromJson(result, YiWanPingGuDiYuBean.class);
                    final List<YiWanPingGuDiYuBean.DataBean.ListBean> tlist = diyuBean.getData().getList();
                    int total = diyuBean.getData().get总计();
                    zongji.setText(total + "");
                    dazongji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), hetongmain.class);
                            intent.putExtra("btn", "地域");
                            intent.putExtra("button", yiwanpingmain.button);
                            intent.putExtra("time1", timeq);
                            intent.putExtra("time2", timeb);
                            intent.putExtra("level", "0");
                            getActivity().startActivity(intent);
                        }
                    });
                    adapter = new yiwanpinggudiyuadap(getActivity(), tlist, listitem, timeq, timeb);
                    lv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Group clicks on this list go to yidaizhankai, so opened areas take their
                    // children from the "贷款" endpoint.
                    lv.setOnGroupClickListener(groupClickListener = new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            if (lv.isGroupExpanded(groupPosition)) {
                                lv.collapseGroup(groupPosition);
                            } else {
                                if (tlist != null && tlist.size() > 0) {
                                    yidaizhankai(pager_main.token, "" + tlist.get(groupPosition).getId(), groupPosition, timeq, timeb, yiwanpingmain.isBefore);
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
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                if (isBefore) {
                    hua2();
                } else {
                    hua();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
                if (isBefore) {
                    hua2();
                } else {
                    hua();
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
     * 已完过户
     * 地域合同数量
     *
     * @param token
     * @param time1
     * @param time2
     */
    public void yiwanguohu(String token, String time1, String time2, final Boolean isBefore) {

        // Loads per-area counts for the "过户" stage with what 6 and otherwise behaves as getshuju,
        // with final copies of the period captured by the listeners.
        final String timeq = time1;
        final String timeb = time2;
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadTrans/area");
        request.add("token", token);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("isBefore", isBefore);

        yiwanpingmain.queue.add(6, request, new OnResponseListener<String>() {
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
                if (response.getHeaders().getResponseCode() == 200) {
                    YiWanPingGuDiYuBean diyuBean = gson.fromJson(result, YiWanPingGuDiYuBean.class);
                    final List<YiWanPingGuDiYuBean.DataBean.ListBean> tlist = diyuBean.getData().getList();
                    int total = diyuBean.getData().get总计();
                    zongji.setText(total + "");
                    dazongji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), hetongmain.class);
                            intent.putExtra("btn", "地域");
                            intent.putExtra("button", yiwanpingmain.button);
                            intent.putExtra("time1", timeq);
                            intent.putExtra("time2", timeb);
                            intent.putExtra("level", "0");
                            getActivity().startActivity(intent);
                        }
                    });
                    adapter = new yiwanpinggudiyuadap(getActivity(), tlist, listitem, timeq, timeb);
                    lv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Group clicks on this list go to yiguozhankai, so opened areas take their
                    // children from the "过户" endpoint.
                    lv.setOnGroupClickListener(groupClickListener = new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                            if (lv.isGroupExpanded(groupPosition)) {
                                lv.collapseGroup(groupPosition);
                            } else {
                                if (tlist != null && tlist.size() > 0) {
                                    yiguozhankai(pager_main.token, "" + tlist.get(groupPosition).getId(), groupPosition, timeq, timeb, yiwanpingmain.isBefore);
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
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                if (isBefore) {
                    hua2();
                } else {
                    hua();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
                if (isBefore) {
                    hua2();
                } else {
                    hua();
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

    //    时间切换
    private void hua() {

        //(2)创建手势监听(new GestureDetector())
        //(3)通过手势监听获得手势对象
        mDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
            // hua builds the detector for timeline mode, used when isBefore is false; only onFling
            // acts, and the other callbacks return false or do nothing.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            // Moves the window one timeline step per horizontal fling and reloads the area list
            // for the period that lands in zhong, passing the entry text as both time1 and time2.
            // Left swipes walk towards "全部" after the last entry, right swipes walk back towards
            // the first entry; every step is found by comparing label text with timeList, so the
            // labels must hold entries exactly as stored.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                String zhongText = zhong.getText().toString();
                String zuoText = zuo.getText().toString();
                String youText = you.getText().toString();
                // A fling counts as horizontal only when its X speed is greater than its Y speed;
                // a horizontal fling shorter than FLIP_DISTANCE falls through to the vertical
                // checks below.
                if (Math.abs(velocityX) > Math.abs(velocityY)) { // 横向滑动
                    // 向左滑动，e1是开始位置，e2是结束位置（从右到左滑动）
                    if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                        // Nothing moves when zhong already shows "全部", the right end of the
                        // window, but the fling is still reported as consumed.
                        if (!zhongText.equals("全部") && !zhongText.equals("全部")) {
                            // zhong holds the second-to-last entry: the last entry moves into
                            // zhong and "全部" into you. With timeList [A, B, C] and labels A|B|C
                            // the result is B|C|全部, and C is loaded.
                            if (timeList.size() - 2 >= 0 && zhongText.equals(timeList.get(timeList.size() - 2))) {
                                zuo.setText(zhongText);
                                zhong.setText(youText);
                                you.setText("全部");
                                //执行加载数据
                                if (yiwanpingmain.button.contains("已完评估")) {
                                    getshuju(pager_main.token, youText, youText, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完网签")) {
                                    yiwanwang(pager_main.token, youText, youText, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完贷款")) {
                                    yidaikuan(pager_main.token, youText, youText, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完过户")) {
                                    yiwanguohu(pager_main.token, youText, youText, yiwanpingmain.isBefore);
                                }
                            } else if (timeList.size() - 1 >= 0 && zhongText.equals(timeList.get(timeList.size() - 1))) {//到底了
                                // zhong holds the last entry: step onto "全部" and reload with
                                // "0","0"; e.g. B|C|全部 becomes C|全部|blank.
                                zuo.setText(zhongText);
                                zhong.setText("全部");
                                you.setText("      ");
                                if (yiwanpingmain.button.contains("已完评估")) {
                                    getshuju(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完网签")) {
                                    yiwanwang(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完贷款")) {
                                    yidaikuan(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完过户")) {
                                    yiwanguohu(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                                }
                            } else {
                                // Any other entry: shift by one and fill you with the entry two
                                // after zhong. With [A, B, C, D] and labels blank|A|B the result
                                // is A|B|C and B is loaded; when no entry two ahead exists nothing
                                // changes.
                                int index = timeList.indexOf(zhongText);
                                if (timeList.size() > (index + 2)) {
                                    zuo.setText(zhongText);
                                    zhong.setText(youText);
                                    if (yiwanpingmain.button.contains("已完评估")) {
                                        getshuju(pager_main.token, youText, youText, yiwanpingmain.isBefore);
                                    }
                                    if (yiwanpingmain.button.contains("已完网签")) {
                                        yiwanwang(pager_main.token, youText, youText, yiwanpingmain.isBefore);
                                    }
                                    if (yiwanpingmain.button.contains("已完贷款")) {
                                        yidaikuan(pager_main.token, youText, youText, yiwanpingmain.isBefore);
                                    }
                                    if (yiwanpingmain.button.contains("已完过户")) {
                                        yiwanguohu(pager_main.token, youText, youText, yiwanpingmain.isBefore);
                                    }
                                    // you is updated after the loads start, but they already
                                    // received youText, so the order does not change what is
                                    // requested.
                                    you.setText(timeList.get(index + 2));
                                }
                            }
                        }
                        return true;
                    } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                        // 向右滑动，e1是开始位置，e2是结束位置(从左到右滑动)
                        if (zhongText.equals("全部")) {
                            // From "全部" a right swipe loads zuo's entry, the last one; with two or
                            // more entries the second-to-last moves into zuo, so with [A, B, C]
                            // the labels C|全部|blank become B|C|全部 and C is loaded.
                            if (timeList.size() - 2 >= 0) {
                                you.setText("全部");
                                zhong.setText(zuoText);
                                zuo.setText(timeList.get(timeList.size() - 2));
                                if (yiwanpingmain.button.contains("已完评估")) {
                                    getshuju(pager_main.token, zuoText, zuoText, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完网签")) {
                                    yiwanwang(pager_main.token, zuoText, zuoText, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完贷款")) {
                                    yidaikuan(pager_main.token, zuoText, zuoText, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完过户")) {
                                    yiwanguohu(pager_main.token, zuoText, zuoText, yiwanpingmain.isBefore);
                                }
                            } else if (timeList.size() - 2 == -1) {
                                // With exactly one entry there is nothing before it, so zuo goes
                                // blank; with an empty timeList neither branch runs and the fling
                                // only returns true.
                                you.setText("全部");
                                zhong.setText(timeList.get(timeList.size() - 1));
                                zuo.setText("      ");
                                String lastTime = timeList.get(timeList.size() - 1);
                                if (yiwanpingmain.button.contains("已完评估")) {
                                    getshuju(pager_main.token, lastTime, lastTime, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完网签")) {
                                    yiwanwang(pager_main.token, lastTime, lastTime, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完贷款")) {
                                    yidaikuan(pager_main.token, lastTime, lastTime, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完过户")) {
                                    yiwanguohu(pager_main.token, lastTime, lastTime, yiwanpingmain.isBefore);
                                }
                            }
                        } else {
                            // Inside the timeline: step back one, with zuo taking the entry two
                            // before zhong; e.g. [A, B, C] with B|C|全部 gives A|B|C and B is
                            // loaded.
                            int index = timeList.indexOf(zhongText);
                            if ((index - 2) >= 0) {
                                you.setText(zhongText);
                                zhong.setText(zuoText);
                                zuo.setText(timeList.get(index - 2));
                                if (yiwanpingmain.button.contains("已完评估")) {
                                    getshuju(pager_main.token, zuoText, zuoText, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完网签")) {
                                    yiwanwang(pager_main.token, zuoText, zuoText, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完贷款")) {
                                    yidaikuan(pager_main.token, zuoText, zuoText, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完过户")) {
                                    yiwanguohu(pager_main.token, zuoText, zuoText, yiwanpingmain.isBefore);
                                }
                            } else if ((index - 2) == -1) {
                                // zhong is the second entry, so no entry exists two back and zuo
                                // goes blank: A|B|C becomes blank|A|B and A is loaded. At the
                                // first entry neither branch runs.
                                zuo.setText("      ");
                                zhong.setText(zuoText);
                                you.setText(zhongText);
                                if (yiwanpingmain.button.contains("已完评估")) {
                                    getshuju(pager_main.token, zuoText, zuoText, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完网签")) {
                                    yiwanwang(pager_main.token, zuoText, zuoText, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完贷款")) {
                                    yidaikuan(pager_main.token, zuoText, zuoText, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完过户")) {
                                    yiwanguohu(pager_main.token, zuoText, zuoText, yiwanpingmain.isBefore);
                                }
                            }
                        }

                        return true;
                    }
                }

                // Vertical flings, and horizontal ones shorter than FLIP_DISTANCE, only log; a
                // vertical one of at least FLIP_DISTANCE is reported as consumed, anything shorter
                // returns false.
                if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                    //处理向上滑动事件
                    Log.i("MYTAG", "向上滑...");
                    return true;
                } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
                    //处理向下滑动事件
                    Log.i("MYTAG", "向下滑...");
                    return true;
                } else {
                    Log.d("TAG", e2.getX() + " " + e2.getY());
                }

                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }
        });
    }

    //    时间切换
    private void hua2() {

        //(2)创建手势监听(new GestureDetector())
        //(3)通过手势监听获得手势对象
        mDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
            // hua2 builds the detector for isBefore mode, where periods are calendar months
            // counted back from now rather than timeline entries; as in hua, only onFling acts.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            // Recomputes now minus one and two months on each fling, so labels are compared with
            // months relative to the moment of the swipe. The right end is fixed at the month
            // before now followed by "全部"; there is no left bound, each right swipe goes one month
            // further back. Concrete months are requested through DateUtils.getFirstDayOfMonth1
            // and getLastDayOfMonth1 with the year and month parsed from the label, rather than
            // the label text used by hua.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                String zhongText = zhong.getText().toString();
                String zuoText = zuo.getText().toString();
                String youText = you.getText().toString();
                int lastIndex = timeList.size() - 1;
                Calendar xianzai = Calendar.getInstance();
                xianzai.add(Calendar.MONTH, -1);
                Calendar twoMonthsAgo = Calendar.getInstance();
                twoMonthsAgo.add(Calendar.MONTH, -2);
                if (Math.abs(velocityX) > Math.abs(velocityY)) { // 横向滑动
                    // 向左滑动，e1是开始位置，e2是结束位置（从右到左滑动）
                    if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                        if (!zhongText.equals("全部")) {
                            if (zhongText.equals(sdf.format(xianzai.getTime()))) {
                                // Writing M for the current month, zhong at M-1 steps onto "全部"
                                // and reloads with "0","0": M-2|M-1|全部 becomes M-1|全部|blank.
                                zuo.setText(zhongText);
                                zhong.setText("全部");
                                you.setText("      ");
                                if (yiwanpingmain.button.contains("已完评估")) {
                                    getshuju(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完网签")) {
                                    yiwanwang(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完贷款")) {
                                    yidaikuan(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完过户")) {
                                    yiwanguohu(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                                }
                            } else if (zhongText.equals(sdf.format(twoMonthsAgo.getTime()))) {
                                // zhong at M-2: the M-1 held in you becomes zhong and "全部" moves
                                // into you, so M-3|M-2|M-1 becomes M-2|M-1|全部 and M-1 is loaded.
                                zuo.setText(zhongText);
                                zhong.setText(youText);
                                you.setText("全部");
                                // Splitting "yyyy-MM" on "-" gives year and month parts;
                                // Integer.valueOf drops a leading zero, so a month written "03" is
                                // passed as 3.
                                String[] years = youText.split("-");
                                if (yiwanpingmain.button.contains("已完评估")) {
                                    getshuju(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完网签")) {
                                    yiwanwang(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完贷款")) {
                                    yidaikuan(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完过户")) {
                                    yiwanguohu(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                                }

                            } else {
                                // Older months: shift left by one and compute the new you as zhong
                                // plus two months, e.g. M-6|M-5|M-4 becomes M-5|M-4|M-3 and M-4 is
                                // loaded.
                                zuo.setText(zhongText);
                                zhong.setText(youText);
                                String[] years = youText.split("-");
                                if (yiwanpingmain.button.contains("已完评估")) {
                                    getshuju(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完网签")) {
                                    yiwanwang(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完贷款")) {
                                    yidaikuan(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完过户")) {
                                    yiwanguohu(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                                }
                                // Parsing "yyyy-MM" gives the first day of that month, and adding
                                // two months rolls into the next year when needed before
                                // formatting back to "yyyy-MM".
                                try {
                                    Date date = sdf.parse(zhongText);
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(date);
                                    calendar.add(Calendar.MONTH, 2);
                                    you.setText(sdf.format(calendar.getTime()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        return true;
                    } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                        // 向右滑动，e1是开始位置，e2是结束位置(从左到右滑动)
                        if (zhongText.equals("全部")) {
                            // From "全部": zuo's month, M-1, becomes zhong and is loaded, while zuo
                            // is refilled with M-2 computed from the current date rather than from
                            // zuoText.
                            you.setText("全部");
                            zhong.setText(zuoText);
                            zuo.setText(sdf.format(twoMonthsAgo.getTime()));
                            String[] years = zuoText.split("-");
                            if (yiwanpingmain.button.contains("已完评估")) {
                                getshuju(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                            }
                            if (yiwanpingmain.button.contains("已完网签")) {
                                yiwanwang(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                            }
                            if (yiwanpingmain.button.contains("已完贷款")) {
                                yidaikuan(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                            }
                            if (yiwanpingmain.button.contains("已完过户")) {
                                yiwanguohu(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                            }
                        } else {
                            // Any other month steps back one: zuo becomes zhong minus two months,
                            // e.g. M-2|M-1|全部 becomes M-3|M-2|M-1 and M-2 is loaded from the old
                            // zuo text.
                            try {
                                Date date = sdf.parse(zhongText);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                calendar.add(Calendar.MONTH, -2);
                                zuo.setText(sdf.format(calendar.getTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            zhong.setText(zuoText);
                            you.setText(zhongText);
                            String[] years = zuoText.split("-");
                            if (yiwanpingmain.button.contains("已完评估")) {
                                getshuju(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                            }
                            if (yiwanpingmain.button.contains("已完网签")) {
                                yiwanwang(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                            }
                            if (yiwanpingmain.button.contains("已完贷款")) {
                                yidaikuan(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                            }
                            if (yiwanpingmain.button.contains("已完过户")) {
                                yiwanguohu(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(years[0]), Integer.valueOf(years[1])), yiwanpingmain.isBefore);
                            }
                        }
                        return true;
                    }
                }

                if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                    //处理向上滑动事件
                    Log.i("MYTAG", "向上滑...");
                    return true;
                } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
                    //处理向下滑动事件
                    Log.i("MYTAG", "向下滑...");
                    return true;
                } else {
                    Log.d("TAG", e2.getX() + " " + e2.getY());
                }

                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }
        });
    }

    /**
     * Clears the static handle only when it still refers to this instance, so destroying an older
     * fragment after a newer one has created its view leaves the newer handle in place.
     */
    @Override
    public void onDestroy() {
        if (yiWanPingGuDiYuFragment == this) {
            yiWanPingGuDiYuFragment = null;
        }
        super.onDestroy();
    }

    /**
     * Registers one touch listener with the host activity that passes every event it receives to
     * mDetector. The listener reads the field at each event, so although it is created once, it
     * always uses the detector from the latest area response, and until the first response it
     * drops events.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        //回调获取从Acticity中创建的手势监听对象

        mainActivity = (yiwanpingmain) getActivity();
        listener = new yiwanpingmain.MyOntouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                //手势对象在数据加载完成后才创建
                if (mDetector != null) {
                    mDetector.onTouchEvent(event);
                }
            }

            @Override
            public void dispatchTouchEvent(MotionEvent ev) {
                if (mDetector != null) {
                    mDetector.onTouchEvent(ev);
                }
            }
        };
        //(4)通过事件处理对象获得手势对象，处理触屏事件
        //设置回调接口
        mainActivity.registerListener(listener);
        super.onActivityCreated(savedInstanceState);
    }
}
