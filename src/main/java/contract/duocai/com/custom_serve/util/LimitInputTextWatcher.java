/*
 * Filters an EditText so it keeps only characters in the range U+4E00 to U+9FA5, removing
 * everything else after each edit.
 */
package contract.duocai.com.custom_serve.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

//姓名输入框只保留汉字
public class LimitInputTextWatcher implements TextWatcher {
    private static final String REGEX = "[^\u4E00-\u9FA5]";
    private EditText et;

    public LimitInputTextWatcher(EditText et) {
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        String inputStr = str.replaceAll(REGEX, "");
        // Rewrites only when something was removed: setText fires this watcher again, and the
        // equal strings on that pass end the loop.
        if (!str.equals(inputStr)) {
            et.setText(inputStr);
            // Puts the cursor after the last kept character.
            et.setSelection(inputStr.length());
        }
    }
}
