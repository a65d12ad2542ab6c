/*
 * CopySqliteFileFromRawToDatabases must have run once before any query, because every query opens
 * the copied file read-only from the app's databases folder. Each single lookup opens the
 * database, reads the first matching row by _id, closes it and gives "" on no match. queryList
 * reads every row in _id order.
 */
package com.qz.lockmsg.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.CodeBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled country table (res/raw/countrycode.db): one row per country with its ISO code,
 * calling code without "+" (e.g. "86"), Chinese and English names.
 */
public class LocalDbUtils {

    private static final String DB_NAME = "countrycode.db";

    /** Copies the bundled database into the databases folder unless it is already there. */
    public static void CopySqliteFileFromRawToDatabases() throws IOException {
        Context context = LockMsgApp.getInstance();
        File file = context.getDatabasePath(DB_NAME);
        // An existing copy is kept, so a changed bundled table never replaces it.
        if (file.exists()) {
            return;
        }
        // The parent folder is created first because FileOutputStream does not create missing
        // folders.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getResources().openRawResource(R.raw.countrycode);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
    }

    private static SQLiteDatabase open() {
        return SQLiteDatabase.openDatabase(LockMsgApp.getInstance().getDatabasePath(DB_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
    }

    private static String queryOne(String sql, String arg) {
        SQLiteDatabase db = open();
        try (Cursor cursor = db.rawQuery(sql, new String[]{arg})) {
            // Only the first column of the lowest-_id matching row is returned.
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            // The database is closed after the cursor, even when the query throws.
            db.close();
        }
    }

    private static String stripPlus(String code) {
        // Lets "+86" and "86" match the same row, since the stored codes have no "+".
        return code.startsWith("+") ? code.substring(1) : code;
    }

    public static List<CodeBean> queryList() {
        List<CodeBean> list = new ArrayList<>();
        SQLiteDatabase db = open();
        try (Cursor cursor = db.rawQuery("SELECT country_us, country_cn, iso, code FROM country ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                // Values are passed in SELECT order: English name, Chinese name, ISO, code.
                list.add(new CodeBean(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        } finally {
            db.close();
        }
        return list;
    }

    /** "CN" gives "86"; an unknown ISO gives "". */
    public static String getCountryCodeByIso(String iso) {
        return queryOne("SELECT code FROM country WHERE iso = ? ORDER BY _id", iso);
    }

    /** "+86" or "86" gives "CN"; a code shared by several countries gives the main one. */
    public static String getIsoByCode(String code) {
        return queryOne("SELECT iso FROM country WHERE code = ? ORDER BY _id", stripPlus(code));
    }

    public static boolean isHasCountryCode(String code) {
        // A code with a matching row is true, e.g. "+86"; a code with no row gives "" and so
        // false.
        return !getIsoByCode(code).isEmpty();
    }

    /** The English country name. */
    public static String getNameByIso(String iso) {
        return queryOne("SELECT country_us FROM country WHERE iso = ? ORDER BY _id", iso);
    }
}
