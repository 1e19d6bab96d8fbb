/*
 * Drives the app's search screen from each screen that opens it. The tests check the ids it lists,
 * its shown/total count and where a tapped row leads. search taps the host's search icon, builds
 * the activity that tap started and submits a keyword. rows then reads the ids behind the result
 * list. Results come from a worker thread, so every check polls through waitFor.
 */
package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import contract.duocai.com.custom_serve.activity.GuanLiXiangqingAct;
import contract.duocai.com.custom_serve.activity.Heshuiyiyuemain;
import contract.duocai.com.custom_serve.activity.Mianqianwanbi;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.hetongxiangqingmain;
import contract.duocai.com.custom_serve.activity.main_sigeliebiao;
import contract.duocai.com.custom_serve.activity.renwubianji;
import contract.duocai.com.custom_serve.activity.sousuomain;
import contract.duocai.com.custom_serve.fragment.sousuo;
import contract.duocai.com.custom_serve.pojo.TaskList;
import contract.duocai.com.custom_serve.pojo.Weiquelist;
import contract.duocai.com.custom_serve.pojo.newpo.GuanLiGongGaoBean;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends StandInCase {

    /**
     * The static button fields outlive a test's activities, so they are nulled before each test to
     * keep one test's host from affecting the next.
     */
    @Before
    public void clearHosts() {
        hetongmain.button = null;
        hetongmaing.button = null;
        Mianqianwanbi.button = null;
        main_sigeliebiao.button = null;
        Heshuiyiyuemain.button = null;
    }

    static Activity search(Activity from, String word) {
        tap(from, R.id.iv_add);
        Activity s = follow(from);
        return type(s, word);
    }

    /**
     * Tapping bianji submits the word, and an empty word is submitted too. The same activity is
     * returned so a test can search again on it.
     */
    static Activity type(Activity s, String word) {
        ((EditText) s.findViewById(R.id.et_search)).setText(word);
        tap(s, R.id.bianji);
        return s;
    }

    /**
     * Returns ids in adapter order, so callers compare ordered lists. Weiquelist and
     * GuanLiGongGaoBean items are tested for first, and any other item is cast to
     * TaskList.ListBean, which throws on a foreign class. A list with no adapter yet yields an
     * empty list for waitFor to poll.
     */
    static List<Integer> rows(Activity s) {
        ListView lv = (ListView) s.findViewById(R.id.content_view);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            Object o = lv.getAdapter().getItem(i);
            ids.add(o instanceof Weiquelist.DataBean.ListBean ? ((Weiquelist.DataBean.ListBean) o).getId()
                    : o instanceof GuanLiGongGaoBean.DataBean.ListBean ? ((GuanLiGongGaoBean.DataBean.ListBean) o).getId()
                    : ((TaskList.ListBean) o).getId());
        }
        return ids;
    }

    static View row(Activity s, int i) {
        return row((ListView) s.findViewById(R.id.content_view), i);
    }

    /** The 消息 tab's sub-tab, opened by the user's taps. */
    static void messageTab(Activity main, int tab) {
        tap(main, R.id.xiaoxi);
        waitFor(() -> main.findViewById(tab) != null);
        tap(main, tab);
    }

    /**
     * Returns once the latest toast is the no-data message; checking the list's contents is left
     * to the caller.
     */
    static void noHit(Activity s, String word) {
        type(s, word);
        waitFor(() -> "未查到相关数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * 长虹街道 must list ids 11 then 5, and shuzi must show (2/2): two rows loaded of two found.
     * Tapping the first row must open the contract detail with the string extra "11".
     */
    @Test
    public void listHostSearchRerunsItsListWithTheKeyword() {
        loginAs("wangjianguo", "123456");
        Activity list = start(ContractListTest.host(hetongmain.class, "地域", "1", "0", "未完网签", "总计"));
        Activity s = search(list, "长虹街道");
        waitFor(() -> rows(s).equals(Arrays.asList(11, 5)));
        assertEquals("(2/2)", ((TextView) s.findViewById(R.id.shuzi)).getText().toString());
        tap(row(s, 0));
        Intent detail = shadowOf(s).getNextStartedActivity();
        assertEquals(hetongxiangqingmain.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("id"));
    }

    @Test
    public void searchFromATransferCellListSearchesOnlyThatList() {
        loginAs("wangjianguo", "123456"); // the home tab, whose own search is the home-wide one
        Intent it = new Intent(RuntimeEnvironment.getApplication(), main_sigeliebiao.class); // as weiwanguohudiyu's 过户已约 cell opens it
        it.putExtra("btn", "地域");
        it.putExtra("button", "未完过户");
        it.putExtra("type", "过户已约");
        it.putExtra("level", "0");
        Activity list = start(it);
        waitFor(() -> !ContractListTest.shownIds(list).isEmpty());
        List<Integer> shown = ContractListTest.shownIds(list);
        Activity s = search(list, "");
        waitFor(() -> rows(s).equals(shown));
        // waitFor cannot return before this deadline, so the looper runs at least 500 ms more.
        // Rows added by any later response would then break the equality below.
        long later = System.currentTimeMillis() + 500; // the home-wide search must not add its rows
        waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(shown, rows(s));
    }

    @Test
    public void homeSearchMatchesNumbersAndAnEmptyKeywordListsAll() {
        Activity home = loginAs("wangjianguo", "123456");
        Activity s = search(home, "HT1006");
        waitFor(() -> rows(s).equals(Arrays.asList(7, 6)));
        TextView count = (TextView) s.findViewById(R.id.shuzi);
        assertEquals("(2/2)", count.getText().toString());
        type(s, "");
        waitFor(() -> count.getText().toString().equals("(10/35)"));
    }

    /**
     * shuzi shows loaded/total: 10/35, then 20/35 after one load-more. A new search must drop back
     * to 10/35, and its next load-more must bring back the same twenty ids in the same order.
     */
    @Test
    public void aNewSearchPagesFromItsFirstPageAgain() {
        Activity s = search(loginAs("wangjianguo", "123456"), "");
        TextView count = (TextView) s.findViewById(R.id.shuzi);
        waitFor(() -> count.getText().toString().equals("(10/35)"));
        sousuo f = (sousuo) ((sousuomain) s).getSupportFragmentManager().findFragmentById(R.id.fl_biao);
        // Calls onLoadMore on a fresh inner-class listener of the fragment held in fl_biao, in
        // place of a pull gesture on refresh_view.
        f.new MyPullListener().onLoadMore((PullToRefreshLayout) s.findViewById(R.id.refresh_view));
        waitFor(() -> count.getText().toString().equals("(20/35)"));
        List<Integer> firstTwenty = rows(s);
        type(s, "");
        waitFor(() -> count.getText().toString().equals("(10/35)"));
        f.new MyPullListener().onLoadMore((PullToRefreshLayout) s.findViewById(R.id.refresh_view));
        waitFor(() -> count.getText().toString().equals("(20/35)"));
        assertEquals(firstTwenty, rows(s));
    }

    /**
     * After choosing the rl_xiangguan sub-tab, searching 房 must list notices 1 then 2. Searching
     * 电梯 must toast no data and leave the list empty.
     */
    @Test
    public void noticeSearchListsMatchingTitlesOfTheTabType() {
        Activity home = loginAs("wangjianguo", "123456");
        messageTab(home, R.id.rl_xiangguan);
        Activity s = search(home, "房");
        waitFor(() -> rows(s).equals(Arrays.asList(1, 2)));
        tap(row(s, 1));
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(GuanLiXiangqingAct.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        noHit(s, "电梯");
        assertEquals(0, rows(s).size());
    }

    @Test
    public void taskSearchListsTasksWhoseConceptHasTheKeyword() {
        Activity home = loginAs("zhouqiang", "123456");
        messageTab(home, R.id.rl_renwu);
        Activity s = search(home, "网签");
        waitFor(() -> rows(s).size() > 0);
        List<Integer> ids = rows(s);
        // Only the set of ids is checked, so the copy returned by rows is sorted into natural
        // order; the adapter itself is untouched.
        ids.sort(null);
        assertEquals(Arrays.asList(1, 4), ids);
        tap(row(s, 0));
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(renwubianji.class.getName(), next.getComponent().getClassName());
        noHit(s, "电梯");
    }
}
