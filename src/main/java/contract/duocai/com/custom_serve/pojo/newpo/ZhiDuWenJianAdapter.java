/*
 * Feeds ZhiDuWenJianBean list items into list-view rows, recycling row views through ViewHolder
 * tags. getView writes the record's depart and name, the item's title and shortened time, and
 * picks a row background from zhiding and top. A dot is shown when the item's id matches a
 * messageId in newId, and that entry is told the row position; setNewId refreshes the view,
 * setList does not.
 */
package contract.duocai.com.custom_serve.pojo.newpo;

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

import java.util.List;

public class ZhiDuWenJianAdapter extends BaseAdapter {
    private Context context;
    private List<ZhiDuWenJianBean.DataBean.ListBean> list;
    /**
     * Scratch fields shared by every getView call and overwritten each time.
     */
    ZhiDuWenJianBean.DataBean.ListBean item;
    ViewHolder holder = null;
    List<GongGaoWeiDu> newId;
    String times;

    public ZhiDuWenJianAdapter(Context context) {
        this.context = context;
    }

    public List<GongGaoWeiDu> getNewId() {
        return newId;
    }

    /**
     * Calls notifyDataSetChanged so visible rows recompute their dot as soon as the list changes.
     */
    public void setNewId(List<GongGaoWeiDu> newId) {
        this.newId = newId;
        notifyDataSetChanged();
    }

    public List<ZhiDuWenJianBean.DataBean.ListBean> getList() {
        return list;
    }


    /**
     * Does not notify; call notifyDataSetChanged afterwards or the view keeps showing the old
     * rows.
     */
    public void setList(List<ZhiDuWenJianBean.DataBean.ListBean> list) {
        this.list = list;
    }

    public ZhiDuWenJianAdapter(List<ZhiDuWenJianBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @Override
    public int getCount() {
        // The list must be set before the adapter is attached, since a null list throws here.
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

        final ZhiDuWenJianBean.DataBean.ListBean yis = list.get(position);
        // A null convertView means there is no recycled row: inflate one, cache its child views in
        // a new holder and tag the view; otherwise reuse the tagged holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaoxi_guanligonggao, parent, false);
            holder.title = convertView.findViewById(R.id.xinxi);
            holder.depart = convertView.findViewById(R.id.depart);
            holder.name = convertView.findViewById(R.id.name);
            holder.t02 = convertView.findViewById(R.id.shijian);
            holder.rad_dottwo = convertView.findViewById(R.id.rad_dot);
            holder.zhene = convertView.findViewById(R.id.zhene);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        item = list.get(position);
        holder.depart.setText(yis.getRecord().getDepart() + "-");
        holder.title.setText(item.getTitle());
        holder.name.setText(yis.getRecord().getName() + "");

        // A 16-character time keeps characters 5 through 15, its last 11; a time of any other
        // length is shown whole.
        if (item.getTime().length()==16) {
            times =  item.getTime().substring(5, 16);
            holder.t02.setText(times);
        }else {
            times =  item.getTime();
            holder.t02.setText(times);
        }

        // zhiding == 1 takes precedence over top == 1, and every branch sets a color, so a
        // recycled row never keeps an old background.
        if (item.getZhiding()==1){
            holder.zhene.setBackgroundColor(context.getResources().getColor(R.color.xin));
        }else if (item.getTop()==1){
            holder.zhene.setBackgroundColor(context.getResources().getColor(R.color.xinxin));
        }else {
            holder.zhene.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        int oldId = item.getId();


        // With newId null the dot's visibility is left as the recycled row last had it.
        if (newId != null) {

            int i;
            // A match breaks with i below the size, so the check after the loop hides the dot only
            // when nothing matched; with 3 entries and no match, i ends at 3.
            for (i = 0; i < newId.size(); i++) {
                if (oldId == newId.get(i).getMessageId()) {
                    holder.rad_dottwo.setVisibility(View.VISIBLE);
                    newId.get(i).setPosition(position);

                    break;
                }
            }
            if (i >= newId.size()) {
                holder.rad_dottwo.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        public RelativeLayout zhene;
        public TextView title, t03, t02, depart, name;
        public ImageView rad_dottwo;

    }
}
