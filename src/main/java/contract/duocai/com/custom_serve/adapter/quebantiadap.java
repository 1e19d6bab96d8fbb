/*
 * Adapts a flat list of `Quebann` entries, one row each for name, phone, the 确收 and 办结 values, a
 * "---" placeholder and a hidden id. Views are recycled through a `ViewHolder` tag, and every bind
 * rewrites texts and listeners so closures hold the current bean. Tapping the phone text builds a
 * `tellpopo` popup for that number, shows it at the bottom centre, and stores it in `popo`. The
 * shared `itemsOnClick` then dismisses whatever `popo` holds. Tapping the 确收 or 办结 cell starts
 * `hetongmain` with btn "内部", level "2", the row id and the adapter's time strings.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.activity.hetongmain;
import contract.duocai.com.custom_serve.fragment.queshoubanjie;
import contract.duocai.com.custom_serve.pojo.Quebann;
import contract.duocai.com.custom_serve.util.tellpopo;

import java.util.List;

public class quebantiadap extends BaseAdapter{

    private Context context;
    private List<Quebann.DataBean.ListBean> list;
    /**
     * The two time strings are passed unchanged into every intent built by this adapter.
     */
    private String time1;
    private String time2;


    public quebantiadap(Context context, List<Quebann.DataBean.ListBean> list, String time1, String time2) {
        this.context = context;
        this.list = list;
        this.time1 = time1;
        this.time2 = time2;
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
        ViewHolder holder;
        final Quebann.DataBean.ListBean bean = list.get(position);
        // Inflation, view lookups and AutoUtils scaling run only for new views; recycled views
        // reuse the holder from their tag.
        if(convertView == null){
            holder =new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.quebantiitems,parent,false);
            holder.t01 = (TextView) convertView.findViewById(R.id.zhangsan);//姓名
            holder.t02 = (TextView) convertView.findViewById(R.id.dianhua);//电话
            holder.t03 = (TextView) convertView.findViewById(R.id.shu1);//确收
            holder.t04 = (TextView) convertView.findViewById(R.id.shu2);//办结
            holder.t05 = (TextView) convertView.findViewById(R.id.shu3);//待定

            //id存入不可见的控件
            holder.t06 = (TextView) convertView.findViewById(R.id.cunida);

            holder.quezhis = (RelativeLayout) convertView.findViewById(R.id.quezhis);//人员确收
            holder.banjies = (RelativeLayout) convertView.findViewById(R.id.banjies);//人员办结
            holder.daidings = (RelativeLayout) convertView.findViewById(R.id.daidings);//人员待定

            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.t01.setText(bean.getName());
        holder.t02.setText(bean.getTel());
        holder.t03.setText(""+bean.get确收());
        holder.t04.setText(""+bean.get办结());
        holder.t05.setText("---");
        // ""+ turns the id into text so setText does not take a number as a resource id.
        holder.t06.setText(""+bean.getId());

        // A new popup is built on each tap and replaces the one in `popo`, so the dismiss listener
        // always acts on the most recent popup.
        holder.t02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popo = new tellpopo(context,itemsOnClick,bean.getTel());
                //设置Popupwindow显示的位置
                popo.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //确收
        holder.quezhis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                // Same extras as the expandable adapter's group taps except btn, which here is
                // "内部".
                it.putExtra("btn","内部");//判断分类是内部和地域
                it.putExtra("id",""+bean.getId());          //id：子集内部id
                it.putExtra("time1",time1);
                it.putExtra("button", queshoubanjie.button);
                it.putExtra("time2",time2);
                it.putExtra("type","确收");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });

        //办结
        holder.banjies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn","内部");//判断分类是内部和地域
                it.putExtra("id",""+bean.getId());          //id：子集内部id
                it.putExtra("time1",time1);
                it.putExtra("button", queshoubanjie.button);
                it.putExtra("time2",time2);
                it.putExtra("type","办结");
                it.putExtra("level","2");
                context.startActivity(it);
            }
        });

        return convertView;
    }

    class ViewHolder{
        public TextView t01;
        public TextView t02;
        public TextView t03;
        public TextView t04;
        public TextView t05;
        public TextView t06;

        public RelativeLayout quezhis;
        public RelativeLayout banjies;
        public RelativeLayout daidings;

    }
    /**
     * Shared across all rows. It is assigned in the phone-tap handler before the popup is shown,
     * so by the time the popup can call `itemsOnClick` it is set.
     */
    tellpopo popo;
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any tap routed through this listener closes the popup first, before the view id is
            // examined.
            popo.dismiss();

            switch (v.getId()) {

                default:
                    break;
            }


        }
    };
}
