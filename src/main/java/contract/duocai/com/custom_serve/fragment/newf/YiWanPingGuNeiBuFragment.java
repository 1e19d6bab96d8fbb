/*
 * Shows a list of records and a total for one period, loaded from one of four list endpoints
 * chosen by which substring yiwanpingmain.button contains, and lets the user step between periods
 * with horizontal flings. Three labels, zuo, zhong and you, hold a sliding window of period
 * strings, and their text is the only record of where the window stands: zhong is the period being
 * shown, and "全部" there goes with the time pair "0","0". When yiwanpingmain.isBefore is false the
 * periods come from a timeline request stored in timeList; when it is true they are calendar
 * months counted back from the current month. Each list response that reaches onSucceed rebinds
 * the adapter, the total and its click-through, then rebuilds mDetector through hua or hua2. The
 * host activity feeds touch events to that detector through the listener registered in
 * onActivityCreated.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.yiwanpingmain;
import contract.duocai.com.custom_serve.adapter.newadap.YiWanPingGuNeiBuAdapter;
import contract.duocai.com.custom_serve.pojo.ShiJianZhou;
import contract.duocai.com.custom_serve.pojo.newpo.YiWanPingGuNieBuBean;
import contract.duocai.com.custom_serve.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Must be hosted by yiwanpingmain, because onActivityCreated casts the activity to that type. The
 * request code reads that class's static button, isBefore and queue fields, plus the static
 * pager_main.token. Requests start in onCreateView, before the touch listener is registered;
 * touches arriving before a response has built mDetector are ignored because the detector is still
 * null.
 */
public class YiWanPingGuNeiBuFragment extends Fragment {

    /**
     * One parser shared by every response handler in this fragment; it turns bodies into
     * ShiJianZhou for the timeline and into YiWanPingGuNieBuBean for all four list endpoints.
     */
    Gson gson = new Gson();

    /**
     * Its adapter is replaced on every successful 200 response and set to null when the parsed
     * list is null or the request fails, so rows from an earlier period do not stay on screen.
     */
    ListView yipingdilist;

    /**
     * zuo, zhong and you form the period window, and the fling handlers read their text back to
     * decide the next step. A blank of six spaces or "" marks an edge with nothing further in that
     * direction.
     */
    TextView zuo;
    TextView zhong;
    TextView you;

    /**
     * Set from 总计 in the latest 200 response; a failed or non-200 request leaves the previous
     * number in place.
     */
    TextView zongji;
    /**
     * The context-only instance created in onCreateView is never attached to the list; it is
     * replaced by one built from response data.
     */
    YiWanPingGuNeiBuAdapter adapter;
    /**
     * A single field shared by every request: each onStart overwrites it with a new dialog and
     * each onFinish dismisses whatever it currently refers to. Overlapping requests therefore
     * share one reference, and only the most recent dialog is reachable through it.
     */
    ProgressDialog dialog;

    /**
     * Created and handed to the host in onActivityCreated; its two callbacks only forward events
     * to mDetector.
     */
    yiwanpingmain.MyOntouchListener listener;

    /**
     * Set by casting getActivity(), so a different host activity throws ClassCastException in
     * onActivityCreated.
     */
    yiwanpingmain mainActivity;

    /**
     * Filled only by getShiJianZhou, and stored there in reversed order. It starts empty, so in
     * timeline mode the fling branches that index into it are skipped until that request succeeds.
     */
    List<String> timeList = new ArrayList<>();


    /**
     * Minimum travel, in the same pixel units as MotionEvent.getX and getY, between the down and
     * up events for a fling to move the window. For example, down at x=300 and up at x=240 is 60,
     * which is more than 50, so it counts as a left fling.
     */
    protected static final float FLIP_DISTANCE = 50;

    /**
     * Null until the first list response reaches onSucceed. After that, every onSucceed replaces
     * it with a fresh detector from hua or hua2, chosen by the isBefore value that request was
     * sent with.
     */
    GestureDetector mDetector;

