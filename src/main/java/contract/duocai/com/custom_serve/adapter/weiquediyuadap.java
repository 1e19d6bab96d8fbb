/*
 * Lists regions with a name and count. Tapping the right-hand area of a row opens hetongmain for
 * that region. The intent carries fixed extras "btn" = "地域", "button" = "未确收" and "level" = "1",
 * plus the item's id as a string.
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
import contract.duocai.com.custom_serve.pojo.Werquearea;

import java.util.List;

/**
 * 未确收地域列表
 */
public class weiquediyuadap extends BaseAdapter {
    private Context context;
    private List<Werquearea.DataBean.ListBean> list;

    public weiquediyuadap(Context context, List<Werquearea.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // list must be non-null; one row per region.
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
        final Werquearea.DataBean.ListBean item = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qianliyu_item, parent, false);
            holder.t01 = (TextView) convertView.findViewById(R.id.hedong);
            holder.t02 = (TextView) convertView.findViewById(R.id.shier);
            holder.r01 = (RelativeLayout) convertView.findViewById(R.id.zuiyou);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.t01.setText(item.getName());
        // The count becomes text through concatenation, so it is not treated as a string resource
        // id.
        holder.t02.setText("" + item.getNumber());
        // Only the layout found as zuiyou responds; the listener is replaced on each bind, so its
        // captured item always matches the row's current position.
        holder.r01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "地域");
                it.putExtra("button", "未确收");
                // The id is sent as a String, e.g. 42 becomes "42".
                it.putExtra("id", "" + item.getId());
                it.putExtra("level", "1");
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
