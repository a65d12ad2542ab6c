/*
 * Shows a centred, full-width loading dialog whose status text starts as the given message and can
 * be replaced later through showMsg.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.qz.lockmsg.R;

public class LoadingDialog extends Dialog {
    private String message;
    private TextView mTvStatus;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.dialog_load_style);
        setContentView(R.layout.dialog_loading);
        WindowManager.LayoutParams wlp = this.getWindow().getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        // Only outside touches are blocked; setCancelable is not called, so the back key can still
        // cancel the dialog.
        this.setCanceledOnTouchOutside(false);
        this.message = message;
        initView();
    }

    private void initView() {
        mTvStatus = findViewById(R.id.tv_status);
        mTvStatus.setText(message);
    }

    /**
     * Replaces the status text in place, so it can update a dialog that is already showing.
     */
    public void showMsg(String msgse) {
        mTvStatus.setText(msgse);
    }
}
