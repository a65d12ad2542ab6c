/*
 * Shows an update notice with release notes and a button that opens WebViewActivity on a fixed
 * update URL. The dialog cannot be cancelled by the back key or an outside touch. The close view
 * is made visible only when the constructor's type is 1, and it is the only path here that
 * dismisses the dialog.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.ui.main.act.WebViewActivity;

public class UpdateDialog extends Dialog {

    private TextView mTvUpdateLogs;
    private TextView mTvUpdate;
    private TextView mTvClose;
    private String log;
    private int updateType;

    public UpdateDialog(Context context, String log, int type) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_update);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // log and updateType must be set before initView, which reads both to fill the text and
        // decide the close view's visibility.
        this.log = log;
        this.updateType = type;
        initView();
        initEvent();
    }

    private void initEvent() {
        mTvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", "http://app.update.example/");
                // The dialog stays open after launching the page, since this handler does not
                // dismiss it.
                getContext().startActivity(intent);
            }
        });
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        mTvUpdateLogs = findViewById(R.id.tv_update_logs);
        mTvUpdate = findViewById(R.id.tv_update);
        mTvClose = findViewById(R.id.tv_close);

        // A null or empty log leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(log)) {
            mTvUpdateLogs.setText(log);
        }
        // For any type other than 1 the close view keeps the visibility set in the layout.
        if (1 == updateType) {
            mTvClose.setVisibility(View.VISIBLE);
        }
    }
}
