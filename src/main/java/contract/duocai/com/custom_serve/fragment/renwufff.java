package contract.duocai.com.custom_serve.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.Manifest;
import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.GongGaoWeiDu;
import contract.duocai.com.custom_serve.activity.pager_main;
import contract.duocai.com.custom_serve.activity.renwubianji;
import contract.duocai.com.custom_serve.database.DBToolTask;
import contract.duocai.com.custom_serve.database.DBToolTasks;
import contract.duocai.com.custom_serve.dbtable.TaskTable;
import contract.duocai.com.custom_serve.dbtable.TaskTables;
import contract.duocai.com.custom_serve.pojo.GetZhiXingRen;
import contract.duocai.com.custom_serve.pojo.TaskList;
import contract.duocai.com.custom_serve.pojo.Yikeaddok;
import contract.duocai.com.custom_serve.widget.LoopListener;
import contract.duocai.com.custom_serve.widget.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 作用：任务列表的碎片
 */

public class renwufff extends Fragment {
    public static Integer selectedDeptId=-1;
    public static String selectedTimeMode="";
    public static String selectedTimeMode2="";
    public static int lastClickedPosition;
    renwuadap adapter;
    ListView renwulist;
    List<TaskList.ListBean> list;
    ProgressDialog dialog;
    List<GongGaoWeiDu> newId=new ArrayList<>();
    RequestQueue queue = NoHttp.newRequestQueue();
    Gson gson=new Gson();
    int timeIndex=0;
    int timeIndex2=0;
    int deptIndex = 0;
    int userIndex = 0;
    ImageView shaixuan;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fr_renwu,null);
        adapter=new renwuadap();
        renwulist=(ListView) view.findViewById(R.id.renwulist);
        shaixuan=(ImageView) view.findViewById(R.id.shaixuan);
        shaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getuserlist(pager_main.token,"getSelect1");
            }
        });
        //动态注册广播
        IntentFilter filter=new IntentFilter();
        filter.addAction("contract.duocai.com.renwu");
        if(mReceiver==null){
            mReceiver=new BatteryReceiver();
        }
        getActivity().registerReceiver(mReceiver,filter, Manifest.permission.BROADCAST, null);
        getshuju(pager_main.token);
        return view;
    }

    public void getuserlist(String token, String selectName){//筛选
        final Request<String> stringReq = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/getSearchTaskPers");
        stringReq.add("token", token);
        stringReq.add("selectName", selectName);
        queue.add(2, stringReq, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                final String result = response.get();
                if(response.getHeaders().getResponseCode() == 200){
                    final GetZhiXingRen task = gson.fromJson(result, GetZhiXingRen.class);
                    if(task.getResult() == 1){
                        List<GetZhiXingRen.ListBean> list = task.getList();
                        if(list != null){
                            // 下面开始配置对话框的属性，可根据自己需要配置
                            InitRootViewzz initRootView = new InitRootViewzz(list).invoke();
                            final LinearLayout rootview = initRootView.getRootview3();

                            //配置对话框
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                                    .setTitle("请选择")
                                    .setIcon(android.R.drawable.ic_dialog_info)
                                    .setView(rootview)
                                    .setCancelable(false)
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 获取 LoopView 所选 item
                                             ArrayList<String> list2 = initRootView.getList2();
                                             ArrayList<Integer> list22 = initRootView.getList22();
                                             ArrayList<String> list3 = initRootView.getList3();
                                             ArrayList<Integer> list33 = initRootView.getList33();
                                             ArrayList<String> list5 = initRootView.getList5();
                                             ArrayList<String> list55 = initRootView.getList55();
                                             ArrayList<String> list552 = initRootView.getList552();
                                             if (list22.isEmpty() || list33.isEmpty()) {
                                                 dialog.dismiss();
                                                 return;
                                             }
                                             selectedDeptId= list22.get(deptIndex);
                                             selectedTimeMode=list55.get(timeIndex);
                                             selectedTimeMode2=list552.get(timeIndex2);
                                            //判断人员标识
                                            sanji_xiaoxi.uuid = list33.get(userIndex);
                                            getshujus(pager_main.token,list33.get(userIndex),list55.get(timeIndex),list22.get(deptIndex),list552.get(timeIndex2));

                                            dialog.dismiss();//立即关闭对话框

                                        }
                                    });
                            builder.show();
                        }



                    }else {
                        if(getActivity() != null){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), task.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }


                }else {
                    if(getActivity() != null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "获取人员网络繁忙", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }

            }
            @Override
            public void onFailed(int what, Response<String> response) {
            }
            @Override
            public void onFinish(int what) {
            }
        });
    }

    public void getshuju(String token){//查询所有任务
            final Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/getTaskList", RequestMethod.POST);
            stringRequest.add("token",token);
            queue.add(1, stringRequest, new OnResponseListener<String>() {
                @Override
                public void onStart(int what) {
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    String result=response.get();
                    if(response.getHeaders().getResponseCode() == 200){
                        final TaskList json=gson.fromJson(result,TaskList.class);
                        if(json.getResult()==1){
                            if(pager_main.dakai!=null){
                                List<TaskList.ListBean> tasks = json.getList();
                                if (tasks!=null){
                                    sanji_xiaoxi.trenwu.setTextColor(Color.WHITE);
                                    sanji_xiaoxi.trenwu.setText("("+tasks.size()+")");
                                }
                            }
                            sanji_xiaoxi.t1t.setText("("+json.getData().getCooperate()+")");
                            sanji_xiaoxi.t1t.setTextColor(Color.WHITE);
                            sanji_xiaoxi.t2t.setTextColor(Color.WHITE);

                            sanji_xiaoxi.t2t.setText("("+json.getData().getPolicy()+")");
                        }


                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                }

                @Override
                public void onFinish(int what) {

                }
            });
    }
    public void getshujus(String token, final Integer userId, final String timeMode, final Integer deptId, final String timeMode2){//根据条件查询关于任务的筛选
        if(list != null){
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        final Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/getTaskList", RequestMethod.POST);
        stringRequest.add("token",token);
        stringRequest.add("userId",userId.intValue()); //人的ID
        stringRequest.add("timeMode",timeMode);
        stringRequest.add("timeMode2",timeMode2);
        if (deptId==null||!deptId.equals(-1)){
            stringRequest.add("deptId",deptId.intValue());
        }

        queue.add(13, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

                if(getActivity() != null){
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }


            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result=response.get();
                if(response.getHeaders().getResponseCode() == 200){
                    final TaskList json=gson.fromJson(result,TaskList.class);
                    if(json.getResult()==1){
                        List<TaskList.ListBean> tasks = json.getList();
                        if(tasks==null||(tasks!=null&&tasks.size()==0)){

                            if(getActivity() != null){
                                if (pager_main.shuia.equals("任务")&&pager_main.panduans==1){
                                    Toast.makeText(getActivity(),"没有相关任务",Toast.LENGTH_SHORT).show();
                                }

                            }

                        }
                        list=json.getList();


                         DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                        @Override
                        public void onQueryComplete(ArrayList<TaskTables> histories) {

                            if (histories != null&&histories.size()>0){
                                for (int i = 0; i < histories.size(); i++) {
                                    TaskList.ListBean bean=new TaskList.ListBean();
                                    bean.setId(histories.get(i).getIda());
                                            bean.setNum( histories.get(i).getBianhao());
                                            bean.setTaskConcept(histories.get(i).getNeirong());
                                            bean.setTaskConfirm( histories.get(i).getQuerenzhuangtai());
                                            bean.setTaskStateName( histories.get(i).getWanchengzhuangtai());
                                            bean.setTaskTime(histories.get(i).getNiandu());
                                            bean.setTaskTimeCycle(histories.get(i).getNiandu());
                                            bean.setTaskType(histories.get(i).getType());
                                            bean.setUserName( histories.get(i).getUsername());
                                            bean.setUserId(histories.get(i).getUserid());
                                            bean.setFileId(histories.get(i).getFileId());
                                            bean.setReport(histories.get(i).getReport());
                                        if (list!=null){
                                            list.add(0,bean);

                                        }else {
                                            list=new ArrayList<>();
                                            list.add(0,bean);
                                        }

                                }
                                if (list!=null&&list.size()>0){
                                    // 去掉 id 重复的任务
                                    for(int i = 0; i < list.size()-1; i++) {
                                        for(int j = list.size()-1; j > i; j--) {
                                            if (list.get(j).getId()==(list.get(i).getId())) {
                                                list.remove(j);
                                            }
                                        }

                                    }
                                    if (list!=null){
                                        sanji_xiaoxi.trenwu.setTextColor(Color.WHITE);
                                        sanji_xiaoxi.trenwu.setText("("+list.size()+")");
                                    }else {
                                        sanji_xiaoxi.trenwu.setTextColor(Color.WHITE);
                                        sanji_xiaoxi.trenwu.setText("(0)");
                                    }
                                            adapter=new renwuadap(list,getActivity());
                                            adapter.setNewId(newId);
                                            renwulist.setAdapter(adapter);
                                            renwulist.setSelection(lastClickedPosition);
                                            renwulist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                    lastClickedPosition=i;
                                                    final TaskList.ListBean clickedTask = list.get(i);
                                                    for (int j = 0; j < newId.size(); j++) {
                                                        if (newId.get(j).getPosition()==i){
                                                            final int messageId = newId.get(j).getMessageId();
                                                            DBToolTask.getInstance().queryAllHistory(new DBToolTask.QueryListener() {
                                                                @Override
                                                                public void onQueryComplete(ArrayList<TaskTable> histories) {
                                                                    if (histories.size() > 0) {
                                                                        for (int k = 0; k < histories.size(); k++) {
                                                                            if (histories.get(k).getIda() == messageId) {
                                                                                DBToolTask.getInstance().deleteHistoryBy("ida LIKE ?", String.valueOf(messageId));
                                                                                break;
                                                                            }
                                                                        }
                                                                    }
                                                                    DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                                                        @Override
                                                                        public void onQueryComplete(ArrayList<TaskTables> histories) {
                                                                            if (histories.size() > 0) {
                                                                                for (int k = 0; k < histories.size(); k++) {
                                                                                    if (histories.get(k).getIda() == messageId) {
                                                                                        DBToolTasks.getInstance().deleteHistoryBy("ida LIKE ?", String.valueOf(messageId));

                                                                                        break;
                                                                                    }
                                                                                }

                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            });
                                                            newId.remove(j);
                                                            adapter.setNewId(newId);
                                                            adapter.notifyDataSetChanged();
                                                            if (sanji_xiaoxi.renwutv!=null&&newId.size()>0){
                                                                sanji_xiaoxi.renwutv.setVisibility(View.VISIBLE);
                                                            }else if (sanji_xiaoxi.renwutv!=null&&newId.size()<=0){
                                                                sanji_xiaoxi.renwutv.setVisibility(View.GONE);
                                                            }
                                                        }  }
                                                    Intent it = new Intent(getActivity(), renwubianji.class);
                                                    it.putExtra("id", clickedTask.getId());
                                                    it.putExtra("userId", clickedTask.getUserId());
                                                    getActivity().startActivity(it);
                                                }
                                            });
                                        }else {
                                            renwulist.setAdapter(null);
                                            }
                                renwulist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                    @Override
                                    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                        builder.setTitle("提示");
                                        builder.setMessage("是否删除？");
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                shanchus(pager_main.token,list.get(i).getId(),list.get(i).getUserId(),i);
                                            }
                                        });
                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return true;
                                    }
                                });

                            }else {

                                if (list!=null){
                                    sanji_xiaoxi.trenwu.setTextColor(Color.WHITE);
                                    sanji_xiaoxi.trenwu.setText("("+list.size()+")");
                                }else {
                                    sanji_xiaoxi.trenwu.setTextColor(Color.WHITE);
                                    sanji_xiaoxi.trenwu.setText("(0)");
                                }
                                if (list!=null&&list.size()>0){

                                    adapter=new renwuadap(list,getActivity());
                                    adapter.setNewId(newId);
                                    renwulist.setAdapter(adapter);
                                    renwulist.setSelection(lastClickedPosition);
                                    renwulist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                            lastClickedPosition = position;
                                            final TaskList.ListBean clickedTask = list.get(position);
                                            for (int j = 0; j < newId.size(); j++) {

                                                if (newId.get(j).getPosition() == position) {
                                                    final int messageId = newId.get(j).getMessageId();

                                                    DBToolTask.getInstance().queryAllHistory(new DBToolTask.QueryListener() {
                                                        @Override
                                                        public void onQueryComplete(ArrayList<TaskTable> histories) {

                                                            if (histories.size() > 0) {
                                                                for (int k = 0; k < histories.size(); k++) {
                                                                    if (histories.get(k).getIda() == messageId) {
                                                                        DBToolTask.getInstance().deleteHistoryBy("ida LIKE ?", String.valueOf(messageId));

                                                                        break;
                                                                    }
                                                                }

                                                            }
                                                            DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                                                @Override
                                                                public void onQueryComplete(ArrayList<TaskTables> histories) {
                                                                    if (histories.size() > 0) {
                                                                        for (int k = 0; k < histories.size(); k++) {
                                                                            if (histories.get(k).getIda() == messageId) {
                                                                                DBToolTasks.getInstance().deleteHistoryBy("ida LIKE ?", String.valueOf(messageId));

                                                                                break;
                                                                            }
                                                                        }

                                                                    }
                                                                }
                                                            });
                                                        }
                                                    });

                                                    newId.remove(j);
                                                    adapter.setNewId(newId);
                                                    adapter.notifyDataSetChanged();
                                                    if (sanji_xiaoxi.renwutv != null && newId.size() > 0) {
                                                        sanji_xiaoxi.renwutv.setVisibility(View.VISIBLE);
                                                    } else if (sanji_xiaoxi.renwutv != null && newId.size() <= 0) {
                                                        sanji_xiaoxi.renwutv.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                            Intent it = new Intent(getActivity(), renwubianji.class);
                                            it.putExtra("id", clickedTask.getId());
                                            it.putExtra("userId", clickedTask.getUserId());

                                            getActivity().startActivity(it);
                                        }
                                    });
                                }else {
                                    //没有进行中的
                                    renwulist.setAdapter(null);
                                }
                                renwulist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                    @Override
                                    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                        builder.setTitle("提示");
                                        builder.setMessage("是否删除？");
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                shanchus(pager_main.token,list.get(i).getId(),list.get(i).getUserId(),i);
                                            }
                                        });
                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return true;
                                    }
                                });
                            }
                        }
                    });



                    }else {
                        if(getActivity() != null){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(),json.getMsg(),Toast.LENGTH_SHORT).show();
                                }
                            });


                        }
                    }
                }else {
                    if(getActivity() != null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),"任务列表网络繁忙",Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if(getActivity() != null){
                    Toast.makeText(getActivity(),"任务列表网络繁忙",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(int what) {
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        });
    }
    class renwuadap extends BaseAdapter {
        private Context context;
        Gson gson=new Gson();
        List<GongGaoWeiDu> newId;
        public renwuadap() {
            super();
        }

        List<TaskList.ListBean> list;
        ProgressDialog dialog;
        public renwuadap(List<TaskList.ListBean> list, Context context) {
            super();
            this.list = list;
            this.context = context;
        }
        @Override
        public int getCount() {
            return  list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        class ViewHolder{
            public TextView types;
            public RelativeLayout dadabs;
            public TextView youshangs;
            public TextView youshangshou;
            public ImageView quan;
            public  ImageView youdatu;
            public TextView shangmianzi;
            public TextView xiamianzi;
            public TextView huibaoriqi;
            public TextView diandian;
            public ImageView rongdian;
            public ImageView fujian_iv;
            public ColorStateList xiamianziColor;
            public ColorStateList youshangshouColor;

        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            final TaskList.ListBean listBean = list.get(i);
            if(view==null) {
                holder=new ViewHolder();
                view= LayoutInflater.from(context).inflate(R.layout.item_renwu,viewGroup,false);
                holder.shangmianzi=(TextView) view.findViewById(R.id.shangmianzi);
                holder.xiamianzi=(TextView) view.findViewById(R.id.xiamianzi);
                holder.quan=(ImageView) view.findViewById(R.id.quan);
                holder.youshangs=(TextView) view.findViewById(R.id.youshangs);
                holder.dadabs=(RelativeLayout) view.findViewById(R.id.dadabs);
                holder.youshangshou=(TextView) view.findViewById(R.id.youshangshou);
                holder.diandian=(TextView) view.findViewById(R.id.diandian);
                holder.rongdian=(ImageView) view.findViewById(R.id.rad_dot);
                holder.types=(TextView) view.findViewById(R.id.types);
                holder.youdatu=(ImageView) view.findViewById(R.id.youdatu);
                holder.huibaoriqi=(TextView) view.findViewById(R.id.huibaoriqi);
                holder.fujian_iv=(ImageView) view.findViewById(R.id.fujian_iv);
                holder.xiamianziColor=holder.xiamianzi.getTextColors();
                holder.youshangshouColor=holder.youshangshou.getTextColors();
                view.setTag(holder);
                AutoUtils.autoSize(view);
            }
            else{
                holder=(ViewHolder)view.getTag();
            }
            holder.shangmianzi.setText(listBean.getUserName());
            if(listBean.getTaskConcept().length()>22){
                String substring = listBean.getTaskConcept().substring(0, 22);
                holder.xiamianzi.setText(substring);
                holder.diandian.setText("...");
            }else {
                holder.xiamianzi.setText(listBean.getTaskConcept());
                holder.diandian.setText("");
            }
            holder.xiamianzi.setTextColor(holder.xiamianziColor);
            holder.youshangshou.setTextColor(holder.youshangshouColor);
            if(listBean.getTaskStateName()!=null){
                if (listBean.getTaskStateName().equals("未完成")) {
                    holder.shangmianzi.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youdatu.setImageResource(R.mipmap.weiwancheng);
                }else if (listBean.getTaskStateName().equals("已完成")) {
                    holder.shangmianzi.setTextColor(context.getResources().getColor(R.color.weixuanzhong));
                    holder.xiamianzi.setTextColor(context.getResources().getColor(R.color.weixuanzhong));
                    holder.youshangshou.setTextColor(context.getResources().getColor(R.color.weixuanzhong));
                    holder.youdatu.setImageResource(R.mipmap.yiwancheng);
                } else if (listBean.getTaskStateName().equals("已暂停")) {
                    holder.shangmianzi.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youdatu.setImageResource(R.mipmap.yizanting);
                }else if (listBean.getTaskStateName().equals("已申请")) {
                    holder.shangmianzi.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youdatu.setImageResource(R.mipmap.yishenqing);
                }else if (listBean.getTaskStateName().equals("未下达")) {
                    holder.shangmianzi.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youdatu.setImageResource(R.mipmap.weixiada);
                }else if (listBean.getTaskStateName().equals("已失败")) {
                    holder.shangmianzi.setTextColor(context.getResources().getColor(R.color.black));
                    holder.youdatu.setImageResource(R.mipmap.yishibai);
                }
            }
            holder.quan.setImageDrawable(null);
            if(listBean.getTaskConfirm()!=null){
                if (listBean.getTaskConfirm().equals("1")) {
                    //未确认
                    holder.quan.setImageResource(R.mipmap.weiqueren);
                } else  if (listBean.getTaskConfirm().equals("2")) {
                    if(listBean.getTaskStateName()!=null){
                        if (listBean.getTaskStateName().equals("已完成")) {
                            holder.youshangshou.setTextColor(context.getResources().getColor(R.color.weixuanzhong));
                            holder.quan.setImageResource(R.mipmap.yiqueren_b);
                        }else{
                            //已确认
                            holder.quan.setImageResource(R.mipmap.yiqueren);
                        }
                    }

                }else  if (listBean.getTaskConfirm().equals("3")) {
                    //被打回为已申请状态
                    holder.quan.setImageResource(R.mipmap.yishenqing_b);
                }
            }


            //修改时间的显示格式
            if(listBean.getTaskTime().contains("年") && listBean.getTaskTime().contains("月")){
                holder.youshangs.setText(listBean.getTaskTime().replace("年","-").replace("月",""));
            }else{
                holder.youshangs.setText(listBean.getTaskTime());
            }
            if (listBean.getReport()!=null){
                holder.huibaoriqi.setText(listBean.getReport());
            }else {
                holder.huibaoriqi.setText("");
            }
            if (listBean.getReport()!=null){
                holder.huibaoriqi.setText(listBean.getReport());
            }else {
                holder.huibaoriqi.setText("");
            }
            if (listBean.getFileId()!=null){
                holder.fujian_iv.setVisibility(View.VISIBLE);
            }else {
                holder.fujian_iv.setVisibility(View.GONE);
            }

            //编号
            holder.youshangshou.setText(listBean.getNum());
            //策略，市场等等标识
            if (listBean.getTaskType()!=null){
                holder.types.setText(listBean.getTaskType());
            }
            int oldId = listBean.getId();
            if(newId != null){
                int j = 0;
                for (j = 0; j < newId.size(); j++) {

                    if(oldId == newId.get(j).getMessageId()){
                        //这条数据有新消息，显示小红点
                        holder.rongdian.setVisibility(View.VISIBLE);
                        //将找到的点击的position记录下来，在点击完成后删除新消息的缓存
                        newId.get(j).setPosition(i);
                        break;
                    }
                }
                if(j >= newId.size()){
                    holder.rongdian.setVisibility(View.GONE);
                }
            }
            return view;
        }

        public List<GongGaoWeiDu> getNewId() {
            return newId;
        }
        public void setNewId(List<GongGaoWeiDu> newId) {
            this.newId = newId;
        }
    }
    private void shanchus(String token, final Integer id, Integer userId, final Integer position) {

        final Request<String> stringRequest = NoHttp.createStringRequest("http://203.0.113.1:9090/contract_maven/outside/user/delTask", RequestMethod.POST);
        stringRequest.add("token",token);
        stringRequest.add("userId",userId.intValue());
        stringRequest.add("id",id.intValue());
        RequestQueue queue = renwufff.this.queue;
        queue.add(1, stringRequest, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if(getActivity() != null){
                    dialog = new ProgressDialog(getActivity());
                    dialog.setTitle("请稍候");
                    dialog.setMessage("正在加载");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                final String result=response.get();
                if(response.getHeaders().getResponseCode() == 200){
                    final Yikeaddok json=gson.fromJson(result,Yikeaddok.class);
                    if(json.getResult()==1){
                        for (int j = 0; j < newId.size(); j++) {
                            if (newId.get(j).getPosition() == position) {
                                final int messageId = newId.get(j).getMessageId();
                                DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<TaskTables> histories) {
                                        if (histories.size() > 0) {
                                            for (int k = 0; k < histories.size(); k++) {
                                                if (histories.get(k).getIda() == messageId) {
                                                    DBToolTasks.getInstance().deleteHistoryBy("ida LIKE ?", String.valueOf(messageId));

                                                    break;
                                                }
                                            }

                                        }
                                    }
                                });
                                newId.remove(j);
                            }
                        }
                        getshujus(pager_main.token,sanji_xiaoxi.uuid,selectedTimeMode,selectedDeptId,selectedTimeMode2);
                        Toast.makeText(getActivity(),json.getMsg(),Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getActivity(),json.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getActivity(),"删除任务网络繁忙",Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailed(int what, Response<String> response) {
                if(getActivity() != null){
                    Toast.makeText(getActivity(),"删除任务网络繁忙",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFinish(int what) {
                if(dialog != null){
                    dialog.dismiss();
                }
            }
        });
    }
    private class InitRootViewzz {

        private ArrayList<String> list2;
        private ArrayList<String> list5;
        private ArrayList<String> list55;
        private ArrayList<String> list552;
        private List<GetZhiXingRen.ListBean> list;
        public LinearLayout getRootview1() {
            return rootview1;
        }
        private LinearLayout rootview1;
        public void setRootview1(LinearLayout rootview1) {
            this.rootview1 = rootview1;
        }
        private ArrayList<Integer> list22;
        private ArrayList<String> list3;
        private ArrayList<Integer> list33;
        private LinearLayout rootview;
        public void setRootview(LinearLayout rootview) {
            this.rootview = rootview;
        }
        public LinearLayout getRootview3() {
            return rootview3;
        }

        public void setRootview3(LinearLayout rootview3) {
            this.rootview3 = rootview3;
        }

        private LinearLayout rootview3;

        public ArrayList<String> getList552() {
            return list552;
        }

        public void setList552(ArrayList<String> list552) {
            this.list552 = list552;
        }

        public ArrayList<String> getList55() {
            return list55;
        }

        public void setList55(ArrayList<String> list55) {
            this.list55 = list55;
        }

        public ArrayList<String> getList5() {
            return list5;
        }

        public void setList5(ArrayList<String> list5) {
            this.list5 = list5;
        }

        public InitRootViewzz(List<GetZhiXingRen.ListBean> list) {
            this.list = list;
        }
        public InitRootViewzz(List<GetZhiXingRen.ListBean>  list, int fff) {
            this.list = list;
        }
        public ArrayList<Integer> getList22() {
            return list22;
        }


        public ArrayList<Integer> getList33() {
            return list33;
        }

        public void setList33(ArrayList<Integer> list33) {
            this.list33 = list33;
        }

        public ArrayList<String> getList3() {
            return list3;
        }

        public void setList3(ArrayList<String> list3) {
            this.list3 = list3;
        }

        public LinearLayout getRootview() {
            return rootview;
        }

        public ArrayList<String> getList2() {
            return list2;
        }

        public InitRootViewzz(ArrayList<String> list2) {
            this.list2 = list2;
        }

        public InitRootViewzz invoke() {
            rootview1 = new LinearLayout(getActivity());
            rootview1.setOrientation(LinearLayout.HORIZONTAL);
            rootview = new LinearLayout(getActivity());
            rootview.setOrientation(LinearLayout.HORIZONTAL);
            rootview3 = new LinearLayout(getActivity());
            rootview3.setOrientation(LinearLayout.VERTICAL);
            LoopView loopView0 = new LoopView(getActivity());
            LoopView loopView1 = new LoopView(getActivity());
            LoopView loopView2 = new LoopView(getActivity());
            LoopView loopView3 = new LoopView(getActivity());
            loopView0.setNotLoop();
            loopView1.setNotLoop();
            loopView2.setNotLoop();
            loopView3.setNotLoop();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            loopView0.setLayoutParams(layoutParams);
            loopView1.setLayoutParams(layoutParams);
            loopView2.setLayoutParams(layoutParams);
            loopView3.setLayoutParams(layoutParams);
            loopView0.setPosition(34);
            loopView0.setTextSize(18);
            loopView1.setPosition(34);
            loopView1.setTextSize(18);

            loopView2.setPosition(0);
            loopView2.setTextSize(18);
            loopView3.setPosition(0);
            loopView3.setTextSize(18);
            rootview1.addView(loopView0);
            rootview1.addView(loopView1);
            rootview.addView(loopView2);
            rootview.addView(loopView3);
            rootview3.addView(rootview1);
            rootview3.addView(rootview);
            timeIndex = 34;
            timeIndex2 = 34;
            deptIndex = 0;
            userIndex = 0;
            list2 = new ArrayList<>();
            list22 = new ArrayList<>();
            list5 = new ArrayList<>();
            list3 = new ArrayList<>();
            list33 = new ArrayList<>();
            list55 = new ArrayList<>();
            list552 = new ArrayList<>();
            //时间的初始化
            Calendar calendar = Calendar.getInstance();
            List<String> timeList = new ArrayList<>();
            final List<String> list1 = new ArrayList<>();
            list1.add("年度");
            list1.add("4季");
            list1.add("12");
            list1.add("11");
            list1.add("10");
            list1.add("3季");
            list1.add("09");
            list1.add("08");
            list1.add("07");
            list1.add("2季");
            list1.add("06");
            list1.add("05");
            list1.add("04");
            list1.add("1季");
            list1.add("03");
            list1.add("02");
            list1.add("01");
            int i = 0;
            int otherYear = 0;
            int year = calendar.get(Calendar.YEAR);
            //往前数两年
            for ( i = 2; i>= 1; i--) {
                otherYear = year - i;
                String yearText = otherYear + "";
                for (int j = 0; j < list1.size(); j++) {
                    String time = yearText + "-" + list1.get(j);
                    timeList.add(time);
                }
            }
            //今年
            for (int j = 0; j < list1.size(); j++) {
                String time = year + "-" + list1.get(j);
                timeList.add(time);

            }
            for (int k = 1; k <= 2; k++) {
                otherYear = year + k;
                String yearText = otherYear + "";
                for (int j = 0; j < list1.size(); j++) {
                    String time = yearText + "-" + list1.get(j);
                    timeList.add(time);

                }
            }
            if(list != null && list.size() > 0){
                for (GetZhiXingRen.ListBean dept:list) {
                    list2.add(dept.getName());
                    list22.add(dept.getId());
                }

            }
            if(list.size() > 0){
                if(list.get(0).getChildrens()!=null && list.get(0).getChildrens().size()>0){
                    for (int j = 0; j <list.get(0).getChildrens().size() ; j++) {
                        if(list.get(0).getChildrens().get(j).getName()!=null){
                            list3.add(list.get(0).getChildrens().get(j).getName()+" ");
                        }else {
                            list3.add("空");
                        }
                        list33.add(list.get(0).getChildrens().get(j).getId());
                    }
                }
            }
            list5.addAll(timeList);
            list55.addAll(timeList);
            list552.addAll(timeList);

            loopView0.setArrayList(list55);
            loopView1.setArrayList(list552);
            loopView2.setArrayList(list2);
            loopView3.setArrayList(list3);
            loopView0.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    timeIndex = item;
                }
            });
            loopView1.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    timeIndex2 = item;
                }
            });
            loopView2.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    //清空第三个里面的数据
                    list3.clear();
                    list33.clear();
                    deptIndex = item;
                    userIndex = 0;
                    if(list.get(item).getChildrens()!=null && list.get(item).getChildrens().size()>0){
                        for (GetZhiXingRen.ListBean.ChildrensBean user:list.get(item).getChildrens()) {
                            if(user.getName()!=null){
                                list3.add(user.getName()+" ");
                            }else {
                                list3.add("空");
                            }
                            list33.add(user.getId());
                        }

                    }
                    //重置
                    loopView3.setArrayList(list3);
                }
            });
            loopView3.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    userIndex = item;
                }
            });
            return this;
        }
    }
    public void chaxinrenwu() {
        DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<TaskTables> histories) {
                if (histories != null&&histories.size()>0){
                    for (int k = 0; k < histories.size(); k++) {
                        newId.add(new GongGaoWeiDu(histories.get(k).getIda(),-1));
                    }
                }
            }
        });

    }
    public class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action){

                case "contract.duocai.com.renwu":
                    newId.clear();
                    chaxinrenwu();

                    if (adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                    getshujus(pager_main.token,sanji_xiaoxi.uuid,selectedTimeMode,selectedDeptId,selectedTimeMode2);
                default:
                    break;
            }
        }
    }
    BatteryReceiver mReceiver;

    @Override
    public void onResume() {
        super.onResume();
        pager_main.shuia="任务";
        pager_main.panduans=1;
        newId.clear();
        chaxinrenwu();
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
        Log.e("onresum走了","ffffffffffffffff");
        getshujus(pager_main.token,sanji_xiaoxi.uuid,selectedTimeMode,selectedDeptId,selectedTimeMode2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mReceiver != null && getActivity() != null){
            getActivity().unregisterReceiver(mReceiver);
        }
    }

}
