/*
 * A hand-drawn scrolling wheel picker. The centred row is positon plus totalScrollY divided by the
 * row height, and each row is lineSpacingMultiplier times the text height. A GestureDetector drags
 * totalScrollY directly, while flings and tap-to-row scrolls go to timer tasks that fire every 10
 * ms. When a drag ends, onScrollEnd snaps the offset to a whole row and posts message 3000 to the
 * handler. notifyItemSelected reports getSelectedItem to the listener. isLoop chooses between
 * wrapping around the list and clamping at its ends.
 */
package contract.duocai.com.custom_serve.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 滚轮选择器
 */
public class LoopView extends View {
    public Handler handler;
    public LoopListener loopListener;
    public List<String> arrayList;
    public boolean isLoop = true;
    public int positon;
    /**
     * Pixel offset from row positon. A positive value brings later rows to the centre; for
     * example, an offset of one row height centres row positon+1.
     */
    public int totalScrollY;
    protected int lineSpacingMultiplier = 2;
    protected int maxTextHeight;
    protected Timer timer;
    /**
     * With the row height, this fixes the measured height. It is the number of rows the view is
     * sized to show.
     */
    private int visibleCount = 7;
    /**
     * The offset added to a row's centre y so that the glyphs are centred vertically on it.
     */
    private float baseline;
    private Paint paint;
    private Paint linePaint;
    private GestureDetector gestureDetector;

