/*
 * Camera screen that decodes QR codes from the live preview or from an album image and routes the
 * text by its content and the type extra. handleScanResult takes the decoded text. User links
 * either hand a host or user id back to the login screen or open a friend page. PC-login links
 * open the confirmation screen, and other web links open a web view. The torch works through the
 * scanner's camera, which onDestroy releases if it was fetched.
 */
package com.qz.lockmsg.ui.login.act;

import android.content.Intent;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.ui.friend.act.AddFriendActivithy;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.my.act.QRCodeActivity;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Utils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;

public class ScanQRCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_light)
    TextView mTvLight;
    @BindView(R.id.tv_album)
    TextView mTvAlbum;
    @BindView(R.id.tv_qr_code)
    TextView mTvQrCode;

    /**
     * 相册分析回调
     */
    private CodeUtils.AnalyzeCallback albumCallback = new ScanQRCodeAnalyzer(this);
    /**
     * Same callback type as albumCallback; showCaptureFragment attaches it to the live capture
     * fragment.
     */
    CodeUtils.AnalyzeCallback scanCallback = new ScanQRCodeAnalyzer(this);
    private CaptureFragment captureFragment;
    /**
     * Becomes true only in turnOnFlash, so turnOffFlash always finds camera and cameraParams
     * already set.
     */
    private boolean flashOn;
    private Camera camera;
    private Camera.Parameters cameraParams;

    private String type;


    private void turnOffFlash() {
        cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(cameraParams);
        flashOn = false;
    }

    private void turnOnFlash() {
        // Fetches the camera from the scanner's CameraManager each time the torch goes on, and
        // restarts the preview after setting torch mode.
        camera = CameraManager.get().getCamera();
        cameraParams = camera.getParameters();
        cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(cameraParams);
        camera.startPreview();
        flashOn = true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.translucentStatusBar(this);
        mRlBack.setOnClickListener(this);
        mTvAlbum.setOnClickListener(this);
        mTvLight.setOnClickListener(this);
        mTvQrCode.setOnClickListener(this);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Login-related scans hide the button for the user's own QR code.
        if ("login".equals(type) || "login_change_phone".equals(type)) {
            mTvQrCode.setVisibility(View.GONE);
        }
        showCaptureFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 50 is the album request; with result 35 the intent carries the chosen image path under
        // url, which is decoded through albumCallback.
        if (50 == requestCode && 35 == resultCode) {
            // 获取选中图片的路径
            String photo_path = data.getStringExtra("url");
            LogUtils.d("path", photo_path);
            CodeUtils.analyzeBitmap(photo_path, albumCallback);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_light:
                if (flashOn) {
                    turnOffFlash();
                } else {
                    turnOnFlash();
                }
                break;
            case R.id.tv_album:
                Intent intent = new Intent(this, AlbumActivity.class);
                startActivityForResult(intent, 50);
                break;
            case R.id.tv_qr_code:
                startActivity(new Intent(this, QRCodeActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // camera is set only once the torch has been switched on, so release runs only in that
        // case.
        if (camera != null) {
            camera.release();
        }
    }

    /**
     * Replaces whatever is in the container with a new capture fragment that uses the scan_qrcode
     * layout and the live-scan callback.
     */
    public void showCaptureFragment() {
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.scan_qrcode);
        captureFragment.setAnalyzeCallback(scanCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, captureFragment).commit();
    }

    final void handleScanResult(String result) {
        boolean isLogin = LockMsgApp.getAppComponent().getPrefsStore().isLoggedIn();
        LogUtils.d(ScanQRCodeActivity.class.getSimpleName(), "扫描结果=" + result);
        // Empty text is ignored and leaves the screen open; any other text closes it at the end,
        // whichever branch ran.
        if (!TextUtils.isEmpty(result)) {
            // Only text starting with http is handled; other non-empty text just closes the
            // screen.
            if (result.startsWith("http") || result.startsWith("https")) {
                if (result.contains("userid") && result.contains("toip")) {
                    QRCodeBean qrCodeBean = new QRCodeBean();
                    // The query is split at ?, then at &, then each pair at = with limit -1, so a
                    // key with no value still yields a second element. For the query
                    // userid=7&toip=h1&nick=a the bean gets those three values; type is skipped
                    // and unknown keys are ignored.
                    String[] datas = result.split("\\?");
                    System.out.println("data=" + datas[1]);
                    String[] values = datas[1].split("&");
                    System.out.println("values=" + values[1]);
                    for (int i = 0; i < values.length; i++) {
                        String[] split = values[i].split("=", -1);
                        System.out.println("split=" + split[1]);
                        if ("type".equals(split[0])) {
                            // type 字段不处理
                        } else if ("nick".equals(split[0])) {
                            qrCodeBean.setNick(split[1]);
                        } else if ("toip".equals(split[0])) {
                            qrCodeBean.setToip(split[1]);
                        } else if ("userid".equals(split[0])) {
                            qrCodeBean.setUserid(split[1]);
                        }
                    }
                    // In login mode the scanned toip is stored as socket host and result 51 is
                    // set, which the login screen reads back. In phone-change mode the user id
                    // returns with result 52. Otherwise a logged-in user sees the friend page if
                    // already a friend, else the add-friend page.
                    if (result.contains("user")) {
                        if ("login".equals(type)) {
                            if (!isLogin) {
                                LockMsgApp.getAppComponent()
                                        .getPrefsStore().setSocketHost(qrCodeBean.getToip());
                                setResult(51);
                            }
                        } else if ("login_change_phone".equals(type)) {
                            if (!isLogin) {
                                Intent intent = new Intent();
                                intent.putExtra("userid", qrCodeBean.getUserid());
                                setResult(52, intent);
                                finish();
                            }
                        } else if (isLogin) {
                            Intent intent;
                            if (Utils.isFriend(qrCodeBean.getUserid())) {
                                intent = new Intent(this, FriendDataActivity.class);
                                intent.putExtra("toip", qrCodeBean.getToip());
                                intent.putExtra("userid", qrCodeBean.getUserid());
                            } else {
                                intent = new Intent(this, AddFriendActivithy.class);
                                intent.putExtra("result", qrCodeBean);
                                intent.putExtra("msgtag", "friend_add");
                            }
                            startActivity(intent);
                        }
                    }
                } else if (result.contains("login_pc") && result.contains("scancode")) {
                    // The scan code is the value of the second &-separated pair, so
                    // ?type=login_pc&scancode=X yields X; only a logged-in user is sent on.
                    if (isLogin) {
                        String s = result.split("&")[1].split("=", -1)[1];
                        LogUtil.d("", "-------scanCode--------" + s);
                        Intent intent = new Intent(this, PCLoginActivity.class);
                        intent.putExtra("scancode", s);
                        startActivity(intent);
                    }
                } else {
                    // Any other http link opens in the web view, but only when logged in.
                    if (isLogin) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("url", result);
                        startActivity(intent);
                    }
                }
            }
            finish();
        }
    }

}
