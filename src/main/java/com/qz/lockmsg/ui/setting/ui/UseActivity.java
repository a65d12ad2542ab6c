/*
 * Screen with two month labels acting as a two-way toggle. Tapping one label gives it the darker
 * grey "#4D4D4D" and gives the other the lighter "#B3B3B3", so exactly one looks selected after
 * any tap. The back layout closes the screen, and nothing else changes here.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;

public class UseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_last_month)
    TextView mTvLastMonth;
    @Override
    protected int getLayout() {
        return R.layout.activity_use;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        mTvLastMonth.setOnClickListener(this);
        mTvMonth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_last_month:
                // Both labels are recolored on every tap, so tapping the already-dark label again
                // leaves the colors unchanged.
                mTvMonth.setTextColor(Color.parseColor("#B3B3B3"));
                mTvLastMonth.setTextColor(Color.parseColor("#4D4D4D"));
                break;
            case R.id.tv_month:
                mTvLastMonth.setTextColor(Color.parseColor("#B3B3B3"));
                mTvMonth.setTextColor(Color.parseColor("#4D4D4D"));
                break;
        }
    }
}
