package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.queshoubanjie;

import java.util.ArrayList;

public class queshoubanjiemain extends TabHostActivity {

    public static RequestQueue queue = NoHttp.newRequestQueue();
    ArrayList<MyOntouchListener> onTouchListeners = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_weishishou);
        Myappalition.getInstance().addActivity(this);
        setUpTitle("确收办结");
        setUpTabs();
    }

    @Override
    protected Fragment firstTab() {
        return new queshoubanjie();
    }

    public void registerListener(MyOntouchListener listener) {
        onTouchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (MyOntouchListener listener : onTouchListeners) {
            listener.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface MyOntouchListener {
        void onTouchEvent(MotionEvent event);

        void dispatchTouchEvent(MotionEvent ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
    }
}
