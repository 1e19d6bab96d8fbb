/*
 * Lists internal entries, each row showing a name and four counts read from the bean: pending, in
 * progress, closed this month and closed in earlier months. Tapping one of four areas opens
 * hetongmain with the entry id and the category name for that count. Tapping the icon opens a
 * tellpopo popup at the bottom with the entry's phone number. The popup is kept in the popo field
 * so the shared itemsOnClick handler can dismiss it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.pojo.SuoYouTiJiaoZhiBanJieNeiBu;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.List;

public class TiJiaoWeiJieYongNeiBuAdap extends BaseAdapter {
    /**
     * The context-only constructor leaves this null, and getCount reads its size without a check.
     */
    private List<SuoYouTiJiaoZhiBanJieNeiBu.DataBean.ListBean> list;
    private Context context;
    /**
     * Holds the most recent popup created by an icon tap; itemsOnClick dismisses whatever this
     * field holds, so that handler relies on an icon tap having happened first.
     */
    tellpopo popo;

    public TiJiaoWeiJieYongNeiBuAdap(Context context) {
        this.context = context;
    }

    public TiJiaoWeiJieYongNeiBuAdap(List<SuoYouTiJiaoZhiBanJieNeiBu.DataBean.ListBean> list, Context context) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so that each click listener below captures the bean for this position.
        final SuoYouTiJiaoZhiBanJieNeiBu.DataBean.ListBean item = list.get(position);

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tijiaoweijieyongneibu, parent, false);

            holder.yijiTitle = (TextView) convertView.findViewById(R.id.yiji);
            holder.agricultureIcon = (ImageView) convertView.findViewById(R.id.nongye);

            holder.guanlianr = (RelativeLayout) convertView.findViewById(R.id.guanlianr);
            holder.weibaojianquer = (RelativeLayout) convertView.findViewById(R.id.weibaojianquer);
            holder.yibaojianquer= (RelativeLayout) convertView.findViewById(R.id.yibaojianquer);
            holder.yibaojianqir= (RelativeLayout) convertView.findViewById(R.id.yibaojianqir);
            holder.pendingCount = (TextView) convertView.findViewById(R.id.you1);
            holder.processingCount = (TextView) convertView.findViewById(R.id.you2);
            holder.closedThisMonth = (TextView) convertView.findViewById(R.id.you3);
            holder.closedEarlier = (TextView) convertView.findViewById(R.id.you4);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are re-attached on every bind because rows are recycled. The captured item must
        // match the row currently shown.
        holder.agricultureIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new popup and replaces the previous reference in popo; the
                // bean's phone number goes to tellpopo together with the shared itemsOnClick
                // handler.
                popo = new tellpopo(context, itemsOnClick, item.getTel());
                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Appending an empty string hands setText text, so a numeric count is not taken as a
        // string resource id.
        holder.pendingCount.setText(item.get准办理() + "");
        holder.processingCount.setText(item.get正办理() + "");
        holder.closedThisMonth.setText(item.get本月办结() + "");
        holder.closedEarlier.setText(item.get往月办结() + "");
        holder.yijiTitle.setText(item.getName());
        holder.guanlianr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four tappable areas send the same extras except type, whose value names a
                // count category; here it is the pending category that pendingCount shows, and the
                // id is sent as a string.
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","内部");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button","所有提交至办结");
                it.putExtra("type","准办理");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.weibaojianquer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","内部");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button","所有提交至办结");
                // Same extras as above, with type set to the in-progress category shown by
                // processingCount.
                it.putExtra("type","正办理");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.yibaojianquer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","内部");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button","所有提交至办结");
                // type selects the closed-this-month category shown by closedThisMonth.
                it.putExtra("type","本月办结");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.yibaojianqir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","内部");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button","所有提交至办结");
                // type selects the earlier-months category shown by closedEarlier.
                it.putExtra("type","往月办结");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        return convertView;
    }

    /**
     * Views are looked up once per inflated row and stored as the view's tag, so recycled rows
     * skip findViewById.
     */
    class ViewHolder {
        public ImageView agricultureIcon;
        public TextView yijiTitle;
        TextView pendingCount;
        TextView processingCount;
        TextView closedThisMonth;
        TextView closedEarlier;
        RelativeLayout guanlianr;
        RelativeLayout weibaojianquer;
        RelativeLayout yibaojianquer;
        RelativeLayout yibaojianqir;
    }

    private View.OnClickListener  itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any click routed here closes the current popup first; the switch has only a default
            // branch, so no button does anything beyond closing it.
            popo.dismiss();
            switch (v.getId()) {
                default:
                    break;
            }
        }
    };
}
