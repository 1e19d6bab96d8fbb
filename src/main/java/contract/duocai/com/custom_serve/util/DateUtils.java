/*
 * Turns the current Calendar date, or a given year and month, into strings: nearby years, the
 * current year and month, and a month's first and last day as yyyy-MM-dd.
 */
package contract.duocai.com.custom_serve.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateUtils {

    //去年、今年、明年
    public static List<String> getNearDate() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<String> list = new ArrayList<>();
        // Three entries, oldest first: year-1, year and year+1.
        for (int i = year - 1; i <= year + 1; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    public static String getthisyear() {
        return new SimpleDateFormat("yyyy").format(Calendar.getInstance().getTime());
    }

    public static String getthismonth() {
        return new SimpleDateFormat("MM").format(Calendar.getInstance().getTime());
    }

    //某年某月第一天
    public static String getFirstDayOfMonth1(Integer year, Integer month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        // Calendar months are zero-based, so a month of 2 becomes index 1, February; clear() above
        // makes the time midnight.
        cal.set(year, month - 1, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    //某年某月最后一天
    public static String getLastDayOfMonth1(Integer year, Integer month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        // getActualMaximum follows the set year, so month 2 gives day 29 in a leap year and 28
        // otherwise.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }
}
