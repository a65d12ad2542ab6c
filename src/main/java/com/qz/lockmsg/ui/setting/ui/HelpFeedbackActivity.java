/*
 * Shows a page with a white light-mode status bar that closes itself when the back control is
 * tapped; it has nothing to inject.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;

/**
 * Help and feedback page; only the back control acts.
 */
public class HelpFeedbackActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    protected int getLayout() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // The activity listens only to the back control, so onClick finishes without checking
        // which view was clicked.
        rlBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
