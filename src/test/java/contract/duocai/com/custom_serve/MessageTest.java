/*
 * Drives push payloads through DemoIntentService and checks what the message screens, the local
 * message tables and the started activities make of them. push wraps a JSON array in the service's
 * start intent, message and notice build the two payload shapes the tests send, and list, text and
 * stored read results back from views and from the system-message table. Each test logs in first,
 * then pushes and taps in the order the screens need: a tab must be open before its list exists,
 * and a badge must have been seen before its later absence means anything.
 */
package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.igexin.sdk.GTIntentService;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import contract.duocai.com.custom_serve.activity.GuanLiXiangqingAct;
import contract.duocai.com.custom_serve.activity.hetongxiangqingmain;
import contract.duocai.com.custom_serve.activity.loginmain;
import contract.duocai.com.custom_serve.activity.renwubianji;
import contract.duocai.com.custom_serve.activity.tousujianyimain;
import contract.duocai.com.custom_serve.database.DBToolNewMessage;
import contract.duocai.com.custom_serve.database.DBToolTasks;
import contract.duocai.com.custom_serve.database.DBToolWenJuan;
import contract.duocai.com.custom_serve.database.DBToolXiTongXiaoxi;
import contract.duocai.com.custom_serve.dbtable.TaskTables;
import contract.duocai.com.custom_serve.dbtable.XiTongXiaoXiTable;
import contract.duocai.com.custom_serve.pojo.newpo.ZhiDuWenJianBean;
import contract.duocai.com.custom_serve.util.DBToolZhidu;
import contract.duocai.com.custom_serve.util.DemoIntentService;

@RunWith(RobolectricTestRunner.class)
public class MessageTest extends StandInCase {

    /**
     * Empties the five local tables that pushes write to, so no test sees rows stored by another.
     */
    @Before
    public void emptyTables() {
        DBToolXiTongXiaoxi.getInstance().clearHistory();
        DBToolNewMessage.getInstance().clearHistory();
        DBToolZhidu.getInstance().clearHistory();
        DBToolWenJuan.getInstance().clearHistory();
        DBToolTasks.getInstance().clearHistory();
    }

