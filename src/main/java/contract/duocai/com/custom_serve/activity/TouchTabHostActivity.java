/*
 * Keeps registered touch listeners and passes each touch event to every one of them before normal
 * dispatch.
 */
package contract.duocai.com.custom_serve.activity;

import android.view.MotionEvent;

import java.util.ArrayList;

//列表宿主页面：首页标签里的fragment注册触摸监听，页面把触摸事件转给它们
public abstract class TouchTabHostActivity extends TabHostActivity {

    protected ArrayList<MyOntouchListener> onTouchListeners = new ArrayList<>();

    public void registerListener(MyOntouchListener listener) {
        // Duplicates are not filtered, so a listener added twice gets each event twice.
        onTouchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (MyOntouchListener listener : onTouchListeners) {
            // Only dispatchTouchEvent is called on listeners. The return value still comes from
            // super.
            listener.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface MyOntouchListener {
        void onTouchEvent(MotionEvent event);

        void dispatchTouchEvent(MotionEvent ev);
    }
}
