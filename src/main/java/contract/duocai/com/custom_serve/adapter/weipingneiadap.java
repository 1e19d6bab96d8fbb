/*
 * Binds Weipingn.DataBean.ListBean rows to quebantiitem views, showing a name, a total and four
 * category counts per row. A phone icon on each row opens a tellpopo popup for the row's number.
 * The five count areas each start hetongmain, or hetongmaing for 未关联, with the row id, time1,
 * time2, the static weiwanpinggu.button value, a type string, btn "内部" and level "1". The popo
 * field links the icon handler, which creates and shows the popup, to itemsOnClick, which
 * dismisses it.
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
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.fragment.weiwanpinggu;
import contract.duocai.com.custom_serve.pojo.Weipingn;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.List;

public class weipingneiadap extends BaseAdapter {
    private List<Weipingn.DataBean.ListBean> list;
    private Context context;
    /**
     * Holds the popup opened last so itemsOnClick can dismiss it; each phone tap replaces it with
     * a new tellpopo.
     */
    tellpopo popo;
    /**
     * Read by the click handlers at tap time, so setTime1 and setTime2 also change what rows
     * already on screen send.
     */
    private String time1, time2;

    public weipingneiadap(Context context) {
        this.context = context;
    }

    public weipingneiadap(Context context, List<Weipingn.DataBean.ListBean> list, String time1, String time2) {
        this.context = context;
        this.list = list;
        this.time1 = time1;
        this.time2 = time2;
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
        // Position is used as the id, so ids follow list slots and are not stable across data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Kept final so the phone handler and the five count handlers created below all refer to
        // this row.
        final Weipingn.DataBean.ListBean item = list.get(position);
        ViewHolder holder;
        // Inflation and view lookup happen only for a new row; a recycled view brings its
        // ViewHolder back through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            // 实例化组件
            convertView = LayoutInflater.from(context).inflate(R.layout.quebantiitem, parent, false);
            holder.t01 = (TextView) convertView.findViewById(R.id.zhangsan);
            holder.phoneIcon = (ImageView) convertView.findViewById(R.id.phone);
            holder.guanlianr = (RelativeLayout) convertView.findViewById(R.id.guanlianr);//未关联
            holder.yibaojianqir = (RelativeLayout) convertView.findViewById(R.id.yibaojianqir);//已报件齐
            holder.yibaojianquer = (RelativeLayout) convertView.findViewById(R.id.yibaojianquer);//已报件缺
            holder.weibaojianquer = (RelativeLayout) convertView.findViewById(R.id.weibaojianquer);//未报件缺
            holder.xinzongjir = (RelativeLayout) convertView.findViewById(R.id.xinzongjir);//新总计
            holder.xinzongjit = (TextView) convertView.findViewById(R.id.xinzongjit);
            holder.you1 = (TextView) convertView.findViewById(R.id.you1);
            holder.you2 = (TextView) convertView.findViewById(R.id.you2);
            holder.you3 = (TextView) convertView.findViewById(R.id.you3);
            holder.you4 = (TextView) convertView.findViewById(R.id.you4);
            // 设置缓存
            convertView.setTag(holder);
            // Applied once per inflated view; recycled rows skip it and keep the sizing already
            // applied.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.t01.setText(item.getName());
        // The counts are appended to "" so a String reaches setText; an int on its own would
        // select the resource-id overload.
        holder.xinzongjit.setText(item.get总计() + "");
        holder.you1.setText(item.get关联() + "");
        holder.you2.setText(item.get未报件缺() + "");
        holder.you3.setText(item.get已报件缺() + "");
        holder.you4.setText(item.get已报件齐() + "");
        // All listeners are reassigned on every bind, so a recycled row dials and opens only the
        // item it now shows.
        holder.phoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemsOnClick is a field set when the adapter is constructed, so it is already
                // non-null when any row can be tapped; the number passed is the one this row
                // captured.
                popo = new tellpopo(context, itemsOnClick, item.getTel());
                //显示窗口
                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });
        //新总计
        holder.xinzongjir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "内部");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", "" + item.getId());
                it.putExtra("button", weiwanpinggu.button);
                it.putExtra("type", "总计");
                // Level "1" with btn "内部" is what every target in this adapter sends, while the 地域
                // adapter sends level "2".
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
//未关联
        holder.guanlianr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the 未关联 target opens hetongmaing; the other targets open hetongmain.
                Intent it = new Intent(context, hetongmaing.class);
                it.putExtra("btn", "内部");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", "" + item.getId());
                it.putExtra("button", weiwanpinggu.button);
                it.putExtra("type", "未关联");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
// 未报件缺
        holder.weibaojianquer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "内部");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", "" + item.getId());
                it.putExtra("button", weiwanpinggu.button);
                it.putExtra("type", "未报件缺");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
// 已报件缺
        holder.yibaojianquer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "内部");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", "" + item.getId());
                it.putExtra("button", weiwanpinggu.button);
                it.putExtra("type", "已报件缺");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
// 已报件齐
        holder.yibaojianqir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "内部");
                // Extra order does not matter; this target puts id before the times but sends the
                // same keys as the others.
                it.putExtra("id", "" + item.getId());
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("button", weiwanpinggu.button);
                it.putExtra("type", "已报件齐");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
        return convertView;
    }

    // 为弹窗的layout设定点击响应函数
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popo.dismiss();
            switch (v.getId()) {
            }
        }

    };

    /**
     * Cached child views of one quebantiitem row, stored in its tag so lookups run once per
     * inflated view.
     */
    class ViewHolder {
        public TextView t01;
        ImageView phoneIcon;
        RelativeLayout guanlianr;
        RelativeLayout yibaojianqir;//已报件齐
        RelativeLayout yibaojianquer;//已报件缺
        RelativeLayout weibaojianquer;//未报件缺
        RelativeLayout xinzongjir;//新总计
        TextView xinzongjit;
        TextView you1, you2, you3, you4;
    }
}