    /**
     * Sends the JSON as UTF-8 bytes under GTIntentService.EXTRA_PAYLOAD, so the Chinese text in a
     * payload reaches the service byte for byte.
     */
    static void push(String json) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DemoIntentService.class)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, json.getBytes("UTF-8"));
        // Creates the service and delivers one start command, with flags 0 and start id 1, as for
        // a single incoming push.
        Robolectric.buildService(DemoIntentService.class, i).create().startCommand(0, 1);
        // Pauses 300 ms before returning; callers still wait for the visible effect afterwards
        // rather than assuming the work is done.
        Thread.sleep(300);
    }

    /**
     * Builds one system message in the payload's array shape: object "message" with tab and column
     * 3. The id also forms part of the time string, so it should be a single digit.
     */
    static String message(int id, String content) {
        return "[{\"object\":\"message\",\"tab\":3,\"sub\":{\"id\":" + id + ",\"secId\":1,\"column\":3,\"content\":\"" + content
                + "\",\"time\":\"2024-05-0" + id + " 10:00\"}}]";
    }

    /**
     * Builds a notice for the given column, with tab set to the same number. For example,
     * notice(4, 1) gives tab 1, column 1 and sub id 4, with no content or time.
     */
    static String notice(int id, int column) {
        return "[{\"object\":\"message\",\"tab\":" + column + ",\"sub\":{\"id\":" + id + ",\"column\":" + column + "}}]";
    }

    /**
     * Waits for an exact row count: a list that settles on more or fewer rows never satisfies the
     * wait, so callers must pass the number they expect.
     */
    static ListView list(Activity a, int id, int rows) {
        waitFor(() -> a.findViewById(id) != null && ((ListView) a.findViewById(id)).getChildCount() == rows);
        return (ListView) a.findViewById(id);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the system-message table through its callback query and returns only after the
     * callback has run, giving tests a plain list to assert on.
     */
    static List<XiTongXiaoXiTable> stored() {
        List<XiTongXiaoXiTable> out = new ArrayList<>();
        // Uses a one-element array because the lambda may change a captured value only through an
        // object it does not reassign.
        boolean[] done = {false};
        DBToolXiTongXiaoxi.getInstance().queryAllHistory(h -> {
            out.addAll(h);
            done[0] = true;
        });
        waitFor(() -> done[0]);
        return out;
    }

    @Test
    public void systemMessagePushIsListedOpensItsScreenAndIsDeleted() throws Exception {
        Activity main = loginAs("wangjianguo", "123456");
        // Pushes three messages with ids 5, 4 and 6; the taps below rely on the order the list
        // gives them.
        push(message(5, "合同跟进:王建国更新了跟进记录"));
        push(message(4, "删除任务:2024年5月任务已删除"));
        push(message(6, "投诉回复:您的投诉已处理"));
        tap(main, R.id.xiaoxi);
        waitFor(() -> main.findViewById(R.id.rl_xitong) != null);
        tap(main, R.id.rl_xitong);
        // The rows come out as id 6, then 4, then 5: row 0 opens tousujianyimain with id 6, row 1
        // opens renwubianji with id 4, and row 2 opens hetongxiangqingmain with id 5.
        ListView lv = list(main, R.id.chalist, 3);
        // The shown text of the 删除任务 row is a reworded form of the pushed content, so the
        // assertion holds the reworded string rather than the payload's.
        assertEquals("删除任务:2024-5任务已删除", text(lv.getChildAt(1), R.id.tishihou));
        assertEquals("合同跟进:王建国更新了跟进记录", text(lv.getChildAt(2), R.id.tishihou));
        // The xitonggonggao counter reaches 3 only once all three pushes have been counted.
        waitFor(() -> "3".equals(((TextView) main.findViewById(R.id.xitonggonggao)).getText().toString()));

        tap(lv.getChildAt(0));
        // getNextStartedActivity removes the intent it returns, so the assertNull below proves
        // that the tap started exactly one activity.
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(tousujianyimain.class.getName(), it.getComponent().getClassName());
        assertEquals(6, it.getIntExtra("id", 0));
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(lv.getChildAt(2));
        it = shadowOf(main).getNextStartedActivity();
        assertEquals(hetongxiangqingmain.class.getName(), it.getComponent().getClassName());
        assertEquals("5", it.getStringExtra("id"));
        assertEquals("跟进", it.getStringExtra("leixing"));
        // Opening a row marks it read in two places: on screen its dot is gone, and in the table
        // its xianshi becomes "已读".
        assertEquals(View.GONE, lv.getChildAt(2).findViewById(R.id.rad_dot).getVisibility());
        waitFor(() -> stored().stream().anyMatch(x -> x.getIda() == 5 && "已读".equals(x.getXianshi())));

        tap(lv.getChildAt(1));
        it = shadowOf(main).getNextStartedActivity();
        assertEquals(renwubianji.class.getName(), it.getComponent().getClassName());
        assertEquals(4, it.getIntExtra("id", 0));
        // A 删除任务 message passes deletedType "1" alongside the int id.
        assertEquals("1", it.getStringExtra("deletedType"));

        // A long click turns on selection mode, which shows the diyidi bar and a fufua box on each
        // row; both must be visible before any box is ticked.
        lv.getChildAt(0).performLongClick();
        waitFor(() -> main.findViewById(R.id.diyidi).isShown() && lv.getChildAt(0).findViewById(R.id.fufua).isShown());
        tap(lv.getChildAt(0).findViewById(R.id.fufua));
        tap(lv.getChildAt(2).findViewById(R.id.fufua));
        // Ticking rows 0 and 2 and pressing shanchu deletes ids 6 and 5 from the list and the
        // table alike, so only id 4 remains in each.
        tap(main, R.id.shanchu);
        waitFor(() -> lv.getChildCount() == 1 && stored().size() == 1);
        assertEquals("删除任务:2024-5任务已删除", text(lv.getChildAt(0), R.id.tishihou));
        assertEquals(4, stored().get(0).getIda());
    }

    @Test
    public void policyNoticesListAndPinSurvivesReload() throws Exception {
        Activity main = loginAs("wangjianguo", "123456");
        tap(main, R.id.xiaoxi);
        ListView lv = list(main, R.id.listlist, 3);
        assertEquals("关于调整个人住房公积金贷款利率的通知", text(lv.getChildAt(0), R.id.xinxi));
        assertEquals("权证一部-", text(lv.getChildAt(2), R.id.depart));
        // Calls the long-click listener directly with position 2 and id 2. The dialog it opens
        // offers pinning as item 0, so clicking that item moves the row to the top.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(2), 2, 2);
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, 0, 0);
        waitFor(() -> text(lv.getChildAt(0), R.id.xinxi).equals("契税缴纳新政解读"));

        // A column 2 notice reloads the list: id 2 stays at position 2 and now shows its dot,
        // while the pinned row is still first and has no dot.
        push(notice(2, 2));
        waitFor(() -> lv.getChildCount() == 3 && ((ZhiDuWenJianBean.DataBean.ListBean) lv.getAdapter().getItem(2)).getId() == 2
                && lv.getChildAt(2).findViewById(R.id.rad_dot).isShown());
        assertEquals("契税缴纳新政解读", text(lv.getChildAt(0), R.id.xinxi));
        assertFalse(lv.getChildAt(0).findViewById(R.id.rad_dot).isShown());
    }

    @Test
    public void noticeOpensWithStoredTextAndCountsTheView() throws Exception {
        Activity main = loginAs("wangjianguo", "123456");
        // Notice 1 is pushed before the tab opens, so its row already carries a dot when the list
        // first draws.
        push(notice(1, 2));
        tap(main, R.id.xiaoxi);
        ListView lv = list(main, R.id.listlist, 3);
        waitFor(() -> lv.getChildAt(0).findViewById(R.id.rad_dot).isShown());
        // Tapping the row clears its dot and starts the detail screen, which follow(main) then
        // returns.
        tap(lv.getChildAt(0));
        waitFor(() -> !lv.getChildAt(0).findViewById(R.id.rad_dot).isShown());
        Activity detail = follow(main);
        assertEquals(GuanLiXiangqingAct.class, detail.getClass());
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.liulanliang).length() > 0);
        assertEquals("关于调整个人住房公积金贷款利率的通知", text(detail.getWindow().getDecorView(), R.id.xinxi));
        assertEquals("相关讯息", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("129", text(detail.getWindow().getDecorView(), R.id.liulanliang));
        // Checking the server store as well as the screen ties the shown view count to the views
        // value kept for notice 1.
        assertEquals(129, server.store().find("notices", 1).get("views").getAsInt());
        assertTrue(text(detail.getWindow().getDecorView(), R.id.depart).startsWith("王建国   "));
        String url = shadowOf((WebView) detail.findViewById(R.id.web)).getLastLoadedUrl();
        // The body reaches the WebView as a URL whose content follows the first comma;
        // URL-decoding that part as UTF-8 recovers the notice text.
        assertTrue(URLDecoder.decode(url.substring(url.indexOf(',') + 1), "UTF-8").contains("五年以上调整为2.85%"));
        waitFor(() -> detail.findViewById(R.id.tao).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void cooperationNoticePushIsReadFromItsTabAndFoundBySearch() throws Exception {
        Activity main = loginAs("wangjianguo", "123456");
        tap(main, R.id.xiaoxi);
        View header = main.getWindow().getDecorView();
        // The header counters show (2), (3) and (4) before any push, so the badge checked next
        // starts from a known state.
        waitFor(() -> text(header, R.id.t1t).equals("(2)") && text(header, R.id.t2t).equals("(3)") && text(header, R.id.trenwu).equals("(4)"));
        // A column 1 notice raises the rad_xiaoxi badge to 1 and shows the hezuogonggao marker.
        // The rl_hezuo tab then lists two notices, and only the pushed one has a dot.
        push(notice(4, 1));
        waitFor(() -> "1".equals(text(header, R.id.rad_xiaoxi)) && main.findViewById(R.id.hezuogonggao).isShown());
        tap(main, R.id.rl_hezuo);
        ListView lv = list(main, R.id.listlist, 2);
        waitFor(() -> lv.getChildAt(0).findViewById(R.id.rad_dot).isShown());
        assertEquals("与工商银行南开支行开展按揭合作的公告", text(lv.getChildAt(0), R.id.xinxi));
        assertFalse(lv.getChildAt(1).findViewById(R.id.rad_dot).isShown());
        tap(lv.getChildAt(0));
        Activity detail = follow(main);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.liulanliang).length() > 0);
        assertEquals("合作公告", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("65", text(detail.getWindow().getDecorView(), R.id.liulanliang));
        tap(detail, R.id.dafanhui);
        assertTrue(detail.isFinishing());
        // After the detail screen finishes, onResume is called on the main screen by hand, as
        // returning to it would; the badges must then be hidden.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor(() -> !main.findViewById(R.id.rad_xiaoxi).isShown() && !main.findViewById(R.id.hezuogonggao).isShown());
        assertFalse(lv.getChildAt(0).findViewById(R.id.rad_dot).isShown());

        // iv_add opens the search screen; typing a term and pressing bianji runs the search, which
        // here matches one notice.
        tap(main, R.id.iv_add);
        Activity s = follow(main);
        ((TextView) s.findViewById(R.id.et_search)).setText("按揭");
        tap(s, R.id.bianji);
        ListView found = list(s, R.id.content_view, 1);
        assertEquals("与工商银行南开支行开展按揭合作的公告", text(found.getChildAt(0), R.id.xinxi));
    }

    @Test
    public void newTaskPushIsKeptForTheTaskList() throws Exception {
        Activity main = loginAs("wangjianguo", "123456");
        tap(main, R.id.xiaoxi);
        push(message(2, "新增任务:王建国给你分配了任务"));
        // The new-task push shows as a count of 1 on renwutv and is also stored in the task table.
        waitFor(() -> "1".equals(text(main.getWindow().getDecorView(), R.id.renwutv)) && main.findViewById(R.id.renwutv).isShown());
        List<TaskTables> tasks = new ArrayList<>();
        // Each poll appends another query result to tasks. Only the first entry is asserted, so
        // the repeats do not matter.
        waitFor(() -> {
            DBToolTasks.getInstance().queryAllHistory(tasks::addAll);
            return !tasks.isEmpty();
        });
        assertEquals(2, tasks.get(0).getIda());
    }

    @Test
    public void stopPushLogsOut() throws Exception {
        Activity main = loginAs("wangjianguo", "123456");
        push("[{\"object\":\"stop\"}]");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(loginmain.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // getBoolean defaults to true here, so reading false proves that the stop push wrote
        // isAutoLogin as false.
        assertFalse(main.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("isAutoLogin", true));
    }
}
