/*
 * Feeds an expandable list of regions: the group rows come from list, and the child rows of group
 * n come from the map entry under key n. Group and child views are both recycled through holders
 * kept in the view tag. Each bind rewrites the name, the count and a click listener on the zuiyou
 * area. A click there opens hetongmain with the entry's id, "level" set to "1" for a group or "2"
 * for a child, and fixed "btn", "button" and "id2" extras.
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
import contract.duocai.com.custom_serve.pojo.Qianliyikediyu;
import contract.duocai.com.custom_serve.pojo.Qianliyikediyuzhankai;

import java.util.List;
import java.util.Map;

/**
 * 地域列表适配器
 */

public class qianlidiyuadap extends BaseExpandableListAdapter {
    private Context context;
    List<Qianliyikediyu.ListBean> list;
    /**
     * Children are keyed by group position. Every group index from 0 to list.size()-1 needs an
     * entry, because getChildrenCount, getChild and getChildView call size and get on it directly.
     */
    Map<Integer,List<Qianliyikediyuzhankai.ListBean>> listitem;

    public qianlidiyuadap(Context context, List<Qianliyikediyu.ListBean> list,Map<Integer,List<Qianliyikediyuzhankai.ListBean>> listitem) {
        this.context = context;
        this.list = list;
        this.listitem=listitem;
    }

    @Override
    public int getGroupCount() {
        return list.size();

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For group 2 this returns the size of the list stored under key 2.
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
        // Ids are the plain positions, so child ids repeat across groups; for example, the first
        // child of every group has id 0.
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
        final Qianliyikediyu.ListBean item = list.get(groupPosition);
        GroupHolder holder2=null;
        if(convertView==null){
            holder2=new GroupHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.itemqianlidiyu_group,parent,false);
            holder2.i01= (ImageView) convertView.findViewById(R.id.xiala);
            holder2.t02= (TextView) convertView.findViewById(R.id.name);
            holder2.r01= (RelativeLayout) convertView.findViewById(R.id.zuiyou);
            holder2.t03= (TextView) convertView.findViewById(R.id.shuliang);
            convertView.setTag(holder2);
            AutoUtils.autoSize(convertView);
        }else{holder2= (GroupHolder) convertView.getTag();}
        // The arrow switches to the "_a" icon while the group is expanded, since isExpanded is
        // passed in on every bind.
        if (isExpanded == false){
            holder2.i01.setImageResource(R.mipmap.xiala);
        }
        else{
            holder2.i01.setImageResource(R.mipmap.xiala_a);
        }
        holder2.t02.setText(item.getName());
        holder2.t03.setText(""+item.getNumber());
        // Only the zuiyou area gets a listener, so clicks elsewhere on the group row are left to
        // the list's own expand and collapse handling. The listener is set again on each bind so
        // it captures the current item.
        holder2.r01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "地域");
                // The button extra is the text of string resource wangyuebanjieweishifu, resolved
                // when the click happens.
                it.putExtra("button", context.getResources().getString(R.string.wangyuebanjieweishifu));
                it.putExtra("id", "" + item.getId());
                it.putExtra("id2", "0");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child is looked up through the same map as getChildrenCount, so the entry for this
        // group has to be present.
        final Qianliyikediyuzhankai.ListBean yiyi = listitem.get(groupPosition).get(childPosition);
        ItemHolder holder3=null;
        if(convertView==null){
            holder3=new ItemHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_qianliyu_item,parent,false);
            holder3.t01= (TextView) convertView.findViewById(R.id.hedong);
            holder3.t02= (TextView) convertView.findViewById(R.id.shier);
            holder3.r01= (RelativeLayout) convertView.findViewById(R.id.zuiyou);
            convertView.setTag(holder3);
            AutoUtils.autoSize(convertView);
        }else{holder3= (ItemHolder) convertView.getTag();}
        holder3.t01.setText(yiyi.getName());
        holder3.t02.setText(""+yiyi.getNumber());
        // Uses the same target and extras as the group click, except that the id comes from the
        // child and level is "2".
        holder3.r01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "地域");
                it.putExtra("button", context.getResources().getString(R.string.wangyuebanjieweishifu));
                it.putExtra("id", "" + yiyi.getId());
                it.putExtra("id2", "0");
                it.putExtra("level", "2");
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
     * Group row widgets: i01 is the arrow icon, t02 the name, t03 the count and r01 the click
     * area.
     */
    class GroupHolder{
        public ImageView i01;
        public TextView t02;
        public RelativeLayout r01;
        public TextView t03;

    }
    /**
     * Child row widgets: t01 is the name, t02 the count and r01 the click area.
     */
    class ItemHolder{
        public TextView t01;
        public TextView t02;
        public RelativeLayout r01;
    }
}
