/*
 * Shows a list of strings, one TextView per row, and marks the row whose index equals currentItem
 * as selected on its da container so its background can change. currentItem starts at 0, so the
 * first row is highlighted until setCurrentItem is called.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;

import java.util.List;

public   class StringAdaps extends BaseAdapter {
    private List<String> list;
    private int currentItem;

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for visible rows to redraw.
     * An index outside 0..getCount()-1 leaves every row unselected.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public StringAdaps(List<String> list, Context Context) {
        this.list = list;
        this.Context = Context;
    }
    private Context Context;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        String list1 = list.get(i);
        ViewHolder vh;
        if (null==view) {
            vh=new ViewHolder();
            view = LayoutInflater.from(Context).inflate(R.layout.itemstrings, viewGroup,false);
                    vh.t01 = (TextView) view.findViewById(R.id.t01);
             vh.da = ( RelativeLayout) view.findViewById(R.id.da);

            view.setTag(vh);
            // Runs only on freshly inflated rows; recycled rows already carry this sizing.
            AutoUtils.autoSize(view);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // Both branches set the state because a recycled row may still be selected from its
        // previous position.
        if (currentItem == i) {
            vh.da.setSelected(true);

        } else {
            vh.da.setSelected(false);
        }

        vh.t01.setText(list1);

        return view;
    }

    class ViewHolder {
        public TextView t01;
        public RelativeLayout da;
    }

}
