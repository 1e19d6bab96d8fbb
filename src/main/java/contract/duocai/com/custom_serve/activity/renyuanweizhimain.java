/*
 * Fills a ListView with eleven generated sample entries through renyuanweizhiadap. The screen
 * registers itself with the application's activity list on create and removes itself on destroy.
 */
package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.renyuanweizhiadap;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.pojo.yike;

import java.util.ArrayList;

public class renyuanweizhimain extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renyuanweizhi);
        //添加activity到myappalition
        Myappalition.getInstance().addActivity(this);
        ListView lv = (ListView)findViewById(R.id.weizhi);
        //建立测试数据
        ArrayList<yike> list = new ArrayList<>();
        // The loop runs for i from 0 to 10 inclusive, giving 11 items. Each gets id i and a last
        // field of i followed by "789", such as "3789" for i = 3.
        for(int i=0;i<=10;i++){
            int f = i;
            String a = "和平区-";
            String b = "张三";
            String c = "10000000000";
            String d = i+"789";
            yike item = new yike(f,a,b,c,d);
            list.add(item);
        }
        renyuanweizhiadap adapter = new renyuanweizhiadap(this,list);
        lv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration done in onCreate.
        Myappalition.getInstance().finishActivity(this);
    }
}
