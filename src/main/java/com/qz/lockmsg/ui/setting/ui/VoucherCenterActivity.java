/*
 * Wallet hub screen: back closes it, the recharge entry opens VoucherActivity, and the withdraw
 * entry shows a real-name verification notice whose button is handled by
 * VoucherCenterDialogListener. Balance and currency unit are read from the shared prefs store in
 * onResume. Values saved elsewhere, such as by VoucherResultActivity after a recharge, therefore
 * appear when the user returns.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.widget.CommonDialog;

public class VoucherCenterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_recharge_details)
    TextView tvRechargeDetails;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @Override
    protected int getLayout() {
        return R.layout.act_voucher_center;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        rlBack.setOnClickListener(this);
        tvVoucher.setOnClickListener(this);
        tvCash.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_voucher://充值
                startActivity(new Intent(this, VoucherActivity.class));
                break;
            case R.id.tv_cash://提现
                // No withdrawal starts here; the dialog's single button goes to
                // dialogClickListener.
                CommonDialog dialog = new CommonDialog(this, "按照国家最新政策需要对\n您的账号进行实名认证", getString(R.string.i_known));
                dialog.setOnClickListener(dialogClickListener);
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // This runs each time the screen returns to the front, not only on first show, so the
        // balance is re-read after every recharge screen closes.
        super.onResume();

        String balance = LockMsgApp.getAppComponent().getPrefsStore().getBalance();
        // A missing balance is shown as 0.0 rather than as an empty field.
        tvBalance.setText(TextUtils.isEmpty(balance) ? "0.0" : balance);

        String typeName = LockMsgApp.getAppComponent().getPrefsStore().getTypeName();
        tvUnit.setText("金額(" + typeName + ")");
    }

    /**
     * This is created when the activity is constructed, so it exists before any click can show the
     * dialog.
     */
    private CommonDialog.OnClickListener dialogClickListener = new VoucherCenterDialogListener(this);
}
