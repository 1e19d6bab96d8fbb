/*
 * Checks the login screen, the launcher's choice of first screen, and the guide pages. typeIn
 * builds the login activity, fills both fields and clicks the login button without waiting. The
 * tests then check either the intent for the main screen, with the token and rights the server
 * stored for that user, or a toast and no started activity. The launcher and guide tests set the
 * "first_pref" and "login" shared preferences before each launch to pick a route.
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
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import contract.duocai.com.custom_serve.activity.GuidePageActivity;
import contract.duocai.com.custom_serve.activity.WelcomeAvtivity;
import contract.duocai.com.custom_serve.activity.loginmain;
import contract.duocai.com.custom_serve.activity.pager_main;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandInCase {

    private loginmain typeIn(String user, String password) {
        loginmain a = Robolectric.buildActivity(loginmain.class).setup().get();
        ((EditText) a.findViewById(R.id.zhanghao)).setText(user);
        ((EditText) a.findViewById(R.id.mima)).setText(password);
        a.findViewById(R.id.denglua).performClick();
        return a;
    }

    @Test
    public void storedUserReachesMainScreenWithTokenAndRights() {
        loginmain a = typeIn("lixiuying", "123456");
        // The login activity finishing is taken as the end of the login round trip.
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(pager_main.class.getName(), next.getComponent().getClassName());
        String token = server.store().find("users", 2).get("token").getAsString();
        assertEquals(token, next.getStringExtra("token"));
        // Each boolean is read with the opposite default, so both asserts fail if the extra is
        // missing.
        assertTrue(next.getBooleanExtra("finace", false));
        assertFalse(next.getBooleanExtra("taskAddAuth", true));
        // Starting the main screen from the same intent is what copies the token and finance flag
        // into pager_main's static fields.
        start(next);
        assertEquals(token, pager_main.token);
        assertTrue(pager_main.caiwu);
        // A successful login also turns on auto-login for later launches.
        assertTrue(a.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("isAutoLogin", false));
    }

    @Test
    public void wrongPasswordStaysOnLoginWithError() {
        loginmain a = typeIn("lixiuying", "654321");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeSending() {
        loginmain a = typeIn("", "");
        // This toast is read with no wait, so the check runs at once on the click.
        assertEquals("用户名密码不能为空", ShadowToast.getTextOfLatestToast());
        // The user still has no token afterwards, which shows that no login request reached the
        // server.
        assertNull(server.store().find("users", 2).get("token"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void launcherPicksFirstScreen() {
        Context c = RuntimeEnvironment.getApplication();
        WelcomeAvtivity w = Robolectric.buildActivity(WelcomeAvtivity.class).setup().get();
        // With no preferences stored, the launcher opens the guide pages.
        assertEquals(GuidePageActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // Once isFirstIn is false and no account is saved, it opens the login screen instead.
        c.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
        w = Robolectric.buildActivity(WelcomeAvtivity.class).setup().get();
        assertEquals(loginmain.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // With a saved account and auto-login on, the launcher logs in by itself; this is a
        // network round trip, so the started activity is waited for.
        c.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("num", "wangjianguo").putString("pass", "123456")
                .putBoolean("isAutoLogin", true).commit();
        WelcomeAvtivity auto = Robolectric.buildActivity(WelcomeAvtivity.class).setup().get();
        waitFor(() -> shadowOf(auto).peekNextStartedActivity() != null);
        Intent next = shadowOf(auto).getNextStartedActivity();
        assertEquals(pager_main.class.getName(), next.getComponent().getClassName());
        assertEquals(server.store().find("users", 1).get("token").getAsString(), next.getStringExtra("token"));
    }

    // the guide pages that the launcher shows on the first run
    private static Activity guide() {
        Activity guide = follow(Robolectric.buildActivity(WelcomeAvtivity.class).setup().get());
        assertTrue(guide instanceof GuidePageActivity);
        return guide;
    }

    @Test
    public void guideSkipWithoutSavedAccountOpensLogin() {
        Activity guide = guide();
        tap(guide, R.id.skip);
        assertTrue(follow(guide) instanceof loginmain);
    }

    @Test
    public void guideLastPageLogsInWithTheSavedAccount() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("num", "zhangwei").putString("pass", "123456").commit();
        Activity guide = guide();
        ((ViewPager) guide.findViewById(R.id.viewpage)).setCurrentItem(2);
        tap(guide, R.id.item4_iv);
        Activity main = follow(guide);
        assertTrue(main instanceof pager_main);
        assertTrue(guide.isFinishing());
        // The guide logs in with the account saved in preferences, not with one typed in.
        assertEquals(server.store().find("users", 3).get("token").getAsString(), pager_main.token);
    }
}
