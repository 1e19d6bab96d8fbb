/*
 * Static shortcuts that forward to Myappalition.getInstance() to fetch the current activity or to
 * finish all activities.
 */
package contract.duocai.com.custom_serve.util;

import android.app.Activity;

import contract.duocai.com.custom_serve.application.Myappalition;

public class ActivityController {

    public static Activity getCurrentActivity() {
        return Myappalition.getInstance().getCurrentActivity();
    }

    public static void finishAll() {
        Myappalition.getInstance().finishAllActivity();
    }
}
