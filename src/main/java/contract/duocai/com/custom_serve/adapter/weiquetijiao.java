/*
 * Lists submitters of unconfirmed items with name, phone and count. Each row has two tap targets.
 * The phone icon builds a tellpopo for that number and shows it at the bottom centre. The rest of
 * the row opens hetongmain with "btn" = "内部", "button" = "未確收" and the item id as a string. popo
 * holds only the latest popup, and the shared itemsOnClick dismisses that one.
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
import contract.duocai.com.custom_serve.pojo.Weiqueinside;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.List;

/**
 * 未确收提交人列表：姓名、电话、数量，点电话图标弹出拨号窗口
 */
public class weiquetijiao extends BaseAdapter {
    private Context context;
    private List<Weiqueinside.DataBean.ListBean> list;
    /**
     * Replaced on each icon tap; itemsOnClick dismisses whichever popup was created last.
     */
    tellpopo popo;

    public weiquetijiao(Context context, List<Weiqueinside.DataBean.ListBean> list) {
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
        // Final so both listeners capture this row's item; both are replaced on each bind, so a
        // recycled row acts on its current position.
        final Weiqueinside.DataBean.ListBean item = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weiqueshoutijiao, parent, false);
            holder.t01 = (TextView) convertView.findViewById(R.id.name);
            holder.t02 = (TextView) convertView.findViewById(R.id.tell);
            holder.t03 = (TextView) convertView.findViewById(R.id.shuliang);
            holder.i01 = (ImageView) convertView.findViewById(R.id.phone);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.t01.setText(item.getName());
        holder.t02.setText(item.getTel());
        // Empty-string concatenation renders the count as text rather than as a resource id.
        holder.t03.setText("" + item.getNumber());
        // The icon consumes its own click, so tapping it shows the popup without also triggering
        // the row listener below.
        holder.i01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popo = new tellpopo(context, itemsOnClick, item.getTel());
                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Set on the whole row on each bind; this also makes the row view clickable itself, so
        // these taps are handled here rather than passed on as list item clicks.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "内部");
                it.putExtra("button", "未确收");
                // Id converted to a String by concatenation, e.g. 7 becomes "7".
                it.putExtra("id", "" + item.getId());
                context.startActivity(it);
            }
        });
        return convertView;
    }

    /**
     * Created once and shared by all popups; its only action is to dismiss the current popo.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popo.dismiss();
        }
    };

    class ViewHolder {
        TextView t01;
        TextView t02;
        TextView t03;
        ImageView i01;
    }
}
