/*
 * Relays message codes onto this handler's looper thread: 1000 redraws the view, 2000 calls
 * NewLoopView.finishScroll and 3000 calls handleSelection. Every code, matched or not, then
 * reaches super.handleMessage.
 */
package contract.duocai.com.custom_serve.newwidget;

import android.os.Handler;
import android.os.Message;

final class NewMessageHandler extends Handler {
    NewMessageHandler(NewLoopView loopview) {
        loopView = loopview;

    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1000) {
            loopView.invalidate();
        }
        if (message.what == 2000) {
            NewLoopView.finishScroll(loopView);
        } else if (message.what == 3000) {
            loopView.handleSelection();
        }
        super.handleMessage(message);
    }

    final NewLoopView loopView;
}
