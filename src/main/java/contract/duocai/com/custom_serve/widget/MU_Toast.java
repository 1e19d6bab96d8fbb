/*
 * Shows short text messages at the bottom, centre or top of the screen, for a short or a long
 * duration. Each instance shows everything through one inner toast created in its constructor, so
 * repeated calls change that toast's text, duration and gravity instead of creating new toasts;
 * the static helper creates a fresh toast on every call.
 */
package contract.duocai.com.custom_serve.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class MU_Toast extends Toast {

    /**
     * Created once with empty text and reused by all six show methods; the MU_Toast object itself
     * is never shown.
     */
    Toast toast;
    Context context;

    /**
     * Needs no instance; it uses the default position and a short duration.
     */
    public static void showDefaultToast(Context context, String tips) {
        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
    }

    public MU_Toast(Context context) {
        super(context);
        this.context = context;

        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    public void showBottomLongToast(String find_message) {
        toast.setText(find_message);
        toast.setDuration(Toast.LENGTH_LONG);
        // Y offset of 100 px from the edge; the centre variants use 0.
        toast.setGravity(Gravity.BOTTOM, 0, 100);// 底部显示

        toast.show();
    }

    public void showCenterLongToast(String find_message) {
        toast.setText(find_message);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);// 居中

        toast.show();
    }

    public void showTopLongToast(String find_message) {
        toast.setText(find_message);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 100);// 顶部显示

        toast.show();
    }

    public void showBottomShortToast(String find_message) {
        toast.setText(find_message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 100);// 底部显示

        toast.show();
    }

    public void showCenterShortToast(String find_message) {
        toast.setText(find_message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);// 居中

        toast.show();
    }

    public void showTopShortToast(String find_message) {
        toast.setText(find_message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 100);// 顶部显示

        toast.show();
    }

}
