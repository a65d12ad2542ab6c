// Stand-in for LFilePicker's file list screen (not served): browse folders, tick files, return their paths.
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.lfilepickerlibrary.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a plain ListView screen in code; the library's picker has a toolbar and, in multiple
 * mode, a select-all action, neither of which exists here.
 */
public class LFilePickerActivity extends Activity {
    private final List<File> entries = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private File dir;
    private TextView pathView;
    private Button confirm;
    private BaseAdapter adapter;
    private Bundle options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        if (options.getString("title") != null) {
            setTitle(options.getString("title"));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        pathView = new TextView(this);
        Button up = new Button(this);
        up.setText("上一级");
        up.setOnClickListener(v -> {
            if (dir.getParentFile() != null) {
                open(dir.getParentFile());
            }
        });
        bar.addView(pathView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(up);
        ListView list = new ListView(this);
        adapter = new EntryAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onEntry(entries.get(position)));
        confirm = new Button(this);
        confirm.setOnClickListener(v -> confirm());
        root.addView(bar);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm);
        setContentView(root);
        String start = options.getString("startPath");
        open(new File(start != null ? start : Environment.getExternalStorageDirectory().getAbsolutePath()));
    }

    private void open(File folder) {
        dir = folder;
        pathView.setText(folder.getAbsolutePath());
        entries.clear();
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                if (!file.isHidden() && (file.isDirectory() || (options.getBoolean("chooseFiles", true) && accepts(file)))) {
                    entries.add(file);
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private boolean accepts(File file) {
        String[] filter = options.getStringArray("filter");
        boolean typeOk = filter == null || filter.length == 0;
        for (int i = 0; filter != null && i < filter.length; i++) {
            typeOk |= file.getName().toLowerCase().endsWith(filter[i].toLowerCase());
        }
        long size = options.getLong("fileSize", 0);
        boolean sizeOk = size <= 0 || (options.getBoolean("isGreater", true) ? file.length() > size : file.length() <= size);
        return typeOk && sizeOk;
    }

    private void onEntry(File file) {
        if (file.isDirectory()) {
            open(file);
        } else if (!options.getBoolean("multiple", true)) {
            picked.clear();
            picked.add(file.getAbsolutePath());
            confirm();
        } else if (picked.remove(file.getAbsolutePath())) {
            updateConfirm();
        } else if (picked.size() >= options.getInt("maxNum", Integer.MAX_VALUE)) {
            Toast.makeText(this, "最多可以选择" + options.getInt("maxNum") + "个文件", Toast.LENGTH_SHORT).show();
        } else {
            picked.add(file.getAbsolutePath());
            updateConfirm();
        }
    }

    private void updateConfirm() {
        adapter.notifyDataSetChanged();
        confirm.setText(options.getBoolean("chooseFiles", true) ? "选中(" + picked.size() + ")" : "选择此文件夹");
    }

    private void confirm() {
        if (!options.getBoolean("chooseFiles", true)) {
            picked.clear();
            picked.add(dir.getAbsolutePath());
        }
        if (picked.isEmpty()) {
            String text = options.getString("notFoundBooks");
            Toast.makeText(this, text != null ? text : "至少选择一个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(Constant.RESULT_INFO, picked);
        result.putExtra("path", dir.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }

    private class EntryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckedTextView row = convertView != null ? (CheckedTextView) convertView : (CheckedTextView)
                    getLayoutInflater().inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            File file = entries.get(position);
            row.setText(file.isDirectory() ? file.getName() + "/" : file.getName() + "  (" + file.length() / 1024 + " KB)");
            boolean checked = picked.contains(file.getAbsolutePath());
            row.setCheckMarkDrawable(file.isDirectory() ? 0
                    : checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            row.setChecked(checked);
            return row;
        }
    }
}
