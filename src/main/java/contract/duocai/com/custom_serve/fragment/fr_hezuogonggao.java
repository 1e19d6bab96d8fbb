package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import contract.duocai.com.custom_serve.Manifest;
import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.GongGaoWeiDu;
import contract.duocai.com.custom_serve.activity.GuanLiXiangqingAct;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.adapter.newadap.GuanLiGongGaoAdapter;
import contract.duocai.com.custom_serve.database.DBToolNewMessage;
import contract.duocai.com.custom_serve.dbtable.NewMessageTable;
import contract.duocai.com.custom_serve.pojo.newpo.GuanLiGongGaoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：合作公告列表的碎片
 */
public class fr_hezuogonggao extends Fragment {
    private List<GuanLiGongGaoBean.DataBean.ListBean> list;
    ProgressDialog dialog;
    private ListView lv;
    GuanLiGongGaoAdapter adapter;
    Gson gson = new Gson();
    List<GongGaoWeiDu> newId = new ArrayList<>();
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (pager_main.cooperation) {
                getshuju(pager_main.token, "cooperate");
                queryId();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.danlistwushangkuang, null);
        lv = (ListView) view.findViewById(R.id.listlist);
        adapter = new GuanLiGongGaoAdapter(getActivity());
        getActivity().registerReceiver(mReceiver, new IntentFilter("contract.duocai.com.newmessage"), Manifest.permission.BROADCAST, null);
        lv.setDividerHeight(8);
        if (pager_main.cooperation) {
            getshuju(pager_main.token, "cooperate");
            queryId();
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    GuanLiGongGaoBean.DataBean.ListBean page = list.get(i);
                    for (int j = 0; j < newId.size(); j++) {
                        if (newId.get(j).getPosition() == i) {
                            DBToolNewMessage.getInstance().deleteHistoryBy("messageId LIKE ?", "" + newId.get(j).getMessageId());
                            newId.remove(j);
                            adapter.setNewId(newId);
                            if (sanji_xiaoxi.hezuogonggao != null) {
                                sanji_xiaoxi.hezuogonggao.setVisibility(newId.size() > 0 ? View.VISIBLE : View.GONE);
                            }
                            break;
                        }
                    }
                    Intent it = new Intent(getActivity(), GuanLiXiangqingAct.class);
                    it.putExtra("id", page.getId() + "");
                    it.putExtra("leixing", "合作公告");
                    it.putExtra("fabuzhe", page.getRecord().getDepart() + "-" + page.getRecord().getName() + "  " + page.getTime());
                    startActivity(it);
                }
            });
        } else {
            Toast.makeText(getActivity(), "权限不足", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        pager_main.nagexiaoxi = "cooperate";
        pager_main.shuia = "消息";
        pager_main.panduans = 1;
        adapter.notifyDataSetChanged();
    }

    public void getshuju(String token, String type) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/message/list");
        stringReq.add("token", token);
        stringReq.add("type", type);
        pager_main.queue.add(17, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int i) {
                if (getActivity() != null) {
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }

            @Override
            public void onSucceed(int i, Response<String> response) {
                if (response.getHeaders().getResponseCode() == 200) {
                    list = gson.fromJson(response.get(), GuanLiGongGaoBean.class).getData().getList();
                    adapter.setList(list);
                    lv.setAdapter(adapter);
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int i, Response<String> response) {
            }

            @Override
            public void onFinish(int i) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 未读的合作公告（推送存的第1栏）标红点
     */
    public void queryId() {
        DBToolNewMessage.getInstance().queryAllHistory(new DBToolNewMessage.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<NewMessageTable> histories) {
                newId.clear();
                for (int i = 0; i < histories.size(); i++) {
                    if (histories.get(i).getMessageColumn() == 1) {
                        newId.add(new GongGaoWeiDu(histories.get(i).getMessageId(), -1));
                    }
                }
                adapter.setNewId(newId);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
    }
}
