/*
 * Robolectric tests of the contract form, opened from the main menu's r1 entry after logging in.
 * The helpers confirm each picker's first choice, pick the first village from the popup, and type
 * the house number and the people, then check what the server store holds. The four tests cover a
 * full submit, later found by home search; a submit refused for a missing area; drafts saved,
 * listed, deleted and reopened; and the 落名人 label and name carried through to the detail screen.
 */
package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import contract.duocai.com.custom_serve.activity.contractadd;
import contract.duocai.com.custom_serve.util.DBToolForHistory;
import contract.duocai.com.custom_serve.util.History;

@RunWith(RobolectricTestRunner.class)
public class AddContractTest extends StandInCase {

    /**
     * Casts the activity that fromMenu returns for the r1 entry to the form's class.
     */
    private static contractadd openForm(Activity main) {
        return (contractadd) fromMenu(main, R.id.r1);
    }

    // taps the row and confirms the first choice of the picker it opens
    private static void confirm(View row) {
        // Waits for a click listener first, since tapping a row that has none would open nothing.
        waitFor(row::hasOnClickListeners);
        // Remembers the latest dialog, so the wait below only accepts a newly shown one. A
        // ProgressDialog is skipped, so a loading dialog is not mistaken for the picker.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(row);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog d = ShadowDialog.getLatestDialog();
        // The picker may be either a support-library or a platform AlertDialog, and each exposes
        // its positive button differently.
        Button ok = d instanceof android.support.v7.app.AlertDialog ? ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        ok.performClick();
        waitFor(() -> true);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // area and village from the pickers (the first street and its first village), then the house number
    private static void place(contractadd a, String lou1, String lou2, String lou3) {
        confirm(a.findViewById(R.id.qingxuandiyu));
        // A one-element array lets the lambda hand out the list it finds, since a lambda can only
        // capture effectively final locals.
        final ListView[] list = new ListView[1];
        waitFor(() -> { // this form's popup, once the villages of the chosen street have come
            PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // A popup is accepted only if its content belongs to this form. This keeps a popup
            // left by another activity from matching.
            list[0] = p == null || p.getContentView().getContext() != a ? null : (ListView) p.getContentView().findViewById(R.id.poplol);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 0;
        });
        ListView villages = list[0];
        // Rows exist as child views only after layout, so the wait comes before tapping the first
        // one.
        waitFor(() -> villages.getChildCount() > 0);
        tap(villages.getChildAt(0));
        type(a, R.id.lou1, lou1);
        type(a, R.id.lou2, lou2);
        type(a, R.id.lou3, lou3);
    }

    /**
     * Fills every field the tests check: the first choice of each picker, house number 5-1-603,
     * area 89.5, and the sellers, buyers and 落名人.
     */
    private static void fillAll(contractadd a) {
        place(a, "5", "1", "603");
        confirm(a.findViewById(R.id.qidongshijian_rl));
        confirm(a.findViewById(R.id.daqianyue));
        confirm(a.findViewById(R.id.xuanfukuan));
        confirm(a.findViewById(R.id.xuanyongtu));
        type(a, R.id.shurumianji, "89.5");
        type(a, R.id.shuname, "张三");
        type(a, R.id.shutell, "13800000001");
        type(a, R.id.shuname2, "李四");
        type(a, R.id.shutell2, "13900000002");
        type(a, R.id.shuruchanquanren, "张三");
        type(a, R.id.luoluo, "李四");
    }

    private static List<History> drafts() {
        List<List<History>> got = new ArrayList<>();
        // The query answers through a callback, possibly later, so results are collected and the
        // first delivered list is returned.
        DBToolForHistory.getInstance().queryAllHistory(got::add);
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void addedContractIsStoredWithWhatWasTyped() throws Exception {
        Activity main = loginAs("wangjianguo", "123456");
        // The new contract is read back as all.get(before), which relies on the store appending
        // new entries at the end.
        int before = server.store().list("contracts").size();
        contractadd a = openForm(main);
        fillAll(a);
        assertEquals("天津天津市和平区劝业场街道", text(a, R.id.xuandiyu));
        assertEquals("全款", text(a, R.id.fukuan));
        tap(a, R.id.httijiao);
        waitFor(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> all = server.store().list("contracts");
        assertEquals(before + 1, all.size());
        JsonObject c = all.get(before);
        assertEquals(1, c.get("submitterId").getAsInt());
        assertEquals(11, c.get("areaId").getAsInt());
        assertEquals("兆丰路小区", server.store().find("villages", c.get("villageId").getAsInt()).get("name").getAsString());
        // The three typed parts 5, 1 and 603 are joined with hyphens.
        assertEquals("5-1-603", c.get("houseNumber").getAsString());
        assertEquals("89.5", c.get("areaNum").getAsString());
        assertEquals("张三", c.get("sellerName").getAsString());
        assertEquals("13900000002", c.get("buyerTel").getAsString());
        assertEquals("秦春梅", server.store().find("staff", c.get("signingId").getAsInt()).get("userName").getAsString());
        // Confirming the start-time picker unchanged must give today's date in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), c.get("start_time").getAsString());
        assertFalse(c.has("flow4"));
        tap(main, R.id.iv_add); // the home search finds it by its house number
        Activity search = follow(main);
        ((EditText) search.findViewById(R.id.et_search)).setText("5-1-603");
        tap(search, R.id.bianji);
        // Searching by house number must find exactly this contract, its id being the only row.
        waitFor(() -> text(search, R.id.shuzi).equals("(1/1)"));
        assertEquals(java.util.Arrays.asList(c.get("id").getAsInt()), SearchTest.rows(search));
    }

    @Test
    public void formWithoutAreaSizeIsRefused() {
        Activity main = loginAs("wangjianguo", "123456");
        int before = server.store().list("contracts").size();
        contractadd a = openForm(main);
        fillAll(a);
        // Only the area is cleared, so the refusal can come from nothing else.
        type(a, R.id.shurumianji, "");
        // The click and the toast check run without waiting, so the refusal must happen before any
        // request. The store count below confirms nothing was added.
        a.findViewById(R.id.httijiao).performClick();
        assertEquals("请输入面积", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(before, server.store().list("contracts").size());
    }

    @Test
    public void draftsAreSavedReopenedAndDeleted() {
        Activity main = loginAs("wangjianguo", "123456");
        // Starts from an empty draft table so the counts below are exact.
        DBToolForHistory.getInstance().clearHistory();
        // The two drafts differ only in lou1, so the deletion check can tell which one remains.
        for (String lou : new String[]{"5", "6"}) {
            contractadd a = openForm(main);
            place(a, lou, "1", "603");
            tap(a, R.id.cuncaogao);
            assertEquals("已存入草稿了哦", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
        waitFor(() -> drafts().size() == 2);

        Activity box = fromMenu(main, R.id.r2);
        ListView list = (ListView) box.findViewById(R.id.caogaolist);
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(box).contains("兆丰路小区\n5-1-603"));
        // A long click shows the row's fufua check control. Ticking it marks row 0, and shanchu
        // deletes the marked rows.
        list.getChildAt(0).performLongClick();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.fufua).isShown());
        tap(list.getChildAt(0).findViewById(R.id.fufua));
        tap(box, R.id.shanchu);
        waitFor(() -> list.getChildCount() == 1);
        waitFor(() -> drafts().size() == 1);
        // The draft left has lou1 6, so row 0 was the first one saved.
        assertEquals("6", drafts().get(0).getLou1());

        // Tapping the remaining row reopens the form filled from that draft.
        tap(list.getChildAt(0));
        Activity again = follow(box);
        assertEquals("天津天津市和平区劝业场街道", text(again, R.id.xuandiyu));
        assertEquals("兆丰路小区", text(again, R.id.xuanxiaoqu));
        assertEquals("6", text(again, R.id.lou1));
        assertEquals("603", text(again, R.id.lou3));
    }

    @Test
    public void cashContractsDetailNamesItsBorrowerAsTheFormDid() {
        Activity main = loginAs("wangjianguo", "123456");
        contractadd a = openForm(main);
        fillAll(a);
        // The form labels the luoluo field 落名人, and the detail screen must show the same label,
        // followed by a hyphen, with the typed name.
        assertEquals("落名人", text(a, R.id.shuia));
        a.findViewById(R.id.httijiao).performClick();
        waitFor(a::isFinishing);
        Activity s = SearchTest.search(main, "5-1-603");
        waitFor(() -> SearchTest.rows(s).size() == 1);
        SearchTest.row(s, 0).performClick();
        Activity detail = follow(s);
        waitFor(() -> text(detail, R.id.luomingrenname).equals("李四"));
        assertEquals("落名人-", text(detail, R.id.luomingren));
    }
}
