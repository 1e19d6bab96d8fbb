/*
 * Message screen fragment that shows one of four child lists and keeps unread-count badges
 * current. onCreateView binds the badge TextViews to static fields, wires four tab rows to
 * showTab, registers a receiver for three custom actions and opens the first or second tab.
 * chaxunweidu chains three database queries, each started from the previous one's callback: new
 * messages, then system entries, then tasks. From the combined results it writes a total to the
 * activity's rad_xiaoxi badge and per-category counts to this fragment's badges. It runs on
 * resume, on every matching broadcast, and, being static, from any other caller.
 */
package contract.duocai.com.custom_serve.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import contract.duocai.com.custom_serve.Manifest;
import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.database.DBToolNewMessage;
import contract.duocai.com.custom_serve.database.DBToolTasks;
import contract.duocai.com.custom_serve.database.DBToolXiTongXiaoxi;
import contract.duocai.com.custom_serve.dbtable.NewMessageTable;
import contract.duocai.com.custom_serve.dbtable.TaskTables;
import contract.duocai.com.custom_serve.dbtable.XiTongXiaoXiTable;

import java.util.ArrayList;

public class sanji_xiaoxi extends Fragment {

    public static Integer uuid;
    /**
     * Static so that the static chaxunweidu and callers outside this fragment reach the same
     * views; each holds whatever view was bound last.
     */
    public static TextView rad_xiaoxi;
    public static TextView renwutv, trenwu, t1t, t2t, t3, t3t;
    public static TextView hezuogonggao, guanligonggaoTVt, zhengce, xiangguanxunxiTVt, xitonggonggao, xitonggonggaoTVt;

