/*
 * Feeds an ExpandableListView with two levels of count rows: each group comes from list, and its
 * children come from the listitem map, looked up by the group's position. getGroupView and
 * getChildView both reuse recycled rows through a holder kept in the view's tag, fill five count
 * fields from the bean getters, and attach five click targets that start hetongmain, hetongmaing
 * or Mianqianwanbi. Every started Intent carries btn "地域", the row's id, the
 * R.string.weiwandaikuan text, a type string naming the clicked count, and a level of "1" for
 * groups or "2" for children. The adapter keeps the very collections it was given.
 */
package contract.duocai.com.custom_serve.adapter.newadap;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.Mianqianwanbi;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.pojo.WeiWanDaiKuanDiYuZhanKai;
import contract.duocai.com.custom_serve.pojo.WeiWanDaiKuanDiYua;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.List;
import java.util.Map;

public class WeiWanDaiKuanNeiBuAdaptera extends BaseExpandableListAdapter {
    private List<WeiWanDaiKuanDiYua.DataBean.ListBean> list;
    /**
     * Children per group, keyed by group position (0, 1, 2 …); getChildrenCount, getChild and
     * getChildView all call get with that position, so every group index from 0 to list.size()-1
     * needs a non-null entry here.
     */
    private Map<Integer, List<WeiWanDaiKuanDiYuZhanKai.DataBean.ListBean>> listitem;
    private Context context;
    tellpopo popo;
    public Context getContext() {
        return context;
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            popo.dismiss();

            switch (v.getId()) {

                default:
                    break;
            }
        }



    };

    public WeiWanDaiKuanNeiBuAdaptera(Context context,
                                      List<WeiWanDaiKuanDiYua.DataBean.ListBean> list,
                                      Map<Integer, List<WeiWanDaiKuanDiYuZhanKai.DataBean.ListBean>> listitem) {
        this.context = context;
        this.list = list;
        this.listitem = listitem;
    }

    @Override
    public int getGroupCount() {
        // The group count follows list.size(); with an empty list nothing is drawn and the map is
        // never read.
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: listitem {0=[a, b], 1=[]} gives 2 for group 0 and 0 for group 1.
        return listitem.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listitem.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups: child 0 of every group
        // returns 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Declared final so the click listeners below capture the bean bound in this call.
        final  WeiWanDaiKuanDiYua.DataBean.ListBean item = list.get(groupPosition);
        final GroupHolder holder;
        // Views are inflated and looked up only for a new row; a recycled convertView brings its
        // GroupHolder back through getTag, so the cast below relies on every group row having been
        // built here.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weiwanpingguneibu, parent, false);
            holder.arrowIcon = convertView.findViewById(R.id.xiala);
            holder.marketText = convertView.findViewById(R.id.shichang);
            holder.nameText = convertView.findViewById(R.id.name);
            holder.phoneText = convertView.findViewById(R.id.tell);
            holder.relatedText = convertView.findViewById(R.id.you1);
            holder.appointedText = convertView.findViewById(R.id.you2);
            holder.signedText = convertView.findViewById(R.id.you3);
            holder.batchText = convertView.findViewById(R.id.you4);
            holder.xinzongjir=convertView.findViewById(R.id.xinzongjir);
            holder.guanlianr=convertView.findViewById(R.id.guanlianr);
            holder.weibaojianquer=convertView.findViewById(R.id.weibaojianquer);
            holder.signedLayout=convertView.findViewById(R.id.yibaojianquer);
            holder.batchLayout=convertView.findViewById(R.id.yibaojianqir);
            holder.xinzongjit=convertView.findViewById(R.id.xinzongjit);
            convertView.setTag(holder);
            // Scales the row only when it is freshly inflated; recycled rows skip this.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // The arrow is set on every bind because a recycled row may still show the icon of its
        // previous group: xiala when collapsed, xiala_a when expanded.
        if (!isExpanded) {
            holder.arrowIcon.setImageResource(R.mipmap.xiala);
        } else {
            holder.arrowIcon.setImageResource(R.mipmap.xiala_a);

        }
        holder.marketText.setText(item.getName());
        // Appending "" passes a String to setText, so a numeric count is shown as text instead of
        // being taken as a string resource id by setText(int).
        holder.xinzongjit.setText(item.get总计()+"");
        holder.relatedText.setText(item.get关联()+"");
        holder.appointedText.setText(item.get面签已约()+"");
        holder.signedText.setText(item.get面签完毕()+"");
        holder.batchText.setText(item.get合批到位()+"");
        // Listeners are set on every bind and replace those left on a recycled row, so a click
        // targets the id of the item now shown.
        holder.guanlianr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 关联 area opens hetongmaing rather than hetongmain, and sends type "未关联".
                Intent it=new Intent(context, hetongmaing.class);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                // button is the resolved text of R.string.weiwandaikuan, read from the context's
                // resources when the click happens.
                it.putExtra("button",context.getResources().getString(R.string.weiwandaikuan));
                it.putExtra("type","未关联");
                // level "1" marks a group click; getChildView sends "2" for the same targets.
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        // Of the five targets only guanlianr and signedLayout start something other than
        // hetongmain; the three hetongmain targets differ from each other only in type.
        holder.weibaojianquer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwandaikuan));
                it.putExtra("type","面签已约");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        holder.xinzongjir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwandaikuan));
                it.putExtra("type","总计");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        holder.signedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mianqianwanbi gets the same extras as the other targets, with type "面签完毕".
                Intent it=new Intent(context, Mianqianwanbi.class);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwandaikuan));
                it.putExtra("type","面签完毕");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        holder.batchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",item.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwandaikuan));
                it.putExtra("type","合批到位");
                it.putExtra("level","1");
                context.startActivity(it);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child bean is taken from the group's map entry at childPosition and declared final
        // so the listeners capture this row's bean.
        final WeiWanDaiKuanDiYuZhanKai.DataBean.ListBean yiyi = listitem.get(groupPosition).get(childPosition);
        ItemHolder holder;
        // ExpandableListView recycles group and child rows separately, so a convertView passed
        // here was built by this method and carries an ItemHolder.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weiwanpinggu_zhankai, parent, false);
            holder.nameText = convertView.findViewById(R.id.zhangsan);
            holder.phoneText = convertView.findViewById(R.id.dianhua);
            holder.guanlianr=convertView.findViewById(R.id.guanlianr);
            holder.weibaojianquer=convertView.findViewById(R.id.weibaojianquer);
            holder.signedLayout=convertView.findViewById(R.id.yibaojianquer);
            holder.batchLayout=convertView.findViewById(R.id.yibaojianqir);
            holder.relatedText = convertView.findViewById(R.id.you1);
            holder.appointedText = convertView.findViewById(R.id.you2);
            holder.signedText = convertView.findViewById(R.id.you3);
            holder.batchText = convertView.findViewById(R.id.you4);
            holder.xinzongjir=convertView.findViewById(R.id.xinzongjir);
            holder.xinzongjit=convertView.findViewById(R.id.xinzongjit);

            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // Unlike the group row, the name is concatenated with "", so a null name is shown as the
        // text "null".
        holder.nameText.setText(yiyi.getName()+"");
        holder.xinzongjit.setText(yiyi.get总计()+"");
        holder.relatedText.setText(yiyi.get关联()+"");
        holder.appointedText.setText(yiyi.get面签已约()+"");
        holder.signedText.setText(yiyi.get面签完毕()+"");
        holder.batchText.setText(yiyi.get合批到位()+"");
        // 设置点击事件
        holder.guanlianr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Children wire the same five targets as groups with the same extras, except that
                // they send the child's id and level "2".
                Intent it=new Intent(context, hetongmaing.class);
                it.putExtra("btn","地域");
                it.putExtra("id",yiyi.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwandaikuan));
                it.putExtra("type","未关联");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.weibaojianquer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",yiyi.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwandaikuan));
                it.putExtra("type","面签已约");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.xinzongjir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",yiyi.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwandaikuan));
                it.putExtra("type","总计");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.batchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, hetongmain.class);
                it.putExtra("btn","地域");
                it.putExtra("id",yiyi.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwandaikuan));
                it.putExtra("type","合批到位");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        holder.signedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(context, Mianqianwanbi.class);
                it.putExtra("btn","地域");
                it.putExtra("id",yiyi.getId()+"");
                it.putExtra("button",context.getResources().getString(R.string.weiwandaikuan));
                it.putExtra("type","面签完毕");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets ExpandableListView deliver child clicks to an OnChildClickListener.
        return true;
    }

    /**
     * Views of one child row, found once at inflation and kept in the row's tag.
     */
    class ItemHolder {
        public TextView nameText, phoneText;

        RelativeLayout guanlianr,xinzongjir,weibaojianquer,batchLayout,signedLayout;
        TextView relatedText, appointedText,xinzongjit, signedText, batchText;

    }

    /**
     * Views of one group row, including the expand arrow, found once at inflation and kept in the
     * row's tag.
     */
    class GroupHolder {
        public ImageView arrowIcon;
        public TextView marketText, nameText, phoneText;
        public RelativeLayout xinzongjir,guanlianr,weibaojianquer,batchLayout,signedLayout;

        public TextView relatedText,xinzongjit, appointedText, signedText, batchText;
    }
}
