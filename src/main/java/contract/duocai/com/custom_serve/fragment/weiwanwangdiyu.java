/*
 * Shows counts and a list of records for a chosen date range, fetched over HTTP, and lets the user
 * step between ranges by flinging sideways. onCreateView works out the date bounds, builds the
 * gesture detector, requests the unrestricted range ("0","0") and loads stored ids from
 * DBToolWeiWanWang. Both results feed the same adapter. onActivityCreated registers a touch
 * listener with the host weiwanwangmain that passes touches into the detector. Each recognised
 * fling rewrites the labels zuo, zhong and you and calls getshuju with the matching range, and
 * each successful reply refreshes the counts, the tap targets and the list adapter.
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
import com.google.gson.JsonParseException;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.weiwanwangmain;
import contract.duocai.com.custom_serve.adapter.weiwangdiadap;
import contract.duocai.com.custom_serve.database.DBToolWeiWanWang;
import contract.duocai.com.custom_serve.dbtable.WeiWangQianTable;
import contract.duocai.com.custom_serve.pojo.Weiwangdi;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class weiwanwangdiyu extends Fragment {
    public RelativeLayout xinzongji;
    public TextView xinzongjit;
    TextView you, you1, you2, you3, zuo, zhong,zongjis;
    ListView lv1;
    public RelativeLayout guanlianw,yiyuew,daidingw;
    private ViewPager vPager;
    weiwangdiadap adapter;
    /**
     * Holds the count from the last reply shown in zongjis; the right-fling handler also
     * increments it.
     */
    int i = 0;
    int z = 0;
    ProgressDialog dialog;
    RequestQueue queue;
    Gson gson=new Gson();
    /**
     * Date bounds in "yyyy-MM-dd" form: benyuefirst to today covers the current month so far, and
     * shangyuefirst to shangyuelast covers the whole previous month.
     */
    String   shangyuefirst,shangyuelast,benyuefirst,today,selectedPeriod,threeMonthsAgoText;
    String leftDateText,middleDateText,rightDateText,time1,time2,time3;
    Calendar threeMonthsAgo ,lastMonth,twoMonthsAgo;
    private Calendar calendar;
    private Date theDate1;
    private Date theDate2;
    private Date theDate3;
    private Date referenceDate;
    private Date referenceDateCopy;
    Date middleDate,datezz;
    GestureDetector mDetector;
    /**
     * 切换的最小距离
     */
    protected static final float FLIP_DISTANCE = 50;
    weiwanwangmain wangmain;
    weiwanwangmain.MyOntouchListener listener;
    /**
     * Ids from the local table. Rows whose btn1 column is 1 go to leve_01 and rows with column 2
     * go to leve_one. Every adapter built in getshuju is handed these same list objects.
     */
    List<NeiBuId> leve_01 = new ArrayList<>();
    List<NeiBuId> leve_one = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.weiwang_diyu, null);
        // An adapter with no list is created up front, so questyWeiWanWangQianDiYu has an adapter
        // to pass the id lists to even if its callback arrives before the first network reply
        // replaces it.
        adapter = new weiwangdiadap(getContext());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
         today = formatter.format(curDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        Date date = new Date();
        String dateStr = sdf.format(date);
        // Formatting the current time as "yyyy/MM" and parsing it back drops the day and time,
        // which gives 00:00 on the first of the current month; the same Date object is stored in
        // all three fields.
        try {
            Date mydate = sdf.parse(dateStr);
            theDate2 = mydate;
            referenceDate = mydate;
            referenceDateCopy = mydate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        xinzongji = (RelativeLayout) view.findViewById(R.id.xinzongji);
        xinzongjit = (TextView) view.findViewById(R.id.xinzongjit);
        you1 = (TextView) view.findViewById(R.id.you1);
        you2 = (TextView) view.findViewById(R.id.you2);
        // zongjis is looked up in the host activity's layout, not in this fragment's view.
        zongjis=(TextView)getActivity().findViewById(R.id.zongjis);
        you3 = (TextView) view.findViewById(R.id.you3);
        guanlianw = (RelativeLayout) view.findViewById(R.id.guanlianw);
        yiyuew = (RelativeLayout) view.findViewById(R.id.yiyuew);
        daidingw = (RelativeLayout) view.findViewById(R.id.daidingw);
        // Worked out once here; the fling handler reuses these strings for every later request.
        Date firstdayofThisMonth = getFirstdayofThisMonth();
        benyuefirst = getDataString2(firstdayofThisMonth);
        Date getlastday = getlastday();
        shangyuelast = getDataString2(getlastday);
        Date getfirstday = getfirstday();
        shangyuefirst = getDataString2(getfirstday);
        zuo = (TextView) view.findViewById(R.id.zuo);
        zhong = (TextView) view.findViewById(R.id.zhong);
        you = (TextView) view.findViewById(R.id.you);
        lv1 = (ListView) view.findViewById(R.id.lol);
        hua();
        // The first load sends "0" for both bounds, the same values sent when a fling lands on
        // "全部".
        getshuju(pager_main.token, "0","0");
        questyWeiWanWangQianDiYu();
        return view;
    }

    /**
     * Sends the token and the two bounds as request parameters and handles the reply in the
     * callbacks below. time1 and time2 are final because the click listeners built on success
     * capture them.
     */
    public void getshuju(String token, final String time1, final String time2) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notNet/area");
//添加请求参数
        stringReq.add("token", token);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        // The queue is created on first use and reused after that; onDestroy stops it and clears
        // the field, so a later call creates a new one.
        if (queue == null) {
            queue = NoHttp.newRequestQueue();
        }
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog is only created while the fragment is attached, which is why onFinish
                // checks it for null.
                if (getActivity() != null) {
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
                int responseCode = response.getHeaders().getResponseCode();
                // Only HTTP 200 is parsed. Any other code shows the busy toast and leaves the
                // previous counts and list on screen.
                if (responseCode == 200) {
                    Weiwangdi json;
                    // A malformed body throws JsonParseException, which shows the toast and
                    // returns without touching the views.
                    try {
                        json = gson.fromJson(body, Weiwangdi.class);
                    } catch (JsonParseException e) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    if (json.getData() != null) {
                        int guanlian = json.getData().getAll().get关联();
                        int yiyue = json.getData().getAll().get网签已约();
                        int zongji = json.getData().getAll().get总计();
                        you1.setText(guanlian + "");
                        you2.setText(yiyue + "");
                        // you3 shows "---" when data is present, and "0" when data is missing or
                        // the request failed.
                        you3.setText("---");
                        xinzongjit.setText(zongji + "");
                        // The listeners are attached again on every success, so each detail screen
                        // opens with the range of the latest reply. xinzongji and yiyuew open
                        // hetongmain, while guanlianw opens hetongmaing with type "未关联".
                        xinzongji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn", "地域");
                                it.putExtra("time1", time1);
                                it.putExtra("time2", time2);
                                it.putExtra("button", weiwanwang.button);
                                it.putExtra("type", "总计");
                                it.putExtra("level", "1");
                                startActivity(it);
                            }
                        });
                        guanlianw.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), hetongmaing.class);
                                it.putExtra("btn", "地域");
                                it.putExtra("time1", time1);
                                it.putExtra("button", weiwanwang.button);
                                it.putExtra("time2", time2);
                                it.putExtra("type", "未关联");
                                it.putExtra("level", "1");
                                startActivity(it);
                            }
                        });
                        yiyuew.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn", "地域");
                                it.putExtra("time1", time1);
                                it.putExtra("time2", time2);
                                it.putExtra("button", weiwanwang.button);
                                it.putExtra("type", "网签已约");
                                it.putExtra("level", "1");
                                startActivity(it);
                            }
                        });
                        // The count comes from the reply and is shown in parentheses; a count of
                        // 12 becomes "(12)".
                        i = json.getData().getCount();
                        zongjis.setVisibility(View.VISIBLE);
                        zongjis.setText("("+i+")");
                        List<Weiwangdi.DataBean.ListBean> list = json.getData().getList();
                        if (list != null) {
                            // A new adapter is built for each reply and given the shared id lists,
                            // so it holds the database ids whichever of the two loads finished
                            // first.
                            adapter = new weiwangdiadap(list, getActivity(), time1, time2);
                            adapter.setLeve_one(leve_one);
                            adapter.setLeve_01(leve_01);
                            lv1.setAdapter(adapter);
                        } else {
                            lv1.setAdapter(null);
                        }
                    } else {
                        you1.setText("0");
                        you2.setText("0");
                        you3.setText("0");
                        lv1.setAdapter(null);

                    }
                }
                else {
                    if (getActivity() != null) {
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
                // On a network failure the three counters reset to "0" and the list empties, while
                // xinzongjit and zongjis keep their last values.
                you1.setText("0");
                you2.setText("0");
                you3.setText("0");
                lv1.setAdapter(null);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();

                }
            }

        });
    }
    /**
     * Builds the detector that the host activity feeds through the listener registered in
     * onActivityCreated. Only onFling acts; the other callbacks return false or do nothing.
     */
    private void hua() {
        mDetector = new GestureDetector(getActivity(), new  GestureDetector.OnGestureListener() {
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
                selectedPeriod = zhong.getText().toString();
                /**
                 * 根据手势的滑动距离判断事件
                 */
                if(Math.abs(velocityX)>Math.abs(velocityY)){
                // Finger moved left by more than FLIP_DISTANCE pixels, so a 40-pixel swipe is
                // ignored. "往月" becomes "上月" and requests shangyuefirst to shangyuelast, "上月"
                // becomes "本月" and requests benyuefirst to today, and "本月" becomes "全部" and
                // requests "0","0". Any other middle label changes nothing but still consumes the
                // fling.
                if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向左滑...");
                    if(zhong.getText().equals("上月")){
                        zuo.setText("上月");
                        zhong.setText("本月");
                        getshuju(pager_main.token, benyuefirst, today);
                        you.setText("全部");
                    }else if(zhong.getText().equals("往月")){
                        zuo.setText("往月");
                        zhong.setText("上月");
                        getshuju(pager_main.token, shangyuefirst, shangyuelast);
                        you.setText("本月");
                    }else if(zhong.getText().equals("本月")){
                        zuo.setText("本月");
                        zhong.setText("全部");
                        you.setText("      ");
                        getshuju(pager_main.token, "0", "0");
                    }
                    return true;
                }
                else if (e2.getX() - e1.getX() > FLIP_DISTANCE ) {
                    Log.i("MYTAG", "向右滑...");
                    i++;
                    you.setVisibility(View.VISIBLE);
                  if(you.getText().equals("全部")){
                      zhong.setText("上月");
                      you.setText("本月");
                      zuo.setText("往月");
                      getshuju(pager_main.token, shangyuefirst, shangyuelast);
                  }else if(you.getText().equals("本月")){
                      getshuju(pager_main.token, "0", shangyuelast);
                      zhong.setText("往月");
                      you.setText("上月");
                      zuo.setText("       ");
                  }

                    if( zhong.getText().equals("全部")){
                        getshuju(pager_main.token, benyuefirst, today);
                        you.setText("全部");
                        zhong.setText("本月");
                        zuo.setText("上月");
                    }



                    return true;

                }
                }
                // Reached by vertical flings and by sideways-dominant flings whose horizontal
                // travel is within FLIP_DISTANCE; vertical travel over the limit is consumed but
                // changes nothing.
                if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向上滑...");
                    return  true;
                }

                else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向下滑...");
                    return  true;
                }

                Log.d("TAG", e2.getX()+" "+e2.getY());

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
        // The host must be weiwanwangmain, or this cast throws ClassCastException.
        wangmain= (weiwanwangmain) getActivity();
        // Both touch callbacks pass events to mDetector. hua() built the detector during
        // onCreateView, so it exists before this listener is registered.
        listener=new weiwanwangmain.MyOntouchListener() {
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
    private String getDataString(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM");
        String dateFormat = sDateFormat.format(date);

        return dateFormat;
    }
    /**
     * Returns the date as "yyyy-MM-dd", the form of the date bounds sent to getshuju.
     */
    public static String getDataString2(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateFormat = sDateFormat.format(date);
        return dateFormat;
    }
    /**
     * Keeps the current time of day and only sets the day to 1; getDataString2 drops the time
     * later.
     */
    public static Date getFirstdayofThisMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }
    /**
     * Day 0 rolls back to the last day of the previous month under the lenient default. In a month
     * that follows a 30-day month, this gives day 30 of that earlier month.
     */
    public static Date getlastday() {
        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.DAY_OF_MONTH, 0);
        return cale.getTime();
    }
    /**
     * Going back a month and then setting day 1 gives the first of the previous month even from
     * day 31. add first clamps the day to that month's last day, and set then resets it to 1.
     */
    public static Date getfirstday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    @Override
    public void onDestroy() {
        if (queue != null) {
            queue.stop();
            queue = null;
        }
        super.onDestroy();
    }

    /**
     * Loads all stored rows through a DBToolWeiWanWang callback and sorts their level-2 ids by
     * button column into the two shared lists, each wrapped in a NeiBuId with -1 as its second
     * value.
     */
    public void questyWeiWanWangQianDiYu(){
        DBToolWeiWanWang.getInstance().queryAllHistory(new DBToolWeiWanWang.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<WeiWangQianTable> histories) {
                // Cleared first so that loading again does not duplicate ids; the lists are
                // refilled in place rather than replaced.
                leve_01.clear();
                leve_one.clear();
                for (int i = 0; i <histories.size() ; i++) {
                    // Rows whose column is neither 1 nor 2 are skipped.
                    if(histories.get(i).getBtn1_column()==1) {
                        leve_01.add(new NeiBuId(histories.get(i).getBtn1_level2_id(),-1));
                    }
                    if(histories.get(i).getBtn1_column()==2) {
                        leve_one.add(new NeiBuId(histories.get(i).getBtn1_level2_id(),-1));
                    }

                }
                // adapter is not null here because onCreateView creates one before this query
                // starts.
                adapter.setLeve_01(leve_01);
                adapter.setLeve_one(leve_one);
            }
        });

    }


}
