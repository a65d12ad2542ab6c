/*
 * Shows a chat file's name and type icon, then either offers to open the file or starts
 * downloading it. The url, size and name come from the intent. If the file already exists in
 * Constants.PATH_SDCARD, the open button is shown. Otherwise the presenter downloads it from the
 * configured server and reports progress through onLoading. Both the download and the open path
 * first check with isInDownloadDir that the name stays inside that directory.
 */
package com.qz.lockmsg.ui.chat.act;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.chat.DownloadContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.presenter.chat.DownloadPresenter;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.OpenFileUtil;

import java.io.File;
import java.io.IOException;

/**
 * 下载并打开聊天文件
 */
public class DownLoadFileActivity extends BaseActivity<DownloadPresenter> implements DownloadContract.View, View.OnClickListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivFile)
    ImageView ivFile;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.chat_file_pb)
    ProgressBar chatFilePb;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvOpenFile)
    TextView tvOpenFile;
    private String fileName;
    String fileSize;

    @Override
    protected int getLayout() {
        return R.layout.activity_download_file;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(DownLoadFileActivity.this, Color.WHITE);//设置状态栏的颜色
        ivBack.setOnClickListener(this);
        tvOpenFile.setOnClickListener(this);
        String downloadUrl = getIntent().getStringExtra("url");
        fileSize = getIntent().getStringExtra("size");
        fileName = getIntent().getStringExtra("name");
        tvFileName.setText(fileName);
        // AppCacheUtils picks the icon resource from the file name's suffix.
        int fileImg = AppCacheUtils.getSuffix(fileName);
        ivFile.setImageResource(fileImg);
        // A name that resolves outside the download directory, such as "../x", stops here, leaving
        // the views as the layout defines them.
        if (!isInDownloadDir(fileName)) {
            return;
        }
        //判断文件是否存在
        File file = new File(Constants.PATH_SDCARD, fileName);
        // An existing file hides the progress bar and text and shows only the open button.
        if (file.exists()) {
            //文件存在显示可点击打开
            tvOpenFile.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.GONE);
            chatFilePb.setVisibility(View.GONE);
        } else {
            //文件不存在就下载
            if (!TextUtils.isEmpty(downloadUrl)) {
                // Only URLs on the configured server are downloaded. Its address is removed and the
                // rest is passed on, e.g. ".../8888/files/a.pdf" becomes "files/a.pdf". Other URLs
                // do nothing.
                String server = "http://" + LockMsgApp.getAppComponent().getPrefsStore().getSocketHost() + ":8888/";
                if (downloadUrl.contains(server)) {
                    String replace = downloadUrl.replace(server, "");
                    mPresenter.download(replace, fileName);
                }
            }
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectDownLoadFileActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvOpenFile:
                // fileName comes from the intent, so the directory check is repeated before the
                // path is handed to OpenFileUtil.
                if (!TextUtils.isEmpty(fileName) && isInDownloadDir(fileName)) {
                    if (fileName.contains(".")) {
                        // The type is everything after the last dot, so "a.tar.gz" gives
                        // "gz". Names without a dot are never opened.
                        int nIndex = fileName.lastIndexOf(".");
                        String strFileType = fileName.substring(nIndex + 1, fileName.length());
                        OpenFileUtil.openFileEx(Constants.PATH_SDCARD + File.separator + fileName, strFileType, this);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoading(int progress) {
        // runOnUiThread ensures DownloadProgressTask updates the views on the main thread,
        // whichever thread reports progress.
        runOnUiThread(new DownloadProgressTask(this, progress));
    }

    /**
     * Returns true only if the name resolves to a path under Constants.PATH_SDCARD. Both paths are
     * made canonical, which resolves ".." and links, and then the target's ancestors are walked
     * upward. For example, "a.pdf" and "sub/b.txt" give true, but "../x" gives false. Empty names
     * and resolution errors also give false.
     */
    private boolean isInDownloadDir(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        try {
            File base = new File(Constants.PATH_SDCARD, ".").getCanonicalFile();
            File target = new File(Constants.PATH_SDCARD, name).getCanonicalFile();
            File parent = target.getParentFile();
            while (parent != null) {
                if (parent.equals(base)) {
                    return true;
                }
                parent = parent.getParentFile();
            }
            return false;
        } catch (IOException e) {
            return false;
        }
    }
}
