/*
 * Robolectric tests of the loan calculator, opened either through the r3 menu entry or directly.
 * Each test picks the loan type, term and rate from list dialogs, types amounts in 万, and compares
 * the shown monthly payment, interest, total and monthly decrease with figures computed here.
 * Equal-instalment figures come from the instalment formula, and equal-principal ones from the
 * closed sums below. A last test edits the stored counter rates and checks the rate table screen.
 */
package contract.duocai.com.custom_serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import contract.duocai.com.custom_serve.activity.JiSuanQiMain;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest extends StandInCase {

    // as the "+" menu's 计算器 starts it
    private static Activity open() {
        Activity a = Robolectric.buildActivity(JiSuanQiMain.class, new Intent(RuntimeEnvironment.getApplication(), JiSuanQiMain.class)).setup().get();
        return ready(a);
    }

    private static Activity ready(Activity a) {
        // A click listener on the qixian row is taken as the sign that the screen is ready for
        // input.
        waitFor(() -> a.findViewById(R.id.qixian).hasOnClickListeners());
        return a;
    }

    // taps the row and picks the item of the list dialog it opens (after its getCounter call where it makes one)
    private static void choose(View row, int item) {
        // Remembers the latest alert dialog so the wait only accepts the new one, then clicks the
        // item by its 0-based index.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(row);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String f(double d) {
        return String.format("%.2f", d);
    }

    // equal instalments: M = P·r·(1+r)^n / ((1+r)^n − 1)
    private static double instalment(double p, double r, int n) {
        // q becomes (1+r)^n by repeated multiplication. For example, p=1200, r=0.01 and n=2 give
        // q=1.0201 and M = 12.2412 / 0.0201 ≈ 609.01.
        double q = 1;
        for (int i = 0; i < n; i++) q *= 1 + r;
        return p * r * q / (q - 1);
    }

    @Test
    public void commercialLoanBothWaysAndEmptyAmount() {
        Activity a = ready(fromMenu(loginAs("wangjianguo", "123456"), R.id.r3));
        // Items are 0-based years minus one, so item 2 is a 3-year term, and the commercial rate
        // shown for it is 4.75.
        choose(a.findViewById(R.id.qixian), 2);
        assertEquals("3", text(a, R.id.qixianshu));
        assertEquals("4.75", text(a, R.id.shangdaililvshu));
        ((EditText) a.findViewById(R.id.shangdaie)).setText("100");
        // The amount is in 万, so 100 means 1,000,000. r is the annual percentage divided by 1200
        // to give a monthly rate, over 36 months.
        double p = 1000000, r = 4.75 / 1200, m = instalment(p, r, 36);
        assertEquals(f(m), text(a, R.id.yuegongshu));
        // Interest is the total repaid minus the principal.
        assertEquals(f(m * 36 - p), text(a, R.id.lixishu));
        assertEquals(f(m * 36), text(a, R.id.huankuanshu));

        tap(a, R.id.benjin);
        // Under equal principal, each month repays p/36 plus interest on the balance still owed.
        // The second month's balance is one principal share lower.
        double first = p / 36 + p * r, second = p / 36 + (p - p / 36) * r;
        assertEquals(f(first), text(a, R.id.yuegongshu));
        // The interest on a balance that falls evenly sums to p·r·(n+1)/2, which is 37/2 for n=36.
        assertEquals(f(p * r * 37 / 2), text(a, R.id.lixishu));
        assertEquals(f(p + p * r * 37 / 2), text(a, R.id.huankuanshu));
        // The decrease is compared as the difference of the two payments already rounded to cents,
        // the way the screen shows them.
        assertEquals(f(Double.valueOf(f(first)) - Double.valueOf(f(second))), text(a, R.id.dijianyuan));

        ((EditText) a.findViewById(R.id.shangdaie)).setText("");
        // An empty amount shows zeros rather than leaving the old results.
        assertEquals("0.00", text(a, R.id.yuegongshu));
        assertEquals("0.00", text(a, R.id.huankuanshu));
    }

    @Test
    public void providentFundLoanWithRateMultiplierEqualPrincipal() {
        Activity a = open();
        // Item 1 of the loan type list is the provident-fund loan, with a base rate of 3.25. The
        // second rate choice then shows 3.58.
        choose(a.findViewById(R.id.daikuanleixing), 1);
        assertEquals("公积金贷款", text(a, R.id.daikuanleixinga));
        assertEquals("3.25", text(a, R.id.shangdaililvshu));
        choose(a.findViewById(R.id.shangdaililv), 1);
        assertEquals("3.58", text(a, R.id.shangdaililvshu));
        a.findViewById(R.id.benjin).performClick();
        ((EditText) a.findViewById(R.id.shangdaie)).setText("50");
        double p = 500000, r = 3.58 / 1200;
        // With no term chosen, this screen computes over 240 months, so the interest is p·r·241/2.
        assertEquals(f(p / 240 + p * r), text(a, R.id.yuegongshu));
        assertEquals(f(p * r * 241 / 2), text(a, R.id.lixishu));
    }

    @Test
    public void combinedLoanAddsBothPartsAndTheOtherTypesLeaveTheFundPartOut() {
        Activity a = open();
        // Item 2 is the combined loan and shows the provident-fund amount section. Here the
        // commercial part is 60万 at 4.90 and the fund part 40万 at 3.25, over 240 months.
        choose(a.findViewById(R.id.daikuanleixing), 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.gongjijin).getVisibility());
        ((EditText) a.findViewById(R.id.shangdaie)).setText("60");
        ((EditText) a.findViewById(R.id.gongjijinjine)).setText("40");
        double m1 = instalment(600000, 4.90 / 1200, 240), m2 = instalment(400000, 3.25 / 1200, 240);
        // The screen adds the two parts after rounding each one, so the expected values add
        // rounded figures.
        assertEquals(Double.valueOf(f(m1)) + Double.valueOf(f(m2)), Double.valueOf(text(a, R.id.yuegongshu)), 1e-6);
        assertEquals(Double.valueOf(f(m1 * 240)) + Double.valueOf(f(m2 * 240)), Double.valueOf(text(a, R.id.huankuanshu)), 1e-6);

        tap(a, R.id.benjin);
        // Swipes up so the bottom result rows can be checked as on screen.
        swipeUp(a.findViewById(R.id.huankuanshu));
        assertTrue(onScreen(a.findViewById(R.id.huankuanshu)) && onScreen(a.findViewById(R.id.dijianyuan)));
        // The decrease is each part's principal share times its monthly rate. The 0.011 tolerance
        // allows for two rounded parts.
        assertEquals(600000.0 / 240 * 4.90 / 1200 + 400000.0 / 240 * 3.25 / 1200, Double.valueOf(text(a, R.id.dijianyuan)), 0.011);

        // 90万 at 4.90 and 50万 at 3.58 over 30 years, then each single type from its own amount alone
        tap(a, R.id.anniu);
        // Item 29 is a 30-year term, and item 1 of the fund rate list gives 3.58.
        choose(a.findViewById(R.id.qixian), 29);
        choose(a.findViewById(R.id.gongjijindai), 1);
        ((EditText) a.findViewById(R.id.shangdaie)).setText("90");
        ((EditText) a.findViewById(R.id.gongjijinjine)).setText("50");
        assertEquals("7044.15", text(a, R.id.yuegongshu));
        // Switching to the fund-only loan uses its own amount at the base 3.25, not the 3.58
        // chosen for the fund part before.
        choose(a.findViewById(R.id.daikuanleixing), 1);
        ((EditText) a.findViewById(R.id.shangdaie)).setText("50");
        assertEquals(f(instalment(500000, 3.25 / 1200, 360)), text(a, R.id.yuegongshu));
        choose(a.findViewById(R.id.daikuanleixing), 2);
        ((EditText) a.findViewById(R.id.gongjijinjine)).setText("50");
        // Back on the commercial loan, only the 90万 commercial amount counts; the 50万 fund amount
        // typed while combined is left out.
        choose(a.findViewById(R.id.daikuanleixing), 0);
        ((EditText) a.findViewById(R.id.shangdaie)).setText("90");
        assertEquals("4776.54", text(a, R.id.yuegongshu));
        assertEquals("819554.57", text(a, R.id.lixishu));
        // straight from 公积金贷款 back to 商业贷款: the commercial rate comes back with the amount
        choose(a.findViewById(R.id.daikuanleixing), 1);
        choose(a.findViewById(R.id.daikuanleixing), 0);
        assertEquals("4.90", text(a, R.id.shangdaililvshu));
        ((EditText) a.findViewById(R.id.shangdaie)).setText("90");
        assertEquals("4776.54", text(a, R.id.yuegongshu));
    }

    @Test
    public void rateTableShowsStoredRates() {
        // Changes the first stored rate before opening, so the table's 4.65 can only have come
        // from the store.
        JsonObject first = server.store().get("counter").getAsJsonObject().getAsJsonArray("sub2").get(0).getAsJsonObject();
        first.addProperty("str2", "4.65");
        Activity a = open();
        a.findViewById(R.id.bianji).performClick();
        Activity table = follow(a);
        waitFor(() -> text(table, R.id.yi2).length() > 0);
        assertEquals("五年以上", text(table, R.id.yi1));
        assertEquals("4.65", text(table, R.id.yi2));
        assertEquals("3.25", text(table, R.id.yi3));
        assertEquals("六个月以内", text(table, R.id.wu1));
        assertEquals("2.75", text(table, R.id.wu3));
    }
}
