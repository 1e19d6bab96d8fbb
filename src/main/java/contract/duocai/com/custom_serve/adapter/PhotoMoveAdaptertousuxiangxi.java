/*
 * Binds a list of photo beans to grid cells. Each cell shows the bean's getMphoto image, loaded
 * with Glide into a 160×160 view, with its checkbox hidden. Tapping a cell opens
 * tupianviewtxiangxi with the whole photo list and the tapped position.
 */
package contract.duocai.com.custom_serve.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.pojo.TouSuXiangQings;
import contract.duocai.com.custom_serve.view.tupianviewtxiangxi;

import java.io.Serializable;
import java.util.List;

public class PhotoMoveAdaptertousuxiangxi extends BaseAdapter  {

    private Context mContext;
    List<TouSuXiangQings.DataBean.PhotosBean> photos ;
    public PhotoMoveAdaptertousuxiangxi(Context mContext, List<TouSuXiangQings.DataBean.PhotosBean> photos) {
        this.mContext = mContext;
        this.photos = photos;
    }
    /**
     * Overwritten on every getView with the current row's URL, so it only ever holds the last one
     * bound.
     */
    String photo;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TouSuXiangQings.DataBean.PhotosBean photoBean = photos.get(position);
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_photo, null);
            vh.iv = (ImageView) convertView.findViewById(R.id.iv);
            vh.cb = (CheckBox) convertView.findViewById(R.id.cb);
            // The cast requires iv's parent in item_grid_photo to be a RelativeLayout. The sizes
            // are raw pixels, not dp, so the on-screen size varies with density; this is set only
            // at inflation, and recycled cells keep it.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vh.iv.getLayoutParams();
                    params.width=160;
                    params.height=160;
            vh.iv.setLayoutParams(params);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        photo = photoBean.getMphoto();
            Glide.with(mContext).load(photo).into(vh.iv);
            // Hidden on every bind, so recycled cells stay hidden as well.
            vh.cb.setVisibility(View.INVISIBLE);

          // The listener is reattached on every bind so a recycled cell captures its current
          // position, not the one it was created for.
          convertView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  Intent it = new Intent(mContext, tupianviewtxiangxi.class);

                  // The list travels as Serializable, so its runtime type must implement it (as
                  // ArrayList does) or the cast throws. The position is sent as a String, e.g. 3
                  // becomes "3".
                  it.putExtra("aaa",(Serializable) photos);
                  it.putExtra("ppp",String.valueOf(position));
                  mContext.startActivity(it);

              }
          });
        return convertView;


    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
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
