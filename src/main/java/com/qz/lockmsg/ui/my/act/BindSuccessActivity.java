/*
 * Shows the result message passed in the content extra, as sent by the email and phone binding
 * screens. On confirm it finishes itself and asks LockMsgApp to clear its registered activities.
 */
package com.qz.lockmsg.ui.my.act;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;

public class BindSuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    @Override
    protected int getLayout() {
        return R.layout.activity_bind_success;
    }

    /**
     * Left empty because this screen has no presenter to inject, and BaseActivity is used without
     * a type argument.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        tvConfirm.setOnClickListener(this);
        // BindEmailActivity and BindPhoneActivity set content. Without it the text view is given
        // null and shows nothing.
        String stringExtra = getIntent().getStringExtra("content");
        tvResult.setText(stringExtra);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_confirm:
                // finish runs first, then clearActivity on the same LockMsgApp instance the
                // binding screens registered with.
                finish();
                LockMsgApp.getInstance().clearActivity();

                break;
        }
    }

}
