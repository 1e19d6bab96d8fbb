/*
 * Binds a list of contract rows to item_hetong views. Each row shows a five-step progress track, a
 * location, a split creation date, a photo flag and an optional new-message dot. getView reuses
 * recycled rows through a ViewHolder kept in the view's tag, then rewrites every widget from the
 * row's bean so nothing from a previous row survives. The step label texts it writes are read back
 * at the end to pick the row background and the "qingkuang" extra sent to hetongxiangqingmain on
 * click. setNewId supplies the message ids that drive the dot, and add appends a page of rows and
 * refreshes the list.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongxiangqingmain;
import contract.duocai.com.custom_serve.pojo.Weiquelist;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.List;

/**
 * 合同列表适配器
 */

public class hetongadap extends BaseAdapter {

    /**
     * Backing rows read by getCount, getItem, getView and add; it is assigned only by the
     * two-argument constructor.
     */
    private List<Weiquelist.DataBean.ListBean> list;
    private Context  context;
    /**
     * Ids of rows that have new messages, matched against each row's id in getView; while it is
     * null the dot's visibility is left as the view already had it.
     */
    List<NeiBuId> newId;
    public hetongadap(List<Weiquelist.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Sets only the context; the row list is not assigned here.
     */
    public hetongadap(Context context) {
        this.context=context;
    }

    public List<NeiBuId> getNewId() {
        return newId;
    }

    public void setNewId(List<NeiBuId> newId) {
        this.newId = newId;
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
        // The item is final so that the click listeners created further down can capture it.
        final Weiquelist.DataBean.ListBean item = list.get(position);
        ViewHolder holder = null;
        // A new row inflates the layout once and caches every child lookup in a ViewHolder stored
        // as the view's tag; a recycled row takes the holder back from the tag instead.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hetong, parent, false);
            holder.i01 = (TextView) convertView.findViewById(R.id.daique);
            holder.i02 = (TextView) convertView.findViewById(R.id.yibao);
            holder.i03 = (TextView) convertView.findViewById(R.id.wangqianyiyue);
            holder.i04 = (TextView) convertView.findViewById(R.id.mianqian);
            holder.i05 = (TextView) convertView.findViewById(R.id.guoguo);
            holder.i06 = (ImageView) convertView.findViewById(R.id.pp);
            holder.t01 = (TextView) convertView.findViewById(R.id.weizhi);
            holder.t02 = (TextView) convertView.findViewById(R.id.dashu);
            holder.t03 = (TextView) convertView.findViewById(R.id.xiaoshu);
            holder.t09 = (TextView) convertView.findViewById(R.id.dai1);
            holder.t10 = (TextView) convertView.findViewById(R.id.ping1);
            holder.t11 = (TextView) convertView.findViewById(R.id.wang1);
            holder.t12 = (TextView) convertView.findViewById(R.id.mian1);
            holder.t13 = (TextView) convertView.findViewById(R.id.guo1);
            holder.xian1 = convertView.findViewById(R.id.lianjiexian);
            holder.xian2 = convertView.findViewById(R.id.lian2);
            holder.xian3 = convertView.findViewById(R.id.lian3);
            holder.xian4 = convertView.findViewById(R.id.lian4);
            holder.rad_dot= (ImageView) convertView.findViewById(R.id.rad_dot);
            convertView.setTag(holder);
            // AutoUtils scales only a freshly inflated hierarchy, so a recycled row is not scaled
            // a second time.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The camera icon uses the "_a" variant when the row has a photo and the plain one
        // otherwise.
        if (item.isHasPhoto() == true) {
            holder.i06.setImageResource(R.mipmap.zhaoxiangji_a);
        } else if (item.isHasPhoto() == false) {
            holder.i06.setImageResource(R.mipmap.zhaoxiangji);
        }
        // The track is drawn only when all five flow steps are present; if any step is null, the
        // else branch gives every step the dark icon, grey connectors and blank texts.
        if (item.getFlow1() != null && item.getFlow2() != null && item.getFlow3() != null
                && item.getFlow4() != null && item.getFlow5() != null) {
            //流程可能变换颜色、适配器可优化
            if (item.getFlow1().isLight() == true) {
                holder.i01.setBackgroundResource(R.mipmap.liang);
                holder.xian1.setBackgroundColor(context.getResources().getColor(R.color.xuanzhong));
            } else if (item.getFlow1().isLight() == false) {
                holder.i01.setBackgroundResource(R.mipmap.mie);
                holder.xian1.setBackgroundColor(context.getResources().getColor(R.color.newweixuanzhong));
            }
            if (item.getFlow2().isLight() == true) {
                holder.i02.setBackgroundResource(R.mipmap.liang);
                holder.xian2.setBackgroundColor(context.getResources().getColor(R.color.xuanzhong));
            } else if (item.getFlow2().isLight() == false) {
                holder.i02.setBackgroundResource(R.mipmap.mie);
                holder.xian2.setBackgroundColor(context.getResources().getColor(R.color.newweixuanzhong));
            }
            if (item.getFlow3().isLight() == true) {
                holder.i03.setBackgroundResource(R.mipmap.liang);
                holder.xian3.setBackgroundColor(context.getResources().getColor(R.color.xuanzhong));
            } else if (item.getFlow3().isLight() == false) {
                holder.i03.setBackgroundResource(R.mipmap.mie);
                holder.xian3.setBackgroundColor(context.getResources().getColor(R.color.newweixuanzhong));
            }
            if (item.getFlow4().isLight() == true) {
                holder.i04.setBackgroundResource(R.mipmap.liang);
                holder.xian4.setBackgroundColor(context.getResources().getColor(R.color.xuanzhong));
            } else if (item.getFlow4().isLight() == false) {
                holder.i04.setBackgroundResource(R.mipmap.mie);
                holder.xian4.setBackgroundColor(convertView.getResources().getColor(R.color.newweixuanzhong));
            }
            if (item.getFlow5().isLight() == true) {
                holder.i05.setBackgroundResource(R.mipmap.liang);
            } else if (item.getFlow5().isLight() == false) {
                holder.i05.setBackgroundResource(R.mipmap.mie);
            }
            // These label texts are read back at the end of getView to choose the row state, so
            // they have to be written before that check runs.
            holder.i01.setText(item.getFlow1().getName());
            holder.i02.setText(item.getFlow2().getName());
            holder.i03.setText(item.getFlow3().getName());
            holder.i04.setText(item.getFlow4().getName());
            holder.i05.setText(item.getFlow5().getName());
            // A step time of ten or more characters keeps characters 5 to 9, so "YYYY-MM-DD hh:mm"
            // becomes "MM-DD". A shorter value is shown whole, and a null time shows a single
            // space.
            if(item.getFlow1().getTime()!=null){
                if(item.getFlow1().getTime().length()>=10){
                    String time=item.getFlow1().getTime();
                    holder.t09.setText(time.substring(5, 10));
                }else{
                    holder.t09.setText(item.getFlow1().getTime());
                }
            }else{
                holder.t09.setText(" ");
            }
            if(item.getFlow2().getTime()!=null){
                if(item.getFlow2().getTime().length()>=10){
                    String time=item.getFlow2().getTime();
                    holder.t10.setText(time.substring(5, 10));
                }else{
                    holder.t10.setText(item.getFlow2().getTime());
                }
            }else{
                holder.t10.setText(" ");
            }
            if(item.getFlow3().getTime()!=null){
                if(item.getFlow3().getTime().length()>=10){
                    String time=item.getFlow3().getTime();
                    holder.t11.setText(time.substring(5, 10));
                }else{
                    holder.t11.setText(item.getFlow3().getTime());
                }
            }else{
                holder.t11.setText(" ");
            }
            if(item.getFlow4().getTime()!=null){
                if(item.getFlow4().getTime().length()>=10){
                    String time=item.getFlow4().getTime();
                    holder.t12.setText(time.substring(5, 10));
                }else{
                    holder.t12.setText(item.getFlow4().getTime());
                }
            }else{
                holder.t12.setText(" ");
            }
            if(item.getFlow5().getTime()!=null){
                if(item.getFlow5().getTime().length()>=10){
                    String time=item.getFlow5().getTime();
                    holder.t13.setText(time.substring(5, 10));
                }else{
                    holder.t13.setText(item.getFlow5().getTime());
                }
            }else{
                holder.t13.setText(" ");
            }
        } else {
            // Every step widget is cleared explicitly because the view may be a recycled row that
            // showed another contract's track.
            holder.i01.setBackgroundResource(R.mipmap.mie);
            holder.i02.setBackgroundResource(R.mipmap.mie);
            holder.i03.setBackgroundResource(R.mipmap.mie);
            holder.i04.setBackgroundResource(R.mipmap.mie);
            holder.i05.setBackgroundResource(R.mipmap.mie);
            holder.xian1.setBackgroundColor(context.getResources().getColor(R.color.newweixuanzhong));
            holder.xian2.setBackgroundColor(context.getResources().getColor(R.color.newweixuanzhong));
            holder.xian3.setBackgroundColor(context.getResources().getColor(R.color.newweixuanzhong));
            holder.xian4.setBackgroundColor(context.getResources().getColor(R.color.newweixuanzhong));
            holder.i01.setText("");
            holder.i02.setText("");
            holder.i03.setText("");
            holder.i04.setText("");
            holder.i05.setText("");
            holder.t09.setText(" ");
            holder.t10.setText(" ");
            holder.t11.setText(" ");
            holder.t12.setText(" ");
            holder.t13.setText(" ");
        }
        // The creation time is split: everything from index 8 goes to t02 and the first seven
        // characters go to t03, so "YYYY-MM-DD" shows "DD" and "YYYY-MM".
        if(item.getCreateTime()!=null){
            String riqi = item.getCreateTime().substring(8);
            String nianyue= item.getCreateTime().substring(0,7);
            holder.t02.setText(riqi);
            holder.t03.setText(nianyue);
        }else{
            holder.t02.setText("");
            holder.t03.setText("");
        }
        // The location line joins the village and the house number with a space.
        holder.t01.setText(item.getVillage() + " " + item.getHouseNumber());
        if(newId!=null) {
            int rowId=item.getId();
            // 有新消息时显示红点
            boolean found = false;
            for (int i = 0; i <newId.size() ; i++) {
                if(newId.get(i).getMessageId()==rowId){
                    found = true;
                    break;
                }
            }
            holder.rad_dot.setVisibility(found ? View.VISIBLE : View.GONE);
        }
        // The row state comes from the step labels just written. Any label equal to 已暂缓 wins over
        // 已办结, and a row with neither gets the same f5 background as a finished row but sends 非暂缓.
        // When the flows were incomplete all labels are empty, so the last branch applies.
        if (holder.i01.getText().toString().equals("已暂缓")||holder.i02.getText().toString().equals("已暂缓")||holder.i03.getText().toString().equals("已暂缓")
                ||holder.i04.getText().toString().equals("已暂缓")||holder.i05.getText().toString().equals("已暂缓")) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.xin));
            // The listener is replaced on every bind so that it captures the item now shown, not
            // the one the recycled view held before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, hetongxiangqingmain.class);
                    // The id is sent as a string, built by concatenating it with an empty string.
                    it.putExtra("id", "" + item.getId());
                    it.putExtra("qingkuang","已暂缓");
                    context.startActivity(it);
                }
            });
        } else {
            if (holder.i01.getText().toString().equals("已办结")||holder.i02.getText().toString().equals("已办结")||holder.i03.getText().toString().equals("已办结")
                    ||holder.i04.getText().toString().equals("已办结")||holder.i05.getText().toString().equals("已办结")) {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.f5));
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(context, hetongxiangqingmain.class);
                        it.putExtra("id", "" + item.getId());
                        it.putExtra("qingkuang","已办结");
                        context.startActivity(it);
                    }
                });
            } else {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.f5));
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(context, hetongxiangqingmain.class);
                        it.putExtra("id", ""+item.getId());
                        it.putExtra("qingkuang","非暂缓");
                        context.startActivity(it);
                    }
                });
            }
        }

        return convertView;
    }

    /**
     * Appends the given page to the backing list and calls notifyDataSetChanged so the list
     * redraws; the backing list must already have been set by the constructor.
     */
    public void add(List<Weiquelist.DataBean.ListBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Holds one row's child views: i01 to i05 are the step labels, t09 to t13 their times, xian1
     * to xian4 the connectors, i06 the photo icon, t01 the location, t02 and t03 the date parts,
     * and rad_dot the new-message marker.
     */
    class ViewHolder {//声明控件
        public TextView i01;
        public ImageView i06,tixing;
        public TextView i03;
        public TextView t13;
        public TextView t10,t12;
        public TextView i04;
        public TextView t02;
        public TextView t11;
        public TextView i02;
        public TextView t03;
        public TextView i05;
        public View xian1,xian2,xian3,xian4;
        public TextView t01;
        public TextView t09;
        public ImageView rad_dot;
    }


}
