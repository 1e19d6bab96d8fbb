/*
 * Feeds a FragmentPagerAdapter from a list of fragments supplied by the caller. The page count is
 * the list size and page i is element i.
 */
package contract.duocai.com.custom_serve.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 图片浏览的适配器，每页一张图片
 */
public class tuadapter extends FragmentPagerAdapter {
    List<Fragment> list;

    public tuadapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // The list is kept by reference, so the caller still owns it, and any change to it must be
        // followed by notifying the pager.
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
