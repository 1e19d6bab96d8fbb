/*
 * Shows a list of attachment strings, each a local path or a URL, as rows that display the text
 * after the last slash. Tapping that text opens the attachment in another app, and tapping the
 * remove area drops the entry. The strings in list and the integers in listi are parallel, index
 * for index, and every removal takes the same position out of both. When a removed string contains
 * "http", its integer is first saved in integerList, which callers read through getList to learn
 * which remote entries were removed.
 */
package contract.duocai.com.custom_serve.adapter.newadap;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.autolayout.utils.AutoUtils;

import contract.duocai.com.custom_serve.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class fujianadapter extends BaseAdapter {
    List<String> list;
    private Context context;
    /**
     * Same order as list, and removal uses one position for both, so if listi is shorter than
     * list, a removal can throw IndexOutOfBoundsException.
     */
    List<Integer> listi;

    public fujianadapter(Context context, List<String> list,List<Integer> listi) {
        this.context = context;
        this.list = list;
        this.listi = listi;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Grows by one for each removed "http" entry and is never cleared here, so it holds every such
     * removal since the adapter was created.
     */
    List<Integer> integerList = new ArrayList<>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Captured as final together with position, so both click listeners act on the entry bound
        // in this call; getView runs again after each notifyDataSetChanged and rebinds them.
        final String recordBean = list.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fujianitem,parent,false);
            holder.t01 = (TextView) convertView.findViewById(R.id.t01);
            holder.jianhao = (ImageView) convertView.findViewById(R.id.jianhao);
            holder.dajianhao = (RelativeLayout) convertView.findViewById(R.id.dajianhao);

            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (recordBean != null) {
            // For "docs/2/report.pdf", start is 6 and the row shows "report.pdf"; a string with no
            // slash skips setText.
            int start = recordBean.lastIndexOf("/");
            if (start != -1) {
                String fileNameNow = recordBean.substring(start + 1);
                holder.t01.setText(fileNameNow);
            }
        }
        holder.t01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Uri parse = Uri.parse(recordBean);
                // A plain path such as "/sdcard/a.pdf" has no scheme, so it becomes a content URI
                // from the FileProvider whose authority is the package name plus ".fileprovider";
                // strings that have a scheme, such as http ones, are used unchanged.
                if (parse.getScheme() == null) {
                    parse = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(recordBean));
                }

                openFile(context, parse);

            }
        });
        holder.dajianhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // contains matches "http" anywhere in the string, not only as the scheme.
                if (recordBean.contains("http")) {
                    // remember the id of a removed remote attachment
                    integerList.add(listi.get(position));
                    // The integer is read before removal, because after remove(position) that
                    // index points at the next entry.
                    list.remove(position);
                    listi.remove(position);
                    notifyDataSetChanged();
                }else {
                    listi.remove(position);
                    list.remove(position);
                    notifyDataSetChanged();
                }

            }
        });


        return convertView;
    }
    class ViewHolder {
        public ImageView jianhao;

        public TextView t01;

        public RelativeLayout dajianhao;

    }



    /**
     * 获取uri打开该文件
     *
     * @param context
     * @param uri
     */
    public  void openFile(Context context, Uri uri) {
        try {

            Intent intent = new Intent();
            // Needed because context may not be an Activity, and starting an activity from any
            // other context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // The MIME type comes from the ContentResolver and is null when the resolver cannot
            // name one.
            intent.setDataAndType(uri, context.getContentResolver().getType(uri));
            // Lets the receiving app read the FileProvider content URI it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);


            Intent intent2 = Intent.createChooser(intent,
                    "请选择对应的软件打开该附件！");

        } catch (ActivityNotFoundException e) {

            // Reached when no installed app handles the view intent.
            Toast.makeText(context,
                    "sorry附件不能打开，请下载相关软件！", Toast.LENGTH_SHORT).show();
        }
    }

    public List<Integer> getList() {
        return integerList;
    }
}
