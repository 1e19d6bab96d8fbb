/*
 * A picture viewer that reads a Photo1Bean list under z1 and a start index, as text, under z1p. It
 * turns each photo path into a tupianfor page, hands the pages to tuadapter on a ViewPager and
 * jumps to that index.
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

public class tupianviewtadd extends FragmentActivity {

    List<Fragment> list;
    /**
     * After the loop this holds only the last path; the pages keep their own paths in their
     * arguments.
     */
    String photo;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutuview);
        Intent it = getIntent();
        String photoIndexText = it.getStringExtra("z1p");
        // parseInt throws NumberFormatException if z1p is absent or not numeric, which ends
        // onCreate.
        int photoIndex=Integer.parseInt(photoIndexText);
        List<Htzhaopian.DataBean.Photo1Bean.PhotosBean> photo1Been = (List<Htzhaopian.DataBean.Photo1Bean.PhotosBean>) it.getSerializableExtra("z1");

        //获取ID;
        viewPager = findViewById(R.id.vv1);
        //图片加载：创建一个集合，存放fragment对象;
        list = new ArrayList<Fragment>();
        tupianfor page;
        for (int i = 0; i < photo1Been.size(); i++) {
            photo=photo1Been.get(i).getPhoto();
            page = new tupianfor(photo);
            list.add(page);
        }
        //适配器：对于viewPager再设置一个适配器
        tuadapter adapter = new tuadapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // ViewPager clamps the index, so "0" opens the first page and an index past the end opens
        // the last.
        viewPager.setCurrentItem(photoIndex);

    }



}
