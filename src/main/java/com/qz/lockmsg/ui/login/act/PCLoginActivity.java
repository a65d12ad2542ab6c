/*
 * Confirmation screen for a PC sign-in started by a scanned code. It reads the scancode extra at
 * start. Confirm sends that code with the answer "ok" to the presenter, and the reply comes back
 * in getVerfyResult. Back and cancel close the screen without sending anything.
 */
package com.qz.lockmsg.ui.login.act;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.login.PcLoginContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.presenter.login.PcLoginPresenter;
import com.qz.lockmsg.util.ToastUtil;

public class PCLoginActivity extends BaseActivity<PcLoginPresenter> implements PcLoginContract.View, View.OnClickListener {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    private String scanCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_pc_login;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        Intent intent = getIntent();
        // Null if the launching intent has no scancode extra; the value is passed on unchanged.
        scanCode = intent.getStringExtra("scancode");
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectPCLoginActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                mPresenter.verfyWeb(scanCode,"ok");
                break;
        }
    }

    @Override
    public void getVerfyResult(ResponseBean t) {
        // Only errcode "0" closes the screen. On failure it stays open, so confirm can be tapped
        // again.
        if ("0".equals(t.getErrcode())){
            ToastUtil.show("登录成功");
            finish();
        }else {
            ToastUtil.show("授权失败");
        }
    }
}
