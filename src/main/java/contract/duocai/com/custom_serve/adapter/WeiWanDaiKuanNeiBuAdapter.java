/*
 * Feeds an expandable list whose group rows come from a list of summary items and whose child rows
 * come from a map keyed by group position. Each row shows a name, a total and four counts. Tapping
 * one of five cells starts a detail screen with an Intent carrying "btn", "id", "button", "type"
 * and "level" extras. Group rows send level "1" and child rows send level "2". The "未关联" cell
 * opens hetongmaing and the other four cells open hetongmain.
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
import contract.duocai.com.custom_serve.pojo.WeiWanPingGuDiYu;
import contract.duocai.com.custom_serve.pojo.WeiWanPingGuDiYuZhanKai;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.List;
import java.util.Map;

/**
 * Keeps the caller's own list and map references, so edits made to them by the caller appear here
 * once the list view is told to refresh.
 */
public class WeiWanDaiKuanNeiBuAdapter extends BaseExpandableListAdapter {
    tellpopo popo;

    /**
     * One entry per group row, in display order; its size is the group count.
     */
    private List<WeiWanPingGuDiYu.DataBean.ListBean> list;
    /**
     * Keyed by group position starting at 0, with each value holding that group's child rows in
     * display order; every group position that is counted or expanded needs a key.
     */
    private Map<Integer,List<WeiWanPingGuDiYuZhanKai.DataBean.ListBean>> listitem;
    private Context context;
    List<NeiBuId> leve_one;
    List<NeiBuId> leve_two;
    List<NeiBuId> leve_three;
    List<NeiBuId> leve_four;
    List<NeiBuId> leve_01;
    List<NeiBuId> leve_02;

    public List<NeiBuId> getLeve_three() {
        return leve_three;
    }

    public void setLeve_three(List<NeiBuId> leve_three) {
        this.leve_three = leve_three;
    }

    public List<NeiBuId> getLeve_four() {
        return leve_four;
    }

    public void setLeve_four(List<NeiBuId> leve_four) {
        this.leve_four = leve_four;
    }

    public List<NeiBuId> getLeve_one() {
        return leve_one;
    }

    public void setLeve_one(List<NeiBuId> leve_one) {
        this.leve_one = leve_one;
    }

    public List<NeiBuId> getLeve_two() {
        return leve_two;
    }

    public void setLeve_two(List<NeiBuId> leve_two) {
        this.leve_two = leve_two;
    }

    public List<NeiBuId> getLeve_01() {
        return leve_01;
    }

    public void setLeve_01(List<NeiBuId> leve_01) {
        this.leve_01 = leve_01;
    }

    public List<NeiBuId> getLeve_02() {
        return leve_02;
    }