    /**
     * Tab rows in index order 0 to 3, which is the same order showTab uses to pick fragments.
     */
    View[] tabViews;
    /**
     * Recounts on any of the registered actions and ignores the intent's contents.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads rad_xiaoxi at receive time, so it uses whichever view the static field holds
            // at that moment.
            chaxunweidu(rad_xiaoxi);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sanji_xiaoxi, null);
        rad_xiaoxi = (TextView) getActivity().findViewById(R.id.rad_xiaoxi);
        zhengce = (TextView) view.findViewById(R.id.zhengce);
        xiangguanxunxiTVt = (TextView) view.findViewById(R.id.xiangguanxunxiTVt);
        t2t = (TextView) view.findViewById(R.id.t2t);
        xitonggonggao = (TextView) view.findViewById(R.id.xitonggonggao);
        xitonggonggaoTVt = (TextView) view.findViewById(R.id.xitonggonggaoTVt);
        t3 = (TextView) view.findViewById(R.id.t3);
        t3t = (TextView) view.findViewById(R.id.t3t);
        renwutv = (TextView) view.findViewById(R.id.renwutv);
        trenwu = (TextView) view.findViewById(R.id.trenwu);
        hezuogonggao = (TextView) view.findViewById(R.id.hezuogonggao);
        guanligonggaoTVt = (TextView) view.findViewById(R.id.guanligonggaoTVt);
        t1t = (TextView) view.findViewById(R.id.t1t);
        // The order here fixes each tab's index: rl_xiangguan is 0, rl_xitong 1, rl_renwu 2 and
        // rl_hezuo 3.
        tabViews = new View[]{view.findViewById(R.id.rl_xiangguan), view.findViewById(R.id.rl_xitong), view.findViewById(R.id.rl_renwu), view.findViewById(R.id.rl_hezuo)};
        for (int i = 0; i < tabViews.length; i++) {
            // Copied into a final local so each anonymous listener captures its own index rather
            // than the changing loop variable.
            final int tab = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("contract.duocai.com.newmessage");
        filter.addAction("contract.duocai.com.newmessagess");
        filter.addAction("contract.duocai.com.renwu");
        // Delivers only broadcasts from senders holding the app's BROADCAST permission;
        // unregistered in onDestroyView, so the receiver lives exactly as long as this view.
        getActivity().registerReceiver(mReceiver, filter, Manifest.permission.BROADCAST, null);
        // pager_main.information chooses the start tab: true opens index 0, false opens index 1.
        showTab(pager_main.information ? 0 : 1);
        pager_main.dakai = "消息";
        // Builds a renwufff only to call getshuju with pager_main.token; the instance is never
        // added to a fragment manager.
        new renwufff().getshuju(pager_main.token);
        return view;
    }

    private void showTab(int tab) {
        for (int i = 0; i < tabViews.length; i++) {
            // Marks only the chosen row selected and clears the other three.
            tabViews[i].setSelected(i == tab);
        }
        // Index 0 gives fr_zhiduwenjian, 1 gives fr_xitongxiaoxi, 2 gives renwufff and any other
        // value gives fr_hezuogonggao; a fresh instance replaces the container on each call.
        Fragment fragment = tab == 0 ? new fr_zhiduwenjian() : tab == 1 ? new fr_xitongxiaoxi() : tab == 2 ? new renwufff() : new fr_hezuogonggao();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_xiaoxi, fragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts on every resume so the badges reflect rows that changed while this screen was
        // hidden.
        chaxunweidu(rad_xiaoxi);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * 未读消息数：合作公告、相关讯息、未读系统消息与新任务之和
     */
    public static void chaxunweidu(final TextView xiaoxi) {
        DBToolNewMessage.getInstance().queryAllHistory(new DBToolNewMessage.QueryListener() {
            @Override
            public void onQueryComplete(final ArrayList<NewMessageTable> messages) {
                DBToolXiTongXiaoxi.getInstance().queryAllHistory(new DBToolXiTongXiaoxi.QueryListener() {
                    @Override
                    public void onQueryComplete(final ArrayList<XiTongXiaoXiTable> xitong) {
                        DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                            @Override
                            public void onQueryComplete(ArrayList<TaskTables> tasks) {
                                // Example: messages with columns 1, 1, 2 and 3, system rows of
                                // which two have xianshi "未读", and four tasks give hezuo 2, zhidu
                                // 1 and weidu 2, for a total of 2 + 1 + 2 + 4 = 9.
                                int hezuo = 0, zhidu = 0, weidu = 0;
                                for (NewMessageTable m : messages) {
                                    if (m.getMessageColumn() == 1) {
                                        hezuo++;
                                    } else if (m.getMessageColumn() == 2) {
                                        zhidu++;
                                    }
                                }
                                for (XiTongXiaoXiTable x : xitong) {
                                    if ("未读".equals(x.getXianshi())) {
                                        weidu++;
                                    }
                                }
                                biaoji(xiaoxi, hezuo + zhidu + weidu + tasks.size());
                                // t3 stays null until onCreateView has run at least once, and in
                                // that case only the total badge passed in is written.
                                if (t3 != null) {
                                    // Each category count is written to two badges, and tasks to
                                    // one.
                                    biaoji(hezuogonggao, hezuo);
                                    biaoji(guanligonggaoTVt, hezuo);
                                    biaoji(zhengce, zhidu);
                                    biaoji(xiangguanxunxiTVt, zhidu);
                                    biaoji(xitonggonggao, weidu);
                                    biaoji(xitonggonggaoTVt, weidu);
                                    biaoji(renwutv, tasks.size());
                                    // Shows the count of all system rows, read or unread, in
                                    // parentheses, for example "(5)" for five rows, and unlike the
                                    // badges this is not hidden at zero.
                                    t3.setText("(" + xitong.size() + ")");
                                    t3t.setText("(" + xitong.size() + ")");
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Writes n as text, using the empty-string prefix so it is not treated as a resource id, and
     * hides the badge when n is zero or negative; a null view is skipped, so callers need no
     * check.
     */
    private static void biaoji(TextView tv, int n) {
        if (tv != null) {
            tv.setText("" + n);
            tv.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
