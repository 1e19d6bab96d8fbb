/*
 * Binds a list of internal summary rows to list items that show a name and five counts. Tapping a
 * row's phone icon opens a tellpopo popup holding the row's tel, and tapping one of five count
 * areas opens a detail screen. Rows and the time1/time2 range come through the four-argument
 * constructor and are recycled through a ViewHolder kept in each view's tag. The phone tap stores
 * its popup in popo so the shared itemsOnClick listener can dismiss it. Every detail tap sends btn
 * "内部", level "1", the range, the row id and the static weiwanguo.button.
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
import contract.duocai.com.custom_serve.activity.main_sigeliebiao;
import contract.duocai.com.custom_serve.fragment.weiwanguo;
import contract.duocai.com.custom_serve.pojo.Weiwanguohuneibu;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.List;

public class weiguotiadap extends BaseAdapter {

    /**
     * Popup most recently opened from any row; itemsOnClick reads it, so a tap inside a popup
     * closes the latest one created. It is null until the first phone tap.
     */
    tellpopo popo;
    /**
     * Passed to each tellpopo; the switch has only a default branch, so every click routed here
     * just dismisses the popup.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popo.dismiss();
            switch (v.getId()){
                default:
                    break;
            }

        }
    };

    private Context context;
    private List<Weiwanguohuneibu.DataBean.ListBean> list;
    private String time1;
    private String time2;

    /**
     * Stores only the context; list stays null, and getCount reads list.size().
     */
    public weiguotiadap(Context context) {
        this.context = context;
    }



    public weiguotiadap(Context context, List<Weiwanguohuneibu.DataBean.ListBean> list, String time1, String time2) {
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
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is returned as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        final Weiwanguohuneibu.DataBean.ListBean item = list.get(i);
        // New rows are inflated and their views looked up once; recycled rows fetch the ViewHolder
        // from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_weiguoti, viewGroup, false);
            holder.t01 = view.findViewById(R.id.zhangsan);
            holder.t04 = view.findViewById(R.id.shu1);
            holder.t05 = view.findViewById(R.id.shu2);
            holder.t06 = view.findViewById(R.id.shu3);
            // t03 is bound to shu0 and t04 to t06 to shu1 through shu3, which matches the order in
            // which the counts are written below.
            holder.t03 = view.findViewById(R.id.shu0);
            holder.xinzongji = (RelativeLayout) view.findViewById(R.id.xinzongji);

            holder.xinzongjit = view.findViewById(R.id.xinzongjit);
            holder.guanliang = (RelativeLayout) view.findViewById(R.id.guanliang);
            holder.yiyueg = (RelativeLayout) view.findViewById(R.id.yiyueg);
            holder.wanbig = (RelativeLayout) view.findViewById(R.id.wanbig);
            holder.yiyuegg = (RelativeLayout) view.findViewById(R.id.yiyuegg);
            holder.i01 = view.findViewById(R.id.phone);
            holder.one = (ImageView) view.findViewById(R.id.one);
            holder.two = (ImageView) view.findViewById(R.id.two);
            holder.three = (ImageView) view.findViewById(R.id.three);
            holder.four = (ImageView) view.findViewById(R.id.four);
            view.setTag(holder);
            AutoUtils.autoSize(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.t01.setText(item.getName());
        // Appending "" converts each count to a String, so setText shows it as text and never as a
        // resource id.
        holder.t03.setText(item.get关联()+"");
        holder.t04.setText(item.get核约过未()+"");
        holder.t05.setText(item.get核完过未()+"");
        holder.t06.setText(item.get过户已约()+"");
        holder.xinzongjit.setText(item.get总计()+"");
        // Built on each bind so the popup gets this row's getTel(), not the number of the row that
        // a recycled view showed before.
        holder.i01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the shared popo, so itemsOnClick dismisses whichever popup was
                // created last.
                popo = new tellpopo(context, itemsOnClick,item.getTel());
                //显示窗口
                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });
        // The total area opens hetongmain with type "总计"; each listener captures this bind's item,
        // keeping recycled rows tied to the right id.
        holder.xinzongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "内部");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanguo.button);
                it.putExtra("type", "总计");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
        // guanliang is the only area sent to hetongmaing, with type "未关联".
        holder.guanliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmaing.class);
                it.putExtra("btn", "内部");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanguo.button);
                it.putExtra("type", "未关联");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
        // yiyueg opens hetongmain with type "核约过未".
        holder.yiyueg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "内部");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanguo.button);
                it.putExtra("type", "核约过未");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
        // wanbig opens hetongmain with type "核完过未".
        holder.wanbig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "内部");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanguo.button);
                it.putExtra("type", "核完过未");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
        // yiyuegg goes to main_sigeliebiao with type "核无过约".
        holder.yiyuegg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, main_sigeliebiao.class);
                it.putExtra("btn", "内部");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanguo.button);
                it.putExtra("type", "核无过约");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });


        return view;
    }

    /**
     * Holds the row's child views once they are found, so rebinding a recycled row needs no
     * lookups.
     */
    class ViewHolder {
        public TextView t01;
        public TextView t03;
        public TextView t04;
        public TextView t05;
        public TextView t06;
        public ImageView i01;
        public RelativeLayout xinzongji;
        public TextView xinzongjit;
        public RelativeLayout guanliang;
        public RelativeLayout yiyueg;
        public RelativeLayout wanbig;
        public RelativeLayout yiyuegg;
        public ImageView one;
        public ImageView two;
        public ImageView three;
        public ImageView four;


    }
}
