/*
 * Walks each home-screen tile through its statistics screen. A user logs in, a tile opens a screen
 * with totals and a region list, and drill expands one district, checks its streets and opens the
 * contract list behind one street's cell. The ids that list shows, read in order through
 * ContractListTest.shownIds, are compared with the expected ones. Some tests also check that a
 * tile's count on the home screen equals the header total or the counters of the screen it opens.
 */
package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest extends StandInCase {

    private static Activity fromTile(String user, int tile) {
        Activity home = loginAs(user, "123456");
        // taps once the counters have come, with which the 往月办结未实付 tile gets its listener
        waitFor(() -> ((TextView) home.findViewById(R.id.c1)).length() > 0);
        tap(home, tile);
        return follow(home);
    }

    /**
     * Waits until the view's text equals text exactly, brackets included; the zongjis totals, for
     * example, read "(8)".
     */
    private static void waitText(Activity a, int id, String text) {
        TextView t = a.findViewById(id);
        waitFor(() -> t.getText().toString().equals(text));
    }

    // the group's or child's row, scrolled into view
    private static View at(ExpandableListView lv, long packed) {
        // getFlatListPosition turns a packed group or child position into the index of that row as
        // the list lays it out, which is the index row takes.
        return row(lv, lv.getFlatListPosition(packed));
    }

    // taps the district's row open, checks the streets it shows, taps the cell of one street's row and returns the
    // contracts of the list that opens
    private static List<Integer> drill(Activity host, int listId, String district, String streets, String street, int cell) {
        ExpandableListView lv = host.findViewById(listId);
        waitFor(() -> lv.getExpandableListAdapter() != null);
        // Scans groups from 0 until one's text starts with the district followed by a newline; the
        // newline keeps a district from matching a longer name that begins the same way.
        int g = 0;
        while (!texts(at(lv, ExpandableListView.getPackedPositionForGroup(g))).startsWith(district + "\n")) g++;
        // Tapping the group row expands it; the child rows exist only once isGroupExpanded is
        // true.
        tap(at(lv, ExpandableListView.getPackedPositionForGroup(g)));
        int group = g;
        waitFor(() -> lv.isGroupExpanded(group));
        StringBuilder shown = new StringBuilder();
        int pick = -1;
        // Collects each child's first text line, its street name, joined by single spaces, and
        // remembers the index of the wanted street.
        for (int c = 0; c < lv.getExpandableListAdapter().getChildrenCount(g); c++) {
            String name = texts(at(lv, ExpandableListView.getPackedPositionForChild(g, c))).split("\n")[0];
            shown.append(c == 0 ? "" : " ").append(name);
            if (name.equals(street)) pick = c;
        }
        // The streets argument must list the names in the order they are shown; NANKAI, for
        // example, names three streets.
        assertEquals(streets, shown.toString());
        // Taps the given cell inside the street's row rather than the row itself, because each
        // screen puts the count to open in a different view, such as xinzongjir or zibuju2.
        tap(at(lv, ExpandableListView.getPackedPositionForChild(g, pick)).findViewById(cell));
        Activity list = follow(host);
        // Waits for a non-empty list before reading it, so a list that is still loading is not
        // read as empty.
        waitFor(() -> !ContractListTest.shownIds(list).isEmpty());
        return ContractListTest.shownIds(list);
    }

    /**
     * The three street names under 南开区, in the order the region list shows them.
     */
    private static final String NANKAI = "长虹街道 体育中心街道 王顶堤街道";

    @Test
    public void notAssessByRegion() {
        Activity host = fromTile("wangjianguo", R.id.weiwanpinggu);
        waitText(host, R.id.zongjis, "(8)");
        waitText(host, R.id.you2, "4");
        assertEquals(Arrays.asList(4, 9), drill(host, R.id.lol, "南开区", NANKAI, "体育中心街道", R.id.xinzongjir));
    }

    @Test
    public void notNetByRegion() {
        Activity host = fromTile("wangjianguo", R.id.weiwanwangqian);
        waitText(host, R.id.zongjis, "(12)");
        waitText(host, R.id.you2, "3");
        assertEquals(Arrays.asList(11, 5), drill(host, R.id.lol, "南开区", NANKAI, "长虹街道", R.id.xinzongjir));
    }

    @Test
    public void notLoanByRegion() {
        Activity host = fromTile("wangjianguo", R.id.weiwandaikuan);
        waitText(host, R.id.zongjis, "(17)");
        assertEquals(Arrays.asList(11, 5, 18), drill(host, R.id.lol, "南开区", NANKAI, "长虹街道", R.id.xinzongjir));
    }

    @Test
    public void notTransByRegion() {
        Activity host = fromTile("wangjianguo", R.id.weiwanguohu);
        waitText(host, R.id.zongjis, "(25)");
        assertEquals(Arrays.asList(14, 6, 23), drill(host, R.id.lol, "南开区", NANKAI, "王顶堤街道", R.id.xinzongji));
    }

    @Test
    public void allSubmitFinishByRegion() {
        Activity host = fromTile("wangjianguo", R.id.queshoubanjie);
        assertEquals(Arrays.asList(11, 5, 18, 26), drill(host, R.id.lol, "南开区", NANKAI, "长虹街道", R.id.zibuju2));
    }

    @Test
    public void unpaidOfEarlierMonthsByRegion() {
        Activity host = fromTile("lixiuying", R.id.weishifu);
        // Here the district has a single street of the same name, so streets and street are the
        // same string, and the region list is lll.
        assertEquals(Arrays.asList(33), drill(host, R.id.lll, "南开区", "王顶堤街道", "王顶堤街道", R.id.zuiyou));
    }

    @Test
    public void finishedThisMonthByRegion() {
        Activity host = fromTile("wangjianguo", R.id.yiwanpinggu);
        waitText(host, R.id.zongji, "1");
        assertEquals(Arrays.asList(11), drill(host, R.id.yipingdilist, "南开区", "长虹街道", "长虹街道", R.id.zuiyou));
    }

    @Test
    public void shopUsersNotAssessTileMatchesTheScreensTotal() {
        Activity home = loginAs("liuyang", "123456");
        waitText(home, R.id.c5, "4"); // his shop's accepted, open contracts not yet evaluated: 4, 5, 6, 9
        tap(home, R.id.weiwanpinggu);
        waitText(follow(home), R.id.zongjis, "(4)");
    }

    @Test
    public void allSubmittedTileMatchesTheScreensHeaderAndCounters() {
        Activity home = loginAs("wangjianguo", "123456");
        waitText(home, R.id.c1, "33"); // the 35 stored contracts but the paused 28 and 29
        tap(home, R.id.queshoubanjie);
        Activity host = follow(home);
        waitText(host, R.id.zongjis, "(33)");
        String[] counters = {"2", "25", "2", "4"}; // 准办理 1-2, 正办理 3-27, 本月办结 30-31, 往月办结 32-35
        int[] ids = {R.id.you1, R.id.you2, R.id.you3, R.id.you4};
        // The four counters add up to the header total: 2 + 25 + 2 + 4 = 33.
        for (int i = 0; i < ids.length; i++) assertEquals(counters[i], ((TextView) host.findViewById(ids[i])).getText().toString());
    }

    @Test
    public void unpaidBySubmitterDrawsWhatEachStillOwes() {
        Activity host = fromTile("lixiuying", R.id.weishifu);
        tap(host, R.id.qqq2);
        // qqq2 switches to a list by submitter, which has two rows once it is drawn.
        waitFor(() -> host.findViewById(R.id.listlist) != null && ((ListView) host.findViewById(R.id.listlist)).getChildCount() == 2);
        ListView lv = host.findViewById(R.id.listlist);
        // contract 33 of 刘洋 owes 1500 + 26400, contract 34 of 陈静 1500 + 35200
        assertEquals("刘洋", ((TextView) lv.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("27900元", ((TextView) lv.getChildAt(0).findViewById(R.id.shuliang)).getText().toString());
        assertEquals("陈静", ((TextView) lv.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("36700元", ((TextView) lv.getChildAt(1).findViewById(R.id.shuliang)).getText().toString());
    }
}
