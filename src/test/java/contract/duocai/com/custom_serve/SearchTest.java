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
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.renwubianji;
import contract.duocai.com.custom_serve.pojo.TaskList;
import contract.duocai.com.custom_serve.pojo.Weiquelist;
import contract.duocai.com.custom_serve.pojo.newpo.GuanLiGongGaoBean;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends StandInCase {

    @Before
    public void clearHosts() {
        hetongmain.button = null;
        hetongmaing.button = null;
        Mianqianwanbi.button = null;
        main_sigeliebiao.button = null;
        Heshuiyiyuemain.button = null;
    }

    static Activity search(Activity from, String word) {
        from.findViewById(R.id.iv_add).performClick();
        Activity s = follow(from);
        return type(s, word);
    }

    static Activity type(Activity s, String word) {
        ((EditText) s.findViewById(R.id.et_search)).setText(word);
        s.findViewById(R.id.bianji).performClick();
        return s;
    }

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
        ListView lv = (ListView) s.findViewById(R.id.content_view);
        return lv.getAdapter().getView(i, null, lv);
    }

    @Test
    public void listHostSearchRerunsItsListWithTheKeyword() {
        loginAs("wangjianguo", "123456");
        Activity list = start(ContractListTest.host(hetongmain.class, "地域", "1", "0", "未完网签", "总计"));
        Activity s = search(list, "长虹街道");
        waitFor(() -> rows(s).equals(Arrays.asList(11, 5)));
        assertEquals("(2/2)", ((TextView) s.findViewById(R.id.shuzi)).getText().toString());
        row(s, 0).performClick();
        Intent detail = shadowOf(s).getNextStartedActivity();
        assertEquals(hetongxiangqingmain.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("id"));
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

    @Test
    public void noticeSearchListsMatchingTitlesOfTheTabType() {
        Activity home = loginAs("wangjianguo", "123456");
        pager_main.panduans = 1;
        pager_main.shuia = "消息";
        pager_main.nagexiaoxi = "policy";
        Activity s = search(home, "房");
        waitFor(() -> rows(s).equals(Arrays.asList(1, 2)));
        ListView lv = (ListView) s.findViewById(R.id.content_view);
        lv.performItemClick(row(s, 1), 1, 1);
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(GuanLiXiangqingAct.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void taskSearchListsTasksWhoseConceptHasTheKeyword() {
        Activity home = loginAs("zhouqiang", "123456");
        pager_main.panduans = 1;
        pager_main.shuia = "任务";
        Activity s = search(home, "网签");
        waitFor(() -> rows(s).size() > 0);
        List<Integer> ids = rows(s);
        ids.sort(null);
        assertEquals(Arrays.asList(1, 4), ids);
        row(s, 0).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(renwubianji.class.getName(), next.getComponent().getClassName());
    }
}
