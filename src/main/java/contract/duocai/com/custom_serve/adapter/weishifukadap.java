/*
 * Backs a list with Weishifukuanlei.ListBean items, showing each item's name and number and
 * opening hetongmain when a row's RelativeLayout is tapped. getView inflates item_qianliyu_item
 * only for a new row and keeps its three views in a ViewHolder stored as the row's tag. Text and
 * the click listener are bound again on every call. The list is stored by reference, so changes
 * the caller makes to it appear once the adapter is notified.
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
import contract.duocai.com.custom_serve.pojo.Weishifukuanlei;

import java.util.List;

/**
 * 往月办结未实付按款项分类的列表
 */
public class weishifukadap extends BaseAdapter {
    /**
     * getCount calls size() on this list directly, so it must be non-null before the adapter is
     * attached.
     */
    private List<Weishifukuanlei.ListBean> list;
    private Context context;

    public weishifukadap(List<Weishifukuanlei.ListBean> list, Context context) {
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
        // The row id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Weishifukuanlei.ListBean item = list.get(position);
        ViewHolder holder;
        // A recycled convertView skips inflation and findViewById and reuses the holder from its
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qianliyu_item, parent, false);
            holder.t01 = (TextView) convertView.findViewById(R.id.hedong);
            holder.t02 = (TextView) convertView.findViewById(R.id.shier);
            holder.r01 = (RelativeLayout) convertView.findViewById(R.id.zuiyou);
            convertView.setTag(holder);
            // Runs only in the inflation branch, so each row view is scaled once, not again on
            // each rebind.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.t01.setText(item.getName());
        // Prefixing an empty string turns the number into text; passing a bare int to setText
        // would be treated as a string resource id.
        holder.t02.setText("" + item.getNumber());
        // A new listener is set on every bind so that a recycled row opens the item it shows now,
        // which it reaches through the final local item.
        holder.r01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "款项");
                it.putExtra("button", context.getResources().getString(R.string.wangyuebanjieweishifu));
                // The id travels as a string extra, so an id of 42 is sent as "42" and the
                // receiver must read it with getStringExtra.
                it.putExtra("id", "" + item.getId());
                context.startActivity(it);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView t01;
        TextView t02;
        RelativeLayout r01;
    }
}
