// Stand-in replacement for the pull-to-refresh library's PullableListView: only the members this app calls
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return getCount() == 0 || getChildCount() == 0
                || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean canPullUp() {
        // An empty list gives false here, whereas the library's list lets an empty list be pulled
        // up.
        if (getCount() == 0 || getChildCount() == 0 || getLastVisiblePosition() != getCount() - 1) {
            return false;
        }
        View last = getChildAt(getChildCount() - 1);
        return last.getBottom() <= getHeight() - getPaddingBottom();
    }
}
