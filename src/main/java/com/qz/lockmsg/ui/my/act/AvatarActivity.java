/*
 * Shows the user's current avatar and lets them replace it with a camera photo or a gallery pick.
 * A tap on iv_point opens a two-option bottom dialog. Each option checks a storage permission
 * first; if it is missing, the option requests it and resumes in onRequestPermissionsResult. The
 * chosen image returns in onActivityResult and goes to ClipImageActivity for cropping. The cropped
 * Uri is turned into a file path and passed to the presenter for upload, and the presenter answers
 * through updateUI, which reloads the image from the returned URL. Request codes 100, 101 and 102
 * link each result to the step that started it.
 */
package com.qz.lockmsg.ui.my.act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.my.AvatarContract;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.FileBean;
import com.qz.lockmsg.presenter.my.AvatarPresenter;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.GlideCacheUtil;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.BottomDialog;

import java.io.File;

public class AvatarActivity extends BaseActivity<AvatarPresenter> implements AvatarContract.View,
        View.OnClickListener, BottomDialog.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.iv_point)
    ImageView mIvPoint;
    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    /**
     * Created on the first tap and reused afterwards.
     */
    private BottomDialog bottomDialog;
    //拍的照片的路径
    private File cameraImageFile;

    @Override
    protected int getLayout() {
        return R.layout.activity_avatar;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectAvatarActivity(this);
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarColor(this, Color.BLACK);
        mRlBack.setOnClickListener(this);
        mIvPoint.setOnClickListener(this);
        // The avatar source is built from the stored avatar file path and the user id.
        SharedPrefsStore sharedPrefs = LockMsgApp.getAppComponent().getPrefsStore();
        String avatar = AppCacheUtils.getAvatar(sharedPrefs.getAvatarFilePath(),
                sharedPrefs.getUserId());
        LogUtils.d("avatar", avatar);
        // All options are set on one request object. into must stay last because it starts the
        // load with the options set above it, and default_icon_ is shown while the image loads.
        DrawableTypeRequest request = Glide.with(this).load(avatar);
        request.placeholder(R.mipmap.default_icon_);
        request.into(mIvHeadIcon);

    }

    /**
     * Creates a .jpg named after the current time in milliseconds under the image directory of
     * external storage, then asks a camera app to write the photo into that file.
     */
    private void openCamera() {
        LogUtils.d("lena", "*****************打开相机********************");
        String checkDirPath = FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/");
        // Kept in a field because, for request code 100, onActivityResult rebuilds the photo Uri
        // from this file instead of reading the returned Intent.
        cameraImageFile = new File(checkDirPath, System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            capture.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, "com.qz.lockmsg.fileprovider", cameraImageFile);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
        }
        startActivityForResult(capture, 100);
    }

    /**
     * Lets the user pick from the device's images through a chooser. The picked content Uri comes
     * back as data.getData() under request code 101.
     */
    private void openGallery() {
        LogUtils.d("lena", "*****************打开图库********************");
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 101);
    }

    /**
     * Runs the pick, crop and upload chain. Codes 100 and 101 lead into cropAvatar, and
     * ClipImageActivity's reply arrives as 102 and is uploaded. Any result other than RESULT_OK,
     * such as a cancel, ends the chain with no message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    uri = Uri.fromFile(cameraImageFile);
                    cropAvatar(uri);
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    uri = data.getData();
                    cropAvatar(uri);
                }
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    uri = data.getData();
                    // A crop result without a Uri ends the chain without uploading.
                    if (uri == null) return;
                    // uploadAvatar takes a path string, so the content Uri is resolved to a real
                    // file path first.
                    String filePath = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                    mPresenter.uploadAvatar(filePath);
                }
                break;
            default:
                break;
        }
    }

    /**
     * rl_back closes the screen. iv_point shows the dialog, whose two options call onFunction1 and
     * onFunction2.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_point:
                if (bottomDialog == null) {
                    bottomDialog = new BottomDialog(this, getString(R.string.take_photo), getString(R.string.pick_photo));
                }
                // Set again on every show, even though the dialog instance is reused.
                bottomDialog.setOnClickListener(this);
                bottomDialog.show();
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Camera option. It needs WRITE_EXTERNAL_STORAGE because the photo file is created on external
     * storage. When the permission is missing, the answer comes back under code 104 and opens the
     * camera only if granted.
     */
    @Override
    public void onFunction1() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
        } else {
            openCamera();
        }
    }

    /**
     * Gallery option. READ_EXTERNAL_STORAGE is requested under code 103 when it is missing.
     */
    @Override
    public void onFunction2() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
        } else {
            openGallery();
        }

    }

    /**
     * Only the first grant result is checked, because each request above asks for one permission.
     * An empty array, as after an interrupted request, or a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    openGallery();
                break;
            case 104:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    openCamera();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUI(FileBean fileBean) {
        // errcode "0" counts as a successful upload. Any other code shows errmsg from the reply.
        if (fileBean.getErrcode().equals("0")) {
            // Asks the presenter to refresh the locally saved avatar, passing an empty string.
            mPresenter.downLoadAndSaveAvatar("");
            // Glide's caches are cleared, and the load below gets a signature of the current time.
            // Together these keep Glide from serving an old cached image for the returned URL.
            GlideCacheUtil.getInstance().clearImageAllCache(this);
            ToastUtil.show("更新头像成功");
            DrawableTypeRequest request = Glide.with(this).load(fileBean.getUrl());
            request.placeholder(R.mipmap.default_icon_);
            request.signature(new StringSignature(DateTimeUtil.getCurTimeMillis()));
            request.into(mIvHeadIcon);
        } else {
            ToastUtil.show(fileBean.getErrmsg());
        }
    }

    /**
     * Sends the captured or picked image to ClipImageActivity, and the cropped result returns as
     * request 102. A null Uri is ignored, so nothing opens.
     */
    public void cropAvatar(Uri uri) {
        if (uri == null) return;
        Intent clip = new Intent();
        clip.setClass(this, ClipImageActivity.class);
        clip.setData(uri);
        startActivityForResult(clip, 102);
    }

}
