/*
 * Binds a list of Weipingdi.DataBean.ListBean rows to item_weipingdi views, showing each row's
 * name, a total and four category counts. The list and the two time strings come in through a
 * constructor or the setters, and getCount and getView read the list directly, so it has to be set
 * before the adapter is attached to a list view. Each bound row gets five click targets. Each
 * target builds an Intent with the row id, both times, the static weiwanpinggu.button value, a
 * type string, btn "地域" and level "2". It then starts hetongmain, or hetongmaing for the 未关联
 * target.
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
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.fragment.weiwanpinggu;
import contract.duocai.com.custom_serve.pojo.Weipingdi;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.List;

public class weipdiadap extends BaseAdapter {
    /**
     * Rows to display, read on every getCount, getItem and getView call; replacing it through
     * setList does not change the screen until notifyDataSetChanged is called or the adapter is
     * set again.
     */
    private List<Weipingdi.DataBean.ListBean> list;
    private Context context;
    List<NeiBuId> leve_01;
    List<NeiBuId> leve_one;
    List<NeiBuId> leve_two;
    /**
     * Time bounds forwarded unchanged as the time1 and time2 extras; the click handlers read these
     * fields when tapped, not when the row was bound, so a later setTime1 or setTime2 changes what
     * rows already on screen send.
     */
    private String time1, time2;

    /**
     * Leaves list null, so setList must be called before the list view asks for getCount, which
     * calls list.size().
     */
    public weipdiadap(Context context) {
        this.context = context;
    }

    public List<Weipingdi.DataBean.ListBean> getList() {
        return list;
    }

    public void setList(List<Weipingdi.DataBean.ListBean> list) {
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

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


    public String getTime1() {
        return time1;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public String getTime2() {
        return time2;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public weipdiadap(List<Weipingdi.DataBean.ListBean> list, Context context, String time1, String time2) {
        this.list = list;
        this.context = context;
        this.time1 = time1;
        this.time2 = time2;
    }

    /**
     * time1 and time2 stay null here, so the time extras are put as null unless the setters are
     * called before a tap.
     */
    public weipdiadap(List<Weipingdi.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a slot, not to a row, and shifts
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Kept final so each click handler created below refers to the row bound at this position.
        final Weipingdi.DataBean.ListBean ke = list.get(position);
        ViewHolder holder;
        // Child views are inflated and looked up only for a new row; a recycled convertView
        // already carries its ViewHolder in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // 实例化组件
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weipingdi, parent, false);
            holder.tv_xingzhengqu = (TextView) convertView.findViewById(R.id.xingzheng);
            holder.yibaojianqir = (RelativeLayout) convertView.findViewById(R.id.yibaojianqir);
            holder.yibaojianquer = (RelativeLayout) convertView.findViewById(R.id.yibaojianquer);
            holder.weibaojianquer = (RelativeLayout) convertView.findViewById(R.id.weibaojianquer);
            holder.guanlianr = (RelativeLayout) convertView.findViewById(R.id.guanlianr);
            holder.you1 = (TextView) convertView.findViewById(R.id.you1);
            holder.you2 = (TextView) convertView.findViewById(R.id.you2);
            holder.you3 = (TextView) convertView.findViewById(R.id.you3);
            holder.you4 = (TextView) convertView.findViewById(R.id.you4);
            holder.xinzongji = (RelativeLayout) convertView.findViewById(R.id.xinzongji);
            holder.xinzongjit = (TextView) convertView.findViewById(R.id.xinzongjit);
            // 设置缓存
            convertView.setTag(holder);
            // Runs only on freshly inflated rows, so a recycled row keeps the sizing it got once
            // and is not scaled again.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_xingzhengqu.setText(ke.getName());
        // Appending "" passes a String; if the getter returns an int, setText(int) would instead
        // treat the value as a string resource id.
        holder.xinzongjit.setText(ke.get总计() + "");
        holder.you1.setText(ke.get关联() + "");
        holder.you2.setText(ke.get未报件缺() + "");
        holder.you3.setText(ke.get已报件缺() + "");
        holder.you4.setText(ke.get已报件齐() + "");
        // 未报件缺
        holder.weibaojianquer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", "" + ke.getId());
                // weiwanpinggu.button is a static value read at tap time, so the extra reflects
                // its value when the user taps, not when the row was drawn.
                it.putExtra("button", weiwanpinggu.button);
                it.putExtra("type", "未报件缺");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });
//总计
        holder.xinzongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", "" + ke.getId());
                it.putExtra("button", weiwanpinggu.button);
                it.putExtra("type", "总计");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });
        // 未关联
        holder.guanlianr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this target opens hetongmaing; the other four open hetongmain with the same
                // keys and differ only in type.
                Intent it = new Intent(context, hetongmaing.class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", "" + ke.getId());
                it.putExtra("button", weiwanpinggu.button);
                it.putExtra("type", "未关联");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });

//已报件缺
        holder.yibaojianquer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", "" + ke.getId());
                it.putExtra("button", weiwanpinggu.button);
                it.putExtra("type", "已报件缺");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });
//已报件齐
        holder.yibaojianqir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", "" + ke.getId());
                it.putExtra("button", weiwanpinggu.button);
                it.putExtra("type", "已报件齐");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });
        return convertView;
    }


    /**
     * Caches one row's child views in the row's tag so findViewById runs once per inflated view
     * instead of on every bind.
     */
    class ViewHolder {
        public TextView tv_xingzhengqu;
        RelativeLayout yibaojianqir;
        RelativeLayout yibaojianquer;
        RelativeLayout weibaojianquer;
        RelativeLayout guanlianr;
        RelativeLayout xinzongji;
        TextView you1, you2, you3, you4;
        TextView xinzongjit;
    }
}
