/*
 * Tests the task screens against the server the tests start: the 任务 list of the 消息 tab, the add
 * form and a task's detail. Each test checks both what the screens show and what the server's
 * store holds afterwards. Rows are found by their concept text in xiamianzi. Wheel pickers are
 * driven by opening their AlertDialog, finding its LoopView and calling its listener. Attachments
 * are supplied by answering the picker activity's result with a list of file paths.
 */
package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import contract.duocai.com.custom_serve.activity.renwuadd;
import contract.duocai.com.custom_serve.widget.LoopView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TaskTest extends StandInCase {

    private static ListView taskList(Activity main) {
        tap(main, R.id.xiaoxi);
        waitFor(() -> main.findViewById(R.id.rl_renwu) != null);
        tap(main, R.id.rl_renwu);
        waitFor(() -> main.findViewById(R.id.renwulist) != null);
        return (ListView) main.findViewById(R.id.renwulist);
    }

    /**
     * Builds each row with getView and a null convertView, so rows scrolled off screen are
     * searched too. Returns the first matching position, or -1 when none matches or the list has
     * no adapter yet.
     */
    private static int index(ListView list, String concept) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (((TextView) v.findViewById(R.id.xiamianzi)).getText().toString().equals(concept)) return i;
        }
        return -1;
    }

    /**
     * Returns a freshly built row that is detached from the list. It serves for reading texts and
     * visibility but not for tap, which needs a shown, laid-out view.
     */
    private static View row(ListView list, String concept) {
        int i = index(list, concept);
        return i < 0 ? null : list.getAdapter().getView(i, null, list);
    }

    /**
     * Comparing with the dialog that was latest before the tap keeps an earlier dialog that is
     * still showing from being taken for the new one.
     */
    private static AlertDialog dialogAfter(Dialog before) {
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static AlertDialog open(View picker) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(picker);
        return dialogAfter(before);
    }

    /**
     * Collects LoopView wheels depth-first into out, so index 0 is the first wheel in the view
     * tree.
     */
    private static List<LoopView> loops(View v, List<LoopView> out) {
        if (v instanceof LoopView) out.add((LoopView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) loops(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Waits until the dialog has closed, so the next step starts with no dialog open.
     */
    private static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !d.isShowing());
    }

    /**
     * wangjianguo's list must hold 贷款资料归档 and 本月网签预约排期 but not 新版网签系统培训. A long press, sent
     * straight to the listener with the position as id, followed by its confirm must toast 删除成功.
     * It must drop only that row and remove task 3 from the store.
     */
    @Test
    public void listShowsOwnTasksAndLongPressDeletes() {
        ListView list = taskList(loginAs("wangjianguo", "123456"));
        waitFor(() -> row(list, "贷款资料归档") != null);
        assertTrue(row(list, "本月网签预约排期") != null);
        assertNull(row(list, "新版网签系统培训"));
        int i = index(list, "贷款资料归档");
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, "贷款资料归档"), i, i);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> row(list, "贷款资料归档") == null && row(list, "本月网签预约排期") != null);
        assertNull(server.store().find("tasks", 3));
    }

    @Test
    public void addedTaskWithAttachmentShowsInExecutorsList() throws Exception {
        Activity main = loginAs("wangjianguo", "123456");
        Activity add = fromMenu(main, R.id.rrenwu);
        waitFor(() -> ((TextView) add.findViewById(R.id.leibie1)).getText().length() > 0);

        AlertDialog people = open(add.findViewById(R.id.zhixingren));
        // Choosing wheel index 2 in the first LoopView through its listener must set the executor
        // text to 权证一部-周强.
        loops(people.getWindow().getDecorView(), new ArrayList<>()).get(0).loopListener.onItemSelect(2);
        ok(people);
        assertEquals("权证一部-周强", ((TextView) add.findViewById(R.id.zhixingrens)).getText().toString());
        ok(open(add.findViewById(R.id.danianyues)));
        ok(open(add.findViewById(R.id.huibao_rl)));
        ((EditText) add.findViewById(R.id.renwugainian)).setText("整理本月过户档案");

        File doc = File.createTempFile("guohu", ".txt");
        Files.write(doc.toPath(), "过户档案清单".getBytes("UTF-8"));
        tap(add, R.id.jiazhaopian);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(doc.getAbsolutePath());
        paths.add(File.createTempFile("removed", ".txt").getAbsolutePath());
        // Answers the picker started by jiazhaopian with two file paths. Pressing the minus on row
        // 1 then removes the second path, leaving one attachment.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        tap(row((ListView) add.findViewById(R.id.fujianlist), 1).findViewById(R.id.dajianhao)); // its −
        assertEquals(1, ((ListView) add.findViewById(R.id.fujianlist)).getAdapter().getCount());

        tap(add, R.id.bianji);
        waitFor(add::isFinishing);
        // The new task must be stored as id 7 with userId 9 and exactly one file, whose stored
        // bytes match the picked file's text.
        JsonObject stored = server.store().find("tasks", 7);
        assertEquals(9, stored.get("userId").getAsInt());
        assertEquals(1, stored.getAsJsonArray("files").size());
        String file = stored.getAsJsonArray("files").get(0).getAsJsonObject().get("file").getAsString();
        assertEquals("过户档案清单", new String(Files.readAllBytes(new File(server.store().files(), file).toPath()), "UTF-8"));

        // As zhouqiang, the new row must show fujian_iv and the report text 每天-上午.
        ListView list = taskList(loginAs("zhouqiang", "123456"));
        waitFor(() -> row(list, "整理本月过户档案") != null);
        View r = row(list, "整理本月过户档案");
        assertEquals(View.VISIBLE, r.findViewById(R.id.fujian_iv).getVisibility());
        assertEquals("每天-上午", ((TextView) r.findViewById(R.id.huibaoriqi)).getText().toString());
    }

    // the task's row in the 任务 tab, as shown
    private static Activity detail(Activity main, String concept) {
        // Searches only the list's attached children, which tap can click, and waits for one whose
        // concept matches. It then opens the detail and waits for xuhaos to be filled before
        // returning.
        ListView list = taskList(main);
        View[] shown = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(R.id.xiamianzi)).getText().toString().equals(concept)) shown[0] = list.getChildAt(i);
            }
            return shown[0] != null;
        });
        tap(shown[0]);
        Activity d = follow(main);
        waitFor(() -> ((TextView) d.findViewById(R.id.xuhaos)).getText().length() > 0);
        return d;
    }

    private JsonObject stored(String concept) {
        // Returns the first stored task with exactly this concept; when there is none, get(0)
        // throws IndexOutOfBoundsException.
        return server.store().where("tasks", o -> o.get("taskConcept").getAsString().equals(concept)).get(0);
    }

    /**
     * As sunli, a concept and remark edited and saved from the detail must show when the detail is
     * opened again. Both jilurs and gainianr must then start with 孙丽. A file added and then
     * removed before saving must leave the stored file count unchanged.
     */
    @Test
    public void editAndReportShowInDetailNextTime() throws Exception {
        Activity main = loginAs("sunli", "123456");
        Activity d = detail(main, "南开区一级客户回访");
        assertEquals("南开区一级客户回访", ((EditText) d.findViewById(R.id.renwugainian)).getText().toString());
        ((EditText) d.findViewById(R.id.renwugainian)).setText("南开区一级客户电话回访");
        ((EditText) d.findViewById(R.id.zhixingbeizhu)).setText("已回访15户，3户有意见");
        tap(d, R.id.jiazhaopian);
        ShadowActivity.IntentForResult pick = shadowOf(d).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(File.createTempFile("removed", ".txt").getAbsolutePath());
        shadowOf(d).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
        ListView files = d.findViewById(R.id.fujianlist);
        tap(row(files, files.getAdapter().getCount() - 1).findViewById(R.id.dajianhao)); // the picked file's −
        // The count is taken under the old concept before saving, because after saving the task is
        // found only by its new concept.
        int before = stored("南开区一级客户回访").getAsJsonArray("files").size();
        tap(d, R.id.bianji);
        waitFor(d::isFinishing);
        assertEquals(before, stored("南开区一级客户电话回访").getAsJsonArray("files").size());

        Activity again = detail(main, "南开区一级客户电话回访");
        assertEquals("南开区一级客户电话回访", ((EditText) again.findViewById(R.id.renwugainian)).getText().toString());
        assertEquals("已回访15户，3户有意见", ((EditText) again.findViewById(R.id.zhixingbeizhu)).getText().toString());
        assertTrue(((TextView) again.findViewById(R.id.jilurs)).getText().toString().startsWith("孙丽"));
        assertTrue(((TextView) again.findViewById(R.id.gainianr)).getText().toString().startsWith("孙丽"));
    }

    /**
     * With no executor chosen, saving toasts 执行人不能为空. With the pickers set but no concept, it
     * toasts 任务概念不能为空. The form stays open and the store keeps its 6 tasks.
     */
    @Test
    public void addFormRefusesMissingExecutorAndConcept() {
        Activity main = loginAs("wangjianguo", "123456");
        renwuadd add = (renwuadd) start(new Intent(main, renwuadd.class));
        waitFor(() -> ((TextView) add.findViewById(R.id.leibie1)).getText().length() > 0);
        add.findViewById(R.id.bianji).performClick();
        assertEquals("执行人不能为空", ShadowToast.getTextOfLatestToast());

        ok(open(add.findViewById(R.id.zhixingren)));
        ok(open(add.findViewById(R.id.danianyues)));
        ok(open(add.findViewById(R.id.huibao_rl)));
        add.findViewById(R.id.bianji).performClick();
        assertEquals("任务概念不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(6, server.store().list("tasks").size());
    }

    @Test
    public void confirmChoicesFollowTheChosenExecutorsRights() {
        Activity main = loginAs("wangjianguo", "123456");
        renwuadd add = (renwuadd) start(new Intent(main, renwuadd.class));
        waitFor(() -> ((TextView) add.findViewById(R.id.leibie1)).getText().length() > 0);
        AlertDialog people = open(add.findViewById(R.id.zhixingren));
        loops(people.getWindow().getDecorView(), new ArrayList<>()).get(0).loopListener.onItemSelect(2);
        ok(people);
        assertEquals("权证一部-周强", ((TextView) add.findViewById(R.id.zhixingrens)).getText().toString());
        View sure = add.findViewById(R.id.renwuqueren);
        // Waits until renwuqueren has a click listener, so the tap inside open reaches a handler.
        waitFor(sure::hasOnClickListeners);
        AlertDialog choices = open(sure);
        // 周强 may not confirm tasks (taskSureAuth 0), though the one who adds the task may
        assertEquals(java.util.Arrays.asList("未确认", "已申请"), loops(choices.getWindow().getDecorView(), new ArrayList<>()).get(0).arrayList);
    }
}
