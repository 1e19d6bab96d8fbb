package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import contract.duocai.com.custom_serve.activity.diaochawenjuanmain;
import contract.duocai.com.custom_serve.database.DBToolWenJuan;
import contract.duocai.com.custom_serve.dbtable.WenJuanTable;
import contract.duocai.com.custom_serve.util.DBToolWenJuans;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class QuestionnaireTest extends StandInCase {

    @Before
    public void emptyTables() {
        DBToolWenJuan.getInstance().clearHistory();
        DBToolWenJuans.getInstance().clearHistory();
    }

    private long minutesLeft(int questionnaire) {
        String deadline = server.store().find("questionnaires", questionnaire).get("deadline").getAsString();
        return Duration.between(LocalDateTime.now(), LocalDateTime.parse(deadline, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))).toMinutes();
    }

    private static long shownMinutes(TextView tv) {
        Matcher m = Pattern.compile("(\\d+)天(\\d+)小时(\\d+)分").matcher(tv.getText());
        assertTrue(tv.getText().toString(), m.matches());
        return Long.parseLong(m.group(1)) * 1440 + Long.parseLong(m.group(2)) * 60 + Long.parseLong(m.group(3));
    }

    private static Activity open(String id) {
        return start(new Intent(RuntimeEnvironment.getApplication(), diaochawenjuanmain.class).putExtra("id", id));
    }

    private static CheckBox box(ListView lv, int row, int id) {
        return (CheckBox) lv.getChildAt(row).findViewById(id);
    }

    @Test
    public void pushedQuestionnaireIsMarkedListedAndAnswered() throws Exception {
        Activity main = loginAs("zhangwei", "123456");
        tap(main, R.id.geren);
        waitFor(() -> main.findViewById(R.id.wodewenjuanx) != null);
        MessageTest.push("[{\"object\":\"self\",\"tab\":0,\"sub\":[{\"column\":4,\"sub\":{\"column\":1,\"level1_id\":2}}]}]");
        waitFor(() -> main.findViewById(R.id.wenjuannum).isShown());
        tap(main, R.id.wodewenjuanx);
        Activity mine = follow(main);
        ListView lv = MessageTest.list(mine, R.id.wodetousu, 2);
        assertEquals("权证服务满意度调查", MessageTest.text(lv.getChildAt(0), R.id.wenjuanbiaoti));
        assertEquals("贷款业务流程意见征集", MessageTest.text(lv.getChildAt(1), R.id.wenjuanbiaoti));
        assertFalse(lv.getChildAt(0).findViewById(R.id.rad_dot).isShown());
        assertTrue(lv.getChildAt(1).findViewById(R.id.rad_dot).isShown());
        assertTrue(Math.abs(shownMinutes((TextView) lv.getChildAt(1).findViewById(R.id.huangse)) - minutesLeft(2)) <= 1);

        tap(lv.getChildAt(1));
        Activity a = follow(mine);
        List<WenJuanTable> left = new ArrayList<>();
        boolean[] done = {false};
        waitFor(() -> {
            DBToolWenJuan.getInstance().queryAllHistory(h -> {
                left.clear();
                left.addAll(h);
                done[0] = true;
            });
            return done[0] && left.isEmpty();
        });
        ListView q = MessageTest.list(a, R.id.diaochalist, 3);
        assertEquals("1.面签预约是否方便？", MessageTest.text(q.getChildAt(0), R.id.diyiti));
        assertEquals("D 费用说明", MessageTest.text(q.getChildAt(2), R.id.hao4));
        waitFor(() -> ((TextView) a.findViewById(R.id.shijian)).getText().length() > 0);
        assertTrue(Math.abs(shownMinutes((TextView) a.findViewById(R.id.shijian)) - minutesLeft(2)) <= 2);
        tap(a, R.id.tijiaoanniu);
        assertEquals("请答完所有题目", ShadowToast.getTextOfLatestToast());

        tap(box(q, 0, R.id.dandan2));
        tap(box(q, 1, R.id.dandan1));
        tap(box(q, 2, R.id.dandan1));
        tap(box(q, 2, R.id.dandan3));
        tap(a, R.id.tijiaoanniu);
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray answers = server.store().find("questionnaires", 2).getAsJsonArray("answers");
        assertEquals(1, answers.size());
        assertEquals(3, answers.get(0).getAsJsonObject().get("userId").getAsInt());
        JsonArray content = new JsonParser().parse(answers.get(0).getAsJsonObject().get("content").getAsString()).getAsJsonArray();
        assertEquals("[{\"b\":\"一般\"}]", content.get(0).getAsJsonObject().get("options").toString());
        assertEquals("[{\"a\":\"及时\"}]", content.get(1).getAsJsonObject().get("options").toString());
        assertEquals("[{\"a\":\"审批速度\"},{\"c\":\"进度透明\"}]", content.get(2).getAsJsonObject().get("options").toString());
    }

    @Test
    public void halfDoneAnswersComeBackAfterLeavingAndReopening() {
        loginAs("zhangwei", "123456");
        Activity a = open("1");
        ListView lv = MessageTest.list(a, R.id.diaochalist, 4);
        box(lv, 0, R.id.dandan1).performClick();
        box(lv, 1, R.id.dandan1).performClick();
        tap(a, R.id.dafanhui);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出?", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);

        Activity again = open("1");
        ListView lv2 = MessageTest.list(again, R.id.diaochalist, 4);
        waitFor(() -> box(lv2, 0, R.id.dandan1).isChecked() && box(lv2, 1, R.id.dandan1).isChecked());
        assertFalse(box(lv2, 0, R.id.dandan2).isChecked());
        assertFalse(box(lv2, 2, R.id.dandan1).isChecked());
        assertEquals(0, server.store().find("questionnaires", 1).getAsJsonArray("answers").size());
    }
}
