/*
 * Robolectric tests of filing a complaint, logged in with a user's account and starting from the
 * 我的投诉 list. One test writes two PNGs into the DCIM folder, picks both in the album screen, and
 * submits a 建议 with content and phone number. It then checks the stored type and photos, the
 * reloaded list, the detail screen with its popup, and the photo grid. The other test shows that a
 * form without content is refused with a toast, no confirm dialog and no new entry.
 */
package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import contract.duocai.com.custom_serve.activity.tousujianyiadd;
import contract.duocai.com.custom_serve.activity.wodetousumain;
import contract.duocai.com.custom_serve.pojo.NewTouSu;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTest extends StandInCase {

    /**
     * A depth-first search that returns the first view of the type, which may be v itself. It
     * returns null when there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    // the form reached from 我的投诉's "+", type 建议 chosen in the LoopView dialog
    private tousujianyiadd openForm(Activity list) {
        tap(list, R.id.zengjia);
        tousujianyiadd form = (tousujianyiadd) follow(list);
        tap(form, R.id.dajianyi);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        return form;
    }

    private static void picture(String name, int color) throws Exception {
        // Writes a solid-colour 40×30 PNG into the public DCIM folder so the album screen has
        // pictures to list. The folder is created first in case it does not exist.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Native graphics mode makes the bitmaps really encoded and decoded, so the saved PNGs are
     * real images.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filedWithTwoPhotosShowsInListAndDetail() throws Exception {
        Activity main = loginAs("liuyang", "123456");
        picture("a.png", Color.RED);
        picture("b.png", Color.BLUE);
        Activity list = fromMine(main, R.id.wodetousu);
        // The presence of an earlier complaint's text shows that the list has loaded.
        waitFor(() -> texts(list).contains("希望合同列表可以按小区名称筛选"));
        tousujianyiadd form = openForm(list);
        assertEquals("建议", ((TextView) form.findViewById(R.id.jianyit)).getText().toString());
        ((EditText) form.findViewById(R.id.neirongs)).setText("签约室空调坏了请尽快维修");
        ((EditText) form.findViewById(R.id.lianxi)).setText("15821993518");

        tap(form, R.id.addzhaopian);
        // The album is started for a result. The test starts it itself, then hands the album's
        // result intent back to the form as RESULT_OK.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Activity album = start(pick.intent);
        GridView grid = find(album.getWindow().getDecorView(), GridView.class);
        // Selects the first two grid items, then clicks the first Button found in the album screen
        // to finish.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        find(album.getWindow().getDecorView(), Button.class).performClick();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(album).getResultIntent());

        tap(form, R.id.bianji);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The new complaint is located by its content, then its type and its two photos are
        // checked.
        List<JsonObject> stored = server.store().where("complaints", o -> o.get("content").getAsString().equals("签约室空调坏了请尽快维修"));
        assertEquals("建议", stored.get(0).get("type").getAsString());
        assertEquals(2, stored.get(0).getAsJsonArray("photos").size());

        // Closes the old list and opens a fresh one so that it loads the new complaint.
        list.finish();
        Activity again = fromMine(main, R.id.wodetousu);
        waitFor(() -> texts(again).contains("签约室空调坏了请尽快维修"));
        ListView lv = (ListView) again.findViewById(R.id.content_view);
        // getChildAt counts only visible rows, so the search starts at the first visible adapter
        // position and row stays a child index.
        int row = 0;
        while (!((NewTouSu.ListBean) lv.getAdapter().getItem(lv.getFirstVisiblePosition() + row)).getContent().equals("签约室空调坏了请尽快维修")) row++;
        tap(lv.getChildAt(row));
        Activity detail = follow(again);
        waitFor(() -> texts(detail).contains("照片(2)"));
        assertTrue(texts(detail).contains("签约室空调坏了请尽快维修"));
        // The popup's tousua field must come to show the filer's name.
        tap(detail, R.id.bianji);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> ((TextView) pop.findViewById(R.id.tousua)).getText().toString().equals("刘洋"));
        tap(detail, R.id.zhaopian);
        Activity photos = follow(detail);
        assertEquals(2, ((GridView) photos.findViewById(R.id.gv)).getAdapter().getCount());
    }

    @Test
    public void formWithoutContentIsRefused() {
        loginAs("liuyang", "123456");
        // Opens the list directly, without the main screen, after logging in.
        Activity list = Robolectric.buildActivity(wodetousumain.class).setup().get();
        tousujianyiadd form = openForm(list);
        ((EditText) form.findViewById(R.id.lianxi)).setText("15821993518");
        // The latest dialog stays the same after the click, which shows that no confirm dialog was
        // opened.
        Dialog shown = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.bianji).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertFalse(form.isFinishing());
        // The store still holds the 4 complaints it started with.
        assertEquals(4, server.store().list("complaints").size());
    }
}
