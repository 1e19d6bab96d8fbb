/*
 * Adapts two levels of rows for an expandable list: groups come from `list`, and the children of
 * group N come from `itemlist.get(N)`. Both group and child views are recycled through holder
 * objects stored as view tags, and every bind rewrites the texts and click listeners. Each row
 * shows a name, the 确收 and 办结 values and a fixed "---" placeholder. Tapping the 确收 or 办结 cell
 * starts `hetongmain` with the row id, the adapter's two time strings and `queshoubanjie.button`.
 * Group taps send level "2" and child taps send level "3".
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
import contract.duocai.com.custom_serve.fragment.queshoubanjie;
import contract.duocai.com.custom_serve.pojo.Quebandi;
import contract.duocai.com.custom_serve.pojo.Quebandizhankai;

import java.util.List;
import java.util.Map;

public class quebandiadap extends BaseExpandableListAdapter {
    private Context context;
    List<Quebandi.DataBean.ListBean> list;
    /**
     * Keyed by group position, not by bean id. Every index from 0 to list.size()-1 needs an entry:
     * for a missing key `get` returns null, and `getChildrenCount` and `getChildView` then throw.
     */
    Map<Integer, List<Quebandizhankai.ListBean>> itemlist;
    /**
     * Both time strings are fixed when the adapter is built and go unchanged into every intent it
     * starts, so a new time range needs a new adapter.
     */
    String time1;
    String time2;

    public quebandiadap(Context context, List<Quebandi.DataBean.ListBean> list, Map<Integer, List<Quebandizhankai.ListBean>> itemlist,String time1,String time2) {
        this.context = context;
        this.list = list;
        this.itemlist = itemlist;
        this.time1 = time1;
        this.time2 = time2;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with an empty list still shows as a header but expands to nothing.
        return itemlist.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return itemlist.get(groupPosition).get(childPosition);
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
        GroupHolder holder;
        final Quebandi.DataBean.ListBean bean = list.get(groupPosition);
        // A new view is inflated only when the list has none to recycle. Finding views and running
        // AutoUtils scaling happen once per inflated view, and the holder in the tag lets later
        // binds skip both.
        if(convertView == null){
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.quebandiyuhead,parent,false);

            holder.jiantou = (ImageView) convertView.findViewById(R.id.ii);
            holder.mingcheng = (TextView) convertView.findViewById(R.id.hh1);
            holder.queshou = (TextView) convertView.findViewById(R.id.hh2);
            holder.banjie = (TextView) convertView.findViewById(R.id.hh3);
            holder.daiding = (TextView) convertView.findViewById(R.id.hh4);

            //header不可见id
            holder.cunid = (TextView) convertView.findViewById(R.id.cunid);

            holder.quezhia = (RelativeLayout) convertView.findViewById(R.id.quezhia);
            holder.banjiea = (RelativeLayout) convertView.findViewById(R.id.banjiea);
            holder.daidinga = (RelativeLayout) convertView.findViewById(R.id.daidinga);

            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }else{
            holder = (GroupHolder) convertView.getTag();
        }
        // The arrow is set on every bind in both branches because a recycled header may still show
        // the icon of the group it last displayed.
        if(!isExpanded){
            holder.jiantou.setImageResource(R.mipmap.xiala);
        }else{
            holder.jiantou.setImageResource(R.mipmap.xiala_a);
        }

        holder.mingcheng.setText(bean.getName());
        // The id is also written into an invisible view, so it travels with the header whichever
        // bean the view now shows.
        holder.cunid.setText(""+bean.getId());
        // Concatenating with "" turns the value into text, so setText never reads a numeric count
        // as a resource id.
        holder.queshou.setText(""+bean.get确收());
        holder.banjie.setText(""+bean.get办结());
        holder.daiding.setText("---");
        // Listeners are replaced on every bind so the closure holds this position's `bean`.
        // Without this, a recycled header would open the intent for the group it showed before.
        holder.quezhia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                //鼠标单机事件
                it.putExtra("btn","地域");//判断分类是内部和地域
                it.putExtra("id",""+bean.getId());          //id：子集内部id
                it.putExtra("time1",time1);
                // `queshoubanjie.button` is a static field read when the tap happens, not when the
                // row is bound, so it reflects its value at click time.
                it.putExtra("button", queshoubanjie.button);
                it.putExtra("time2",time2);
                it.putExtra("type","确收");
                // The only differences from the 确收 handler above are the "type" extra; level "2"
                // marks a group row, against "3" for child rows.
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });

        holder.banjiea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                //鼠标单机事件
                it.putExtra("btn","地域");//判断分类是内部和地域
                it.putExtra("id",""+bean.getId());          //id：子集内部id
                it.putExtra("time1",time1);
                it.putExtra("button",queshoubanjie.button);
                it.putExtra("time2",time2);
                it.putExtra("type","办结");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });




        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // The bean is looked up before inflation so both new and recycled views bind the same
        // child; as with groups, the group index must exist in `itemlist`.
        final Quebandizhankai.ListBean childBean = itemlist.get(groupPosition).get(childPosition);
        if(convertView == null){
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.quebandiyuitem,parent,false);
            holder.mingcheng = (TextView) convertView.findViewById(R.id.xx1);
            holder.queshou = (TextView) convertView.findViewById(R.id.xx2);
            holder.banjie = (TextView) convertView.findViewById(R.id.xx3);
            holder.daiding = (TextView) convertView.findViewById(R.id.xx4);
            holder.quezhib = (RelativeLayout) convertView.findViewById(R.id.quezhib);
            holder.banjieb = (RelativeLayout) convertView.findViewById(R.id.banjieb);
            holder.daidingb = (RelativeLayout) convertView.findViewById(R.id.daidingb);

            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }else{
            holder = (ItemHolder) convertView.getTag();
        }

        holder.mingcheng.setText(childBean.getName());
        holder.queshou.setText(""+childBean.get确收());
        holder.banjie.setText(""+childBean.get办结());
        holder.daiding.setText("---");

        // Child handlers rebind per call for the same recycling reason as the group handlers; they
        // send the child's own id with level "3".
        holder.quezhib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                //鼠标单机事件
                it.putExtra("btn","地域");//判断分类是内部和地域
                it.putExtra("id",""+childBean.getId());          //id：子集内部id
                it.putExtra("time1",time1);
                it.putExtra("button",queshoubanjie.button);
                it.putExtra("time2",time2);
                it.putExtra("type","确收");
                it.putExtra("level","3");

                context.startActivity(it);
            }
        });
        holder.banjieb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                //鼠标单机事件
                it.putExtra("btn","地域");//判断分类是内部和地域
                it.putExtra("id",""+childBean.getId());          //id：子集内部id
                it.putExtra("time1",time1);
                it.putExtra("button",queshoubanjie.button);
                it.putExtra("time2",time2);
                it.putExtra("type","办结");
                it.putExtra("level","3");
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
     * Caches the header's subviews so a recycled view is never searched again with findViewById.
     */
    class GroupHolder{

        public ImageView jiantou;

        public TextView mingcheng;
        public TextView queshou;
        public TextView banjie;
        public TextView daiding;
        public TextView cunid;

        public RelativeLayout quezhia;
        public RelativeLayout banjiea;
        public RelativeLayout daidinga;

    }
    /**
     * Child-row counterpart of GroupHolder, with no arrow and no hidden id view.
     */
    class ItemHolder{
        public TextView mingcheng;
        public TextView queshou;
        public TextView banjie;
        public TextView daiding;

        public RelativeLayout quezhib;
        public RelativeLayout banjieb;
        public RelativeLayout daidingb;


    }

}
