/*
 * Shows one row per person with area, name, phone and count. Tapping the phone text creates a
 * tellpopo for that number and shows it at the bottom centre of the window. The adapter keeps the
 * most recently created popup in popo. The single itemsOnClick listener, handed to every popup,
 * dismisses whatever popo refers to at that moment.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.pojo.yike;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.ArrayList;

/**
 * 人员位置列表，点电话弹出拨号窗口
 */
public class renyuanweizhiadap extends BaseAdapter {
    private Context context;
    private ArrayList<yike> list;
    /**
     * Replaced on every phone tap; itemsOnClick dereferences it, so it must be set before any
     * popup callback runs, which the tap that creates the popup ensures.
     */
    tellpopo popo;

    public renyuanweizhiadap(Context context, ArrayList<yike> list) {
        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the phone listener can capture this row's item; the listener is replaced on
        // each bind, so a recycled row uses the number of its current position.
        final yike item = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_renyuanweizhiadap, parent, false);
            holder.quyu = (TextView) convertView.findViewById(R.id.quyu);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.tell = (TextView) convertView.findViewById(R.id.tell);
            holder.shuliang = (TextView) convertView.findViewById(R.id.shuliang);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.quyu.setText(item.getArea());
        holder.name.setText(item.getName());
        holder.tell.setText(item.getTel());
        holder.shuliang.setText(item.getNumber());
        holder.tell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popo = new tellpopo(context, itemsOnClick, item.getTel());
                // Anchored to the tapped view only to reach its window; gravity places the popup
                // at the bottom centre with no offset.
                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        return convertView;
    }

    /**
     * Created once with the adapter and shared by all popups; its only action is to dismiss the
     * current popo.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popo.dismiss();
        }
    };

    class ViewHolder {
        TextView quyu;
        TextView name;
        TextView tell;
        TextView shuliang;
    }
}
