/*
 * Handles swipe-menu actions from SmsSwipeAdapter on behalf of SmsActivity. A delete removes the
 * chat from the chat DAO, then from the activity's list, then from the adapter. A send opens
 * SendSmsActivity with the row's phone, country and unique id as extras.
 */
package com.qz.lockmsg.ui.sms.act;

import android.content.Intent;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.SmsChatBean;
import com.qz.lockmsg.ui.sms.adapter.SmsSwipeAdapter;

class SmsItemActionListener implements SmsSwipeAdapter.OnSwipeActionListener {
    final SmsActivity activity;

    SmsItemActionListener(SmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int pos) {
        // Positions outside chatList, such as -1 from a holder that is no longer bound, make the
        // delete do nothing.
        if (pos < 0 || pos >= activity.chatList.size()) {
            return;
        }
        LockMsgApp.getAppComponent().getChatDao().deleteSmsChat(activity.chatList.get(pos).getUniqueid());
        // The list must shrink before notifyItemRemoved so the adapter's count matches what it is
        // told.
        activity.chatList.remove(pos);
        activity.adapter.notifyItemRemoved(pos);
    }

    @Override
    public void onSend(int pos) {
        Intent mIntent = new Intent(activity, SendSmsActivity.class);
        mIntent.putExtra("type", 2);
        mIntent.putExtra("phone", activity.chatList.get(pos).getPhoneNum());
        mIntent.putExtra("iso", activity.chatList.get(pos).getCountryName());
        mIntent.putExtra("countrycode", activity.chatList.get(pos).getCountryCode());
        mIntent.putExtra("uniqueid", activity.chatList.get(pos).getUniqueid());
        activity. startActivity(mIntent);
    }
}
