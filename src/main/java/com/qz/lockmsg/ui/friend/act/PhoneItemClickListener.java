/*
 * Handles a tap on a row of the friend's phone list. It copies the tapped entry's prefix, number,
 * type and country code into FriendDataActivity's package-visible fields, then shows a confirm
 * dialog wired to the activity's shared dialogListener.
 */
package com.qz.lockmsg.ui.friend.act;

import com.qz.lockmsg.ui.friend.adapter.PhoneAdapter;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.widget.CommonDialog;

class PhoneItemClickListener
    implements PhoneAdapter.OnPhoneItemClickListener {
    private final FriendDataActivity activity;

    PhoneItemClickListener(FriendDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final int pos) {
        // pos indexes the activity's current didList, so the adapter's rows must match that list.
        // The four values read here are used later by getMyNumResult and startAudioChat.
        this.activity.prefix = this.activity.didList.get(pos).getPrefix();
        this.activity.phoneNum = this.activity.didList.get(pos).getNumber();
        this.activity.xType = this.activity.didList.get(pos).getX_type();
        this.activity.iso = this.activity.didList.get(pos).getIso();
        LogUtils.d("", "mCode=" + this.activity.prefix + " mPhoneNum=" + this.activity.phoneNum + " mXType=" + this.activity.xType +  " mIso=" + this.activity.iso);
        CommonDialog dialog = new CommonDialog(this.activity, "确定拨打此号码？", "确定");
        dialog.setOnClickListener(this.activity.dialogListener);
        dialog.show();
    }
}
