/*
 * Pages through a list of views the caller builds: the pager's page at each index is the prebuilt
 * view at that index. The view is added to the container when the page is created and removed when
 * it is destroyed, so nothing is inflated here.
 */
package contract.duocai.com.custom_serve.adapter.newadap;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 引导页的适配器
 */
public class GuidePageAdapter extends PagerAdapter {
    private ArrayList<View> viewsList;

    public GuidePageAdapter(ArrayList<View> viewsList) {
        this.viewsList = viewsList;
    }

    @Override
    public int getCount() {
        return viewsList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewsList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
