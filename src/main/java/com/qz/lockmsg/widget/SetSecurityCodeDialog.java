/*
 * Full-screen, non-cancelable dialog that collects a security code of at least six characters and
 * hands it to a registered listener. initView makes the iv_back image the submit action: it trims
 * the EditText input and shows the please_set_6 toast when the input is too short. Otherwise it
 * calls the OnConfirmClickListener.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.util.ToastUtil;

public class SetSecurityCodeDialog extends Dialog {

    private Context mContext;
    private OnConfirmClickListener mOnConfirmClickListener;
    private String num;

    public SetSecurityCodeDialog(Context context) {
        super(context, R.style.columnDialog);
        setContentView(R.layout.dialog_set_security_code);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.TOP;

        // Both touch-outside and back-key cancellation are turned off, so the dialog closes only
        // when some code calls dismiss; the submit handler below does not do so itself.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mContext = context;
        initView();
    }

    private void initView() {
        ImageView ivBack = findViewById(R.id.iv_back);
        EditText etSecurityCode = findViewById(R.id.ed_phone_number);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etSecurityCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(mContext.getString(R.string.please_set_6));
                    return;
                }
                // Trimmed length is checked only from below: " 12345 " becomes "12345" (5
                // characters) and is refused, while "1234567" passes unchanged; empty input is
                // caught just above with the same toast.
                if (code.length() < 6) {
                    ToastUtil.show(mContext.getString(R.string.please_set_6));
                    return;
                }
                if (null != mOnConfirmClickListener) {
                    mOnConfirmClickListener.onClick(code);
                }
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onClickListener) {
        this.mOnConfirmClickListener = onClickListener;
    }

    public interface OnConfirmClickListener {
        void onClick(String code);
    }
}
