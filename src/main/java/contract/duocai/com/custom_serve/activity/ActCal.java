package contract.duocai.com.custom_serve.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.FragmentCal;
import contract.duocai.com.custom_serve.fragment.FragmentCalMix;

/**
 * 房贷计算器
 */
@SuppressLint("NewApi")
public class ActCal extends FragmentActivity {
    private ImageView iv_fund;
    private ImageView iv_business;
    private ImageView iv_mix;//组合贷款部分的图标
    private ViewPager vp;
    private TextView tv_fund;
    private TextView tv_business;
    private TextView tv_mix;//组合部分
    private ImageView iv_back;
    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cal);
        // Registered in the app-wide activity list here and removed again in onDestroy, so keep
        // both calls paired.
        Myappalition.getInstance().addActivity(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("房贷计算器");
        iv_back = (ImageView) findViewById(R.id.back);
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        iv_back.setVisibility(View.VISIBLE);
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vp = (ViewPager) findViewById(R.id.vp);
        iv_fund = (ImageView) findViewById(R.id.iv_fund);
        iv_business = (ImageView) findViewById(R.id.iv_business);
        iv_mix = (ImageView) findViewById(R.id.iv_mix);
        tv_fund = (TextView) findViewById(R.id.tv_fund);
        tv_business = (TextView) findViewById(R.id.tv_business);
        tv_mix = (TextView) findViewById(R.id.tv_mix);
        // Page order is the tab index used by btnClk and setCurrentItem. Pages 0 and 1 are
        // separate FragmentCal instances, and page 2 is FragmentCalMix.
        Fragment[] fragmentList = {new FragmentCal(), new FragmentCal(), new FragmentCalMix()};
        // With three pages, a limit of 2 keeps both other pages alive from any position, so no
        // fragment is torn down when switching tabs.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(new TabPageAdapter(getSupportFragmentManager(),
                fragmentList));
        // pageListener is set by a field initializer, so it is already non-null when onCreate
        // runs.
        vp.setOnPageChangeListener(pageListener);
        // Start on page 0 with its tab styled as selected.
        setCurrentItem(0);

    }

    /**
     * Also runs on swipes, keeping the tab styling in step with the visible page.
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            vp.setCurrentItem(position);
            setCurrentItem(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    class TabPageAdapter extends FragmentPagerAdapter {
        Fragment[] list;

        public TabPageAdapter(FragmentManager fm, Fragment[] list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int pos) {
            // Returns the prebuilt fragment. pos stays below list.length because getCount reports
            // that length.
            return list[pos];
        }

        @Override
        public int getCount() {
            return list.length;
        }
    }

    /**
     * Tab row clicks: fund is page 0, business is 1 and mix is 2. Any other id is ignored.
     */
    public void btnClk(View v) {
        switch (v.getId()) {
            case R.id.ll_fund:
                setCurrentItem(0);
                break;
            case R.id.ll_business:
                setCurrentItem(1);
                break;
            case R.id.ll_mix:
                setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * Shows page p and styles the tabs. Only p's icon is visible and its label white; the others
     * are INVISIBLE (still taking space) and gray_dark. A p outside 0..2 changes no styling.
     */
    private void setCurrentItem(int p) {
        vp.setCurrentItem(p);
        switch (p) {
            case 0:
                iv_fund.setVisibility(View.VISIBLE);
                iv_business.setVisibility(View.INVISIBLE);
                iv_mix.setVisibility(View.INVISIBLE);
                tv_fund.setTextColor(getResources().getColor(R.color.white));
                tv_business.setTextColor(getResources().getColor(R.color.gray_dark));
                tv_mix.setTextColor(getResources().getColor(R.color.gray_dark));
                break;
            case 1:
                iv_fund.setVisibility(View.INVISIBLE);
                iv_business.setVisibility(View.VISIBLE);
                iv_mix.setVisibility(View.INVISIBLE);
                tv_fund.setTextColor(getResources().getColor(R.color.gray_dark));
                tv_business.setTextColor(getResources().getColor(R.color.white));
                tv_mix.setTextColor(getResources().getColor(R.color.gray_dark));
                break;
            case 2:
                iv_fund.setVisibility(View.INVISIBLE);
                iv_business.setVisibility(View.INVISIBLE);
                iv_mix.setVisibility(View.VISIBLE);
                tv_fund.setTextColor(getResources().getColor(R.color.gray_dark));
                tv_business.setTextColor(getResources().getColor(R.color.gray_dark));
                tv_mix.setTextColor(getResources().getColor(R.color.white));
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
    }
}
