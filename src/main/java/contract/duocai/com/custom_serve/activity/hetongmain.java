/*
 * Contract list screen on the tab frame, with hetonglist as its first tab. It copies filter extras
 * from the launching intent into public statics, which onDestroy resets. Its menu button opens a
 * dropdown with entries for renwuadd, contractadd, caogaoxiangmain and JiSuanQiMain, each gated by
 * pager_main flags.
 */
package contract.duocai.com.custom_serve.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.hetonglist;

public class hetongmain extends TabHostActivity {

    /**
     * This is static, so one queue is shared by every instance and by any class that reads
     * hetongmain.queue.
     */
    public static RequestQueue queue = NoHttp.newRequestQueue();
    public static String weiquebtn, button, time0, time1, time2, type;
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
        // A missing or empty id keeps the previous weiqueid, which is 0 after an earlier
        // onDestroy.
        if (id != null && id.length() > 0) {
            weiqueid = Integer.parseInt(id);
        }
        time0 = it.getStringExtra("time0");
        time1 = it.getStringExtra("time1");
        time2 = it.getStringExtra("time2");
        type = it.getStringExtra("type");
        String level = it.getStringExtra("level");
        if (level != null) {
            leveli = Integer.parseInt(level);
        }

        setUpTitle("合同列表");
        findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hetongmain.this, sousuomain.class));
            }
        });
        // The menu button opens the popup built below, anchored to the button itself.
        findViewById(R.id.caidan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
        setUpTabs();
    }

    @Override
    protected Fragment firstTab() {
        return new hetonglist();
    }

    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.zidingyi, null);
        View rrenwu = contentView.findViewById(R.id.rrenwu);
        // The renwuadd entry and the renwus view share one visibility, both gated on taskAddAuth.
        rrenwu.setVisibility(pager_main.taskAddAuth ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.renwus).setVisibility(pager_main.taskAddAuth ? View.VISIBLE : View.GONE);
        rrenwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hetongmain.this, renwuadd.class));
            }
        });
        contentView.findViewById(R.id.r1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stop=false together with submit=true opens contractadd; any other pair
                // shows the 权限不足 toast.
                if (pager_main.stop || !pager_main.submit) {
                    Toast.makeText(hetongmain.this, "权限不足", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(hetongmain.this, contractadd.class));
                }
            }
        });
        contentView.findViewById(R.id.r2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same gate as the contract entry, applied to caogaoxiangmain.
                if (pager_main.stop || !pager_main.submit) {
                    Toast.makeText(hetongmain.this, "权限不足", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(hetongmain.this, caogaoxiangmain.class));
                }
            }
        });
        contentView.findViewById(R.id.r3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry has no permission check.
                startActivity(new Intent(hetongmain.this, JiSuanQiMain.class));
            }
        });
        // The width is fixed at 420 px and the height wraps the content. The popup takes focus.
        PopupWindow popupWindow = new PopupWindow(contentView, 420, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // A background is set before showing. Without one, older platform versions do not dismiss
        // the popup on an outside touch.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        popupWindow.showAsDropDown(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badges refresh on every resume, so returning from a child screen updates the dots.
        showBadges();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared statics are reset so values from this launch do not carry into the next one.
        weiquebtn = null;
        button = null;
        weiqueid = 0;
        leveli = 0;
        time0 = null;
        time1 = null;
        time2 = null;
        type = null;
        Myappalition.getInstance().finishActivity(this);
    }
}
