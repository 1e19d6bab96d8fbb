/*
 * Custom view that draws starCount stars from an empty and a fill drawable and is rated by touch
 * in whole stars. setStar clamps the value, then redraws and notifies the listener only when it
 * changes. onDraw clips the fill so fractional values show part of a star, and onMeasure fits all
 * stars, gaps and padding.
 */
package contract.duocai.com.custom_serve.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分条
 */
public class RatingBar extends View {
    private int starCount = 5;
    private float starSize;
    private float starPadding;
    private float star;
    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Fixed 24 dp stars and 6 dp gaps converted to pixels, e.g. density 2 gives 48 and 12.
        starSize = 24 * density;
        starPadding = 6 * density;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
        invalidate();
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
        invalidate();
    }

    public void setStar(float star) {
        // setStar(7) gives 5 and setStar(-1) gives 0; an unchanged value skips both the redraw and
        // the listener.
        float value = Math.max(0, Math.min(starCount, star));
        if (value != this.star) {
            this.star = value;
            invalidate();
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(value);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five 24 dp stars and four 6 dp gaps need 144 dp plus padding.
        int w = (int) (starCount * starSize + (starCount - 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            int left = (int) (getPaddingLeft() + i * (starSize + starPadding));
            int right = (int) (left + starSize);
            if (starEmptyDrawable != null) {
                starEmptyDrawable.setBounds(left, top, right, (int) (top + starSize));
                starEmptyDrawable.draw(canvas);
            }
            // With star 3.5, indexes 0 to 2 fill fully, index 3 is clipped to half its width and
            // index 4 stays empty; save and restore keep each clip from reaching the next star.
            if (starFillDrawable != null && star > i) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * Math.min(1f, star - i), top + starSize);
                starFillDrawable.setBounds(left, top, right, (int) (top + starSize));
                starFillDrawable.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch rating works only when the view is clickable.
        if (!isClickable()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Each cell includes its gap: at density 1, x 35 past the left padding gives
            // ceil(35/30) = 2, and touches left of the padding are raised to 1.
            int count = (int) Math.ceil((event.getX() - getPaddingLeft()) / (starSize + starPadding));
            setStar(Math.max(1, Math.min(starCount, count)));
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }
}
