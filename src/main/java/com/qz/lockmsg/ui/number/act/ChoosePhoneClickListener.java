/*
 * Turns the four row actions of ChoosePhoneAdapter into dialogs. Each callback first copies the
 * row's ISO code and number onto fields of the activity (renew and delete also copy the package
 * id). It then opens a dialog whose listener works from those fields, so the activity holds the
 * values of the row last acted on.
 */
package com.qz.lockmsg.ui.number.act;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.PhoneBean;
import com.qz.lockmsg.ui.number.adapter.ChoosePhoneAdapter;
import com.qz.lockmsg.widget.CommonDialog;
import com.qz.lockmsg.widget.PhoneDialog;

class ChoosePhoneClickListener implements ChoosePhoneAdapter.ChoosePhoneItemClickListener {

    final ChoosePhoneActivity activity;

    ChoosePhoneClickListener(ChoosePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuy(int position, PhoneBean bean) {
        activity.countryCode = bean.getIso();
        activity.phoneNumber = bean.getNumber();
        CommonDialog commonDialog = new CommonDialog(activity, "是否购买小号？", activity.getString(R.string.common_tip));
        commonDialog.setOnClickListener(activity.buyListener);
        commonDialog.show();
    }

    @Override
    public void onPhoneDialog(int position, PhoneBean bean) {
        activity.countryCode = bean.getIso();
        activity.phoneNumber = bean.getNumber();
        // A new PhoneDialog is built on each click for the row's ISO code and stored on the
        // activity, replacing the earlier one.
        activity.phoneDialog = new PhoneDialog(activity, activity.countryCode);
        activity.phoneDialog.setOnClickListener(activity.phoneDialogListener);
        activity.phoneDialog.show();
    }

    @Override
    public void onRenew(int position, PhoneBean bean) {
        activity.numberId = bean.getPackage_id();
        activity.countryCode = bean.getIso();
        activity.phoneNumber = bean.getNumber();
        // For month fee 20, currency CNY and duration 100 this gives
        // 续期只需20CNY，可用1个月每月赠送100分钟免费通话时间. The one-month term is fixed in the text.
        String content = "续期只需" + bean.getMonth_fee() + bean.getCurrency_type()
                + "，可用1个月每月赠送" + bean.getDuration() + "分钟免费通话时间";
        CommonDialog commonDialog = new CommonDialog(activity, content, activity.getString(R.string.common_tip));
        // Unlike the other actions, this listener is created per click and given this object,
        // instead of being taken from the activity.
        commonDialog.setOnClickListener(new RenewNumberListener(this));
        commonDialog.show();
    }

    @Override
    public void onDelete(int position, PhoneBean bean) {
        activity.numberId = bean.getPackage_id();
        activity.countryCode = bean.getIso();
        activity.phoneNumber = bean.getNumber();
        CommonDialog commonDialog = new CommonDialog(activity, "是否删除此号码", activity.getString(R.string.common_tip));
        commonDialog.setOnClickListener(activity.deleteListener);
        commonDialog.show();
    }
}
