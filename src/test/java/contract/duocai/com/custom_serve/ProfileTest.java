/*
 * Exercises the profile and settings screens reached through fromMine: editing the phone number,
 * the three switches, clearing the cache, the about texts and the staff-location list. Each test
 * checks both the screen and the server's stored users or about data, so a change must reach the
 * server and not only the view. Where a screen is opened a second time, the new instance must show
 * the stored value, which is how the tests confirm that state outlives leaving the screen.
 */
package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import contract.duocai.com.custom_serve.activity.myziliao;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends StandInCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Activity openPhoneForm(Activity profile) {
        // Waits until the profile shows the stored phone before opening the form, so the form's
        // field starts from that value.
        waitFor(() -> text(profile, R.id.shoujihao).equals("15260181590"));
        tap(profile, R.id.shouji);
        return follow(profile);
    }

    @Test
    public void changedPhoneIsStoredAndShownNextTime() {
        Activity main = loginAs("wangjianguo", "123456");
        Activity form = openPhoneForm(fromMine(main, R.id.touxiang));
        assertEquals("15260181590", text(form, R.id.et));
        ((EditText) form.findViewById(R.id.et)).setText("13512345678");
        tap(form, R.id.bianji);
        waitFor(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After the form closes, user 1's tel in the server store holds the new number.
        assertEquals("13512345678", server.store().find("users", 1).get("tel").getAsString());
        Activity again = fromMine(main, R.id.touxiang);
        waitFor(() -> text(again, R.id.shoujihao).equals("13512345678"));
    }

    @Test
    public void phoneOfWrongLengthIsRefused() {
        loginAs("wangjianguo", "123456");
        // Builds the profile directly with Robolectric here, because only the form matters to this
        // test.
        Activity form = openPhoneForm(Robolectric.buildActivity(myziliao.class).setup().get());
        ((EditText) form.findViewById(R.id.et)).setText("1351234567");
        form.findViewById(R.id.bianji).performClick();
        // A 10-digit number is one short of the 11 required, so the form shows the toast, stays
        // open and leaves the server's tel unchanged.
        assertEquals("手机号必须是11位", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("15260181590", server.store().find("users", 1).get("tel").getAsString());
    }

    @Test
    public void switchesKeepStateAndLocationReachesServer() {
        Activity main = loginAs("wangjianguo", "123456");
        Activity first = fromMine(main, R.id.wodeshezhi);
        // Taps each of the three switches once, recording its state just before the tap.
        int[] switches = {R.id.dingwei_btn, R.id.shengyin_button, R.id.zhengdong_btn};
        boolean[] before = new boolean[switches.length];
        for (int i = 0; i < switches.length; i++) {
            before[i] = ((CompoundButton) first.findViewById(switches[i])).isChecked();
            tap(first, switches[i]);
        }
        // The dingwei_btn switch starts off, so its tap turns it on, and the server's
        // locationShared for user 1 becomes true.
        assertFalse(before[0]);
        waitFor(() -> server.store().find("users", 1).has("locationShared"));
        assertTrue(server.store().find("users", 1).get("locationShared").getAsBoolean());
        first.finish();
        Activity again = fromMine(main, R.id.wodeshezhi);
        // A new settings screen shows every switch inverted, which proves each state was kept on
        // leaving.
        for (int i = 0; i < switches.length; i++) assertEquals(!before[i], ((CompoundButton) again.findViewById(switches[i])).isChecked());
        // The dingwei_btn state is also kept under istrue in the ding preferences.
        assertTrue(again.getSharedPreferences("ding", Context.MODE_PRIVATE).getBoolean("istrue", false));
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsZero() throws Exception {
        Activity main = loginAs("wangjianguo", "123456");
        File cached = new File(main.getCacheDir(), "kept.bin");
        // A 3 KiB file (3072 bytes) in the cache makes the shown size differ from 0K.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        Activity settings = fromMine(main, R.id.wodeshezhi);
        assertNotEquals("0K", text(settings, R.id.huancundaxiao));
        tap(settings, R.id.huancun);
        // huancun opens a popup window, and its queding button confirms the clearing.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.queding));
        assertEquals("0K", text(settings, R.id.huancundaxiao));
        assertFalse(cached.exists());
        // Clearing removes the files but leaves the cache directory itself in place.
        assertTrue(main.getCacheDir().isDirectory());
    }

    @Test
    public void aboutScreensShowServerTexts() {
        Activity about = fromMine(loginAs("wangjianguo", "123456"), R.id.wodeguanyu);
        // rows, titles and keys are parallel arrays: row i opens a page titled titles[i], whose
        // text is the server's about value under keys[i].
        int[] rows = {R.id.jieshao, R.id.shengming, R.id.women};
        String[] titles = {"使用说明", "免责声明", "关于我们"};
        String[] keys = {"usage", "announce", "us"};
        for (int i = 0; i < rows.length; i++) {
            tap(about, rows[i]);
            Activity page = follow(about);
            String expected = server.store().get("about").getAsJsonObject().get(keys[i]).getAsString();
            waitFor(() -> text(page, R.id.neirong).equals(expected));
            assertEquals(titles[i], text(page, R.id.tv_title));
        }
    }

    @Test
    public void staffLocationsComeFromTheServerAndFollowPushesAndUploads() throws Exception {
        Activity a = fromMine(loginAs("wangjianguo", "123456"), R.id.renyuanweizhi);
        // Waits until the list has drawn its rows, then reads them as one string in which each
        // row's fields, such as id, name, address and phone, sit on consecutive lines.
        waitFor(() -> texts(a).contains("马超"));
        String shown = texts(a);
        assertTrue(shown.contains("8\n孙丽\n和平区南京路189号\n18574911862"));
        assertTrue(shown.contains("周强\n南开区鞍山西道92号") && shown.contains("吴敏\n河西区友谊路35号") && shown.contains("马超\n河东区十一经路18号"));
        // One stored user does not appear in the list at all.
        assertFalse(shown.contains("郑涛"));
        // A setlocation push changes the shown address of user 10 in the open list without
        // reopening it.
        MessageTest.push("[{\"object\":\"setlocation\",\"id\":10,\"name\":\"吴敏\",\"tel\":\"15979711471\",\"address\":\"和平区南京路\"}]");
        waitFor(() -> texts(a).contains("吴敏\n和平区南京路\n"));

        // Logs in as user 9, grants fine location and gives the GPS provider a last known fix. An
        // updatelocation push then makes the app upload that fix as latitude and longitude joined
        // by a comma, here "39.08,117.15".
        loginAs("zhouqiang", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.08);
        here.setLongitude(117.15);
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MessageTest.push("[{\"object\":\"updatelocation\",\"sendClientId\":\"cid-1\"}]");
        waitFor(() -> server.store().find("users", 9).get("address").getAsString().equals("39.08,117.15"));
        // A fresh list opened as user 1 shows the uploaded coordinates as user 9's address.
        Activity again = fromMine(loginAs("wangjianguo", "123456"), R.id.renyuanweizhi);
        waitFor(() -> texts(again).contains("周强\n39.08,117.15\n"));
    }
}
