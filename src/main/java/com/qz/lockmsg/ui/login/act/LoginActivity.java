/*
 * Login screen that turns typed text or a scanned code into a server host, connects the socket
 * client and asks the presenter to log in or change phone. onClick sets host and loginType. Text
 * containing a dot is used as an address at once; other text goes to the presenter's
 * getHostByCode, whose answer returns in getHostResult. startLogin reuses an open connection or
 * calls connectHost, which registers this activity as listener so onConnectStatus can send the
 * request that loginType selects. Replies land in updateUI and getChangeResult, and the prefs
 * store keeps host, port and user flags across screens.
 */
package com.qz.lockmsg.ui.login.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.login.LoginContract;
import com.qz.lockmsg.callback.ConnectionListener;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.di.AppComponent;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.LoginBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.UserBean;
import com.qz.lockmsg.presenter.login.LoginPresenter;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class LoginActivity extends BaseActivity<LoginPresenter>
        implements LoginContract.View, View.OnClickListener, ConnectionListener {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;
    @BindView(R.id.et_ip)
    EditText etIp;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_qrCode)
    TextView btnQrCode;
    @BindView(R.id.tv_find_count)
    TextView tvFindCount;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    private RealmChatDao dataStore;
    private SharedPrefsStore settings;

    private String ipText;
    /**
     * Host for the current attempt: overwritten from etIp on every click, then replaced by a
     * resolved server_ip or the stored socket host before connecting.
     */
    private String host;

    private LoadingDialog loadingDialog;

    /**
     * Set in onClick and read later by getHostResult and onConnectStatus to decide what to do with
     * a host or a new connection.
     */
    private int loginType = 0;//操作类型：0 找回账号，1 登录，2 更换手机

    /**
     * Limits the connection-failure toast to one per attempt: it is cleared after showing and set
     * back to true by startLogin; its first value comes from the isShwo extra.
     */
    private boolean showTip = true;

    /**
     * User id returned by the phone-change scan, kept so the request can still be sent after a
     * connection comes up.
     */
    private String userId;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }


    @Override
    protected void initEventAndData() {
        Eyes.translucentStatusBar(this);
        String s = Utils.packageName(this);
        tvVersion.setText("v" + s);
        AppComponent component = LockMsgApp.getAppComponent();
        settings = component.getPrefsStore();
        dataStore = component.getChatDao();
        // The port is set to the same constant on every start, so connectHost uses it whatever was
        // stored before.
        settings.setSocketPort(0x2435);

        btnLogin.setOnClickListener(this);
        ivQrCode.setOnClickListener(this);
        btnQrCode.setOnClickListener(this);
        tvFindCount.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);

        // A saved host wins over the layout's default text; in both cases the cursor is put at the
        // end.
        String socketHost = settings.getSocketHost();
        if (!TextUtils.isEmpty(socketHost)) {
            etIp.setText(socketHost);
            etIp.setSelection(socketHost.length());
        } else {
            ipText = etIp.getText().toString();
            if (!TextUtils.isEmpty(ipText)) {
                etIp.setSelection(ipText.length());
            }
        }
        mPresenter.checkPermissions(new RxPermissions(this));

        // Writes back what the field now shows, so the stored host matches the field even when the
        // text came from the layout.
        String trim = etIp.getText().toString().trim();
        settings.setSocketHost(trim);

        Intent intent = getIntent();
        // A missing extra gives true, so the failure toast shows unless the caller passes false.
        boolean isShwo = intent.getBooleanExtra("isShwo", true);
        showTip = isShwo;

    }

    @Override
    protected void initInject() {
        getActivityComponent().injectLoginActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 18 with 51 is the plain-login scan, which has already stored the scanned host, so it is
        // read back here; 19 with 52 is the phone-change scan, which returns the user id.
        if (18 == requestCode && resultCode == 51) {
            host = settings.getSocketHost();
            startLogin();
        } else if (19 == requestCode && resultCode == 52) {
            userId = data.getStringExtra("userid");
            if (NettyClient.getInstance().isConnected()) {
                mPresenter.sendChangePhone(userId);
            } else {
                // After connecting, onConnectStatus sends the phone-change request because onClick
                // set loginType to 2 for this scan.
                connectHost();
            }
        }
    }

    @Override
    public void updateUI(LoginBean loginBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // On errcode "0" the host of this attempt is saved and the main screen opened with type 1;
        // any other code only shows errmsg.
        if (loginBean.getErrcode().equals("0")) {
            LockMsgApp.getAppComponent()
                    .getPrefsStore().setSocketHost(host);
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
            settings.setTypeName(loginBean.getType_name());
            settings.setSymbol(loginBean.getSymbol());
            settings.setSmallNum(loginBean.getSmallnum());
            // Any location other than "china" stores false.
            boolean location = loginBean.getLocation().equals("china");
            settings.setInChina(location);

            UserBean userBean = loginBean.getData();
            if (userBean != null) {
                AppCacheUtils.updateUser(userBean);
            }
        } else {
            // runOnUiThread runs the toast at once on the main thread or posts it there from
            // another thread.
            runOnUiThread(() -> ToastUtil.show(loginBean.getErrmsg()));

        }
    }

    @Override
    public void getHostResult(ResponseBean data) {
        // A null response is ignored. On code "0" the server address is routed by loginType: 1
        // logs in, 0 opens the find-account screen, 2 does nothing here.
        if (data != null) {
            if ("0".equals(data.getCode())) {
                host = data.getServer_ip();
                if (loginType == 1) {
                    startLogin();
                } else if (loginType == 0) {
                    Intent intent = new Intent(this, FindCountActivity.class);
                    intent.putExtra("socket_host", host);
                    startActivity(intent);
                }
            } else {
                ToastUtil.show(data.getMsg());
            }
        }
    }

    @Override
    public void agreePermissions() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // host is refreshed from the field on every click, including the privacy and scan buttons.
        host = etIp.getText().toString().trim();
        switch (id) {
            case R.id.btn_qrCode:
            case R.id.iv_qrCode:
                Intent intent = new Intent(this, ScanQRCodeActivity.class);
                // Both scan entries open the same screen but differ in type extra, request code
                // and loginType: btn_qrCode is plain login (18, 1), iv_qrCode is phone change (19,
                // 2).
                if (view.getId() == R.id.btn_qrCode) {
                    intent.putExtra("type", "login");
                    startActivityForResult(intent, 18);
                    loginType = 1;
                } else {
                    intent.putExtra("type", "login_change_phone");
                    startActivityForResult(intent, 19);
                    loginType = 2;
                }
                break;
            case R.id.tv_find_count:
                if (TextUtils.isEmpty(host)) {
                    ToastUtil.shortShow("IP地址不能为空");
                    return;
                }

                if (host.contains(".")) {
                    Intent intent1 = new Intent(this, FindCountActivity.class);
                    intent1.putExtra("socket_host", host);
                    startActivity(intent1);
                } else {
                    mPresenter.getHostByCode(host);
                }
                // getHostResult reads this value to send a resolved host to the find-account
                // screen.
                loginType = 0;
                break;
            case R.id.tv_privacy_policy:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", "http://pub.chatapp.example/privacy_policy");
                startActivity(intent1);
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(host)) {
                    ToastUtil.shortShow("IP地址不能为空");
                    return;
                }
                loginType = 1;
                if (host.contains(".")) {
                    startLogin();
                } else {
                    mPresenter.getHostByCode(host);
                }

                break;
        }
    }

    /**
     * Clears the avatar path and resets binlog to 0 before each login. With an open socket it logs
     * in directly and shows no loading dialog.
     */
    private void startLogin() {
        showTip = true;
        settings.setAvatarFilePath("");
        settings.setBinlog(0);

        if (NettyClient.getInstance().isConnected()) {
            LogUtils.d("", "已连接直接登录");
            mPresenter.login();
        } else {
            connectHost();
        }
    }

    /**
     * The listener is registered before connect so the outcome reaches onConnectStatus; the
     * loading dialog is created once and reused.
     */
    private void connectHost() {
        int socketPort = settings.getSocketPort();
        NettyClient.getInstance().setListener(this);
        NettyClient.getInstance().connect(host, socketPort);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(LoginActivity.this, "正在登录");
        }
        loadingDialog.show();
    }

    @Override
    public void onConnectStatus(int code) {
        // Code 1 is success; with loginType 0 nothing is sent. Any other code hides the dialog on
        // the UI thread and shows the failure toast only while showTip is still true.
        if (code == 1) {
            LogUtils.d("", "连接服务器成功");
            if (loginType == 1) {
                mPresenter.login();
            } else if (loginType == 2) {
                mPresenter.sendChangePhone(userId);
            }
        } else {
            runOnUiThread(() -> {
                if (showTip) {
                    ToastUtil.show("连接服务器失败");
                    LogUtils.d("", "连接服务器失败");
                    showTip = false;
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            });

        }

    }

    @Override
    public void onMessageReceived(String message) {

    }

    @Override
    public void getChangeResult(ResponseBean result) {
        if (result != null) {
            if ("change_phone_result".equals(result.getMsgtag())) {
                String errcode = result.getErrcode();
                if ("0".equals(errcode)) {
                    ToastUtil.show("发送成功");
                } else {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.show(result.getErrmsg());
                }
            }
            if ("change_phone_ack".equals(result.getMsgtag())) {
                // Any exception while decrypting or saving ends the phone change with a toast, and
                // no login follows.
                try {
                    String afterkey = result.getKey();
                    String scancode = result.getScancode();

                    String decrypt = DESUtil.decrypt(afterkey, scancode);
                    FileUtils.saveFile(decrypt, Constants.PATH_UNIQUE_CODE, "key_unique_code");
                    startLogin();
                } catch (Exception e) {
                    LogUtils.d("", "更换手机失败");
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.show("更换手机失败");
                }
            }
        }
    }

}
