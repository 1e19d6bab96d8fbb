/*
 * Holds a bitmap and its title as one plain, mutable pair, set directly or through the
 * two-argument constructor.
 */
package contract.duocai.com.custom_serve.modle;

import android.graphics.Bitmap;

public class GridViewItem {
    public Bitmap bitmap ;
    public String title ;

    public GridViewItem(){}

    public GridViewItem(Bitmap mBitmap,String mTitle){
        bitmap = mBitmap;
        title = mTitle;
    }
}
