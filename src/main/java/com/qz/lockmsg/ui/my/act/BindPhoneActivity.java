/*
 * Binds a phone number to the account. The user may pick a country in CountryCodeActivity, asks
 * for a verification code, then confirms with the number, the 4-digit code and the calling code. A
 * country pick updates countryCode, countryIso, the code label and the flag image. Presenter
 * replies arrive in getCodeResult and getUpdateResult, where "000000" means success; on success
 * the number recorded at confirm time is saved and BindSuccessActivity opens. A 60 s timer locks
 * the code button and is cancelled in onDestroy.
 */
package com.qz.lockmsg.ui.my.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.my.BindPhoneContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.presenter.my.BindPhonePresenter;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.SecurityCodeView;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements
        BindPhoneContract.View, View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_country)
    ImageView ivCountry;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.security_code)
    SecurityCodeView securityCode;
    /**
     * Created on first use and reused, and cancelled in onDestroy so no ticks run after the screen
     * is gone.
     */
    private PhoneCodeTimer codeTimer;
    private String phoneNum;
    /**
     * Copied from phoneNum only when a confirm request is sent. Other clicks overwrite phoneNum
     * but leave this value alone.
     */
    private String pendingPhone;
    /**
     * Defaults used until a country is picked. After a pick countryIso is kept in lower case, but
     * it is sent in upper case.
     */
    private String countryCode = "+86";
    private String countryIso = "CN";

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectBindPhoneActivity(this);
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        LockMsgApp.getInstance().addActivity(this);
        rlBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivCountry.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply from the country picker with request code 274 and result code 530 is
        // handled. Any other result, such as backing out, keeps the current country.
        if (274 == requestCode && resultCode == 530) {
            countryCode = data.getStringExtra("countrycode");
            // Lower-cased because the same value doubles as the resource name for the flag image.
            countryIso = data.getStringExtra("iso").toLowerCase();
            tvCode.setText(countryCode);
            String resName = countryIso;
            // "do" is a Java keyword and cannot name a field in R, so that flag's resource is
            // looked up as "dodo".
            if (countryIso.equals("do")){
                resName = "dodo";
            }
            LogUtils.d("iso",countryIso);
            // The name is resolved to a resource id at run time; for example, iso CN becomes the
            // name cn.
            ivCountry.setImageResource(Utils.getResIdByName(resName, this));

        }
    }

    @Override
    public void onClick(View view) {
        // Read again on every click. getUpdateResult stores the number sent with the latest confirm.
        phoneNum = etPhoneNum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.show("电话号码不能为空");
                    return;
                }
                String editContent = securityCode.getEditContent();
                // The code needs at least 4 characters. Empty or shorter input is rejected before
                // any request is sent.
                if (TextUtils.isEmpty(editContent) || editContent.length() < 4) {
                    ToastUtil.show("请输入4位数验证码");
                    return;
                }
                pendingPhone = phoneNum;
                mPresenter.updatePhone(phoneNum, editContent, countryCode);
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.show("电话号码不能为空");
                    return;
                }
                // The 60 s countdown starts before the send request, so the button stays locked
                // even if that request later fails.
                if (codeTimer == null)
                    codeTimer = new PhoneCodeTimer(60 * 1000, 1000);
                codeTimer.start();
                // The ISO code goes back to upper case for the request, sent with the number and
                // the calling code, for example +86.
                mPresenter.sendCode(countryIso.toUpperCase(), phoneNum, countryCode);
                //获取焦点
                securityCode.requestFocus();
                break;
            // Opens the country list, whose reply comes back through onActivityResult under code
            // 274.
            case R.id.iv_country:
                Intent intent = new Intent(BindPhoneActivity.this, CountryCodeActivity.class);
                intent.putExtra("name","bindPhone");
                intent.putExtra("isShwo",false);
                startActivityForResult(intent,274);
                break;
            default:
                break;
        }
    }

    @Override
    public void getCodeResult(ResponseBean responseBean) {
        if (responseBean != null) {
            if ("000000".equals(responseBean.getCode())) {
                ToastUtil.show("发送验证码成功");
            } else {
                ToastUtil.show(responseBean.getMsg());
            }
        }
    }

    @Override
    public void getUpdateResult(ResponseBean responseBean) {
        // A null reply is ignored. Otherwise any code other than "000000" shows the server's msg.
        if (responseBean != null) {
            if ("000000".equals(responseBean.getCode())) {
                LockMsgApp.getAppComponent().getPrefsStore().setPhone(pendingPhone);
                Intent intent = new Intent(BindPhoneActivity.this, BindSuccessActivity.class);
                intent.putExtra("content", "绑定手机成功");
                startActivity(intent);
            } else {
                ToastUtil.show(responseBean.getMsg());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so that no onTick or onFinish runs against this screen after it
        // is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    //倒计时
    private class PhoneCodeTimer extends CountDownTimer {

        PhoneCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Makes the button usable again after 60 s. The null check covers the view having been
            // cleared by unbind.
            if (tvGetCode != null) {
                tvGetCode.setText("重新获取验证码");
                tvGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Runs about once a second. The division truncates, so with 59,500 ms left the label
            // shows 59s.
            if (tvGetCode != null) {
                tvGetCode.setClickable(false);
                tvGetCode.setText("已发送(" + String.valueOf(millisUntilFinished / 1000) + "s)");
            }
        }
    }

}
