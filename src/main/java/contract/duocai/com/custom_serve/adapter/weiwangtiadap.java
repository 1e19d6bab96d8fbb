/*
 * Binds staff rows from a Weiwangn list into a ListView. Each row shows a name, the 关联, 网签已约 and
 * 总计 counts, 待约 fixed to "---" and the row id. Tapping the phone icon opens a tellpopo popup built
 * with that row's phone number, and clicks inside it go to itemsOnClick, which closes it through
 * the shared popo field. Tapping the 关联, 网签已约 or 总计 band starts a detail activity with btn 内部,
 * level "1", the row id, the current time range and the static weiwanwang.button value.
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
import contract.duocai.com.custom_serve.fragment.weiwanwang;
import contract.duocai.com.custom_serve.pojo.Weiwangn;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.List;

/**
 * 内部的适配器
 */
public class weiwangtiadap extends BaseAdapter {
    private Context context;
    /**
     * Rows to display; getCount and getView read this directly, so it must be non-null once the
     * adapter is attached.
     */
    private List<Weiwangn.DataBean.ListBean> list;
    private String time1;
    private String time2;
    /**
     * Holds the most recently opened popup; itemsOnClick dismisses whatever this refers to, so
     * opening a popup from another row replaces the reference.
     */
    tellpopo popo;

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

    /**
     * Sets only the context; list, time1 and time2 stay null, and getCount dereferences list.
     */
    public weiwangtiadap(Context context) {
        this.context = context;
    }

    public weiwangtiadap(Context context, List<Weiwangn.DataBean.ListBean> list, String time1,
                         String time2) {
        this.context = context;
        this.list = list;
        this.time1 = time1;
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

        // The position serves as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Declared final so the phone and band listeners capture this row's item.
        final Weiwangn.DataBean.ListBean item = list.get(position);
        // A new row is inflated and its views are looked up once; recycled rows take the holder
        // back from their tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.weiwangti, parent, false);
            //业务员
            holder.t01 = (TextView) convertView.findViewById(R.id.zhangsan);
            //手机图标
            holder.i01 = (ImageView) convertView.findViewById(R.id.phone);
            //关联
            holder.t03 = (TextView) convertView.findViewById(R.id.shu1);
            //网签已约
            holder.t04 = (TextView) convertView.findViewById(R.id.shu2);
            //待约
            holder.t05 = (TextView) convertView.findViewById(R.id.shu3);
            //id
            holder.t06 = (TextView) convertView.findViewById(R.id.cunida);
            holder.xinzongji = (RelativeLayout) convertView.findViewById(R.id.xinzongji);
            holder.xinzongjit = (TextView) convertView.findViewById(R.id.xinzongjit);

            holder.one = (ImageView) convertView.findViewById(R.id.one);
            holder.two = (ImageView) convertView.findViewById(R.id.two);
            //管理带
            holder.guanlians = (RelativeLayout) convertView.findViewById(R.id.quezhis);
            //已约带
            holder.yiyues = (RelativeLayout) convertView.findViewById(R.id.banjies);
            //待定带
            holder.daidings = (RelativeLayout) convertView.findViewById(R.id.daidings);

            convertView.setTag(holder);
            // Runs only for freshly inflated rows, scaling them with the AutoLayout library.
            AutoUtils.autoSize(convertView);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.t01.setText(item.getName());
        // The "" concatenation keeps the count off setText's resource-id overload.
        holder.t03.setText(item.get关联() + "");
        holder.t04.setText(item.get网签已约() + "");
        //总计
        holder.xinzongjit.setText(item.get总计() + "");
        //待约
        holder.t05.setText("---");
        //传递id用
        holder.t06.setText(item.getId() + "");
        //弹出popupwindows
        holder.i01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap and assigned to popo before it is shown, which
                // is what lets itemsOnClick dismiss it later.
                popo = new tellpopo(context, itemsOnClick, item.getTel());
                // Anchored at the bottom centre of the window that holds the tapped icon, with no
                // offset.
                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //管理带点击事件
        holder.guanlians.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are reset on every bind, so item matches the row now shown. time1, time2
                // and weiwanwang.button are read at click time, not bind time.
                Intent it = new Intent(context, hetongmaing

                        .class);
                // The 关联 band opens hetongmaing, while the 网签已约 and 总计 bands open hetongmain.
                it.putExtra("btn", "内部");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanwang.button);
                it.putExtra("type", "未关联");
                //一级level传1二级level传2
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
        //已约带点击事件
        holder.yiyues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain
                        .class);
                it.putExtra("btn", "内部");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanwang.button);
                //一级level传1二级level传2
                it.putExtra("type", "网签已约");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
        //定义总计点击事件
        holder.xinzongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain
                        .class);
                it.putExtra("btn", "内部");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanwang.button);
                //一级level传1二级level传2
                it.putExtra("type", "总计");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
        return convertView;
    }

    //底部多个弹出点击

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dismisses first, so the popup closes whichever of its views was clicked; the switch
            // has only a default case, so nothing else runs.
            popo.dismiss();
            switch (v.getId()) {

                default:
                    break;
            }


        }

    };

    /**
     * Caches the row's views so a recycled row can be rebound without looking them up again; it is
     * stored in the row's tag.
     */
    class ViewHolder {
        //业务经理
        public TextView t01;
        //手机图标
        public ImageView i01;
        //关联
        public TextView t03;
        // 网签已约
        public TextView t04;
        //待约
        public TextView t05;
        //总计
        public TextView xinzongjit;
        //id
        public TextView t06;
        public RelativeLayout daidings;
        public RelativeLayout yiyues;
        public RelativeLayout guanlians;
        public RelativeLayout xinzongji;
        public ImageView one;
        public ImageView two;

    }


}
