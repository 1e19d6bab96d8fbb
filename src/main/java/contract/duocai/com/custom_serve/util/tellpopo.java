/*
 * Popup offering actions on one string. Three rows pass it, with the context, to MyViewUtil's
 * call, message and xinjian helpers, and a fourth row closes the popup. Releasing a touch above
 * the top of pop_layout also closes it. The window spans the full width over a semi-transparent
 * dark background.
 */
package contract.duocai.com.custom_serve.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import contract.duocai.com.custom_serve.R;

public class tellpopo extends PopupWindow {

    private View view;
    private Context mContext;
    private String test;
    /**
     * test is the string every action row acts on; the listeners capture the constructor
     * parameters directly rather than reading the fields.
     */
    public tellpopo(final Context context, View.OnClickListener itemsOnClick, final String test) {
        super(context);
        this.mContext = context;
        this.test=test;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.tantantan, null);
        RelativeLayout t01 = (RelativeLayout) view.findViewById(R.id.bobo);
        RelativeLayout t02 = (RelativeLayout) view.findViewById(R.id.duanduan);
        RelativeLayout t03 = (RelativeLayout) view.findViewById(R.id.baobao);
        RelativeLayout t04 = (RelativeLayout) view.findViewById(R.id.ququ);
        t01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from the helper are printed and swallowed, so a failed action leaves
                // the popup open; none of the three action rows dismisses the popup.
                try {
                    MyViewUtil.call(context, test);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        t02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MyViewUtil.message(context, test);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        t03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MyViewUtil.xinjian(context, test);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        t04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only row that closes the popup on click.
                dismiss();
            }
        });

        //点击弹出框上方区域时关闭弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // pop_layout's top edge is the boundary; a release with a smaller y lies above it.
                final int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes the touch events that reach the root view; the rows
                // still get their clicks because they handle their own touches first.
                return true;
            }
        });
        // Content is set after all listeners are attached; width fills the parent and height wraps
        // the content.
        this.setContentView(view);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

}
