package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.weiwanwang;
import contract.duocai.com.custom_serve.fragment.sanji_geren;
import contract.duocai.com.custom_serve.fragment.sanji_xiaoxi;

import java.util.ArrayList;

public class weiwanwangmain extends BaseActivity {

    public static RequestQueue queue = NoHttp.newRequestQueue();
    TextView[] tabLabels;
    ImageView[] tabIcons;
    View mainContainerView;
    ArrayList<MyOntouchListener> onTouchListeners = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weiwanmain);
        Myappalition.getInstance().addActivity(this);
        TextView biao = (TextView) findViewById(R.id.tv_title);
        biao.setVisibility(View.VISIBLE);
        biao.setText("未完网签");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        findViewById(R.id.dafanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mainContainerView = findViewById(R.id.mainin);
        tabLabels = new TextView[]{(TextView) findViewById(R.id.tt1), (TextView) findViewById(R.id.tt2), (TextView) findViewById(R.id.tt3)};
        tabIcons = new ImageView[]{(ImageView) findViewById(R.id.ii1), (ImageView) findViewById(R.id.ii2), (ImageView) findViewById(R.id.ii3)};
        int[] tabs = {R.id.shouye, R.id.xiaoxi, R.id.geren};
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            findViewById(tabs[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        showTab(0);
    }

    private void showTab(int tab) {
        for (int i = 0; i < 3; i++) {
            tabLabels[i].setSelected(i == tab);
            tabIcons[i].setSelected(i == tab);
        }
        mainContainerView.setVisibility(tab == 2 ? View.GONE : View.VISIBLE);
        Fragment fragment = tab == 0 ? new weiwanwang() : tab == 1 ? new sanji_xiaoxi() : new sanji_geren();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_biao, fragment).commit();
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