    public void setLeve_02(List<NeiBuId> leve_02) {
        this.leve_02 = leve_02;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Stores the three references as given, with no null checks; getGroupCount calls list.size(),
     * so list must be non-null before the adapter is attached.
     */
    public WeiWanDaiKuanNeiBuAdapter(Context context,
                                     List<WeiWanPingGuDiYu.DataBean.ListBean> list,
                                     Map<Integer, List<WeiWanPingGuDiYuZhanKai.DataBean.ListBean>> listitem) {
        this.context = context;
        this.list = list;
        this.listitem = listitem;
    }


    /**
     * Swaps only the reference and does not call notifyDataSetChanged, so the caller must do that
     * for the rows to be rebuilt.
     */
    public void setList(List<WeiWanPingGuDiYu.DataBean.ListBean> list) {
        this.list = list;
    }

    /**
     * The new map's keys should line up with positions in the current list, because children are
     * looked up by group position.
     */
    public void setListitem(Map<Integer, List<WeiWanPingGuDiYuZhanKai.DataBean.ListBean>> listitem) {
        this.listitem = listitem;
    }

    @Override
    public int getGroupCount() {
        // For example, a list of four summary items yields four group rows.
        return this.list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, with listitem holding {2: [a, b, c]}, group 2 reports 3 children; a
        // position with no key makes get return null, and size() then throws a
        // NullPointerException.
        return this.listitem.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the child in two steps: the map lookup by group position, then the index within
        // that group's list.
        return this.listitem.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position itself serves as the id.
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
        GroupHolder holder = null;
        // Read before any view reuse so that the final local can be captured by the click
        // listeners below.
        final WeiWanPingGuDiYu.DataBean.ListBean item = list.get(groupPosition);
        // A fresh row is inflated only when no recycled view is offered; the holder is stored in
        // the view's tag so the findViewById lookups run once per row view rather than on every
        // bind.
        if (convertView == null) {
            holder = new GroupHolder();
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent, which the list view does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weiwanpingguneibu,parent,false);
            holder.i01 = (ImageView) convertView.findViewById(R.id.xiala);
            holder.t01 = (TextView) convertView.findViewById(R.id.shichang);
            holder.t02 = (TextView) convertView.findViewById(R.id.name);
            holder.t03 = (TextView) convertView.findViewById(R.id.tell);

            holder.you1 = convertView.findViewById(R.id.you1);
            holder.you2 = convertView.findViewById(R.id.you2);
            holder.you3 = convertView.findViewById(R.id.you3);
            holder.you4 = convertView.findViewById(R.id.you4);

            holder.xinzongjir = convertView.findViewById(R.id.xinzongjir);
            holder.guanlianr = convertView.findViewById(R.id.guanlianr);
            holder.weibaojianquer = convertView.findViewById(R.id.weibaojianquer);
            holder.yibaojianquer = convertView.findViewById(R.id.yibaojianquer);
            holder.yibaojianqir = convertView.findViewById(R.id.yibaojianqir);

            holder.xinzongjit = convertView.findViewById(R.id.xinzongjit);

            convertView.setTag(holder);
            // Runs only on freshly inflated views; a recycled view keeps the sizes it was given
            // when first created.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // Set on every bind because a recycled row may come from a group in the opposite expanded
        // state.
        if (!isExpanded) {
            holder.i01.setImageResource(R.mipmap.xiala);
        } else {
            holder.i01.setImageResource(R.mipmap.xiala_a);
        }

        holder.t01.setText(item.getName());
        // The ""+ prefix turns each count into a String so setText(CharSequence) is chosen; an int
        // alone would be read as a string resource id. A total of 5 shows as "5".
        holder.xinzongjit.setText(""+item.get总计());
        holder.you1.setText(""+item.get关联());
        holder.you2.setText(""+item.get未报件缺());
        holder.you3.setText(""+item.get已报件缺());
        holder.you4.setText(""+item.get已报件齐());

        // Listeners are replaced on every bind. A recycled row would otherwise keep a listener
        // that captured another group's item.
        holder.guanlianr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other four cells this one targets hetongmaing, and it sends type
                // "未关联" while its count comes from get关联.
                Intent it=new Intent(context,hetongmaing.class);
                it.putExtra("btn","地域");
                // The id is sent as a String; an id of 42 becomes "42".
                it.putExtra("id",item.getId()+"");
                // The label is read from resources through the adapter's context at click time,
                // not at bind time.
                it.putExtra("button",context.getResources().getString(R.string.weiwanpinggu));
                it.putExtra("type","未关联");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });

