package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import contract.duocai.com.custom_serve.activity.Chaxunbeizhu;
import contract.duocai.com.custom_serve.activity.contractadd;
import contract.duocai.com.custom_serve.activity.loginmain;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.util.QuanJuDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends StandInCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View menuEntry(Activity main, int id) {
        main.findViewById(R.id.caidan).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void mainScreenShowsTabsAndStoredCounters() {
        Activity main = loginAs("wangjianguo", "123456");
        waitFor(() -> text(main, R.id.c5).length() > 0);
        String shown = texts(main);
        assertTrue(shown.contains("首页\n") && shown.contains("消息\n") && shown.contains("我的\n"));
        int[] ids = {R.id.c1, R.id.c2, R.id.c3, R.id.c5, R.id.c6, R.id.c7, R.id.c8, R.id.c9, R.id.c10, R.id.c11, R.id.c12,
                R.id.c13, R.id.c14, R.id.c15, R.id.c16};
        String[] stored = {"33", "2", "2", "8", "12", "17", "25", "1", "3", "1", "2", "19", "17", "9", "4"};
        for (int i = 0; i < ids.length; i++) assertEquals(stored[i], text(main, ids[i]));
        main.findViewById(R.id.xiaoxi).performClick();
        waitFor(() -> texts(main).contains("系统消息"));
    }

    @Test
    public void plusMenuChecksTheRightToAddContracts() {
        Activity plain = loginAs("zhangwei", "123456");
        assertEquals(View.GONE, menuEntry(plain, R.id.rrenwu).getVisibility());
        menuEntry(plain, R.id.r1).performClick();
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(plain).getNextStartedActivity());
        Activity boss = loginAs("wangjianguo", "123456");
        menuEntry(boss, R.id.r1).performClick();
        assertEquals(contractadd.class.getName(), shadowOf(boss).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myTabShowsTheUsersCardAndResponsiblePerson() {
        Activity main = loginAs("lixiuying", "123456");
        main.findViewById(R.id.geren).performClick();
        waitFor(() -> text(main, R.id.shangmian).length() > 0);
        assertEquals("财务部-李秀英", text(main, R.id.shangmian));
        assertEquals("孙丽", text(main, R.id.shiname));
        assertEquals("18574911862", text(main, R.id.shitell));
        assertEquals("周强", text(main, R.id.quanname));
        main.findViewById(R.id.shizeren).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Chaxunbeizhu.class.getName(), next.getComponent().getClassName());
        Activity info = start(next);
        String comment = server.store().find("users", 8).get("comment").getAsString();
        waitFor(() -> text(info, R.id.jianjie).equals(comment));
    }

    @Test
    public void logOutReturnsToLoginWithAutoLoginOff() {
        Activity main = loginAs("wangjianguo", "123456");
        main.findViewById(R.id.geren).performClick();
        waitFor(() -> main.findViewById(R.id.exit) != null);
        tap(main, R.id.exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity login = follow(main);
        assertTrue(login instanceof loginmain);
        assertTrue(main.isFinishing());
        assertFalse(main.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("isAutoLogin", true));
        waitFor(() -> !server.store().find("users", 1).has("token"));
    }

    @Test
    public void loginOnAnotherDeviceForcesLogOut() {
        Activity main = loginAs("wangjianguo", "123456");
        new QuanJuDialog().onReceive(main, new Intent(main, QuanJuDialog.class));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(follow(main) instanceof loginmain);
        assertTrue(main.isFinishing());
        assertFalse(main.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("isAutoLogin", true));
        waitFor(() -> server.store().find("users", 1).has("locationShared"));
        assertFalse(server.store().find("users", 1).get("locationShared").getAsBoolean());
    }

    @Test
    public void versionCheckOffersTheStoredVersionAndRefusesAnUnsignedDownload() {
        Activity main = loginAs("wangjianguo", "123456");
        main.findViewById(R.id.geren).performClick();
        waitFor(() -> main.findViewById(R.id.banbengengxin) != null);
        main.findViewById(R.id.banbengengxin).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, pager_main.panduanbanben);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.getSharedPreferences("gengxining", Context.MODE_PRIVATE).getBoolean("gengxinxings", true));
        assertFalse(new java.io.File(main.getExternalFilesDir(null), "waibu.apk").exists());
    }
}
