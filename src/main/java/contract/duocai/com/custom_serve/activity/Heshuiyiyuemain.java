/*
 * Hosts a three-tab contract screen. It copies launch extras into static fields, puts a new
 * hetongheshui fragment into fl_biao, and swaps in a new sanji_xiaoxi or sanji_geren instance when
 * the second or third tab is tapped. A header menu button opens a popup whose rows start other
 * activities; two of those rows work only when pager_main.stop is false and pager_main.submit is
 * true. Every onResume refreshes two badges from local database queries: gerenDot from the WenJuan
 * table, and rad_xiaoxi from chained new-message, system-message and task queries. onDestroy
 * clears the static launch values and removes the activity from Myappalition.
 */
package contract.duocai.com.custom_serve.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.database.DBToolNewMessage;
import contract.duocai.com.custom_serve.database.DBToolTasks;
import contract.duocai.com.custom_serve.database.DBToolWenJuan;
import contract.duocai.com.custom_serve.database.DBToolXiTongXiaoxi;
import contract.duocai.com.custom_serve.dbtable.NewMessageTable;
import contract.duocai.com.custom_serve.dbtable.TaskTables;
import contract.duocai.com.custom_serve.dbtable.WenJuanTable;
import contract.duocai.com.custom_serve.dbtable.XiTongXiaoXiTable;
import contract.duocai.com.custom_serve.fragment.hetongheshui;
import contract.duocai.com.custom_serve.fragment.sanji_geren;
import contract.duocai.com.custom_serve.fragment.sanji_xiaoxi;

import java.util.ArrayList;
import java.util.List;

public class Heshuiyiyuemain extends BaseActivity {

    /**
     * Shared static request queue, created once when the class is initialized rather than once per
     * activity instance.
     */
    public static RequestQueue queue = NoHttp.newRequestQueue();

    ImageView gerenDot;

    /**
     * Launch extras copied in onCreate and held in static fields, so they outlive this instance's
     * own fields. onDestroy resets them all to null or 0, so a later launch without an extra sees
     * the reset value and not the previous screen's.
     */
    public static String weiquebtn,button,time1,time0,time2,type;
    public static int weiqueid,leveli;



