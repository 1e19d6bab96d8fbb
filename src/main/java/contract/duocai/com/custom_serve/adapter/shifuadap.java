/*
 * Renders payment items as rows of name and amount. The list is typed with an upper-bounded
 * wildcard, so a list of any ListBean subtype can be passed in. getView reads each item only
 * through the base type's getName and getNumber.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.pojo.Htcaiwu;

import java.util.List;

/**
 * 已付款项列表：款项名称和金额（应付款项的 yingadap 也用它）
 */
public class shifuadap extends BaseAdapter {
    private Context context;
    /**
     * Because of the wildcard, items can be read as ListBean but nothing can be added through this
     * reference.
     */
    private List<? extends Htcaiwu.DataBean.HadPayBean.ListBean> list;

    public shifuadap(Context context, List<? extends Htcaiwu.DataBean.HadPayBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // list must be non-null; an empty list gives no rows.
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
        Htcaiwu.DataBean.HadPayBean.ListBean bean = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shifuadap, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.shuliang = (TextView) convertView.findViewById(R.id.shuliang);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(bean.getName());
        // Concatenating with an empty string turns the number into text whatever its numeric type,
        // so setText(int), which looks up a string resource, is never chosen.
        holder.shuliang.setText("" + bean.getNumber());
        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView shuliang;
    }
}
