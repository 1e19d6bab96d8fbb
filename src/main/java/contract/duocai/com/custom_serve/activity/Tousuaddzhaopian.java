/*
 * Photo list screen. It takes the list from tousujianyiadd.getlist, clears every check mark and
 * shows each photo with a checkbox. Tapping a photo opens tousuaddview with the whole list and the
 * tapped index. The delete button removes every checked photo from that same list object and
 * refreshes the view.
 */
package contract.duocai.com.custom_serve.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import contract.duocai.com.custom_serve.R;
import contract.duocai.com.custom_serve.application.Myappalition;
import contract.duocai.com.custom_serve.pojo.NewZhaopians;
import contract.duocai.com.custom_serve.util.tousuaddview;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class Tousuaddzhaopian extends BaseActivity {
    List<NewZhaopians> photoList;
    BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photolist);
        Myappalition.getInstance().addActivity(this);
        setUpTitle("照片");
        // The returned list object is edited in place below, both by the check marks and by
        // delete.
        photoList = tousujianyiadd.getlist();
        // Check flags are reset on each create, so an old selection cannot be deleted by mistake.
        for (int i = 0; i < photoList.size(); i++) {
            photoList.get(i).setCheck(false);
        }
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public Object getItem(int position) {
                return photoList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so each call rebinds the image, the check state and both
                // listeners for the current position.
                if (convertView == null) {
                    convertView = LayoutInflater.from(Tousuaddzhaopian.this).inflate(R.layout.item_grid_photo, parent, false);
                }
                final NewZhaopians zhaopian = photoList.get(position);
                ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
                CheckBox cb = (CheckBox) convertView.findViewById(R.id.cb);
                Glide.with(Tousuaddzhaopian.this).load(zhaopian.getPath()).into(iv);
                cb.setChecked(zhaopian.isCheck());
                // This is a click listener rather than a change listener, so the setChecked call
                // above, made while rebinding, never writes back to the photo object.
                cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zhaopian.setCheck(((CheckBox) v).isChecked());
                    }
                });
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(Tousuaddzhaopian.this, tousuaddview.class);
                        // This cast needs the list's runtime class to be Serializable.
                        it.putExtra("z4", (Serializable) photoList);
                        // The index is sent as a string; for example, position 2 becomes "2".
                        it.putExtra("z4p", String.valueOf(position));
                        startActivity(it);
                    }
                });
                return convertView;
            }
        };
        ListView gv = (ListView) findViewById(R.id.gv);
        gv.setAdapter(adapter);
        TextView delete = (TextView) findViewById(R.id.bianji);
        delete.setText("删除");
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iterator.remove drops entries during iteration without skipping any. For
                // example, with items 1 and 3 of four checked, items 0 and 2 remain.
                Iterator<NewZhaopians> it = photoList.iterator();
                while (it.hasNext()) {
                    if (it.next().isCheck()) {
                        it.remove();
                    }
                }
                // With nothing checked, the list is unchanged but the view still refreshes.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Myappalition.getInstance().finishActivity(this);
    }
}
