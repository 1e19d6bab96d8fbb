/*
 * Binds date rows from a Weiwangyul list into a ListView. Each row shows its time and its 网签已约
 * count, and two other columns are fixed to "---". Only the 网签已约 band responds to taps. It starts
 * hetongmain with btn 预办, type 网签已约 and level "1", plus the row's id and time, the adapter's time
 * range and the static weiwanwang.button value.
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
import contract.duocai.com.custom_serve.fragment.weiwanwang;
import contract.duocai.com.custom_serve.pojo.Weiwangyul;

import java.util.List;

/**
 * 网签已约适配器
 */
public class weiwangyuadap extends BaseAdapter {
    private Context context;
    /**
     * Rows to display; getCount and getView read this without a null check, so it must be set
     * before the adapter is attached.
     */
    private List<Weiwangyul.DataBean.ListBean> list;
    private String time1;
    private String time2;


    /**
     * Sets only the context; list stays null, and getCount dereferences it.
     */
    public weiwangyuadap(Context context) {
        this.context = context;
    }

    public weiwangyuadap(Context context, List<Weiwangyul.DataBean.ListBean> list, String time1,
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

        // The position is returned as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Declared final so the tap listener sends the id and time of the row bound now.
        final Weiwangyul.DataBean.ListBean item = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated only when no recycled row is offered; the holder then goes into the row's
            // tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weiwangyu, parent, false);
            //时间
            holder.t01 = (TextView) convertView.findViewById(R.id.rilihou);
            holder.t02 = (TextView) convertView.findViewById(R.id.ling);
            //网签已约数
            holder.t03 = (TextView) convertView.findViewById(R.id.ling1);
            holder.t04 = (TextView) convertView.findViewById(R.id.ling3);
            //管理带
            holder.guanliany = (RelativeLayout) convertView.findViewById(R.id.guanliany);
            //已约带
            holder.yiyuey = (RelativeLayout) convertView.findViewById(R.id.yiyuey);
            //待定带
            holder.daidingy = (RelativeLayout) convertView.findViewById(R.id.daidingy);
            holder.one = (ImageView) convertView.findViewById(R.id.one);
            holder.two = (ImageView) convertView.findViewById(R.id.two);

            convertView.setTag(holder);
            // Scales only freshly inflated rows with the AutoLayout library.
            AutoUtils.autoSize(convertView);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //日期
        holder.t01.setText(item.getTime());
        holder.t02.setText("---");
        //网签已约数
        holder.t03.setText(item.get网签已约() + "");
        holder.t04.setText("---");

        //已约带点击事件
        holder.yiyuey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain
                        .class);
                it.putExtra("btn", "预办");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                // time0 carries this row's own time next to the overall range in time1 and time2;
                // because of the concatenation, a null time is sent as the text "null".
                it.putExtra("time0", "" + item.getTime());
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanwang.button);
                //level传1
                it.putExtra("type", "网签已约");
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });

        return convertView;
    }


    /**
     * Caches the row's views so recycled rows are rebound without findViewById.
     */
    class ViewHolder {
        //时间
        public TextView t01;
        public TextView t02;
        // 网签已约数据
        public TextView t03;
        public TextView t04;
        //定义管理带
        public RelativeLayout guanliany;
        //已约带
        public RelativeLayout yiyuey;
        //待定带
        public RelativeLayout daidingy;
        public ImageView one;
        public ImageView two;

    }

}
