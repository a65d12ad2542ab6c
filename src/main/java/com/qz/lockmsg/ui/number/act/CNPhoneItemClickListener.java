/*
 * Reacts to the buy button on a CN offer row. It turns away offers with no stock, copies the
 * offer's spec and package ids onto the activity, and opens a confirm dialog that spells out the
 * first-purchase terms.
 */
package com.qz.lockmsg.ui.number.act;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.http.response.CNPhoneRes;
import com.qz.lockmsg.ui.number.adapter.ChooseCNPhoneAdapter;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.CommonDialog;

class CNPhoneItemClickListener implements ChooseCNPhoneAdapter.ChooseCNPhoneItemClickListener {

    final ChoosePhoneActivity activity;

    CNPhoneItemClickListener(ChoosePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuy(int position, CNPhoneRes phone) {
        // An amount of zero or less shows a toast and opens no dialog.
        if (phone.getAmount() < 1) {
            ToastUtil.show("暂无可以购买的小号");
            return;
        }
        // BuyCNPhoneConfirmListener.onPositive reads isoCode and numberId from the activity rather
        // than from the offer, so they are stored here first.
        activity.isoCode = phone.getSpec_id();
        activity.numberId = phone.getPackage_id();

        String curType = phone.getCurrency_type();
        String cost = phone.getCost();
        String duration = phone.getDuration();
        String mealTime = phone.getMeal_time();
        String type = phone.getMeal_type();
        StringBuffer buffer = new StringBuffer();
        // With cost 30, currency CNY, meal time 3, meal type 0 and duration 100 this reads
        // 首次购买只需30CNY，可用3个月每月赠送100分钟免费通话时间. Any meal type other than 0 drops 个月.
        buffer.append("首次购买只需").append(cost).append(curType).append("，可用")
                .append(mealTime).append("0".equals(type) ? "个月" : "").append("每月赠送")
                .append(duration).append("分钟免费通话时间");
        CommonDialog commonDialog = new CommonDialog(activity, buffer.toString(),
                activity.getString(R.string.common_tip));
        commonDialog.setOnClickListener(activity.renewListener);
        commonDialog.show();
    }

}
