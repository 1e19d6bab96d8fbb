/*
 * Binds a flat list of YiWanPingGuDiYuBean rows, each showing a name, a number and a dot, and
 * opens hetongmain when a row is tapped. setLeve_01 supplies NeiBuId entries, and in getView a
 * row's dot is shown only if some entry's getMessageId() equals the row's getId(). The
 * four-argument constructor supplies the rows and the time1/time2 values forwarded on every click;
 * the context-only constructor leaves list, time1 and time2 null.
 */
package contract.duocai.com.custom_serve.adapter.newadap;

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
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.yiwanpingmain;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;
import contract.duocai.com.custom_serve.pojo.newpo.YiWanPingGuDiYuBean;

import java.util.List;

public class YiWanPingGuDiYuAdapter extends BaseAdapter {
    private List<YiWanPingGuDiYuBean.DataBean.ListBean> list;
    private Context context;
    private String time1;
    private String time2;
    List<NeiBuId> leve_01;

    public List<NeiBuId> getLeve_01() {
        return leve_01;
    }

    /**
     * Takes effect on the next getView; calling notifyDataSetChanged afterwards redraws the
     * visible rows with the new dots.
     */
    public void setLeve_01(List<NeiBuId> leve_01) {
        this.leve_01 = leve_01;
    }

    public YiWanPingGuDiYuAdapter(Context context) {
        this.context = context;
    }
    public YiWanPingGuDiYuAdapter(List<YiWanPingGuDiYuBean.DataBean.ListBean> list, Context context, String time1, String time2) {
        this.list = list;
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final YiWanPingGuDiYuBean.DataBean.ListBean yike = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yiwandi, parent,false);
            holder.countText =convertView.findViewById(R.id.weizhi);
            holder.nameText = convertView.findViewById(R.id.shuliang);
            holder.shuzi=convertView.findViewById(R.id.yiwanpinggutixing);
            holder.rad_dot_hetong = convertView.findViewById(R.id.weizhipai_keguan);

            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(yike.getName());
        holder.countText.setText(yike.getNumber()+"");
        // With leve_01 null the dot's visibility is left alone, so a recycled row keeps whatever
        // its last bind set.
        if (leve_01 != null) {
            int oldId = yike.getId();
            // show the dot when any entry of the list refers to this item
            boolean matched = false;
            // Linear scan that stops at the first match: with message ids [3, 7] and row id 7 the
            // dot becomes VISIBLE; with row id 5 it becomes GONE.
            for (int i = 0; i < leve_01.size(); i++) {
                if (leve_01.get(i).getMessageId() == oldId) {
                    matched = true;
                    break;
                }

            }
            holder.rad_dot_hetong.setVisibility(matched ? View.VISIBLE : View.GONE);
        }
        // Reattached on each bind so the captured yike is the row currently shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "地域");
                it.putExtra("id", yike.getId() + "");
                // yiwanpingmain.button is a static field read when the click happens, not when the
                // adapter was built.
                it.putExtra("button", yiwanpingmain.button);
                // time1 and time2 are passed on exactly as the constructor received them.
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView nameText,shuzi;

        public TextView countText;

        public ImageView rad_dot_hetong;
    }
}
