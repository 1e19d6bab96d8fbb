/*
 * LoopView subclass that replaces the inherited handler and timer tasks with ones from this
 * package. Fling and scroll-to each start a new Timer that fires every 10 ms, and selection
 * callbacks are posted through the replaced handler. Two static helpers open inherited operations
 * to those package classes.
 */
package contract.duocai.com.custom_serve.newwidget;

import android.content.Context;

import contract.duocai.com.custom_serve.widget.LoopView;

import java.util.Timer;

/**
 * 滚轮选择器，由 newwidget 包里的计时任务和消息处理驱动
 */
public class NewLoopView extends LoopView {
    int lineSpaceMultiplier;
    int itemHeight;

    public NewLoopView(Context context) {
        super(context);
        // Replaces the parent's handler before any scroll can start, so posted work goes to
        // NewMessageHandler.
        handler = new NewMessageHandler(this);
        lineSpaceMultiplier = lineSpacingMultiplier;
        itemHeight = maxTextHeight;
    }

    @Override
    public void setTextSize(int size) {
        super.setTextSize(size);
        itemHeight = maxTextHeight;
    }

    @Override
    protected void startFling(float velocity) {
        timer = new Timer();
        // Starts with no delay and repeats every 10 ms; the task receives the Timer itself along
        // with the view and velocity.
        timer.schedule(new NewLoopTimerTask(this, velocity, timer), 0L, 10L);
    }

    @Override
    protected void startScrollTo(int index) {
        timer = new Timer();
        timer.schedule(new NewMyTimerTask(this, index, timer), 0L, 10L);
    }

    static int getSelectedIndex(NewLoopView loopView) {
        return getSelectedItem(loopView);
    }

    static void finishScroll(NewLoopView loopView) {
        onScrollEnd(loopView);
    }

    void handleSelection() {
        // Posts only when a listener is set and the item list is non-empty, so a selection on an
        // empty list notifies no one.
        if (loopListener != null && arrayList != null && !arrayList.isEmpty()) {
            handler.post(new NewLoopRunnable(this));
        }
    }
}
