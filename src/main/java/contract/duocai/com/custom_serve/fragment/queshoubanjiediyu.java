/*
 * Shows per-region counts of 确收 and 办结 items for a selectable time period, and lets the user step
 * between periods by swiping horizontally. onCreateView works out the yyyy-MM-dd bounds of today,
 * yesterday, this week, last week and the last three months, then loads today through getdiyu.
 * Each successful getdiyu reply fills the totals, points the two summary regions at hetongmain,
 * fills the expandable list and rebuilds the gesture detector in hua. Tapping a group fetches its
 * children through zhankai into itemlist, the map handed to the adapter. The host activity
 * forwards touches to the detector, whose onFling rewrites the three labels zuo, zhong and you and
 * reloads the period that lands in zhong.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.queshoubanjiemain;
import contract.duocai.com.custom_serve.adapter.quebandiadap;
import contract.duocai.com.custom_serve.pojo.Quebandi;
import contract.duocai.com.custom_serve.pojo.Quebandizhankai;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its view is driven by two NoHttp request kinds and by flings reported by the host activity,
 * which must be queshoubanjiemain.
 */
public class queshoubanjiediyu extends Fragment {
        /**
         * Tappable summary regions. Each successful getdiyu reply gives quezhiq and banjieq click
         * listeners for the range just loaded, while daidingq gets none here.
         */
        public RelativeLayout quezhiq, banjieq, daidingq;
        /**
         * Three period labels used as a sliding window. zhong names the period whose data is
         * loaded and zuo and you are its neighbours; onFling picks its branch only by comparing
         * their text with fixed words and yyyy/MM month strings.
         */
        TextView zuo, zhong, you;
        ProgressDialog dialog, dialog2;
        private ViewPager vPager;
        /**
         * Month labels in yyyy/MM form built during a fling. rightMonthText also lasts between
         * flings, so a later right swipe can recognise the month shown in you.
         */
        String leftDateText, middleDateText, rightDateText, selectedPeriod, threeMonthsAgoText;
        /**
         * Calendars one, two and three months before the reference date. onFling rebuilds them
         * from the exact current time on each fling before turning them into yyyy/MM labels.
         */
        Calendar threeMonthsAgo, twoMonthsAgo, lastMonth;
        /**
         * theDate3 follows the month shown in zuo while months are browsed, and right swipes read
         * it to pick the next older month. theDate2 is set back to the current time at the start
         * of each fling.
         */
        private Date theDate1, theDate2, theDate3, referenceDate, referenceDateCopy;
        int swipeCount = 0;
        /**
         * Minimum travel in pixels between the down and up events of a fling before it counts as a
         * swipe in a direction.
         */
        protected static final float FLIP_DISTANCE = 50;
        ExpandableListView lv1;
        TextView you1, you2, you3;
        /**
         * yyyy-MM-dd range bounds computed once in onCreateView: the first day of the current
         * month, and the first and last days of each of the three months before it. onFling passes
         * them to getdiyu when 本月, 上月 or the two older precomputed months come into zhong.
         */
        String shangyuefirst, shangyuelast, time1, rightMonthText, middleMonthText, benyuefirst, twoMonthsAgoLast, twoMonthsAgoFirst, threeMonthsAgoFirst, threeMonthsAgoLast;
        private Calendar calendar;
        queshoubanjiemain quebanmain;
        /**
         * today, yesterday, benzhouyi (a Monday) and the Monday-to-Sunday bounds of the previous
         * week, all yyyy-MM-dd. They are passed as time1/time2 for the named periods.
         */
        String today, yesterday, benzhouyi, lastBeginDate, lastEndDate;
        /**
         * Stays null until the first successful reply; hua then replaces it after every successful
         * reply.
         */
        GestureDetector mDetector;
        Date middleDate;
        Date datezz;
        quebandiadap adapter;
        queshoubanjiemain.MyOntouchListener listener;
        int z = 0;
        Gson gson = new Gson();
        RequestQueue queue;
        /**
         * Child rows for each opened group, keyed by group position. It is given to the adapter
         * when the adapter is built, filled by zhankai, and cleared on every horizontal swipe.
         */
        Map<Integer, List<Quebandizhankai.ListBean>> itemlist = new HashMap<>();

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.queban_diyu, null);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());
                today = formatter.format(curDate);
                // Formatting the current time as yyyy/MM and parsing it back drops the day and
                // time, leaving midnight on the first day of the current month. The three fields
                // then share that one Date object.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
                Date date = new Date();
                String dateStr = sdf.format(date);
                try {
                        Date mydate = sdf.parse(dateStr);
                        theDate2 = mydate;
                        referenceDate = mydate;
                        referenceDateCopy = mydate;
                } catch (ParseException e) {
                        e.printStackTrace();
                }
                // Offsets from the start of the current month. Each fling replaces them with
                // offsets from the exact current time.
                threeMonthsAgo = Calendar.getInstance();
                threeMonthsAgo.setTime(referenceDate);
                threeMonthsAgo.add(Calendar.MONTH, -3);
                twoMonthsAgo = Calendar.getInstance();
                twoMonthsAgo.setTime(referenceDate);
                twoMonthsAgo.add(Calendar.MONTH, -2);
                lastMonth = Calendar.getInstance();
                lastMonth.setTime(referenceDateCopy);
                lastMonth.add(Calendar.MONTH, -1);
                you1 = (TextView) view.findViewById(R.id.you1);
                you2 = (TextView) view.findViewById(R.id.you2);
                you3 = (TextView) view.findViewById(R.id.you3);
                zuo = (TextView) view.findViewById(R.id.zuo);
                zhong = (TextView) view.findViewById(R.id.zhong);
                you = (TextView) view.findViewById(R.id.you);
                quezhiq = (RelativeLayout) view.findViewById(R.id.quezhiq);
                banjieq = (RelativeLayout) view.findViewById(R.id.banjieq);
                daidingq = (RelativeLayout) view.findViewById(R.id.daidingq);
                // Starting window: 昨天 on the left, 今天 loaded in the middle, and a string of spaces
                // on the right. onFling treats that blank label as the newest edge.
                zhong.setText("今天");
                zuo.setText("昨天");
                you.setText("       ");
                lv1 = (ExpandableListView) view.findViewById(R.id.lol);
                // A null indicator hides the default expand arrow on each group row.
                lv1.setGroupIndicator(null);
                Calendar cal = Calendar.getInstance();
                // One day back gives the date used for the 昨天 range, which has yesterday as both
                // start and end.
                cal.add(Calendar.DATE, -1);
                yesterday = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                // Moves the calendar that holds yesterday to the Monday of that same week, as the
                // calendar's week rules define it. This gives the start of the 本周 range, which
                // runs to today.
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                benzhouyi = df.format(cal.getTime());
                Calendar calendar1 = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                // Turns Calendar's Sunday=1 numbering into Monday=1 through Sunday=7, so offset1
                // and offset2 reach this week's Monday and Sunday; the extra -7 moves both back a
                // week. On a Wednesday dayOfWeek is 3 and the offsets are -2 and 4, so the dates
                // land 9 and 3 days back: last week's Monday and Sunday. On a Sunday they land 13
                // and 7 days back.
                int dayOfWeek = calendar1.get(Calendar.DAY_OF_WEEK) - 1;
                if (dayOfWeek == 0) {
                        dayOfWeek = 7;
                }
                int offset1 = 1 - dayOfWeek;
                int offset2 = 7 - dayOfWeek;
                calendar1.add(Calendar.DATE, offset1 - 7);
                calendar2.add(Calendar.DATE, offset2 - 7);
                lastBeginDate = formatter.format(calendar1.getTime());
                lastEndDate = formatter.format(calendar2.getTime());
                Calendar monthCal = Calendar.getInstance();
                // Pins the day to 1 before stepping back a month at a time. MONTH is zero-based,
                // so the +1 gives the 1-to-12 month that getFirstDayOfMonth and getLastDayOfMonth
                // expect and turn back by subtracting 1.
                monthCal.set(Calendar.DAY_OF_MONTH, 1);
                // Only the start of the current month is kept, because 本月 is loaded from this date
                // to today.
                benyuefirst = getFirstDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
                monthCal.add(Calendar.MONTH, -1);
                // Full range of last month, loaded whenever 上月 comes into zhong.
                shangyuefirst = getFirstDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
                shangyuelast = getLastDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
                monthCal.add(Calendar.MONTH, -1);
                // Full ranges of the months two and three back, loaded when those months come into
                // zhong during a right swipe or a left swipe.
                twoMonthsAgoFirst = getFirstDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
                twoMonthsAgoLast = getLastDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
                monthCal.add(Calendar.MONTH, -1);
                threeMonthsAgoFirst = getFirstDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
                threeMonthsAgoLast = getLastDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
                // Loads today on open. The token is read statically from pager_main and sent with
                // every request here.
                getdiyu(pager_main.token, today, today);
                return view;
        }

        /**
         * Requests per-region totals for the range time1 to time2 and redraws the fragment from
         * the reply. time1 and time2 are final because the click listeners made on success capture
         * them, so the detail screen opens for the same range the counts came from.
         */
        public void getdiyu(String token, final String time1, final String time2) {
                Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/finishDo/area");
                stringReq.add("token", token);
                stringReq.add("time1", time1);
                stringReq.add("time2", time2);
                // Queued with what=1 on the fragment's single queue. Each callback checks
                // getActivity(), because the fragment may have been detached before the reply
                // arrives.
                getQueue().add(1, stringReq, new OnResponseListener<String>() {
                        @Override
                        public void onStart(int what) {
                                if (getActivity() != null) {
                                        // The dialog cannot be closed by tapping outside it;
                                        // onFinish dismisses it.
                                        dialog = new ProgressDialog(getActivity());
                                        dialog.setTitle("请稍候");
                                        dialog.setMessage("正在加载");
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.show();
                                }

                        }

                        @Override
                        public void onSucceed(int what, Response<String> response) {
                                String body = response.get();
                                // Only HTTP 200 is parsed. Any other code shows a busy toast and
                                // leaves the totals, list and click listeners from the last good
                                // reply in place.
                                if (response.getHeaders().getResponseCode() == 200) {
                                        Quebandi fromJson = gson.fromJson(body, Quebandi.class);
                                        // Reads the overall 确收 and 办结 counts from data.all, while
                                        // you3 gets a placeholder.
                                        int 确收 = fromJson.getData().getAll().get确收();
                                        you1.setText(确收 + "");
                                        int 办结 = fromJson.getData().getAll().get办结();
                                        you2.setText(办结 + "");
                                        you3.setText("---");
                                        // The listeners are replaced on each success, so a tap
                                        // carries the range of the latest successful reply. The
                                        // extras btn 地域 and level 1 are fixed, and only type
                                        // differs between the two regions.
                                        quezhiq.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                        Intent it = new Intent(getActivity(), hetongmain.class);
                                                        it.putExtra("btn", "地域");
                                                        it.putExtra("time1", time1);
                                                        it.putExtra("button", queshoubanjie.button);
                                                        it.putExtra("time2", time2);
                                                        it.putExtra("type", "确收");
                                                        it.putExtra("level", "1");
                                                        startActivity(it);
                                                }
                                        });
                                        banjieq.setOnClickListener(new View.OnClickListener() {

                                                @Override

                                                public void onClick(View v) {
                                                        Intent it = new Intent(getActivity(), hetongmain.class);
                                                        it.putExtra("btn", "地域");
                                                        it.putExtra("time1", time1);
                                                        it.putExtra("time2", time2);
                                                        it.putExtra("button", queshoubanjie.button);
                                                        it.putExtra("type", "办结");
                                                        it.putExtra("level", "1");
                                                        startActivity(it);
                                                }
                                        });

                                        // A new adapter is built only when the reply has regions.
                                        // Otherwise lv1 keeps whatever adapter it had, and after a
                                        // swipe that is none.
                                        final List<Quebandi.DataBean.ListBean> list = fromJson.getData().getList();
                                        if (list != null && list.size() > 0) {
                                                adapter = new quebandiadap(getActivity(), list, itemlist, time1, time2);
                                                lv1.setAdapter(adapter);
                                                adapter.notifyDataSetChanged();
                                        }

                                        // Returning true consumes the tap, so a closed group does
                                        // not open until zhankai has fetched its children. An open
                                        // group is collapsed straight away.
                                        lv1.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                                                @Override
                                                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                                        if (lv1.isGroupExpanded(groupPosition)) {
                                                                lv1.collapseGroup(groupPosition);
                                                        } else {
                                                                if (list != null && list.size() > 0) {
                                                                        // The child request uses the group's server id plus
                                                                        // its list position, and the position becomes the
                                                                        // key in itemlist.
                                                                        zhankai(pager_main.token, time1, time2, list.get(groupPosition).getId(), groupPosition);
                                                                }
                                                        }
                                                        return true;
                                                }

                                        });
                                } else {
                                        if (getActivity() != null) {
                                                getActivity().runOnUiThread(new Runnable() {
                                                        // Dismisses the dialog before the toast; onFinish
                                                        // dismisses it again.
                                                        @Override
                                                        public void run() {
                                                                if (dialog != null) {
                                                                        dialog.dismiss();
                                                                }

                                                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                                                        }
                                                });
                                        }
                                }
                                // Runs for 200 and non-200 replies alike but not in onFailed, so
                                // swiping starts working only after the server has answered once.
                                // Each call builds a new detector.
                                hua();
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                                // On a network failure the totals show placeholders. The list and
                                // click listeners from an earlier load stay as they were.
                                you1.setText("---");
                                you2.setText("---");
                                if (getActivity() != null) {
                                        Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                                }
                        }

                        @Override
                        public void onFinish(int what) {
                                // Closes the dialog once the request ends, whether it succeeded or
                                // failed.
                                if (dialog != null) {
                                        dialog.dismiss();
                                }
                        }
                });
        }

        /**
         * Fetches the child rows of one region for the same range. On HTTP 200 it stores them
         * under the group's position in itemlist, then opens that group and refreshes the adapter.
         * Uses what=2 and shows no progress dialog.
         */
        public void zhankai(String token, String time1, String time2, Integer id, final Integer position) {
                Request<String> request = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/finishDo/area/unflod", RequestMethod.GET);
                request.add("token", token);
                request.add("time1", time1);
                request.add("time2", time2);
                // Unboxed here, so a null id would throw NullPointerException; ids come from the
                // rows of the last area reply.
                request.add("id", id.intValue());
                getQueue().add(2, request, new OnResponseListener<String>() {
                        @Override
                        public void onStart(int what) {
                        }

                        @Override
                        public void onSucceed(int what, Response<String> response) {
                                String body = response.get();
                                if (response.getHeaders().getResponseCode() == 200) {
                                        Quebandizhankai json = gson.fromJson(body, Quebandizhankai.class);
                                        List<Quebandizhankai.ListBean> list = json.getList();
                                        // Stored before expandGroup so the rows are in the map
                                        // when the opened group is drawn.
                                        itemlist.put(position, list);
                                        lv1.expandGroup(position, true);
                                        adapter.notifyDataSetChanged();
                                } else {
                                        if (getActivity() != null) {
                                                getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                                // A non-200 reply leaves the group closed and only
                                                                // shows the toast.
                                                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                                                        }
                                                });
                                        }
                                }
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {
                                if (getActivity() != null) {
                                        Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                                }
                        }

                        @Override
                        public void onFinish(int what) {
                        }
                });
        }

        /**
         * Lazily creates one queue shared by both request kinds. onDestroy stops it and clears the
         * field, so a later call would start a new queue.
         */
        private RequestQueue getQueue() {
                if (queue == null) {
                        queue = NoHttp.newRequestQueue();
                }
                return queue;
        }

        /**
         * Builds the detector that the touch listener from onActivityCreated feeds. Only onFling
         * acts; the other callbacks do nothing or return false.
         */
        private void hua() {
                mDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {

                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                                return false;
                        }

                        @Override
                        public void onShowPress(MotionEvent e) {

                        }

                        @Override
                        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                                float distanceY) {
                                return false;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {

                        }

                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                               float velocityY) {

                                // theDate2 and the three offset calendars are counted from today's
                                // month on each fling. Month positions carry over from one fling
                                // to the next only through the labels, theDate3 and
                                // rightMonthText.
                                Date curDate = new Date(System.currentTimeMillis());
                                theDate2 = curDate;
                                referenceDate = curDate;
                                referenceDateCopy = curDate;
                                threeMonthsAgo = Calendar.getInstance();
                                threeMonthsAgo.setTime(referenceDate);
                                threeMonthsAgo.add(Calendar.MONTH, -3);
                                twoMonthsAgo = Calendar.getInstance();
                                twoMonthsAgo.setTime(referenceDate);
                                twoMonthsAgo.add(Calendar.MONTH, -2);
                                lastMonth = Calendar.getInstance();
                                lastMonth.setTime(referenceDateCopy);
                                lastMonth.add(Calendar.MONTH, -1);
                                // The text in zhong picks the mode. A named period sets middleDate
                                // to null and uses the named branches; any other text is parsed as
                                // yyyy/MM into the first of that month.
                                selectedPeriod = zhong.getText().toString();
                                if (selectedPeriod.equals("本周") || selectedPeriod.equals("昨天") || selectedPeriod.equals("今天") || selectedPeriod.equals("上周") || selectedPeriod.equals("本月") || selectedPeriod.equals("上月")) {
                                        middleDate = null;
                                } else {
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM");
                                        try {
                                                middleDate = formatter.parse(selectedPeriod);
                                        } catch (ParseException e) {
                                                e.printStackTrace();
                                        }
                                }
                                String twoMonthsAgoText = getDataString(twoMonthsAgo.getTime());
                                threeMonthsAgoText = getDataString(threeMonthsAgo.getTime());
                                String lastMonthText = getDataString(lastMonth.getTime());
                                // Only mostly horizontal flings are handled here. If the
                                // horizontal travel is 50 pixels or less, the fling falls through
                                // to the vertical checks.
                                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                                        // Left swipe moves the window one step toward the present
                                        // and reloads whatever lands in zhong.
                                        if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                                                Log.i("MYTAG", "向左滑...");
                                                if (itemlist != null) {
                                                        itemlist.clear();
                                                        lv1.setAdapter((ExpandableListAdapter) null); // its open regions would read the rows just cleared
                                                }
                                                // Month mode. With month M current and zhong showing
                                                // M-4, a left swipe puts M-3 in zhong and M-2 in
                                                // you, then loads M-3 through getFirstDayOfMonth and
                                                // getLastDayOfMonth. The next swipe makes the right
                                                // label M-1, which becomes 上月; the labels reset to
                                                // M-3, M-2, 上月 and the precomputed range for M-2 is
                                                // loaded.
                                                if (middleDate != null) {

                                                        Calendar middleCal = Calendar.getInstance();
                                                        middleCal.setTime(middleDate);
                                                        middleCal.add(Calendar.MONTH, +1);
                                                        middleDateText = getDataString(middleCal.getTime());
                                                        zhong.setText(middleDateText);
                                                        // getDataString returns yyyy/MM, so characters 0 to
                                                        // 3 are the year and the text after the slash is the
                                                        // month. For a label ending in /03, yue is 3.
                                                        String nianText = middleDateText.substring(0, 4);
                                                        String yueText = middleDateText.substring(5);
                                                        int nian = Integer.parseInt(nianText);
                                                        int yue = Integer.parseInt(yueText);
                                                        Calendar rightCal = Calendar.getInstance();
                                                        rightCal.setTime(middleDate);
                                                        rightCal.add(Calendar.MONTH, +2);
                                                        rightDateText = getDataString(rightCal.getTime());
                                                        Calendar leftCal = Calendar.getInstance();
                                                        leftCal.setTime(middleDate);
                                                        leftDateText = getDataString(leftCal.getTime());
                                                        zuo.setText(leftDateText);
                                                        // The month that was in zhong moves to zuo, so
                                                        // theDate3 keeps following zuo for later right
                                                        // swipes.
                                                        theDate3 = middleDate;
                                                        // A right label equal to last month is shown by
                                                        // name, so the named branches take over on the next
                                                        // swipe.
                                                        if (rightDateText.equals(lastMonthText)) {
                                                                rightDateText = "上月";
                                                        }
                                                        you.setText(rightDateText);
                                                        // Recorded so the generic branch of a later right
                                                        // swipe can recognise this label in you.
                                                        rightMonthText = rightDateText;
                                                        if (rightDateText.equals("上月")) {
                                                                if (you.getText().equals("上月")) {
                                                                        zuo.setText(threeMonthsAgoText);
                                                                        zhong.setText(twoMonthsAgoText);
                                                                        you.setText("上月");
                                                                        getdiyu(pager_main.token, twoMonthsAgoFirst, twoMonthsAgoLast);
                                                                }
                                                        } else {
                                                                // Reached when the new middle month is last month
                                                                // itself. The window switches to the 上月 and 本月 names
                                                                // and loads last month's precomputed range.
                                                                if (middleDateText.equals(lastMonthText)) {
                                                                        zuo.setText(twoMonthsAgoText);
                                                                        zhong.setText("上月");
                                                                        middleDateText = "上月";
                                                                        you.setText("本月");
                                                                        getdiyu(pager_main.token, shangyuefirst, shangyuelast);
                                                                } else {
                                                                        getdiyu(pager_main.token, getFirstDayOfMonth(nian, yue), getLastDayOfMonth(nian, yue));
                                                                }
                                                        }
                                                } else {
                                                        // Named mode. The left label identifies the window,
                                                        // and each step shifts all three labels one place
                                                        // toward today along month two back, 上月, 本月, 上周, 本周,
                                                        // 昨天, 今天. When zuo already shows 昨天, no branch
                                                        // matches and nothing reloads.
                                                        if (zuo.getText().equals(twoMonthsAgoText)) {
                                                                zuo.setText("上月");
                                                                zhong.setText("本月");
                                                                you.setText("上周");
                                                                // 本月 runs from the first of this month to today, not
                                                                // to the month's end.
                                                                getdiyu(pager_main.token, benyuefirst, today);
                                                        } else if (zuo.getText().equals("上月")) {
                                                                zuo.setText("本月");
                                                                zhong.setText("上周");
                                                                you.setText("本周");
                                                                getdiyu(pager_main.token, lastBeginDate, lastEndDate);
                                                        } else if (zuo.getText().toString().equals("本月")) {
                                                                zuo.setText("上周");
                                                                zhong.setText("本周");
                                                                you.setText("昨天");
                                                                getdiyu(pager_main.token, benzhouyi, today);
                                                        } else if (zuo.getText().equals("上周")) {
                                                                zuo.setText("本周");
                                                                zhong.setText("昨天");
                                                                you.setText("今天");
                                                                getdiyu(pager_main.token, yesterday, yesterday);
                                                        } else if (zuo.getText().equals("本周")) {
                                                                zuo.setText("昨天");
                                                                zhong.setText("今天");
                                                                you.setText("       ");
                                                                getdiyu(pager_main.token, today, today);
                                                        }
                                                }
                                                return true;
                                        } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                                                Log.i("MYTAG", "向右滑...");
                                                if (itemlist != null) {
                                                        itemlist.clear();
                                                        lv1.setAdapter((ExpandableListAdapter) null); // its open regions would read the rows just cleared
                                                }
                                                swipeCount++;
                                                // Re-shows you each time, since the newest-edge
                                                // window leaves it holding only spaces.
                                                you.setVisibility(View.VISIBLE);
                                                // The blank label marks the newest edge, with 今天 in
                                                // zhong. It must match the exact run of spaces
                                                // written in onCreateView and at the newest step of
                                                // a left swipe.
                                                if (you.getText().equals("       ")) {
                                                        zhong.setText("昨天");
                                                        you.setText("今天");
                                                        zuo.setText("本周");
                                                        getdiyu(pager_main.token, yesterday, yesterday);
                                                } else if (you.getText().equals("今天")) {
                                                        zhong.setText("本周");
                                                        you.setText("昨天");
                                                        zuo.setText("上周");
                                                        getdiyu(pager_main.token, benzhouyi, today);
                                                } else if (you.getText().equals("昨天")) {
                                                        zhong.setText("上周");
                                                        you.setText("本周");
                                                        zuo.setText("本月");
                                                        getdiyu(pager_main.token, lastBeginDate, lastEndDate);
                                                } else if (you.getText().equals("本周")) {
                                                        zhong.setText("本月");
                                                        you.setText("上周");
                                                        zuo.setText("上月");
                                                        getdiyu(pager_main.token, benyuefirst, today);
                                                } else if (you.getText().equals("上周")) {
                                                        zhong.setText("上月");
                                                        you.setText("本月");
                                                        Calendar cal = Calendar.getInstance();
                                                        cal.setTime(theDate2);
                                                        cal.add(Calendar.MONTH, -2);
                                                        zuo.setText(getDataString(cal.getTime()));
                                                        getdiyu(pager_main.token, shangyuefirst, shangyuelast);
                                                } else if (you.getText().equals("本月")) {
                                                        Calendar cal = Calendar.getInstance();
                                                        cal.setTime(theDate2);
                                                        cal.add(Calendar.MONTH, -2);
                                                        zhong.setText(getDataString(cal.getTime()));
                                                        // theDate2 holds the month two back only until the
                                                        // next fling resets it.
                                                        theDate2 = cal.getTime();
                                                        you.setText("上月");
                                                        Calendar leftCal = Calendar.getInstance();
                                                        leftCal.setTime(theDate2);
                                                        leftCal.add(Calendar.MONTH, -1);
                                                        zuo.setText(getDataString(leftCal.getTime()));
                                                        theDate3 = leftCal.getTime();
                                                        getdiyu(pager_main.token, twoMonthsAgoFirst, twoMonthsAgoLast);
                                                } else if (you.getText().equals("上月")) {
                                                        Calendar cal = Calendar.getInstance();
                                                        cal.setTime(theDate3);
                                                        theDate1 = cal.getTime();
                                                        zhong.setText(getDataString(cal.getTime()));
                                                        middleMonthText = getDataString(cal.getTime());
                                                        Calendar calendar = Calendar.getInstance();
                                                        calendar.setTime(referenceDate);
                                                        calendar.add(Calendar.MONTH, -2);
                                                        Calendar call = Calendar.getInstance();
                                                        call.setTime(theDate2);
                                                        you.setText(getDataString(calendar.getTime()));
                                                        rightMonthText = getDataString(calendar.getTime());
                                                        Calendar leftCal = Calendar.getInstance();
                                                        leftCal.setTime(theDate3);
                                                        leftCal.add(Calendar.MONTH, -1);
                                                        zuo.setText(getDataString(leftCal.getTime()));
                                                        theDate3 = leftCal.getTime();
                                                        getdiyu(pager_main.token, threeMonthsAgoFirst, threeMonthsAgoLast);
                                                } else if (you.getText().equals(rightMonthText)) {
                                                        Calendar cal = Calendar.getInstance();
                                                        cal.setTime(theDate3);
                                                        theDate3 = cal.getTime();
                                                        zhong.setText(getDataString(cal.getTime()));
                                                        String monthText = getDataString(cal.getTime());
                                                        String nianText = monthText.substring(0, 4);
                                                        String yueText = monthText.substring(5);
                                                        int nian = Integer.parseInt(nianText);
                                                        int yue = Integer.parseInt(yueText);
                                                        Calendar leftCal = Calendar.getInstance();
                                                        leftCal.setTime(theDate3);
                                                        leftCal.add(Calendar.MONTH, -1);
                                                        theDate3 = leftCal.getTime();
                                                        zuo.setText(getDataString(leftCal.getTime()));
                                                        Calendar rightCal = Calendar.getInstance();
                                                        rightCal.setTime(theDate3);
                                                        rightCal.add(Calendar.MONTH, +2);
                                                        rightMonthText = getDataString(rightCal.getTime());
                                                        you.setText(rightMonthText);
                                                        getdiyu(pager_main.token, getFirstDayOfMonth(nian, yue), getLastDayOfMonth(nian, yue));
                                                }
                                                return true;
                                        }
                                }
                                // Vertical flings are only logged and reported as handled.
                                if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                                        Log.i("MYTAG", "向上滑...");
                                        return true;
                                } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
                                        Log.i("MYTAG", "向下滑...");
                                        return true;
                                }

                                Log.d("TAG", e2.getX() + " " + e2.getY());

                                // Short or diagonal flings are not consumed.
                                return false;
                        }

                        @Override
                        public boolean onDown(MotionEvent e) {

                                return false;
                        }

                });

        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
                // The cast needs the host to be queshoubanjiemain and throws ClassCastException
                // otherwise. The listener registered with it passes touches from both of the
                // activity's hooks to mDetector, which is how flings reach onFling.
                quebanmain = (queshoubanjiemain) getActivity();
                listener = new queshoubanjiemain.MyOntouchListener() {
                        @Override
                        public void onTouchEvent(MotionEvent event) {
                                // the detector only exists once the first response has arrived
                                if (mDetector != null) {
                                        mDetector.onTouchEvent(event);
                                }
                        }

                        @Override
                        public void dispatchTouchEvent(MotionEvent event) {
                                if (mDetector != null) {
                                        mDetector.onTouchEvent(event);
                                }

                        }
                };
                quebanmain.registerListener(listener);
                super.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onDestroy() {
                // Stops the request queue when the fragment is destroyed and clears the field.
                if (queue != null) {
                        queue.stop();
                        queue = null;
                }
                super.onDestroy();
        }

        /**
         * Formats a date as yyyy/MM, the form used for every month label and compared as text in
         * onFling.
         */
        private String getDataString(Date date) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                SimpleDateFormat sDateFormat = new SimpleDateFormat(
                        "yyyy/MM");
                String dateFormat = sDateFormat.format(date);
                return dateFormat;
        }
        /**
         * Returns the first day of a 1-based month as yyyy-MM-dd. The minimum of DAY_OF_MONTH is
         * 1, so month 3 gives a result ending in -03-01; the time of day is dropped by the format.
         */
        public String getFirstDayOfMonth(int year, int month) {
                Calendar cal = Calendar.getInstance();
                // 设置年份
                cal.set(Calendar.YEAR, year);
                //设置月份
                cal.set(Calendar.MONTH, month - 1);
                //获取某月最小天数
                int firstDay = cal.getMinimum(Calendar.DAY_OF_MONTH);
                //设置日历中月份的最小天数
                cal.set(Calendar.DAY_OF_MONTH, firstDay);
                //格式化日期
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                return sdf.format(cal.getTime());
        }

        /**
         * 获取某月最后一天
         */
        public String getLastDayOfMonth(int year, int month) {
                Calendar cal = Calendar.getInstance();
                //设置年份
                cal.set(Calendar.YEAR, year);
                //设置月份
                cal.set(Calendar.MONTH, month - 1);
                //获取某月最大天数
                cal.set(Calendar.DAY_OF_MONTH, 1);
                // The day is set to 1 first because reading a field makes the lenient calendar
                // resolve the date. Left on the 31st, asking for month 4 would roll into month 5
                // and give the wrong maximum. For month 2 of a leap year the maximum is 29 and the
                // result ends in -02-29.
                int value = cal.getActualMaximum(Calendar.DATE);
                //设置日历中月份的最大天数
                cal.set(Calendar.DAY_OF_MONTH, value);
                //格式化日期
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                return sdf.format(cal.getTime());
        }
}
