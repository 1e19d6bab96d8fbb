/*
 * Inflates jinducheck_item and maps the four flags, in argument order, onto ccc1 to ccc4. It then
 * turns off clicking so the row only displays state.
 */
package contract.duocai.com.custom_serve.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import contract.duocai.com.custom_serve.R;

/**
 * Read-only row of four check boxes that show accepted, appointed, ended and paused.
 */
public class jinduaddviewcheck extends FrameLayout {
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    private CheckBox checkBox4;

    public jinduaddviewcheck(Context context, Boolean accepted, Boolean appointed, Boolean ended, Boolean paused) {
        super(context);
        // Each else-if covers the false case, so every box ends up checked exactly when its flag
        // is true.
        initWithContext(context);
        // The four flags are boxed, so a null argument throws here on unboxing.
        if (accepted){
            checkBox1.setChecked(true);
        }else if (!accepted){
            checkBox1.setChecked(false);
        }
        if (appointed){
            checkBox2.setChecked(true);
        }else if (!appointed){
            checkBox2.setChecked(false);
        }
        if (ended){
            checkBox3.setChecked(true);
        }else if (!ended){
            checkBox3.setChecked(false);
        }
        if (paused){
            checkBox4.setChecked(true);
        }else if (!paused){
            checkBox4.setChecked(false);
        }
        // Once clicking is off, a tap no longer toggles a box, so the shown state always matches
        // the constructor's arguments.
        checkBox1.setClickable(false);
        checkBox2.setClickable(false);
        checkBox3.setClickable(false);
        checkBox4.setClickable(false);
    }
    private void initWithContext(Context context) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.jinducheck_item, this);
        checkBox1 = (CheckBox) findViewById(R.id.ccc1);
        checkBox2 = (CheckBox) findViewById(R.id.ccc2);
        checkBox3 = (CheckBox) findViewById(R.id.ccc3);
        checkBox4 = (CheckBox) findViewById(R.id.ccc4);
    }
}
