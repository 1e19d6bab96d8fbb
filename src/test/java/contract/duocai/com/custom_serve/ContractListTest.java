/*
 * Checks the contract list screens reached from the home screen's pipeline tiles and their count
 * cells, and the rows each one shows for the stored contracts. fromTile logs in and follows the
 * tile to its pipeline screen. open waits for a count cell to become clickable and follows it to
 * the list. shownIds reads the contract ids from the list's adapter, in order, and waitForRows
 * waits until they equal an expected order. The count labels are checked as "(shown/total)".
 */
package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import contract.duocai.com.custom_serve.activity.Heshuiyiyuemain;
import contract.duocai.com.custom_serve.activity.Mianqianwanbi;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.hetongxiangqingmain;
import contract.duocai.com.custom_serve.activity.main_sigeliebiao;
import contract.duocai.com.custom_serve.fragment.hetonglist;
import contract.duocai.com.custom_serve.pojo.Weiquelist;

@RunWith(RobolectricTestRunner.class)
public class ContractListTest extends StandInCase {

    /**
     * The button fields are static, so they outlive the activities that set them; each test clears
     * all five so that a value left by an earlier test cannot change which list a host shows.
     */
    @Before
    public void clearHosts() {
        hetongmain.button = null;
        hetongmaing.button = null;
        Mianqianwanbi.button = null;
        main_sigeliebiao.button = null;
        Heshuiyiyuemain.button = null;
    }

