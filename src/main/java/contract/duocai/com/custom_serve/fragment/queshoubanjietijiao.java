/*
 * Shows the counts of internal contracts marked 确收 and 办结 for a chosen period, with a list of
 * them, and lets the user step between periods with horizontal flings. onCreateView works out
 * yyyy-MM-dd bounds for yesterday, this and last week, and the last few months, then loads today.
 * getlista posts the token and a time1/time2 range, then fills the counts, the list adapter and
 * the click handlers, and builds the gesture detector. The host activity passes touches through
 * the listener registered in onActivityCreated to that detector. In onFling, the text of the left,
 * middle and right labels, plus theDate3 and rightMonthText, works as the state that picks the
 * next period and its range.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.queshoubanjiemain;
import contract.duocai.com.custom_serve.adapter.quebantiadap;
import contract.duocai.com.custom_serve.pojo.Quebann;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class queshoubanjietijiao extends  Fragment {
    private ViewPager vPager;
    private Calendar calendar;
    /**
     * Starts as midnight on the first day of the current month, and each fling resets it to the
     * current instant. Only its year and month matter, because everything built from it is
     * formatted as yyyy/MM.
     */
    private Date referenceDate;
    private Date referenceDateCopy;
    Calendar threeMonthsAgo,lastMonth,twoMonthsAgo;
    TextView acceptedCountView;
    String rightDateText,leftDateText,middleDateText;
    TextView completedCountView;
    TextView pendingCountView;
    queshoubanjiemain quebanmain;
    queshoubanjiemain.MyOntouchListener listener;
    int swipeCount = 0;
    int z = 0;
    quebantiadap adapter;
    TextView zhong;
    /**
     * Set to the current instant at the start of each fling; the 本月 branch of a right swipe moves
     * it back two months to place the left-hand month.
     */
    private Date theDate1;
    private Date theDate2;
    /**
     * In month mode this holds the month shown in the left label. Each right swipe moves it back
     * one month, and a left swipe in month mode sets it to the old middle month.
     */
    private Date theDate3;
    ProgressDialog dialog;
    private RequestQueue requestQueue;
    TextView leftLabel;
    Date middleDate,datezz;
    /**
     * Bounds in yyyy-MM-dd sent as time1/time2: benzhouyi is this week's Monday, lastBeginDate and
     * lastEndDate are last week's Monday and Sunday, and the others are the first and last days of
     * this month and of one, two and three months back.
     */
    String yesterday,benzhouyi,twoMonthsAgoLast,twoMonthsAgoFirst,benyuefirst,shangyuelast,shangyuefirst,lastEndDate,threeMonthsAgoLast,threeMonthsAgoFirst,lastBeginDate;

    /**
     * rightMonthText keeps the last yyyy/MM text, or 上月, written to the right label in month mode;
     * a right swipe whose right label still matches it takes the generic step-back branch.
     */
    String time1,rightMonthText,middleMonthText,threeMonthsAgoText;
    String todayDate;
    public RelativeLayout queshoun,banjien,daidingn;
    TextView  rightLabel;
    ListView lv1;
    /**
     * Minimum travel, in pixels, between the first and last touch points along an axis before a
     * fling counts as a swipe.
     */
    protected static final float FLIP_DISTANCE = 50;
    GestureDetector mDetector;
    /**
     * Middle label text read at the start of each fling.
     */
    String currentPeriod;
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.queban_neibu, null);


        //获取今天的时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        todayDate = formatter.format(curDate);

        // Formatting to yyyy/MM and parsing back drops the day and time, e.g. 2024-06-18 14:05
        // becomes 2024/06 and then 1 June 2024 00:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        Date date = new Date();
        String dateStr = sdf.format(date);

        Date mydate = null;
        try {
            mydate = sdf.parse(dateStr);
            theDate2=mydate;
            referenceDate=mydate;
            referenceDateCopy=mydate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // onFling rebuilds these three calendars from the current time before reading them.
        threeMonthsAgo = Calendar.getInstance();
        threeMonthsAgo.setTime(referenceDate); // 设置成传入的时间
        threeMonthsAgo.add(Calendar.MONTH, -3);

         twoMonthsAgo = Calendar.getInstance();
        twoMonthsAgo.setTime(referenceDate); // 设置成传入的时间
        twoMonthsAgo.add(Calendar.MONTH, -2);

         lastMonth = Calendar.getInstance();
        lastMonth.setTime(referenceDateCopy); // 设置成传入的时间
        lastMonth.add(Calendar.MONTH, -1); // 这里-1表示上个月
        acceptedCountView = (TextView) view.findViewById(R.id.you1);
        completedCountView = (TextView) view.findViewById(R.id.you2);
        pendingCountView = (TextView) view.findViewById(R.id.you3);
        leftLabel = (TextView) view.findViewById(R.id.zuo);
         zhong = (TextView) view.findViewById(R.id.zhong);
         rightLabel = (TextView) view.findViewById(R.id.you);
        queshoun=view.findViewById(R.id.quezhin);
        banjien=view.findViewById(R.id.banjien);
        daidingn=view.findViewById(R.id.daidingn);

        // Starting strip: today in the middle and yesterday on the left. The right label holds
        // padding spaces as a marker meaning nothing newer, and the right-swipe branch matches
        // that exact string.
        zhong.setText("今天");
        leftLabel.setText("昨天");
        rightLabel.setText("       ");

         lv1 =  view.findViewById(R.id.lol);

        Calendar calendar = Calendar.getInstance(); //得到日历
        calendar.add(Calendar.DATE, -1);//减一天，变成昨天
        yesterday = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());

        final Calendar calendarz = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Reuses the yesterday calendar and moves it to Monday of that week; the week boundaries
        // follow the Calendar's locale-defined first day of week.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String currentDayOfWeek = simpleDateFormat.format(calendar.getTime());

        benzhouyi=currentDayOfWeek;

        Calendar calendars = Calendar.getInstance();
        Calendar calendarsFirst = Calendar.getInstance();
        Calendar calendarsLast = Calendar.getInstance();
        // Renumbers the weekday so Monday is 1 and Sunday is 7.
        int week = calendars.get(Calendar.DAY_OF_WEEK) - 1;
        if (week == 0) {
            week = 7;
        }

        // These are offsets from today to this week's Monday and Sunday, and subtracting 7 moves
        // them to last week. For a Wednesday, week is 3, so the offsets are -2 and 4, and adding
        // -9 and -3 days gives last Monday and last Sunday.
        int mondayCount = 1 - week;
        int sunday1Count = (8 - week) - 1;
        calendarsFirst.add(calendar.DATE, mondayCount - 7);
        calendarsLast.add(calendar.DATE, sunday1Count - 7);
        lastBeginDate=formatter.format(calendarsFirst.getTime());


        lastEndDate=formatter.format(calendarsLast.getTime());

        // monthCal steps back one month at a time. Only YEAR and MONTH are read, so day clamping
        // such as 31 March becoming 29 February is harmless. The +1 turns Calendar's zero-based
        // month into the helpers' one-based month.
        Calendar monthCal = Calendar.getInstance();
        benyuefirst = getFirstDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
        monthCal.add(Calendar.MONTH, -1);
        shangyuefirst = getFirstDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
        shangyuelast = getLastDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
        monthCal.add(Calendar.MONTH, -1);
        twoMonthsAgoFirst = getFirstDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
        twoMonthsAgoLast = getLastDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
        monthCal.add(Calendar.MONTH, -1);
        threeMonthsAgoFirst = getFirstDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);
        threeMonthsAgoLast = getLastDayOfMonth(monthCal.get(Calendar.YEAR), monthCal.get(Calendar.MONTH) + 1);

        // First load covers today only, matching the middle label.
        getlista(pager_main.token,todayDate,todayDate);
        return view;
    }
    /**
     * Sends one range query and refreshes the whole view from its answer. time1 and time2 are
     * final because the response listener and click handlers capture them. The queue is created on
     * first use, shared by later calls, and stopped in onDestroy. Every request uses what = 1.
     */
    public void getlista(String token,final String time1, final String time2){
        Request<String> request = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/finishDo/inside");
        request.add("token", token);
        request.add("time1",time1);
        request.add("time2",time2);
        if (requestQueue == null) {
            requestQueue = NoHttp.newRequestQueue();
        }
        requestQueue.add(1, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog is only built while attached. The field keeps the newest dialog, and
                // onFinish dismisses whichever one the field holds.
                if (getActivity()!=null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String body=  response.get();
                int code = response.getHeaders().getResponseCode();

                // Only an HTTP 200 body is parsed, as Quebann JSON whose data.all carries the two
                // counts and data.list the rows.
                if (code==200){
                    Gson gson=new Gson();
                    Quebann json=gson.fromJson(body,Quebann.class);


                    int 确收 = json.getData().getAll().get确收();
                    acceptedCountView.setText(确收+"");

                    int 办结 = json.getData().getAll().get办结();
                    completedCountView.setText(办结+"");

                    // The third count gets no value from the response and shows dashes.
                    pendingCountView.setText("---");

                    // The handlers are set again on every successful load so they carry this
                    // request's time1/time2; tapping opens the detail screen for the period
                    // currently loaded, with type choosing which count and level fixed at 1.
                    queshoun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent it=new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn","内部");
                            it.putExtra("time1",time1);
                            it.putExtra("time2",time2);
                            it.putExtra("button", queshoubanjie.button);
                            it.putExtra("type","确收");
                            it.putExtra("level","1");
                            startActivity(it);
                        }
                    });
                    banjien.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent it=new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn","内部");
                            it.putExtra("time1",time1);
                            it.putExtra("button", queshoubanjie.button);
                            it.putExtra("time2",time2);
                            it.putExtra("type","办结");
                            it.putExtra("level","1");
                            startActivity(it);
                        }
                    });
                    List<Quebann.DataBean.ListBean> list = json.getData().getList();
                    // The adapter also receives the range, so list rows refer to the same period
                    // as the counts.
                    adapter=new quebantiadap(getActivity(),list,time1,time2);
                    lv1.setAdapter(adapter);
                } else if (getActivity()!=null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                // Runs after every onSucceed, including non-200 replies, and replaces the detector
                // with a new instance each time.
                setupGestureDetector();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request only shows a toast, so the labels already reflect the new
                // period while the counts and list keep the previous period's data.
                if (getActivity()!=null) {
                    Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // Runs after both success and failure, so the loading dialog is closed either way.
                if (dialog!=null){
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Only onFling reacts; the other callbacks return false and do nothing.
     */
    private void setupGestureDetector()
    {
        mDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener()
        {
            @Override
            public boolean onDown(MotionEvent e)
            {
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e)
            {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
            {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e)
            {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                   float velocityY)
            {
                boolean result = false;
                // The day of the month here is irrelevant because the derived months are only
                // compared as yyyy/MM strings.
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                theDate2 = curDate;
                referenceDate=curDate;
                referenceDateCopy=curDate;
                threeMonthsAgo = Calendar.getInstance();
                threeMonthsAgo.setTime(referenceDate); // 设置成传入的时间
                threeMonthsAgo.add(Calendar.MONTH, -3);

                twoMonthsAgo = Calendar.getInstance();
                twoMonthsAgo.setTime(referenceDate); // 设置成传入的时间
                twoMonthsAgo.add(Calendar.MONTH, -2);

                lastMonth = Calendar.getInstance();
                lastMonth.setTime(referenceDateCopy); // 设置成传入的时间
                lastMonth.add(Calendar.MONTH, -1); // 这里-1表示上个月
                currentPeriod= zhong.getText().toString();
                // Any middle text other than the six named periods is a yyyy/MM month written by
                // this code, so it is parsed into middleDate; null means the strip is still in
                // named-period mode.
                if (!currentPeriod.equals("本周")&&!currentPeriod.equals("昨天")&&!currentPeriod.equals("今天")&&!currentPeriod.equals("上周")&&!currentPeriod.equals("本月")&&!currentPeriod.equals("上月")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM");
                    try {
                        middleDate = formatter.parse(currentPeriod);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else {
                    middleDate=null;
                }
                String twoMonthsAgoText=getDataString(twoMonthsAgo.getTime());
                threeMonthsAgoText=getDataString(threeMonthsAgo.getTime());
                String lastMonthText = getDataString(lastMonth.getTime());
                // A fling is treated as horizontal only when its horizontal speed is greater than
                // its vertical speed; otherwise it falls through to the vertical checks below.
                if (Math.abs(velocityX) > Math.abs(velocityY))
                {
                    // Finger moved left by more than FLIP_DISTANCE, so the strip advances toward
                    // more recent periods.
                    if (e1.getX() - e2.getX() > FLIP_DISTANCE)
                    {   //Swipe left (next)
                        Log.i("MYTAG", "向左滑...");
                        // In month mode the strip shifts forward one month: the old middle becomes
                        // the left label, and the middle and right become one and two months
                        // later.
                        if (middleDate!=null){
                            Calendar middleCal=Calendar.getInstance();
                            middleCal.setTime(middleDate);
                            middleCal.add(Calendar.MONTH,1);
                            middleDateText=getDataString(middleCal.getTime());

                            zhong.setText(middleDateText);
                            // Splits the yyyy/MM text at fixed positions, e.g. 2024/04 gives year
                            // 2024 and month 4 (substring(5) is 04).
                            String nianText=middleDateText.substring(0,4);
                            String yueText=middleDateText.substring(5);
                            int nian = Integer.parseInt(nianText);
                            int yue = Integer.parseInt(yueText);
                            Calendar rightCal =Calendar.getInstance();
                            rightCal.setTime(middleDate);
                            rightCal.add(Calendar.MONTH,2);
                            rightDateText=getDataString(rightCal.getTime());
                            Calendar leftCal =Calendar.getInstance();
                            leftCal.setTime(middleDate);
                            leftDateText=getDataString(leftCal.getTime());
                            leftLabel.setText(leftDateText);
                            theDate3 = middleDate;
                            // Once the month to the right would be last month, it is shown as 上月
                            // so that last month is always reached through its named label.
                            if (rightDateText.equals(lastMonthText)){
                                rightDateText="上月";
                            }
                            rightLabel.setText(rightDateText);
                            rightMonthText = rightDateText;
                            // In this case the middle is two months ago. For example, with today
                            // in 2024/06 and the middle at 2024/03, the labels become 2024/03,
                            // 2024/04 and 上月, and April's range is loaded.
                            if (rightDateText.equals("上月")){
                                if (rightLabel.getText().equals("上月")){
                                    leftLabel.setText(threeMonthsAgoText);
                                    zhong.setText(twoMonthsAgoText);
                                    rightLabel.setText("上月");
                                    getlista(pager_main.token,twoMonthsAgoFirst,twoMonthsAgoLast);
                                }

                            }else {
                                // When the new middle is last month itself, the strip switches
                                // back to named mode with 上月 in the middle and loads last month's
                                // bounds.
                                if (middleDateText.equals(lastMonthText)){
                                    leftLabel.setText(twoMonthsAgoText);
                                    zhong.setText("上月");
                                    middleDateText="上月";
                                    rightLabel.setText("本月");
                                    getlista(pager_main.token,shangyuefirst,shangyuelast);
                                }else {
                                    getlista(pager_main.token,getFirstDayOfMonth(nian,yue),getLastDayOfMonth(nian,yue));
                                }

                            }
                        }else {
                            // Named mode steps forward through two months ago, 上月, 本月, 上周, 本周, 昨天
                            // and 今天, keyed by the current left label. At 今天 the left label is 昨天,
                            // which matches nothing, so a left fling there changes nothing and
                            // sends no request.
                            if (leftLabel.getText().equals(twoMonthsAgoText)){
                                leftLabel.setText("上月");
                              zhong.setText("本月");
                              rightLabel.setText("上周");
                              getlista(pager_main.token,benyuefirst,todayDate);

                            }else if (leftLabel.getText().equals("上月")){
                                leftLabel.setText("本月");
                                zhong.setText("上周");
                                rightLabel.setText("本周");
                                getlista(pager_main.token,lastBeginDate,lastEndDate);
                            }else if (leftLabel.getText().toString().equals("本月")){
                                leftLabel.setText("上周");
                                zhong.setText("本周");
                                rightLabel.setText("昨天");
                                getlista(pager_main.token,benzhouyi,todayDate);
                            }else if (leftLabel.getText().equals("上周")){

                                leftLabel.setText("本周");
                                zhong.setText("昨天");
                                rightLabel.setText("今天");
                                getlista(pager_main.token,yesterday,yesterday);
                            }else if (leftLabel.getText().equals("本周")){
                                leftLabel.setText("昨天");
                                zhong.setText("今天");
                                rightLabel.setText("       ");
                                getlista(pager_main.token,todayDate,todayDate);
                            }

                        }
                        return true;


                    }
                    else if (e2.getX() - e1.getX() > FLIP_DISTANCE)
                    {   //Swipe right (previous)
                        swipeCount++;

                        // The blank right label means the middle is today.
                        rightLabel.setVisibility(View.VISIBLE);
                            if (rightLabel.getText().equals("       ")){
                                zhong.setText("昨天");
                                rightLabel.setText("今天");
                                leftLabel.setText("本周");
                                getlista(pager_main.token,yesterday,yesterday);
                            }else if (rightLabel.getText().equals("今天")){
                                zhong.setText("本周");
                                rightLabel.setText("昨天");
                                leftLabel.setText("上周");
                                getlista(pager_main.token,benzhouyi,todayDate);
                            }else if (rightLabel.getText().equals("昨天")){
                                zhong.setText("上周");
                                rightLabel.setText("本周");
                                leftLabel.setText("本月");
                                getlista(pager_main.token,lastBeginDate,lastEndDate);
                            }else if (rightLabel.getText().equals("本周")){
                                zhong.setText("本月");
                                rightLabel.setText("上周");
                                leftLabel.setText("上月");
                                getlista(pager_main.token,benyuefirst,todayDate);
                            }else if (rightLabel.getText().equals("上周")){
                                zhong.setText("上月");
                                rightLabel.setText("本月");
                                Calendar cal=Calendar.getInstance();
                                cal.setTime(theDate2);
                                cal.add(Calendar.MONTH,-2);
                                leftLabel.setText(getDataString(cal.getTime()));
                                getlista(pager_main.token,shangyuefirst,shangyuelast);
                            }else if (rightLabel.getText().equals("本月")){
                                Calendar cal=Calendar.getInstance();
                                cal.setTime(theDate2);
                                cal.add(Calendar.MONTH,-2);
                                zhong.setText(getDataString(cal.getTime()));
                                theDate2=cal.getTime();
                                rightLabel.setText("上月");
                                Calendar leftCal =Calendar.getInstance();
                                leftCal.setTime(theDate2);
                                leftCal.add(Calendar.MONTH,-1);
                                leftLabel.setText(getDataString(leftCal.getTime()));
                                theDate3 =leftCal.getTime();
                                getlista(pager_main.token,twoMonthsAgoFirst,twoMonthsAgoLast);
                            }else if (rightLabel.getText().equals("上月")){
                                Calendar cal=Calendar.getInstance();
                                cal.setTime(theDate3);
                                theDate1=cal.getTime();
                                zhong.setText(getDataString(cal.getTime()));
                                middleMonthText=getDataString(cal.getTime());
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(referenceDate); // 设置成传入的时间
                                calendar.add(Calendar.MONTH, -2);

                                Calendar cald1 = Calendar.getInstance();
                                cald1.setTime(theDate2); // 设置成传入的时间

                                rightLabel.setText(getDataString(calendar.getTime()));
                                rightMonthText=getDataString(calendar.getTime());
                                Calendar leftCal =Calendar.getInstance();
                                leftCal.setTime(theDate3);
                                leftCal.add(Calendar.MONTH,-1);
                                leftLabel.setText(getDataString(leftCal.getTime()));
                                theDate3 =leftCal.getTime();
                                getlista(pager_main.token,threeMonthsAgoFirst,threeMonthsAgoLast);
                            }else if (rightLabel.getText().equals(rightMonthText)){
                                Calendar cal=Calendar.getInstance();
                                cal.setTime(theDate3);
                                theDate3=cal.getTime();
                                zhong.setText(getDataString(cal.getTime()));

                                String monthText=getDataString(cal.getTime());
                                String nianText=monthText.substring(0,4);
                                String yueText=monthText.substring(5);
                                int nian = Integer.parseInt(nianText);
                                int yue = Integer.parseInt(yueText);
                                Calendar leftCal =Calendar.getInstance();
                                leftCal.setTime(theDate3);
                                leftCal.add(Calendar.MONTH,-1);
                                theDate3 =leftCal.getTime();
                                leftLabel.setText(getDataString(leftCal.getTime()));

                                Calendar rightCal =Calendar.getInstance();
                                rightCal.setTime(theDate3);
                                rightCal.add(Calendar.MONTH,2);
                              rightMonthText =  getDataString(rightCal.getTime());
                              rightLabel.setText(rightMonthText);
                 getlista(pager_main.token,getFirstDayOfMonth(nian,yue),getLastDayOfMonth(nian,yue));

                            }


                        return true;

                    }
                }
                // Reached when the vertical speed dominates, or when the horizontal distance is 50
                // pixels or less. Up and down swipes are only logged and reported as handled.
                if (e1.getY() - e2.getY() > FLIP_DISTANCE)
                {   //Swipe up
                    Log.i("MYTAG", "向上滑...");
                    result = true;
                }
                else if (e2.getY() - e1.getY() > FLIP_DISTANCE)
                {   //Swipe down
                    Log.i("MYTAG", "向下滑...");
                    result = true;
                }
                else
                {
                    // Neither axis moved far enough, so the end point is logged and the fling is
                    // reported as unhandled.
                    String TAG = "TAG";
                    Log.d(TAG, e2.getX() + " " + e2.getY());
                    result = false;
                }

                return result;
            }
        });
    }
    /**
     * The host must be a queshoubanjiemain; the cast throws ClassCastException for any other
     * activity. Both forwarded callbacks feed the same detector, so the detector field can be
     * replaced after each load without registering again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        quebanmain = (queshoubanjiemain) getActivity();
        listener = new queshoubanjiemain.MyOntouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // 手势识别在首次加载完成后才创建
                if (mDetector != null) {
                    mDetector.onTouchEvent(event);
                }
            }

            @Override
            public void dispatchTouchEvent(MotionEvent ev) {
                if (mDetector != null) {
                    mDetector.onTouchEvent(ev);
                }
            }
        };
        quebanmain.registerListener(listener);

        super.onActivityCreated(savedInstanceState);
    }
    /**
     * Formats a date as yyyy/MM, e.g. 18 March 2024 becomes 2024/03. onFling parses the middle
     * label back with this same pattern.
     */
    private String getDataString(Date date) {
        Calendar cal = Calendar.getInstance();
        //设置日期
        cal.setTime(date);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM");
        String dateFormat = sDateFormat.format(date);
        return dateFormat;
    }
    /**
     * Takes a one-based month and returns its first day as yyyy-MM-dd, since the minimum DATE is
     * 1; for example (2024, 2) gives 2024-02-01.
     */
    public String getFirstDayOfMonth(int year, int month) {
        java.util.Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, cal.getMinimum(Calendar.DATE));
        java.text.SimpleDateFormat dft = new java.text.SimpleDateFormat("yyyy-MM-dd");
        String first = dft.format(cal.getTime());
        return first;
    }

    /**
     * DATE is set to 1 before asking for the maximum so the count is taken for the target month;
     * otherwise a current day of 31 could push a short month into the next month. For example
     * (2023, 2) gives 2023-02-28, and (2024, 2) gives 2024-02-29.
     */
    public String getLastDayOfMonth(int year, int month) {
        java.util.Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, 1);
        int value = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, value);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String last = sdf.format(cal.getTime());
        return last;
    }

    @Override
    public void onDestroy() {
        // Stops pending requests and clears the field so that any later getlista call builds a new
        // queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
