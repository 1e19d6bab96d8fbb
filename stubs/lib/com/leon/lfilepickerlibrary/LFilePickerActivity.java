// Stand-in replacement for the LFilePicker picker screen: lists a folder and returns the checked file paths
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LFilePickerActivity extends Activity {
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private TextView pathView;
    private boolean isGreater;
    private long fileSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        isGreater = in.getBooleanExtra(LFilePicker.EXTRA_IS_GREATER, true);
        fileSize = in.getLongExtra(LFilePicker.EXTRA_FILE_SIZE, 0);
        final String notFound = in.getStringExtra(LFilePicker.EXTRA_NOT_FOUND);
        String start = in.getStringExtra(LFilePicker.EXTRA_START_PATH);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        root.addView(pathView);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText("确定");
        root.addView(ok);
        setContentView(root);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (entries.get(position).isDirectory()) {
                    show(entries.get(position));
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> paths = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < entries.size(); i++) {
                    if (checked.get(i) && entries.get(i).isFile()) {
                        paths.add(entries.get(i).getAbsolutePath());
                    }
                }
                if (paths.isEmpty()) {
                    Toast.makeText(LFilePickerActivity.this, notFound != null ? notFound : "请选择文件", Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(LFilePicker.RESULT_PATHS, paths));
                finish();
            }
        });
        File dir = start != null ? new File(start) : null;
        show(dir != null && dir.isDirectory() ? dir : Environment.getExternalStorageDirectory());
    }

    private void show(File dir) {
        pathView.setText(dir.getAbsolutePath());
        entries.clear();
        List<String> names = new ArrayList<>();
        File parent = dir.getParentFile();
        if (parent != null && parent.canRead()) {
            entries.add(parent);
            names.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory()) {
                    entries.add(f);
                    names.add(f.getName() + "/");
                } else if (fileSize <= 0 || (isGreater ? f.length() >= fileSize : f.length() <= fileSize)) {
                    entries.add(f);
                    names.add(f.getName());
                }
            }
        }
        listView.clearChoices();
        adapter.clear();
        adapter.addAll(names);
    }
}