    /**
     * Builds the intent a list host is started with, passing every extra as a string; time1 and
     * time2 are fixed at "0". It has package access so that other tests can build the same intent.
     */
    static Intent host(Class<?> c, String btn, String id, String level, String button, String type) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), c);
        it.putExtra("btn", btn);
        it.putExtra("id", id);
        it.putExtra("level", level);
        it.putExtra("button", button);
        it.putExtra("type", type);
        it.putExtra("time1", "0");
        it.putExtra("time2", "0");
        return it;
    }

    // the pipeline screen of the home tile
    private static Activity fromTile(int tile) {
        Activity home = loginAs("wangjianguo", "123456");
        tap(home, tile);
        return follow(home);
    }

    // the list that a count cell opens once its count has come
    private static Activity open(View cell) {
        // A count cell gets its click listener only after its count arrives, so tapping earlier
        // would do nothing.
        waitFor(cell::hasOnClickListeners);
        tap(cell);
        return follow((Activity) cell.getContext());
    }

    static List<Integer> shownIds(Activity a) {
        ListView lv = (ListView) a.findViewById(R.id.content_view);
        List<Integer> ids = new ArrayList<>();
        // The ids come from the adapter items rather than the child views, so rows scrolled off
        // screen still count; a list with no adapter yet gives an empty list.
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            ids.add(((Weiquelist.DataBean.ListBean) lv.getAdapter().getItem(i)).getId());
        }
        return ids;
    }

    static List<Integer> waitForRows(Activity a, Integer... ids) {
        waitFor(() -> shownIds(a).equals(Arrays.asList(ids)));
        return shownIds(a);
    }

    @Test
    public void pausedTileListsStoredPausedContractsAndOpensDetail() {
        Activity list = fromTile(R.id.xianzanhuan);
        waitForRows(list, 28, 29);
        TextView count = (TextView) list.findViewById(R.id.zongjis);
        // Both numbers in the label are 2: two rows shown out of two paused contracts.
        assertEquals("(2/2)", count.getText().toString());
        ListView lv = (ListView) list.findViewById(R.id.content_view);
        tap(row(lv, 1));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(hetongxiangqingmain.class.getName(), detail.getComponent().getClassName());
        assertEquals("29", detail.getStringExtra("id"));
        // The tapped second row must pass its own id, 29, and the paused state on to the detail
        // screen.
        assertEquals("已暂缓", detail.getStringExtra("qingkuang"));
    }

    @Test
    public void genericListCountsAndPagesOnPullUp() {
        Activity a = open(fromTile(R.id.weiwanwangqian).findViewById(R.id.xinzongji));
        TextView count = (TextView) a.findViewById(R.id.zongjis);
        // The first page shows 10 of the 12 matching contracts.
        waitFor(() -> count.getText().toString().equals("(10/12)"));
        hetonglist f = (hetonglist) ((hetongmain) a).getSupportFragmentManager().findFragmentById(R.id.fl_biao);
        // The pull-up listener is called directly, as a drag would call it, and loads the other 2
        // rows, which gives (12/12).
        f.new MyPullListener().onLoadMore((PullToRefreshLayout) a.findViewById(R.id.refresh_view));
        waitFor(() -> count.getText().toString().equals("(12/12)"));
        assertEquals(Arrays.asList(4, 10, 9, 3, 14, 11, 8, 7, 6, 13, 5, 12), shownIds(a));
    }

    @Test
    public void linkedListSplitsUnlinkedAndLinkedContracts() {
        Activity a = open(fromTile(R.id.weiwanpinggu).findViewById(R.id.guanlianr));
        // The default tab lists the six contracts without a link; the other tab holds the two
        // linked ones, 8 and 6.
        waitForRows(a, 4, 10, 9, 3, 7, 5);
        tap(a, R.id.guanlianyou);
        assertEquals(Arrays.asList(8, 6), waitForRows(a, 8, 6));
    }

    @Test
    public void searchFromAReopenedLinkedListKeepsToTheUnlinkedTabItShows() {
        Activity host = fromTile(R.id.weiwanpinggu);
        Activity a = open(host.findViewById(R.id.guanlianr));
        tap(a, R.id.guanlianyou);
        waitForRows(a, 8, 6);
        // Finishing this list and opening the cell again must show the unlinked tab again, not the
        // linked tab chosen before.
        a.finish();
        Activity again = open(host.findViewById(R.id.guanlianr));
        waitForRows(again, 4, 10, 9, 3, 7, 5);
        // An empty search from the reopened list must return the same six unlinked rows.
        Activity s = SearchTest.search(again, "");
        waitFor(() -> SearchTest.rows(s).equals(Arrays.asList(4, 10, 9, 3, 7, 5)));
    }

    @Test
    public void signedLoanListSplitsMissingAndCompleteDocuments() {
        Activity a = open(fromTile(R.id.weiwandaikuan).findViewById(R.id.mianqianwanbir));
        waitForRows(a, 17);
        tap(a, R.id.jianqi);
        assertEquals(Arrays.asList(18), waitForRows(a, 18));
    }

    @Test
    public void transferListShowsEachTaxAndTransferState() {
        Activity a = open(fromTile(R.id.weiwanguohu).findViewById(R.id.yiyuenn));
        waitForRows(a, 21);
        tap(a, R.id.hewanguoyue);
        assertEquals(Arrays.asList(24), waitForRows(a, 24));
    }

    @Test
    public void taxBookedListFollowsTheBookedDay() {
        Activity host = fromTile(R.id.weiwanguohu);
        tap(host, R.id.yuban);
        waitFor(() -> host.findViewById(R.id.yiyueg) != null);
        ListView days = host.findViewById(R.id.lol);
        // YearMonth prints as yyyy-MM, so the row wanted is the one whose text starts with the
        // second day of next month followed by a newline.
        String day = YearMonth.now().plusMonths(1) + "-02"; // contract 25's tax is booked then
        View[] row = new View[1];
        waitFor(() -> {
            // The last matching child wins, and the condition holds only once a day row has been
            // laid out.
            for (int i = 0; i < days.getChildCount(); i++) if (texts(days.getChildAt(i)).startsWith(day + "\n")) row[0] = days.getChildAt(i);
            return row[0] != null;
        });
        Activity a = open(row[0].findViewById(R.id.yiyueg));
        waitForRows(a, 25);
        tap(a, R.id.guoyue);
        TextView booked = a.findViewById(R.id.guanlian2);
        // Contract 25 is not counted on the second tab, which therefore reads (0/0) with no rows.
        waitFor(() -> booked.getText().toString().equals("(0/0)"));
        assertEquals(Arrays.asList(), shownIds(a));
    }

    @Test
    public void shopUsersPausedTileCountsTheRowsOfHisList() {
        // A shop user's tile count covers only his own shop's rows, 1 here against 2 for the first
        // user.
        Activity home = loginAs("chenjing", "123456");
        TextView tile = (TextView) home.findViewById(R.id.c2);
        waitFor(() -> tile.getText().toString().equals("1")); // of the paused 28 and 29 his shop signed 29
        tap(home, R.id.xianzanhuan);
        Activity list = follow(home);
        waitForRows(list, 29);
        assertEquals("(1/1)", ((TextView) list.findViewById(R.id.zongjis)).getText().toString());
    }
}
