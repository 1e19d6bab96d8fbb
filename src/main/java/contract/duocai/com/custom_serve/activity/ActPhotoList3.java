package contract.duocai.com.custom_serve.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.photoselector.model.PhotoModel;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.adapter.newadap.PhotoMoveAdapter;
import contract.duocai.com.custom_serve.application.Myappalition;

import java.util.Iterator;
import java.util.List;

public class ActPhotoList3 extends BaseActivity {
    private ListView gv;
    private PhotoMoveAdapter adapter;
    /**
     * Static, so getList() returns the list last loaded by any instance of this class.
     */
    public static List<PhotoModel> photoList;
    private Context context;
    private ImageView back;
  private TextView delete;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photolist);
        Myappalition.getInstance().addActivity(this);
        delete = (TextView) findViewById(R.id.bianji);
        delete.setText("删除");

        delete.setVisibility(View.VISIBLE);

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("照片");
        back= (ImageView) findViewById(R.id.back);
        RelativeLayout dafanhui = (RelativeLayout) findViewById(R.id.dafanhui);
        // Works on the list object contractadd.getList3() returns, and the adapter below holds
        // that same object.
        photoList = contractadd.getList3();
        // Clear old check marks so the delete button only removes photos picked on this visit.
        for (int i = 0; i < photoList.size(); i++) {
            photoList.get(i).setChecked(false);
        }
        gv= (ListView) findViewById(R.id.gv);
        adapter=new PhotoMoveAdapter(ActPhotoList3.this, photoList);
        gv.setAdapter(adapter);
        back.setVisibility(View.VISIBLE);
        dafanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal goes through the Iterator, because list.remove inside this loop would
                // throw ConcurrentModificationException.
                Iterator<PhotoModel> iter= photoList.iterator();
                while (iter.hasNext()){
                    PhotoModel model=iter.next();
                    if (model.isChecked()){
                        iter.remove();
                    }
                }

                // The adapter holds this same list, so a notify is enough to redraw.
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

    public static List<PhotoModel> getList() {
        return photoList;
    }

}
