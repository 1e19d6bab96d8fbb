/*
 * Scrolls the wheel to targetIndex at a fixed 10 px per timer tick, tracking the pixels still to
 * go and posting 1000 after each move. Once fewer than 1 px remain, it cancels the timer and posts
 * 2000.
 */
package contract.duocai.com.custom_serve.widget;

import java.util.Timer;
import java.util.TimerTask;

final class MyTimerTask extends TimerTask {
	final LoopView loopView;
	final int targetIndex;
	final Timer timer;
	float remainingDistance;
	float scrollSpeed;

	MyTimerTask(LoopView loopView, int targetIndex, Timer timer) {
		this.loopView = loopView;
		this.targetIndex = targetIndex;
		this.timer = timer;
		this.remainingDistance = 2.147484E09F;
		this.scrollSpeed = 0.0F;
	}

	@Override
	public final void run() {
		if (this.remainingDistance == 2.147484E09F) {
			// Example: a target two rows ahead with spacing times text height of 30 gives 60 px
			// and a speed of -1000, so each step is -10 and six ticks bring the distance to 0. A
			// target equal to the selected item gives 0 px and stops on the first tick.
			this.remainingDistance = ((this.targetIndex - LoopView.getSelectedItem(this.loopView)) * this.loopView.lineSpacingMultiplier * this.loopView.maxTextHeight);
			if (this.targetIndex > LoopView.getSelectedItem(this.loopView)) {
				this.scrollSpeed = -1000.0F;
			} else {
				this.scrollSpeed = 1000.0F;
			}
		}
		
		if (Math.abs(this.remainingDistance) < 1.0F) {
			this.timer.cancel();
			this.loopView.handler.sendEmptyMessage(2000);
			return;
		}
		
		int step = (int) (this.scrollSpeed * 10.0F / 1000.0F);
		int move = step;
		// The last step is shortened so the wheel lands exactly: 4 px left gives move = -4 and a
		// remaining distance of 0.
		if (Math.abs(this.remainingDistance) < Math.abs(step))
			move = (int) -this.remainingDistance;
		this.loopView.totalScrollY -= move;
		this.remainingDistance = (move + this.remainingDistance);
		this.loopView.handler.sendEmptyMessage(1000);
	}
}
