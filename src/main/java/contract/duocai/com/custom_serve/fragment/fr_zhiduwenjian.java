package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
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
import contract.duocai.com.custom_serve.database.DBToolNewMessage;
import contract.duocai.com.custom_serve.dbtable.NewMessageTable;
import contract.duocai.com.custom_serve.pojo.newpo.ZhiDuWenJianAdapter;
import contract.duocai.com.custom_serve.pojo.newpo.ZhiDuWenJianBean;
import contract.duocai.com.custom_serve.util.DBToolZhidu;
import contract.duocai.com.custom_serve.util.Zhidu;

import java.util.ArrayList;
import java.util.List;

public class fr_zhiduwenjian extends Fragment {
    private List<ZhiDuWenJianBean.DataBean.ListBean> list;
    ProgressDialog dialog;
    private ListView lv;
    ZhiDuWenJianAdapter adapter;
    Gson gson = new Gson();
    private BatteryReceiver mReceiver;
    List<GongGaoWeiDu> newId = new ArrayList<>();
    List<GongGaoWeiDu> newTwoId = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.danlistwushangkuang, null);
        lv = (ListView) view.findViewById(R.id.listlist);
        adapter = new ZhiDuWenJianAdapter(getActivity());
        mReceiver = new BatteryReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("contract.duocai.com.newmessages");
        getActivity().registerReceiver(mReceiver, filter, Manifest.permission.BROADCAST, null);
        lv.setDividerHeight(8);
        if (pager_main.information) {
            getshuju(pager_main.token, "policy");
            queryId();
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    final ZhiDuWenJianBean.DataBean.ListBean page = list.get(i);
                    for (int j = 0; j < newTwoId.size(); j++) {
                        if (newTwoId.get(j).getPosition() == i) {
                            DBToolNewMessage.getInstance().deleteHistoryBy("messageId LIKE ?", "" + newTwoId.get(j).getMessageId());
                            newTwoId.remove(j);
                            adapter.setNewId(newTwoId);
                            if (sanji_xiaoxi.zhengce != null && newTwoId.size() > 0) {
                                sanji_xiaoxi.zhengce.setVisibility(View.VISIBLE);
                            } else if (sanji_xiaoxi.zhengce != null && newTwoId.size() <= 0) {
                                sanji_xiaoxi.zhengce.setVisibility(View.GONE);
                            }
                            if (sanji_xiaoxi.xiangguanxunxiTVt != null && newTwoId.size() > 0) {
                                sanji_xiaoxi.xiangguanxunxiTVt.setVisibility(View.VISIBLE);
                            } else if (sanji_xiaoxi.xiangguanxunxiTVt != null && newTwoId.size() <= 0) {
                                sanji_xiaoxi.xiangguanxunxiTVt.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }


                    Intent it = new Intent(getActivity(), GuanLiXiangqingAct.class);
                    it.putExtra("id", page.getId() + "");
                    it.putExtra("leixing", "相关讯息");
                    it.putExtra("fabuzhe", page.getRecord().getDepart() + "-" + page.getRecord().getName() + "  " + page.getTime());
                    startActivity(it);
                }
            });

        } else {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "权限不足", Toast.LENGTH_SHORT).show();
            }

        }

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        pager_main.nagexiaoxi = "policy";
        pager_main.shuia = "消息";
        pager_main.panduans = 1;
        adapter.notifyDataSetChanged();
    }


    public void getshuju(String token, String type) {
        Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.10:9090/contract_maven/out/message/list");
        stringReq.add("token", token);
        stringReq.add("type", type);
        pager_main.queue.add(16, stringReq, new OnResponseListener<String>() {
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
                String s = response.get();
                if (response.getHeaders().getResponseCode() == 200) {
                    final ZhiDuWenJianBean page = gson.fromJson(s, ZhiDuWenJianBean.class);
                    list = page.getData().getList();

                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setZhiding(0);
                    }
                    //查找置顶文件
                    DBToolZhidu.getInstance().queryAllHistory(new DBToolZhidu.QueryListener() {
                        @Override
                        public void onQueryComplete(ArrayList<Zhidu> histories) {
                            if (histories.size()>0){
                                adapter = new ZhiDuWenJianAdapter(list, getContext());
                                adapter.setList(list);
                                adapter.setNewId(newTwoId);
                                lv.setAdapter(adapter);

                                for (int i=0;i<histories.size();i++){
                                    for (int q=0;q<list.size();q++){
                                        if (histories.get(i).getIda()==list.get(q).getId()){
                                            final ZhiDuWenJianBean.DataBean.ListBean listBean = list.get(q);
                                            list.remove(list.get(q));
                                            listBean.setZhiding(1);
                                            list.add(0,listBean);
                                            adapter = new ZhiDuWenJianAdapter(list, getContext());
                                            adapter.setList(list);
                                            adapter.setNewId(newTwoId);
                                            lv.setAdapter(adapter);

                                        }
                                    }
                                }
                            }else {
                                adapter = new ZhiDuWenJianAdapter(list, getContext());
                                adapter.setList(list);
                                adapter.setNewId(newTwoId);
                                lv.setAdapter(adapter);
                            }
                        }
                    });
                    //置顶某一条
                    lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                            final String[] items = {"置顶", "取消置顶"};
                            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int j) {
                                    if (j == 0) {
                                        final ZhiDuWenJianBean.DataBean.ListBean listBean = list.get(i);
                                        listBean.setZhiding(1);
                                        list.remove(i);
                                        list.add(0, listBean);
                                        Zhidu zidu = new Zhidu();
                                        zidu.setIda(listBean.getId());
                                        zidu.setZhiding(1);
                                        DBToolZhidu.getInstance().insertHistory(zidu);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        if (list.get(i).getZhiding() == 1) {
                                            final ZhiDuWenJianBean.DataBean.ListBean listBean = list.get(i);
                                            listBean.setZhiding(0);
                                            list.remove(i);
                                            list.add(listBean);
                                            DBToolZhidu.getInstance().deleteHistoryBy("ida LIKE ?", listBean.getId() + "");
                                            adapter.notifyDataSetChanged();
                                        }

                                    }
                                    dialogInterface.dismiss();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                            return true;//这个返回true 点击事件无效
                        }
                    });

                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(int i, Response<String> response) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络繁忙", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int i) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void queryId() {
        DBToolNewMessage.getInstance().queryAllHistory(new DBToolNewMessage.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<NewMessageTable> histories) {
                newId.clear();
                newTwoId.clear();
                for (int i = 0; i < histories.size(); i++) {
                    if (histories.get(i).getMessageColumn() == 1) {
                        newId.add(new GongGaoWeiDu(histories.get(i).getMessageId(), -1));
                    } else {
                        newTwoId.add(new GongGaoWeiDu(histories.get(i).getMessageId(), -1));
                    }
                }
                adapter.setNewId(newTwoId);
            }
        });
    }


    public class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case "contract.duocai.com.newmessages":
                    if (pager_main.information) {
                        getshuju(pager_main.token, "policy");
                        queryId();
                        adapter.notifyDataSetChanged();
                    }

                    break;

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
    }
}
