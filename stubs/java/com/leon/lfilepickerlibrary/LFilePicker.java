// Stand-in for LFilePicker (not served): collects the options and starts the file list screen for a result.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

/**
 * Only an Activity can start the picker here; the library can also start it from a Fragment.
 */
public class LFilePicker {
    private Activity activity;
    private int requestCode;
    private final Bundle options = new Bundle();

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withTitle(String title) {
        options.putString("title", title);
        return this;
    }

    // The list draws plain rows, so there is no icon set to choose.
    public LFilePicker withIconStyle(int style) {
        return this;
    }

    public LFilePicker withMutilyMode(boolean multiple) {
        options.putBoolean("multiple", multiple);
        return this;
    }

    public LFilePicker withMaxNum(int maxNum) {
        options.putInt("maxNum", maxNum);
        return this;
    }

    public LFilePicker withStartPath(String path) {
        options.putString("startPath", path);
        return this;
    }

    public LFilePicker withNotFoundBooks(String text) {
        options.putString("notFoundBooks", text);
        return this;
    }

    public LFilePicker withIsGreater(boolean greater) {
        options.putBoolean("isGreater", greater);
        return this;
    }

    public LFilePicker withFileSize(long size) {
        options.putLong("fileSize", size);
        return this;
    }

    public LFilePicker withChooseMode(boolean chooseFiles) {
        options.putBoolean("chooseFiles", chooseFiles);
        return this;
    }

    public LFilePicker withFileFilter(String[] suffixes) {
        options.putStringArray("filter", suffixes);
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, LFilePickerActivity.class);
        intent.putExtras(options);
        activity.startActivityForResult(intent, requestCode);
    }
}
