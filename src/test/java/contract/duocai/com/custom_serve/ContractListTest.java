package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

    @Before
    public void clearHosts() {
        hetongmain.button = null;
        hetongmaing.button = null;
        Mianqianwanbi.button = null;
        main_sigeliebiao.button = null;
        Heshuiyiyuemain.button = null;
    }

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

    static List<Integer> shownIds(Activity a) {
        ListView lv = (ListView) a.findViewById(R.id.content_view);
        List<Integer> ids = new ArrayList<>();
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
        Activity home = loginAs("wangjianguo", "123456");
        home.findViewById(R.id.xianzanhuan).performClick();
        Activity list = follow(home);
        waitForRows(list, 28, 29);
        TextView count = (TextView) list.findViewById(R.id.zongjis);
        assertEquals("(2/2)", count.getText().toString());
        ListView lv = (ListView) list.findViewById(R.id.content_view);
        lv.getAdapter().getView(1, null, lv).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(hetongxiangqingmain.class.getName(), detail.getComponent().getClassName());
        assertEquals("29", detail.getStringExtra("id"));
        assertEquals("已暂缓", detail.getStringExtra("qingkuang"));
    }

    @Test
    public void genericListCountsAndPagesOnPullUp() {
        loginAs("wangjianguo", "123456");
        Activity a = start(host(hetongmain.class, "地域", "1", "0", "未完网签", "总计"));
        TextView count = (TextView) a.findViewById(R.id.zongjis);
        waitFor(() -> count.getText().toString().equals("(10/12)"));
        hetonglist f = (hetonglist) ((hetongmain) a).getSupportFragmentManager().findFragmentById(R.id.fl_biao);
        f.new MyPullListener().onLoadMore((PullToRefreshLayout) a.findViewById(R.id.refresh_view));
        waitFor(() -> count.getText().toString().equals("(12/12)"));
        assertEquals(Arrays.asList(4, 10, 9, 3, 14, 11, 8, 7, 6, 13, 5, 12), shownIds(a));
    }

    @Test
    public void unlinkedListShowsTheSubmittersUnlinkedContracts() {
        loginAs("wangjianguo", "123456");
        Activity a = start(host(hetongmaing.class, "内部", "7", "1", "未完评估", "未关联"));
        assertEquals(Arrays.asList(10, 3), waitForRows(a, 10, 3));
    }

    @Test
    public void signedLoanListSplitsMissingAndCompleteDocuments() {
        loginAs("wangjianguo", "123456");
        Activity a = start(host(Mianqianwanbi.class, "地域", "2", "0", "未完贷款", "面签完毕"));
        waitForRows(a, 17);
        a.findViewById(R.id.jianqi).performClick();
        assertEquals(Arrays.asList(18), waitForRows(a, 18));
    }

    @Test
    public void transferListShowsEachTaxAndTransferState() {
        loginAs("wangjianguo", "123456");
        Activity a = start(host(main_sigeliebiao.class, "地域", "2", "0", "未完过户", "过户已约"));
        waitForRows(a, 21);
        a.findViewById(R.id.hewanguoyue).performClick();
        assertEquals(Arrays.asList(24), waitForRows(a, 24));
    }

    @Test
    public void taxBookedListFollowsTheBookedMonth() {
        loginAs("wangjianguo", "123456");
        Intent it = host(Heshuiyiyuemain.class, "预办", "1", "1", "未完过户", "核约过未");
        it.putExtra("time0", YearMonth.now().plusMonths(1).toString());
        Activity a = start(it);
        waitForRows(a, 25);
        a.findViewById(R.id.guoyue).performClick();
        assertEquals(Arrays.asList(23), waitForRows(a, 23));
    }

    @Test
    public void shopUsersPausedTileCountsTheRowsOfHisList() {
        Activity home = loginAs("chenjing", "123456");
        TextView tile = (TextView) home.findViewById(R.id.c2);
        waitFor(() -> tile.getText().toString().equals("1")); // of the paused 28 and 29 his shop signed 29
        home.findViewById(R.id.xianzanhuan).performClick();
        Activity list = follow(home);
        waitForRows(list, 29);
        assertEquals("(1/1)", ((TextView) list.findViewById(R.id.zongjis)).getText().toString());
    }
}
