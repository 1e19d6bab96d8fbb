/*
 * Shows the photo groups from fffzhaopian.getphoto1() in a ListView without dividers through
 * PhotoMoveAdapterz1, and turns the bianji label into a 删除 button. Before display, every photo's
 * checked flag is set to false. The adapter and the delete listener share the same list. A delete
 * press removes checked photos whose path lacks "http", shows a toast for checked photos whose
 * path has it, and then refreshes the adapter. Myappalition registers the activity in onCreate and
 * drops it in onDestroy.
 */
package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.newadap.PhotoMoveAdapterz1;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.fffzhaopian;
import contract.duocai.com.custom_serve.pojo.Htzhaopian;

import java.util.Iterator;
import java.util.List;

public class ActPhotoListz1 extends BaseActivity {
    private ImageView back;
    private ListView gv;
    private PhotoMoveAdapterz1 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photolist);
        Myappalition.getInstance().addActivity(this);
        back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.tv_title);
        RelativeLayout  dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        title.setText("照片");
        // Made visible and relabelled before its listener is set, so the delete action is
        // available as soon as the screen appears.
        final TextView bianji = (TextView) findViewById(R.id.bianji);
        bianji.setVisibility(View.VISIBLE);
        bianji.setText("删除");
        // Final so the anonymous listener can reach it; resetting the flags means the user always
        // starts with nothing selected.
        final List<Htzhaopian.DataBean.Photo1Bean> photo1Been = fffzhaopian.getphoto1();
        for(int i=0;i<photo1Been.size();i++){
            for(int j=0;j<photo1Been.get(i).getPhotos().size();j++){
                photo1Been.get(i).getPhotos().get(j).setChecked(false);
            }
        }

        gv = (ListView) findViewById(R.id.gv);
        gv.setDivider(null);
        adapter = new PhotoMoveAdapterz1(ActPhotoListz1.this, photo1Been);
        gv.setAdapter(adapter);
        back.setVisibility(View.VISIBLE);
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActPhotoListz1.this.finish();
            }
        });


        // Example: photos [checked local, checked "http", unchecked local] become [checked "http",
        // unchecked local], with one 已保存的照片不能删除 toast for the kept checked photo.
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i=0;i<photo1Been.size();i++){
                    Iterator<Htzhaopian.DataBean.Photo1Bean.PhotosBean> iter=photo1Been.get(i).getPhotos().iterator();
                    while(iter.hasNext()){
                       Htzhaopian.DataBean.Photo1Bean.PhotosBean photo=iter.next();
                        if(photo.isChecked()==true&&!photo.getPhoto().contains("http")){
                            // Removal goes through the iterator so the traversal stays valid while
                            // the group's list shrinks; continue skips the saved-photo test for
                            // this photo.
                            iter.remove();
                            continue;
                        }
                        if(photo.isChecked()==true&&photo.getPhoto().contains("http")){
                            Toast.makeText(ActPhotoListz1.this, "已保存的照片不能删除", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                // A single refresh after all groups are processed redraws the list with every
                // removal applied.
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
