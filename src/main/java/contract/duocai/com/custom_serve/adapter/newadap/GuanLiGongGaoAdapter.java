/*
 * Binds announcement beans to rows that show the title, name, department and a shortened time,
 * tint the row background by two pin flags, and show or hide a red dot for beans whose id appears
 * in the unread list. The bean list comes from a constructor or setList, and the unread list comes
 * from setNewId, which redraws the rows. getView also writes each matched row's position back into
 * its unread entry, so the holder of that list can find where each unread item sits.
 */
package contract.duocai.com.custom_serve.adapter.newadap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.GongGaoWeiDu;
import contract.duocai.com.custom_serve.pojo.newpo.GuanLiGongGaoBean;

import java.util.List;

public class GuanLiGongGaoAdapter extends BaseAdapter {
    /**
     * Must be non-null before the adapter is attached, because getCount and getView read it
     * directly; the context-only constructor leaves it null.
     */
    private List<GuanLiGongGaoBean.DataBean.ListBean> list;
    private Context context;
    /**
     * Shared across calls: every getView overwrites holder, times and currentBean, so they only
     * describe the row bound last.
     */
    ViewHolder holder = null;
    String times;
    GuanLiGongGaoBean.DataBean.ListBean currentBean;
    /**
     * An entry whose message id equals a bean's id marks that bean as unread; null means no unread
     * data has been set.
     */
    List<GongGaoWeiDu> newId;

    public List<GuanLiGongGaoBean.DataBean.ListBean> getList() {
        return list;
    }

    public void setList(List<GuanLiGongGaoBean.DataBean.ListBean> list) {
        // Unlike setNewId, this does not call notifyDataSetChanged, so the caller must refresh the
        // list view itself.
        this.list = list;
    }

    public List<GongGaoWeiDu> getNewId() {
        return newId;
    }

    public void setNewId(List<GongGaoWeiDu> newId) {
        this.newId = newId;
        notifyDataSetChanged();
    }

    public GuanLiGongGaoAdapter(Context context) {
        this.context = context;
    }

    public GuanLiGongGaoAdapter(List<GuanLiGongGaoBean.DataBean.ListBean> list, Context context) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GuanLiGongGaoBean.DataBean.ListBean bean = list.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView =LayoutInflater.from(context).inflate(R.layout.item_xiaoxi_guanligonggao, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.xinxi);
            holder.depart = (TextView) convertView.findViewById(R.id.depart);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.time = (TextView) convertView.findViewById(R.id.shijian);
            holder.zhene= (RelativeLayout) convertView.findViewById(R.id.zhene);
            holder.rad_dot= (ImageView) convertView.findViewById(R.id.rad_dot);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        currentBean = list.get(position);
        holder.title.setText(currentBean.getTitle());
        holder.name.setText(currentBean.getRecord().getName()+"");
        holder.depart.setText(currentBean.getRecord().getDepart()+"-");
        // A 16-character time loses its first five characters and keeps the last eleven; a time of
        // any other length is shown whole.
        if (currentBean.getTime().length()==16){
            times = currentBean.getTime().substring(5, 16);
            holder.time.setText(times);
        }else {
            times = currentBean.getTime();
            holder.time.setText(times);
        }
        // zhiding takes priority over top: a bean with both set to 1 gets the xin color, and the
        // white branch resets recycled rows that were tinted before.
        if (currentBean.getZhiding()==1){
            holder.zhene.setBackgroundColor(context.getResources().getColor(R.color.xin));
        }else if (currentBean.getTop()==1){
            holder.zhene.setBackgroundColor(context.getResources().getColor(R.color.xinxin));
        }else {
            holder.zhene.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        int oldId = currentBean.getId();
        // Without unread data the dot is not touched, so the row keeps whatever dot visibility the
        // view already had.
        if (newId == null){
            return convertView;
        }
        int i=0;
        // A linear scan stops at the first entry with this bean's id, and the match also records
        // this row's position into that entry.
        while (i<newId.size()) {
            if (oldId == newId.get(i).getMessageId()) {
                holder.rad_dot.setVisibility(View.VISIBLE);
                newId.get(i).setPosition(position);
                break;
            }
            i++;
        }
        // i only reaches the list size when the loop found no match; for example, with three
        // entries and none matching, i ends at 3 and the dot is hidden.
        if (i >= newId.size()){
            holder.rad_dot.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView title;
        public TextView depart;
        public TextView name;
        public TextView time;
        public TextView subtitle;
        public RelativeLayout zhene;
        public ImageView rad_dot;
    }
}
