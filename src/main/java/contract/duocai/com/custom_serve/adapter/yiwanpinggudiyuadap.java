/*
 * Feeds an ExpandableListView with regions and one count per region: groups come from list, and
 * children come from listitem, keyed by group position. Tapping a group's or child's area starts
 * hetongmain with btn, the current yiwanpingmain.button, the row id, the time range and a level of
 * "1" or "2"; child taps also send id2 "0". Rows reuse holder objects kept in the view tag.
 */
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
import contract.duocai.com.custom_serve.activity.yiwanpingmain;
import contract.duocai.com.custom_serve.pojo.YiWanPingGuDiYuZhanKai;
import contract.duocai.com.custom_serve.pojo.newpo.YiWanPingGuDiYuBean;

import java.util.List;
import java.util.Map;

public class yiwanpinggudiyuadap extends BaseExpandableListAdapter {
        private Context context;
        List<YiWanPingGuDiYuBean.DataBean.ListBean> list;
        /**
         * Keyed by group position; each group index needs an entry for getChildrenCount and
         * getChildView to find its children.
         */
        Map<Integer,List<YiWanPingGuDiYuZhanKai.DataBean.ListBean>> listitem;
        String time1;
        String time2;



        /**
         * Keeps the given list and map references rather than copying them.
         */
        public yiwanpinggudiyuadap(Context context, List<YiWanPingGuDiYuBean.DataBean.ListBean> list,Map<Integer,List<YiWanPingGuDiYuZhanKai.DataBean.ListBean>> listitem,String time1, String time2) {
    this.context = context;
    this.list = list;
    this.listitem=listitem;
    this.time1 = time1;
    this.time2 = time2;
}

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, groupPosition 0 reads listitem.get(0).size().
        return listitem.get(groupPosition).size();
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Final so the click listener below can capture this row's item.
        final YiWanPingGuDiYuBean.DataBean.ListBean item=list.get(groupPosition);
        GroupHolder holder;
        // Inflation and view lookup happen only for a new row; recycled rows recover their holder
        // from the tag.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemqianlidiyu_group, parent, false);
            holder.i01 = (ImageView) convertView.findViewById(R.id.xiala);
            holder.t02= (TextView) convertView.findViewById(R.id.name);
            holder.r01=(RelativeLayout)convertView.findViewById(R.id.zuiyou);
            holder.t03=(TextView)convertView.findViewById(R.id.shuliang);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Reset on every bind because a recycled row may still show another group's icon.
        if (!isExpanded ) {
            holder.i01.setImageResource(R.mipmap.xiala);
        } else {
            holder.i01.setImageResource(R.mipmap.xiala_a);
        }

        holder.t02.setText(item.getName());
        // Appending "" turns the number into a String, so setText shows the value itself.
        holder.t03.setText(item.getNumber()+"");
        // Replaced on every bind so a recycled row opens the current item, not the one it showed
        // before.
        holder.r01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //一级地域点击
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                // Read from the static field when the row is tapped, not when it is bound, so the
                // extra follows whatever value yiwanpingmain holds at that moment.
                it.putExtra("button", yiwanpingmain.button);
                it.putExtra("id",item.getId()+"");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                // No type extra is sent here; level "1" marks a top-level region.
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child lookup by group, then child position; for example, (0, 2) reads
        // listitem.get(0).get(2).
        final YiWanPingGuDiYuZhanKai.DataBean.ListBean yiyi=listitem.get(groupPosition).get(childPosition);
        ItemHolder holder;
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qianliyu_item, parent, false);
            holder.t01=(TextView)convertView.findViewById(R.id.hedong);
            holder.t02=(TextView)convertView.findViewById(R.id.shier);
            // Same id as the group's zuiyou, but looked up in the child layout, so it is a
            // different view.
            holder.r01=(RelativeLayout)convertView.findViewById(R.id.zuiyou);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        holder.t01.setText(yiyi.getName());
        holder.t02.setText(yiyi.getNumber()+"");
        holder.r01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //二级地域点击
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("button", yiwanpingmain.button);
                it.putExtra("id",yiyi.getId()+"");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                // id2 is fixed at "0", and only child taps send it, together with level "2".
                it.putExtra("id2","0");
                it.putExtra("level","2");
                context.startActivity(it);

            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds one child row's name, count and tappable area.
     */
    class ItemHolder{
        public TextView t01,t02;
        public RelativeLayout r01;
    }

    /**
     * Group row views, with i01 as the expand icon swapped on every bind.
     */
    class GroupHolder{
        public ImageView i01;
        public TextView t02,t03;
        public RelativeLayout r01;
    }
}
