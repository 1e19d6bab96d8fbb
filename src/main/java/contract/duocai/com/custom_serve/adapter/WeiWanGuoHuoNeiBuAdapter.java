/*
 * Builds a two-level expandable list in which each group row shows the counts of one entry from
 * `list` and each child row shows the counts of one entry from `listitem`, looked up by the
 * group's position. The list view calls the count and lookup methods to size itself, then
 * `getGroupView` and `getChildView` to fill recycled rows through holder objects kept in each
 * view's tag. Each clickable count cell starts an activity with the extras btn, id, button, type
 * and level. Group rows send level "1" and child rows send level "2", so the target screen can
 * tell the two apart.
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
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.main_sigeliebiao;
import contract.duocai.com.custom_serve.pojo.WeiWanGuoHuDiYuZhanKai;
import contract.duocai.com.custom_serve.pojo.Weiwanguohudiyu;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.List;
import java.util.Map;

/**
 * Backs an expandable list whose groups come from `list` and whose children come from the
 * `listitem` map. The adapter keeps no copies of its own: the count and lookup methods read both
 * collections on every call.
 */
public class WeiWanGuoHuoNeiBuAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group entries, where the index in this list is the group position the list view passes in.
     */
    private List<Weiwanguohudiyu.DataBean.ListBean> list;
    tellpopo popo;
    private String time1;
    private String time2;
    /**
     * Children for each group, keyed by group position, so key 0 holds the children of
     * `list.get(0)`.
     */
    private Map<Integer, List<WeiWanGuoHuDiYuZhanKai.DataBean.ListBean>> listitem;
    /**
     * Sets only the context, which leaves `list` and `listitem` null; every count and lookup
     * method reads them, so they need the three-argument constructor.
     */
    public WeiWanGuoHuoNeiBuAdapter(Context context) {
        this.context = context;
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            popo.dismiss();
            switch (v.getId()) {
            }
        }

    };

    /**
     * Keeps direct references to the caller's list and map, so later changes the caller makes to
     * them show up the next time the list view queries the adapter.
     */
    public WeiWanGuoHuoNeiBuAdapter(Context context, List<Weiwanguohudiyu.DataBean.ListBean> list, Map<Integer, List<WeiWanGuoHuDiYuZhanKai.DataBean.ListBean>> listitem) {
        this.context = context;
        this.list = list;
        this.listitem = listitem;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getGroupCount() {
        // Returns one group per entry in `list`; an empty list gives zero groups and no rows.
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires the map to hold a list for every group index, because `Map.get` returns null
        // for a missing key and `.size()` on null throws.
        return listitem.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the same way as `getChildrenCount`, first by group position into the map and
        // then by child position into that group's list.
        return listitem.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are simply positions, so they follow the current order of `list`.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their own group only, so the first child of group 0 and
        // the first child of group 1 both get id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //表面的操作
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Declared final so the click listeners created below capture this call's group entry.
        final Weiwanguohudiyu.DataBean.ListBean item = list.get(groupPosition);
        GroupHolder holder;
        // Inflates the layout and looks up its views only when no recycled view is offered; after
        // that, the holder stored in the tag supplies the same views without further lookups.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weiwanguohu, parent, false);
            holder.i01 = (ImageView) convertView.findViewById(R.id.xiala);
            holder.t01 = (TextView) convertView.findViewById(R.id.shichang);
            holder.t02 = (TextView) convertView.findViewById(R.id.name);
            holder.t03 = (TextView) convertView.findViewById(R.id.tell);
            holder.t04 = (TextView) convertView.findViewById(R.id.shuliang1);
            holder.xinzongji = (RelativeLayout) convertView.findViewById(R.id.xinzongji);
            holder.xinzongjit = (TextView) convertView.findViewById(R.id.xinzongjit);
            holder.t05 = (TextView) convertView.findViewById(R.id.shuliang2);
            holder.t06 = (TextView) convertView.findViewById(R.id.shuliang3);
            holder.t07 = (TextView) convertView.findViewById(R.id.shuliang4);
            holder.guanliang = (RelativeLayout) convertView.findViewById(R.id.guanlianq);
            holder.yiyueg = (RelativeLayout) convertView.findViewById(R.id.yiyueq);
            holder.wanbig = (RelativeLayout) convertView.findViewById(R.id.wanbiq);
            holder.yiyuegg = (RelativeLayout) convertView.findViewById(R.id.yiyueqq);


            holder.rad_dot = (ImageView) convertView.findViewById(R.id.rad_dot_hetong);
            holder.one = (ImageView) convertView.findViewById(R.id.one);
            holder.two = (ImageView) convertView.findViewById(R.id.two);
            holder.three = (ImageView) convertView.findViewById(R.id.three);
            holder.four = (ImageView) convertView.findViewById(R.id.four);

            convertView.setTag(holder);
            // Runs only on a freshly inflated view, so a recycled view is not scaled a second
            // time.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // Only t01 and the count fields receive data here; the remaining holder views keep
        // whatever the layout defines.
        holder.t01.setText(item.getName());

        // Concatenating with an empty string turns whatever the getter returns into text (a null
        // becomes "null"), so setText gets a character sequence rather than a resource id.
        holder.t04.setText(""+item.get关联());
        holder.t05.setText(""+item.get核约过未());
        holder.t06.setText(""+item.get核完过未());
        holder.t07.setText(""+item.get过户已约());

        holder.xinzongjit.setText(""+item.get总计());


        // Both branches are needed because a recycled view may still show the arrow icon of the
        // group it displayed before.
        if (!isExpanded) {
            holder.i01.setImageResource(R.mipmap.xiala);
        } else {
            holder.i01.setImageResource(R.mipmap.xiala_a);

        }
        // Listeners are set again on every call because a recycled view may belong to another
        // group, and each new listener reads this call's item. For example, tapping this cell
        // opens hetongmaing with btn "地域", the item's id as a string, the weiwanguohu string
        // resource, type "未关联" and level "1".
        holder.guanliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmaing.class);
                it.putExtra("btn","地域");
                it.putExtra("id",""+item.getId());
                it.putExtra("button",context.getResources().getString(R.string.weiwanguohu));
                it.putExtra("type","未关联");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });

        // Opens hetongmain for type "核约过未" at group level; the other extras match the cell above.
        holder.yiyueg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",""+item.getId());
                it.putExtra("button",context.getResources().getString(R.string.weiwanguohu));
                it.putExtra("type","核约过未");
                it.putExtra("level","1");
                context.startActivity(it);

            }
        });

        // Opens hetongmain for type "总计", which is the count shown in xinzongjit.
        holder.xinzongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",""+item.getId());
                it.putExtra("button",context.getResources().getString(R.string.weiwanguohu));
                it.putExtra("type","总计");
                it.putExtra("level","1");
                context.startActivity(it);

            }
        });

        // Opens hetongmain for type "核完过未" at group level.
        holder.wanbig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",""+item.getId());
                it.putExtra("button",context.getResources().getString(R.string.weiwanguohu));
                it.putExtra("type","核完过未");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });

        // Opens main_sigeliebiao rather than hetongmain, with type "过户已约".
        holder.yiyuegg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context,main_sigeliebiao.class);
                it.putExtra("btn","地域");
                it.putExtra("id",""+item.getId());
                it.putExtra("button",context.getResources().getString(R.string.weiwanguohu));
                it.putExtra("type","过户已约");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Declared final so the listeners below capture this child entry; throws if the map has no
        // list for this group, the same rule as `getChildrenCount`.
        final WeiWanGuoHuDiYuZhanKai.DataBean.ListBean yiyi= listitem.get(groupPosition).get(childPosition);
        ItemHolder holder;
        // Follows the same inflate-once pattern as `getGroupView`, using the child layout and an
        // ItemHolder.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weiwanguohu_zhankai, parent, false);
            holder.t01 = (TextView) convertView.findViewById(R.id.zhangsan);
            holder.t02 = (TextView) convertView.findViewById(R.id.dianhua);
            holder.t03 = (TextView) convertView.findViewById(R.id.shu1);
            holder.t04 = (TextView) convertView.findViewById(R.id.shu2);
            holder.t05 = (TextView) convertView.findViewById(R.id.shu3);
            holder.t06 = (TextView) convertView.findViewById(R.id.shu4);
            holder.guanlians = (RelativeLayout) convertView.findViewById(R.id.guanlianp);
            holder.yiyues = (RelativeLayout) convertView.findViewById(R.id.yiyuep);
            holder.wanbis = (RelativeLayout) convertView.findViewById(R.id.wanbip);
            holder.yiyuess = (RelativeLayout) convertView.findViewById(R.id.yiyuepp);

            holder.rad_dot = (ImageView) convertView.findViewById(R.id.rad_dot_hetong);
            holder.one = (ImageView) convertView.findViewById(R.id.one);
            holder.two = (ImageView) convertView.findViewById(R.id.two);
            holder.xinzongji = (RelativeLayout) convertView.findViewById(R.id.xinzongji);
            holder.xinzongjit = (TextView) convertView.findViewById(R.id.xinzongjit);
            holder.three = (ImageView) convertView.findViewById(R.id.three);
            holder.four = (ImageView) convertView.findViewById(R.id.four);
            convertView.setTag(holder);
            // Scales only newly inflated child views, for the same reason as in the group row.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // Only t01 and the count fields are filled; t02 keeps the layout's content.
        holder.t01.setText(""+yiyi.getName());

        holder.t03.setText(""+yiyi.get关联());
        holder.t04.setText(""+yiyi.get核约过未());
        holder.t05.setText(""+yiyi.get核完过未());
        holder.t06.setText(""+yiyi.get过户已约());
        holder.xinzongjit.setText(""+yiyi.get总计());



        // Child cells go to the same activities with the same type values as the group cells, but
        // send the child's id and level "2". For example, this cell opens hetongmaing with type
        // "未关联" and level "2".
        holder.guanlians.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmaing.class);
                it.putExtra("btn","地域");
                it.putExtra("id",""+yiyi.getId());
                it.putExtra("button",context.getResources().getString(R.string.weiwanguohu));
                it.putExtra("type","未关联");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });

        // Opens hetongmain for type "核约过未" at child level.
        holder.yiyues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",""+yiyi.getId());
                it.putExtra("button",context.getResources().getString(R.string.weiwanguohu));
                it.putExtra("type","核约过未");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });

        // Opens hetongmain for type "总计" at child level.
        holder.xinzongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",""+yiyi.getId());
                it.putExtra("button",context.getResources().getString(R.string.weiwanguohu));
                it.putExtra("type","总计");
                it.putExtra("level","2");
                context.startActivity(it);

            }
        });

        // Opens hetongmain for type "核完过未" at child level.
        holder.wanbis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",""+yiyi.getId());
                it.putExtra("button",context.getResources().getString(R.string.weiwanguohu));
                it.putExtra("type","核完过未");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        // Opens main_sigeliebiao with type "过户已约" at child level.
        holder.yiyuess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context,main_sigeliebiao.class);
                it.putExtra("btn","地域");
                it.putExtra("id",""+yiyi.getId());
                it.putExtra("button",context.getResources().getString(R.string.weiwanguohu));
                it.putExtra("type","过户已约");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });

        return convertView;
    }

    /**
     * Holds the views of one group row so that `getGroupView` looks them up once, when it inflates
     * the row, and reuses them whenever the row is recycled.
     */
    class GroupHolder {
        public TextView t01;
        public TextView t02;
        public TextView
                t03;
        public ImageView i01;
        public TextView t04;
        public TextView t05;
        public TextView t06;
        public RelativeLayout guanliang;
        public RelativeLayout yiyueg;
        public RelativeLayout wanbig;
        public RelativeLayout xinzongji;

        public TextView t07;


        public TextView xinzongjit;

        public ImageView rad_dot;
        public ImageView one;
        public ImageView two;
        public ImageView three;
        public ImageView four;
        public RelativeLayout yiyuegg;

    }

    /**
     * Holds the views of one child row so that `getChildView` reuses them whenever the row is
     * recycled; its fields are filled from the child layout, not the group layout.
     */
    class ItemHolder {
        public RelativeLayout xinzongji;
        public ImageView rad_dot;
        public ImageView one;
        public ImageView two;
        public ImageView three;
        public ImageView four;
        public RelativeLayout yiyues;
        public TextView t01;
        public TextView t02;
        public TextView
                t03;
        public TextView t04;
        public TextView t05;
        public TextView t06;

        public RelativeLayout guanlians;
        public RelativeLayout wanbis;
        public RelativeLayout yiyuess;
        public TextView xinzongjit;



    }


}
