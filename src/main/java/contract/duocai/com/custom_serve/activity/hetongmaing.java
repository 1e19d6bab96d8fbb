/*
 * Contract list tab screen with hetongguanlian as its first tab. It stores the launching intent's
 * filter extras in public statics, shows only the search button and refreshes badges on resume.
 * Unlike hetongmain, it reads no type extra and hides the menu button. onDestroy resets every
 * static it sets.
 */
package contract.duocai.com.custom_serve.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.hetongguanlian;

public class hetongmaing extends TabHostActivity {

    /**
     * This is its own static queue, separate from hetongmain.queue.
     */
    public static RequestQueue queue = NoHttp.newRequestQueue();
    /**
     * These are set in onCreate and cleared in onDestroy; while the screen is open, any class can
     * read them.
     */
    public static String weiquebtn, button, time0, time1, time2;
    public static int weiqueid, leveli;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_weishishou);
        Myappalition.getInstance().addActivity(this);
        Intent it = getIntent();
        weiquebtn = it.getStringExtra("btn");
        button = it.getStringExtra("button");
        String id = it.getStringExtra("id");
        // An empty or missing id keeps weiqueid unchanged, for example 0 after the previous
        // instance's onDestroy.
        if (id != null && id.length() > 0) {
            weiqueid = Integer.parseInt(id);
        }
        time0 = it.getStringExtra("time0");
        time1 = it.getStringExtra("time1");
        time2 = it.getStringExtra("time2");
        String level = it.getStringExtra("level");
        if (level != null) {
            leveli = Integer.parseInt(level);
        }

        setUpTitle("合同列表");
        findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hetongmaing.this, sousuomain.class));
            }
        });
        findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
        // Search stays visible while the popup menu button is hidden.
        findViewById(R.id.caidan).setVisibility(View.GONE);
        setUpTabs();
    }

    @Override
    protected Fragment firstTab() {
        // A new instance is returned each time tab 0 is shown.
        return new hetongguanlian();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showBadges();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        weiquebtn = null;
        button = null;
        weiqueid = 0;
        leveli = 0;
        time0 = null;
        time1 = null;
        time2 = null;
        Myappalition.getInstance().finishActivity(this);
    }
}
