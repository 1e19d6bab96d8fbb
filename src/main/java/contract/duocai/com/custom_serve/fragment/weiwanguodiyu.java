/*
 * Shows per-region counts and a list of contract records that have not been transferred, loaded
 * from a remote endpoint for a chosen period. onCreateView works out the current-month and
 * previous-month date strings, finds the views and builds a gesture detector. It then loads
 * everything with the pair "0","0" and reads locally saved selections from the DBToolWeiGuoHu
 * table. Each response fills the count labels, rebinds the list adapter and sets click handlers
 * that open detail screens for the same period. Horizontal flings forwarded from the host activity
 * move the middle period label among 往月, 上月, 本月 and 全部, and reload data for the new period.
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
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.main_sigeliebiao;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.weiwanguomain;
import contract.duocai.com.custom_serve.adapter.weiguodiadap;
import contract.duocai.com.custom_serve.database.DBToolWeiGuoHu;
import contract.duocai.com.custom_serve.dbtable.WeiGuoHuTabLe;
import contract.duocai.com.custom_serve.pojo.Weiwanguohudiyu;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class weiwanguodiyu extends Fragment {
    ListView lv1;
    /**
     * The four lists are filled by questyWeiWanGuoHuDiYu, one list for each btn1_column value from
     * 1 to 4, and these same list objects are handed to every adapter built in getshuju.
     */
    List<NeiBuId> leve_01=new ArrayList<>();
    List<NeiBuId> leve_one=new ArrayList<>();
    List<NeiBuId> leve_two=new ArrayList<>();
    List<NeiBuId> leve_three=new ArrayList<>();
    /**
     * zongjis is looked up in the host activity's layout, not in this fragment's view, so the
     * activity must already hold a view with that id when onCreateView runs.
     */
    TextView zongjis;
    TextView you1;
    TextView zhong;
    TextView you2;
    TextView you3;
    TextView you4;
    TextView zuo;
    TextView you;
    private Calendar calendar;
    ProgressDialog dialog;
    private RequestQueue queue;
    weiwanguomain.MyOntouchListener listener;
    public RelativeLayout guanliang;
    public RelativeLayout yiyueg;
    String today;
    public RelativeLayout wanbig;
    public RelativeLayout yiyuegg;
    public RelativeLayout xinzongji;
    public TextView xinzongjit;
    Date datezz;
    String shangyuelast;
    String shangyuefirst;
    /**
     * Holds the record count from the last successful response, and is also incremented on each
     * right fling; the label only ever shows the response value.
     */
    int i = 0;
    int z = 0;
    private ViewPager vPager;
    /**
     * Minimum pixel travel between the down and up points of a fling. A left fling from x=300 to
     * x=240 moves 60, which is more than 50 and counts; one ending at x=260 moves only 40 and
     * falls through to the vertical checks.
     */
    protected static final float FLIP_DISTANCE = 50;
    Gson gson = new Gson();
    Date middleDate;
    Calendar threeMonthsAgo;
    Calendar lastMonth;
    Calendar twoMonthsAgo;
    GestureDetector mDetector;
    weiwanguomain wangmain;
    weiguodiadap adapter;
    String benyuefirst;
    String time1;
    String time2;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.weiguofimain,null);
        // Built with a context only so that questyWeiWanGuoHuDiYu has a non-null adapter to update
        // if the local query finishes before the first network response.
        adapter=new weiguodiadap(getContext());
        /**
         * 获取当前日期
         * */
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        // today, in yyyy-MM-dd form, is the end of the current-month range sent on 本月.
        today = formatter.format(curDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        Date date = new Date();
        String dateStr=sdf.format(date);
        Date mydate=null;
        try {
            // Formatting to yyyy/MM and parsing back drops the day and time, giving midnight on
            // the first day of the current month.
            mydate = sdf.parse(dateStr);
            theDate2=mydate;
            referenceDate=mydate;
            referenceDateCopy=mydate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        you1=(TextView) view.findViewById(R.id.you1);
        you2=(TextView) view.findViewById(R.id.you2);
        zongjis=(TextView) getActivity().findViewById(R.id.zongjis);
        you3=(TextView) view.findViewById(R.id.you3);
        you4=(TextView) view.findViewById(R.id.you4);
        guanliang=(RelativeLayout) view.findViewById(R.id.guanliang);
        yiyueg=(RelativeLayout) view.findViewById(R.id.yiyueg);
        wanbig=(RelativeLayout) view.findViewById(R.id.wanbig);
        yiyuegg=(RelativeLayout) view.findViewById(R.id.yiyuegg);
        xinzongji=(RelativeLayout) view.findViewById(R.id.xinzongji);
        xinzongjit=(TextView) view.findViewById(R.id.xinzongjit);
        // These range strings are computed once here; the fling handler reuses them for as long as
        // this view exists.
        Date firstdayofThisMonth = getFirstdayofThisMonth();
        benyuefirst = getDataString2(firstdayofThisMonth);
        Date getlastday = getlastday();
        // Previous month's last day, as yyyy-MM-dd. With shangyuefirst below it brackets 上月, and
        // it is also the upper end of the 往月 range.
        shangyuelast = getDataString2(getlastday);
        Date getfirstday = getfirstday();
        shangyuefirst = getDataString2(getfirstday);
        zuo =(TextView) view.findViewById(R.id.zuo);
        zhong =(TextView) view.findViewById(R.id.zhong);
        you =(TextView) view.findViewById(R.id.you);

        lv1=(ListView) view.findViewById(R.id.lol);
        // The detector must exist before onActivityCreated registers the listener that feeds touch
        // events into it.
        hua();
        // The initial load sends "0","0", the same pair the left fling to 全部 sends.
        getshuju(pager_main.token,"0","0");
        questyWeiWanGuoHuDiYu();
        return view;
    }



    /**
     * Sends token, time1 and time2 as parameters and, on success, fills the labels, list and click
     * handlers. Every call passes the what value 1, and the handlers capture this call's time1 and
     * time2.
     */
    public void getshuju(String token, final String time1, final String time2){
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/out/contract/notTrans/area");
        stringReq.add("token",token);
        stringReq.add("time1",time1);
        stringReq.add("time2",time2);
        // Created lazily, so a request after onDestroy has nulled the queue gets a fresh one.
        if (queue==null){
            queue= NoHttp.newRequestQueue();
        }
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Skipped when the fragment is detached, since a ProgressDialog needs an activity
                // context.
                if (getActivity()!=null){
                    dialog=new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String  body = response.get();
                // Only status 200 is parsed; any other status shows a toast and leaves the
                // previous counts and list on screen.
                if(response.getHeaders().getResponseCode()==200) {
                    Weiwanguohudiyu json = gson.fromJson(body, Weiwanguohudiyu.class);
                    // A response without data resets everything to zero through showZero.
                    if (json.getData() != null) {
                        int guanlian = json.getData().getAll().get关联();
                        int heyueguowei = json.getData().getAll().get核约过未();
                        int hewanguowei = json.getData().getAll().get核完过未();
                        int guohuyiyue = json.getData().getAll().get过户已约();
                        int zongji = json.getData().getAll().get总计();
                        xinzongjit.setText(""+zongji);
                        you1.setText(""+guanlian);
                        you2.setText(""+heyueguowei);
                        you3.setText(""+hewanguowei);
                        you4.setText(""+guohuyiyue);
                        // Each success replaces the click handlers, so a tap always opens the
                        // detail screen for the period of the latest successful load.
                        xinzongji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(getActivity(),hetongmain.class);
                                it.putExtra("btn","地域");
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                it.putExtra("button", weiwanguo.button);
                                it.putExtra("type","总计");
                                it.putExtra("level","1");
                                startActivity(it);
                            }
                        });
                        // Unlike the other rows, this row opens hetongmaing with type 未关联; yiyuegg
                        // below opens main_sigeliebiao with type 核无过约.
                        guanliang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(getActivity(),hetongmaing.class);
                                it.putExtra("btn","地域");
                                it.putExtra("time1",time1);
                                it.putExtra("button", weiwanguo.button);
                                it.putExtra("time2",time2);
                                it.putExtra("type","未关联");
                                it.putExtra("level","1");
                                startActivity(it);
                            }
                        });
                        yiyueg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(getActivity(),hetongmain.class);
                                it.putExtra("btn","地域");
                                it.putExtra("time1",time1);
                                it.putExtra("time2",time2);
                                it.putExtra("button", weiwanguo.button);
                                it.putExtra("type","核约过未");
                                it.putExtra("level","1");
                                startActivity(it);
                            }
                        });
                        wanbig.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it=new Intent(getActivity(),hetongmain.class);
                                it.putExtra("btn","地域");
                                it.putExtra("time1",time1);
                                it.putExtra("button", weiwanguo.button);
                                it.putExtra("time2",time2);
                                it.putExtra("type","核完过未");
                                it.putExtra("level","1");
                                startActivity(it);
                            }
                        });
                        yiyuegg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), main_sigeliebiao.class);
                                it.putExtra("btn", "地域");
                                it.putExtra("time1", time1);
                                it.putExtra("time2", time2);
                                it.putExtra("button", weiwanguo.button);
                                it.putExtra("type", "核无过约");
                                it.putExtra("level", "1");
                                startActivity(it);
                            }
                        });
                        // The header count comes from getCount, not from the size of the returned
                        // list.
                        i=json.getData().getCount();
                        zongjis.setVisibility(View.VISIBLE);
                        zongjis.setText("("+i+")");
                        List<Weiwanguohudiyu.DataBean.ListBean> list = json.getData().getList();
                        if (list!=null){
                            // A new adapter is built for each response, and the four
                            // saved-selection lists are attached again so the new adapter sees the
                            // same lists.
                            adapter=new weiguodiadap(list,getActivity(),time1, time2);
                            adapter.setLeve_01(leve_01);
                            adapter.setLeve_two(leve_two);
                            adapter.setLeve_three(leve_three);
                            adapter.setLeve_one(leve_one);
                            lv1.setAdapter(adapter);
                        }
                        else {
                            // A missing list empties the view while the counts above stay as
                            // returned.
                            lv1.setAdapter(null);
                        }
                    }
                    else {
                        showZero();
                    }
                }
                else {
                    if (getActivity()!=null){
                        // The toast is posted through runOnUiThread and only while an activity is
                        // attached.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request zeroes the counts and empties the list, unlike a non-200
                // success, which keeps the old values.
                showZero();
                if (getActivity()!=null){
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                // Dismisses the dialog most recently stored in the field by onStart; it stays null
                // if no activity was attached at start.
                if (dialog!=null){
                    dialog.dismiss();
                }
            }
        });
    }

    //没有这一时段的数据（或请求失败）时，各数目归零，列表清空
    private void showZero() {
        xinzongjit.setText("0");
        zongjis.setText("(0)");
        you1.setText("0");
        you2.setText("0");
        you3.setText("0");
        you4.setText("0");
        lv1.setAdapter(null);
    }

    @Override
    public void onDestroy() {
        if (queue!=null){
            // Stopping and nulling the queue ends its work with the fragment; getshuju builds a
            // new queue if it runs again.
            queue.stop();
            queue=null;
        }
        super.onDestroy();
    }
    /**
     * 手指移动滑动
     * */
    private Date theDate1;
    private Date theDate2;
    private Date theDate3;
    /**
     * Builds mDetector. Only onFling acts, and it changes the period labels and reloads data; the
     * other callbacks do nothing or return false.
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
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                selectedPeriod = zhong.getText().toString();

                // A fling counts as horizontal only when horizontal speed exceeds vertical speed;
                // otherwise only the vertical checks run.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if ((e1.getX() - e2.getX()) > weiwanguodiyu.FLIP_DISTANCE) {
                        Log.i("MYTAG", "向左滑...");
                        // A left fling moves the middle label one step along 往月 → 上月 → 本月 → 全部.
                        // Each match returns at once, so one fling never advances two steps.
                        if (zhong.getText().equals("上月")) {
                            zuo.setText("上月");
                            zhong.setText("本月");
                            getshuju(pager_main.token,benyuefirst,today);
                            you.setText("全部");
                            result = true;
                            return result;
                        }
                        if (zhong.getText().equals("往月")) {
                            zuo.setText("往月");
                            zhong.setText("上月");
                            getshuju(pager_main.token,shangyuefirst,shangyuelast);
                            you.setText("本月");
                            result = true;
                            return result;
                        }
                        // Going to 全部 blanks the right label with spaces, which matches neither
                        // right-fling test, so a right fling from 全部 is handled by the zhong check
                        // further down.
                        if (zhong.getText().equals("本月")) {
                            zuo.setText("本月");
                            zhong.setText("全部");
                            you.setText("      ");
                            getshuju(pager_main.token,"0","0");
                        }
                        // At 全部 a left fling changes nothing but is still reported as handled.
                        result = true;
                        return result;
                    } else if ((e2.getX() - e1.getX()) > weiwanguodiyu.FLIP_DISTANCE) {
                        Log.i("MYTAG", "向右滑...");
                        i++;
                        you.setVisibility(View.VISIBLE);
                        // The right label names the period a right fling moves away from: "全部"
                        // means the middle is 本月 and it moves to 上月, while "本月" means the middle
                        // is 上月 and it moves to 往月.
                        if (you.getText().equals("全部")) {
                            zhong.setText("上月");
                            you.setText("本月");
                            zuo.setText("往月");
                            getshuju(pager_main.token,shangyuefirst,shangyuelast);
                        } else if (you.getText().equals("本月")) {
                            // 往月 is requested as "0" up to the last day of the previous month.
                            getshuju(pager_main.token,"0",shangyuelast);
                            zhong.setText("往月");
                            you.setText("上月");
                            zuo.setText("       ");
                        }
                        // This runs after the branches above, which only set the middle label to
                        // 上月 or 往月, so it fires only when the fling began at 全部 and moves the
                        // middle to 本月. At 往月 no test matches and nothing changes.
                        if (zhong.getText().equals("全部")) {
                            getshuju(pager_main.token,benyuefirst,today);
                            you.setText("全部");
                            zhong.setText("本月");
                            zuo.setText("上月");
                        }
                        result = true;
                        return result;
                    }
                }
                // Vertical flings beyond the threshold are only logged and reported as handled.
                if ((e1.getY() - e2.getY()) > weiwanguodiyu.FLIP_DISTANCE) {
                    Log.i("MYTAG", "向上滑...");
                    result = true;
                } else if ((e2.getY() - e1.getY()) > weiwanguodiyu.FLIP_DISTANCE) {
                    Log.i("MYTAG", "向下滑...");
                    result = true;
                } else {
                    // Flings shorter than FLIP_DISTANCE on both axes return false.
                    Log.d("TAG", e2.getX() + " " + e2.getY());
                    result = false;
                }
                return result;
            }
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        //注册手势识别器的监听
        wangmain = (weiwanguomain) getActivity();
        // Both the activity's dispatch and touch callbacks feed events into mDetector, which
        // exists because onCreateView has already called hua.
        listener= new weiwanguomain.MyOntouchListener() {


            @Override
            public void onTouchEvent(MotionEvent event) {
                mDetector.onTouchEvent(event);
            }
            @Override
            public void dispatchTouchEvent(MotionEvent ev) {
                mDetector.onTouchEvent(ev);
            }

        };
        wangmain.registerListener(listener);
        super.onActivityCreated(savedInstanceState);
    }

    String selectedPeriod;
    String threeMonthsAgoText;
    String leftDateText;
    String middleDateText;
    String rightDateText;
    private Date referenceDate;
    String time3;
    private Date referenceDateCopy;
    /**
     * Formats only year and month as yyyy/MM; the Calendar set here does not affect the result.
     */
    private String getDataString(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM");
        String dateFormat = sDateFormat.format(date);
        return dateFormat;
    }

    /**
     * Formats as yyyy-MM-dd, the form sent as time1 and time2.
     */
    public static String getDataString2(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateFormat = sDateFormat.format(date);
        return dateFormat;
    }

    /**
     * Sets the day to 1 and keeps the current time of day, which is harmless because callers
     * format only the date.
     */
    public static Date getFirstdayofThisMonth(){
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, 1);
        return cal.getTime();
    }
    public static Date getlastday() {
        Calendar cale=Calendar.getInstance();
        // Day 0 rolls back to the last day of the previous month in a lenient Calendar, so the
        // result is the 30th or 31st of that month, or the end of February.
        cale.set(Calendar.DAY_OF_MONTH,0);
        return cale.getTime();
    }

    public static Date getfirstday(){
        Calendar cal=Calendar.getInstance();//获取当前日期
        // Subtracting a month first and then setting day 1 always lands on the previous month's
        // first day, whatever the current day is.
        cal.add(Calendar.MONTH, -1);//月份减一
        cal.set(Calendar.DAY_OF_MONTH,1);//设置为该月第一天
        return cal.getTime();

    }

    /**
     * 地域数据库
     * */
    public void questyWeiWanGuoHuDiYu() {
        // Reads all saved rows in the WeiGuoHu table and sorts their btn1_level2_id values into
        // the four lists according to their btn1_column.
        DBToolWeiGuoHu.getInstance().queryAllHistory(new DBToolWeiGuoHu.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<WeiGuoHuTabLe> histories) {
                // The lists are cleared first, so a repeated query replaces the entries instead of
                // adding duplicates.
                leve_01.clear();
                leve_one.clear();
                leve_two.clear();
                leve_three.clear();
                for (int i=0;i<histories.size();i++){
                    //列数
                    if(histories.get(i).getBtn1_column()==1) {
                        // Each entry wraps the row's level-2 id with -1 as the second value; rows
                        // whose column is not 1 to 4 are ignored.
                        leve_01.add(new NeiBuId(histories.get(i).getBtn1_level2_id(),-1));
                    }
                    if(histories.get(i).getBtn1_column()==2) {
                        leve_one.add(new NeiBuId(histories.get(i).getBtn1_level2_id(),-1));
                    }
                    if(histories.get(i).getBtn1_column()==3) {
                        leve_two.add(new NeiBuId(histories.get(i).getBtn1_level2_id(),-1));
                    }
                    if(histories.get(i).getBtn1_column()==4) {
                        leve_three.add( new NeiBuId(histories.get(i).getBtn1_level2_id(),-1));
                    }

                }
                // Updates whichever adapter is current: the placeholder from onCreateView or the
                // one built by the latest response.
                adapter.setLeve_one(leve_one);
                adapter.setLeve_two(leve_two);
                adapter.setLeve_three(leve_three);
                adapter.setLeve_01(leve_01);
            }
        });
    }

}
