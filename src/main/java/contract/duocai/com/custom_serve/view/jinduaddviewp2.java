/*
 * Inflates jinduitemyulian_3 and shows the single string t1 in its yu1 view. initWithContext must
 * run before setText, because it is what assigns time.
 */
package contract.duocai.com.custom_serve.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;

public class jinduaddviewp2 extends FrameLayout {
    private TextView name;
    private TextView xiaotime;
    private TextView time;
    public jinduaddviewp2(Context context, String t1) {
        super(context);
        initWithContext(context);
        time.setText(t1);
    }
    private void initWithContext(Context context) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.jinduitemyulian_3, this);
        time = (TextView) findViewById(R.id.yu1);
    }
}
