package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.diaochawenjuanmain;
import contract.duocai.com.custom_serve.database.DBToolWenJuan;
import contract.duocai.com.custom_serve.pojo.Wenjuanlist;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.List;

/**
 * 问卷的适配器
 */
public class wenjuanadap extends BaseAdapter {
    /**
     * Questionnaire rows. A red dot marks rows whose id appears in leve_01.
     */
    private Context context;
    private List<Wenjuanlist.ListBean> list;
    //调查问卷红点
    List<NeiBuId> leve_01;
    //天时分

    private int mHour = 0;//小时
    /**
     * These are shared by all rows and overwritten on each bind, so they only ever hold the last
     * bound row's values.
     */
    private int mMin = 0;//分钟
    private int mDay;

    public List<NeiBuId> getLeve_01() {
        return leve_01;
    }

    public void setLeve_01(List<NeiBuId> leve_01) {
        this.leve_01 = leve_01;
    }

    public wenjuanadap(List<Wenjuanlist.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public wenjuanadap(Context context) {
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

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final Wenjuanlist.ListBean item = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_wodewenjuan, parent,
                    false);
            //问卷标题
            holder.t01 = (TextView) convertView.findViewById(R.id.wenjuanbiaoti);
            //剩余时间
            holder.t02 = (TextView) convertView.findViewById(R.id.huangse);
            //发布时间
            holder.t03 = (TextView) convertView.findViewById(R.id.heise);
            holder.rad_dot = (ImageView) convertView.findViewById(R.id.rad_dot);


            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //给左边的标题赋值
        holder.t01.setText(item.getTitle());
        //调查问卷红点
        if (leve_01 != null) {
            //根据id判断
            int oldId = item.getId();
            // i is declared outside the loop so that afterwards, i equal to the size means no id
            // matched. An empty leve_01 therefore hides the dot.
            int i = 0;
            for (i = 0; i < leve_01.size(); i++) {
                NeiBuId neiBuId = leve_01.get(i);
                if (neiBuId.getMessageId() == oldId) {
                    holder.rad_dot.setVisibility(View.VISIBLE);
                    // Records the position where this id was last shown, changing the shared
                    // NeiBuId entry.
                    neiBuId.setPosition(position);
                    break;
                }
            }
            //没有匹配的id时隐藏红点
            if (i >= leve_01.size()) {
                holder.rad_dot.setVisibility(View.GONE);
            }

        }
        //给剩余时间赋值，单位为分钟
        String minmin = item.getRestOfTime();
        // The remaining time is in minutes, and parseInt throws on null or non-numeric text.
        // Example: 1565 gives 1 day, 26 - 24 = 2 hours and 1565 - 120 - 1440 = 5 minutes, shown as
        // "1天2小时5分".
        int minmin1 = Integer.parseInt(minmin);
        mDay = minmin1 / (24 * 60);
        mHour = minmin1 / 60 - mDay * 24;
        mMin = minmin1 - mHour * 60 - mDay * 24 * 60;
        holder.t02.setText(mDay + "天" + mHour + "小时" + mMin + "分");
        //给发布时间赋值
        holder.t03.setText(item.getTime());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击问卷的时候删除红点
                if (leve_01 != null) {
                    // Clicking any row clears every red dot, not only this row's. Each entry is
                    // deleted from the database and the list, walking backwards so remove(i) never
                    // shifts an index still to be visited. This is the list passed to setLeve_01,
                    // so the caller sees it emptied, and other rows' dots change only when
                    // rebound.
                    for (int i = leve_01.size() - 1; i >= 0; i--) {
                        DBToolWenJuan.getInstance().deleteHistoryBy("level1id LIKE ?", String.valueOf(leve_01.get(i).getMessageId()));
                        leve_01.remove(i);
                    }
                }


                Intent it = new Intent(context, diaochawenjuanmain.class);
                //携带id
                it.putExtra("id", item.getId() + "");
                context.startActivity(it);
            }
        });
        return convertView;
    }


    class ViewHolder {
        //问卷标题
        public TextView t01;
        //剩余时间
        public TextView t02;
        //发布时间
        public TextView t03;
        public ImageView rad_dot;
    }
}
