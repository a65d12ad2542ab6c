/*
 * Handles the delete and send actions from swiped rows in SmsFragment's list. It works on the
 * fragment's chatList by adapter position and writes deletions through to the chat DAO.
 */
package com.qz.lockmsg.ui.sms.frag;

import android.content.Intent;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.ui.sms.act.SendSmsActivity;
import com.qz.lockmsg.ui.sms.adapter.SmsSwipeAdapter;

class SwipeActionHandler implements SmsSwipeAdapter.OnSwipeActionListener {

    final SmsFragment fragment;

    SwipeActionHandler(SmsFragment smsFragment) {
        fragment = smsFragment;
    }

    @Override
    public void onDelete(int position) {
        // Out-of-range positions are ignored. The stored chat is deleted first because its
        // uniqueid is read from the list entry. The entry is removed next, and notifyItemRemoved
        // animates only that row.
        if (position >= 0 && position < fragment.chatList.size()) {
            LockMsgApp.getAppComponent().getChatDao().deleteSmsChat(fragment.chatList.get(position).getUniqueid());
            fragment.chatList.remove(position);
            fragment.adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onSend(int position) {
        Intent intent = new Intent(fragment.getActivity(), SendSmsActivity.class);
        // Type 2 passes the row's phone, country name, country code and uniqueid so the send
        // screen opens on that conversation.
        intent.putExtra("type", 2);
        intent.putExtra("phone", fragment.chatList.get(position).getPhoneNum());
        intent.putExtra("iso", fragment.chatList.get(position).getCountryName());
        intent.putExtra("countrycode", fragment.chatList.get(position).getCountryCode());
        intent.putExtra("uniqueid", fragment.chatList.get(position).getUniqueid());
        fragment.getActivity().startActivity(intent);
    }
}
