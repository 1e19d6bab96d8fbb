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
import contract.duocai.com.custom_serve.pojo.NewTouSu;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.List;

/**
 * List adapter for complaint/suggestion rows. leve_01 is optional: rows whose id matches an
 * entry's messageId show hongdian, and that entry records the row position.
 */
public class tousuadaps extends BaseAdapter {

    List<NewTouSu.ListBean> list;
    Context context;
    List<NeiBuId> leve_01;

    /**
     * Leaves list and context null; getCount and getView need both before the adapter is attached.
     */
    public tousuadaps() {
    }

    public tousuadaps(List<NewTouSu.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public List<NeiBuId> getLeve_01() {
        return leve_01;
    }

    public void setLeve_01(List<NeiBuId> leve_01) {
        this.leve_01 = leve_01;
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
        ViewHolder vh;
        final NewTouSu.ListBean listBean = list.get(position);
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newtousu, parent, false);
            vh.shangmians = (TextView) convertView.findViewById(R.id.shangmians);
            vh.xiamians = (TextView) convertView.findViewById(R.id.xiamians);
            vh.zhaoxiangji = (ImageView) convertView.findViewById(R.id.zhaoxiangji);
            vh.tousus = (ImageView) convertView.findViewById(R.id.tousus);
            vh.diandian = (TextView) convertView.findViewById(R.id.diandian);

            vh.yichuzhi = (ImageView) convertView.findViewById(R.id.yichuzhi);
            vh.hongdian = (ImageView) convertView.findViewById(R.id.rad_dot);
            convertView.setTag(vh);
            AutoUtils.autoSize(convertView);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        //当type值为投诉时和type值为建议时，显示的内容是不一样的
        if(listBean.getType() != null){
            if (listBean.getType().equals("投诉")) {
                //state等于1是处理完成，等于其他为受理中
                if (listBean.getStates().equals("1")) {
                    vh.yichuzhi.setVisibility(View.VISIBLE);
                    vh.shangmians.setTextColor(context.getResources().getColor(R.color.weixuanzhong));
                    vh.tousus.setImageResource(R.mipmap.tousu_a);
                } else {
                    vh.yichuzhi.setVisibility(View.GONE);
                    vh.shangmians.setTextColor(context.getResources().getColor(R.color.black));
                    vh.tousus.setImageResource(R.mipmap.tousu_b);
                }
            }else if (listBean.getType().equals("建议")) {
                //state等于1是处理完成，等于其他为受理中
                if (listBean.getStates().equals("1")) {
                    vh.yichuzhi.setVisibility(View.VISIBLE);
                    vh.shangmians.setTextColor(context.getResources().getColor(R.color.weixuanzhong));
                    vh.tousus.setImageResource(R.mipmap.jianyi_b);
                } else {
                    vh.yichuzhi.setVisibility(View.GONE);
                    vh.shangmians.setTextColor(context.getResources().getColor(R.color.black));
                    vh.tousus.setImageResource(R.mipmap.jianyi_a);
                }
            }
        }

        //是否有照片显示不同的状态
        if (listBean.isHavePhoto()) {
            vh.zhaoxiangji.setImageResource(R.mipmap.zhaoxiangji_a);
        } else {
            vh.zhaoxiangji.setImageResource(R.mipmap.zhaoxiangji);
        }
        //把时间和用户名放在一起
        vh.shangmians.setText(listBean.getCreateTime() + "    " + listBean.getUserName());
        //只显示前20个文字，如果还有后面的文字用‘...’显示
        if(listBean.getContent() != null){
            // For example, 25 characters show the first 20 plus "..." in diandian; exactly 20
            // characters show in full and diandian is cleared.
            if (listBean.getContent().length() > 20) {
                String substring = listBean.getContent().substring(0, 20);
                vh.xiamians.setText(substring);
                vh.diandian.setText("...");
            } else {
                vh.diandian.setText("");
                vh.xiamians.setText(listBean.getContent());
            }
        }

        //判断这个消息是否是之前已经看过了的
        if(leve_01 != null){
            int i;
            int oldId = listBean.getId();
            // With no match, i ends equal to leve_01.size(), and the check after the loop hides
            // the dot. With an empty leve_01 the loop body never runs, so only that check hides
            // it.
            for (i = 0; i < leve_01.size(); i++) {
                if(leve_01.get(i).getMessageId() == oldId){
                    vh.hongdian.setVisibility(View.VISIBLE);
                    //将position存入list中，在阅读过后可以寻找一下，这个消息是第几条哪
                    leve_01.get(i).setPosition(position);
                    break;
                }else{
                    vh.hongdian.setVisibility(View.GONE);
                }
            }
            if(i >= leve_01.size()){
                vh.hongdian.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    //在加载更多的时候调用此方法
    public void add(List<NewTouSu.ListBean> newsListNewFlows) {
        list.addAll(newsListNewFlows);
        notifyDataSetChanged();
    }

    public class ViewHolder {

        public TextView shangmians;
        public TextView xiamians;
        public ImageView zhaoxiangji;
        public TextView diandian;
        public ImageView tousus;

        //已处置
        public ImageView yichuzhi;
        //消息提示
        public ImageView hongdian;
    }

}
