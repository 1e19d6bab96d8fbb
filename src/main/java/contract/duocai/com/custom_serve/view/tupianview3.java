/*
 * Opens a picture viewer over the Photo3Bean list passed under z3. Each path becomes a tupianfor
 * page inside a ViewPager fed by tuadapter, and the pager starts at the position given as text
 * under z3p.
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

public class tupianview3 extends FragmentActivity {
    List<Fragment> list;
    /**
     * This field keeps the path of the last photo after the loop; each page carries its own path.
     */
    String photo;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutuview);
        //获取intent接收的数据
        Intent it = getIntent();
        List<Htzhaopian.DataBean.Photo3Bean.PhotosBean> photo3Been = (List<Htzhaopian.DataBean.Photo3Bean.PhotosBean>) it.getSerializableExtra("z3");
        String photoIndexText = it.getStringExtra("z3p");
        // A missing or non-numeric z3p makes parseInt throw NumberFormatException.
        int photoIndex=Integer.parseInt(photoIndexText);
        //获取ID;
        viewPager = findViewById(R.id.vv1);
        //图片加载：创建一个集合，存放fragment对象;
        list = new ArrayList<Fragment>();
        tupianfor page;
        // Page order follows list order, so the z3p index picks the same photo the caller counted.
        for (int i = 0; i < photo3Been.size(); i++) {
            photo=photo3Been.get(i).getPhoto();
             page = new tupianfor(photo);
            list.add(page);
        }
        //适配器：对于viewPager再设置一个适配器
        tuadapter adapter = new tuadapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // ViewPager clamps the start index, so "4" with four photos opens the last page.
        viewPager.setCurrentItem(photoIndex);
    }
}
