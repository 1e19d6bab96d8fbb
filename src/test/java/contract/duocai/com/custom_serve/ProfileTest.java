package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.GTIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import contract.duocai.com.custom_serve.activity.RenYuanWeiZhiAct;
import contract.duocai.com.custom_serve.activity.guanyu;
import contract.duocai.com.custom_serve.activity.myziliao;
import contract.duocai.com.custom_serve.activity.shezhi;
import contract.duocai.com.custom_serve.util.DemoIntentService;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends StandInCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Activity openPhoneForm(ActivityController<myziliao> profile) {
        waitFor(() -> text(profile.get(), R.id.shoujihao).equals("15260181590"));
        profile.get().findViewById(R.id.shouji).performClick();
        return follow(profile.get());
    }

    @Test
    public void changedPhoneIsStoredAndShownNextTime() {
        loginAs("wangjianguo", "123456");
        ActivityController<myziliao> profile = Robolectric.buildActivity(myziliao.class).setup();
        Activity form = openPhoneForm(profile);
        profile.pause().stop();
        assertEquals("15260181590", text(form, R.id.et));
        ((EditText) form.findViewById(R.id.et)).setText("13512345678");
        form.findViewById(R.id.bianji).performClick();
        waitFor(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13512345678", server.store().find("users", 1).get("tel").getAsString());
        profile.restart().resume();
        waitFor(() -> text(profile.get(), R.id.shoujihao).equals("13512345678"));
    }

    @Test
    public void phoneOfWrongLengthIsRefused() {
        loginAs("wangjianguo", "123456");
        Activity form = openPhoneForm(Robolectric.buildActivity(myziliao.class).setup());
        ((EditText) form.findViewById(R.id.et)).setText("1351234567");
        form.findViewById(R.id.bianji).performClick();
        assertEquals("手机号必须是11位", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals("15260181590", server.store().find("users", 1).get("tel").getAsString());
    }

    @Test
    public void switchesKeepStateAndLocationReachesServer() {
        loginAs("wangjianguo", "123456");
        ActivityController<shezhi> first = Robolectric.buildActivity(shezhi.class).setup();
        int[] switches = {R.id.dingwei_btn, R.id.shengyin_button, R.id.zhengdong_btn};
        boolean[] before = new boolean[switches.length];
        for (int i = 0; i < switches.length; i++) {
            before[i] = ((CompoundButton) first.get().findViewById(switches[i])).isChecked();
            first.get().findViewById(switches[i]).performClick();
        }
        assertFalse(before[0]);
        waitFor(() -> server.store().find("users", 1).has("locationShared"));
        assertTrue(server.store().find("users", 1).get("locationShared").getAsBoolean());
        first.pause().stop().destroy();
        Activity again = Robolectric.buildActivity(shezhi.class).setup().get();
        for (int i = 0; i < switches.length; i++) assertEquals(!before[i], ((CompoundButton) again.findViewById(switches[i])).isChecked());
        assertTrue(again.getSharedPreferences("ding", Context.MODE_PRIVATE).getBoolean("istrue", false));
    }

    @Test
    public void aboutScreensShowServerTexts() {
        loginAs("wangjianguo", "123456");
        Activity about = Robolectric.buildActivity(guanyu.class).setup().get();
        int[] rows = {R.id.jieshao, R.id.shengming, R.id.women};
        String[] titles = {"使用说明", "免责声明", "关于我们"};
        String[] keys = {"usage", "announce", "us"};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            Activity page = follow(about);
            String expected = server.store().get("about").getAsJsonObject().get(keys[i]).getAsString();
            waitFor(() -> text(page, R.id.neirong).equals(expected));
            assertEquals(titles[i], text(page, R.id.tv_title));
        }
    }

    @Test
    public void pushedStaffLocationsAreListed() {
        loginAs("wangjianguo", "123456");
        Activity a = Robolectric.buildActivity(RenYuanWeiZhiAct.class).setup().get();
        String push = "[{\"object\":\"setlocation\",\"id\":9,\"name\":\"周强\",\"tel\":\"15276018955\",\"address\":\"南开区鞍山西道\"},"
                + "{\"object\":\"setlocation\",\"id\":10,\"name\":\"吴敏\",\"tel\":\"15979711471\",\"address\":\"和平区南京路\"}]";
        Intent in = new Intent().putExtra(GTIntentService.EXTRA_PAYLOAD, push.getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(DemoIntentService.class, in).create().startCommand(0, 1);
        waitFor(() -> texts(a).contains("吴敏"));
        String shown = texts(a);
        assertTrue(shown.contains("周强\n南开区鞍山西道\n15276018955"));
        assertTrue(shown.contains("和平区南京路"));
    }
}
