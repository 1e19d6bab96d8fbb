/*
 * Builds a contact row with three text fields and a phone icon. The full constructor inflates
 * jinduitem_1 and fills the three texts. The icon is wired so that a tap opens a tellpopo popup at
 * the bottom centre of the screen carrying the phone number. Any click inside that popup dismisses
 * it.
 */
package contract.duocai.com.custom_serve.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.util.tellpopo;

/**
 * Row showing guan, depart and userName. The phone icon appears only when phone is non-empty.
 */
public class jinduaddview1 extends FrameLayout {
    private TextView ren;
    private ImageView tell;
    tellpopo popo;
    private TextView zubie;
    private TextView name;
    /**
     * The two AttributeSet constructors do not inflate the layout, so the text fields stay null
     * and the getters would throw.
     */
    public jinduaddview1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public jinduaddview1(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public jinduaddview1(final Context context, String guan, String depart, String userName, final String phone) {
        super(context);
        initWithContext(context);
        ren.setText(guan);
        zubie.setText(depart);
        name.setText(userName);
        // A null or empty phone hides the icon. A gone view takes no clicks, so the listener below
        // never runs without a value.
        if(TextUtils.isEmpty(phone)){
            tell.setVisibility(GONE);
        }else{
            tell.setVisibility(VISIBLE);
        }
        tell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is made on each tap and kept in popo, so that itemsOnClick dismisses
                // the one currently shown.
                popo = new tellpopo(context, itemsOnClick, phone);
                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }
    /**
     * guanzeren shows guan, guan1 shows depart, guan2 shows userName, and guan5 is the phone icon.
     */
    private void initWithContext(Context context) {
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.jinduitem_1, this);
        ren = (TextView) findViewById(R.id.guanzeren);
        zubie = (TextView) findViewById(R.id.guan1);
        name = (TextView) findViewById(R.id.guan2);
        tell = (ImageView) findViewById(R.id.guan5);

    }
    // 组别文字
    public String getValue1() {
        return  zubie.getText().toString();
    }
    /**
     * Returns the userName text shown in guan2, just as getValue1 returns the depart text.
     */
    public String getValue2() {
        return  name.getText().toString();
    }



    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Every click the popup passes here dismisses it, whatever view id it carries.
            popo.dismiss();
            switch (v.getId()) {
                default:
                    break;
            }

        }
    };
}
