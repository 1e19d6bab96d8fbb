/*
 * Binds region rows from a Weiwangdi list into a ListView. Each row shows a name and the 关联, 网签已约
 * and 总计 counts, and 待约 is fixed to "---". Two optional NeiBuId lists, passed in through their
 * setters, decide for each row whether red dot one or dot two is shown, by matching message ids
 * against the row id. Tapping the 关联, 网签已约 or 总计 band starts a detail activity. It passes btn 地域,
 * level "2", the row id, the current time range and the static weiwanwang.button value.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.fragment.weiwanwang;
import contract.duocai.com.custom_serve.pojo.Weiwangdi;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.List;

/**
 * 地域的适配器
 */
public class weiwangdiadap extends BaseAdapter {
    private Context context;
    /**
     * Rows to display; getCount and getView read this without a null check, so it must be non-null
     * before a list view asks for rows.
     */
    private List<Weiwangdi.DataBean.ListBean> list;
    /**
     * time1 and time2 are only forwarded as intent extras, and they are read when a tap happens,
     * so a later setTime1 or setTime2 changes what the next tap sends without rebinding.
     */
    private String time1;
    private String time2;
    //控制红点two
    List<NeiBuId> leve_one;
    //控制红点one
    List<NeiBuId> leve_01;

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

    public List<NeiBuId> getLeve_one() {
        return leve_one;
    }

    /**
     * Replaces the ids that drive dot two, and null turns that check off; rows already drawn only
     * pick this up when getView runs again, for example after notifyDataSetChanged.
     */
    public void setLeve_one(List<NeiBuId> leve_one) {
        this.leve_one = leve_one;
    }

    public List<NeiBuId> getLeve_01() {
        return leve_01;
    }

    public void setLeve_01(List<NeiBuId> leve_01) {
        this.leve_01 = leve_01;
    }

    public weiwangdiadap(List<Weiwangdi.DataBean.ListBean> list, Context context, String time1, String time2) {
        this.list = list;
        this.context = context;
        this.time1 = time1;
        this.time2 = time2;
    }

    public weiwangdiadap(List<Weiwangdi.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Sets only the context; list stays null, and getCount and getView dereference it.
     */
    public weiwangdiadap(Context context) {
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

        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Declared final so the click listeners below capture the item bound to this row now.
        final Weiwangdi.DataBean.ListBean ke = list.get(position);
        // Views are inflated and looked up only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_weiwangqiandi, parent,
                    false);
            //地区名字
            holder.tv_xingzhengqu = (TextView) convertView.findViewById(R.id.xingzheng);
            //关联
            holder.tv_num1 = (TextView) convertView.findViewById(R.id.n1);
            //网签已约
            holder.tv_num2 = (TextView) convertView.findViewById(R.id.n2);
            //待约
            holder.tv_num3 = (TextView) convertView.findViewById(R.id.n3);
            //管理带
            holder.guanliand = (RelativeLayout) convertView.findViewById(R.id.guanliand);
            //已约带
            holder.yiyued = (RelativeLayout) convertView.findViewById(R.id.weiqid);
            //待定带
            holder.daidingd = (RelativeLayout) convertView.findViewById(R.id.yibaod);
            holder.xinzongji = (RelativeLayout) convertView.findViewById(R.id.xinzongji);
            //总计
            holder.xinzongjit = (TextView) convertView.findViewById(R.id.xinzongjit);
            holder.one = (ImageView) convertView.findViewById(R.id.one);
            holder.two = (ImageView) convertView.findViewById(R.id.two);

            convertView.setTag(holder);
            // Scales the freshly inflated row with the AutoLayout library; recycled rows skip this
            // branch and keep the sizing they got then.
            AutoUtils.autoSize(convertView);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_xingzhengqu.setText(ke.getName());
        // Appending "" keeps setText on its CharSequence overload, so a number is never taken as a
        // string resource id.
        holder.tv_num1.setText(ke.get关联() + "");
        holder.tv_num2.setText(ke.get网签已约() + "");
        holder.xinzongjit.setText(ke.get总计() + "");
        //待约数字
        holder.tv_num3.setText("---");
        //红点
        holder.one.setVisibility(View.GONE);
        // Both dots are hidden before the id checks because a recycled row may still show a dot
        // from the row it displayed before.
        holder.two.setVisibility(View.GONE);
        if (leve_01 != null) {
            //根据id判断
            int oldId = ke.getId();
            // Each non-matching entry before a hit sets GONE, and a match sets VISIBLE and stops.
            // If leve_01 is empty the loop never runs, and the dot stays GONE.
            for (int i = 0; i < leve_01.size(); i++) {
                NeiBuId neiBuId = leve_01.get(i);
                // Example: leve_01 holds message ids 4 and 7 and the row id is 7; entry 4 keeps
                // the dot hidden, and entry 7 shows it and ends the loop.
                if (neiBuId.getMessageId() == oldId) {
                    holder.one.setVisibility(View.VISIBLE);
                    break;
                } else {
                    holder.one.setVisibility(View.GONE);
                }
            }

        }
        // Same match as above, but against leve_one and dot two; the two lists are checked
        // independently, so a row can show both dots.
        if (leve_one != null) {
            //根据id判断
            int oldId = ke.getId();
            for (int i = 0; i < leve_one.size(); i++) {
                NeiBuId neiBuId = leve_one.get(i);
                if (neiBuId.getMessageId() == oldId) {
                    holder.two.setVisibility(View.VISIBLE);
                    break;
                } else {
                    holder.two.setVisibility(View.GONE);
                }
            }

        }


        //管理带
        holder.guanliand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 关联 band opens hetongmaing, while the 总计 and 网签已约 bands open hetongmain.
                Intent it = new Intent(context, hetongmaing
                        .class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                // The id travels as a string, so id 12 is sent as "12".
                it.putExtra("id", ke.getId() + "");
                // weiwanwang.button is a static field read at click time, so it carries its value
                // at the tap, not at bind time.
                it.putExtra("button", weiwanwang.button);
                //level 传2
                it.putExtra("type", "未关联");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });
        //总计
        holder.xinzongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain
                        .class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", ke.getId() + "");
                it.putExtra("button", weiwanwang.button);
                //level 传2
                it.putExtra("type", "总计");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });
        //已约带
        holder.yiyued.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain
                        .class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", ke.getId() + "");
                it.putExtra("button", weiwanwang.button);
                it.putExtra("type", "网签已约");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });
        return convertView;
    }


    /**
     * Holds the views found once per inflated row, so rebinding needs no findViewById calls; it
     * lives in the row's tag.
     */
    class ViewHolder {
        public TextView tv_xingzhengqu;
        public TextView tv_num1;
        public TextView tv_num2;
        public TextView tv_num3;
        public TextView xinzongjit;
        public RelativeLayout guanliand;
        public RelativeLayout yiyued;
        public RelativeLayout daidingd;
        public ImageView one;
        public ImageView two;

        public RelativeLayout xinzongji;
    }


}
