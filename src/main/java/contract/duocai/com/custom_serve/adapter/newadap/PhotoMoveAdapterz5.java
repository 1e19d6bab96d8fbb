/*
 * Shows one row per photo group, with the group's time as the heading and a grid of that group's
 * photos below it.
 */
package contract.duocai.com.custom_serve.adapter.newadap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.pojo.Htzhaopian;

import java.util.List;

public class PhotoMoveAdapterz5 extends BaseAdapter {
    /**
     * Read directly by getCount and getView, so it must be non-null when the adapter is attached.
     */
    List<Htzhaopian.DataBean.Photo5Bean> groups;
    String photo;
    private Context mContext;

    public PhotoMoveAdapterz5(Context context, List<Htzhaopian.DataBean.Photo5Bean> list) {
        mContext = context;
        groups = list;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Htzhaopian.DataBean.Photo5Bean group = groups.get(position);
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_newzhaopian, null);
            vh.biaoti = (TextView) view.findViewById(R.id.biaoti);
            vh.grid = (GridView) view.findViewById(R.id.gg);
            view.setTag(vh);
            AutoUtils.autoSize(view);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.biaoti.setText(group.getTime());
        // A fresh XinZhaoPianadap5 is built on every bind. This means a recycled row's grid is
        // rebound to the photos of the group now at this position, not left with the previous
        // group's adapter.
        List<Htzhaopian.DataBean.Photo5Bean.PhotosBean> photos = group.getPhotos();
        XinZhaoPianadap5 adap = new XinZhaoPianadap5(mContext, photos);
        vh.grid.setAdapter(adap);
        return view;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView biaoti;
        GridView grid;
    }


}
