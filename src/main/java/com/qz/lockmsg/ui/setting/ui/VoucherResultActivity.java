/*
 * Shows the outcome of a recharge and the refreshed balance. initEventAndData picks the success or
 * failure text and image from the "type" extra, then asks the presenter for the balance. The
 * balance arrives in getResult, where it is displayed and saved to the shared prefs store for
 * other screens.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.setting.VoucherResultContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.presenter.setting.VoucherResultPresenter;

public class VoucherResultActivity extends BaseActivity<VoucherResultPresenter>
        implements VoucherResultContract.View, View.OnClickListener {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_voucher_msg)
    TextView tvVoucherMsg;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private int resultType;

    @Override
    protected int getLayout() {
        return R.layout.act_voucher_result;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectVoucherResultActivity(this);
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        tvConfirm.setOnClickListener(this);

        // A missing extra defaults to 0, and any value other than 1 is shown as failure.
        resultType = getIntent().getIntExtra("type", 0);//0 失败； 1成功
        if (resultType == 1) {
            tvVoucherMsg.setText("充值成功");
            iv.setImageResource(R.mipmap.voucher_success);
        } else {
            tvVoucherMsg.setText("充值失败");
            iv.setImageResource(R.mipmap.voucher_fail);
        }

        mPresenter.getBalance();
    }

    @Override
    public void onClick(View v) {
        // Only tvConfirm has this listener, so a tap on it simply closes the screen.
        finish();
    }

    @Override
    public void getResult(ResponseBean bean) {
        // Only errcode "0" updates the balance; otherwise the balance view and the stored value
        // keep what they had.
        if (bean != null && "0".equals(bean.getErrcode())) {
            String balance = bean.getBalance();
            tvBalance.setText("余额：" + balance);
            LockMsgApp.getAppComponent().getPrefsStore().setBalance(balance);
        }
    }
}
