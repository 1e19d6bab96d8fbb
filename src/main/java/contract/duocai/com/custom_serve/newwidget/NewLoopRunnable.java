/*
 * Runnable that hands the view's selected index to the view's loopListener, keeping only the view
 * reference until it runs.
 */
package contract.duocai.com.custom_serve.newwidget;

import contract.duocai.com.custom_serve.widget.LoopListener;

final class NewLoopRunnable implements Runnable {
    NewLoopRunnable(NewLoopView loopview) {
        loopView = loopview;
    }

    @Override
    public final void run() {
        // Listener and index are read when run() executes, not at construction, so they reflect
        // the view at that moment.
        LoopListener listener = loopView.loopListener;
        int i = NewLoopView.getSelectedIndex(loopView);
        loopView.arrayList.get(NewLoopView.getSelectedIndex(loopView));
        listener.onItemSelect(i);
    }

    final NewLoopView loopView;
}
