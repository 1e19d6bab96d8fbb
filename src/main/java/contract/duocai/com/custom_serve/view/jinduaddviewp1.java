/*
 * Builds a contact row from four strings. It inflates jinduitem_2 and puts t1, t2 and t3 into
 * three text views. t4 is a phone number: it decides whether the icon shows and is handed to a
 * tellpopo popup that opens at the bottom centre on a tap. Any click inside the popup closes it.
 */
package contract.duocai.com.custom_serve.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.util.tellpopo;

public class jinduaddviewp1 extends FrameLayout {
    private TextView zubie;
    private TextView name;
    private TextView dandan;
    private ImageView tell;
    tellpopo popo;
    /**
     * t1 goes to dandan, t2 to zubie and t3 to name. t4 is captured for the popup.
     */
    public jinduaddviewp1(final Context context, String t1, String t2, String t3, final String t4) {
        super(context);
        initWithContext(context);
        dandan.setText(t1);
        zubie.setText(t2);
        name.setText(t3);
        // A null or empty t4 hides the icon. A gone view takes no clicks, so the popup never opens
        // without a number.
        if(TextUtils.isEmpty(t4)){
            tell.setVisibility(GONE);
        }else{
            tell.setVisibility(VISIBLE);
        }
        tell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is created per tap and stored in popo, so itemsOnClick can dismiss
                // it.
                popo = new tellpopo(context, itemsOnClick, t4);

                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }
    /**
     * This assigns every view field, so it has to run before the constructor sets any text.
     */
    private void initWithContext(Context context) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.jinduitem_2, this);
        dandan= (TextView) findViewById(R.id.dandan);
        zubie = (TextView) findViewById(R.id.dan1);
        name = (TextView) findViewById(R.id.dan2);
        tell = (ImageView) findViewById(R.id.dan5);
    }
    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Any click the popup passes in closes it, whatever the view id.
            popo.dismiss();
            switch (v.getId()) {
                default:
                    break;
            }

        }
    };
}
