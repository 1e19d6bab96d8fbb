/*
 * Subclasses set their layout and then call setUpTabs. setUpTabs caches the three tab labels and
 * icons, wires the three bottom buttons and shows tab 0. showTab marks the chosen tab as selected,
 * hides the main container on tab 2 and swaps a new fragment into fl_biao. showBadges is separate
 * and is called by subclasses from onResume.
 */
package contract.duocai.com.custom_serve.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.database.DBToolWenJuan;
import contract.duocai.com.custom_serve.dbtable.WenJuanTable;
import contract.duocai.com.custom_serve.fragment.sanji_geren;
import contract.duocai.com.custom_serve.fragment.sanji_xiaoxi;

import java.util.ArrayList;

//宿主页面：标题栏，底部 首页/消息/我的 三个标签，首页标签是各页面自己的fragment
public abstract class TabHostActivity extends BaseActivity {

    private TextView[] tabLabels;
    private ImageView[] tabIcons;
    private View mainContainerView;

    /**
     * This is called on every switch to tab 0. Each subclass in this package returns a new
     * instance.
     */
    protected abstract Fragment firstTab();

    protected void setUpTabs() {
        mainContainerView = findViewById(R.id.mainin);
        // This must run after setContentView. Index i of each array matches tabs[i] below.
        tabLabels = new TextView[]{(TextView) findViewById(R.id.tt1), (TextView) findViewById(R.id.tt2), (TextView) findViewById(R.id.tt3)};
        tabIcons = new ImageView[]{(ImageView) findViewById(R.id.ii1), (ImageView) findViewById(R.id.ii2), (ImageView) findViewById(R.id.ii3)};
        int[] tabs = {R.id.shouye, R.id.xiaoxi, R.id.geren};
        for (int i = 0; i < tabs.length; i++) {
            // The index is copied into a final local so each listener keeps its own value.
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

    protected void showTab(int tab) {
        // The loop is fixed at 3 to match the arrays; a tab outside 0 to 2 selects none of them
        // and falls to sanji_geren below.
        for (int i = 0; i < 3; i++) {
            tabLabels[i].setSelected(i == tab);
            tabIcons[i].setSelected(i == tab);
        }
        // For example, showTab(2) hides the container, while showTab(0) or showTab(1) shows it.
        mainContainerView.setVisibility(tab == 2 ? View.GONE : View.VISIBLE);
        Fragment fragment = tab == 0 ? firstTab() : tab == 1 ? new sanji_xiaoxi() : new sanji_geren();
        // A new fragment replaces the current one on every tap, even when the tab is already
        // selected.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_biao, fragment).commit();
    }

    //版本、问卷、消息的红点
    protected void showBadges() {
        // The version dot shows only when panduanbanben is exactly 1.
        findViewById(R.id.rad_gerens).setVisibility(pager_main.panduanbanben == 1 ? View.VISIBLE : View.GONE);
        final View gerenDot = findViewById(R.id.rad_geren);
        DBToolWenJuan.getInstance().queryAllHistory(new DBToolWenJuan.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<WenJuanTable> histories) {
                // The dot is set in the async callback; an empty history hides it.
                gerenDot.setVisibility(histories.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        sanji_xiaoxi.chaxunweidu((TextView) findViewById(R.id.rad_xiaoxi));
    }
}
