/*
 * Fills the PhotoMoveAdapter hooks for fifth-group photos: thumbnails come from each bean's
 * mphoto, ticks are stored on the bean, and tapping starts tupianview5 with the whole list and the
 * index.
 */
package contract.duocai.com.custom_serve.adapter.newadap;

import android.content.Context;
import android.content.Intent;

import contract.duocai.com.custom_serve.pojo.Htzhaopian;
import contract.duocai.com.custom_serve.view.tupianview5;

import java.io.Serializable;
import java.util.List;

/**
 * 第5组照片的网格，点图片用 tupianview5 全屏查看
 */
public class XinZhaoPianadap5 extends PhotoMoveAdapter {

    public XinZhaoPianadap5(Context context, List<Htzhaopian.DataBean.Photo5Bean.PhotosBean> photos) {
        super(context, photos);
    }

    @Override
    String thumb(Object photo) {
        return ((Htzhaopian.DataBean.Photo5Bean.PhotosBean) photo).getMphoto();
    }

    @Override
    boolean isChecked(Object photo) {
        return ((Htzhaopian.DataBean.Photo5Bean.PhotosBean) photo).isChecked();
    }

    @Override
    void setChecked(Object photo, boolean checked) {
        ((Htzhaopian.DataBean.Photo5Bean.PhotosBean) photo).setChecked(checked);
    }

    @Override
    void open(int position) {
        Intent it = new Intent(mContext, tupianview5.class);
        // Passes the list under "z4" and the tapped index, as a string, under "z4p"; the
        // Serializable cast succeeds only if the list's runtime class implements it.
        it.putExtra("z4", (Serializable) photoList);
        it.putExtra("z4p", String.valueOf(position));
        mContext.startActivity(it);
    }
}
