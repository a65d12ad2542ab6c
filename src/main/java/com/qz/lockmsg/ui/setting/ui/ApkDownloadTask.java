/*
 * Downloads the update APK from the URL held in AppCache into Constants.PATH_APK under
 * activity.apkName, reading 1 KB at a time. After each read it writes progress into the activity's
 * shared fields and sends message 1 through activity.handler. At end of stream it sends message 2,
 * which DownloadProgressHandler uses to close the dialog and start installation.
 * CancelDownloadListener ends the loop by setting activity.isDownloading to true.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.os.Environment;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.cache.AppCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadTask implements Runnable {

    final AboutUsActivity activity;

    ApkDownloadTask(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // 判断SD卡是否已挂载
            String storageState = Environment.getExternalStorageState();
            // When external storage is not mounted, nothing is downloaded and no message is sent.
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                activity.downloadDir = Constants.PATH_APK;
                File file = new File(activity.downloadDir);
                if (!file.exists()) {
                    file.mkdir();
                }

                String apkUrl = AppCache.getInstance().getApkUrl();
                URL url = new URL(apkUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Identity encoding keeps the body uncompressed, so the content length matches the
                // bytes that read() returns.
                conn.addRequestProperty("Accept-Encoding", "identity");
                conn.connect();
                InputStream is = conn.getInputStream();
                activity.downloadedSize = conn.getContentLength(); // 根据URL建立连接，获取下载文件流的总大小

                File ApkFile = new File(activity.downloadDir, activity.apkName);
                FileOutputStream fos = new FileOutputStream(ApkFile);
                activity.totalSize = 0;
                byte[] buffer = new byte[1024];
                // The flag is checked before every read; once it is true, the loop exits without
                // sending message 2.
                while (!activity.isDownloading) {
                    int numRead = is.read(buffer); // 读取buffer字节
                    // read() returns -1 at end of stream, and clamping it to 0 keeps the total
                    // from dropping. Example: 512 of 1024 bytes gives progress 50.
                    activity.totalSize += Math.max(numRead, 0);
                    activity.progress = (int) (((float) activity.totalSize / activity.downloadedSize) * 100); // 下载进度

                    // This is sent before the end check, so the last update shows the full total
                    // before message 2 arrives.
                    activity.handler.sendEmptyMessage(1); // 更新进度
                    if (numRead < 0) { // 下载完成
                        activity.handler.sendEmptyMessage(2);
                        break;
                    }
                    fos.write(buffer, 0, numRead); // 写入buffer字节
                }
                fos.close();
                is.close(); // 关闭文件
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
