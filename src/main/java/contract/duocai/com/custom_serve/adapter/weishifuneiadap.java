/*
 * Shows Weishifu.ListBean rows in item_weiqueshoutijiao views with a name, a phone number and an
 * amount text, and drops ".0" from amounts that end in ".0元". Tapping the phone icon opens a
 * tellpopo popup for the row's number, and tapping the rest of the row starts hetongmain with the
 * row id, btn "内部" and button "往月办结未实付". Unlike the other two adapters, it sends no time, type or
 * level extras.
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
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.pojo.Weishifu;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.List;

public class weishifuneiadap extends BaseAdapter {
    private List<Weishifu.ListBean> list;
    private Context context;
    /**
     * Latest popup opened from a phone icon, kept so itemsOnClick can dismiss it.
     */
    tellpopo popo;

    public weishifuneiadap(Context context, List<Weishifu.ListBean> list) {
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
        // Kept final so the phone and row handlers below use the item bound at this position.
        final Weishifu.ListBean item = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 实例化组件
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weiqueshoutijiao, parent, false);
            holder.t01 = (TextView) convertView.findViewById(R.id.name);
            holder.t02 = (TextView) convertView.findViewById(R.id.tell);
            holder.t03 = (TextView) convertView.findViewById(R.id.shuliang);
            holder.i01 = (ImageView) convertView.findViewById(R.id.phone);
            // 设置缓存
            convertView.setTag(holder);
            // Scaling runs only when a row is inflated; recycled rows keep it.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.t01.setText(item.getName());
        holder.t02.setText(item.getTel());
        // With a null number, t03 is cleared, so a recycled row does not keep the amount of the
        // item it showed before.
        if (item.getNumber() != null) {
            String number = item.getNumber();
            // Takes the last three characters; for "1200.0元" this gives ".0元".
            String suffix = number.substring(number.length() - 3, number.length());
            if (suffix.equals(".0元")) {
                // replace drops every ".0" in the string, so "1200.0元" becomes "1200元"; "35.5元"
                // fails the check above and is shown as it is.
                String replace = number.replace(".0", "");
                holder.t03.setText(replace);
            } else {
                holder.t03.setText(number + "");
            }
        } else {
            holder.t03.setText("");
        }
        holder.i01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popo = new tellpopo(context, itemsOnClick, item.getTel());
                //显示窗口
                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });
        // The whole row is the click target here, reassigned on each bind; a tap on the phone icon
        // goes to the icon's own listener instead.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String btn = "内部";
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("id", item.getId() + "");
                it.putExtra("btn", btn);
                it.putExtra("button", "往月办结未实付");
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
     * Cached views of one row: name, tel and amount texts plus the phone icon.
     */
    class ViewHolder {
        public TextView t01, t02, t03;
        public ImageView i01;
    }
}
