package contract.duocai.com.custom_serve.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.GuanLiXiangqingAct;
import contract.duocai.com.custom_serve.activity.diaochawenjuanmain;
import contract.duocai.com.custom_serve.activity.hetongxiangqingmain;
import contract.duocai.com.custom_serve.activity.renwubianji;
import contract.duocai.com.custom_serve.activity.tousujianyimain;
import contract.duocai.com.custom_serve.database.DBToolNewMessage;
import contract.duocai.com.custom_serve.database.DBToolTasks;
import contract.duocai.com.custom_serve.database.DBToolXiTongXiaoxi;
import contract.duocai.com.custom_serve.dbtable.NewMessageTable;
import contract.duocai.com.custom_serve.dbtable.TaskTables;
import contract.duocai.com.custom_serve.dbtable.XiTongXiaoXiTable;
import contract.duocai.com.custom_serve.pojo.Panduan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class fr_xitongxiaoxi extends Fragment implements  View.OnClickListener {
    View view;
    ListView listView;
    private MyAdapter adapter;
    CheckBox selectAllBox;
    TextView shanchu;
    private ArrayList<XiTongXiaoXiTable> newhistories = new ArrayList<>();
    private static final int NOSELECT_STATE = -1;
    private static boolean isShow = false;
    private ArrayList<Panduan> list_delete = new ArrayList<>();
    XiTongXiaoXiTable rowMessage;
    List<String> list, unreadNotices, unreadNews,unreadSystem;
    int unreadCount=0,jishu2=0,jishu4=0;
    int selectAllCount=0;
    private boolean isMultiSelect = false;
    RelativeLayout deleteBar;
    List<Integer> shanchulist=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.aaa, null);
        listView = (ListView) view.findViewById(R.id.chalist);
        listView.setDivider(null);
        selectAllBox = (CheckBox) view.findViewById(R.id.fufua);
        shanchu = (TextView) view.findViewById(R.id.shanchu);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(this);
        deleteBar = (RelativeLayout) view.findViewById(R.id.diyidi);
        shanchu.setOnClickListener(this);
        questyXiTongXiaoXi();
        return view;
    }

    public void getshuju() {
        adapter = new MyAdapter(getActivity(), newhistories, -1);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAllBox.isChecked()) {
                    adapter.selectall();
                } else {
                    adapter.quxiaos();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quxiao://取消
                selectAllBox.setChecked(false);
                isMultiSelect = false;
                list_delete.clear();
                deleteBar.setVisibility(View.GONE);
                selectAllCount=0;
                adapter = new MyAdapter(getActivity(), newhistories, NOSELECT_STATE);
                listView.setAdapter(adapter);
                break;
            case R.id.shanchu:
                //删除保存数据库

                isMultiSelect = false;
                if(selectAllCount==newhistories.size()){
                    newhistories.clear();
                    list_delete.clear();
                    DBToolXiTongXiaoxi.getInstance().clearHistory();
                    adapter = new MyAdapter(getActivity(), newhistories, NOSELECT_STATE);
                    listView.setAdapter(adapter);
                    deleteBar.setVisibility(View.GONE);
                }else {
                    if(list_delete.size()>0){
                        for (int i = 0; i <newhistories.size() ; i++) {
                            for (int j = 0; j <list_delete.size() ; j++) {
                                if(newhistories.get(i).getId()==list_delete.get(j).getId()&&list_delete.get(j).getShanchu()==1){
                                    DBToolXiTongXiaoxi.getInstance()
                                            .deleteHistoryBy("id LIKE ?", String.valueOf(newhistories.get(i).getId()));
                                    newhistories.remove(i);
                                }
                            }
                        }
                        list_delete.clear();
                    }
                    adapter = new MyAdapter(getActivity(), newhistories, NOSELECT_STATE);
                    listView.setAdapter(adapter);
                    deleteBar.setVisibility(View.GONE);
                }
                chaxunxitongxiaoxi();
                chaxunxitong();
                daishude();
                break;
            default:
                break;
        }
    }

    public void questyXiTongXiaoXi() {
        DBToolXiTongXiaoxi.getInstance().
                queryAllHistory(new DBToolXiTongXiaoxi.QueryListener() {
                    @Override
                    public void onQueryComplete(ArrayList<XiTongXiaoXiTable> histories) {

                        for (int i = 0; i <histories.size() ; i++) {
                            newhistories.add(0,histories.get(i));
                        }
                        getshuju();

                    }

                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class MyAdapter extends BaseAdapter {
        private ArrayList<XiTongXiaoXiTable> histories;
        private List<ImageView> views = new ArrayList<>();
        private HashMap<XiTongXiaoXiTable, CheckBox> map = new HashMap<>();
        private ArrayList<Boolean> ischeck;//采用创建集合的方式，将选中的ListVIiew存到集合
        private LayoutInflater inflater;
        private HashMap<Integer, Boolean> isChecked;
        private HashMap<Integer, Integer> isCheckBoxVisible;
        private String weidu;
        @SuppressLint("UseSparseArrays")
        public MyAdapter(Context context, ArrayList<XiTongXiaoXiTable> histories, int position) {
            list_delete.clear();
            inflater = LayoutInflater.from(context);
            this.histories = histories;
            ischeck = new ArrayList<Boolean>();
            for (int i = 0; i < histories.size(); i++) {
                Panduan panduan = new Panduan();
                panduan.setId(histories.get(i).getId());
                panduan.setShanchu(0);
                list_delete.add(panduan);
                ischeck.add(false);
            }
            isCheckBoxVisible = new HashMap<Integer, Integer>();
            isChecked = new HashMap<Integer, Boolean>();
            if (isMultiSelect) {
                for (int i = 0; i < histories.size(); i++) {
                    isCheckBoxVisible.put(i, CheckBox.VISIBLE);
                    isChecked.put(i, false);
                }
            } else {
                for (int i = 0; i < histories.size(); i++) {
                    isCheckBoxVisible.put(i, CheckBox.GONE);
                    isChecked.put(i, false);
                }
            }
            if (isMultiSelect && position >= 0) {
                isChecked.put(position, true);
            }
        }

        @Override
        public int getCount() {
            return histories.size();
        }

        @Override
        public Object getItem(int position) {
            return histories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final int pos = position;
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.aaa_item, parent, false);
                viewHolder.tv_Time = (TextView) convertView.findViewById(R.id.riqi);
                viewHolder.tishihou = (TextView) convertView.findViewById(R.id.tishihou);
                viewHolder.cb = (CheckBox) convertView.findViewById(R.id.fufua);
                viewHolder.hongdian = (ImageView) convertView.findViewById(R.id.rad_dot);
                convertView.setTag(viewHolder);//视图重用
                AutoUtils.autoSize(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();

            }
            rowMessage = histories.get(position);
            map.put(rowMessage,viewHolder.cb);
            for (int i = 0; i < histories.size(); i++) {
                views.add(i,viewHolder.hongdian);
            }
             String content = rowMessage.getContent();
             if (content.contains("：")){
            content = content.replace("：", ":");
        }
         String prefix = content.substring(0, content.indexOf(":") + 1);
        if (prefix.contains("删除")){
        shanchulist.add(rowMessage.getIda());
        }
            viewHolder.tv_Time.setText(histories.get(position).getTime());
        SpannableString spannable = new SpannableString(content);
        //构造ForegroundColorSpan对象
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.jiazhuang));
        if (content.indexOf(":") == -1){
            viewHolder.tishihou.setText(content);
        }else {
        //调用Spannable的SetSpan方法设置冒号后的文字颜色
        spannable.setSpan(colorSpan,content.indexOf(":")+1, content.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tishihou.setText(spannable);
        }
            viewHolder.cb.setChecked(isChecked.get(position));
            viewHolder.cb.setVisibility(isCheckBoxVisible.get(position));
            final ViewHolder holder = viewHolder;
            viewHolder.cb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (isMultiSelect) {
                        selectAllCount=0;
                        selectAllBox.setChecked(false);
                        if (holder.cb.isChecked()) {
                            Panduan jiluconten = new Panduan();
                            jiluconten.setShanchu(1);
                            jiluconten.setId(histories.get(position).getId());
                            list_delete.set(position, jiluconten);
                        } else {
                            Panduan jiluconten = new Panduan();
                            jiluconten.setId(histories.get(position).getId());
                            jiluconten.setShanchu(0);
                            list_delete.set(position, jiluconten);
                        }
                        CheckBox checkBox = (CheckBox) v;
                        ischeck.set(pos, checkBox.isChecked());//记录是否选中

                    }

                }

            });
            weidu = histories.get(position).getXianshi();
            if (weidu.equals("未读")) {
                views.get(position).setVisibility(View.VISIBLE);
            } else {
                views.get(position).setVisibility(View.GONE);
            }

            convertView.setOnLongClickListener(new onMyLongClick(position, histories));
            if (isMultiSelect) {
                viewHolder.cb.setChecked(ischeck.get(position));
            }
            String finalContent = content;

            convertView.setOnClickListener(new View.OnClickListener() {//点击条目标为已读并跳转

                @Override
                public void onClick(View v) {
                    if (histories.get(position).getIda()==0){
                        histories.get(position).setXianshi("已读");
                        holder.hongdian.setVisibility(View.GONE);
                        DBToolXiTongXiaoxi.getInstance().undate(histories.get(position));
                    }else if (prefix.contains("删除")){
                        if (prefix.contains("任务")){
                            histories.get(position).setXianshi("已读");
                            holder.hongdian.setVisibility(View.GONE);
                            DBToolXiTongXiaoxi.getInstance().undate(histories.get(position));
                            Intent it = new Intent(getActivity(), renwubianji.class);
                            it.putExtra("id",histories.get(position).getIda());
                            if (prefix.indexOf("删除")!=-1){
                                it.putExtra("deletedType", "1");
                            }
                            getActivity().startActivity(it);
                        }else if(prefix.indexOf("删除公告")!=-1){
                            histories.get(position).setXianshi("已读");
                            holder.hongdian.setVisibility(View.GONE);
                            DBToolXiTongXiaoxi.getInstance().undate(histories.get(position));
                            Toast.makeText(getActivity(),"该公告已被删除",Toast.LENGTH_SHORT).show();
                        }else {
                            histories.get(position).setXianshi("已读");
                            holder.hongdian.setVisibility(View.GONE);
                            DBToolXiTongXiaoxi.getInstance().undate(histories.get(position));
                            Intent it = new Intent(getActivity(), hetongxiangqingmain.class);
                            it.putExtra("id", histories.get(position).getIda()+"");
                            getActivity().startActivity(it);
                        }
                    }else {
                        if (prefix.contains("问卷")){
                            histories.get(position).setXianshi("已读");
                            holder.hongdian.setVisibility(View.GONE);
                            DBToolXiTongXiaoxi.getInstance().undate(histories.get(position));
                            Intent it = new Intent(getActivity(), diaochawenjuanmain.class);
                            it.putExtra("id", histories.get(position).getIda()+"");
                            getActivity().startActivity(it);
                        }else if(prefix.contains("合作公告")){
                            histories.get(position).setXianshi("已读");
                            holder.hongdian.setVisibility(View.GONE);
                            DBToolXiTongXiaoxi.getInstance().undate(histories.get(position));
                            Intent it = new Intent(getActivity(), GuanLiXiangqingAct.class);
                            it.putExtra("id", histories.get(position).getIda()+"");
                            it.putExtra("leixing", "合作公告");
                            getActivity().startActivity(it);
                        } else if(prefix.contains("相关讯息")){
                            histories.get(position).setXianshi("已读");
                            holder.hongdian.setVisibility(View.GONE);
                            DBToolXiTongXiaoxi.getInstance().undate(histories.get(position));
                            Intent it = new Intent(getActivity(), GuanLiXiangqingAct.class);
                            it.putExtra("id", histories.get(position).getIda()+"");
                            it.putExtra("leixing", "相关讯息");
                            getActivity().startActivity(it);
                        }else if (finalContent.indexOf("投诉") != -1){
                            histories.get(position).setXianshi("已读");
                            holder.hongdian.setVisibility(View.GONE);
                            DBToolXiTongXiaoxi.getInstance().undate(histories.get(position));
                            Intent it = new Intent(getActivity(), tousujianyimain.class);
                            it.putExtra("id", histories.get(position).getIda());
                            getActivity().startActivity(it);
                        }
                        else if (shanchulist.size()>0){
                            // 只与第一条删除通知的编号比较
                            if(shanchulist.get(0)==histories.get(position).getIda()){
                                histories.get(position).setXianshi("已读");
                                holder.hongdian.setVisibility(View.GONE);
                                DBToolXiTongXiaoxi.getInstance().undate(histories.get(position));
                                Intent it = new Intent(getActivity(), hetongxiangqingmain.class);
                                it.putExtra("id", histories.get(position).getIda()+"");
                                getActivity().startActivity(it);
                            }else {
                                DBToolXiTongXiaoxi.getInstance()
                                        .queryAllHistory(new DBToolXiTongXiaoxi.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<XiTongXiaoXiTable> histories) {
                                        if (histories.size()>0){
                                        for (int i = 0; i < histories.size(); i++) {
                                            if(histories.get(i).getIda()==MyAdapter.this.histories.get(position).getIda()){
                                                histories.get(i).setXianshi("已读");
                                                DBToolXiTongXiaoxi.getInstance().undate(histories.get(i));
                                            }
                                        }
                                        }
                                    }

                                });
                                for (int wi = 0; wi <histories.size() ; wi++) {

                                    if (MyAdapter.this.histories.get(position).getIda()==MyAdapter.this.histories.get(wi).getIda()){
                                        views.get(wi).setVisibility(View.GONE);
                                        MyAdapter.this.histories.get(wi).setXianshi("已读");
                                    }
                                }
                                MyAdapter.this.notifyDataSetChanged();
                                Intent it = new Intent(getActivity(), hetongxiangqingmain.class);
                                if (prefix.contains("跟进")){
                                    it.putExtra("leixing","跟进");
                                }else if (prefix.contains("照")){
                                    it.putExtra("leixing", "照片");
                                }
                                it.putExtra("id", histories.get(position).getIda()+"");
                                getActivity().startActivity(it);
                            }
                        }else {
                            if (!finalContent.contains("投诉")) {
                                DBToolXiTongXiaoxi.getInstance().queryAllHistory(new DBToolXiTongXiaoxi.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<XiTongXiaoXiTable> histories) {
                                        if (histories.size() > 0) {
                                            for (int i = 0; i < histories.size(); i++) {
                                                if (histories.get(i).getIda() == MyAdapter.this.histories.get(position).getIda()) {
                                                    histories.get(i).setXianshi("已读");
                                                    DBToolXiTongXiaoxi.getInstance().undate(histories.get(i));
                                                }
                                            }
                                        }
                                    }

                                });
                                for (int i = 0; i < histories.size(); i++) {

                                    if (MyAdapter.this.histories.get(position).getIda() == MyAdapter.this.histories.get(i).getIda()) {
                                        views.get(i).setVisibility(View.GONE);
                                        MyAdapter.this.histories.get(i).setXianshi("已读");
                                    }
                                }
                                MyAdapter.this.notifyDataSetChanged();
                                Intent it = new Intent(getActivity(), hetongxiangqingmain.class);
                                if (prefix.contains("跟进")) {
                                    it.putExtra("leixing", "跟进");
                                } else if (prefix.contains("照")) {
                                    it.putExtra("leixing", "照片");
                                }
                                it.putExtra("id", histories.get(position).getIda() + "");
                                getActivity().startActivity(it);
                            }
                        }
                    }
                    chaxunxitongxiaoxi();
                    chaxunxitong();
                    daishude();
                }

            });


            return convertView;
        }

        public HashMap<Integer, Boolean> getIsSelected() {
            return isChecked;
        }

        public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
            this.isChecked = isSelected;
        }

        public void selectall() {
            selectAllCount = newhistories.size();
            for (int i = 0; i < list_delete.size(); i++) {
                Panduan panduan = list_delete.get(i);
                panduan.setShanchu(1);

            }

            Set<XiTongXiaoXiTable> zjXiTongGongGaoXiaoXiTables = map.keySet();
            for (XiTongXiaoXiTable message : zjXiTongGongGaoXiaoXiTables) {
                CheckBox rowBox = map.get(message);
                rowBox.setChecked(true);
            }
            for (int i = 0; i < ischeck.size(); i++) {
                    ischeck.set(i, true);
            }
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {


                    switch (scrollState) {
                        case SCROLL_STATE_TOUCH_SCROLL:
                            if (selectAllBox.isChecked()) {
                                for (XiTongXiaoXiTable message : zjXiTongGongGaoXiaoXiTables) {
                                    CheckBox rowBox = map.get(message);
                                    rowBox.setChecked(true);
                                }
                            }
                            break;
                        case SCROLL_STATE_FLING:
                            if (selectAllBox.isChecked()) {
                                for (XiTongXiaoXiTable message : zjXiTongGongGaoXiaoXiTables) {
                                    CheckBox rowBox = map.get(message);
                                    rowBox.setChecked(true);
                                }
                            }
                            break;
                        case SCROLL_STATE_IDLE:
                            if (selectAllBox.isChecked()) {
                                for (XiTongXiaoXiTable message : zjXiTongGongGaoXiaoXiTables) {
                                    CheckBox rowBox = map.get(message);
                                    rowBox.setChecked(true);

                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {


                }
            });
        }

        public void quxiaos() {
            Set<XiTongXiaoXiTable> key = map.keySet();
            for (XiTongXiaoXiTable message : key) {
                CheckBox rowBox = map.get(message);
                rowBox.setChecked(false);
            }
            for (int i = 0; i < ischeck.size(); i++) {
                ischeck.set(i, false);
            }
            for (int i = 0; i < list_delete.size(); i++) {
                Panduan panduan = list_delete.get(i);
                panduan.setShanchu(0);
            }
            selectAllCount=0;
        }


        class ViewHolder {
            public TextView tv_Time;
            public TextView tishihou;
            public CheckBox cb;
            public ImageView hongdian;
        }

        class onMyLongClick implements View.OnLongClickListener {
            private int position;
            private ArrayList<XiTongXiaoXiTable> histories;

            public onMyLongClick(int position, ArrayList<XiTongXiaoXiTable> histories) {
                this.position = position;
                this.histories = histories;
            }

            @Override
            public boolean onLongClick(View v) {
                selectAllBox.setChecked(false);
                isMultiSelect = true;
                list_delete.clear();
                deleteBar.setVisibility(View.VISIBLE);
                for (int i = 0; i < histories.size(); i++) {
                    adapter.isCheckBoxVisible.put(i, CheckBox.VISIBLE);

                }
                adapter = new MyAdapter(getActivity(), histories, position);
                listView.setAdapter(adapter);

                return true;
            }
        }
    }

    public void chaxunxitongxiaoxi() {
        unreadCount=0;
        DBToolNewMessage.getInstance().queryAllHistory(new DBToolNewMessage.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<NewMessageTable> histories) {
                unreadNotices = new ArrayList<>();
                unreadNews = new ArrayList<>();
                unreadSystem = new ArrayList<>();
                if (histories.size() == 0) {
                    DBToolXiTongXiaoxi.getInstance().
                            queryAllHistory(new DBToolXiTongXiaoxi.QueryListener() {
                                @Override
                                public void onQueryComplete(ArrayList<XiTongXiaoXiTable> histories) {
                                    if (histories.size() > 0) {
                                        for (int i = 0; i < histories.size(); i++) {
                                            if (histories.get(i).getXianshi().equals("未读")) {
                                                sanji_xiaoxi.rad_xiaoxi.setVisibility(View.VISIBLE);
                                                unreadCount++;
                                            }
                                        }
                                        DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                            @Override
                                            public void onQueryComplete(ArrayList<TaskTables> histories) {

                                                jishu2 = histories.size();
                                                sanji_xiaoxi.renwutv.setText(jishu2+"");
                                                if (jishu2>0){
                                                    sanji_xiaoxi.renwutv.setVisibility(View.VISIBLE);
                                                }else {
                                                    sanji_xiaoxi.renwutv.setVisibility(View.GONE);
                                                }
                                                if (unreadCount>0){
                                                    sanji_xiaoxi.rad_xiaoxi.setText(""+(unreadCount+jishu2));
                                                    sanji_xiaoxi.rad_xiaoxi.setVisibility(View.VISIBLE);
                                                }else {
                                                    if (jishu2>0){
                                                        sanji_xiaoxi.rad_xiaoxi.setText(""+jishu2);
                                                        sanji_xiaoxi.rad_xiaoxi.setVisibility(View.VISIBLE);
                                                    }else {
                                                        sanji_xiaoxi.rad_xiaoxi.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        });

                                    } else {
                                        sanji_xiaoxi.rad_xiaoxi.setVisibility(View.GONE);
                                        DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                            @Override
                                            public void onQueryComplete(ArrayList<TaskTables> histories) {
                                                jishu2 = histories.size();
                                                sanji_xiaoxi.renwutv.setText(jishu2+"");
                                                if (jishu2>0){
                                                    sanji_xiaoxi.renwutv.setVisibility(View.VISIBLE);
                                                }else {
                                                    sanji_xiaoxi.renwutv.setVisibility(View.GONE);
                                                }
                                                if (unreadCount>0){
                                                    sanji_xiaoxi.rad_xiaoxi.setText(""+(unreadCount+jishu2));
                                                    sanji_xiaoxi.rad_xiaoxi.setVisibility(View.VISIBLE);
                                                }else {
                                                    if (jishu2>0){
                                                        sanji_xiaoxi.rad_xiaoxi.setText(""+jishu2);
                                                        sanji_xiaoxi.rad_xiaoxi.setVisibility(View.VISIBLE);
                                                    }else {
                                                        sanji_xiaoxi.rad_xiaoxi.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }

                            });
                } else {
                    for (int i = 0; i < histories.size(); i++) {
                        if (histories.get(i).getMessageColumn() == 1) {
                            unreadNotices.add("不消失");
                        } else if (histories.get(i).getMessageColumn() == 2) {
                            unreadNews.add("111");
                        }
                    }
                    if (unreadNotices.size() > 0) {
                        sanji_xiaoxi.hezuogonggao.setVisibility(View.VISIBLE);
                        sanji_xiaoxi.hezuogonggao.setText(unreadNotices.size() + "");
                        sanji_xiaoxi.guanligonggaoTVt.setVisibility(View.VISIBLE);
                        sanji_xiaoxi.guanligonggaoTVt.setText(unreadNotices.size() + "");
                    } else {
                        sanji_xiaoxi.hezuogonggao.setVisibility(View.GONE);
                        sanji_xiaoxi.guanligonggaoTVt.setVisibility(View.GONE);
                    }
                    if (unreadNews.size() > 0) {
                        sanji_xiaoxi.zhengce.setVisibility(View.VISIBLE);
                        sanji_xiaoxi.zhengce.setText(unreadNews.size() + "");
                        sanji_xiaoxi.xiangguanxunxiTVt.setVisibility(View.VISIBLE);
                        sanji_xiaoxi.xiangguanxunxiTVt.setText(unreadNews.size() + "");
                    } else {
                        sanji_xiaoxi.zhengce.setVisibility(View.GONE);
                        sanji_xiaoxi.xiangguanxunxiTVt.setVisibility(View.GONE);
                    }
                    DBToolXiTongXiaoxi.getInstance().queryAllHistory(new DBToolXiTongXiaoxi.QueryListener() {
                        @Override
                        public void onQueryComplete(ArrayList<XiTongXiaoXiTable> histories) {
                            if (histories.size() > 0) {
                                for (int i = 0; i < histories.size(); i++) {
                                    if (histories.get(i).getXianshi().equals("未读")) {
                                        unreadSystem.add(histories.get(i).getContent());
                                    }
                                }
                                DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<TaskTables> histories) {
                                        jishu4 = histories.size();
                                        sanji_xiaoxi.renwutv.setText(jishu4+"");
                                        if (jishu4>0){
                                            sanji_xiaoxi.renwutv.setVisibility(View.VISIBLE);
                                        }else {
                                            sanji_xiaoxi.renwutv.setVisibility(View.GONE);
                                        }
                                        if ((unreadNotices.size() + unreadNews.size() + unreadSystem.size()) > 0) {
                                            sanji_xiaoxi.rad_xiaoxi.setVisibility(View.VISIBLE);
                                        } else {
                                            if (jishu4>0){
                                                sanji_xiaoxi.rad_xiaoxi.setVisibility(View.VISIBLE);
                                            }else {
                                                sanji_xiaoxi.rad_xiaoxi.setVisibility(View.GONE);
                                            }
                                        }
                                        sanji_xiaoxi.rad_xiaoxi.setText("" + (unreadNotices.size() + unreadNews.size() + unreadSystem.size() + jishu4));
                                    }
                                });
                            } else {
                                DBToolTasks.getInstance().queryAllHistory(new DBToolTasks.QueryListener() {
                                    @Override
                                    public void onQueryComplete(ArrayList<TaskTables> histories) {

                                        jishu4 = histories.size();
                                        sanji_xiaoxi.renwutv.setText(jishu4+"");
                                        if (jishu4>0){
                                            sanji_xiaoxi.renwutv.setVisibility(View.VISIBLE);
                                        }else {
                                            sanji_xiaoxi.renwutv.setVisibility(View.GONE);
                                        }
                                        if ((unreadNotices.size() + unreadNews.size() + unreadSystem.size()) > 0) {
                                            sanji_xiaoxi.rad_xiaoxi.setVisibility(View.VISIBLE);
                                        } else {
                                            if (jishu4>0){
                                                sanji_xiaoxi.rad_xiaoxi.setVisibility(View.VISIBLE);
                                            }else {
                                                sanji_xiaoxi.rad_xiaoxi.setVisibility(View.GONE);
                                            }
                                        }
                                        sanji_xiaoxi.rad_xiaoxi.setText("" + (unreadNotices.size() + unreadNews.size() + unreadSystem.size() + jishu4));
                                    }
                                });
                            }

                        }
                    });
                }

            }

        });
    }
    public void chaxunxitong(){
        list = new ArrayList<>();
        DBToolXiTongXiaoxi.getInstance().queryAllHistory(new DBToolXiTongXiaoxi.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<XiTongXiaoXiTable> histories) {
                for (int i = 0; i < histories.size(); i++) {
                    if (histories.get(i).getXianshi().contains("未读")) {
                        list.add(histories.get(i).getXianshi());
                    } else {
                        sanji_xiaoxi.xitonggonggao.setVisibility(View.GONE);
                        sanji_xiaoxi.xitonggonggaoTVt.setVisibility(View.GONE);
                    }
                }
                if (list.size() > 0) {
                    sanji_xiaoxi.xitonggonggao.setVisibility(View.VISIBLE);
                    sanji_xiaoxi.xitonggonggao.setText(list.size() + "");
                    sanji_xiaoxi.xitonggonggaoTVt.setVisibility(View.VISIBLE);
                    sanji_xiaoxi.xitonggonggaoTVt.setText(list.size() + "");
                } else {
                    sanji_xiaoxi.xitonggonggao.setVisibility(View.GONE);
                    sanji_xiaoxi.xitonggonggaoTVt.setVisibility(View.GONE);
                }
            }
        });
    }
    public void daishude(){
        DBToolXiTongXiaoxi.getInstance().queryAllHistory(new DBToolXiTongXiaoxi.QueryListener() {
            @Override
            public void onQueryComplete(ArrayList<XiTongXiaoXiTable> histories) {
                sanji_xiaoxi.t3.setTextColor(Color.WHITE);
                sanji_xiaoxi.t3.setText("("+histories.size()+")");
                sanji_xiaoxi.t3t.setTextColor(Color.WHITE);
                sanji_xiaoxi.t3t.setText("("+histories.size()+")");
            }
        });
    }
}
