/*
 * Shows loan counts that are not yet completed, grouped by region, for a period the user picks by
 * swiping horizontally. The periods are 全部, 本月, 上月 and 往月. onCreateView computes the boundary
 * dates, builds the gesture detector and starts two loads. The first is a network load (getshuju)
 * for 全部, which fills the summary rows and the list. The second is a local database query that
 * fills three id lists shared with the adapter. onActivityCreated then routes the host activity's
 * touch events into the detector, and each fling in onFling reloads the data for the next or
 * previous period.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.Mianqianwanbi;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.weiwandaimain;
import contract.duocai.com.custom_serve.adapter.weidaidiadap;
import contract.duocai.com.custom_serve.database.DBToolWeiWanDaiKuan;
import contract.duocai.com.custom_serve.dbtable.WeiWanDaiKuanTable;
import contract.duocai.com.custom_serve.pojo.Weiwandaikuandiyu;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class weiwandaidiyu extends Fragment {
    RelativeLayout hepidaoweir, xinzongjir, guanlianr, mianqianyiyuer, mianqianwanbir;
    /**
     * zuo, zhong and you hold the left, centre and right period labels. onFling reads their
     * current text to decide which period comes next, so these texts act as the swipe state.
     */
    TextView xinzongjit, you1, you2, you3, you4, zuo, zhong, you, zongjis;
    Calendar threeMonthsAgo;
    Calendar lastMonth;
    Calendar twoMonthsAgo;
    private Date theDate1;
    private Date theDate2;
    private Date theDate3;
    private Date referenceDate;
    private Date referenceDateCopy;
    String time1;
    String time2;
    String time3;
    String leftDateText;
    String middleDateText;
    String rightDateText;
    String benyuefirst;
    String shangyuelast;
    String shangyuefirst;
    String selectedPeriod;
    String today;
    ProgressDialog dialog;
    ListView lv1;
    weidaidiadap adapter;
    Gson gson = new Gson();
    /**
     * Minimum horizontal travel, in pixels, between the two events of a fling before it counts as
     * a swipe.
     */
    protected static final float FLIP_DISTANCE = 50;
    GestureDetector mDetector;
    /**
     * Ids read from local history, split by the stored column value: 1 goes to leve_01, 2 to
     * leve_one and 3 to leve_two. The same list objects are handed to every adapter this fragment
     * creates, so later additions reach whichever adapter is current.
     */
    List<NeiBuId> leve_01 = new ArrayList<>();
    List<NeiBuId> leve_one = new ArrayList<>();
    List<NeiBuId> leve_two = new ArrayList<>();
    int swipeCount = 0;
    int z = 0;
    Date datezz;
    Date middleDate;
    String threeMonthsAgoText;
    private Calendar calendar;
    weiwandaimain weidaimain;
    weiwandaimain.MyOntouchListener listener;

    @Nullable
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, @Nullable android.os.Bundle savedInstanceState) {
        // The layout is inflated without a parent, so no container layout params are applied to
        // the root.
        View view = inflater.inflate(R.layout.weidaidimain, null);
        // A placeholder adapter exists from the start so that questyWeiWanDaiKuanDiYu's callback
        // has an adapter to update even if it returns before the first network response.
        adapter = new weidaidiadap(getContext());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        today = formatter.format(curDate);
        // Formatting the current time to "yyyy/MM" and parsing it back gives midnight on the 1st
        // of the current month. On a parse failure the three Date fields stay null.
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
        guanlianr = (RelativeLayout) view.findViewById(R.id.guanlianr);
        mianqianyiyuer = (RelativeLayout) view.findViewById(R.id.mianqianyiyuer);
        mianqianwanbir = (RelativeLayout) view.findViewById(R.id.mianqianwanbir);
        hepidaoweir = (RelativeLayout) view.findViewById(R.id.hepidaoweir);
        xinzongjir = (RelativeLayout) view.findViewById(R.id.xinzongjir);
        xinzongjit = (TextView) view.findViewById(R.id.xinzongjit);
        you1 = (TextView) view.findViewById(R.id.you1);
        you2 = (TextView) view.findViewById(R.id.you2);
        // zongjis is looked up in the host activity's view tree, not this fragment's layout, so it
        // must exist in the activity before this runs.
        zongjis = (TextView) getActivity().findViewById(R.id.zongjis);
        you3 = (TextView) view.findViewById(R.id.you3);
        you4 = (TextView) view.findViewById(R.id.you4);
        // These three strings are the date bounds for 本月 and 上月, formatted as yyyy-MM-dd. Say the
        // current month is March: benyuefirst is March 1, shangyuelast is the last day of February
        // and shangyuefirst is February 1.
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
        // hua must run here, before onActivityCreated, because the touch listener registered there
        // calls mDetector directly.
        hua();
        // The initial load asks for 全部, which uses "0" for both bounds; onFling uses the same pair
        // when returning to 全部.
        getshuju(pager_main.token, "0", "0");
        questyWeiWanDaiKuanDiYu();
        return view;
    }

    /**
     * Posts the token and the two range bounds, then fills the summary rows, the click targets and
     * the list from the JSON reply. "0" as a bound is passed through unchanged; 往月 sends "0" as
     * its start. Each call builds its own queue and stops it in onFinish, so rapid swipes can
     * leave several requests in flight. Their results are applied in whatever order they arrive.
     */
    public void getshuju(final String token, final String time1, final String time2) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/contract/notLoan/area");
        stringReq.add("token", token);
        stringReq.add("time1", time1);
        stringReq.add("time2", time2);
        final RequestQueue queue = NoHttp.newRequestQueue();
        queue.add(1, stringReq, new com.yolanda.nohttp.rest.OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // When the fragment is detached no dialog is created; onFinish checks dialog for
                // null.
                if (getActivity() == null) {
                    return;
                } else {
                    // The dialog field is replaced on every call. With overlapping requests, an
                    // earlier dialog may no longer be referenced when its own onFinish dismisses
                    // the newest one.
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
                // Only HTTP 200 is parsed. Any other status that still counts as a success only
                // shows a toast and leaves the previous numbers on screen.
                if (response.getHeaders().getResponseCode() == 200) {
                    contract.duocai.com.custom_serve.pojo.Weiwandaikuandiyu json = gson.fromJson(body, Weiwandaikuandiyu.class);
                    int guanlian = json.getData().getAll().get关联();
                    int yiyue = json.getData().getAll().get面签已约();
                    int wanbi = json.getData().getAll().get面签完毕();
                    int hepidaowei = json.getData().getAll().get合批到位();
                    int zongji = json.getData().getAll().get总计();
                    xinzongjit.setText("" + zongji);
                    you1.setText("" + guanlian);
                    you2.setText("" + yiyue);
                    you3.setText("" + wanbi);
                    you4.setText("" + hepidaowei);
                    // The click listeners are rebound on each successful load and capture that
                    // call's time1 and time2. A detail screen therefore opens with the range of
                    // the most recent successful response, not necessarily the label shown in
                    // zhong.
                    xinzongjir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "地域");
                            it.putExtra("time1", time1);
                            it.putExtra("time2", time2);
                            it.putExtra("button", weiwandai.button);
                            it.putExtra("type", "总计");
                            it.putExtra("level", "1");
                            startActivity(it);
                        }
                    });
                    // This row opens hetongmaing rather than hetongmain and sends the type 未关联,
                    // although its count comes from the 关联 field.
                    guanlianr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), hetongmaing.class);
                            it.putExtra("btn", "地域");
                            it.putExtra("time1", time1);
                            it.putExtra("button", weiwandai.button);
                            it.putExtra("time2", time2);
                            it.putExtra("type", "未关联");
                            it.putExtra("level", "1");
                            startActivity(it);
                        }
                    });
                    mianqianyiyuer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "地域");
                            it.putExtra("time1", time1);
                            it.putExtra("time2", time2);
                            it.putExtra("button", weiwandai.button);
                            it.putExtra("type", "面签已约");
                            it.putExtra("level", "1");
                            startActivity(it);
                        }
                    });
                    hepidaoweir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), hetongmain.class);
                            it.putExtra("btn", "地域");
                            it.putExtra("time1", time1);
                            it.putExtra("time2", time2);
                            it.putExtra("button", weiwandai.button);
                            it.putExtra("type", "合批到位");
                            it.putExtra("level", "1");
                            startActivity(it);
                        }
                    });
                    // 面签完毕 opens its own screen, Mianqianwanbi. The extras are the same as for the
                    // other rows.
                    mianqianwanbir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(getActivity(), Mianqianwanbi.class);
                            it.putExtra("btn", "地域");
                            it.putExtra("time1", time1);
                            it.putExtra("time2", time2);
                            it.putExtra("button", weiwandai.button);
                            it.putExtra("type", "面签完毕");
                            it.putExtra("level", "1");
                            startActivity(it);
                        }
                    });
                    int count = json.getData().getCount();
                    // zongjis is made visible here and shows the count in parentheses, for example
                    // "(12)".
                    zongjis.setVisibility(View.VISIBLE);
                    zongjis.setText("(" + count + ")");
                    List<Weiwandaikuandiyu.DataBean.ListBean> list = json.getData().getList();
                    // A null list clears the ListView. A non-null list gets a fresh adapter that
                    // is bound to this range and shares the three level lists.
                    if (list != null) {
                        adapter = new weidaidiadap(list, getActivity(), time1, time2);
                        adapter.setLeve_one(leve_one);
                        adapter.setLeve_01(leve_01);
                        adapter.setLeve_two(leve_two);
                        lv1.setAdapter(adapter);
                    } else {
                        lv1.setAdapter(null);
                    }
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙",
                                        Toast.LENGTH_SHORT).show();
                            }

                        });
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On failure every count and the list are cleared, so no numbers from an earlier
                // period remain on screen.
                if (getActivity() == null) {
                    return;
                }
                xinzongjit.setText("");
                you1.setText("");
                you2.setText("");
                you3.setText("");
                you4.setText("");
                zongjis.setText("");
                lv1.setAdapter(null);
                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Stopping the queue after the single request finishes releases the queue's
                // dispatch threads that were created for this call.
                queue.stop();
            }
        });
    }

    /**
     * Builds the detector that turns flings into period changes. Every other gesture callback
     * returns false or does nothing.
     */
    private void hua() {
        mDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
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
                // selectedPeriod records the centre label as it was before this fling changes it.
                selectedPeriod = zhong.getText().toString();
                // A fling counts as horizontal only when its horizontal speed beats its vertical
                // speed and the finger moved more than FLIP_DISTANCE along x.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {

                    // A left swipe moves forward in time: 往月 → 上月 → 本月 → 全部. When zhong already
                    // reads 全部, none of the branches match and nothing reloads, but the fling is
                    // still consumed.
                    if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                        Log.i("MYTAG", "向左滑...");
                        if (zhong.getText().equals("上月")) {
                            zuo.setText("上月");
                            zhong.setText("本月");
                            getshuju(pager_main.token, benyuefirst, today);
                            you.setText("全部");

                        } else if (zhong.getText().equals("往月")) {
                            zuo.setText("往月");
                            zhong.setText("上月");
                            getshuju(pager_main.token, shangyuefirst, shangyuelast);
                            you.setText("本月");

                        } else if (zhong.getText().equals("本月")) {
                            zuo.setText("本月");
                            zhong.setText("全部");
                            // Blank padding keeps the right slot empty when 全部 is centred; the
                            // right-swipe branch relies on that text not equalling 全部 or 本月.
                            you.setText("      ");

                            getshuju(pager_main.token, "0", "0");
                        }


                        return true;
                    } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                        Log.i("MYTAG", "向右滑...");
                        swipeCount++;
                        you.setVisibility(View.VISIBLE);
                        if (you.getText().equals("全部")) {
                            zhong.setText("上月");
                            you.setText("本月");
                            zuo.setText("往月");
                            getshuju(pager_main.token, shangyuefirst, shangyuelast);
                        } else if (you.getText().equals("本月")) {
                            // 往月 sends "0" as the start and the last day of the previous month as
                            // the end.
                            getshuju(pager_main.token, "0", shangyuelast);
                            zhong.setText("往月");
                            you.setText("上月");
                            zuo.setText("       ");

                        }
                        if (zhong.getText().equals("全部")) {
                            getshuju(pager_main.token, benyuefirst, today);
                            you.setText("全部");
                            zhong.setText("本月");
                            zuo.setText("上月");
                        }


                        return true;
                    }
                }
                // When the horizontal test fails, a vertical fling of more than FLIP_DISTANCE is
                // only logged but still returns true. Shorter movements return false.
                if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向上滑...");

                } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向下滑...");
                } else {
                    Log.d("TAG", e2.getX() + " " + e2.getY());
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host must be a weiwandaimain; any other activity causes a ClassCastException here.
        weidaimain = (weiwandaimain) getActivity();
        // Both callbacks pass the raw event to the detector. A fling is therefore detected from
        // the activity's touch stream, even over the ListView, as long as the activity forwards
        // events.
        listener = new weiwandaimain.MyOntouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                mDetector.onTouchEvent(event);

            }

            @Override
            public void dispatchTouchEvent(MotionEvent ev) {
                mDetector.onTouchEvent(ev);

            }
        };
        weidaimain.registerListener(listener);
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Formats a date as year and month with a slash, the same pattern used to build referenceDate.
     */
    private String getDataString(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM");
        String dateFormat = sDateFormat.format(date);
        return dateFormat;
    }


    /**
     * Drops the time of day, so Calendar results that keep the current clock time still become
     * plain dates.
     */
    public static String getDataString2(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateFormat = sDateFormat.format(date);

        return dateFormat;
    }

    /**
     * Only the day is reset; the time of day stays, and getDataString2 discards it.
     */
    public static Date getFirstdayofThisMonth() {
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    public static Date getlastday() {
        Calendar cale = Calendar.getInstance();
        // day 0 rolls back to the last day of the previous month
        cale.set(Calendar.DAY_OF_MONTH, 0);

        return cale.getTime();
    }

    /**
     * The month is subtracted before the day is set to 1, so any clamping of the day (for example
     * on the 31st) doesn't matter. The result is always the 1st of the previous month.
     */
    public static Date getfirstday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * Loads saved history rows and sorts each row's level-2 id into a level list by its column
     * value. Column values other than 1, 2 or 3 are skipped. Each NeiBuId gets -1 as its second
     * argument.
     */
    public void questyWeiWanDaiKuanDiYu() {
        DBToolWeiWanDaiKuan.getInstance().queryAllHistory(new DBToolWeiWanDaiKuan.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<WeiWanDaiKuanTable> histories) {
                for (int i = 0; i < histories.size(); i++) {
                    if (histories.get(i).getBtn1_column() == 1) {
                        leve_01.add(new NeiBuId(histories.get(i).getBtn1_level2_id(), -1));
                    }
                    if (histories.get(i).getBtn1_column() == 2) {
                        leve_one.add(new NeiBuId(histories.get(i).getBtn1_level2_id(), -1));
                    }
                    if (histories.get(i).getBtn1_column() == 3) {
                        leve_two.add(new NeiBuId(histories.get(i).getBtn1_level2_id(), -1));
                    }
                }
                // The lists are pushed again to whichever adapter is current when the query
                // finishes. If the network adapter already exists it receives them; otherwise the
                // placeholder from onCreateView does, and the next network adapter picks up the
                // same lists.
                adapter.setLeve_one(leve_one);
                adapter.setLeve_two(leve_two);
                adapter.setLeve_01(leve_01);
            }
        });
    }

}
