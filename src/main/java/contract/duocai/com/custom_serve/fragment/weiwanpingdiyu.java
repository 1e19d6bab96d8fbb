/*
 * Loads counts of unfinished assessments grouped by region from a server and shows them as five
 * summary numbers, a total in the host activity's title area, and an expandable list. onCreateView
 * wires the views and at once calls getshuju with both time bounds set to "0". The network
 * callback then fills the numbers and gives each summary row a click handler that opens a detail
 * activity with the same time bounds. It also rebuilds the list adapter. questyWeiWanPingGu fills
 * three id lists from a local history table, and the same list objects are handed to every
 * adapter, so those fields are state shared between the database path and the network path. The
 * static date helpers compute month boundaries from the current clock.
 */
package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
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
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.weiwanpingmain;
import contract.duocai.com.custom_serve.adapter.weipdiadap;
import contract.duocai.com.custom_serve.database.DBToolWBWeiPingGu;
import contract.duocai.com.custom_serve.dbtable.WeiPingGuTable;
import contract.duocai.com.custom_serve.pojo.Weipingdi;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class weiwanpingdiyu extends Fragment {

    /**
     * Replaced by a new instance on each successful load; the one made in onCreateView gives
     * questyWeiWanPingGu a target before any data arrives.
     */
    weipdiadap adapter;
    RelativeLayout yibaojianqir,yibaojianquer,xinzongjir,weibaojianquer,guanlianr;
    ExpandableListView lv1;
    /**
     * Created in onStart of each request and dismissed in onFinish; it stays null if the fragment
     * was detached when the first request started.
     */
    ProgressDialog dialog;
    public TextView xinzongjit;
    Gson gson=new Gson();
    TextView you1,you2,you3,you4;
    /**
     * The three lists are filled by questyWeiWanPingGu, chosen by a stored column value of 1, 2 or
     * 3, and are passed by reference to each new adapter.
     */
    List<NeiBuId> leve_01= new ArrayList<>();
    List<NeiBuId> leve_one= new ArrayList<>();
    List<NeiBuId> leve_two= new ArrayList<>();
    String benyuefirst;
    weiwanpingmain pingmain;
    TextView zongjis;
    String today;
    String shangyuelast,shangyuefirst;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so no container supplies layout params for the layout's root
        // element.
        View view = inflater.inflate(R.layout.weiping_diyu,null);
        adapter=new weipdiadap(getContext());
        yibaojianqir=(RelativeLayout) view.findViewById(R.id.yibaojianqir);
        yibaojianquer=(RelativeLayout) view.findViewById(R.id.yibaojianquer);
        weibaojianquer=(RelativeLayout) view.findViewById(R.id.weibaojianquer);
        guanlianr=(RelativeLayout) view.findViewById(R.id.guanlianr);
        xinzongjir=(RelativeLayout)view.findViewById(R.id.xinzongjir);
        xinzongjit=(TextView)view.findViewById(R.id.xinzongjit);
        you1=(TextView) view.findViewById(R.id.you1);
        you2=(TextView) view.findViewById(R.id.you2);
        // Looked up in the host activity rather than in this fragment's view, so the activity
        // layout must contain this id or the later setVisibility call fails.
        zongjis=(TextView) getActivity().findViewById(R.id.zongjis);
        you3=(TextView) view.findViewById(R.id.you3);
        you4=(TextView) view.findViewById(R.id.you4);
        lv1=(ExpandableListView) view.findViewById(R.id.lol);
        // Both time bounds are passed as "0", and the same strings are later copied into every
        // detail intent.
        getshuju(pager_main.token,"0","0");

       return view;

    }
    /**
     * Sends one request carrying the token and two time bounds, then updates the counters, row
     * handlers and list from the reply.
     */
    public void getshuju(final String token, final String time1, final String time2) {


        String url= "http://203.0.113.1:9090/contract_maven/out/contract/notAssess/area";
        Request<String> request= NoHttp.createStringRequest(url);
        request.add("token",token);
        request.add("time1",time1);
        request.add("time2",time2);
        final RequestQueue queue= NoHttp.newRequestQueue();
        // The what value 1 is the only request id used, and the callbacks never read it.
        queue.add(1, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
              // Skipped when detached because a dialog needs an activity context; onFinish checks
              // for null before dismissing.
              if (getActivity()!=null){
                  dialog = new ProgressDialog(getActivity());
                  dialog.setTitle("请稍候");
                  dialog.setMessage("正在加载");
                  dialog.setCanceledOnTouchOutside(false);
                  dialog.show();
              }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String body=response.get();
                // Only status 200 is treated as data; any other code shows the busy toast and
                // leaves the views as they were.
                if(response.getHeaders().getResponseCode()==200){
                    final Weipingdi json=gson.fromJson(body, Weipingdi.class);
                    // A null data object sets the five counters to 0 but leaves click handlers,
                    // the list and the activity total as an earlier load set them.
                    if(json.getData()!=null) {
                        int guanlian=json.getData().getAll().get关联();
                        int weibaojianque=json.getData().getAll().get未报件缺();
                        int yibaojianque=json.getData().getAll().get已报件缺();
                        int yibaojianqi=json.getData().getAll().get已报件齐();
                        int zongji=json.getData().getAll().get总计();
                        xinzongjit.setText(zongji+"");
                        you1.setText(guanlian + "");
                        you2.setText(weibaojianque + "");
                        you3.setText(yibaojianque + "");
                        you4.setText(yibaojianqi + "");
                        // Each row handler opens a detail screen with the same extras except type.
                        // btn is fixed to "地域" and level to "1", and button is read from
                        // weiwanpinggu at click time, not at load time.
                        xinzongjir.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             Intent it = new Intent(getActivity(), hetongmain.class);
                             it.putExtra("btn", "地域");
                             it.putExtra("time1", time1);
                             it.putExtra("time2", time2);
                             it.putExtra("button", weiwanpinggu.button);
                             it.putExtra("type", "总计");
                             it.putExtra("level", "1");
                             startActivity(it);
                         }
                     });
                        weibaojianquer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn", "地域");
                                it.putExtra("time1", time1);
                                it.putExtra("button", weiwanpinggu.button);
                                it.putExtra("time2", time2);
                                it.putExtra("type", "未报件缺");
                                it.putExtra("level", "1");
                                startActivity(it);
                            }
                        });
                        guanlianr.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This row alone opens hetongmaing instead of hetongmain, and it
                                // sends type "未关联".
                                Intent it = new Intent(getActivity(), hetongmaing.class);
                                it.putExtra("btn", "地域");
                                it.putExtra("time1", time1);
                                it.putExtra("button", weiwanpinggu.button);
                                it.putExtra("time2", time2);
                                it.putExtra("type", "未关联");
                                it.putExtra("level", "1");
                                startActivity(it);
                            }
                        });
                        yibaojianquer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn", "地域");
                                it.putExtra("time1", time1);
                                it.putExtra("time2", time2);
                                it.putExtra("button", weiwanpinggu.button);
                                it.putExtra("type", "已报件缺");
                                it.putExtra("level", "1");
                                startActivity(it);
                            }
                        });
                        yibaojianqir.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(getActivity(), hetongmain.class);
                                it.putExtra("btn", "地域");
                                it.putExtra("time1", time1);
                                it.putExtra("time2", time2);
                                it.putExtra("button", weiwanpinggu.button);
                                it.putExtra("type", "已报件齐");
                                it.putExtra("level", "1");
                                startActivity(it);
                            }
                        });
                        // The reply's count goes into the activity-level label in parentheses, so
                        // a count of 7 shows as (7); the label is made visible only on this path.
                        zongjis.setVisibility(View.VISIBLE);
                        zongjis.setText("(" + json.getData().getCount() + ")");

                        List<Weipingdi.DataBean.ListBean> list = json.getData().getList();
                        // A new adapter is built from the reply list and this request's time
                        // bounds. It then receives the shared level lists, so ids already loaded
                        // from the database still apply.
                        adapter = new weipdiadap(list, getActivity(), time1, time2);
                        adapter.setLeve_one(leve_one);
                        adapter.setLeve_two(leve_two);
                        adapter.setLeve_01(leve_01);
                        lv1.setAdapter(adapter);

                    }else
                    {
                    you1.setText("0");
                    you2.setText("0");
                    you3.setText("0");
                    you4.setText("0");
                    xinzongjit.setText("0");

                    }
                }else{
                   // Guarded so that a reply arriving after the fragment detached does not build a
                   // toast without a context.
                   if(getActivity()!=null){
                       getActivity().runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();
                           }
                       });
                   }

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if(getActivity()!=null){
                    Toast.makeText(getActivity(),"网络繁忙",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
             // Runs after both onSucceed and onFailed, so the dialog is closed on every outcome.
             if(dialog!=null)
                dialog.dismiss();
             // The queue was made for this one request, so stopping it here leaves no queue
             // running after the reply.
             queue.stop();
            }
        });
    }
    /**
     * Formats as a four-digit year, a slash and a two-digit month in the default time zone; any
     * day of the third month gives the year followed by /03.
     */
    private String getDataString(Date date){
        Calendar cal= Calendar.getInstance();
        cal.setTime(date);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM");
        String dateFormat=sDateFormat.format(date);
        return dateFormat;
    }
    /**
     * Like getDataString but with the day added, each field zero padded; the fifth day of the
     * third month prints the year followed by -03-05.
     */
    public static String getDataString2(Date date){
        Calendar cal= Calendar.getInstance();
        cal.setTime(date);
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateFormat=sDateFormat.format(date);
        return dateFormat;
    }
    /**
     *
     * @描述:获取本月的第一天
     *
     * @return
     */
    public static Date getFirstdayofThisMonth() {
        // 获取Calendar
        Calendar cal = Calendar.getInstance();
        // Only the day field changes, so the result keeps the current hour, minute and second.
        cal.set(Calendar.DATE, 1);

        return cal.getTime();

    }
    public static  Date getlastday(){
        // 获取Calendar

        Calendar cale = Calendar.getInstance();
        // Day 0 is the day before the 1st, and the default lenient Calendar rolls it back to the
        // last day of the previous month, for example the 31st when that month has 31 days.
        cale.set(Calendar.DAY_OF_MONTH, 0);

        return cale.getTime();
    }
    public static Date getfirstday(){

        Calendar cal = Calendar.getInstance();//获取当前日期
        // Moving back a month and then setting day 1 gives the 1st of the previous month; a 31st
        // that add clamps to a shorter month is reset to 1 anyway.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH,1);//设置为1号

        return cal.getTime();


    }

    public static Date getTwoMonthsAgoLastDay(){
        // 获取Calendar

        Calendar cale = Calendar.getInstance();
        // One month back, then day 0, lands on the last day of the month two months back: from any
        // day in the fourth month this yields the last day of the second month.
        cale.add(Calendar.MONTH, -1);
        cale.set(Calendar.DAY_OF_MONTH, 0);

        return cale.getTime();
    }
    public static Date getTwoMonthsAgoFirstDay(){

        Calendar cal = Calendar.getInstance();//获取当前日期
        // From any day of the fifth month this gives the 1st of the third month; across a year
        // boundary add also moves the year back.
        cal.add(Calendar.MONTH, -2);
        cal.set(Calendar.DAY_OF_MONTH,1);//设置为1号

        return cal.getTime();


    }

    public static Date getThreeMonthsAgoLastDay(){
        // 获取Calendar

        Calendar cale = Calendar.getInstance();
        // Same pattern one month further: back two months, then day 0 gives the last day of the
        // month three months back.
        cale.add(Calendar.MONTH, -2);
        cale.set(Calendar.DAY_OF_MONTH, 0);

        return cale.getTime();
    }
    public static Date getThreeMonthsAgoFirstDay(){

        Calendar cal = Calendar.getInstance();//获取当前日期
        // From any day of the fifth month this gives the 1st of the second month, again keeping
        // the current time of day.
        cal.add(Calendar.MONTH, -3);
        cal.set(Calendar.DAY_OF_MONTH,1);//设置为1号

        return cal.getTime();


    }
    /**
     * Reads every stored history row and sorts each row's level-2 id into one of the three shared
     * lists by its column value, skipping rows with any other value. Every entry gets -1 as its
     * second argument. The lists are not cleared first, so each call appends to the entries from
     * earlier calls.
     */
    public void questyWeiWanPingGu() {
        DBToolWBWeiPingGu.getInstance().queryAllHistory(new DBToolWBWeiPingGu.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<WeiPingGuTable> histories) {

                for (int i = 0; i < histories.size(); i++) {


                    if(histories.get(i).getBtn1_column()==1) {
                        leve_01.add(new NeiBuId(histories.get(i).getBtn1_level2_id(), -1));


                    }
                    if(histories.get(i).getBtn1_column()==2) {
                        leve_one.add(new NeiBuId(histories.get(i).getBtn1_level2_id(), -1));


                    }
                    if(histories.get(i).getBtn1_column()==3) {
                        leve_two.add(new NeiBuId(histories.get(i).getBtn1_level2_id(), -1));
                    }

                }
                // The lists go to whichever adapter is current when the query completes, and an
                // adapter created later receives the same lists again in onSucceed.
                adapter.setLeve_01(leve_01);
                adapter.setLeve_one(leve_one);
                adapter.setLeve_two(leve_two);

            }
        });

    }

}
