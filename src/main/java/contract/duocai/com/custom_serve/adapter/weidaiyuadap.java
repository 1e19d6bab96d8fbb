/*
 * Binds Weiwandaikuanyuban.DataBean.ListBean entries to a list view, one row per entry, labelled
 * with the entry's time. Only the 面签已约 count comes from the data; the other three count texts are
 * set to "---". Tapping the 面签已约 cell starts hetongmain with btn "预办", the construction-time time1
 * and time2, the row's own time as time0, its id, the current weiwandai.button, type "面签已约" and
 * level "1".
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
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.fragment.weiwandai;
import contract.duocai.com.custom_serve.pojo.Weiwandaikuanyuban;

import java.util.List;

public class weidaiyuadap extends BaseAdapter {
    private Context context;
    private List<Weiwandaikuanyuban.DataBean.ListBean>list;
    private String time1,time2;
    public weidaiyuadap(Context context) {
        this.context = context;
    }
    /**
     * Only this constructor supplies the list read by getCount, getItem and getView; with the
     * context-only constructor it stays null.
     */
    public weidaiyuadap(Context context, List<Weiwandaikuanyuban.DataBean.ListBean> list ,String time1,String time2) {
        this.context = context;
        this.list = list;
        this.time1 = time1;
        this.time2 = time2;
    }
    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Final so the click listener can capture the entry's time and id for this position.
        final Weiwandaikuanyuban.DataBean.ListBean item=list.get(position);
        // Children are looked up once per inflated view and kept in the tag; recycled views reuse
        // that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weidaiyu, parent, false);
            holder.t01= (TextView) convertView.findViewById(R.id.rilihou);
            holder.guanlianr = (RelativeLayout) convertView.findViewById(R.id.guanlianr);
            holder.mianqianyiyuer = (RelativeLayout)convertView.findViewById(R.id.mianqianyiyuer);
            holder.mianqianwanbir = (RelativeLayout)convertView.findViewById(R.id.mianqianwanbir);
            holder.hepidaoweir = (RelativeLayout)convertView.findViewById(R.id.hepidaoweir);
            holder.you1=(TextView)convertView.findViewById(R.id.you1);
            holder.you2=(TextView)convertView.findViewById(R.id.you2);
            holder.you3=(TextView)convertView.findViewById(R.id.you3);
            holder.you4=(TextView)convertView.findViewById(R.id.you4);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row label is the entry's time rather than a name, and the same value is sent as
        // time0 on a tap.
        holder.t01.setText(item.getTime());
        // The "---" placeholders are written on every bind, so recycled rows show them too.
        holder.you1.setText("---");
        holder.you2.setText(item.get面签已约()+"");
        holder.you3.setText("---");
        holder.you4.setText("---");
        // The listener is replaced on each bind, so it always opens the entry now shown in this
        // row.
        holder.mianqianyiyuer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","预办");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("time0",item.getTime()+"");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button",weiwandai.button);
                it.putExtra("type","面签已约");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        return convertView;
    }
    /**
     * guanlianr, mianqianwanbir and hepidaoweir are looked up here but get no listener from this
     * adapter.
     */
    class ViewHolder {
        public TextView t01;
        TextView you1;
        TextView you2;
        TextView you3;
        TextView you4;
        RelativeLayout guanlianr;
        RelativeLayout mianqianyiyuer;
        RelativeLayout mianqianwanbir;
        RelativeLayout hepidaoweir;
    }
}
