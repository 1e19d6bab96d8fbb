// Stand-in replacement for the photo selector's SelectPicPopupWindow: only the members this app calls
package com.photoselector.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class SelectPicPopupWindow extends android.widget.PopupWindow {

    /**
     * Builds only a cancel button and ignores picPath, while the library popup also offers camera
     * and album buttons.
     */
    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick, String picPath) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(itemsOnClick);
        root.addView(cancel);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
