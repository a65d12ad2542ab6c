/*
 * Shows the plain files that sit directly in Constants.PATH_SDCARD, and opens a tapped row by
 * passing its full path and extension to OpenFileUtil. fileNames is filled once during setup and
 * backs the adapter, so a row's position indexes that list directly.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.util.OpenFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files downloaded from chats (Constants.PATH_SDCARD) and opens a tapped one.
 */
public class FileManagerActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.lv_file)
    ListView lvFile;

    private List<String> fileNames = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_file_manager;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        // listFiles gives null when the folder is missing or unreadable, so the list then stays
        // empty; subfolders are skipped.
        File[] files = new File(Constants.PATH_SDCARD).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) fileNames.add(file.getName());
            }
        }
        lvFile.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, fileNames));
        lvFile.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The type is what follows the last dot.
        String fileName = fileNames.get(position);
        // A name with no dot opens nothing; "report.v2.pdf" gives type "pdf", and ".nomedia" gives
        // "nomedia".
        if (fileName.contains(".")) {
            String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
            OpenFileUtil.openFileEx(Constants.PATH_SDCARD + File.separator + fileName, fileType, this);
        }
    }

    @Override
    public void onClick(View v) {
        // rlBack is the only view given this listener, so every click here closes the screen.
        finish();
    }
}
