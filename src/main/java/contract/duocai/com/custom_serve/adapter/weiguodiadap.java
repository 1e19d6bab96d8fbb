/*
 * Binds a list of regional summary rows to list items: each row shows a name and five counts, can
 * show up to four marker icons, and opens a detail screen when one of its five count areas is
 * tapped. The caller supplies the rows and the time1/time2 range through the four-argument
 * constructor. The caller may also hand over four NeiBuId lists through the setters, which take
 * effect the next time getView runs; getView checks the current row's id against each list to
 * decide which icons show. Rows are recycled through a ViewHolder stored as the view's tag, and
 * every tap builds an Intent carrying the range, the row id and the static weiwanguo.button.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.content.Intent;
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
import contract.duocai.com.custom_serve.activity.hetongmaing;
import contract.duocai.com.custom_serve.activity.main_sigeliebiao;
import contract.duocai.com.custom_serve.fragment.weiwanguo;
import contract.duocai.com.custom_serve.pojo.Weiwanguohudiyu;
import contract.duocai.com.custom_serve.pojo.newpo.NeiBuId;

import java.util.List;

public class weiguodiadap extends BaseAdapter {
    /**
     * Rows to display; getCount, getItem and getView all read it directly, so it must be non-null
     * before the adapter is attached to a list view.
     */
    private List<Weiwanguohudiyu.DataBean.ListBean> list;
    private Context context;
    /**
     * Start and end of the selected range, passed unchanged as the "time1" and "time2" extras of
     * every Intent this adapter starts.
     */
    private String time1;
    private String time2;
    /**
     * Ids that turn on the first marker icon, matched against each row's getId() through
     * NeiBuId.getMessageId(); the next three lists drive the second, third and fourth icons the
     * same way. All four stay null unless their setters are called.
     */
    List<NeiBuId> leve_01;
    List<NeiBuId> leve_one;
    List<NeiBuId> leve_two;
    List<NeiBuId> leve_three;


    public weiguodiadap(List<Weiwanguohudiyu.DataBean.ListBean> list, Context context, String time1, String time2) {
        this.list = list;
        this.context = context;
        this.time1 = time1;
        this.time2 = time2;

    }

    /**
     * Stores only the context; list and the time range stay null, and getCount reads list.size(),
     * so this instance needs a list before it can back a list view.
     */
    public weiguodiadap(Context context) {
        this.context = context;
    }

    public List<NeiBuId> getLeve_01() {
        return leve_01;
    }

    public void setLeve_01(List<NeiBuId> leve_01) {
        this.leve_01 = leve_01;
    }

    public List<NeiBuId> getLeve_one() {
        return leve_one;
    }

    public void setLeve_one(List<NeiBuId> leve_one) {
        this.leve_one = leve_one;
    }

    public List<NeiBuId> getLeve_two() {
        return leve_two;
    }

    public void setLeve_two(List<NeiBuId> leve_two) {
        this.leve_two = leve_two;
    }

    public List<NeiBuId> getLeve_three() {
        return leve_three;
    }

    public void setLeve_three(List<NeiBuId> leve_three) {
        this.leve_three = leve_three;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids follow row order rather than the row's own
        // getId().
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        final Weiwanguohudiyu.DataBean.ListBean item = list.get(i);
        // Inflate and look up child views only for a new row; a recycled row brings its ViewHolder
        // back through the tag set below.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_weiguodi, viewGroup, false);
            holder.t01 = view.findViewById(R.id.t1);
            holder.t02 = view.findViewById(R.id.t2);
            holder.t03 = view.findViewById(R.id.t3);
            holder.t04 = view.findViewById(R.id.t4);
            holder.xinzongji = (RelativeLayout) view.findViewById(R.id.xinzongji);

            holder.xinzongjit = (TextView) view.findViewById(R.id.xinzongjit);
            holder.t05 = view.findViewById(R.id.t5);
            holder.guanliang = (RelativeLayout) view.findViewById(R.id.guanliang);
            holder.yiyueg = (RelativeLayout) view.findViewById(R.id.yiyueg);
            holder.wanbig = (RelativeLayout) view.findViewById(R.id.wanbig);
            holder.yiyuegg = (RelativeLayout) view.findViewById(R.id.yiyuegg);
            holder.one = (ImageView) view.findViewById(R.id.one);
            holder.two = (ImageView) view.findViewById(R.id.two);
            holder.three = (ImageView) view.findViewById(R.id.three);
            holder.four = (ImageView) view.findViewById(R.id.four);

            view.setTag(holder);
            // Scales the freshly inflated row with AutoLayout; recycled rows skip this step.
            AutoUtils.autoSize(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.t01.setText(item.getName());
        // Appending "" turns each count into a String, so setText shows a numeric count as text
        // instead of taking it as a string-resource id.
        holder.t02.setText(item.get关联() + "");
        holder.t03.setText(item.get核约过未() + "");
        holder.t04.setText(item.get核完过未() + "");
        holder.t05.setText(item.get过户已约() + "");
        holder.xinzongjit.setText(item.get总计() + "");
        // Shows the first icon when any entry's message id equals this row's id. The loop hides
        // the icon on each mismatch before a match and stops at the first match, so the result is
        // VISIBLE when a match exists and GONE otherwise; for example, ids [5, 9] against row 9 go
        // GONE, then VISIBLE. A null or empty list leaves the icon as the recycled row last had
        // it.
        if (leve_01 != null) {
            int oldId = item.getId();
            for (int j=0;j<leve_01.size();j++){
                if (leve_01.get(j).getMessageId() == oldId){
                        holder.one.setVisibility(View.VISIBLE);
                        break;
                }else{
                    holder.one.setVisibility(View.GONE);
                }
            }

        }
        // Same check against leve_one, for the second icon.
        if (leve_one != null) {
            int oldId = item.getId();
            for (int j=0;j<leve_one.size();j++){
                if (leve_one.get(j).getMessageId() == oldId){
                    holder.two.setVisibility(View.VISIBLE);
                    break;
                }else{
                    holder.two.setVisibility(View.GONE);
                }
            }

        }
        // Same check against leve_two, for the third icon.
        if (leve_two != null) {
            int oldId = item.getId();
            for (int j=0;j<leve_two.size();j++){
                if (leve_two.get(j).getMessageId() == oldId){
                    holder.three.setVisibility(View.VISIBLE);
                    break;
                }else{
                    holder.three.setVisibility(View.GONE);
                }
            }

        }
        // Same check against leve_three, for the fourth icon.
        if (leve_three != null) {
            int oldId = item.getId();
            for (int j=0;j<leve_three.size();j++){
                if (leve_three.get(j).getMessageId() == oldId){
                    holder.four.setVisibility(View.VISIBLE);
                    break;
                }else{
                    holder.four.setVisibility(View.GONE);
                }
            }

        }
        // Listeners are set again on every bind so each captures this position's item; a recycled
        // row keeps pointing at the row it now shows. The total area opens hetongmain with type
        // "总计"; all five targets get btn "地域" and level "2".
        holder.xinzongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanguo.button);
                it.putExtra("type", "总计");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });
        // guanliang is the only area sent to hetongmaing, with type "未关联".
        holder.guanliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmaing.class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanguo.button);
                it.putExtra("type", "未关联");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });
        // yiyueg opens hetongmain with type "核约过未".
        holder.yiyueg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanguo.button);
                it.putExtra("type", "核约过未");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });
        // wanbig opens hetongmain with type "核完过未".
        holder.wanbig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, hetongmain.class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanguo.button);
                it.putExtra("type", "核完过未");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });
        // yiyuegg goes to main_sigeliebiao with type "核无过约".
        holder.yiyuegg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, main_sigeliebiao.class);
                it.putExtra("btn", "地域");
                it.putExtra("time1", time1);
                it.putExtra("time2", time2);
                it.putExtra("id", item.getId() + "");
                it.putExtra("button", weiwanguo.button);
                it.putExtra("type", "核无过约");
                it.putExtra("level", "2");
                context.startActivity(it);
            }
        });
        return view;
    }

    /**
     * Caches the row's child views so that rebinding a recycled row skips the findViewById
     * lookups.
     */
    class ViewHolder {
        public TextView t01;
        public TextView t02;
        public TextView t03;
        public TextView t04;
        public RelativeLayout xinzongji;

        public TextView xinzongjit;
        public TextView t05;
        public RelativeLayout guanliang;
        public RelativeLayout yiyueg;
        public RelativeLayout wanbig;
        public RelativeLayout yiyuegg;
        public ImageView one;
        public ImageView two;
        public ImageView three;
        public ImageView four;
    }
}
