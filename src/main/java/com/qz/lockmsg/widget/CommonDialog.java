/*
 * Builds the dialog from dialog_common with the caller's message and confirm label, and sets its
 * window attributes to full width, content height and centred. Each button calls the listener's
 * onPositive or onNegative if a listener is set, then dismisses. A tap outside closes the dialog
 * without calling the listener.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qz.lockmsg.R;

/**
 * Confirmation dialog with a message and a confirm button labelled by the caller. Both buttons
 * notify the listener and then dismiss.
 */
public class CommonDialog extends Dialog {
    /**
     * Optional; may stay null, and it can be set at any time before a button is pressed.
     */
    private OnClickListener mOnClickListener;

    public CommonDialog(Context context, String content, String confirmText) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_common);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setText(confirmText);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onPositive();
                }
                // Dismisses after the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onNegative();
                }
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * Separate from the View.OnClickListener that the buttons use.
     */
    public interface OnClickListener {
        void onPositive();

        void onNegative();
    }
}
