/*
 * Scrolls the view 10 units per Timer tick toward targetPosition. Each move is taken off the
 * distance left, and 1000 is posted so the handler redraws. When under one unit is left, it
 * cancels its timer and posts 2000.
 */
package contract.duocai.com.custom_serve.newwidget;

import java.util.Timer;
import java.util.TimerTask;

final class NewMyTimerTask extends TimerTask {
    NewMyTimerTask(NewLoopView loopview, int targetPosition, Timer timer) {
        loopView = loopview;
        this.targetPosition = targetPosition;
        this.timer = timer;
        remainingDistance = 2.147484E+09F;
        scrollSpeed = 0.0F;
    }

    @Override
    public final void run() {
        if (remainingDistance == 2.147484E+09F) {
            // Measured from the selected index on the first tick; equal indices give 0, so the
            // task stops at once.
            remainingDistance = (targetPosition - NewLoopView.getSelectedIndex(loopView)) * loopView.lineSpaceMultiplier * loopView.itemHeight;
            if (targetPosition > NewLoopView.getSelectedIndex(loopView)) {
                scrollSpeed = -1000F;
            } else {
                scrollSpeed = 1000F;
            }
        }
        if (Math.abs(remainingDistance) < 1.0F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
        } else {
            int step = (int) ((10F * scrollSpeed) / 1000F);
            int move = step;
            if (Math.abs(remainingDistance) < (float) Math.abs(step)) {
                // The last step covers only what is left: with 5.5 left the move has size 5, and
                // the 0.5 remainder ends the task.
                move = (int) (-remainingDistance);
            }
            loopView.totalScrollY = loopView.totalScrollY - move;
            remainingDistance += move;
            loopView.handler.sendEmptyMessage(1000);
        }
    }

    final NewLoopView loopView;
    final int targetPosition;
    final Timer timer;
    float remainingDistance;
    float scrollSpeed;
    
}
