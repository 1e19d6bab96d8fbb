/*
 * Runs on the thread that created it and turns the codes posted by the timer tasks into LoopView
 * calls: 1000 redraws, 2000 ends the scroll and 3000 reports the selected item.
 */
package contract.duocai.com.custom_serve.widget;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final LoopView loopView;

    MessageHandler(LoopView loopview) {
        this.loopView = loopview;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1000) {
            this.loopView.invalidate();
        }
        if (msg.what == 2000) {
            LoopView.onScrollEnd(this.loopView);
        } else if (msg.what == 3000) {
            this.loopView.notifyItemSelected();
        }
        super.handleMessage(msg);
    }
}
