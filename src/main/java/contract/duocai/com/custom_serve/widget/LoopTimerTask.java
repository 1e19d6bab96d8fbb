/*
 * Runs one fling of the wheel per timer tick. The first tick caps the speed at ±2000, each tick
 * moves totalScrollY by a hundredth of the speed and slows it by 20, and a speed of 20 or less
 * cancels the timer and posts 2000; every other tick posts 1000 to redraw.
 */
package contract.duocai.com.custom_serve.widget;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {
	final LoopView loopView;
	final float initialVelocity;
	final Timer timer;
	float velocity;
	
	LoopTimerTask(LoopView loopView, float initialVelocity, Timer timer) {
		this.loopView = loopView;
		this.initialVelocity = initialVelocity;
		this.timer = timer;
		// Sentinel meaning the first tick has not yet set the speed.
		this.velocity = 2.147484E09F;
	}

	@Override
	public final void run() {
		if (this.velocity == 2.147484E09F) {
			if (Math.abs(this.initialVelocity) > 2000.0F) {
				if (this.initialVelocity > 0.0F) {
					this.velocity = 2000.0F;
				} else {
					this.velocity = -2000.0F;
				}
			} else {
				this.velocity = this.initialVelocity;
			}
		}
		
		if ((Math.abs(this.velocity) >= 0.0F) && (Math.abs(this.velocity) <= 20.0F)) {
			this.timer.cancel();
			this.loopView.handler.sendEmptyMessage(2000);
			return;
		}
		
		int step = (int) (this.velocity * 10.0F / 1000.0F);
		this.loopView.totalScrollY -= step;
		int limit;
		
		// Without looping, reaching either end clamps the scroll and sets the speed to ±40; the
		// decay then brings it to ±20, so the next tick stops.
		if (!this.loopView.isLoop) {
			limit = this.loopView.positon * (this.loopView.lineSpacingMultiplier * this.loopView.maxTextHeight);
			if (this.loopView.totalScrollY <= -limit) {
				velocity = 40.0F;
				this.loopView.totalScrollY = -limit;
			} else {
				limit = (this.loopView.arrayList.size() - 1 - this.loopView.positon) * (this.loopView.lineSpacingMultiplier * this.loopView.maxTextHeight);
				if (this.loopView.totalScrollY >= limit) {
					this.loopView.totalScrollY = limit;
					velocity = -40.0F;
				}
			}
		}
		if (velocity < 0.0F) {
			velocity += 20;
		} else {
			velocity -= 20;
		}
		loopView.handler.sendEmptyMessage(1000);
	}
}
