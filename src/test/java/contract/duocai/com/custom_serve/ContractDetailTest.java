/*
 * Drives the contract detail screen through its progress, follow-up, photo and finance tabs under
 * Robolectric, after logging in as stored users through the inherited loginAs. It reads what the
 * screen shows and, after a save, what the server's store then holds for the contract. The helper
 * open starts the detail activity the way a list row would and returns once the R.id.que container
 * has children. waitText and waitFor gate each step on something becoming visible rather than on
 * fixed sleeps. Each test logs in first, because the screens read the session that the login sets.
 */
package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import contract.duocai.com.custom_serve.activity.ActPhotoListz1;
import contract.duocai.com.custom_serve.activity.hetongxiangqingmain;
import contract.duocai.com.custom_serve.database.DBGenJin;
import contract.duocai.com.custom_serve.database.DBToolGenJin;
import contract.duocai.com.custom_serve.fragment.fffcaiwu;
import contract.duocai.com.custom_serve.util.RatingBar;
import contract.duocai.com.custom_serve.view.tupianview1;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ContractDetailTest extends StandInCase {

    // as hetongadap starts it from a contract list row
    private static hetongxiangqingmain open(String id, String leixing) {
        // Only the id extra is always set; a null leixing leaves that extra out entirely, which
        // the finance and save tests use so that they can pick a tab themselves.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), hetongxiangqingmain.class);
        it.putExtra("id", id);
        if (leixing != null) it.putExtra("leixing", leixing);
        hetongxiangqingmain a = Robolectric.buildActivity(hetongxiangqingmain.class, it).setup().get();
        // setup() takes the activity to resumed, and this helper returns only once R.id.que has at
        // least one child, so callers can read the detail views right away.
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.que)).getChildCount() > 0);
        return a;
    }

    // lets frames run so that list rows are laid out
    private static void waitText(Activity a, String s) {
        waitFor(() -> {
            // Before each check, the main looper clock is moved on by 50 ms so that posted layout
            // passes and delayed callbacks run before the activity's text is read again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return texts(a).contains(s);
        });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void rate(RatingBar bar, int stars) {
        // The touch is placed as if each star were 30 dp wide: at density 1 the step is 30 px, and
        // three stars gives x = (3 - 0.5) * 30 = 75, the middle of the third slot.
        float step = 30 * bar.getResources().getDisplayMetrics().density;
        // Only an ACTION_UP is sent, so the bar must act on the release alone; y = 5 keeps the
        // touch inside the bar's top edge.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, (stars - 0.5f) * step, 5, 0));
    }

    @Test
    public void progressTabShowsStoredContractStagesAndRatingHelp() {
        Activity main = loginAs("wangjianguo", "123456");
        tap(main, R.id.iv_add); // the home search's row of the contract opens its detail
        Activity search = follow(main);
        ((EditText) search.findViewById(R.id.et_search)).setText("HT10104");
        tap(search, R.id.bianji);
        ListView rows = search.findViewById(R.id.content_view);
        // The search for the one contract number must leave exactly one row before it can be
        // tapped.
        waitFor(() -> rows.getChildCount() == 1);
        tap(rows.getChildAt(0));
        Activity a = follow(search);
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.que)).getChildCount() > 0);
        String t = texts(a);
        // Either the full address or its short form is accepted as the shown address.
        assertTrue(t.contains("六经路小区6号楼2门502") || t.contains("6号楼2门502"));
        assertTrue(t.contains("-邵文博") && t.contains("-杨婷婷") && t.contains("136㎡"));
        assertTrue(t.contains("报告已收") && t.contains("网签已约") && t.contains("周强"));
        // The signing stage must show the no-rating text, while the evaluation stage below shows
        // the already-rated one, so the two stages are read from separate stored values.
        assertEquals("您尚未作出评价", text(a, R.id.wangqianmiaoshu));
        assertEquals("感谢您的评价，可以修改一次您还评价", text(a, R.id.pinggumiaoshu));
        tap(a, R.id.pingguwenhao2);
        // The dialog and its R.id.content view can appear a step after the tap, so both are waited
        // for.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.content) != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) d.findViewById(R.id.content)).getText().toString().startsWith("评估环节评价评估人员"));
    }

    @Test
    public void followUpTabListsRecordsAndUnreadMarkerIsClearedOnBack() {
        loginAs("wangjianguo", "123456");
        // A follow-up record for contract 11 with secid 4 goes into the local database before the
        // screen opens.
        DBGenJin unread = new DBGenJin();
        unread.setIds(11);
        unread.setSecid(4);
        DBToolGenJin.getInstance().insertHistory(unread);
        // a later record of another contract leaves this contract's marker shown
        DBGenJin other = new DBGenJin();
        other.setIds(12);
        other.setSecid(5);
        DBToolGenJin.getInstance().insertHistory(other);
        hetongxiangqingmain a = open("11", "跟进");
        waitText(a, "已通知卖方准备房产证");
        assertEquals(View.VISIBLE, a.findViewById(R.id.genjintixing).getVisibility());
        String t = texts(a);
        // The first note must come above the second one in the list, which checks the order the
        // records are shown in.
        assertTrue(t.indexOf("已通知卖方准备房产证") < t.indexOf("过户当天需携带契税完税证明"));
        assertTrue(t.contains("刘洋"));
        // The back key goes straight to onKeyDown; because the second open of contract 11 expects
        // the marker gone, that handler has to clear the stored record.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        hetongxiangqingmain again = open("11", "跟进");
        waitText(again, "已通知卖方准备房产证");
        assertEquals(View.GONE, again.findViewById(R.id.genjintixing).getVisibility());
    }

    @Test
    public void photoTabShowsGroupsAndListsThemByUpload() {
        loginAs("wangjianguo", "123456");
        hetongxiangqingmain a = open("5", "照片");
        // The three photo groups of contract 5 hold 2, 1 and 0 photos.
        waitFor(() -> "2".equals(text(a, R.id.tu1)));
        assertEquals("1", text(a, R.id.tu2));
        assertEquals("0", text(a, R.id.tu3));
        tap(a, R.id.i5); // the 更多 slot of 转接照
        Activity list = follow(a);
        assertTrue(list instanceof ActPhotoListz1);
        waitText(list, "刘洋");
    }

    /**
     * Native graphics makes bitmaps decode for real, so the photo can replace the loading image
     * through a TransitionDrawable.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOpenedPhotoStaysOpenAfterALongPressAndARotation() {
        loginAs("wangjianguo", "123456");
        hetongxiangqingmain a = open("5", "照片");
        waitFor(() -> "2".equals(text(a, R.id.tu1)));
        tap(a, R.id.i5);
        Activity list = follow(a);
        waitText(list, "刘洋");
        tap(list.findViewById(R.id.iv));
        // Robolectric does not launch started activities, so the viewer is built from the intent
        // that the photo list fired.
        ActivityController<tupianview1> c = Robolectric.buildActivity(tupianview1.class, shadowOf(list).getNextStartedActivity()).setup();
        ImageView pic = c.get().findViewById(R.id.pic);
        waitFor(() -> pic.getDrawable() instanceof TransitionDrawable); // the photo fades in over the loading image
        long t = SystemClock.uptimeMillis();
        pic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The clock moves 100 ms past the platform's long-press timeout between DOWN and UP, so
        // the press counts as a long press and not a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        pic.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> true);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The long press opens a popup but must not close the viewer.
        assertFalse(c.get().isFinishing());

        c.recreate(); // as a rotation does
        ImageView again = c.get().findViewById(R.id.pic);
        waitFor(() -> again.getDrawable() instanceof TransitionDrawable);
    }

    /**
     * The short screen leaves the third paid row below the list's visible area until it is swiped.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void financeTabScrollsToEveryPaidRowOnlyForFinanceUsers() {
        loginAs("lixiuying", "123456");
        hetongxiangqingmain a = open("33", null);
        tap(a, R.id.htcaicai);
        waitText(a, "贷款服务费");
        // The paid total 8800 is the sum of the three paid rows below: 6000 + 800 + 2000.
        assertEquals("36700", text(a, R.id.yingfu1));
        assertEquals("8800", text(a, R.id.shifu1));
        ListView paid = a.findViewById(R.id.shiful).findViewById(R.id.yinglist);
        String[][] rows = {{"服务费", "6000"}, {"评估费", "800"}, {"贷款服务费", "2000"}};
        // All three rows are already laid out as children, though the last one starts off screen.
        assertEquals(rows.length, paid.getChildCount());
        assertFalse(onScreen(paid.getChildAt(2)));
        swipeUp(paid);
        for (int i = 0; i < rows.length; i++) {
            View row = paid.getChildAt(i);
            assertTrue(onScreen(row));
            // texts of a row joins each text with a trailing newline, so a row reads name,
            // newline, amount, newline.
            assertEquals(rows[i][0] + "\n" + rows[i][1] + "\n", texts(row));
        }

        // Logging in again replaces the session, so the next screen is built for a user without
        // finance rights.
        loginAs("zhangwei", "123456");
        hetongxiangqingmain b = open("5", null);
        ImageView tab = b.findViewById(R.id.htcaicai);
        assertTrue(tab.isShown() && tab.getWidth() > 0);
        assertEquals(R.mipmap.daiding, shadowOf(tab.getDrawable()).getCreatedFromResId());
        assertFalse(tab.performClick()); // the tab has no listener: a tap does nothing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After the tap and 200 ms more of looper time, no finance fragment may have been added.
        for (Fragment f : b.getSupportFragmentManager().getFragments()) assertFalse(f instanceof fffcaiwu);
    }

    /**
     * Native graphics lets Bitmap.compress write a real PNG for the album picker to list.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveStoresRatingFollowUpAndPickedPhoto() throws Exception {
        loginAs("wangjianguo", "123456");
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        // A 40 by 30 PNG goes into the public DCIM folder so that the picker has one image to
        // offer.
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "fangchanzheng.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        hetongxiangqingmain a = open("5", null);
        assertEquals("您尚未作出评价", text(a, R.id.pinggumiaoshu));
        // Three stars; the saved contract must later hold eval 3.
        rate((RatingBar) a.findViewById(R.id.pinggustar), 3);

        a.findViewById(R.id.htgenjin).performClick();
        waitText(a, "过户当天需携带契税完税证明");
        a.findViewById(R.id.tianjiazhidao).performClick();
        // The add button opens a popup whose content view holds the text field and its confirm
        // button.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.zhidaoneirong)).setText("买方已确认面签时间");
        pop.getContentView().findViewById(R.id.ok).performClick();

        a.findViewById(R.id.htzhaozhao).performClick();
        waitFor(() -> "2".equals(text(a, R.id.tu1)));
        a.findViewById(R.id.zhuanjiejia).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The activity class is read from the pick intent, so the test builds whichever picker the
        // detail screen asked for.
        Activity album = Robolectric.buildActivity(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        GridView grid = findGrid(album.getWindow().getDecorView());
        // Checking the first grid cell and then tapping the button labelled 确定 picks one photo.
        grid.setItemChecked(0, true);
        clickText(album.getWindow().getDecorView(), "确定");
        // The picker's result intent is fed back to the detail screen as the answer to its
        // request, which adds the photo.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // The first group grows from 2 to 3 photos before anything is saved.
        assertEquals("3", text(a, R.id.tu1));

        a.findViewById(R.id.bianji).performClick();
        // The detail screen finishing is taken as the end of the save.
        waitFor(a::isFinishing);
        JsonObject k = server.store().find("contracts", 5);
        assertEquals(3, k.getAsJsonObject("flow2").get("eval").getAsInt());
        JsonArray photos = k.getAsJsonArray("photos");
        // Contract 5 held 3 photos (2 + 1 + 0); the picked one makes 4 and is stored last, at
        // index 3, with a non-empty file on the server.
        assertEquals(4, photos.size());
        assertTrue(new File(server.store().files(), photos.get(3).getAsJsonObject().get("file").getAsString()).length() > 0);

        // A fresh screen must show the new note, the changed rating text and the third photo, all
        // read back from the server.
        hetongxiangqingmain b = open("5", "跟进");
        waitText(b, "买方已确认面签时间");
        assertEquals("感谢您的评价，可以修改一次您还评价", text(b, R.id.pinggumiaoshu));
        b.findViewById(R.id.htzhaozhao).performClick();
        waitFor(() -> "3".equals(text(b, R.id.tu1)));
    }

    @Test
    public void saveRefusedForAnEmptyRemarkCanBeTappedAgain() {
        loginAs("wangjianguo", "123456");
        hetongxiangqingmain a = open("5", null);
        a.findViewById(R.id.htzhaozhao).performClick();
        waitFor(() -> "2".equals(text(a, R.id.tu1)));
        a.findViewById(R.id.hejinjin).performClick();
        // These two taps add a remark row to R.id.pingjiaaddview; its first child is the row
        // filled in below.
        a.findViewById(R.id.dajiahao).performClick();
        View row = ((ViewGroup) a.findViewById(R.id.pingjiaaddview)).getChildAt(0);
        row.findViewById(R.id.xuanze).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(a, R.id.bianji);
        // With an empty remark the save shows this toast and the screen stays open, so the same
        // button can be used again.
        assertEquals("评价备注不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ((EditText) row.findViewById(R.id.shurubeizhu)).setText("评估师到场及时");
        tap(a, R.id.bianji);
        waitFor(a::isFinishing);
        JsonArray remarks = server.store().find("contracts", 5).getAsJsonArray("remarks");
        // The new remark is the last one in the contract's remarks array.
        JsonObject added = remarks.get(remarks.size() - 1).getAsJsonObject();
        assertEquals("确指", added.get("progress").getAsString());
        assertEquals("评估师到场及时", added.get("content").getAsString());
    }

    /**
     * Depth-first search that returns the first GridView in the view tree, or null if there is
     * none.
     */
    private static GridView findGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals s; a match without a
     * click listener returns false, so the search goes on to later siblings.
     */
    private static boolean clickText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), s)) return true;
            }
        }
        return false;
    }
}
