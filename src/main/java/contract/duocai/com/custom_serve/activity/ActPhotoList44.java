/*
 * Displays photo groups from fffzhaopian.getPhoto5() in a ListView without dividers via
 * PhotoMoveAdapterz5, with a delete action on the bianji label. On entry every photo's checked
 * flag is reset and the same list goes to the adapter. Pressing 删除 removes checked photos whose
 * path contains no "http", and shows a toast for checked ones whose path does. The adapter is then
 * told its data changed. The back area finishes the screen, and Myappalition tracks the activity
 * from create to destroy.
 */
package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.newadap.PhotoMoveAdapterz5;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.fffzhaopian;
import contract.duocai.com.custom_serve.pojo.Htzhaopian;

import java.util.Iterator;
import java.util.List;

public class ActPhotoList44 extends BaseActivity {
    private ImageView back;
    private ListView gv;
    private PhotoMoveAdapterz5 adapter;
    private Button delete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photolist);
        Myappalition.getInstance().addActivity(this);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("照片");
        TextView delete=(TextView) findViewById(R.id.bianji);
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        delete.setVisibility(View.VISIBLE);
        back = (ImageView) findViewById(R.id.back);
         // Kept final so the delete listener works on the list the adapter shows; clearing the
         // flags here means selection starts empty each time the screen opens.
         final List<Htzhaopian.DataBean.Photo5Bean> photo5Been = fffzhaopian.getPhoto5();
        for(int i=0;i<photo5Been.size();i++){
            for(int j=0;j<photo5Been.get(i).getPhotos().size();j++){
                photo5Been.get(i).getPhotos().get(j).setChecked(false);
            }
        }

        gv = (ListView) findViewById(R.id.gv);
        gv.setDivider(null);
        adapter = new PhotoMoveAdapterz5(this,photo5Been);
        gv.setAdapter(adapter);
        back.setVisibility(View.VISIBLE);
        delete.setText("删除");
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActPhotoList44.this.finish();
            }
        });
        // Example: in a group with a checked "http" photo and two checked local photos, both local
        // ones are removed and one 已保存的照片不能删除 toast appears; unchecked photos are never touched.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i=0;i<photo5Been.size();i++){
                    Iterator<Htzhaopian.DataBean.Photo5Bean.PhotosBean> iter=photo5Been.get(i).getPhotos().iterator();
                    while(iter.hasNext()){
                        Htzhaopian.DataBean.Photo5Bean.PhotosBean photo=iter.next();
                        if(photo.isChecked()==true&&!photo.getPhoto().contains("http")){
                            // Deleting via the iterator rather than the list lets the loop go on
                            // safely over the remaining items; continue stops the removed photo
                            // from reaching the second check.
                            iter.remove();
                            continue;
                        }
                        if(photo.isChecked()==true&&photo.getPhoto().contains("http")){
                            Toast.makeText(ActPhotoList44.this, "已保存的照片不能删除", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                // Called once, after every group has been walked, so the ListView reflects all
                // removals at once.
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
    }
}
