/*
 * Feeds an ExpandableListView with a two-level regional summary: group rows come from list, and
 * child rows come from listitem, whose key is the group position, so every group index needs a
 * matching entry. Each row shows a name and four counts. Each of four tappable areas starts
 * hetongmain with the time range, the row's id, fixed btn and button values, a type naming the
 * tapped count, and level "1" for groups or "2" for children. Row views are recycled through
 * holder objects stored as the view tag.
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
import contract.duocai.com.custom_serve.pojo.SuoYouTiJiaoZhiBanJieDiYu;
import contract.duocai.com.custom_serve.pojo.SuoYouTiJiaoZhiBanJieDiYuZhanKai;

import java.util.List;
import java.util.Map;

public class yihetongadap extends BaseExpandableListAdapter {
    private Context context;
    /**
     * One entry per group row; its size is the group count, and its index is the groupPosition
     * used by every method below.
     */
    private List<SuoYouTiJiaoZhiBanJieDiYu.DataBean.ListBean> list;
    /**
     * Children are keyed by group position, not by group id; a group whose key maps to an empty
     * list shows no children.
     */
    private Map<Integer,List<SuoYouTiJiaoZhiBanJieDiYuZhanKai.DataBean.ListBean>> listitem;
    /**
     * Start and end of the time range, passed through unchanged as the time1 and time2 extras of
     * every hetongmain screen this adapter opens.
     */
    private String time1;
    private String time2;
    /**
     * Sets only the context; list, listitem and both times stay null with this constructor.
     */
    public yihetongadap(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list and map references rather than copying them, so the adapter reads
     * whatever they hold at each call.
     */
    public yihetongadap(Context context, List<SuoYouTiJiaoZhiBanJieDiYu.DataBean.ListBean> list,Map<Integer,List<SuoYouTiJiaoZhiBanJieDiYuZhanKai.DataBean.ListBean>> listitem,String time1, String time2) {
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
        // Looks up the child list by group position; for example, groupPosition 2 reads
        // listitem.get(2).size().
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
        // Final so the click listeners below can capture this row's item and read its id when
        // tapped.
        final SuoYouTiJiaoZhiBanJieDiYu.DataBean.ListBean item=list.get(groupPosition);
        GroupHolder holder;
        // Inflates and looks up views only for a new row; a recycled row gets its holder back from
        // the tag, so findViewById runs once per inflated view.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.yikeshoucilist_head, parent, false);
            holder.i01 = (ImageView) convertView.findViewById(R.id.ii);
            holder.t01= (TextView) convertView.findViewById(R.id.hh1);
            holder.t02= (TextView) convertView.findViewById(R.id.hh2);
            holder.t03= (TextView) convertView.findViewById(R.id.hh3);
            holder.t04= (TextView) convertView.findViewById(R.id.xianr);
            holder.t05= (TextView) convertView.findViewById(R.id.hh4);
            holder.zb_rad_dot_hetong=(ImageView)convertView.findViewById(R.id.zhongban_rad_dot_hetong_banjie);
            holder.rad_dot_hetong=(ImageView)convertView.findViewById(R.id.rad_dot_hetong);
            holder.r4=(RelativeLayout)convertView.findViewById(R.id.touzuiyou);
            holder.r2=(RelativeLayout)convertView.findViewById(R.id.touzuiyou2);
            // Areas map to counts as follows: r1 (touzuiyou3) opens the 准办理 list, r2 (touzuiyou2)
            // 正办理, r3 (xianchangtair) 本月办结, and r4 (touzuiyou) 往月办结, matching the type extras set
            // below.
            holder.r1=(RelativeLayout)convertView.findViewById(R.id.touzuiyou3);
            holder.r3=(RelativeLayout)convertView.findViewById(R.id.xianchangtair);
            convertView.setTag(holder);
            // Called only for freshly inflated rows; reused rows already went through it.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Set on every bind because a recycled row may still show the icon of the group it
        // displayed before.
        if (!isExpanded ) {
            holder.i01.setImageResource(R.mipmap.xiala);
        } else {
            holder.i01.setImageResource(R.mipmap.xiala_a);
        }
        holder.t01.setText(item.getName());
        // Appending "" makes the count a String, so the CharSequence overload of setText is used
        // whatever numeric type the getter returns.
        holder.t02.setText(item.get准办理()+"");
        holder.t03.setText(item.get正办理()+"");
        holder.t04.setText(item.get本月办结()+"");
        holder.t05.setText(item.get往月办结()+"");
        // Listeners are replaced on every bind so a recycled row launches with the current item's
        // id, not the id of the row it showed before.
        holder.r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //准办理
                Intent it=new Intent(context,hetongmain.class);
                // All four group listeners build the same intent except for the type extra; level
                // "1" marks a top-level region, and the id is sent as a String.
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button","所有提交至办结");
                it.putExtra("type","准办理");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        holder.r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //正办理
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button","所有提交至办结");
                it.putExtra("type","正办理");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        holder.r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //本月办结
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button","所有提交至办结");
                it.putExtra("type","本月办结");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        holder.r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //往月办结
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button","所有提交至办结");
                it.putExtra("type","往月办结");
                it.putExtra("level","1");
                context.startActivity(it);

            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Indexed first by group position, then by child position; for example, (1, 3) reads
        // listitem.get(1).get(3).
        final SuoYouTiJiaoZhiBanJieDiYuZhanKai.DataBean.ListBean childItem=listitem.get(groupPosition).get(childPosition);
        ItemHolder holder;
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.yikeshoucilist_item, parent, false);
            holder.t01=(TextView)convertView.findViewById(R.id.xx1);
            holder.t02=(TextView)convertView.findViewById(R.id.xx2);
            holder.t03=(TextView)convertView.findViewById(R.id.xx3);
            // t05 takes xx4 and t04 takes xian3, so t04 shows 本月办结 and t05 shows 往月办结, as in the
            // group row.
            holder.t05=(TextView)convertView.findViewById(R.id.xx4);
            holder.t04=(TextView)convertView.findViewById(R.id.xian3);
            holder.r04=(RelativeLayout)convertView.findViewById(R.id.zibuju1);
            holder.r02=(RelativeLayout)convertView.findViewById(R.id.zibuju2);
            // r01 to r04 mirror the group's r1 to r4: r01 opens 准办理, r02 正办理, r03 本月办结 and r04
            // 往月办结.
            holder.r01=(RelativeLayout)convertView.findViewById(R.id.zibuju3);
            holder.r03=(RelativeLayout)convertView.findViewById(R.id.xianchang);
            holder.rad_dot_hetong=(ImageView)convertView.findViewById(R.id.rad_dot_hetong);
            holder.zb_rad_dot_hetong=(ImageView)convertView.findViewById(R.id.zb_rad_dot_hetong);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        holder.t01.setText(childItem.getName());
        holder.t02.setText(childItem.get准办理()+"");
        holder.t03.setText(childItem.get正办理()+"");
        holder.t04.setText(childItem.get本月办结()+"");
        holder.t05.setText(childItem.get往月办结()+"");

        // Same intent as the group listeners, except that the id comes from childItem and level is
        // "2", which marks a sub-region.
        holder.r01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //准办理
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("btn","地域");
                it.putExtra("id",childItem.getId()+"");
                it.putExtra("button","所有提交至办结");
                it.putExtra("type","准办理");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.r02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //正办理
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("btn","地域");
                it.putExtra("id",childItem.getId()+"");
                it.putExtra("button","所有提交至办结");
                it.putExtra("type","正办理");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.r03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //本月办结
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("btn","地域");
                it.putExtra("id",childItem.getId()+"");
                it.putExtra("button","所有提交至办结");
                it.putExtra("type","本月办结");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.r04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //往月办结
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("btn","地域");
                it.putExtra("id",childItem.getId()+"");
                it.putExtra("button","所有提交至办结");
                it.putExtra("type","往月办结");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable; the counts themselves open screens through their own
        // click listeners.
        return true;
    }

    /**
     * Holds one child row's views so they are looked up once per inflation and reused through the
     * view tag.
     */
    class ItemHolder{
        public TextView t01,t02,t03,t04,t05;
        public RelativeLayout r01,r02,r03,r04;
        public ImageView rad_dot_hetong,zb_rad_dot_hetong;
    }

    /**
     * Group counterpart of ItemHolder, with the extra expand icon i01.
     */
    class GroupHolder{
        public ImageView i01;
        public TextView t01,t02,t03,t04,t05;
        public RelativeLayout r4,r2,r3,r1;
        public ImageView rad_dot_hetong,zb_rad_dot_hetong;

    }

}
