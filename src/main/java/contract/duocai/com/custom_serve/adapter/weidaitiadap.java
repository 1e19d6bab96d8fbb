/*
 * Binds a list of Weiwandaikuanneibu.DataBean.ListBean entries to a list view, each row showing a
 * name, a total, four counts and a phone icon. getView inflates R.layout.item_weidaiti for new
 * views, caches the children in a ViewHolder and rebinds the texts and listeners on every call.
 * The five count cells start hetongmain, hetongmaing or Mianqianwanbi with btn "内部", the
 * construction-time time1 and time2, the row id, the current weiwandai.button, level "1" and a
 * type naming the cell. The phone icon opens a tellpopo popup for the row's phone number, and the
 * shared popo field together with itemsOnClick lets an item click close that popup.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.Mianqianwanbi;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.fragment.weiwandai;
import contract.duocai.com.custom_serve.pojo.Weiwandaikuanneibu;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.List;

public class weidaitiadap extends BaseAdapter {
    private Context context;
    private List<Weiwandaikuanneibu.DataBean.ListBean>list;
    private String time1,time2;
    /**
     * Only this constructor sets the list that getCount, getItem and getView read directly; the
     * context-only form leaves it null.
     */
    public weidaitiadap(Context context, List<Weiwandaikuanneibu.DataBean.ListBean> list, String time1,String time2) {
        this.context = context;
        this.list = list;
        this.time1 = time1;
        this.time2 = time2;
    }
    public weidaitiadap(Context context) {
        this.context = context;
    }
    @Override
    public int getCount() {
        // An empty list yields zero rows, so no row views are built.
        return this.list.size();
    }
    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than entry identity.
        return position;
    }

    /**
     * Holds the most recently opened popup. A tap on any row's phone icon replaces it, so
     * itemsOnClick dismisses only that latest popup.
     */
    tellpopo popo ;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Final so the phone and cell listeners can capture this position's entry, including its
        // tel and id.
        final Weiwandaikuanneibu.DataBean.ListBean item=list.get(position);
        // New views get their children looked up once and stored in the tag; recycled views take
        // the holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weidaiti, parent, false);
            holder.t01= (TextView) convertView.findViewById(R.id.zhangsan);
            holder.guanlianr = (RelativeLayout) convertView.findViewById(R.id.guanlianr);
            holder.i01=(ImageView)convertView.findViewById(R.id.phone) ;
            holder.mianqianyiyuer = (RelativeLayout)convertView.findViewById(R.id.mianqianyiyuer);
            holder.mianqianwanbir = (RelativeLayout)convertView.findViewById(R.id.mianqianwanbir);
            holder.hepidaoweir = (RelativeLayout)convertView.findViewById(R.id.hepidaoweir);
            holder.xinzongjir = (RelativeLayout)convertView.findViewById(R.id.xinzongjir);
            holder.you1=(TextView)convertView.findViewById(R.id.you1);
            holder.you2=(TextView)convertView.findViewById(R.id.you2);
            holder.you3=(TextView)convertView.findViewById(R.id.you3);
            holder.you4=(TextView)convertView.findViewById(R.id.you4);
            holder.xinzongjit=(TextView)convertView.findViewById(R.id.xinzongjit);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All texts are rewritten on each bind so a recycled row drops the previous entry's
        // values. The +"" makes each count a String, so setText displays the value instead of
        // treating a number as a resource id.
        holder.t01.setText(item.getName());
        holder.xinzongjit.setText(item.get总计()+"");
        holder.you1.setText(item.get关联()+"");
        holder.you2.setText(item.get面签已约()+"");
        holder.you3.setText(item.get面签完毕()+"");
        holder.you4.setText(item.get合批到位()+"");
        // The popup gets this row's phone number from item. popo is assigned before showAtLocation,
        // so by the time an item calls back, itemsOnClick can dismiss this popup.
        holder.i01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popo = new tellpopo(context,itemsOnClick, item.getTel());
                // Shown at the bottom centre of the tapped icon's window, with no offset.
                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        holder.guanlianr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未关联 is the one cell that opens hetongmaing; the rest use hetongmain or
                // Mianqianwanbi.
                Intent it=new Intent(context,hetongmaing.class);
                it.putExtra("btn","内部");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("id",item.getId()+"");
                // The static weiwandai.button is read at click time, so a change to it after
                // binding still reaches the intent.
                it.putExtra("button",weiwandai.button);
                it.putExtra("type","未关联");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        holder.xinzongjir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total cell sends type "总计" with the same extras as the other cells, and the
                // id becomes text, for example 7 becomes "7".
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","内部");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("id",item.getId()+"");
                it.putExtra("button",weiwandai.button);
                it.putExtra("type","总计");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        holder.mianqianyiyuer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","内部");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("id",item.getId()+"");
                it.putExtra("button", weiwandai.button);
                it.putExtra("type","面签已约");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        holder.hepidaoweir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context,hetongmain.class);
                it.putExtra("btn","内部");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("id",item.getId()+"");
                it.putExtra("button",weiwandai.button);
                it.putExtra("type","合批到位");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        holder.mianqianwanbir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 面签完毕 opens Mianqianwanbi with the same extra keys as the other cells.
                Intent it=new Intent(context,Mianqianwanbi.class);
                it.putExtra("btn","内部");
                it.putExtra("time1",time1);
                it.putExtra("time2",time2);
                it.putExtra("id",item.getId()+"");
                it.putExtra("button", weiwandai.button);
                it.putExtra("type","面签完毕");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        return convertView;
    }
    //popo监听函数
    private android.view.View.OnClickListener itemsOnClick = new android.view.View.OnClickListener(){
        @Override
        public void onClick(View v) {
            popo.dismiss();
            switch (v.getId()) {
                default:
                    break;
            }
        }
    };

    /**
     * Caches one row's children, including the phone icon, so recycled views skip findViewById.
     */
    class ViewHolder {
        public TextView t01;
        RelativeLayout xinzongjir;
        RelativeLayout guanlianr;
        RelativeLayout mianqianyiyuer;
        RelativeLayout mianqianwanbir;
        RelativeLayout hepidaoweir;
        TextView you1;
        TextView you2;
        TextView you3;
        TextView you4;
        TextView xinzongjit;
        public ImageView i01;
    }
}
