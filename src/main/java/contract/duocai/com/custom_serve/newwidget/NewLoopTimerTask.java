/*
 * Runs a fling on a Timer thread. Each tick turns the velocity into a scroll step, subtracts it
 * from the view's totalScrollY, moves the velocity 20 closer to zero and posts 1000 so the handler
 * redraws. At speed 20 or below it cancels its timer and posts 2000 to end the scroll.
 */
package contract.duocai.com.custom_serve.newwidget;

import java.util.Timer;
import java.util.TimerTask;

final class NewLoopTimerTask extends TimerTask {
    NewLoopTimerTask(NewLoopView loopview, float initialVelocity, Timer timer) {
        loopView = loopview;
        this.initialVelocity = initialVelocity;
        this.timer = timer;
        // Sentinel value: run() replaces it with the clamped initial velocity on its first tick.
        velocity = 2.147484E+09F;
    }

    @Override
    public final void run() {
        if (velocity == 2.147484E+09F) {
            // Clamped to ±2000, so 5000 becomes 2000 and -3000 becomes -2000.
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000F;
                } else {
                    velocity = -2000F;
                }
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20F) {
            timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
            return;
        }
        // Velocity 2000 gives a step of 20; 1990 truncates 19.9 to 19.
        int step = (int) ((10F * velocity) / 1000F);
        loopView.totalScrollY = loopView.totalScrollY - step;
        if (!loopView.isLoop) {
            // clamp to the first and last item when not looping
            if (loopView.totalScrollY <= -loopView.positon * (loopView.lineSpaceMultiplier * loopView.itemHeight)) {
                // Hitting a bound sets speed 40, and the decay below leaves 20, so the next tick
                // stops the fling.
                velocity = 40F;
                loopView.totalScrollY = -loopView.positon * (loopView.lineSpaceMultiplier * loopView.itemHeight);
            } else if (loopView.totalScrollY >= (loopView.arrayList.size() - 1 - loopView.positon) * (loopView.lineSpaceMultiplier * loopView.itemHeight)) {
                loopView.totalScrollY = (loopView.arrayList.size() - 1 - loopView.positon) * (loopView.lineSpaceMultiplier * loopView.itemHeight);
                velocity = -40F;
            }
        }
        if (velocity < 0.0F) {
            velocity = velocity + 20F;
        } else {
            velocity = velocity - 20F;
        }

        loopView.handler.sendEmptyMessage(1000);
    }

    final NewLoopView loopView;
    final float initialVelocity;
    final Timer timer;
    float velocity;
}
