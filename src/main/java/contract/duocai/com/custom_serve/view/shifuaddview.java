/*
 * A FrameLayout that inflates the yingaddview layout and fills its list with a shifuadap adapter
 * over the given paid-item beans; the layout and list id are the same ones yingduaddview uses.
 */
package contract.duocai.com.custom_serve.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.shifuadap;
import contract.duocai.com.custom_serve.pojo.Htcaiwu;

import java.util.List;

/**
 * 已付款的item
 */

public class shifuaddview extends FrameLayout {
    ListView listView;
    shifuadap adapter;

    /**
     * This form inflates nothing, so listView stays null and no list is shown.
     */
    public shifuaddview(Context context) {
        super(context);
    }

    public shifuaddview(Context context, List<Htcaiwu.DataBean.HadPayBean.ListBean> alllists) {

        super(context);
        initWithContext(context);
        // Removes the separator lines between rows.
        listView.setDivider(null);
        adapter = new shifuadap(context,alllists);
        listView.setAdapter(adapter);

    }

    private void initWithContext(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.yingaddview, this);
        listView = findViewById(R.id.yinglist);

    }
}
