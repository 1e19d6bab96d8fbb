package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.pojo.WeiWangQianDiYu;
import contract.duocai.com.custom_serve.pojo.WeiWangQianDiYuZhanKai;

import java.util.List;
import java.util.Map;

/**
 * 未完网签地域的两级列表：组是地域，子项是展开后的下级
 */
public class WeiWanWangqianNeiBuAdapter extends BaseExpandableListAdapter {
    private List<WeiWangQianDiYu.DataBean.ListBean> list;
    private Map<Integer, List<WeiWangQianDiYuZhanKai.DataBean.ListBean>> listitem;
    private Context context;

    public WeiWanWangqianNeiBuAdapter(Context context) {
        this.context = context;
    }

    public WeiWanWangqianNeiBuAdapter(Context context,
                                      List<WeiWangQianDiYu.DataBean.ListBean> list,
                                      Map<Integer, List<WeiWangQianDiYuZhanKai.DataBean.ListBean>> listitem) {
        this.context = context;
        this.list = list;
        this.listitem = listitem;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<WeiWangQianDiYuZhanKai.DataBean.ListBean> items = listitem.get(groupPosition);
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listitem.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final WeiWangQianDiYu.DataBean.ListBean item = list.get(groupPosition);
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weiwanpingguneibu, parent, false);
            holder = new Holder(convertView, R.id.shichang);
            holder.xiala = (ImageView) convertView.findViewById(R.id.xiala);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.xiala.setImageResource(isExpanded ? R.mipmap.xiala_a : R.mipmap.xiala);
        holder.bind(item.getId(), item.getName(), item.get关联(), item.get网签已约(), item.get总计(), "1");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final WeiWangQianDiYuZhanKai.DataBean.ListBean yiyi = listitem.get(groupPosition).get(childPosition);
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weiwanpinggu_zhankai, parent, false);
            holder = new Holder(convertView, R.id.zhangsan);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.bind(yiyi.getId(), yiyi.getName(), yiyi.get关联(), yiyi.get网签已约(), yiyi.get总计(), "2");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void open(Class<?> cls, int id, String type, String level) {
        Intent it = new Intent(context, cls);
        it.putExtra("btn", "地域");
        it.putExtra("id", id + "");
        it.putExtra("button", context.getResources().getString(R.string.weiwanwangqian));
        it.putExtra("type", type);
        it.putExtra("level", level);
        context.startActivity(it);
    }

    class Holder {
        ImageView xiala;
        TextView name;
        TextView you1;
        TextView you2;
        TextView xinzongjit;
        RelativeLayout guanlianr;
        RelativeLayout weibaojianquer;
        RelativeLayout xinzongjir;

        Holder(View view, int nameId) {
            name = (TextView) view.findViewById(nameId);
            you1 = (TextView) view.findViewById(R.id.you1);
            you2 = (TextView) view.findViewById(R.id.you2);
            xinzongjit = (TextView) view.findViewById(R.id.xinzongjit);
            guanlianr = (RelativeLayout) view.findViewById(R.id.guanlianr);
            weibaojianquer = (RelativeLayout) view.findViewById(R.id.weibaojianquer);
            xinzongjir = (RelativeLayout) view.findViewById(R.id.xinzongjir);
        }

        void bind(final int id, String n, int guanlian, int yiyue, int zongji, final String level) {
            name.setText(n);
            you1.setText("" + guanlian);
            you2.setText("" + yiyue);
            xinzongjit.setText("" + zongji);
            guanlianr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(hetongmaing.class, id, "未关联", level);
                }
            });
            weibaojianquer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(hetongmain.class, id, "网签已约", level);
                }
            });
            xinzongjir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(hetongmain.class, id, "总计", level);
                }
            });
        }
    }
}
