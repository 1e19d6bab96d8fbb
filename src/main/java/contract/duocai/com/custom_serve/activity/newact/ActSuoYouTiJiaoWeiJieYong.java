/*
 * Hosts a three-tab screen titled "所有提交至办结" whose tabs swap fragments in the fl_biao container:
 * home shows FragSuoYouTiJiaoWei (also loaded in onCreate), message shows sanji_xiaoxi, and
 * personal shows sanji_geren. Each tab click selects its own text and icon and clears the other
 * two, so selector drawables can follow the active tab. The activity registers with Myappalition
 * in onCreate and is removed again in onDestroy. Its top bar has a back area that finishes it and
 * an add icon that opens sousuomain.
 */
package contract.duocai.com.custom_serve.activity.newact;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.BaseActivity;
import contract.duocai.com.custom_serve.activity.sousuomain;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.newf.FragSuoYouTiJiaoWei;
import contract.duocai.com.custom_serve.fragment.sanji_geren;
import contract.duocai.com.custom_serve.fragment.sanji_xiaoxi;

public class ActSuoYouTiJiaoWeiJieYong extends BaseActivity {


    /**
     * 网络请求队列，全局只有一个实例
     */
    public static RequestQueue queue = NoHttp.newRequestQueue();
    /**
     * Content area (mainin) that stays visible for the home and message tabs and is hidden for the
     * personal tab.
     */
    View contentContainer;
    ImageView rad_gerens;
    TextView xiaoxiTv;
    ImageView gerenDot;
      TextView tabHomeText;//首页的Text
        TextView tabMessageText;//消息的Text
        TextView tabPersonalText;//个人中心的Text

        ImageView homeTabIcon;//首页的Icon
        ImageView messageTabIcon;//消息的Icon
        ImageView personalTabIcon;//个人中心的Icon

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_weishishou);
        // Pairs with the finishActivity call in onDestroy; both must stay in place so the
        // application's activity list stays consistent.
        Myappalition.getInstance().addActivity(this);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        title.setText("所有提交至办结");
        rad_gerens = (ImageView) findViewById(R.id.rad_gerens);
        RelativeLayout shouye= (RelativeLayout) findViewById(R.id.shouye);

        RelativeLayout xiaoxi= (RelativeLayout) findViewById(R.id.xiaoxi);

        RelativeLayout geren= (RelativeLayout) findViewById(R.id.geren);

        tabHomeText= (TextView) findViewById(R.id.tt1);
         tabMessageText= (TextView) findViewById(R.id.tt2);

        xiaoxiTv = (TextView) findViewById(R.id.rad_xiaoxi);
         gerenDot = (ImageView) findViewById(R.id.rad_geren);
         tabPersonalText= (TextView) findViewById(R.id.tt3);
        contentContainer=findViewById(R.id.mainin);
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        homeTabIcon= (ImageView) findViewById(R.id.ii1);
         messageTabIcon= (ImageView) findViewById(R.id.ii2);
         personalTabIcon= (ImageView) findViewById(R.id.ii3);
        contentContainer=findViewById(R.id.mainin);

        // The initial selection marks home as active so the tab bar matches the fragment committed
        // below.
        tabHomeText.setSelected(true);
        tabMessageText.setSelected(false);
        tabPersonalText.setSelected(false);

        homeTabIcon.setSelected(true);
        messageTabIcon.setSelected(false);
        personalTabIcon.setSelected(false);

        ImageView tianjia = (ImageView) findViewById(R.id.iv_add);

        // The add icon starts sousuomain on top of this activity without finishing it, so going
        // back from there returns here.
        tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(ActSuoYouTiJiaoWeiJieYong.this, sousuomain.class);
                it.putExtra("shouye","消息");
                startActivity(it);
            }
        });
        ImageView fanhui= (ImageView) findViewById(R.id.back);
        fanhui.setVisibility(View.VISIBLE);
        // Taps anywhere in the dafanhui area, not only on the back icon, close the activity;
        // onDestroy then unregisters it.
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();


            }
        });
        // replace swaps out whatever is in fl_biao. The transaction is not added to the back
        // stack, so the system back key leaves the activity rather than undoing tab switches.
        FragSuoYouTiJiaoWei homeFragment=new FragSuoYouTiJiaoWei();
        currentFragment = homeFragment;
        android.support.v4.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.fl_biao,homeFragment);
        transaction.commit();

        // Every tap builds a fresh FragSuoYouTiJiaoWei, even when home is already shown, so the
        // previous fragment's state is dropped and it starts over.
        shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentContainer.setVisibility(View.VISIBLE);
                tabHomeText.setSelected(true);
                tabMessageText.setSelected(false);
                tabPersonalText.setSelected(false);

                homeTabIcon.setSelected(true);
                messageTabIcon.setSelected(false);
                personalTabIcon.setSelected(false);

                FragSuoYouTiJiaoWei homeFragment=new FragSuoYouTiJiaoWei();
                currentFragment = homeFragment;
                android.support.v4.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.fl_biao,homeFragment);
                transaction.commit();
            }
        });

        // The message tab follows the same pattern with a new sanji_xiaoxi kept in yikeXiaoxi.
        // currentFragment is left pointing at the last home fragment.
        xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentContainer.setVisibility(View.VISIBLE);
                tabHomeText.setSelected(false);
                tabMessageText.setSelected(true);
                tabPersonalText.setSelected(false);
                homeTabIcon.setSelected(false);
                messageTabIcon.setSelected(true);
                personalTabIcon.setSelected(false);
                yikeXiaoxi = new sanji_xiaoxi();
                android.support.v4.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.fl_biao, yikeXiaoxi);
                transaction.commit();
            }
        });

        // GONE hides contentContainer so it takes no layout space; a new sanji_geren kept in
        // yikegeren then fills fl_biao.
        geren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentContainer.setVisibility(View.GONE);
                tabHomeText.setSelected(false);
                tabMessageText.setSelected(false);
                tabPersonalText.setSelected(true);
                homeTabIcon.setSelected(false);
                messageTabIcon.setSelected(false);
                personalTabIcon.setSelected(true);

                yikegeren = new sanji_geren();
                android.support.v4.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.fl_biao, yikegeren);
                transaction.commit();
            }
        });



    }
  /**
   * Each field holds the most recent fragment built for its tab, and each tab click overwrites it
   * with a new instance.
   */
  sanji_geren yikegeren;
    sanji_xiaoxi yikeXiaoxi;
    /**
     * Only onCreate and the home tab set this, so it refers to the last FragSuoYouTiJiaoWei
     * created, even while another tab is shown.
     */
    FragSuoYouTiJiaoWei currentFragment;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the application's list after the framework teardown in
        // super.onDestroy.
        Myappalition.getInstance().finishActivity(this);
    }
}
