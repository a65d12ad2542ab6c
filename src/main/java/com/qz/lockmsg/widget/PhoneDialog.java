/*
 * Dialog that collects a phone number and a 4-character verification code, with a country picker
 * and a 60-second resend countdown. Before it is shown, initView resets the cached temporary
 * country to "cn"/"86", and setISO then reads back from AppCache to show the flag and the calling
 * code. Tapping the country row opens CountryCodeActivity, and setISO is public so the caller can
 * refresh the display after AppCache changes. Getting a code starts the shared TimeCount and
 * notifies the listener. Confirm only validates the input and passes it on, leaving dismissal to
 * the listener, while cancel and dismiss stop the countdown and restore the button.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;

public class PhoneDialog extends Dialog {
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private ImageView mIvCountry;
    private EditText mEtPhoneNum;
    private TextView mTvGetCode;
    private SecurityCodeView mSecurityCodeView;
    private RelativeLayout mRlGetCode;
    private OnClickListener mOnClickListener;
    private String mDefaultIso;
    private Context mContext;
    /**
     * Defaults written into AppCache by initView and then overwritten by setISO with the cached
     * values.
     */
    private String iso = "cn", code = "86";
    private TextView tvCode;
    public PhoneDialog(Context context, String defaultIso) {
        super(context, R.style.MyAlertDialogStyle);
        setContentView(R.layout.dialog_sign_address);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        this.setCanceledOnTouchOutside(true);
        mContext = context;
        mDefaultIso = defaultIso;
        initView();
        initEvent();
    }

    private void initEvent() {

        mTvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String phone = mEtPhoneNum.getText().toString().trim();
                // The code is read before the phone check but is only used once the phone is
                // non-empty.
                String code = mSecurityCodeView.getEditContent();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("手机号码不能为空");
                    return;
                }
                // Requires at least 4 characters; a longer code passes and is handed on as is.
                if (TextUtils.isEmpty(code) || code.length() < 4) {
                    ToastUtil.show("请输入4位验证码");
                    return;
                }
                // The dialog stays open after a valid confirm; closing it is up to the listener.
                if (mOnClickListener != null) {
                    mOnClickListener.onPositive(phone, code);
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mOnClickListener != null) {
                    mOnClickListener.onNegative();
                }
                PhoneDialog.this.dismiss();
            }
        });

        mTvGetCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String phone = mEtPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("手机号码不能为空");
                    return;
                }
                // One timer is created lazily and reused; restarting it on each tap begins a fresh
                // 60-second count of 1-second ticks.
                if (mTimeCount == null) {
                    mTimeCount = new TimeCount(60 * 1000, 1000);
                }
                // The countdown starts before the listener is called, so the button is locked even
                // if sending fails.
                mTimeCount.start();
                if (mOnClickListener != null) {
                    mOnClickListener.onGetCodeClick(phone);
                }
                // Moves input to the code field so the user can type the received code straight
                // away.
                mSecurityCodeView.requestFocus();
            }
        });
        mRlGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("","mDefaultIso="+mDefaultIso);
                Intent intent = new Intent(mContext, CountryCodeActivity.class);
                intent.putExtra("isShwo",false);
                intent.putExtra("name","phone");
                mContext.startActivity(intent);
            }
        });

    }

    private void initView() {
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);

        mIvCountry = (ImageView) findViewById(R.id.iv_country);
        mEtPhoneNum = (EditText) findViewById(R.id.et_phone_num);

        mTvGetCode = (TextView) findViewById(R.id.tv_get_code);
        mSecurityCodeView = (SecurityCodeView) findViewById(R.id.scv_code_view);
        mRlGetCode = (RelativeLayout) findViewById(R.id.rl_get_code);
        tvCode = (TextView) findViewById(R.id.tv_code);
        // Writing the defaults first means every new dialog starts at cn/86, whatever country was
        // picked before.
        AppCache.getInstance().setTempCountryCode(code);
        AppCache.getInstance().setTempISO(iso);
        setISO();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void dismiss() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount.onFinish();
        }
        super.dismiss();
    }

    public interface OnClickListener {
        public void onPositive(String phone, String code);

        public void onNegative();

        public void onGetCodeClick(String phone);
    }

    private TimeCount mTimeCount;

    /**
     * Drives the get-code button label: each tick shows the remaining seconds, and finishing
     * re-enables the button.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            if (null == mTvGetCode) {
                return;
            }
            mTvGetCode.setText("重新获取验证码");
            mTvGetCode.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null == mTvGetCode) {
                return;
            }
            mTvGetCode.setClickable(false);
            // Integer division gives whole seconds; 59,400 ms left shows as 59s.
            mTvGetCode.setText("已发送(" + String.valueOf(millisUntilFinished / 1000) + "s" + ")");

        }
    }

    /**
     * Re-reads the temporary ISO and calling code from AppCache and updates the flag image and the
     * "(code)" label.
     */
    public void setISO(){
        iso = AppCache.getInstance().getTempISO();
        if(!TextUtils.isEmpty(iso)){
            // The lowercased ISO is used as a resource name for the flag image.
            iso = iso.toLowerCase();
            // "do" is a Java keyword and cannot name a resource, so it is looked up as "dodo"
            // instead.
            if(iso.equals("do")){
                iso = "dodo";
            }
        }
        mIvCountry.setImageResource(Utils.getResIdByName(iso,mContext));
        code = AppCache.getInstance().getTempCountryCode();
        tvCode.setText("("+code+")");
    }

}