        holder.weibaojianquer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extras as the cell above apart from the target class and type "未报件缺"; level
                // "1" marks a group row.
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwanpinggu));
                it.putExtra("type","未报件缺");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });

        holder.xinzongjir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total cell sends type "总计", so the detail screen receives the same id with
                // the broadest type.
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwanpinggu));
                it.putExtra("type","总计");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });

        holder.yibaojianquer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "已报件缺" matches the count shown in you3.
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwanpinggu));
                it.putExtra("type","已报件缺");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });

        holder.yibaojianqir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "已报件齐" matches the count shown in you4.
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwanpinggu));
                it.putExtra("type","已报件齐");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });

        return convertView;
    }
    /**
     * Caches the group row's views so a recycled row is rebound without new lookups; the five
     * RelativeLayout fields are the tappable cells and the TextView fields hold the values.
     */
    class GroupHolder {
        public ImageView i01;// 箭头

        public TextView t01;
        public TextView t02;// 姓名
        public TextView t03;// 电话

        public TextView you1;
        public TextView you2;
        public TextView you3;
        public TextView you4;

        public TextView xinzongjit;

        public RelativeLayout xinzongjir;
        public RelativeLayout guanlianr;
        public RelativeLayout weibaojianquer;
        public RelativeLayout yibaojianquer;
        public RelativeLayout yibaojianqir;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        // Read before the view is bound, with the same map lookup as getChild, so the missing-key
        // rule from getChildrenCount applies here as well.
        final WeiWanPingGuDiYuZhanKai.DataBean.ListBean yiyi = listitem.get(groupPosition).get(childPosition);
        if (convertView == null) {
            holder = new ItemHolder();
            // Child rows use their own layout, but the ids for the count and cell views match the
            // group layout, so the same binding steps apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weiwanpinggu_zhankai,parent,false);
            holder.t01 = (TextView) convertView.findViewById(R.id.zhangsan);
            holder.t02 = (TextView) convertView.findViewById(R.id.dianhua);

            holder.guanlianr = convertView.findViewById(R.id.guanlianr);
            holder.weibaojianquer = convertView.findViewById(R.id.weibaojianquer);
            holder.yibaojianquer = convertView.findViewById(R.id.yibaojianquer);
            holder.yibaojianqir = convertView.findViewById(R.id.yibaojianqir);

            holder.you1 = convertView.findViewById(R.id.you1);
            holder.you2 = convertView.findViewById(R.id.you2);
            holder.you3 = convertView.findViewById(R.id.you3);
            holder.you4 = convertView.findViewById(R.id.you4);

            holder.xinzongjir = convertView.findViewById(R.id.xinzongjir);

            holder.xinzongjit = convertView.findViewById(R.id.xinzongjit);

            convertView.setTag(holder);
            // Like the group row, sizing is applied once per inflated child view.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // Concatenating with "" means a null name is shown as the text "null" rather than causing
        // an exception.
        holder.t01.setText(""+yiyi.getName());
        holder.xinzongjit.setText(""+yiyi.get总计());
        holder.you1.setText(""+yiyi.get关联());
        holder.you2.setText(""+yiyi.get未报件缺());
        holder.you3.setText(""+yiyi.get已报件缺());
        holder.you4.setText(""+yiyi.get已报件齐());

        // Child-row listeners mirror the group-row ones and differ only in sending level "2" and
        // the child's own id.
        holder.guanlianr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child rows also send their "未关联" taps to hetongmaing.
                Intent it=new Intent(context,hetongmaing.class);
                it.putExtra("btn","地域");
                it.putExtra("id",yiyi.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwanpinggu));
                it.putExtra("type","未关联");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });

        holder.weibaojianquer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",yiyi.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwanpinggu));
                it.putExtra("type","未报件缺");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });

        holder.xinzongjir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",yiyi.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwanpinggu));
                it.putExtra("type","总计");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });

        // Listeners here are set in a different order than in the group row, but each cell still
        // gets exactly one listener with its own type.
        holder.yibaojianqir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",yiyi.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwanpinggu));
                it.putExtra("type","已报件齐");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });

        holder.yibaojianquer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "已报件缺" matches you3, as in the group row.
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",yiyi.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwanpinggu));
                it.putExtra("type","已报件缺");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        return convertView;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list view treat child rows as selectable and deliver child click
        // events for them.
        return true;
    }

    /**
     * Child-row counterpart of GroupHolder: it has no arrow image, and each cell and value field
     * matches an id in the child layout.
     */
    class ItemHolder {
        public TextView t01;// 姓名
        public TextView t02;// 电话

        RelativeLayout guanlianr;
        RelativeLayout weibaojianquer;
        RelativeLayout xinzongjir;
        RelativeLayout yibaojianquer;
        RelativeLayout yibaojianqir;

        TextView you1;
        TextView you2;
        TextView you3;
        TextView you4;

        TextView xinzongjit;

    }

    /**
     * Dismisses popo on any click it receives; the switch has no cases, so every view id falls
     * through to default.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            popo.dismiss();
            switch (v.getId()) {
                default:
                    break;
            }
        }
    };
}