    TextView firstTabLabel;
    TextView secondTabLabel;
    TextView thirdTabLabel;
    ImageView firstTabIcon;
    ImageView secondTabIcon;
    ImageView thirdTabIcon;
    View mainContainerView;
    ImageView rad_gerens;
    TextView rad_xiaoxi;
    hetongheshui shouye;
    sanji_xiaoxi yikeXiaoxi;
    sanji_geren yikegeren;
    List<String> list;
    /**
     * Rebuilt as new empty lists at the start of each new-message callback. Only their sizes, not
     * their contents, feed the badge total.
     */
    List<String> cooperationNotices,relatedNotices,unreadSystemMessages;
    /**
     * Badge counters reused across calls of chaxunxitongxiaoxi. unreadSystemCount is reset at its start;
     * taskCount and taskCountWithNotices are overwritten by each task query.
     */
    int taskCount=0; int unreadSystemCount=0; int taskCountWithNotices=0;
@Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_weishishou);
        // Registers with the application-wide activity list; onDestroy removes it again through
        // finishActivity.
        Myappalition.getInstance().addActivity(this);
        Intent it=getIntent();
        weiquebtn=it.getStringExtra("btn");
        button=it.getStringExtra("button");
        String id=it.getStringExtra("id") ;
        // An absent or empty id leaves weiqueid at its current value, which is 0 after an earlier
        // onDestroy. A non-numeric id makes parseInt throw NumberFormatException.
        if(id!=null&&id.length()>0){
            weiqueid=Integer.parseInt(id);
        }
        time1=it.getStringExtra("time1");
        time0=it.getStringExtra("time0");
        time2=it.getStringExtra("time2");
        type=it.getStringExtra("type");
        String level=it.getStringExtra("level");
        // Unlike id, an empty level string is not filtered out here, so parseInt would throw on
        // it.
        if(level!=null){
            leveli=Integer.parseInt(level);
        }


        rad_gerens=(ImageView) findViewById(R.id.rad_gerens);
        //标题
        TextView  biao=(TextView)findViewById(R.id.tv_title);
        //返回键
        ImageView  back=(ImageView)findViewById(R.id.back);
          gerenDot = (ImageView) findViewById(R.id.rad_geren);
        rad_xiaoxi = (TextView) findViewById(R.id.rad_xiaoxi);
        RelativeLayout firstTab = (RelativeLayout) findViewById(R.id.shouye);
        RelativeLayout xiaoxi = (RelativeLayout) findViewById(R.id.xiaoxi);
        RelativeLayout geren = (RelativeLayout) findViewById(R.id.geren);
              RelativeLayout dafanhui=(RelativeLayout)findViewById(R.id.dafanhui);

        back.setVisibility(View.VISIBLE);

        firstTabLabel = (TextView) findViewById(R.id.tt1);
        secondTabLabel = (TextView) findViewById(R.id.tt2);
        thirdTabLabel = (TextView)findViewById(R.id.tt3);
        mainContainerView = findViewById(R.id.mainin);
        firstTabIcon = (ImageView) findViewById(R.id.ii1);
        secondTabIcon = (ImageView) findViewById(R.id.ii2);
        thirdTabIcon = (ImageView) findViewById(R.id.ii3);

        // The initial state marks the first tab as selected, matching the hetongheshui fragment
        // committed below. Each tab listener repeats this pattern for its own index.
        firstTabLabel.setSelected(true);
        secondTabLabel.setSelected(false);
        thirdTabLabel.setSelected(false);

        firstTabIcon.setSelected(true);
        secondTabIcon.setSelected(false);
        thirdTabIcon.setSelected(false);
        // Tapping dafanhui finishes the activity, which leads to onDestroy and its reset of the
        // static values.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });


        final ImageView   sousuo=(ImageView)findViewById(R.id.iv_add);
        sousuo.setVisibility(View.VISIBLE);
        final ImageView   caidan=(ImageView)findViewById(R.id.caidan);
        caidan.setVisibility(View.VISIBLE);

        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(Heshuiyiyuemain.this,sousuomain.class);
                startActivity(it);
            }
        });
        biao.setVisibility(View.VISIBLE);
        biao.setText("合同列表");

        // Initial content is a new hetongheshui placed in fl_biao with replace, so any fragment
        // already in that container is removed.
        shouye = new hetongheshui();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_biao,shouye);
        transaction.commit();


        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(Heshuiyiyuemain.this,sousuomain.class);
                startActivity(it);
            }
        });
        //弹出框

        caidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);

            }
        });

        // Each tab tap builds a new fragment instance instead of reusing the stored field. The
        // container therefore always gets a fresh fragment, even when the same tab is tapped
        // twice.
        firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainContainerView.setVisibility(View.VISIBLE);

                firstTabLabel.setSelected(true);
                secondTabLabel.setSelected(false);
                thirdTabLabel.setSelected(false);

                firstTabIcon.setSelected(true);
                secondTabIcon.setSelected(false);
                thirdTabIcon.setSelected(false);
                shouye = new hetongheshui();
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                transaction.replace(R.id.fl_biao, shouye);

                transaction.commit();


            }
        });


        xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainContainerView.setVisibility(View.VISIBLE);

                firstTabLabel.setSelected(false);
                secondTabLabel.setSelected(true);
                thirdTabLabel.setSelected(false);

                firstTabIcon.setSelected(false);
                secondTabIcon.setSelected(true);
                thirdTabIcon.setSelected(false);
                yikeXiaoxi = new sanji_xiaoxi();
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.fl_biao, yikeXiaoxi);
                transaction.commit();
            }
        });


        // The third tab also hides mainContainerView, and the first two tabs make it visible
        // again, so the most recent tap decides whether it shows.
        geren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainContainerView.setVisibility(View.GONE);

                firstTabLabel.setSelected(false);
                secondTabLabel.setSelected(false);
                thirdTabLabel.setSelected(true);


                firstTabIcon.setSelected(false);
                secondTabIcon.setSelected(false);
                thirdTabIcon.setSelected(true);

                yikegeren = new sanji_geren();
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.fl_biao, yikegeren);
                transaction.commit();
            }
        });


    }
    /**
     * Inflates the zidingyi menu layout, wires its three rows and shows the result as a dropdown
     * anchored under the tapped view. Each call builds a new PopupWindow with new listeners.
     */
    private void showPopupWindow(View view) {
        final   View  contentView = LayoutInflater.from(Heshuiyiyuemain.this).inflate(R.layout.zidingyi, null);

        RelativeLayout  addContractRow=(RelativeLayout)contentView.findViewById(R.id.r1);
        RelativeLayout  draftsRow=(RelativeLayout)contentView.findViewById(R.id.r2);
        RelativeLayout  calculatorRow=(RelativeLayout)contentView.findViewById(R.id.r3);



        // Adding a contract, like opening drafts below, requires pager_main.stop to be false and
        // pager_main.submit to be true. Otherwise only a toast appears and no activity starts.
        addContractRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pager_main.stop==false&&pager_main.submit){
                Intent  it=new Intent(Heshuiyiyuemain.this,contractadd.class);
                startActivity(it);}else {
                    Toast.makeText(Heshuiyiyuemain.this,"权限不足",Toast.LENGTH_SHORT).show();
                }
            }
        });

        draftsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pager_main.stop==false&&pager_main.submit){
                    Intent    it=new Intent(Heshuiyiyuemain.this,caogaoxiangmain.class);
                    startActivity(it);
                }else {
                    Toast.makeText(Heshuiyiyuemain.this,"权限不足",Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The calculator row has no permission check and always opens JiSuanQiMain.
        calculatorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent  it=new Intent(Heshuiyiyuemain.this,JiSuanQiMain.class);
                startActivity(it);
            }
        });



        // Width is a fixed 420 pixels and height wraps the content. The final true makes the popup
        // focusable, so it takes focus while it is shown.
        final   PopupWindow      popupWindow = new PopupWindow(contentView,
                420,LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        // Returning false means the interceptor only logs and never consumes a touch, so the popup
        // handles every event as usual.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Log.i("mengdd", "onTouch : ");

                return false;

            }
        });

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        popupWindow.showAsDropDown(view);



    }

    /**
     * 查询我的消息
     */
    public void chaxunxitongxiaoxi(){
        // Sets the message badge rad_xiaoxi. The count comes from three chained queries: new
        // messages, then system messages, then tasks. The badge is final only in the task
        // callback. unreadSystemCount is reset because onResume calls this method every time.
        unreadSystemCount=0;
        // The two top-level branches count differently. With no new messages, only unread system
        // rows and tasks are counted. Otherwise, new messages in column 1 and column 2 are added
        // as well; rows with any other getMessageColumn value are ignored.
        DBToolNewMessage.getInstance().queryAllHistory(new DBToolNewMessage.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<NewMessageTable> histories) {
                cooperationNotices=new ArrayList<>();
                relatedNotices=new ArrayList<>();
                unreadSystemMessages=new ArrayList<>();
                // With an empty new-message table, the badge number comes from unreadSystemCount
                // plus the task count.
                if (histories.size()==0){

                    DBToolXiTongXiaoxi.getInstance().queryAllHistory(new DBToolXiTongXiaoxi.QueryListener() {
                        @Override
                        public void onQueryComplete(ArrayList<XiTongXiaoXiTable> histories) {

                            if (histories.size()>0){
                                for (int j=0;j<histories.size();j++){
                                    // Only rows whose getXianshi() equals the 未读 marker are
                                    // counted. getXianshi() must be non-null here, because equals
                                    // is called on it.
                                    if (histories.get(j).getXianshi().equals("未读")){
                                        rad_xiaoxi.setVisibility(View.VISIBLE);
                                        unreadSystemCount+=1;
                                    }
                                }
                                // The task query starts only after the system-row loop has
                                // finished, so unreadSystemCount is complete when the task
                                // callback reads it.
                                DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<TaskTables> histories) {
                                        // Overwrites taskCount with the current number of task
                                        // rows; the value is not accumulated across calls.
                                        taskCount=histories.size();
                                        // Example: 2 matching system rows and 3 tasks give the
                                        // text 5. No system rows and 3 tasks give 3. Zero of both
                                        // hides the badge and leaves its old text unchanged.
                                        if (unreadSystemCount>0) {
                                            rad_xiaoxi.setText("" + (unreadSystemCount + taskCount));
                                            rad_xiaoxi.setVisibility(View.VISIBLE);
                                        }else if (taskCount>0){
                                            rad_xiaoxi.setText("" +taskCount);
                                            rad_xiaoxi.setVisibility(View.VISIBLE);
                                        }else {
                                            rad_xiaoxi.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }else {
                                // With no system rows, the badge is hidden at once; the task
                                // callback below then decides whether it shows again.
                                rad_xiaoxi.setVisibility(View.GONE);
                                DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<TaskTables> histories) {
                                        taskCount=histories.size();
                                        if (unreadSystemCount>0) {
                                            rad_xiaoxi.setText("" + (unreadSystemCount + taskCount));
                                            rad_xiaoxi.setVisibility(View.VISIBLE);
                                        }else if (taskCount>0){
                                            rad_xiaoxi.setText("" +taskCount);
                                            rad_xiaoxi.setVisibility(View.VISIBLE);
                                        }else {
                                            rad_xiaoxi.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }
                    });

                }else {
                    // Entries are counted by column: column 1 goes into cooperationNotices and
                    // column 2 into relatedNotices. The strings added are never read; only the
                    // list sizes are used.
                    for (int j=0;j<histories.size();j++){
                        if (histories.get(j).getMessageColumn()==1){
                            cooperationNotices.add("不消失");
                        }
                        else if (histories.get(j).getMessageColumn()==2){
                            relatedNotices.add("111");
                        }
                    }
                    DBToolXiTongXiaoxi.getInstance().queryAllHistory(new DBToolXiTongXiaoxi.QueryListener() {
                        @Override
                        public void onQueryComplete(ArrayList<XiTongXiaoXiTable> histories) {
                            if (histories.size()>0){

                                for (int j=0;j<histories.size();j++){
                                    if (histories.get(j).getXianshi().equals("未读")){
                                        // This branch adds unread system rows to a list instead of
                                        // incrementing unreadSystemCount, so the two branches keep
                                        // separate tallies.
                                        unreadSystemMessages.add(histories.get(j).getContent());
                                    }
                                }
                                DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<TaskTables> histories) {
                                        // Writes taskCountWithNotices, not taskCount, because this
                                        // branch sums list sizes instead of the counter.
                                        taskCountWithNotices=histories.size();
                                        if (cooperationNotices.size()+relatedNotices.size()+unreadSystemMessages.size()>0){
                                            rad_xiaoxi.setVisibility(View.VISIBLE);
                                        }else if (taskCountWithNotices>0){
                                            rad_xiaoxi.setVisibility(View.VISIBLE);
                                        }else {
                                            rad_xiaoxi.setVisibility(View.GONE);
                                        }
                                        // The text is set on every outcome, even when the badge is
                                        // hidden. Example: one column-1 row, two column-2 rows, no
                                        // unread system rows and 4 tasks give 7.
                                        rad_xiaoxi.setText(""+(cooperationNotices.size()+relatedNotices.size()+unreadSystemMessages.size()+taskCountWithNotices));
                                    }
                                });

                            }else {

                                // With an empty system table, unreadSystemMessages stays empty, so
                                // only the new-message lists and the tasks add up.
                                DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<TaskTables> histories) {
                                        taskCountWithNotices=histories.size();
                                        if (cooperationNotices.size()+relatedNotices.size()+unreadSystemMessages.size()>0){
                                            rad_xiaoxi.setVisibility(View.VISIBLE);
                                        }else if (taskCountWithNotices>0){
                                            rad_xiaoxi.setVisibility(View.VISIBLE);
                                        }else {
                                            rad_xiaoxi.setVisibility(View.GONE);
                                        }
                                        rad_xiaoxi.setText(""+(cooperationNotices.size()+relatedNotices.size()+unreadSystemMessages.size()+taskCountWithNotices));
                                    }
                                });
                            }
                        }
                    });
                }

            }
        });

    }
    /**
     * Shows gerenDot when the WenJuan table has at least one row and hides it when the table is
     * empty.
     */
    public void questyWenJuan() {

        DBToolWenJuan.getInstance().queryAllHistory(new DBToolWenJuan.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<WenJuanTable> histories) {
                if (histories.size()>0){
                        gerenDot.setVisibility(View.VISIBLE);
                }else {
                    gerenDot.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, so a change to pager_main.panduanbanben made while another
        // screen was on top shows up here. Only the value 1 shows rad_gerens.
        if (pager_main.panduanbanben==1){
            rad_gerens.setVisibility(View.VISIBLE);
        }else {
            rad_gerens.setVisibility(View.GONE);
        }
        // Both badge refreshes run on each resume, so the counts reflect database changes made on
        // other screens. They update different views, so their relative order does not matter.
        questyWenJuan();
        chaxunxitongxiaoxi();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static values so the next launch starts from null or 0 instead of this
        // screen's extras.
        weiquebtn=null;
        weiqueid=0;
        leveli=0;
        time1=null;time0=null;time2=null;
        type=null;
        button=null;
        // Removes this activity from the Myappalition list it joined in onCreate.
        Myappalition.getInstance().finishActivity(this);

    }
}
