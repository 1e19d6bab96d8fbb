/*
 * Opens a swipeable photo viewer. It reads a start position string under "z4p" and a serialized
 * list of NewZhaopians under "z4" from the launching Intent. It builds one tupianfor fragment per
 * photo path, in list order, and hands them to tuadapter on the vv1 ViewPager. It then selects the
 * requested page.
 */
package contract.duocai.com.custom_serve.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.pojo.NewZhaopians;
import contract.duocai.com.custom_serve.view.tuadapter;
import contract.duocai.com.custom_serve.view.tupianfor;

import java.util.ArrayList;
import java.util.List;

//翻页查看照片
public class tousuaddview extends FragmentActivity {
    private ViewPager viewPager;
    List<Fragment> list;
    int currentIndex;
    String positionText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutuview);
        //查看该位置  和   照片集合
        Intent it = getIntent();
        positionText=it.getStringExtra("z4p");
        // The "z4p" extra is parsed as a decimal int. If it is missing or not numeric,
        // Integer.valueOf throws NumberFormatException and onCreate fails.
        currentIndex=Integer.valueOf(positionText);
        List<NewZhaopians>zhaopians = (List<NewZhaopians>)it.getSerializableExtra("z4");
        viewPager = (ViewPager) findViewById(R.id.vv1);
        //生成Fragment集合
        list = new ArrayList<>();
        // A missing "z4" extra leaves zhaopians null, and this loop throws. An empty list gives a
        // pager with no pages.
        for (int i = 0; i < zhaopians.size(); i++) {
            String photo=zhaopians.get(i).getPath();
            tupianfor fragment = new tupianfor(photo);
             list.add(fragment);
        }
        //用适配器显示照片Fragment

        tuadapter adapter = new tuadapter(getSupportFragmentManager(),list);
        viewPager.setAdapter(adapter);
        // This runs after setAdapter so there are pages to choose from. ViewPager clamps the index
        // into 0..count-1, so "7" with three photos shows the third.
        viewPager.setCurrentItem(currentIndex);
    }
}
