/*
 * Binds a flat list of YiWanPingGuNieBuBean rows with a name, a number, a phone icon and a dot. A
 * row tap starts hetongmain with btn "内部", the row id, yiwanpingmain.button, time1, time2 and
 * level "1"; a tap on the phone icon builds a tellpopo for the row's getTel() and shows it at the
 * bottom centre. setLeve_01 controls the dot, which is shown when some NeiBuId's getMessageId()
 * equals the row's id.
 */
package contract.duocai.com.custom_serve.adapter.newadap;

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
import contract.duocai.com.custom_serve.activity.yiwanpingmain;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;
import contract.duocai.com.custom_serve.pojo.newpo.YiWanPingGuNieBuBean;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.List;

public class YiWanPingGuNeiBuAdapter extends BaseAdapter {
    private List<YiWanPingGuNieBuBean.DataBean.ListBean> list;
    private Context context;
    private String time1;
    private String time2;
    List<NeiBuId> leve_01;

    public List<NeiBuId> getLeve_01() {
        return leve_01;
    }

    /**
     * Read on each getView, so new entries show once the list redraws.
     */
    public void setLeve_01(List<NeiBuId> leve_01) {
        this.leve_01 = leve_01;
    }

    public YiWanPingGuNeiBuAdapter(List<YiWanPingGuNieBuBean.DataBean.ListBean> list, Context context, String time1, String time2) {
        this.list = list;
        this.context = context;
        this.time1 = time1;
        this.time2 = time2;
    }

    public YiWanPingGuNeiBuAdapter(Context context) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final YiWanPingGuNieBuBean.DataBean.ListBean yike = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yiwanneibu, parent,false);
            holder.nameText=convertView.findViewById(R.id.hh1);
            holder.numberText = convertView.findViewById(R.id.hh4);
            holder.phoneIcon = convertView.findViewById(R.id.phone);
            holder.rad_dot_hetong = convertView.findViewById(R.id.weizhipai_keguan);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameText.setText(yike.getName());
        holder.numberText.setText(yike.getNumber()+"");
        // A null leve_01 leaves the dot as the recycled row had it; otherwise the scan below stops
        // at its first match, e.g. message ids [2, 9] with row id 9 show the dot and row id 4
        // hides it.
        if (leve_01 != null) {
            int oldId = yike.getId();
            // show the dot when any entry of the list refers to this item
            boolean matched = false;
            for (int i = 0; i < leve_01.size(); i++) {
                if (leve_01.get(i).getMessageId() == oldId) {
                    matched = true;
                    break;
                }

            }
            holder.rad_dot_hetong.setVisibility(matched ? View.VISIBLE : View.GONE);
        }
        // Each click builds a new tellpopo and stores it in popo before showing it, so popo refers
        // to the popup opened last.
        holder.phoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemsOnClick goes to the popup as its listener, and its popo.dismiss() acts on
                // the popo assigned here.
                popo=new tellpopo(context,itemsOnClick,yike.getTel());
                //显示窗口
                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the 地域 adapter, btn is "内部"; the other extras match it.
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "内部");
                it.putExtra("id", yike.getId() + "");
                it.putExtra("button", yiwanpingmain.button);
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("level", "1");
                context.startActivity(it);
            }
        });
        return convertView;
    }
    /**
     * Shared between the phone-icon listener, which assigns it, and itemsOnClick, which dismisses
     * it.
     */
    tellpopo popo;
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            popo.dismiss();

            switch (v.getId()) {

                default:
                    break;
            }
        }



    };

    /**
     * Row views found once at inflation and kept in the row's tag.
     */
    class ViewHolder {
        public TextView nameText;

        public TextView numberText;

        public ImageView phoneIcon;

        public ImageView rad_dot_hetong;
    }
}
