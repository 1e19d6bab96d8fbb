/*
 * Feeds an expandable list whose groups come from a list of Qianliyikediyu.ListBean and whose
 * children come from a map keyed by group position. Each group row shows a name, a count and an
 * arrow icon that reflects whether the group is open; each child row shows a name and a count. Row
 * views are inflated once, and their child views are kept in a holder stored as the view tag and
 * reused when the list recycles the row. The map must hold a list for every group index, since
 * child counting and lookup read it directly.
 */
package contract.duocai.com.custom_serve.adapter.newadap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.pojo.Qianliyikediyu;
import contract.duocai.com.custom_serve.pojo.Qianliyikediyuzhankai;

import java.util.List;
import java.util.Map;

public class yiwanpinggudiyuadap extends BaseExpandableListAdapter {
    private Context context;

    /**
     * Keeps the caller's list and map themselves, so the caller changes them and then calls
     * notifyDataSetChanged to refresh.
     */
    public yiwanpinggudiyuadap(Context context, List<Qianliyikediyu.ListBean> list, Map<Integer, List<Qianliyikediyuzhankai.ListBean>> listitem) {
        this.context = context;
        this.list = list;
        this.listitem = listitem;
    }

    List<Qianliyikediyu.ListBean> list;

    /**
     * Key 0 holds the children of the first group, key 1 those of the second, and so on.
     */
    Map<Integer, List<Qianliyikediyuzhankai.ListBean>> listitem;

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group index with no map entry gives null here, and the size call then throws
        // NullPointerException.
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
        // The id is the child position alone, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupHolder holder = null;
        Qianliyikediyu.ListBean item = list.get(groupPosition);
        if (view == null) {
            holder = new GroupHolder();
            view = LayoutInflater.from(context).inflate(R.layout.itemqianlidiyu_group, viewGroup, false);
            holder.i01 = (ImageView) view.findViewById(R.id.xiala);
            holder.t02 = (TextView) view.findViewById(R.id.name);
            holder.r01 = (RelativeLayout) view.findViewById(R.id.zuiyou);
            holder.t03 = (TextView) view.findViewById(R.id.shuliang);

            view.setTag(holder);
            AutoUtils.autoSize(view);
        } else {
            holder = (GroupHolder) view.getTag();
        }

        // 更换展开分组图标
        if (!isExpanded) {
            // Both branches set the icon because a recycled view may still show another group's
            // state.
            holder.i01
                    .setImageResource(R.mipmap.xiala);

        } else {
            holder.i01
                    .setImageResource(R.mipmap.xiala_a);
        }



        holder.t02.setText(item.getName());
        // Appending "" turns the number into text before setText.
        holder.t03.setText(item.getNumber() + "");
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ItemHolder holder =null;
        // Looked up by group position in the map, then by child position in that group's list.
        Qianliyikediyuzhankai.ListBean yiyi = listitem.get(groupPosition).get(childPosition);
        if (view == null) {
            holder = new ItemHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_qianliyu_item, viewGroup, false);

            holder.t01 = (TextView) view.findViewById(R.id.hedong);
            holder.t02 = (TextView) view.findViewById(R.id.shier);
            holder.r01 = (RelativeLayout) view.findViewById(R.id.zuiyou);

            view.setTag(holder);
            AutoUtils.autoSize(view);
        } else {
            holder = (ItemHolder) view.getTag();
        }


        holder.t01.setText(yiyi.getName());
        holder.t02.setText(yiyi.getNumber() + "");

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Cached views for a group row, stored as the row's tag.
     */
    class GroupHolder {
        public ImageView i01;

        public TextView t02;

        public RelativeLayout r01;

        public TextView t03;

    }

    class ItemHolder {
        public TextView t01;

        public TextView t02;

        public RelativeLayout r01;

    }
}
