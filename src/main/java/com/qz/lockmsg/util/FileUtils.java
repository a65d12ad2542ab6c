/*
 * Provides file helpers for UTF-8 text, folders, JPEG images and Uri paths. Both JPEG savers go
 * through saveJpg, which creates the folder via checkDirPath and writes a quality-100 JPEG.
 * saveBmp2Gallery then asks the media scanner to index the file and toasts its path, while
 * saveBmp2Lockmsg only logs failures.
 */
package com.qz.lockmsg.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.qz.lockmsg.app.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /** The whole file as UTF-8 text, or "" when it cannot be read. */
    public static String readFile(String path) {
        // A missing file or read error gives "", so callers cannot tell it apart from an empty
        // file.
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            // Decoding once after all bytes are collected avoids splitting a multi-byte UTF-8
            // character across buffer boundaries.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Writes content to dirPath/fileName, creating the folder and replacing any old file. */
    public static void saveFile(String content, String dirPath, String fileName) {
        File dir = new File(dirPath);
        // The result of mkdirs is ignored; if the folder cannot be made, the stream below fails
        // and the error branch runs.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            // The failure toast is posted to the main looper, so the write itself may run on a
            // background thread.
            new Handler(Looper.getMainLooper()).post(() -> ToastUtil.show("保存失败"));
        }
    }

    /** Creates the folder if needed and returns its path. */
    public static String checkDirPath(String dirPath) {
        new File(dirPath).mkdirs();
        return dirPath;
    }

    private static File saveJpg(Bitmap bitmap, String dirPath, String name) throws IOException {
        // name gets ".jpg" appended, so "abc" becomes dirPath/abc.jpg, and an existing file with
        // that name is overwritten.
        File file = new File(checkDirPath(dirPath), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Saves the bitmap as DCIM/Camera/name.jpg and tells the media scanner. */
    public static void saveBmp2Gallery(Bitmap bitmap, String name, Context context) {
        try {
            String dir = Environment.getExternalStorageDirectory() + File.separator
                    + Environment.DIRECTORY_DCIM + File.separator + "Camera";
            File file = saveJpg(bitmap, dir, name);
            // The scan request lets gallery apps list the new picture.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtil.show("图片已保存至" + file.getAbsolutePath());
        } catch (IOException e) {
            ToastUtil.show("保存失败");
        }
    }

    /** Saves the bitmap as Constants.PATH_SDCARD/name.jpg, where the chat reads it back. */
    public static void saveBmp2Lockmsg(Bitmap bitmap, String name, Context context) {
        try {
            saveJpg(bitmap, Constants.PATH_SDCARD, name);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The file path behind a file: or content: Uri, or null when there is none. */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated like a file: Uri, and its path is returned as is.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            // A null cursor or an empty result leaves path null.
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            }
        }
        return path;
    }
}
