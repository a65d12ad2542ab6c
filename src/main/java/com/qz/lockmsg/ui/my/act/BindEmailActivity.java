/*
 * Binds an email address to the account in two steps: the user asks for a code to be mailed, then
 * submits the address with the 4-digit code. Both calls go through the presenter, which answers
 * via getCodeResult and getUpdateEmailRes, and a reply code of "000000" means success. On success
 * the address is saved to the prefs store and BindSuccessActivity opens. The activity registers
 * itself with LockMsgApp, whose list BindSuccessActivity clears on confirm.
 */
package com.qz.lockmsg.ui.my.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.my.EmailContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.presenter.my.EmailPresenter;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.SecurityCodeView;

/**
 * 绑定邮箱
 */
public class BindEmailActivity extends BaseActivity<EmailPresenter> implements EmailContract.View,
        View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.code)
    SecurityCodeView code;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Created on the first code request and started again for each later one.
     */
    private EmailCodeTimer codeTimer;
    /**
     * Read from the input on every click and saved by getUpdateEmailRes on success.
     */
    private String email;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_email;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectBindEmailActivity(this);
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        LockMsgApp.getInstance().addActivity(this);
        rlBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }


    /**
     * Both inputs are read before the switch, even for the back button, so email always holds the
     * field's text as of the latest click.
     */
    @Override
    public void onClick(View view) {
        //邮箱
        email = etEmail.getText().toString().trim();
//验证码
        String phoneCode = code.getEditContent();
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.show("邮箱不能为空");
                    return;
                }
                // The code needs at least 4 characters. Empty or shorter input is rejected before
                // any request is sent.
                if (TextUtils.isEmpty(phoneCode) || phoneCode.length() < 4) {
                    ToastUtil.show("请输入4位数验证码");
                    return;
                }
                mPresenter.updateEmail(email, phoneCode);
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.show("邮箱不能为空");
                    return;
                }
                // The 60 s countdown starts before the send request, so the button stays locked
                // even if that request later fails.
                if (codeTimer == null)
                    codeTimer = new EmailCodeTimer(60 * 1000, 1000);
                codeTimer.start();
                mPresenter.sendMailCode(email);
                //获取焦点
                code.requestFocus();
                break;
            default:
                break;
        }
    }

    @Override
    public void getCodeResult(ResponseBean responseBean) {
        // A null reply is ignored. Otherwise any code other than "000000" shows the server's msg.
        if (responseBean != null) {
            if ("000000".equals(responseBean.getCode())) {
                ToastUtil.show("发送邮箱验证码成功");
            } else {
                ToastUtil.show(responseBean.getMsg());
            }
        }
    }

    @Override
    public void getUpdateEmailRes(ResponseBean responseBean) {
        if (responseBean != null) {
            if ("000000".equals(responseBean.getCode())) {

                // The address is stored locally only on success, and after that both inputs are
                // cleared.
                LockMsgApp.getAppComponent().getPrefsStore().setEmail(email);
                Intent intent = new Intent(BindEmailActivity.this, BindSuccessActivity.class);
                intent.putExtra("content", "绑定邮箱成功");
                startActivity(intent);
                etEmail.setText("");
                code.clearEditText();
            } else {
                ToastUtil.show(responseBean.getMsg());
            }
        }
    }

    //倒计时
    private class EmailCodeTimer extends CountDownTimer {

        EmailCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Makes the button usable again once the full 60 s have passed. The null check covers the
         * view having been cleared by unbind.
         */
        @Override
        public void onFinish() {
            if (tvGetCode != null) {
                tvGetCode.setText("重新获取验证码");
                tvGetCode.setClickable(true);
            }
        }

        /**
         * Runs about once a second. The division truncates, so with 59,500 ms left the label shows
         * 59s.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetCode != null) {
                tvGetCode.setClickable(false);
                tvGetCode.setText("已发送(" + String.valueOf(millisUntilFinished / 1000) + "s)");
            }
        }
    }
}
