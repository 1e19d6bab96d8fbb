/*
 * Hosts a three-tab screen titled "合同列表" that swaps one fragment at a time into the R.id.fl_biao
 * container and keeps two tab-bar badges in step with local database tables. onCreate copies the
 * launch extras into public static fields, wires the title-bar buttons and the tabs, and shows
 * sigefff first. Each onResume reruns questyWenJuan and chaxunxitongxiaoxi, so the badges are
 * refreshed every time the screen comes back to the foreground. The overflow button opens a popup
 * whose rows open other screens or are refused, depending on static flags in pager_main. onDestroy
 * clears the static fields and removes the activity from Myappalition.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import contract.duocai.com.custom_serve.fragment.sanji_geren;
import contract.duocai.com.custom_serve.fragment.sanji_xiaoxi;
import contract.duocai.com.custom_serve.fragment.sigefff;

import java.util.ArrayList;
import java.util.List;

public class main_sigeliebiao extends BaseActivity {

    /**
     * Views found once in onCreate. The database callbacks later write to the badge views, and
     * this works because onCreate always runs before onResume in the Android lifecycle.
     */
    TextView firstTabLabel, secondTabLabel, thirdTabLabel;
    ImageView firstTabIcon, secondTabIcon, thirdTabIcon, gerenDot, rad_gerens;
    sigefff shouye; //首页
    sanji_xiaoxi yikeXiaoxi;//消息
    sanji_geren yikegeren;//个人中心

    View mainContainerView; //fragment容器
    /**
     * Filled by the nested queries in chaxunxitongxiaoxi, which resets it to zero at the start of
     * each run so totals don't build up.
     */
    int taskCount = 0;
    int unreadSystemCount = 0;
    /**
     * Overwritten by each task query rather than added to, so a rerun cannot inflate it.
     */
    int taskCountWithNotices = 0;
    /**
     * Badge on the second tab. Its text is a summed count, and chaxunxitongxiaoxi hides it when
     * every count is zero.
     */
    TextView rad_xiaoxi;


    /**
     * Launch parameters copied from the starting Intent in onCreate and reset in onDestroy.
     * Because they are static, they can be read without a reference to this instance.
     */
    public static String weiquebtn;
    public static String button;
    /**
     * Stays 0 when the "id" extra is missing or empty; leveli likewise stays 0 without a "level"
     * extra.
     */
    public static int weiqueid;
    public static int leveli;
    /**
     * Passed unchanged to the search screen as the "shouye" extra. It starts as null, and
     * onDestroy sets it back to null.
     */
    public static String nageanniu = null;//判断搜索栏点的哪个按钮
    public static String time1;
    public static String time0;
    public static String time2;
    public static String type;
    List<String> list;
    /**
     * Rebuilt on every completed new-message query. Only their sizes feed the badge, so the
     * strings added to the first two lists carry no meaning.
     */
    List<String> cooperationNotices,relatedNotices,unreadSystemMessages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_weishishou);
        // Paired with finishActivity in onDestroy.
        Myappalition.getInstance().addActivity(this);

        Intent it = getIntent();
        weiquebtn = it.getStringExtra("btn");
        button = it.getStringExtra("button");
        String id = it.getStringExtra("id");
        // A missing or empty id skips parsing. A non-numeric id makes Integer.parseInt throw
        // NumberFormatException, which ends onCreate.
        if (id != null && id.length() > 0) {
            weiqueid = Integer.parseInt(id);
        }
        time1 = it.getStringExtra("time1");
        time0 = it.getStringExtra("time0");
        time2 = it.getStringExtra("time2");
        type = it.getStringExtra("type");
        String level = it.getStringExtra("level");
        // Only null is guarded here, so an empty or non-numeric level throws
        // NumberFormatException.
        if (level != null) {
            leveli = Integer.parseInt(level);
        }

        TextView biao = (TextView) findViewById(R.id.tv_title);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        rad_gerens = (ImageView) findViewById(R.id.rad_gerens);
        RelativeLayout firstTab = (RelativeLayout) findViewById(R.id.shouye);
        RelativeLayout xiaoxi = (RelativeLayout) findViewById(R.id.xiaoxi);
        RelativeLayout geren = (RelativeLayout) findViewById(R.id.geren);
        RelativeLayout fanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        firstTabLabel = (TextView) findViewById(R.id.tt1);
        secondTabLabel = (TextView) findViewById(R.id.tt2);
        thirdTabLabel = (TextView) findViewById(R.id.tt3);
        mainContainerView = findViewById(R.id.mainin);
        firstTabIcon = (ImageView) findViewById(R.id.ii1);
        gerenDot = (ImageView) findViewById(R.id.rad_geren);
        rad_xiaoxi = (TextView) findViewById(R.id.rad_xiaoxi);


        // 初始状态

        secondTabIcon = (ImageView) findViewById(R.id.ii2);
        thirdTabIcon = (ImageView) findViewById(R.id.ii3);
        // The selected state mirrors which fragment sits in fl_biao. Each tab handler below sets
        // all six views, so exactly one tab is marked.
        firstTabLabel.setSelected(true);
        secondTabLabel.setSelected(false);
        thirdTabLabel.setSelected(false);
        firstTabIcon.setSelected(true);
        secondTabIcon.setSelected(false);
        thirdTabIcon.setSelected(false);


        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView sousuo = (ImageView) findViewById(R.id.iv_add);
        sousuo.setVisibility(View.VISIBLE);
        ImageView caidan = (ImageView) findViewById(R.id.caidan);
        caidan.setVisibility(View.VISIBLE);

        //搜索
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(main_sigeliebiao.this, sousuomain.class);
                it.putExtra("shouye",nageanniu);
                startActivity(it);

            }
        });

        //新建
        caidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the tapped icon.
                showPopupWindow(v);
            }
        });

        biao.setVisibility(View.VISIBLE);
        biao.setText("合同列表");
        // Added without user action so the container is never empty at start. Replace drops
        // whatever fragment is already in fl_biao.
        shouye = new sigefff();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_biao, shouye);
        transaction.commit();

        // 首页
        firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the container again after the third tab has hidden it.
                mainContainerView.setVisibility(View.VISIBLE);
                firstTabLabel.setSelected(true);
                secondTabLabel.setSelected(false);
                thirdTabLabel.setSelected(false);
                firstTabIcon.setSelected(true);
                secondTabIcon.setSelected(false);
                thirdTabIcon.setSelected(false);

                // A fresh instance is made on every tap, even when this tab is already active, so
                // the previous fragment's state is not kept.
                shouye = new sigefff();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fl_biao, shouye);
                transaction.commit();
            }
        });

        xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainContainerView.setVisibility(View.VISIBLE);
                firstTabLabel.setSelected(false);
                secondTabLabel.setSelected(true);
                thirdTabLabel.setSelected(false);
                firstTabIcon.setSelected(false);
                secondTabIcon.setSelected(true);
                thirdTabIcon.setSelected(false);
                yikeXiaoxi = new sanji_xiaoxi();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fl_biao, yikeXiaoxi);
                transaction.commit();
            }
        });

        geren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the third tab hides mainContainerView; the other two tabs make it visible
                // again.
                mainContainerView.setVisibility(View.GONE);
                firstTabLabel.setSelected(false);
                secondTabLabel.setSelected(false);
                thirdTabLabel.setSelected(true);
                firstTabIcon.setSelected(false);
                secondTabIcon.setSelected(false);
                thirdTabIcon.setSelected(true);
                yikegeren = new sanji_geren();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fl_biao, yikegeren);
                transaction.commit();
            }
        });


    }

    /**
     * 查询消息
     */
    public void chaxunxitongxiaoxi() {
        // Reset before the queries so a repeated onResume starts from zero.
        unreadSystemCount = 0;
        // The queries run as a chain. Each later query starts from the previous one's callback, so
        // the counts gathered earlier are ready when the badge is finally set. Which branch runs
        // depends on whether the new-message table has any rows.
        DBToolNewMessage.getInstance().queryAllHistory(new DBToolNewMessage.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<NewMessageTable> histories) {
                // Recreated on each run so their sizes restart at zero.
                cooperationNotices = new ArrayList<>();
                relatedNotices = new ArrayList<>();
                unreadSystemMessages = new ArrayList<>();
                // When the new-message table is empty, the badge shows unread system messages plus
                // tasks if any system message is unread, and otherwise just the task count.
                if (histories.size() == 0) {
                    DBToolXiTongXiaoxi.getInstance().queryAllHistory(new DBToolXiTongXiaoxi.QueryListener() {
                        @Override
                        public void onQueryComplete(ArrayList<XiTongXiaoXiTable> histories) {
                            if (histories.size() > 0) {
                                for (int i = 0; i < histories.size(); i++) {
                                    // Only rows whose getXianshi text equals "未读" are counted. A
                                    // row with a null value would throw here, because equals is
                                    // called on it.
                                    if (histories.get(i).getXianshi().equals("未读")) {
                                        rad_xiaoxi.setVisibility(View.VISIBLE);
                                        unreadSystemCount++;
                                    }
                                }
                                DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<TaskTables> histories) {
                                        taskCount = histories.size();
                                        // Example: 2 unread system rows and 3 tasks give "5"; 0
                                        // unread and 3 tasks give "3"; 0 and 0 hide the badge and
                                        // leave its old text.
                                        if (unreadSystemCount > 0) {
                                            rad_xiaoxi.setText("" + (unreadSystemCount + taskCount));
                                            rad_xiaoxi.setVisibility(View.VISIBLE);
                                        } else {
                                            if (taskCount > 0) {
                                                rad_xiaoxi.setText("" + taskCount);
                                                rad_xiaoxi.setVisibility(View.VISIBLE);
                                            } else {
                                                rad_xiaoxi.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });
                            } else {
                                // With no system rows at all, the badge is hidden first and then
                                // shown again by the task query only if tasks exist.
                                rad_xiaoxi.setVisibility(View.GONE);
                                DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<TaskTables> histories) {
                                        taskCount = histories.size();
                                        if (unreadSystemCount > 0) {
                                            rad_xiaoxi.setText("" + (unreadSystemCount + taskCount));
                                            rad_xiaoxi.setVisibility(View.VISIBLE);
                                        } else {
                                            if (taskCount > 0) {
                                                rad_xiaoxi.setText("" + taskCount);
                                                rad_xiaoxi.setVisibility(View.VISIBLE);
                                            } else {
                                                rad_xiaoxi.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                });
                            }


                        }
                    });
                } else {
                    // Rows with message column 1 or 2 go into separate lists. Any other column
                    // value is ignored and adds nothing to the badge.
                    for (int i = 0; i < histories.size(); i++) {
                        if (histories.get(i).getMessageColumn() == 1) {
                            cooperationNotices.add("不消失");
                        } else if (histories.get(i).getMessageColumn() == 2) {
                            relatedNotices.add("111");
                        }
                    }

                    DBToolXiTongXiaoxi.getInstance().queryAllHistory(new DBToolXiTongXiaoxi.QueryListener() {
                        @Override
                        public void onQueryComplete(ArrayList<XiTongXiaoXiTable> histories) {
                            if (histories.size() > 0) {
                                for (int i = 0; i < histories.size(); i++) {
                                    // Uses the same unread test as the other branch, but collects
                                    // the content into a list so its size can be added to the
                                    // total.
                                    if (histories.get(i).getXianshi().equals("未读")) {
                                        unreadSystemMessages.add(histories.get(i).getContent());
                                    }
                                }
                                DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<TaskTables> histories) {
                                        taskCountWithNotices = histories.size();
                                        // Visibility depends only on whether the three notice
                                        // counts or the task count is positive, which is the same
                                        // as the full sum below being positive.
                                        if (cooperationNotices.size() + relatedNotices.size() + unreadSystemMessages.size() > 0) {
                                            rad_xiaoxi.setVisibility(View.VISIBLE);
                                        } else {
                                            if (taskCountWithNotices > 0) {
                                                rad_xiaoxi.setVisibility(View.VISIBLE);
                                            } else {
                                                rad_xiaoxi.setVisibility(View.GONE);
                                            }
                                        }
                                        // The text is set even when the badge is hidden, so a zero
                                        // total writes "0". Example: one column-1 row, two
                                        // column-2 rows, one unread system row and no tasks give
                                        // "4".
                                        rad_xiaoxi.setText("" + (cooperationNotices.size() + relatedNotices.size() + unreadSystemMessages.size()+taskCountWithNotices));
                                    }
                                });

                            } else {
                                DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<TaskTables> histories) {
                                        taskCountWithNotices = histories.size();
                                        if (cooperationNotices.size() + relatedNotices.size() + unreadSystemMessages.size() > 0) {
                                            rad_xiaoxi.setVisibility(View.VISIBLE);
                                        } else {
                                            if (taskCountWithNotices > 0) {
                                                rad_xiaoxi.setVisibility(View.VISIBLE);
                                            } else {
                                                rad_xiaoxi.setVisibility(View.GONE);
                                            }
                                        }
                                        rad_xiaoxi.setText("" + (cooperationNotices.size() + relatedNotices.size() + unreadSystemMessages.size()+taskCountWithNotices));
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
     * 查询是否有问卷
     */
    public void questyWenJuan() {
        // Shows gerenDot whenever the questionnaire table holds at least one row, whatever the
        // rows contain.
        DBToolWenJuan.getInstance().queryAllHistory(new DBToolWenJuan.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<WenJuanTable> histories) {
                if (histories.size() > 0) {
                    gerenDot.setVisibility(View.VISIBLE);
                } else {
                    gerenDot.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showPopupWindow(View view) {

        // Inflated without a parent, so the size comes from the PopupWindow constructor below.
        View contentView = LayoutInflater.from(main_sigeliebiao.this).inflate(R.layout.zidingyi, null);

        RelativeLayout addContractRow = (RelativeLayout) contentView.findViewById(R.id.r1);
        RelativeLayout draftsRow = (RelativeLayout) contentView.findViewById(R.id.r2);
        RelativeLayout calculatorRow = (RelativeLayout) contentView.findViewById(R.id.r3);
        RelativeLayout rrenwu = (RelativeLayout) contentView.findViewById(R.id.rrenwu);
        View renwus = contentView.findViewById(R.id.renwus);
        // The task row and its companion view renwus appear only when pager_main.taskAddAuth is
        // true. Otherwise both are removed from layout and no click listener is attached.
        if (pager_main.taskAddAuth) {
        rrenwu.setVisibility(View.VISIBLE);
        renwus.setVisibility(View.VISIBLE);
        rrenwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(main_sigeliebiao.this, renwuadd.class);
                startActivity(it);
            }
        });}else {
            rrenwu.setVisibility(View.GONE);
            renwus.setVisibility(View.GONE);
        }
        addContractRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a contract and opening drafts are both refused with a short toast when
                // pager_main.stop is set or pager_main.submit is false. The calculator row has no
                // such check.
                if (pager_main.stop||!pager_main.submit){
                    Toast.makeText(main_sigeliebiao.this, "权限不足", Toast.LENGTH_SHORT).show();
                }else {
                Intent it = new Intent(main_sigeliebiao.this, contractadd.class);
                startActivity(it);}
            }
        });
        draftsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager_main.stop||!pager_main.submit){
                    Toast.makeText(main_sigeliebiao.this, "权限不足", Toast.LENGTH_SHORT).show();
                }else {
                Intent it = new Intent(main_sigeliebiao.this, caogaoxiangmain.class);
                startActivity(it);}
            }
        });

        calculatorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(main_sigeliebiao.this, JiSuanQiMain.class);
                startActivity(it);
            }
        });

        // Width is a fixed 420 pixels and the height wraps the content. The last argument makes
        // the popup focusable, so it takes focus while open.
        final PopupWindow popupWindow = new PopupWindow(contentView, 420,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);

        // Only logs under the tag "mengdd" and passes the touch on.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Log.i("mengdd", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // Draws the R.mipmap.ic_launcher image behind the popup's rows.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
        // Opens below the anchor view, aligned to its left edge.
        popupWindow.showAsDropDown(view);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every static launch parameter so a later instance does not see this launch's
        // values.
        weiquebtn = null;
        weiqueid = 0;
        leveli = 0;
        time1 = null;
        time0 = null;
        time2 = null;
        nageanniu = null;
        type = null;
        button = null;
        // Removes the activity from the list it joined in onCreate.
        Myappalition.getInstance().finishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // rad_gerens is shown only when pager_main.panduanbanben equals 1. The check runs on every
        // resume, so a change to that static value shows the next time this screen returns.
        if (pager_main.panduanbanben == 1) {
            rad_gerens.setVisibility(View.VISIBLE);
        } else {
            rad_gerens.setVisibility(View.GONE);
        }
        // Both badge queries run here rather than in onCreate, so the counts refresh after
        // returning from any screen opened from this one.
        questyWenJuan();
        chaxunxitongxiaoxi();
    }

}
