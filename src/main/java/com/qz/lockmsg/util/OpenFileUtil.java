/*
 * Opens a local file in another app: it guesses a MIME type from the extension, shares the file
 * through the FileProvider authority and toasts when no app can handle it.
 */
package com.qz.lockmsg.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.qz.lockmsg.app.Constants;

import java.io.File;

public class OpenFileUtil {

    /** Opens the file in an app that views its type, e.g. fileType "pdf". */
    public static void openFileEx(String filePath, String fileType, Context context) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType.toLowerCase());
        Uri uri = FileProvider.getUriForFile(context, Constants.KEY_FILE_PROVIDER_AUTHORITY, new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        // Read permission lets the chosen viewer open the content Uri; NEW_TASK allows a
        // non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("没有可以打开此文件的应用");
        }
    }
}
