/*
 * Shows a list of people's locations built from the shared map in DemoIntentService. On create it
 * first draws whatever the map already holds. It then listens for the quanbuweizhi broadcast,
 * which carries a fresh map, and requests the full set from the server. A successful reply
 * replaces the shared map's contents. Both paths end in shuaxin, which rebuilds the adapter's list
 * from a map's values.
 */
package contract.duocai.com.custom_serve.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.Manifest;
import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.renyuanweizhiadap;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.modle.ConstantUrl;
import contract.duocai.com.custom_serve.pojo.QuanBuWeiZhi;
import contract.duocai.com.custom_serve.pojo.yike;
import contract.duocai.com.custom_serve.util.DemoIntentService;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RenYuanWeiZhiAct extends BaseActivity {
    /**
     * The adapter holds this list. shuaxin clears and refills it in place, so the adapter keeps
     * the same reference.
     */
    ArrayList<yike> list = new ArrayList<>();
    renyuanweizhiadap adapter;
    RequestQueue queue = NoHttp.newRequestQueue();
    Gson gson = new Gson();

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra is cast unchecked to a map keyed by id. A missing extra gives null, which
            // shuaxin turns into an empty list.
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
        // Cached locations are drawn at once, before the network reply arrives.
        shuaxin(DemoIntentService.hashMap);
        // Only senders holding this permission can deliver to the receiver. It is unregistered
        // again in onDestroy.
        registerReceiver(mReceiver, new IntentFilter("quanbuweizhi"), Manifest.permission.BROADCAST, null);
        getshuju(pager_main.token);
    }

    public void getshuju(String token) {
        Request<String> stringReq = NoHttp.createStringRequest(ConstantUrl.URL_GET_LOCATION);
        stringReq.add("token", token);
        queue.add(1, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // A status other than 200 shows the busy toast and leaves the shared map as it
                // was.
                if (response.getHeaders().getResponseCode() != 200) {
                    Toast.makeText(RenYuanWeiZhiAct.this, "网络繁忙", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response.get());
                    // Any result other than 1 shows the server's msg and stops here.
                    if (json.getInt("result") != 1) {
                        Toast.makeText(RenYuanWeiZhiAct.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONArray ja = json.getJSONArray("data");
                    // The map is cleared before it is refilled, so people missing from this reply
                    // drop out. If the data has duplicate ids, the last entry wins.
                    DemoIntentService.hashMap.clear();
                    for (int i = 0; i < ja.length(); i++) {
                        QuanBuWeiZhi weizhi = gson.fromJson(String.valueOf(ja.get(i)), QuanBuWeiZhi.class);
                        DemoIntentService.hashMap.put(weizhi.getId(), weizhi);
                    }
                    shuaxin(DemoIntentService.hashMap);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Toast.makeText(RenYuanWeiZhiAct.this, "网络繁忙", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

    /**
     * The list is rebuilt in the map's iteration order. A null map gives an empty list, but the
     * adapter is still notified.
     */
    private void shuaxin(Map<Integer, QuanBuWeiZhi> map) {
        list.clear();
        if (map != null) {
            for (QuanBuWeiZhi weizhi : map.values()) {
                // The id is passed twice, as an int and as its decimal string; for example, id 7
                // gives 7 and "7".
                list.add(new yike(weizhi.getId(), weizhi.getAddress(), weizhi.getName(), weizhi.getTel(), String.valueOf(weizhi.getId())));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops the request queue that belongs to this instance.
        unregisterReceiver(mReceiver);
        queue.stop();
        Myappalition.getInstance().finishActivity(this);
    }
}
