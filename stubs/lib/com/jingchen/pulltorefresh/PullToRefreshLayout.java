// Stand-in replacement for the pull-to-refresh library's PullToRefreshLayout: only the members this app calls
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class PullToRefreshLayout extends RelativeLayout {
    public static final int SUCCEED = 0;
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private OnPullListener listener;
    private int state = IDLE;
    private float lastY;
    private float offset;
    private boolean pulling;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public void setOnPullListener(OnPullListener listener) {
        this.listener = listener;
    }

    /**
     * This stub takes the first child as the pullable view and draws no header or footer, whereas
     * the library lays out a refresh head, the pullable view and a load-more footer as its three
     * children.
     */
    public View getPullableView() {
        return getChildAt(0);
    }

    /**
     * refreshResult is ignored here, whereas the library first shows a success or failure state in
     * the head before hiding it.
     */
    public void refreshFinish(int refreshResult) {
        if (state == REFRESHING) {
            state = IDLE;
            move(0);
        }
    }

    public void loadmoreFinish(int refreshResult) {
        if (state == LOADING) {
            state = IDLE;
            move(0);
        }
    }

    private void move(float y) {
        offset = y;
        View v = getPullableView();
        if (v != null) {
            v.setTranslationY(y);
        }
    }

    private float trigger() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getPullableView();
        Pullable p = v instanceof Pullable ? (Pullable) v : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                if (state == IDLE && p != null) {
                    if (offset > 0 || (offset == 0 && dy > 0 && p.canPullDown())) {
                        move(Math.max(0, offset + dy));
                    } else if (offset < 0 || (offset == 0 && dy < 0 && p.canPullUp())) {
                        move(Math.min(0, offset + dy));
                    }
                    if (offset != 0 && !pulling) {
                        pulling = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pulling) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (offset >= trigger() && listener != null) {
                        state = REFRESHING;
                        move(trigger());
                        listener.onRefresh(this);
                    } else if (offset <= -trigger() && listener != null) {
                        state = LOADING;
                        move(-trigger());
                        listener.onLoadMore(this);
                    } else {
                        move(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
