/*
 * Shows short toasts through one lazily created instance. ToastShow falls back to the text 提交成功
 * when none is given and can swap in a caller's view.
 */
package contract.duocai.com.custom_serve.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastEmail {
    private static ToastEmail toastEmail;

    public static ToastEmail getToastEmail() {
        if (toastEmail == null) {
            toastEmail = new ToastEmail();
        }
        return toastEmail;
    }

    //view、text为空时显示默认的提交成功
    public void ToastShow(Context context, View view, String text) {
        Toast toast = Toast.makeText(context, text == null ? "提交成功" : text, Toast.LENGTH_SHORT);
        // A custom view replaces the toast's standard layout, so the text is then shown only if
        // that view itself displays it.
        if (view != null) {
            toast.setView(view);
        }
        toast.show();
    }
}
