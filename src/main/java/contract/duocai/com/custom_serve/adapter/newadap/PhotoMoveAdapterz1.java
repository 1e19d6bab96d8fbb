/*
 * Lists the uploads of the first photo group, one row per upload, showing the upload time above a
 * nested GridView. The grid's adapter is an anonymous PhotoMoveAdapter over that upload's photos.
 * It takes thumbnails from mphoto and keeps tick state on each PhotosBean. Tapping a photo opens
 * tupianview1 with that upload's list under "z1" and the index under "z1p". A new inner adapter is
 * made on every bind, so a recycled row never shows another upload's photos.
 */
package contract.duocai.com.custom_serve.adapter.newadap;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.pojo.Htzhaopian;
import contract.duocai.com.custom_serve.view.tupianview1;

import java.io.Serializable;
import java.util.List;

/**
 * 第1组照片：每行是一次上传的时间和该次的照片网格
 */
public class PhotoMoveAdapterz1 extends BaseAdapter {
    List<Htzhaopian.DataBean.Photo1Bean> groups;
    private Context mContext;

    public PhotoMoveAdapterz1(Context context, List<Htzhaopian.DataBean.Photo1Bean> list) {
        mContext = context;
        groups = list;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Htzhaopian.DataBean.Photo1Bean group = groups.get(position);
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
        // Tick state lives in each PhotosBean rather than in the inner adapter, so replacing the
        // adapter on rebind keeps what was ticked.
        vh.grid.setAdapter(new PhotoMoveAdapter(mContext, group.getPhotos()) {
            @Override
            String thumb(Object photo) {
                return ((Htzhaopian.DataBean.Photo1Bean.PhotosBean) photo).getMphoto();
            }

            @Override
            boolean isChecked(Object photo) {
                return ((Htzhaopian.DataBean.Photo1Bean.PhotosBean) photo).isChecked();
            }

            @Override
            void setChecked(Object photo, boolean checked) {
                ((Htzhaopian.DataBean.Photo1Bean.PhotosBean) photo).setChecked(checked);
            }

            @Override
            void open(int index) {
                Intent it = new Intent(mContext, tupianview1.class);
                // Sends the upload's own photo list; the cast succeeds only if its runtime class
                // implements Serializable, as ArrayList does.
                it.putExtra("z1", (Serializable) photoList);
                // Index goes as a string; the fourth photo of the upload gives "3".
                it.putExtra("z1p", String.valueOf(index));
                mContext.startActivity(it);
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        // groups must be non-null; each element is one upload row.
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
