/*
 * Shows the user's own QR card: name, gender icon, round avatar and a code image built off the
 * main thread. The code's text is a link made from the nickname, socket host and user id in the
 * prefs store. That text and the avatar url go to QRCodeBitmapLoadRunnable on AsyncExecutor. The
 * download button asks for confirmation in a CommonDialog, and the positive answer saves qrBitmap
 * to the gallery.
 */
package com.qz.lockmsg.ui.my.act;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.executor.AsyncExecutor;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.CommonDialog;

import java.io.File;

import org.json.JSONException;

public class QRCodeActivity extends BaseActivity implements View.OnClickListener, CommonDialog.OnClickListener {
    @BindView(R.id.iv_qrcode)
    ImageView mIvQRCode;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    /**
     * Read once in initEventAndData and used later to build the QR text.
     */
    private String ip, userId, nickName;
    Bitmap qrBitmap;
    /**
     * A directory under external storage at DCIM/Camera, ending with a separator.
     */
    private String saveDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
    private CommonDialog downloadDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_qr_code;
    }

    private void loadQrCode(String url) throws JSONException {
        String result = "http://lockMsg/code?type=user&nick=" + nickName + "&toip=" + ip + "&userid=" + userId;
        AsyncExecutor.execute(new QRCodeBitmapLoadRunnable(this, url, result));
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(QRCodeActivity.this, Color.WHITE);

        mTvShare.setOnClickListener(this);
        mRlBack.setOnClickListener(this);
        mTvDownload.setOnClickListener(this);
        SharedPrefsStore user = LockMsgApp.getAppComponent().getPrefsStore();
        ip = user.getSocketHost();
        userId = user.getUserId();
        nickName = user.getNickname();
        mTvName.setText(nickName);
        // Gender code "1" picks the girl icon, and any other stored value picks the boy icon.
        mIvSex.setImageResource(user.getSex().equals("1") ? R.mipmap.girlmin : R.mipmap.boymin);
        String headUrl = AppCacheUtils.getHeadUrl("_s.jpg");
        ImageLoaderUtils.displayCircleImage(this, mIvHeadIcon, headUrl, null, R.mipmap.default_icon, false);
        try {
            // A JSONException is only printed, and the views set above stay as they are.
            loadQrCode(headUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initInject() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                ToastUtil.show("暂未开发");
                break;

            case R.id.rl_back:
                this.finish();
                break;

            case R.id.tv_download:
                // The dialog is built on the first tap and reused after that; its listener is set
                // again on each tap.
                if (downloadDialog == null) {
                    downloadDialog = new CommonDialog(this, getString(R.string.save_my_qr_code), getString(R.string.confirm));
                }
                downloadDialog.setOnClickListener(this);
                downloadDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPositive() {
        FileUtils.saveBmp2Gallery(qrBitmap, "qrcode", QRCodeActivity.this);
    }

    @Override
    public void onNegative() {

    }
}
