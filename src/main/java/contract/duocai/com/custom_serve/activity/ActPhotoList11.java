package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.newadap.PhotoMoveAdapterz2;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.fragment.fffzhaopian;
import contract.duocai.com.custom_serve.pojo.Htzhaopian;

import java.util.Iterator;
import java.util.List;

/**
 * Deletes checked photos across the groups returned by fffzhaopian.getPhoto2(). Each group keeps
 * its own photo list.
 */
public class ActPhotoList11 extends BaseActivity {
    private ImageView back;
    private ListView gv;
    private PhotoMoveAdapterz2 adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photolist);
        Myappalition.getInstance().addActivity(this);
        final TextView delete = (TextView) findViewById(R.id.bianji);
        delete.setVisibility(View.VISIBLE);
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        back = (ImageView) findViewById(R.id.back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("照片");
        final List<Htzhaopian.DataBean.Photo2Bean> photo2Been = fffzhaopian.getPhoto2();
        // Clear every check mark in every group, so only photos picked on this visit are deleted.
        for (int i = 0; i < photo2Been.size(); i++) {
            for (int j= 0; j < photo2Been.get(i).getPhotos().size(); j++)
            photo2Been.get(i).getPhotos().get(j).setChecked(false);
        }
        gv = (ListView) findViewById(R.id.gv);
        gv.setDivider(null);
        adapter = new PhotoMoveAdapterz2(ActPhotoList11.this, photo2Been);
        gv.setAdapter(adapter);
        back.setVisibility(View.VISIBLE);
        delete.setText("删除");
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < photo2Been.size(); i++) {
                    // Removing through the Iterator keeps each group's loop free of
                    // ConcurrentModificationException.
                    Iterator<Htzhaopian.DataBean.Photo2Bean.PhotosBean> iter = photo2Been.get(i).getPhotos().iterator();
                    while (iter.hasNext()) {
                        Htzhaopian.DataBean.Photo2Bean.PhotosBean model = iter.next();
                        // Checked photos whose path lacks "http" are removed. Checked ones
                        // containing "http" stay, with one toast per such photo. getPhoto() is
                        // only read for checked photos and must not be null there.
                        if (model.isChecked() && !model.getPhoto().contains("http")) {
                            iter.remove();
                        } else if (model.isChecked() && model.getPhoto().contains("http")) {
                            Toast.makeText(ActPhotoList11.this, "已保存的照片不能删除", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // The adapter holds the same group list, so a notify redraws it.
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
