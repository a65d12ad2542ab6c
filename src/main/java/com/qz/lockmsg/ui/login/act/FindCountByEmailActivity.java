/*
 * Recovers an account through a code sent by email. Send checks the email and IP host, starts a
 * 60-second countdown on the send button and asks the presenter to init. A successful init saves
 * the port, keeps the scan code, requests the email code and focuses the code input. Submit checks
 * the same fields plus the code, then asks for verification with the scan code. A "000000"
 * verification connects the shared NettyClient to the typed host. Once connected, the presenter
 * listens, and a good listen_result yields a DES-decrypted key saved to a file.
 */
package com.qz.lockmsg.ui.login.act;

import android.graphics.Color;
import android.os.CountDownTimer;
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
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.SecurityCodeView;

public class FindCountByEmailActivity extends BaseActivity<FindCountPresenter> implements View.OnClickListener, FindCountContract.View, ConnectionListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_host)
    EditText etHost;
    @BindView(R.id.tv_send_email)
    TextView tvSendEmail;
    @BindView(R.id.code)
    SecurityCodeView code;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Re-read and trimmed on every click, so later callbacks use the values from the most recent
     * click.
     */
    private String email, host;
    /**
     * scanCode stays null until an init succeeds. verifyMsg and the decryption both use whatever
     * value is held at that point.
     */
    private String scanCode, port;
    /**
     * Only pre-fills the host field. Connections use the host as edited in that field.
     */
    private String socketHost;//socket服务器的host

    private SharedPrefsStore socketSettings;
    /**
     * Created on the first Send and reused for later sends. It is cancelled in onDestroy.
     */
    private SendCodeTimer sendCodeTimer;

    @Override
    protected int getLayout() {
        return R.layout.activity_find_count_by_email;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        tvSendEmail.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        socketSettings = LockMsgApp.getAppComponent().getPrefsStore();

        socketHost = getIntent().getStringExtra("socket_host");
        if (!TextUtils.isEmpty(socketHost)) {
            etHost.setText(socketHost);
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectFindCountByEmailActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Inputs are read before the switch, so every branch, back included, reads them first.
        email = etEmail.getText().toString().trim();
        host = etHost.getText().toString().trim();
        String codeText = code.getEditContent();
        switch (v.getId()) {
            case R.id.tv_send_email:
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.show("请输入邮箱");
                    return;
                }
                if (TextUtils.isEmpty(host)) {
                    ToastUtil.show("请输入IP地址");
                    return;
                }

                // The host must pass Utils.isboolIp before any request goes out.
                if (!Utils.isboolIp(host)) {
                    ToastUtil.show("请输入正确的IP地址");
                    return;
                }

                //请求验证码
                if (sendCodeTimer == null) {
                    // Runs for 60000 ms with a tick every 1000 ms.
                    sendCodeTimer = new SendCodeTimer(60000, 1000);
                }
                sendCodeTimer.start();

                //请求初始化
                mPresenter.init();
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.show("请输入邮箱");
                    return;
                }
                if (TextUtils.isEmpty(host)) {
                    ToastUtil.show("请输入IP地址");
                    return;
                }

                if (!Utils.isboolIp(host)) {
                    ToastUtil.show("请输入正确的IP地址");
                    return;
                }

                // Fewer than 4 characters is rejected. This check does not cap the length.
                if (TextUtils.isEmpty(codeText) || codeText.length() < 4) {
                    ToastUtil.show("请输入4位数验证码");
                    return;
                }
                //验证验证码
                mPresenter.verifyMsg(email, scanCode, codeText);

                break;

            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }

    }

    //获取验证码的时候，控制倒计时
    private class SendCodeTimer extends CountDownTimer {

        SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Guards against the bound view field having been cleared while the timer is still
            // running.
            if (tvSendEmail != null) {
                tvSendEmail.setClickable(false);
                // Shows whole seconds left using integer division. For example, 42500 ms shows
                // "42s".
                tvSendEmail.setText("已发送(" + millisUntilFinished / 1000 + "s)");
            }
        }

        @Override
        public void onFinish() {
            if (tvSendEmail != null) {
                // When the count ends, the button becomes clickable again so a new code can be
                // requested.
                tvSendEmail.setText("重新获取验证码");
                tvSendEmail.setClickable(true);
            }
        }
    }

    //监听socket
    @Override
    public void onConnectStatus(int status) {
        LogUtils.d("", "status=" + status + "监听端口");
        // Only status 1 starts listening with the scan code.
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

        // Only errcode "0" goes on. A non-numeric port makes Integer.valueOf throw
        // NumberFormatException.
        if (responseBean != null && "0".equals(responseBean.getErrcode())) {
            port = responseBean.getPort();
            LockMsgApp.getAppComponent().getPrefsStore().setSocketPort(Integer.valueOf(responseBean.getPort()));
            scanCode = responseBean.getScancode();
            //发送验证码
            mPresenter.sendCode(email, scanCode);
            code.requestFocus();
        }

    }

    @Override
    public void getListenResult(ResponseBean responseBean) {
        // Requires both the "listen_result" tag and errcode "0".
        if ("listen_result".equals(responseBean.getMsgtag()) && "0".equals(responseBean.getErrcode())) {
            LogUtils.d("", "监听端口成功");
            //成功后，解uuid_key,并保存起来
            try {
                String uuid_key = responseBean.getUuid_key();
                // The scan code from the latest init is the DES key. A failure shows a toast and
                // keeps the inputs.
                String uuid = DESUtil.decrypt(uuid_key, scanCode);
                FileUtils.saveFile(uuid, Constants.PATH_UNIQUE_CODE, "key_unique_code");
            } catch (Exception e) {
                LogUtils.d("", "保存失败");
                e.printStackTrace();
                ToastUtil.show("保存失败");
                return;
            }
            ToastUtil.show("账号已找回，请重新登录");
            etEmail.setText("");
            etHost.setText("");
            code.clearEditText();

        }
    }

    @Override
    public void getVerifyResult(ResponseBean verifyBean) {
        // Only code "000000" starts the connection, and any other code shows the server's message.
        if ("000000".equals(verifyBean.getCode())) {
            //开启服务连接服务器
            LogUtils.d("", "开启服务连接服务器");
            int mSocketPort = socketSettings.getSocketPort();
            NettyClient.getInstance().setListener(this);
            // Connects to the host typed in the field, on the port saved by getInitResult, with
            // this activity as the connection listener.
            NettyClient.getInstance().connect(host, mSocketPort);
        } else {
            ToastUtil.show(verifyBean.getMsg());
        }

    }

    @Override
    public void getCodeResult(ResponseBean verifyCodeBean, String email) {
        // A null response is ignored without feedback.
        if (verifyCodeBean != null) {
            if ("000000".equals(verifyCodeBean.getCode())) {
                tvTip.setText("验证码已发送到邮箱" + email + "请登录邮箱查收");
            } else {
                ToastUtil.show(verifyCodeBean.getMsg());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the views.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        super.onDestroy();
        // Disconnects the shared NettyClient after the base teardown.
        NettyClient.getInstance().disconnect();
    }
}
