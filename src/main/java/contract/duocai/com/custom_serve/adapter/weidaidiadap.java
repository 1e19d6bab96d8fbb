/*
 * Binds a list of Weiwandaikuandiyu.DataBean.ListBean entries to a list view, one row per entry,
 * showing the entry's name and five counts. getView inflates R.layout.item_weidaidi for each new
 * view, caches its children in a ViewHolder, then fills the texts and rebinds five click targets
 * on every call. Each target starts an activity with the same extras: btn "地域", the two time
 * strings given at construction, the row id, the current weiwandai.button, level "2" and a type
 * naming the clicked cell. The cell decides the activity: hetongmaing for 未关联, Mianqianwanbi for
 * 面签完毕 and hetongmain for the other three.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.Mianqianwanbi;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.fragment.weiwandai;
import contract.duocai.com.custom_serve.pojo.Weiwandaikuandiyu;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.List;

//地域的adapter
public class weidaidiadap extends BaseAdapter {
    /**
     * Used both to inflate rows and to start activities from the click handlers.
     */
    private Context context;
    private List<Weiwandaikuandiyu.DataBean.ListBean>list;
    /**
     * Passed unchanged as the time1 and time2 extras of every intent this adapter starts; they
     * stay null when the one-argument constructor is used.
     */
    private String time1,time2;
    /**
     * Held only for callers through the getters and setters below; getView does not read these
     * lists.
     */
    List<NeiBuId> leve_01;
    List<NeiBuId> leve_one;
    List<NeiBuId> leve_two;

    public List<NeiBuId> getLeve_01() {
        return leve_01;
    }

    public void setLeve_01(List<NeiBuId> leve_01) {
        this.leve_01 = leve_01;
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

    /**
     * This is the only constructor that supplies the list, and getCount, getItem and getView read
     * it directly, so an adapter built with the context-only constructor needs a list before it is
     * attached to a view.
     */
    public weidaidiadap(List<Weiwandaikuandiyu.DataBean.ListBean> list, Context context, String time1,String time2) {
        this.list = list;
        this.context = context;
        this.time1  = time1;
        this.time2 = time2;
    }

    public weidaidiadap(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Declared final so the click listeners below can capture it; each listener refers to the
        // entry bound when that listener was set.
        final Weiwandaikuandiyu.DataBean.ListBean ke=list.get(position);
        // Only a freshly inflated view needs its children looked up; a recycled view brings its
        // holder in the tag, which saves findViewById calls while scrolling.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weidaidi, parent, false);
            holder.t01= (TextView) convertView.findViewById(R.id.nongye);
            holder.guanlianr = (RelativeLayout) convertView.findViewById(R.id.guanlianr);
            holder.mianqianyiyuer = (RelativeLayout)convertView.findViewById(R.id.mianqianyiyuer);
            holder.mainqianwanbir = (RelativeLayout)convertView.findViewById(R.id.mainqianwanbir);
            holder.hepidaoweir = (RelativeLayout)convertView.findViewById(R.id.hepidaoweir);
            holder.xinzongjir = (RelativeLayout)convertView.findViewById(R.id.xinzongjir);
            holder.you1=(TextView)convertView.findViewById(R.id.you1);
            holder.you2=(TextView)convertView.findViewById(R.id.you2);
            holder.you3=(TextView)convertView.findViewById(R.id.you3);
            holder.you4=(TextView)convertView.findViewById(R.id.you4);
            holder.xinzongjit=(TextView)convertView.findViewById(R.id.xinzongjit);
            convertView.setTag(holder);
            // AutoUtils scales the new row's dimensions once at inflation; recycled views keep the
            // already scaled layout.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every text is reset on each call because a recycled view still shows the previous row's
        // values. Appending "" turns each count into a String, so setText shows a number instead
        // of treating it as a resource id.
        holder.t01.setText(ke.getName());
        holder.you1.setText(ke.get关联()+"");
        holder.you2.setText(ke.get面签已约()+"");
        holder.you3.setText(ke.get面签完毕()+"");
        holder.you4.setText(ke.get合批到位()+"");
        holder.xinzongjit.setText(ke.get总计()+"");
        // Listeners are replaced on each bind, so a recycled row opens the details of its new
        // entry. The id is sent as text, so an id of 15 arrives as "15".
        holder.xinzongjir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("id",ke.getId()+"");
                // weiwandai.button is read when the click happens, not when the row is bound, so
                // the intent carries that static field's value at click time.
                it.putExtra("button",weiwandai.button);
                it.putExtra("type","总计");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.guanlianr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this cell goes to hetongmaing instead of hetongmain.
                Intent it=new Intent(context,hetongmaing.class);
                it.putExtra("btn","地域");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("id",ke.getId()+"");
                it.putExtra("button", weiwandai.button);
                it.putExtra("type","未关联");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.mianqianyiyuer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("id",ke.getId()+"");
                it.putExtra("button",weiwandai.button);
                it.putExtra("type","面签已约");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.hepidaoweir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("id",ke.getId()+"");
                it.putExtra("button",weiwandai.button);
                it.putExtra("type","合批到位");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.mainqianwanbir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 面签完毕 opens Mianqianwanbi, using the same extra keys as the other cells.
                Intent it=new Intent(context,Mianqianwanbi.class);
                it.putExtra("btn","地域");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("id",ke.getId()+"");
                it.putExtra("button", weiwandai.button);
                it.putExtra("type","面签完毕");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });


        return convertView;
    }

    /**
     * Holds the child views of one inflated row; setTag attaches it so getView finds the children
     * again on reuse.
     */
    class ViewHolder {
        public TextView t01;
        RelativeLayout guanlianr;
        RelativeLayout xinzongjir;
        RelativeLayout mianqianyiyuer;
        RelativeLayout mainqianwanbir;
        RelativeLayout hepidaoweir;
        TextView you1;
        TextView you2;
        TextView you3;
        TextView you4;
        TextView xinzongjit;
    }
}
