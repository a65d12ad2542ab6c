/*
 * Runs the SQLite file copy from raw resources into databases on whatever thread executes it; an
 * IOException is only printed, so the caller never learns that the copy failed.
 */
package com.qz.lockmsg.ui;

import com.qz.lockmsg.util.LocalDbUtils;

import java.io.IOException;

class CopyDatabaseRunnable implements Runnable {
    final SplashActivity activity;
    CopyDatabaseRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            LocalDbUtils.CopySqliteFileFromRawToDatabases();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