    public LoopView(Context context) {
        super(context);
        handler = new MessageHandler(this);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint();
        linePaint.setColor(0xffc5c5c5);
        applyTextSize(16);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Cancelling here lets a touch stop a running fling. Returning true is what makes
                // the detector deliver the scroll and fling events that follow.
                cancelTimer();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current y, so dragging up is positive and
                // advances to later rows.
                totalScrollY += (int) distanceY;
                clampScroll();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startFling(velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Rounds the tap's distance from the centre to whole rows. For example, with a 700
                // px height and 100 px rows, a tap at y=560 gives (560-350)/100 = 2.1, so the
                // target is the selected item plus 2.
                int target = getSelectedItem(LoopView.this) + Math.round((e.getY() - getHeight() / 2f) / rowHeight());
                if (!isLoop && arrayList != null) {
                    target = Math.max(0, Math.min(arrayList.size() - 1, target));
                }
                startScrollTo(target);
                return true;
            }
        });
        // With long press off, a press held still before dragging still produces onScroll events.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setNotLoop() {
        isLoop = false;
    }

    public void setListener(LoopListener listener) {
        loopListener = listener;
    }

    public void setPosition(int position) {
        positon = position;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The layout is requested again because the measured width depends on the longest string.
     */
    public void setArrayList(ArrayList<String> list) {
        arrayList = list;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public void setTextSize(int size) {
        applyTextSize(size);
        requestLayout();
        invalidate();
    }

    /**
     * Converts sp to pixels and derives the row height from the font metrics. If the metrics give
     * a non-positive height, it falls back to the text size.
     */
    private void applyTextSize(int size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        maxTextHeight = (int) Math.ceil(fm.descent - fm.ascent);
        if (maxTextHeight <= 0) {
            maxTextHeight = (int) Math.ceil(paint.getTextSize());
        }
        // For example, ascent -30 and descent 8 give a baseline of 11, so the glyph box runs from
        // y-19 to y+19 around the row centre y.
        baseline = -(fm.ascent + fm.descent) / 2f;
    }

    private int rowHeight() {
        return lineSpacingMultiplier * maxTextHeight;
    }

    /**
     * Clamps only in non-loop mode, keeping the centred index within 0..size-1.
     */
    private void clampScroll() {
        if (isLoop || arrayList == null || arrayList.isEmpty()) {
            return;
        }
        int h = rowHeight();
        // For example, with positon 2, size 5 and 100 px rows, the offset stays within -200..200.
        totalScrollY = Math.max(-positon * h, Math.min((arrayList.size() - 1 - positon) * h, totalScrollY));
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The task gets the Timer itself. cancelTimer stops whatever timer the field holds when a new
     * touch arrives or the view is detached.
     */
    protected void startFling(float velocity) {
        timer = new Timer();
        timer.schedule(new LoopTimerTask(this, velocity, timer), 0L, 10L);
    }

    protected void startScrollTo(int index) {
        timer = new Timer();
        timer.schedule(new MyTimerTask(this, index, timer), 0L, 10L);
    }

    protected static int getSelectedItem(LoopView loopView) {
        int size = loopView.arrayList == null ? 0 : loopView.arrayList.size();
        int h = loopView.rowHeight();
        if (size == 0 || h == 0) {
            return 0;
        }
        // Rounds the offset to the nearest row, so 60% of a row past one item already selects the
        // next.
        int index = loopView.positon + Math.round((float) loopView.totalScrollY / h);
        if (loopView.isLoop) {
            // The double modulo maps negatives into range; for example, size 5 and index -2 give
            // 3.
            return (index % size + size) % size;
        }
        return Math.max(0, Math.min(size - 1, index));
    }

    protected static void onScrollEnd(LoopView loopView) {
        int h = loopView.rowHeight();
        if (h > 0) {
            // Snaps to the nearest whole row, so 260 with 100 px rows becomes 300, then reapplies
            // the non-loop bounds.
            loopView.totalScrollY = Math.round((float) loopView.totalScrollY / h) * h;
            loopView.clampScroll();
        }
        loopView.invalidate();
        loopView.handler.sendEmptyMessage(3000);
    }

    /**
     * Stays silent for a missing or empty list, since getSelectedItem would then return 0 for a
     * row that does not exist.
     */
    void notifyItemSelected() {
        if (loopListener != null && arrayList != null && !arrayList.isEmpty()) {
            loopListener.onItemSelect(getSelectedItem(this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // A tap or fling is consumed by the detector, leaving the scroll to its timer task. Only a
        // slow drag's release or a cancel reaches onScrollEnd.
        if (!gestureDetector.onTouchEvent(event) && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            onScrollEnd(this);
        }
        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so its task no longer drives a view that has left the window.
        cancelTimer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        if (arrayList != null) {
            for (String s : arrayList) {
                width = Math.max(width, paint.measureText(s == null ? "" : s));
            }
        }
        // The widest item or three text sizes, whichever is larger, plus two text sizes of margin.
        // For example, a 48 px text size and a 100 px widest item give 144 + 96 = 240.
        int w = (int) (Math.max(width, paint.getTextSize() * 3) + paint.getTextSize() * 2);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(visibleCount * rowHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = rowHeight();
        int size = arrayList == null ? 0 : arrayList.size();
        float centerY = getHeight() / 2f;
        // The two lines bound the centre row, one half-row above and one below the middle.
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
        if (size == 0 || h == 0) {
            return;
        }
        // Floor division that also works for negatives. For example, -150 with 100 px rows gives
        // rows -2 and rest 50; 250 gives rows 2 and rest 50. rest always stays in 0..h-1.
        int rows = totalScrollY >= 0 ? totalScrollY / h : -((h - 1 - totalScrollY) / h);
        int rest = totalScrollY - rows * h;
        // For 7 visible rows this draws rows -4..4, one extra at each side, so the edges stay
        // filled while rest shifts the rows.
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = positon + rows + i;
            if (isLoop) {
                index = (index % size + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            String text = arrayList.get(index) == null ? "" : arrayList.get(index);
            float y = centerY + i * h - rest;
            // Only the row within half a row of the centre is drawn dark; all others are grey.
            paint.setColor(Math.abs(y - centerY) < h / 2f ? 0xff313131 : 0xffafafaf);
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2f, y + baseline, paint);
        }
    }
}
