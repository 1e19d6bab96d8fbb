/*
 * Launches the app from its welcome screen and follows the screen it starts, saving a numbered PNG
 * under target and printing the visible texts of each screen shown. Login is attempted only when
 * app.user is set, pressing skip first if the screen has one. A login that leaves the screen open
 * prints the latest toast instead.
 */
package contract.duocai.com.custom_serve;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import contract.duocai.com.custom_serve.activity.WelcomeAvtivity;

/** The start command: mvn test -Dtest=StartApp [-Dapp.user=... -Dapp.password=...] (see README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends StandInCase {
    private int n;

    @Test
    public void start() throws Exception {
        Activity a = Robolectric.buildActivity(WelcomeAvtivity.class).setup().get();
        a = follow(a);
        show(a);
        String user = System.getProperty("app.user");
        if (user == null) return;
        if (a.findViewById(R.id.skip) != null) {
            a.findViewById(R.id.skip).performClick();
            a = follow(a);
            show(a);
        }
        ((EditText) a.findViewById(R.id.zhanghao)).setText(user);
        ((EditText) a.findViewById(R.id.mima)).setText(System.getProperty("app.password", ""));
        a.findViewById(R.id.denglua).performClick();
        final Activity login = a;
        // The wait ends when the login screen is finishing, which is taken as having started the
        // next screen, or when any toast appears.
        waitFor(() -> login.isFinishing() || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        if (login.isFinishing()) {
            a = follow(login);
        } else {
            System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // Runs the looper, lets worker replies arrive for 500 ms, then runs the looper again so
        // they are delivered before the last shot.
        waitFor(() -> true);
        Thread.sleep(500);
        waitFor(() -> true);
        show(a);
    }

    private void show(Activity a) throws Exception {
        String file = "target/start-" + (++n) + ".png";
        shot(a, file);
        System.out.println("=== screen " + n + ": " + a.getClass().getName() + " (" + file + ")\n" + texts(a));
    }
}
