/*
 * A FrameLayout that inflates the yingaddview layout and fills its list with a yingadap adapter
 * over the given unpaid-item beans; the layout and list id are the same ones shifuaddview uses.
 */
package contract.duocai.com.custom_serve.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.yingadap;
import contract.duocai.com.custom_serve.pojo.Htcaiwu;

import java.util.List;

/**
 * 应付款的item
 */

public class yingduaddview extends FrameLayout {

    ListView listView;
    yingadap adapter;

    /**
     * This form inflates nothing, so listView stays null and no list is shown.
     */
    public yingduaddview(Context context) {
        super(context);
    }
    public yingduaddview(Context context, List<Htcaiwu.DataBean.NeedPayBean.ListBeanX> alllists) {

        super(context);
        initWithContext(context);
        // Removes the separator lines between rows.
        listView.setDivider(null);
        adapter = new yingadap(context,alllists);
        listView.setAdapter(adapter);

    }

    private void initWithContext(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.yingaddview, this);
        listView = findViewById(R.id.yinglist);

    }
}
