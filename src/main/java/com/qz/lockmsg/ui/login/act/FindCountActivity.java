/*
 * Recovers an account from a UID and a security code. Confirm checks both fields and asks the
 * presenter to init. A successful init stores the returned port and scan code, then requests the
 * account with uid, security code and scan code. When getVerifyResult gets code "000000", the
 * shared NettyClient reconnects to the "socket_host" extra with this activity as listener. On
 * connection status 1 the presenter listens with the scan code. A good listen_result carries a
 * uuid_key, which is DES-decrypted with the scan code and saved to a file.
 */
package com.qz.lockmsg.ui.login.act;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.login.FindCountContract;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.callback.ConnectionListener;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.presenter.login.FindCountPresenter;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.ToastUtil;

public class FindCountActivity extends BaseActivity<FindCountPresenter> implements View.OnClickListener, FindCountContract.View, ConnectionListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_uid)
    EditText etUID;
    @BindView(R.id.et_code)
    EditText etSecurityCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_loginbyemail)
    TextView tvFindByEmail;
    @BindView(R.id.tv_tips)
    TextView tvTips;//提示
    /**
     * Read from the inputs on each Confirm and reused later by getInitResult.
     */
    private String uid, securityCode;//uid验证码
    /**
     * scanCode comes from the init response. It is both the listen argument and the DES key for
     * uuid_key.
     */
    private String scanCode, port;
    /**
     * Taken from the "socket_host" extra. It is passed on to the email screen and used for the
     * socket connection.
     */
    private String socketHost;//socket服务器的host

    /**
     * getVerifyResult reads back from this store the port that getInitResult saved.
     */
    private SharedPrefsStore socketSettings;

    @Override
    protected int getLayout() {
        return R.layout.activity_find_count;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvFindByEmail.setOnClickListener(this);

        tvTips.setText("忘记密码又没有绑定邮箱？" + "\n" + "请联系我们客服：QQ XXXXXXXXX");
        socketSettings = LockMsgApp.getAppComponent().getPrefsStore();

        // Null if the launching intent carried no "socket_host" extra.
        socketHost = getIntent().getStringExtra("socket_host");
        LogUtils.d("", "mSocketHost=" + socketHost);

    }

    @Override
    protected void initInject() {
        getActivityComponent().injectFindCountActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_loginbyemail:
                Intent intent = new Intent(FindCountActivity.this, FindCountByEmailActivity.class);
                intent.putExtra("socket_host", socketHost);
                startActivity(intent);
                break;
            case R.id.tv_confirm:
                securityCode = etSecurityCode.getText().toString();
                uid = etUID.getText().toString();
                // The security code is checked before the uid, so with both empty only the
                // security-code toast appears.
                if (TextUtils.isEmpty(securityCode)) {
                    ToastUtil.shortShow("安全码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(uid)) {
                    ToastUtil.shortShow("UID不能为空");
                    return;
                }
                //初始化
                mPresenter.init();

                break;

            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }

    }
    //监听socket
    @Override
    public void onConnectStatus(int status) {
        LogUtils.d("", "status=" + status + "监听端口");
        // Only status 1 triggers the listen request. Any other status is just logged.
        if (1 == status) {
            mPresenter.listen(scanCode);
        }
    }

    @Override
    public void onMessageReceived(String message) {

    }

    @Override
    public void getInitResult(ResponseBean responseBean) {
        LogUtils.d("getInitResult", responseBean.toString());
        // Only errcode "0" continues. The port goes through Integer.valueOf, so a non-numeric port
        // throws NumberFormatException.
        if (responseBean != null && "0".equals(responseBean.getErrcode())) {
            port = responseBean.getPort();
            LockMsgApp.getAppComponent().getPrefsStore().setSocketPort(Integer.valueOf(responseBean.getPort()));
            scanCode = responseBean.getScancode();
            mPresenter.getAccountByCode(uid, securityCode, scanCode);
        }
    }

    @Override
    public void getListenResult(ResponseBean responseBean) {
        // Both the "listen_result" tag and errcode "0" are needed, and other messages are ignored.
        if ("listen_result".equals(responseBean.getMsgtag()) && "0".equals(responseBean.getErrcode())) {
            LogUtils.d("", "监听端口成功");
            //成功后，解uuid_key,并保存起来
            try {
                String uuid_key = responseBean.getUuid_key();
                // The key is the scan code from the latest init. A decrypt or save failure shows a
                // toast, returns early and leaves the inputs filled.
                String uuid = DESUtil.decrypt(uuid_key, scanCode);
                FileUtils.saveFile(uuid, Constants.PATH_UNIQUE_CODE, "key_unique_code");
            } catch (Exception e) {
                LogUtils.d("", "保存失败");
                e.printStackTrace();
                ToastUtil.show("保存失败");
                return;
            }
            ToastUtil.show("账号已找回，请重新登录");
            etUID.setText("");
            etSecurityCode.setText("");

        }
    }

    @Override
    public void getVerifyResult(ResponseBean verifyBean) {
        if ("000000".equals(verifyBean.getCode())) {
            //开启服务连接服务器
            LogUtils.d("", "开启服务连接服务器");
            // Drops any earlier connection before the listener is replaced and a new connection
            // opens on the port saved by getInitResult.
            NettyClient.getInstance().disconnect();
            int mSocketPort = socketSettings.getSocketPort();
            NettyClient.getInstance().setListener(this);
            NettyClient.getInstance().connect(socketHost, mSocketPort);
        } else {
            ToastUtil.show(verifyBean.getMsg());
        }
    }

    /**
     * Not used by this screen. It exists only because the contract declares it.
     */
    @Override
    public void getCodeResult(ResponseBean responseBean, String email) {
    }
}
