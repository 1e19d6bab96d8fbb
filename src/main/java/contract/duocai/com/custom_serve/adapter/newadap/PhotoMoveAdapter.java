/*
 * Binds each photo to a grid cell whose image Glide loads from thumb() and whose checkbox shows
 * isChecked(). Ticking the box writes back through setChecked, and tapping the image calls open
 * with the cell position. Only these hooks know the element type, so subclasses change the element
 * type and viewer screen without touching getView. The defaults expect PhotoModel elements.
 */
package contract.duocai.com.custom_serve.adapter.newadap;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.photoselector.model.PhotoModel;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.pojo.Htzhaopian;
import contract.duocai.com.custom_serve.view.tupianviewtadd;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片列表：勾选框标记要删除的照片，点图片全屏查看。
 * 服务器照片各组的适配器覆盖 thumb/isChecked/setChecked/open 四个方法。
 */
public class PhotoMoveAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Element type is left open; the hooks cast each element, so every element must be of the type
     * the active hooks expect.
     */
    List<?> photoList;

    public PhotoMoveAdapter(Context context, List<?> list) {
        mContext = context;
        photoList = list;
    }

    /**
     * Default thumbnail is the model's original path, used both for the Glide load and for the
     * viewer list.
     */
    String thumb(Object photo) {
        return ((PhotoModel) photo).getOriginalPath();
    }

    boolean isChecked(Object photo) {
        return ((PhotoModel) photo).isChecked();
    }

    void setChecked(Object photo, boolean checked) {
        ((PhotoModel) photo).setChecked(checked);
    }

    /**
     * Builds a parallel list in which each element's path fills both photo and mphoto, then starts
     * tupianviewtadd with that list under "z1" and the tapped index as a string under "z1p".
     * Example: tapping the third of five photos sends five beans and "2".
     */
    void open(int position) {
        ArrayList<Htzhaopian.DataBean.Photo1Bean.PhotosBean> photos = new ArrayList<>();
        for (Object o : photoList) {
            Htzhaopian.DataBean.Photo1Bean.PhotosBean bean = new Htzhaopian.DataBean.Photo1Bean.PhotosBean();
            bean.setPhoto(thumb(o));
            bean.setMphoto(thumb(o));
            photos.add(bean);
        }
        Intent it = new Intent(mContext, tupianviewtadd.class);
        it.putExtra("z1", photos);
        it.putExtra("z1p", String.valueOf(position));
        mContext.startActivity(it);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Object photo = photoList.get(position);
        final ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_photo, parent, false);
            vh.iv = (ImageView) convertView.findViewById(R.id.iv);
            vh.cb = (CheckBox) convertView.findViewById(R.id.cb);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Each bind resets the image, the check state and both listeners, because a recycled cell
        // still holds those of its previous photo.
        Glide.with(mContext).load(thumb(photo)).into(vh.iv);
        vh.cb.setChecked(isChecked(photo));
        // A click listener, not a checked-change listener, so the setChecked call made while
        // binding does not write back to the photo.
        vh.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so its new state is what
                // gets stored.
                setChecked(photo, vh.cb.isChecked());
            }
        });
        vh.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(position);
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid.
        return photoList == null ? 0 : photoList.size();
    }

    @Override
    public Object getItem(int position) {
        return photoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        ImageView iv;
        CheckBox cb;
    }
}
