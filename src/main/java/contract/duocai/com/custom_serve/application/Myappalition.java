/*
 * Application subclass that publishes itself and its application context through static fields in
 * onCreate and sets up the image loader with default settings. It also keeps an ordered list of
 * activities that callers add and remove, and the last one added counts as current.
 */
package contract.duocai.com.custom_serve.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class Myappalition extends Application {
    /**
     * Set in onCreate, so it is null if read before the application object has been created.
     */
    public static Context mContect;
    private static Myappalition instance;
    private List<Activity> activityList = new ArrayList<>();

    public static Myappalition getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContect = getApplicationContext();
        // The image loader must be initialised before it is used anywhere else, which is why this
        // runs in onCreate.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static int getNumberOfCPUCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    public void addActivity(Activity activity) {
        // Duplicates are kept, so an activity added twice needs two removals.
        activityList.add(activity);
    }

    //从ACTIVITY管理中移除
    public void finishActivity(Activity activity) {
        // Removes only the first matching entry and does not call finish on it.
        activityList.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy so that changes to activityList during the loop cannot throw a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    public Activity getCurrentActivity() {
        // Returns null when no activity is registered, otherwise the most recently added one.
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }
}
