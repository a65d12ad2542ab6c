/*
 * Shows the voucher center screen as a fragment: it supplies its layout resource to
 * SimpleFragment, hides the back row, and opens VoucherActivity when the voucher row is tapped.
 */
package com.qz.lockmsg.ui.setting.frag;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.SimpleFragment;
import com.qz.lockmsg.ui.setting.ui.VoucherActivity;

public class VoucherCenterFragment extends SimpleFragment  implements View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_recharge_details)
    TextView tvRechargeDetails;


    @Override
    protected int getLayoutId() {
        return R.layout.setting_frag_voucher;
    }

    @Override
    protected void initEventAndData() {
        rlBack.setVisibility(View.GONE);

        // Any row added to onClick must also be registered here, because the switch only receives
        // taps from views that have this fragment as their listener.
        tvVoucher.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_voucher:
                startActivity(new Intent(getActivity(), VoucherActivity.class));
                break;
        }
    }
}