    /**
     * Tap target for the total. Its click listener is rebound on each 200 response so that it
     * carries that response's time pair.
     */
    RelativeLayout dazongji;
    /**
     * Year-month pattern used both to write month labels and, in hua2, to parse them back. Labels
     * must therefore keep exactly this shape, four-digit year, dash, two-digit month, for the
     * split and parse steps to work.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");


    /**
     * Builds the view, then starts loading. In calendar mode it fills the window at once and
     * requests the "全部" list directly. In timeline mode it leaves the labels as inflated and lets
     * getShiJianZhou set them when its reply arrives.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root gets no layout parameters from
        // container.
        View view = inflater.inflate(R.layout.yiwanpingunei, null);
        adapter = new YiWanPingGuNeiBuAdapter(getContext());
        yipingdilist = (ListView) view.findViewById(R.id.yipingdilist);
        zuo = (TextView) view.findViewById(R.id.zuo);
        zhong = (TextView) view.findViewById(R.id.zhong);
        you = (TextView) view.findViewById(R.id.you);

        dazongji = (RelativeLayout) view.findViewById(R.id.dazongji);

        zongji = (TextView) view.findViewById(R.id.zongji);
        // The month one back from today becomes the initial zuo label. hua2 recomputes the same
        // value at fling time to detect when a left fling should return to "全部".
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MONTH, -1);
        // The four checks are independent ifs, not else-ifs. If button contains more than one of
        // these substrings, several loads start, and whichever response arrives last decides what
        // the list shows.
        if (yiwanpingmain.button.contains("已完评估")) {
            if (yiwanpingmain.isBefore) {
                zuo.setText(sdf.format(now.getTime()));
                zhong.setText("全部");
                // Six spaces rather than "", so the right-hand label stays visibly blank while
                // zhong shows "全部".
                you.setText("      ");
                getshuju(pager_main.token, "0", "0", yiwanpingmain.isBefore);
            } else {
                // The progress word sent to the timeline endpoint is paired with the 已完评估 check;
                // the other three branches pass 网签, 贷款 and 过户 in the same way, and getShiJianZhou
                // branches on that word to pick the list method.
                getShiJianZhou(pager_main.token, "评估");
            }
        }
        if (yiwanpingmain.button.contains("已完网签")) {
            if (yiwanpingmain.isBefore) {
                zuo.setText(sdf.format(now.getTime()));
                zhong.setText("全部");
                you.setText("      ");
                yiwanwang(pager_main.token, "0", "0", yiwanpingmain.isBefore);
            } else {
                getShiJianZhou(pager_main.token, "网签");
            }
        }
        if (yiwanpingmain.button.contains("已完贷款")) {
            if (yiwanpingmain.isBefore) {
                zuo.setText(sdf.format(now.getTime()));
                zhong.setText("全部");
                you.setText("      ");
                yidaikuan(pager_main.token, "0", "0", yiwanpingmain.isBefore);
            } else {
                getShiJianZhou(pager_main.token, "贷款");
            }
        }

        if (yiwanpingmain.button.contains("已完过户")) {
            if (yiwanpingmain.isBefore) {
                zuo.setText(sdf.format(now.getTime()));
                zhong.setText("全部");
                you.setText("      ");
                yiwanguohu(pager_main.token, "0", "0", yiwanpingmain.isBefore);
            } else {
                getShiJianZhou(pager_main.token, "过户");
            }
        }
        return view;
    }

    /**
     * Loads the period list that hua steps through, stores it reversed in timeList, and places its
     * last entry in zuo with "全部" in zhong. It then starts the list request for the progress word
     * with "0","0". onFailed also starts that list request after clearing the labels; only a
     * non-200 reply skips it, which leaves mDetector null so flings do nothing.
     */
    public void getShiJianZhou(String token, final String progress) {
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/getAllotTimes");
        request.add("token", token);
        request.add("progress", progress);

        // Sent through the host's static yiwanpingmain.queue with what=1, not through this
        // fragment's listQueue, so onDestroy does not stop it.
        yiwanpingmain.queue.add(1, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog is only created while the fragment is attached; onFinish checks for
                // null, so a detached start simply shows nothing.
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
                String string = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                // Only an HTTP 200 is parsed. Any other code just shows a toast, leaving timeList
                // and the labels unchanged.
                if (responseCode == 200) {
                    ShiJianZhou shiJianZhou = gson.fromJson(string, ShiJianZhou.class);
                    // Replaces the whole list rather than appending. A missing list becomes an
                    // empty one so the size checks below and in hua never see null.
                    timeList = shiJianZhou.getData().getList();
                    if (timeList == null) {
                        timeList = new ArrayList<>();
                    }
                    // After reversing, the last element is the first one the server sent, and hua
                    // treats that end as the neighbour of "全部". For example, server order A, B, C
                    // becomes C, B, A, and zuo shows A.
                    Collections.reverse(timeList);
                    if (progress.equals("评估")) {
                        if (timeList != null && !timeList.isEmpty()) {
                            // With one entry, get(0) and get(size - 1) are the same element, so
                            // both branches put the same text in zuo.
                            if (timeList.size() == 1) {
                                zuo.setText(timeList.get(0));
                                zhong.setText("全部");
                                you.setText("      ");
                            } else if (timeList.size() > 1) {
                                zuo.setText(timeList.get(timeList.size() - 1));
                                zhong.setText("全部");
                                you.setText("      ");
                            }
                        } else {
                            // With no periods, both side labels become "" and only "全部" can be
                            // shown. In hua every left fling then stops at "全部", and a right fling
                            // matches neither size branch.
                            zuo.setText("");
                            zhong.setText("全部");
                            you.setText("");

                        }
                        // Runs after the labels are set for every 200 reply, including an empty
                        // list, so the screen always gets the "全部" list in that case.
                        getshuju(pager_main.token, "0", "0", yiwanpingmain.isBefore);
                    } else if (progress.equals("网签")) {
                        if (timeList != null && !timeList.isEmpty()) {
                            if (timeList.size() == 1) {
                                zuo.setText(timeList.get(0));
                                zhong.setText("全部");
                                you.setText("      ");

                            } else if (timeList.size() > 1) {
                                zuo.setText(timeList.get(timeList.size() - 1));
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
                        if (timeList != null && !timeList.isEmpty()) {
                            if (timeList.size() == 1) {
                                zuo.setText(timeList.get(0));
                                zhong.setText("全部");
                                you.setText("      ");
                            } else if (timeList.size() > 1) {
                                zuo.setText(timeList.get(timeList.size() - 1));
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
                        if (timeList != null && !timeList.isEmpty()) {
                            if (timeList.size() == 1) {
                                zuo.setText(timeList.get(0));
                                zhong.setText("全部");
                                you.setText("      ");
                            } else if (timeList.size() > 1) {
                                zuo.setText(timeList.get(timeList.size() - 1));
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
                    // Non-200 path: the toast is posted through runOnUiThread and only when the
                    // fragment is still attached.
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
                // On a transport failure the window is reset to just "全部" and the full list is
                // still requested, so timeList keeps whatever it held before.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
                // These calls run even when getActivity() is null, since they sit outside the
                // attachment check above.
                zuo.setText("");
                zhong.setText("全部");
                you.setText("");
                // Same dispatch on the progress word as in onSucceed, so a failed timeline request
                // still leads to exactly one list request.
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
                // Dismisses the dialog referenced by the shared field, which may belong to a later
                // request if one started in the meantime.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Loads the list and total for the 评估 progress from its endpoint, sending time1 and time2 as
     * the period. "0","0" goes with the "全部" label. hua sends the same label string as both
     * values, and hua2 sends the first and last day of a month from DateUtils.
     */
    public void getshuju(String token, final String time1, final String time2, final Boolean isBefore) {
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadAssess/inside");
        request.add("token", token);
        request.add("time1", time1);
        request.add("time2", time2);
        // Sent as a boxed Boolean; the same argument is unboxed below to choose between hua and
        // hua2.
        request.add("isBefore", isBefore);
        // Uses the fragment's own lazily created queue, which onDestroy stops.
        RequestQueue requestQueue = getListQueue();
        requestQueue.add(1, request, new OnResponseListener<String>() {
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
                String string = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                // Only HTTP 200 bodies are parsed; getData() is read without a null check, so the
                // body must carry a data object.
                if (responseCode == 200) {
                    YiWanPingGuNieBuBean yiWanPingGuNieBuBean = gson.fromJson(string, YiWanPingGuNieBuBean.class);
                    // May be null; the branch below clears the list instead of building an adapter
                    // in that case.
                    List<YiWanPingGuNieBuBean.DataBean.ListBean> list = yiWanPingGuNieBuBean.getData().getList();

                    // The total comes from the response data, not from counting list rows, so it
                    // can differ from the number of rows shown.
                    int 总计 = yiWanPingGuNieBuBean.getData().get总计();
                    zongji.setText(总计 + "");
                    // Rebound on every 200 response so that the click carries the time1 and time2
                    // this response was loaded for. A tap therefore opens hetongmain for the
                    // period currently displayed.
                    dazongji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent it = new Intent(getActivity(), hetongmain.class);
                            // Fixed extras: btn "内部" and level "0", plus the host's current button
                            // string, which is read at click time rather than at response time.
                            it.putExtra("btn", "内部");
                            it.putExtra("button", yiwanpingmain.button);
                            it.putExtra("time1", time1);
                            it.putExtra("time2", time2);
                            it.putExtra("level", "0");

                            // getActivity() is called when the tap happens, so it refers to the
                            // activity the fragment is attached to at that moment.
                            getActivity().startActivity(it);
                        }
                    });

                    // A non-null list gets a new adapter built with the period bounds, so rows can
                    // use the same time pair.
                    if (list != null) {
                        adapter = new YiWanPingGuNeiBuAdapter(list, getActivity(), time1, time2);
                        yipingdilist.setAdapter(adapter);
                    } else {
                        // Clearing the adapter removes rows from a previously shown period when
                        // this response has no list.
                        yipingdilist.setAdapter(null);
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
                // Runs after any onSucceed, including non-200 replies, so the detector is rebuilt
                // even when no data changed. The captured argument, not the current static field,
                // decides which gesture logic is installed.
                if (isBefore) {
                    hua2();
                } else {
                    hua();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A transport failure clears the list but leaves zongji, the click listener and
                // mDetector as they were, so flings keep working from the current labels.
                if (getActivity() != null) {
                    yipingdilist.setAdapter(null);
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // Same shared-dialog dismissal as the timeline request.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same request and response handling as getshuju, but for the 网签 progress and its own
     * endpoint; changes to one of the four list methods usually have to be made in all of them.
     */
    public void yiwanwang(String token, final String time1, final String time2, final Boolean isBefore) {
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadNet/inside");
        request.add("token", token);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("isBefore", isBefore);
        RequestQueue requestQueue = getListQueue();
        requestQueue.add(1, request, new OnResponseListener<String>() {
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
                String string = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                // Parsed into the same bean type as the other list endpoints, so all four must
                // return the same data, list and 总计 shape.
                if (responseCode == 200) {
                    YiWanPingGuNieBuBean yiWanPingGuNieBuBean = gson.fromJson(string, YiWanPingGuNieBuBean.class);
                    List<YiWanPingGuNieBuBean.DataBean.ListBean> list = yiWanPingGuNieBuBean.getData().getList();
                    int 总计 = yiWanPingGuNieBuBean.getData().get总计();
                    zongji.setText(总计 + "");
                    // Click-through identical to getshuju; hetongmain tells the four progress
                    // kinds apart only through the button extra.
                    dazongji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "内部");
                            it.putExtra("button", yiwanpingmain.button);
                            it.putExtra("time1", time1);
                            it.putExtra("time2", time2);
                            it.putExtra("level", "0");

                            getActivity().startActivity(it);
                        }
                    });
                    if (list != null) {
                        adapter = new YiWanPingGuNeiBuAdapter(list, getActivity(), time1, time2);
                        yipingdilist.setAdapter(adapter);
                    } else {
                        yipingdilist.setAdapter(null);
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
                // Detector rebuilt after each onSucceed, as in getshuju.
                if (isBefore) {
                    hua2();
                } else {
                    hua();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Failure clears only the list, keeping the previous total and click target.
                if (getActivity() != null) {
                    yipingdilist.setAdapter(null);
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
     * Same flow as getshuju, for the 贷款 progress and its endpoint.
     */
    public void yidaikuan(String token, final String time1, final String time2, final Boolean isBefore) {
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadLoan/inside");
        request.add("token", token);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("isBefore", isBefore);
        RequestQueue requestQueue = getListQueue();
        requestQueue.add(1, request, new OnResponseListener<String>() {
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
                String string = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                // Only a 200 reply updates the list, total and click-through; other codes leave
                // them untouched.
                if (responseCode == 200) {
                    YiWanPingGuNieBuBean yiWanPingGuNieBuBean = gson.fromJson(string, YiWanPingGuNieBuBean.class);
                    List<YiWanPingGuNieBuBean.DataBean.ListBean> list = yiWanPingGuNieBuBean.getData().getList();
                    int 总计 = yiWanPingGuNieBuBean.getData().get总计();
                    zongji.setText(总计 + "");
                    dazongji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "内部");
                            it.putExtra("button", yiwanpingmain.button);
                            it.putExtra("time1", time1);
                            it.putExtra("time2", time2);
                            it.putExtra("level", "0");

                            getActivity().startActivity(it);
                        }
                    });
                    // The adapter receives time1 and time2 exactly as they were sent, whether
                    // "0","0", a label string or month bounds.
                    if (list != null) {
                        adapter = new YiWanPingGuNeiBuAdapter(list, getActivity(), time1, time2);
                        yipingdilist.setAdapter(adapter);
                    } else {
                        yipingdilist.setAdapter(null);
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
                // Installs hua2 for calendar mode or hua for timeline mode.
                if (isBefore) {
                    hua2();
                } else {
                    hua();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // List cleared on failure; the window labels keep the period that was just
                // requested.
                if (getActivity() != null) {
                    yipingdilist.setAdapter(null);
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
     * Same flow as getshuju, for the 过户 progress and its endpoint.
     */
    public void yiwanguohu(String token, final String time1, final String time2, final Boolean isBefore) {
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/hadTrans/inside");
        request.add("token", token);
        request.add("time1", time1);
        request.add("time2", time2);
        request.add("isBefore", isBefore);
        RequestQueue requestQueue = getListQueue();
        requestQueue.add(1, request, new OnResponseListener<String>() {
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
                String string = response.get();
                int responseCode = response.getHeaders().getResponseCode();
                // Same 200-only parsing as the other three list methods.
                if (responseCode == 200) {
                    YiWanPingGuNieBuBean yiWanPingGuNieBuBean = gson.fromJson(string, YiWanPingGuNieBuBean.class);
                    List<YiWanPingGuNieBuBean.DataBean.ListBean> list = yiWanPingGuNieBuBean.getData().getList();
                    int 总计 = yiWanPingGuNieBuBean.getData().get总计();
                    zongji.setText(总计 + "");
                    dazongji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "内部");
                            it.putExtra("button", yiwanpingmain.button);
                            it.putExtra("time1", time1);
                            it.putExtra("time2", time2);
                            it.putExtra("level", "0");
                            getActivity().startActivity(it);
                        }
                    });
                    // Null list clears the adapter, non-null builds a new one.
                    if (list != null) {
                        adapter = new YiWanPingGuNeiBuAdapter(list, getActivity(), time1, time2);
                        yipingdilist.setAdapter(adapter);
                    } else {
                        yipingdilist.setAdapter(null);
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
                // Detector rebuilt here, as in the other three.
                if (isBefore) {
                    hua2();
                } else {
                    hua();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failure: list cleared, toast shown only while attached.
                if (getActivity() != null) {
                    yipingdilist.setAdapter(null);
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // Dismisses the shared dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Installs fling handling for timeline mode, where the window walks over timeList with "全部"
     * acting as the slot just past its last entry. A left fling moves the window toward "全部", and
     * a right fling moves it toward timeList's first entry. Each move reloads the list for the new
     * zhong using that label as both time1 and time2, or "0","0" for "全部".
     */
    private void hua() {
        // Every listener method except onFling returns false or does nothing, so taps, scrolls and
        // long presses have no effect.
        mDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {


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

            // Decides the move from the start and end events of the fling and the label text
            // captured at entry. Because the texts are read once at the start, the setText order
            // inside each branch does not affect which values are shifted or requested.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Snapshot of the window before any label changes.
                String zhongText = zhong.getText().toString();
                String zuoText = zuo.getText().toString();
                String youText = you.getText().toString();

                // A fling is horizontal only when horizontal speed exceeds vertical speed. If the
                // horizontal travel is 50 or less, control falls through to the vertical checks
                // below.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    // Finger moved leftward by more than FLIP_DISTANCE. When zhong already shows
                    // "全部", nothing moves, but the gesture is still consumed.
                    if ((e1.getX() - e2.getX()) > FLIP_DISTANCE) {
                        //左滑；右边的刷新
                        if (!zhongText.equals("全部")) {
                            // zhong is the second-to-last entry, so the step lands on the last
                            // entry and "全部" moves into you. For example, with entries t0..t4 and
                            // zhong=t3, you=t4: zuo=t3, zhong=t4, you="全部", and t4 is requested.
                            if (timeList.size() - 2 >= 0 && zhongText.equals(timeList.get(timeList.size() - 2))) {

                                zuo.setText(zhongText);
                                zhong.setText(youText);
                                you.setText("全部");
                                //刷新列表
                                if (yiwanpingmain.button.contains("已完评估")) {
                                    // youText is the entry that just moved into zhong, sent as
                                    // both bounds of the period.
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

                            } else if (timeList.size() - 1 >= 0 && zhongText.equals(timeList.get(timeList.size() - 1))) {

                                // zhong is the last entry, so the step lands on "全部" and the right
                                // side becomes blank.
                                zuo.setText(zhongText);
                                zhong.setText("全部");
                                you.setText("      ");

                                // Moving onto "全部" reloads with the "0","0" pair, matching the
                                // initial load.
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

                                // General step further from the end. indexOf returns the first
                                // match, and -1 when zhong is not in timeList.
                                int index = timeList.indexOf(zhongText);
                                // The move happens only if an entry exists two places after zhong
                                // to become the new you. For example, with five entries and
                                // zhong=t1: 5 > 3, so zuo=t1, zhong=t2, you=t3, and t2 is
                                // requested.
                                if (timeList.size() > index + 2) {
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
                                    // Set after the requests start, using the index of the old
                                    // zhong plus two, which is one past the new zhong.
                                    you.setText(timeList.get(index + 2));
                                }
                            }
                        }
                        // Every left fling returns true, whether or not the window moved.
                        return true;
                    } else if ((e2.getX() - e1.getX()) > FLIP_DISTANCE) {
                        //左边的刷新
                        if (zhongText.equals("全部")) {
                            // Rightward from "全部" with at least two entries: the old zuo, which
                            // getShiJianZhou set to the last entry, becomes zhong, and the entry
                            // before it fills zuo.
                            if (timeList.size() - 2 >= 0) {
                                you.setText("全部");
                                zhong.setText(zuoText);
                                // timeList.get(size - 2) is the entry before the one now in zhong.
                                // For example, with t0..t4, zuo becomes t3 and t4 is requested.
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
                                // With exactly one entry, the window becomes blank, that entry,
                                // "全部". With zero entries neither branch runs and the fling only
                                // returns true.
                                you.setText("全部");
                                zhong.setText(timeList.get(timeList.size() - 1));
                                zuo.setText("      ");
                                // The single entry is requested as both bounds.
                                String s = timeList.get(timeList.size() - 1);
                                if (yiwanpingmain.button.contains("已完评估")) {
                                    getshuju(pager_main.token, s, s, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完网签")) {
                                    yiwanwang(pager_main.token, s, s, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完贷款")) {
                                    yidaikuan(pager_main.token, s, s, yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完过户")) {
                                    yiwanguohu(pager_main.token, s, s, yiwanpingmain.isBefore);
                                }
                            }
                        } else {
                            // Rightward from a dated zhong, located in timeList by text; -1 if not
                            // found, which matches neither branch below.
                            int index = timeList.indexOf(zhongText);
                            // At least two entries lie before zhong, so the whole window shifts
                            // left by one. For example, zuo=t2, zhong=t3, you=t4 becomes zuo=t1,
                            // zhong=t2, you=t3, and t2 is requested.
                            if (index - 2 >= 0) {
                                //刷新列表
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

                            } else if (index - 2 == -1) {
                                // zhong is at index 1, so the new zhong is the first entry and zuo
                                // goes blank; at index 0 nothing moves, which makes the first
                                // entry the left limit.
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
                        // Every right fling returns true, moved or not.
                        return true;
                    }
                }
                // Vertical flings beyond the threshold are only logged and consumed; they never
                // change the period.
                if ((e1.getY() - e2.getY()) > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向上滑...");
                    return true;
                } else if ((e2.getY() - e1.getY()) > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向下滑...");
                    return true;
                }
                // Reached when the gesture crossed no threshold; only the end position is logged
                // and the fling is reported as not handled.
                Log.d("TAG", e2.getX() + " " + e2.getY());
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning false from onDown leaves the decision to consume the gesture to
                // GestureDetector's defaults, which the host drives through the forwarded events.
                return false;
            }
        });

    }

    /**
     * Installs fling handling for calendar mode, where periods are months built from the current
     * date rather than from timeList. "全部" sits just after the month one back from today. Each
     * move requests the first and last day of the new zhong month via DateUtils, or "0","0" for
     * "全部".
     */
    private void hua2() {
        mDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {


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

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                String zhongText = zhong.getText().toString();
                String zuoText = zuo.getText().toString();
                String youText = you.getText().toString();

                // Both reference months are recomputed on every fling from the current clock, so
                // they stay in step with the labels set in onCreateView and the right-fling branch
                // below, which use the same offsets.
                Calendar now = Calendar.getInstance();
                now.add(Calendar.MONTH, -1);
                // Two months back from today, the month whose left fling brings "全部" into you.
                Calendar last = Calendar.getInstance();
                last.add(Calendar.MONTH, -2);
                // Same horizontal-versus-vertical test as hua; a fling too short horizontally
                // falls through to the vertical checks.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if ((e1.getX() - e2.getX()) > FLIP_DISTANCE) {
                        //左滑；右边的刷新
                        if (!zhongText.equals("全部")) {
                            //上个月
                            if (zhongText.equals(sdf.format(now.getTime()))) {
                                // zhong is the month one back from today, so the step lands on
                                // "全部", blanks you, and reloads with "0","0".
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

                            } else if (zhongText.equals(sdf.format(last.getTime()))) {
                                //再上一 个月
                                zuo.setText(zhongText);
                                // zhong is two months back, so you holds the month one back, which
                                // becomes zhong, and "全部" moves into you.
                                zhong.setText(youText);
                                you.setText("全部");
                                // Splits the "yyyy-MM" label into year and month strings;
                                // Integer.valueOf turns a two-digit month such as "03" into 3.
                                String[] split = youText.split("-");

                                if (yiwanpingmain.button.contains("已完评估")) {

                                    // DateUtils turns year and month into the two bounds sent as
                                    // time1 and time2, so a calendar-mode period is a whole month
                                    // rather than a label string.
                                    getshuju(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完网签")) {
                                    yiwanwang(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完贷款")) {
                                    yidaikuan(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);

                                }
                                if (yiwanpingmain.button.contains("已完过户")) {
                                    yiwanguohu(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);
                                }
                            } else {
                                // Older month: shift left by one and load the month that moved
                                // into zhong.
                                zuo.setText(zhongText);
                                zhong.setText(youText);
                                // youText is the month that becomes zhong, and its bounds are
                                // requested below.
                                String[] split = youText.split("-");

                                if (yiwanpingmain.button.contains("已完评估")) {
                                    getshuju(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);

                                }
                                if (yiwanpingmain.button.contains("已完网签")) {
                                    yiwanwang(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);
                                }
                                if (yiwanpingmain.button.contains("已完贷款")) {
                                    yidaikuan(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);

                                }
                                if (yiwanpingmain.button.contains("已完过户")) {
                                    yiwanguohu(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);
                                }
                                // you is rebuilt by parsing the old zhong and adding two months,
                                // giving the month after the new zhong. For example, months M,
                                // M+1, M+2 slide to M+1, M+2, M+3. On ParseException, you keeps
                                // its old text.
                                Date date = null;
                                try {
                                    date = sdf.parse(zhongText);
                                    Calendar ca = Calendar.getInstance();
                                    ca.setTime(date);//需要将date数据转移到Calender对象中操作
                                    // Plus two because the parsed value is the old zhong, which is
                                    // one month behind the new zhong.
                                    ca.add(Calendar.MONTH, 2);
                                    you.setText(sdf.format(ca.getTime()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Every left fling is consumed, moved or not.
                        return true;
                    } else if ((e2.getX() - e1.getX()) > FLIP_DISTANCE) {
                        //左边的刷新
                        if (zhongText.equals("全部")) {
                            // From "全部", the month one back from today in zuo becomes zhong, and
                            // zuo becomes two months back.
                            you.setText("全部");
                            zhong.setText(zuoText);
                            // Computed fresh from today rather than parsed from zuo, so it depends
                            // on zuo holding the month one back, as onCreateView and the
                            // left-fling branch leave it.
                            Calendar instance = Calendar.getInstance();
                            instance.add(Calendar.MONTH, -2);
                            zuo.setText(sdf.format(instance.getTime()));
                            // The old zuo month is the one requested.
                            String[] split = zuoText.split("-");

                            if (yiwanpingmain.button.contains("已完评估")) {

                                getshuju(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);
                            }
                            if (yiwanpingmain.button.contains("已完网签")) {
                                yiwanwang(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);
                            }
                            if (yiwanpingmain.button.contains("已完贷款")) {
                                yidaikuan(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);

                            }
                            if (yiwanpingmain.button.contains("已完过户")) {
                                yiwanguohu(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);
                            }
                        } else {
                            // Older window: zuo is set to the old zhong minus two months, which is
                            // one month before the new zhong. This branch has no lower limit, so
                            // repeated right flings keep moving to earlier months.
                            Date date = null;
                            try {
                                date = sdf.parse(zhongText);
                                Calendar ca = Calendar.getInstance();
                                ca.setTime(date);//需要将date数据转移到Calender对象中操作
                                // For example, months M-1, M, M+1 become M-2, M-1, M.
                                ca.add(Calendar.MONTH, -2);
                                zuo.setText(sdf.format(ca.getTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // The old zuo becomes zhong and the old zhong becomes you, taken from
                            // the texts captured at entry, so the zuo update above does not affect
                            // them.
                            zhong.setText(zuoText);
                            you.setText(zhongText);
                            // The month that moved into zhong is requested as a whole month via
                            // DateUtils.
                            String[] split = zuoText.split("-");

                            if (yiwanpingmain.button.contains("已完评估")) {

                                getshuju(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);

                            }
                            if (yiwanpingmain.button.contains("已完网签")) {
                                yiwanwang(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);
                            }
                            if (yiwanpingmain.button.contains("已完贷款")) {
                                yidaikuan(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);

                            }
                            if (yiwanpingmain.button.contains("已完过户")) {
                                yiwanguohu(pager_main.token, DateUtils.getFirstDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), DateUtils.getLastDayOfMonth1(Integer.valueOf(split[0]), Integer.valueOf(split[1])), yiwanpingmain.isBefore);
                            }
                        }
                        // Every right fling is consumed.
                        return true;
                    }
                }
                // Vertical flings are logged and consumed without changing the period, as in hua.
                if ((e1.getY() - e2.getY()) > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向上滑...");
                    return true;
                } else if ((e2.getY() - e1.getY()) > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向下滑...");
                    return true;
                }
                Log.d("TAG", e2.getX() + " " + e2.getY());
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }
        });
    }

    /**
     * Registers the touch bridge after the host activity exists. Until a list response has created
     * mDetector, both callbacks do nothing.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Cast to the concrete host type so registerListener, which is not part of Activity, can
        // be called.
        mainActivity = (yiwanpingmain) getActivity();
        // Both callbacks hand the event to the same detector, so gesture recognition depends on
        // the host delivering events through this listener.
        listener = new yiwanpingmain.MyOntouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // the detector only exists once a list request has completed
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
        // Hands the listener to the host through registerListener; the fragment receives touches
        // only through this path.
        mainActivity.registerListener(listener);
        // super is called after registration; the registration does not depend on anything the
        // superclass sets up here.
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Lazily created queue for the four list requests only; it is stopped and cleared in
     * onDestroy.
     */
    private RequestQueue listQueue;

    /**
     * Creates the queue on first use, and again after onDestroy has cleared it, so callers never
     * receive null.
     */
    private RequestQueue getListQueue() {
        if (listQueue == null) {
            listQueue = NoHttp.newRequestQueue();
        }
        return listQueue;
    }

    /**
     * Stops this fragment's queue before the superclass teardown. The timeline request uses the
     * host's queue and is not affected.
     */
    @Override
    public void onDestroy() {
        if (listQueue != null) {
            listQueue.stop();
            // Clearing the field lets a later getListQueue call build a new queue instead of
            // reusing the stopped one.
            listQueue = null;
        }
        super.onDestroy();
    }


}
