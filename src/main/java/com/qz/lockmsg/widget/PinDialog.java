/*
 * Either sets a new PIN or checks the stored one, depending on whether a PIN was stored when the
 * dialog was built. initView reads the stored PIN once and shows the confirmation field only in
 * setup mode. The confirm handler validates the trimmed input, writes it to the prefs store,
 * notifies the listener and clears the field. Each failed check shows a toast and leaves the
 * dialog open.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.util.ToastUtil;

public class PinDialog extends Dialog {
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private EditText mEtPin;
    private EditText mEtConfirmPin;
    private PinDialog.OnClickListener mOnClickListener;
    /**
     * Stored PIN read at construction; empty means setup mode. It is not re-read, so a PIN saved
     * later is not seen by this instance.
     */
    private String mPinCode;

    public PinDialog(Context context) {
        super(context, R.style.CenterDialog);
        setContentView(R.layout.dialog_pin);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: the PIN field must not be empty; in setup mode the
                // confirmation must not be empty; then either the two fields must match or the
                // entry must equal the stored PIN.
                if (TextUtils.isEmpty(mEtPin.getText().toString().trim())) {
                    ToastUtil.show("请输入你的PIN码");
                    return;
                }
                if (TextUtils.isEmpty(mPinCode) && TextUtils.isEmpty(mEtConfirmPin.getText().toString().trim())) {
                    ToastUtil.show("请再次输入你的PIN码");
                    return;
                }
                if (TextUtils.isEmpty(mPinCode)) {
                    if (!mEtPin.getText().toString().trim().equals(mEtConfirmPin.getText().toString().trim())) {
                        ToastUtil.show("两次输入的PIN码不一致");
                        return;
                    }
                } else {
                    if (!mEtPin.getText().toString().trim().equals(mPinCode)) {
                        ToastUtil.show("PIN码错误");
                        return;
                    }
                }

                // Reached only after validation; in verify mode this writes back the same value
                // that was just matched.
                LockMsgApp.getAppComponent().getPrefsStore().setPin(mEtPin.getText().toString().trim());
                if (mOnClickListener != null) {
                    mOnClickListener.onPositive(mEtPin, mEtPin.getText().toString().trim());
                }
                dismiss();
                // Clearing after dismiss leaves the field empty if the same dialog is shown again.
                mEtPin.setText("");
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel calls onNegative before closing. Touching outside does nothing, because
                // setCanceledOnTouchOutside is false.
                if (mOnClickListener != null) {
                    mOnClickListener.onNegative(mEtPin);
                }
                dismiss();
                mEtPin.setText("");
            }
        });
    }

    private void initView() {
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancel = findViewById(R.id.tv_cancel);
        mEtPin = findViewById(R.id.et_pin);
        mEtConfirmPin = findViewById(R.id.et_confrim_pin);
        mPinCode = LockMsgApp.getAppComponent().getPrefsStore().getPin();
        if (TextUtils.isEmpty(mPinCode)) {
            mEtConfirmPin.setVisibility(View.VISIBLE);
        } else {
            mEtConfirmPin.setVisibility(View.GONE);
        }
    }

    public void setOnClickListener(PinDialog.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onPositive(View view, String str);

        void onNegative(View view);
    }
}
