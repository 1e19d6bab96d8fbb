package contract.duocai.com.custom_serve;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import contract.duocai.com.custom_serve.activity.loginmain;
import standin.StandInServer;

/** Base of the tests: the stand-in server on loopback, the JVM proxy pointed at it, and waiting for the app's worker thread. */
public abstract class StandInCase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; requests answer on a worker thread. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Taps the view as a user would: it must be shown and laid out with a width and a height, and clickable; a list row
     *  without its own click listener is tapped through its list. */
    public static void tap(View v) {
        waitFor(() -> true);
        if (v == null || !v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0) {
            String name = v == null ? "a missing view" : v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
            throw new AssertionError("can't tap " + name + (v != null && v.isShown() ? ": " + v.getWidth() + "x" + v.getHeight() + " px" : ": not shown"));
        }
        if (!v.hasOnClickListeners() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int i = list.getPositionForView(v);
            list.performItemClick(v, i, list.getItemIdAtPosition(i));
        } else {
            if (!v.isClickable()) throw new AssertionError("can't tap " + v.getResources().getResourceEntryName(v.getId()) + ": not clickable");
            v.performClick();
        }
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The list's row at the position, scrolled into view as a user would. */
    public static View row(ListView lv, int position) {
        if (position < lv.getFirstVisiblePosition() || position > lv.getLastVisiblePosition()) lv.setSelection(position);
        waitFor(() -> position >= lv.getFirstVisiblePosition() && position <= lv.getLastVisiblePosition());
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    /** The screen that an entry of the main screen's "+" menu opens. */
    public static Activity fromMenu(Activity main, int entry) {
        tap(main, R.id.caidan);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
        return follow(main);
    }

    /** The screen that a row of the 我的 tab opens. */
    public static Activity fromMine(Activity main, int row) {
        tap(main, R.id.geren);
        waitFor(() -> main.findViewById(row) != null);
        tap(main, row);
        return follow(main);
    }

    /** Waits for the activity to start another one and starts it as the system would. */
    public static Activity follow(Activity from) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs in through the login screen as the user would and returns the main screen that follows. */
    public static Activity loginAs(String user, String password) {
        Activity login = Robolectric.buildActivity(loginmain.class).setup().get();
        while (shadowOf(login).getNextStartedActivity() != null) {
            // screens started earlier in the test (such as a file picker for a result) are not the one login opens
        }
        ((EditText) login.findViewById(R.id.zhanghao)).setText(user);
        ((EditText) login.findViewById(R.id.mima)).setText(password);
        login.findViewById(R.id.denglua).performClick();
        return follow(login);
    }

    /** The visible texts of the activity's window, one per line. */
    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    // drags the form that holds the view up as a finger would
    public static void swipeUp(View inForm) {
        View form = inForm;
        while (!(form instanceof ScrollView)) form = (View) form.getParent();
        long t = SystemClock.uptimeMillis();
        form.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int y = 290; y >= 0; y -= 10) form.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        form.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 0, 0));
        waitFor(() -> true);
    }

    public static boolean onScreen(View v) {
        Rect r = new Rect();
        return v.getGlobalVisibleRect(r) && r.height() == v.getHeight();
    }

    public static void shot(Activity a, String file) throws Exception {
        View v = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
