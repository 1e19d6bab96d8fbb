package contract.duocai.com.custom_serve.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.renyuanweizhiadap;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.pojo.QuanBuWeiZhi;
import contract.duocai.com.custom_serve.pojo.yike;
import contract.duocai.com.custom_serve.util.DemoIntentService;

import java.util.ArrayList;
import java.util.Map;

public class RenYuanWeiZhiAct extends BaseActivity {
    ArrayList<yike> list = new ArrayList<>();
    renyuanweizhiadap adapter;

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            shuaxin((Map<Integer, QuanBuWeiZhi>) intent.getSerializableExtra("xianshiweizhi"));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renyuanweizhi);
        Myappalition.getInstance().addActivity(this);
        ListView lv = (ListView) findViewById(R.id.weizhi);
        adapter = new renyuanweizhiadap(this, list);
        lv.setAdapter(adapter);
        shuaxin(DemoIntentService.hashMap);
        registerReceiver(mReceiver, new IntentFilter("quanbuweizhi"));
    }

    private void shuaxin(Map<Integer, QuanBuWeiZhi> map) {
        list.clear();
        if (map != null) {
            for (QuanBuWeiZhi weizhi : map.values()) {
                list.add(new yike(weizhi.getId(), weizhi.getAddress(), weizhi.getName(), weizhi.getTel(), String.valueOf(weizhi.getId())));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        Myappalition.getInstance().finishActivity(this);
    }
}
