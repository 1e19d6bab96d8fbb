/*
 * Binds a list of dated summary rows to list items that show each row's time and two counts, with
 * two columns fixed at "---". Rows and the time1/time2 range come through the four-argument
 * constructor, and views are recycled through a ViewHolder kept in the tag. Two of the count areas
 * start detail screens. Each sends btn "预办", level "1", the range, the row id, the row's own time
 * as "time0" and the static weiwanguo.button.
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
import contract.duocai.com.custom_serve.activity.Heshuiyiyuemain;
import contract.duocai.com.custom_serve.activity.main_sigeliebiao;
import contract.duocai.com.custom_serve.fragment.weiwanguo;
import contract.duocai.com.custom_serve.pojo.Weiwanguohuyulian;

import java.util.List;

public class weiguoyuadap extends BaseAdapter{
    private List<Weiwanguohuyulian.DataBean.ListBean> list;
    private Context context;
    private String time1;
    private String time2;

    /**
     * Stores only the context; getCount needs list, which stays null here.
     */
    public weiguoyuadap(Context context) {
        this.context = context;
    }

    public weiguoyuadap(Context context, List<Weiwanguohuyulian.DataBean.ListBean> list, String time1, String time2) {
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
        final Weiwanguohuyulian.DataBean.ListBean item = list.get(i);
        // Inflate and look up views only for new rows; recycled rows reuse the holder stored in
        // the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_weiguoyu, viewGroup, false);
            holder.t01 = (TextView) view.findViewById(R.id.rilihou);
            // t02 to t05 map to s4 down to s1, in reverse order, so the 核约过未 count lands in s3 and
            // the 过户已约 count in s1.
            holder.t02 = (TextView) view.findViewById(R.id.s4);
            holder.t03 = (TextView) view.findViewById(R.id.s3);
            holder.t04 = (TextView) view.findViewById(R.id.s2);
            holder.t05 = (TextView) view.findViewById(R.id.s1);
            holder.guanliang = (RelativeLayout) view.findViewById(R.id.guanliang);
            holder.yiyueg = (RelativeLayout) view.findViewById(R.id.yiyueg);
            holder.wanbig = (RelativeLayout) view.findViewById(R.id.wanbig);
            holder.yiyuegg = (RelativeLayout) view.findViewById(R.id.yiyuegg);
            holder.one = (ImageView) view.findViewById(R.id.one);
            holder.two = (ImageView) view.findViewById(R.id.two);
            holder.three = (ImageView) view.findViewById(R.id.three);
            holder.four = (ImageView) view.findViewById(R.id.four);
            view.setTag(holder);
            AutoUtils.autoSize(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.t01.setText(item.getTime());
        // The s4 and s2 columns always show "---"; only s3 and s1 carry counts for this row type.
        // Appending "" makes each count a String for setText.
        holder.t02.setText("---");
        holder.t03.setText(item.get核约过未() + "");
        holder.t04.setText("---");
        holder.t05.setText(item.get过户已约() + "");
        // yiyueg opens Heshuiyiyuemain with type "核约过未"; the row's time goes along as "time0"
        // beside the overall range. The listener is rebuilt on each bind so it captures this
        // position's item.
        holder.yiyueg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, Heshuiyiyuemain.class);
                it.putExtra("btn", "预办");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("time0", item.getTime() + "");
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanguo.button);
                it.putExtra("type", "核约过未");
                it.putExtra("level", "1");
                context.startActivity(it);

            }
        });
        // yiyuegg opens main_sigeliebiao with type "核无过约", the same target and type the other two
        // adapters use for this area.
        holder.yiyuegg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, main_sigeliebiao.class);
                it.putExtra("btn", "预办");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("time0", item.getTime() + "");
                it.putExtra("button", weiwanguo.button);
                it.putExtra("type", "核无过约");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });

        return view;
    }


    /**
     * Caches the row's child views across recycling, so rebinding skips findViewById.
     */
    class ViewHolder {
        public TextView t01;
        public TextView t02;
        public TextView t03;
        public TextView t04;
        public TextView t05;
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
