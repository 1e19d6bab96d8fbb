package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.util.TreeSet;
import java.util.function.Predicate;

import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.weishifumain;
import contract.duocai.com.custom_serve.activity.yiwanpingmain;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest extends StandInCase {

    private static boolean open(JsonObject k) {
        return k.has("acceptTime") && !k.has("paused") && !k.has("endTime");
    }

    private static Predicate<JsonObject> notDone(String flow) {
        return k -> open(k) && k.has(flow) && !k.getAsJsonObject(flow).has("done");
    }

    private static String month(JsonObject k, String flow, String key) {
        JsonObject o = flow == null ? k : k.has(flow) ? k.getAsJsonObject(flow) : null;
        return o != null && o.has(key) ? o.get(key).getAsString().substring(0, 7) : null;
    }

    private static boolean unpaid(JsonObject k) {
        for (com.google.gson.JsonElement f : k.getAsJsonArray("finance")) {
            if (f.getAsJsonObject().get("paid").getAsInt() < f.getAsJsonObject().get("need").getAsInt()) return true;
        }
        return false;
    }

    private int count(Predicate<JsonObject> p) {
        return server.store().where("contracts", p).size();
    }

    private static Object bean(Object row, String getter) {
        try {
            return row.getClass().getMethod(getter).invoke(row);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Activity fromTile(int tile) {
        Activity home = loginAs("wangjianguo", "123456");
        home.findViewById(tile).performClick();
        return follow(home);
    }

    private static void waitText(Activity a, int id, String text) {
        TextView t = a.findViewById(id);
        waitFor(() -> t.getText().toString().equals(text));
    }

    // expands the first region, checks its parts are the streets of that district, and taps the first count of its row
    private Intent expandAndTap(Activity host, int listId, Predicate<JsonObject> in) {
        ExpandableListView lv = host.findViewById(listId);
        waitFor(() -> lv.getExpandableListAdapter() != null);
        ExpandableListAdapter ad = lv.getExpandableListAdapter();
        int district = Integer.parseInt("" + bean(ad.getGroup(0), "getId"));
        lv.performItemClick(null, 0, 0);
        waitFor(() -> lv.isGroupExpanded(0));
        TreeSet<String> streets = new TreeSet<>();
        for (JsonObject k : server.store().where("contracts", in)) {
            JsonObject street = server.store().find("areas", k.get("areaId").getAsInt());
            if (street.get("parentId").getAsInt() == district) streets.add(street.get("name").getAsString());
        }
        TreeSet<String> shown = new TreeSet<>();
        for (int i = 0; i < ad.getChildrenCount(0); i++) shown.add("" + bean(ad.getChild(0, i), "getName"));
        assertEquals(streets, shown);
        View row = ad.getGroupView(0, true, null, lv);
        clickFirst(row);
        Intent it = shadowOf(host).getNextStartedActivity();
        assertNotNull(it);
        assertEquals("地域", it.getStringExtra("btn"));
        assertEquals("" + district, it.getStringExtra("id"));
        assertEquals("1", it.getStringExtra("level"));
        return it;
    }

    private static boolean clickFirst(View v) {
        if (v.hasOnClickListeners()) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickFirst(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    @Test
    public void notAssessByRegionAndSubmitter() {
        Activity host = fromTile(R.id.weiwanpinggu);
        Predicate<JsonObject> in = notDone("flow2");
        waitText(host, R.id.xinzongjit, "" + count(in));
        waitText(host, R.id.you2, "" + count(in.and(k -> k.getAsJsonObject("flow2").get("state").getAsString().equals("未报件缺"))));
        Intent it = expandAndTap(host, R.id.lol, in);
        assertEquals("未完评估", it.getStringExtra("button"));
    }

    @Test
    public void notNetByRegion() {
        Activity host = fromTile(R.id.weiwanwangqian);
        Predicate<JsonObject> in = notDone("flow3");
        waitText(host, R.id.zongjis, "(" + count(in) + ")");
        waitText(host, R.id.you2, "" + count(in.and(k -> "网签已约".equals(k.getAsJsonObject("flow3").get("state").getAsString()))));
        assertEquals("未完网签", expandAndTap(host, R.id.lol, in).getStringExtra("button"));
    }

    @Test
    public void notLoanByRegion() {
        Activity host = fromTile(R.id.weiwandaikuan);
        Predicate<JsonObject> in = notDone("flow4");
        waitText(host, R.id.xinzongjit, "" + count(in));
        assertEquals("未完贷款", expandAndTap(host, R.id.lol, in).getStringExtra("button"));
    }

    @Test
    public void notTransByRegion() {
        Activity host = fromTile(R.id.weiwanguohu);
        Predicate<JsonObject> in = notDone("flow5");
        waitText(host, R.id.xinzongjit, "" + count(in));
        assertEquals("未完过户", expandAndTap(host, R.id.lol, in).getStringExtra("button"));
    }

    @Test
    public void allSubmitFinishByRegion() {
        Activity host = fromTile(R.id.queshoubanjie);
        waitText(host, R.id.zongjis, "(" + count(k -> !k.has("paused")) + ")");
        waitText(host, R.id.you2, "" + count(PipelineTest::open));
        assertEquals("所有提交至办结", expandAndTap(host, R.id.lol, k -> !k.has("paused")).getStringExtra("button"));
    }

    @Test
    public void unpaidOfEarlierMonthsByRegion() {
        loginAs("lixiuying", "123456");
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), weishifumain.class).putExtra("num", 3);
        Activity host = start(start);
        String now = YearMonth.now().toString();
        Predicate<JsonObject> in = k -> k.has("endTime") && month(k, null, "endTime").compareTo(now) < 0
                && unpaid(k);
        Intent it = expandAndTap(host, R.id.lll, in);
        ExpandableListAdapter ad = ((ExpandableListView) host.findViewById(R.id.lll)).getExpandableListAdapter();
        int sum = 0;
        for (int i = 0; i < ad.getGroupCount(); i++) sum += Integer.parseInt("" + bean(ad.getGroup(i), "getNumber"));
        assertEquals(count(in), sum);
        assertEquals("往月办结未实付", it.getStringExtra("button"));
    }

    @Test
    public void finishedThisMonthByRegion() {
        loginAs("wangjianguo", "123456");
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), yiwanpingmain.class)
                .putExtra("leixing", "本月已完评估").putExtra("num", 1);
        Activity host = start(start);
        String now = YearMonth.now().toString();
        Predicate<JsonObject> in = k -> now.equals(month(k, "flow2", "done"));
        waitText(host, R.id.zongji, "" + count(in));
        assertEquals("本月已完评估", expandAndTap(host, R.id.yipingdilist, in).getStringExtra("button"));
    }

    @Test
    public void shopUsersNotAssessTileMatchesTheScreensTotal() {
        Activity home = loginAs("liuyang", "123456");
        waitText(home, R.id.c5, "4"); // his shop's accepted, open contracts not yet evaluated: 4, 5, 6, 9
        home.findViewById(R.id.weiwanpinggu).performClick();
        waitText(follow(home), R.id.zongjis, "(4)");
    }

    @Test
    public void allSubmittedTileMatchesTheScreensHeaderAndCounters() {
        Activity home = loginAs("wangjianguo", "123456");
        waitText(home, R.id.c1, "33"); // the 35 stored contracts but the paused 28 and 29
        home.findViewById(R.id.queshoubanjie).performClick();
        Activity host = follow(home);
        waitText(host, R.id.zongjis, "(33)");
        String[] counters = {"2", "25", "2", "4"}; // 准办理 1-2, 正办理 3-27, 本月办结 30-31, 往月办结 32-35
        int[] ids = {R.id.you1, R.id.you2, R.id.you3, R.id.you4};
        for (int i = 0; i < ids.length; i++) assertEquals(counters[i], ((TextView) host.findViewById(ids[i])).getText().toString());
    }

    @Test
    public void unpaidBySubmitterDrawsWhatEachStillOwes() {
        Activity home = loginAs("lixiuying", "123456");
        home.findViewById(R.id.weishifu).performClick();
        Activity host = follow(home);
        host.findViewById(R.id.qqq2).performClick();
        waitFor(() -> host.findViewById(R.id.listlist) != null && ((ListView) host.findViewById(R.id.listlist)).getChildCount() == 2);
        ListView lv = host.findViewById(R.id.listlist);
        // contract 33 of 刘洋 owes 1500 + 26400, contract 34 of 陈静 1500 + 35200
        assertEquals("刘洋", ((TextView) lv.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("27900元", ((TextView) lv.getChildAt(0).findViewById(R.id.shuliang)).getText().toString());
        assertEquals("陈静", ((TextView) lv.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("36700元", ((TextView) lv.getChildAt(1).findViewById(R.id.shuliang)).getText().toString());
    }
}
