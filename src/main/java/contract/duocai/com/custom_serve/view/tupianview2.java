/*
 * Shows the Photo2Bean picture list passed under z2 as swipeable tupianfor pages in a ViewPager,
 * starting at the index sent as text under z2p.
 */
package contract.duocai.com.custom_serve.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.pojo.Htzhaopian;

import java.util.ArrayList;
import java.util.List;

public class tupianview2 extends FragmentActivity {

    List<Fragment> list;
    /**
     * After the loop this holds the last photo's path; the pages do not read it.
     */
    String photo;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutuview);
        Intent it = getIntent();
        List<Htzhaopian.DataBean.Photo2Bean.PhotosBean> photo2Been = (List<Htzhaopian.DataBean.Photo2Bean.PhotosBean>) it.getSerializableExtra("z2");
        String photoIndexText = it.getStringExtra("z2p");
        // parseInt throws NumberFormatException when z2p is absent or not numeric.
        int photoIndex = Integer.parseInt(photoIndexText);
        viewPager = findViewById(R.id.vv1);
        list = new ArrayList<Fragment>();
        tupianfor page;
        // One page is built per photo, in list order, so page positions match the indices the
        // caller counts from.
        for (int i = 0; i < photo2Been.size(); i++) {
            photo = photo2Been.get(i).getPhoto();
            page = new tupianfor(photo);
            list.add(page);
        }
        tuadapter adapter = new tuadapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // Out-of-range indices are clamped by ViewPager: with three photos, "1" opens the second
        // page and "7" opens the third.
        viewPager.setCurrentItem(photoIndex);
    }
}
