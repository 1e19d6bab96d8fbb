/*
 * Displays the photos of a complaint detail in a GridView. The photo list arrives as the
 * serializable intent extra "tututu" and is passed straight to PhotoMoveAdaptertousuxiangxi.
 * Tapping the back image finishes the activity, and Myappalition tracks the activity from create
 * to destroy.
 */
package contract.duocai.com.custom_serve.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.PhotoMoveAdaptertousuxiangxi;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.pojo.TouSuXiangQings;

import java.util.List;

public class ActPhotoListtousuxiangxi extends BaseActivity {
    private ImageView back;
    private GridView gv;
    private PhotoMoveAdaptertousuxiangxi adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photolists);
        Myappalition.getInstance().addActivity(this);
        back = (ImageView) findViewById(R.id.back);
        TextView title=(TextView)findViewById(R.id.tv_title);
         title.setText("照片");
        // The extra is cast unchecked to a list of PhotosBean, so the sender must put a
        // serializable list of that type under "tututu"; if the key is absent, the adapter
        // receives null.
        List<TouSuXiangQings.DataBean.PhotosBean> photosa
                = (List<TouSuXiangQings.DataBean.PhotosBean>) getIntent().getSerializableExtra("tututu");
        gv = (GridView) findViewById(R.id.gv);
        adapter = new PhotoMoveAdaptertousuxiangxi(this, photosa);
        gv.setAdapter(adapter);
        back.setVisibility(View.VISIBLE);
        // Unlike the list screens, the listener sits on the back image itself rather than a
        // surrounding layout.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActPhotoListtousuxiangxi.this.finish();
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
