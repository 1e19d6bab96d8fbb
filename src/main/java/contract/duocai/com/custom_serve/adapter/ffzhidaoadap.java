/*
 * Shows follow-up records as rows with the user's name, department, time and content, and marks
 * unread rows with a dot. A row is unread when its record id matches a message id in the list
 * given through setIdList. The record list is fixed when the adapter is built. The id list can be
 * set or replaced at any time, and getView reads it fresh on each bind, so dots follow the latest
 * list the next time a row is drawn.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.pojo.Wgenjin;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.List;

/**
 * 跟进记录列表，未读的记录显示红点
 */
public class ffzhidaoadap extends BaseAdapter {
    /**
     * Records in display order; may be null, and getCount then reports zero rows.
     */
    private List<Wgenjin.DataBean.ListBean> list;
    private Context context;
    //未读跟进的id
    private List<NeiBuId> idList;

    /**
     * Leaves list and context null, so the adapter reports no rows.
     */
    public ffzhidaoadap() {
    }

    public ffzhidaoadap(List<Wgenjin.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Stores the reference as given; null means no row gets a dot.
     */
    public void setIdList(List<NeiBuId> idList) {
        this.idList = idList;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        Wgenjin.DataBean.ListBean bean = list.get(position);
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; its child views are found once
        // and kept in the tag, and AutoUtils.autoSize runs only for these new rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ffzhidaoadap, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.bumen = (TextView) convertView.findViewById(R.id.bumen);
            holder.riqi = (TextView) convertView.findViewById(R.id.riqi);
            holder.neirong = (TextView) convertView.findViewById(R.id.neirong);
            holder.dot = (ImageView) convertView.findViewById(R.id.rad_dot);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A missing user blanks name, department and time, so a recycled row never keeps text from
        // the record it showed before.
        Wgenjin.DataBean.ListBean.UserBean user = bean.getUser();
        holder.name.setText(user == null ? "" : user.getName());
        holder.bumen.setText(user == null ? "" : user.getDepart());
        holder.riqi.setText(user == null ? "" : user.getTime());
        holder.neirong.setText(bean.getContent());
        // Scans idList for each row, comparing each message id with the record id using ==, and
        // stops at the first match. Example: ids [5, 9] with record id 9 make the dot visible,
        // while record id 7 hides it.
        boolean unread = false;
        if (idList != null) {
            for (NeiBuId id : idList) {
                if (id.getMessageId() == bean.getId()) {
                    unread = true;
                    break;
                }
            }
        }
        // GONE rather than INVISIBLE, so an absent dot takes no space; both branches set
        // visibility, which resets recycled rows.
        holder.dot.setVisibility(unread ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView bumen;
        TextView riqi;
        TextView neirong;
        ImageView dot;
    }
}
