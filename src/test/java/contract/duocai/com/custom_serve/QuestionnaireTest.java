/*
 * Covers questionnaires from the push that announces them to the answer the server stores.
 * questions waits for the question list, box scrolls a question's row into view and returns one of
 * its checkboxes, and submitted presses submit and turns the stored answer back into one options
 * string per question. The tests check that ticks survive rows being drawn again, that an
 * unanswered question blocks submitting even if it was never scrolled to, and that a draft saved
 * on leaving comes back once and is submitted whole.
 */
package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
public class QuestionnaireTest extends StandInCase {

    /**
     * Empties both local questionnaire tables, so marks and drafts from one test do not reach the
     * next.
     */
    @Before
    public void emptyTables() {
        DBToolWenJuan.getInstance().clearHistory();
        DBToolWenJuans.getInstance().clearHistory();
    }

    private long minutesLeft(int questionnaire) {
        String deadline = server.store().find("questionnaires", questionnaire).get("deadline").getAsString();
        // Computes the minutes from now to the questionnaire's deadline, parsed as yyyy-MM-dd
        // HH:mm; Duration.toMinutes drops any leftover seconds.
        return Duration.between(LocalDateTime.now(), LocalDateTime.parse(deadline, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))).toMinutes();
    }

    private static long shownMinutes(TextView tv) {
        Matcher m = Pattern.compile("(\\d+)天(\\d+)小时(\\d+)分").matcher(tv.getText());
        assertTrue(tv.getText().toString(), m.matches());
        // Turns the shown days, hours and minutes into minutes; for example, 1天2小时3分 is 1440 + 120
        // + 3 = 1563. matches() requires the whole text to fit the pattern.
        return Long.parseLong(m.group(1)) * 1440 + Long.parseLong(m.group(2)) * 60 + Long.parseLong(m.group(3));
    }

    private static Activity open(String id) {
        // Opens the questionnaire screen, which takes the questionnaire id as a String extra.
        return start(new Intent(RuntimeEnvironment.getApplication(), diaochawenjuanmain.class).putExtra("id", id));
    }

    private static ListView questions(Activity a) {
        // Waits until at least one question row has been drawn.
        waitFor(() -> ((ListView) a.findViewById(R.id.diaochalist)).getChildCount() > 0);
        return (ListView) a.findViewById(R.id.diaochalist);
    }

    /** The question's box, its row scrolled into view as a user would. */
    private static CheckBox box(ListView lv, int question, int id) {
        return (CheckBox) row(lv, question).findViewById(id);
    }

    /** Taps 提交 and reads back the user's stored answer: the options of each question. */
    private List<String> submitted(Activity a, int questionnaire, int user) {
        tap(a, R.id.tijiaoanniu);
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Exactly one answer must be stored, from the given user. Its content is a JSON string
        // holding an array with one object per question.
        JsonArray answers = server.store().find("questionnaires", questionnaire).getAsJsonArray("answers");
        assertEquals(1, answers.size());
        assertEquals(user, answers.get(0).getAsJsonObject().get("userId").getAsInt());
        List<String> options = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(answers.get(0).getAsJsonObject().get("content").getAsString()).getAsJsonArray()) {
            // Gson's toString writes each options array compactly, while List.toString joins the
            // entries with ", ", which is why the expected strings have spaces only between
            // questions.
            options.add(e.getAsJsonObject().get("options").toString());
        }
        return options;
    }

    @Test
    public void pushedQuestionnaireIsMarkedListedAndAnsweredScrollingDownAndBackUp() throws Exception {
        Activity main = loginAs("wangjianguo", "123456");
        tap(main, R.id.geren);
        waitFor(() -> main.findViewById(R.id.wodewenjuanx) != null);
        // A self push with column 4 and level1_id 1 marks questionnaire 1 as new and shows the
        // wenjuannum badge.
        MessageTest.push("[{\"object\":\"self\",\"tab\":0,\"sub\":[{\"column\":4,\"sub\":{\"column\":1,\"level1_id\":1}}]}]");
        waitFor(() -> main.findViewById(R.id.wenjuannum).isShown());
        tap(main, R.id.wodewenjuanx);
        Activity mine = follow(main);
        ListView lv = MessageTest.list(mine, R.id.wodetousu, 2);
        assertEquals("权证服务满意度调查", MessageTest.text(lv.getChildAt(0), R.id.wenjuanbiaoti));
        assertEquals("贷款业务流程意见征集", MessageTest.text(lv.getChildAt(1), R.id.wenjuanbiaoti));
        assertTrue(lv.getChildAt(0).findViewById(R.id.rad_dot).isShown());
        assertFalse(lv.getChildAt(1).findViewById(R.id.rad_dot).isShown());
        // The remaining time shown in the list must be within one minute of the deadline computed
        // here, allowing for a minute boundary passing between the two readings.
        assertTrue(Math.abs(shownMinutes((TextView) lv.getChildAt(0).findViewById(R.id.huangse)) - minutesLeft(1)) <= 1);

        tap(lv.getChildAt(0));
        Activity a = follow(mine);
        // Opening a questionnaire removes its mark from the local table; the query repeats until a
        // result has arrived and that result is empty.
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
        ListView q = questions(a);
        assertEquals("1.您对权证人员的办理效率是否满意？", MessageTest.text(row(q, 0), R.id.diyiti));
        waitFor(() -> ((TextView) a.findViewById(R.id.shijian)).getText().length() > 0);
        // The detail screen's remaining time gets two minutes of slack, since more time passes
        // before it is read.
        assertTrue(Math.abs(shownMinutes((TextView) a.findViewById(R.id.shijian)) - minutesLeft(1)) <= 2);

        tap(box(q, 0, R.id.dandan4));
        tap(box(q, 1, R.id.dandan2));
        tap(box(q, 2, R.id.dandan1));
        assertEquals("D 不满意", MessageTest.text(row(q, 0), R.id.hao4));
        tap(box(q, 3, R.id.dandan2));
        assertEquals("B 一般", MessageTest.text(row(q, 3), R.id.hao2));
        // Back at question 0 after reaching question 3, only box D is ticked, which is what
        // scrolling down and back up is meant to check.
        assertFalse(box(q, 0, R.id.dandan1).isChecked());
        assertTrue(box(q, 0, R.id.dandan4).isChecked());
        // Each question's options hold one object keyed by the chosen letter; question 0's box D,
        // for example, gives {"d":"不满意"}.
        assertEquals("[[{\"d\":\"不满意\"}], [{\"b\":\"否\"}], [{\"a\":\"短信\"}], [{\"b\":\"一般\"}]]", submitted(a, 1, 1).toString());
    }

    @Test
    public void pushWithSeveralQuestionnairesMarksEachOfThem() throws Exception {
        Activity main = loginAs("wangjianguo", "123456");
        // Two sub entries, for level1_id 1 and 2, mark both questionnaires, so both rows show a
        // dot.
        MessageTest.push("[{\"object\":\"self\",\"tab\":0,\"sub\":[{\"column\":4,\"sub\":{\"column\":1,\"level1_id\":1}},"
                + "{\"column\":4,\"sub\":{\"column\":1,\"level1_id\":2}}]}]");
        tap(main, R.id.geren);
        waitFor(() -> main.findViewById(R.id.wodewenjuanx) != null);
        tap(main, R.id.wodewenjuanx);
        ListView lv = MessageTest.list(follow(main), R.id.wodetousu, 2);
        assertTrue(lv.getChildAt(0).findViewById(R.id.rad_dot).isShown());
        assertTrue(lv.getChildAt(1).findViewById(R.id.rad_dot).isShown());
    }

    @Test
    public void unansweredOrHalfDoneQuestionnaires() {
        // a question never scrolled to still counts: 提交 is refused while it is unanswered
        loginAs("yangfan", "123456");
        Activity a = open("1");
        ListView lv = questions(a);
        tap(box(lv, 0, R.id.dandan1));
        // a swipe that brings Q3's box A just into view at the bottom, Q4 still below
        View first = row(lv, 0);
        // Scrolls by the first two rows' heights plus the bottom of box a in the first row, less
        // the list height, so the third row's box A ends at the list's bottom edge.
        lv.scrollListBy(first.getHeight() + row(lv, 1).getHeight() + first.findViewById(R.id.a).getBottom() - lv.getHeight());
        tap(box(lv, 1, R.id.dandan1));
        tap(box(lv, 2, R.id.dandan1));
        // Position 2 being the last visible row confirms that question 3 has never been drawn.
        assertEquals(2, lv.getLastVisiblePosition());
        tap(a, R.id.tijiaoanniu);
        assertEquals("请答完所有题目", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The refused submit leaves the server with no answers for questionnaire 1.
        assertEquals(0, server.store().find("questionnaires", 1).getAsJsonArray("answers").size());

        // a draft kept on leaving comes back once, however often its rows are drawn again
        loginAs("liuyang", "123456");
        Activity b = open("1");
        ListView lv2 = questions(b);
        tap(box(lv2, 0, R.id.dandan1));
        // Ticking A and then C leaves both ticked, so question 0 accepts several answers.
        tap(box(lv2, 0, R.id.dandan3));
        tap(box(lv2, 3, R.id.dandan2));
        // Leaving through dafanhui asks 是否退出?; confirming finishes the screen and keeps the ticks
        // as a draft.
        tap(b, R.id.dafanhui);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出?", shadowOf(d).getMessage().toString());
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(b::isFinishing);

        Activity again = open("1");
        ListView lv3 = questions(again);
        // Waits until the draft has been applied to the first row.
        waitFor(() -> box(lv3, 0, R.id.dandan1).isChecked());
        assertFalse(box(lv3, 0, R.id.dandan2).isChecked());
        assertTrue(box(lv3, 0, R.id.dandan3).isChecked());
        assertFalse(box(lv3, 3, R.id.dandan1).isChecked());
        assertTrue(box(lv3, 3, R.id.dandan2).isChecked());
        tap(box(lv3, 1, R.id.dandan1));
        tap(box(lv3, 2, R.id.dandan2));
        // Ticking questions 1 and 2 redraws rows, yet questions 0 and 3 keep exactly their saved
        // ticks, so the draft is applied only once.
        assertTrue(box(lv3, 0, R.id.dandan3).isChecked());
        assertTrue(box(lv3, 3, R.id.dandan2).isChecked());
        // User 5's stored answer holds both options for question 0 and the draft's B for question
        // 3.
        assertEquals("[[{\"a\":\"非常满意\"},{\"c\":\"一般\"}], [{\"a\":\"是\"}], [{\"b\":\"微信\"}], [{\"b\":\"一般\"}]]", submitted(again, 1, 5).toString());
    }

    @Test
    public void wholeDraftIsSubmittedWithItsLastQuestionNeverDrawnAgain() {
        loginAs("chenjing", "123456");
        Activity c = open("1");
        ListView lv4 = questions(c);
        tap(box(lv4, 0, R.id.dandan2));
        tap(box(lv4, 1, R.id.dandan1));
        tap(box(lv4, 2, R.id.dandan3));
        tap(box(lv4, 3, R.id.dandan1));
        tap(c, R.id.dafanhui);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(c::isFinishing);
        Activity whole = open("1");
        ListView lv5 = questions(whole);
        waitFor(() -> box(lv5, 0, R.id.dandan2).isChecked());
        // Question 3 stays below the visible rows, so its answer in the submission can come only
        // from the saved draft.
        assertTrue(lv5.getLastVisiblePosition() < 3);
        // User 6's answer contains all four saved ticks, including the one on the question never
        // drawn again.
        assertEquals("[[{\"b\":\"满意\"}], [{\"a\":\"是\"}], [{\"c\":\"电话\"}], [{\"a\":\"熟练\"}]]", submitted(whole, 1, 6).toString());
    }
}
