/*
 * Reacts to actions on message list rows and shares the fragment's chatList, selectedPosition, PIN
 * dialog and handler. A delete clears the conversation's stored items, messages, unread count and
 * cached count. A tap flips the row's target in the cached roofPlacementList and rebuilds the
 * list. The toggle callback either opens the chat at once or first shows a PIN dialog that closes
 * itself after five seconds.
 */
package com.qz.lockmsg.ui.main.frag;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.rxbus.RxBus;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.ui.main.frag.adapter.MessageSwipeAdapter;
import com.qz.lockmsg.widget.PinCodeDialog;

import java.util.List;

class MessageSwipeListener implements MessageSwipeAdapter.ChatItemListener{
    final MessageFragment fragment;

    MessageSwipeListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteClick(int position) {
        // The bounds check turns a stale position into a no-op instead of an
        // IndexOutOfBoundsException.
        if (position >= 0 && position < fragment.chatList.size()) {
            String targetid = fragment.chatList.get(position).getUniqueid();
            LockMsgApp.getAppComponent().getChatDao().deleteChatListItem(targetid);
            LockMsgApp.getAppComponent().getChatDao().deleteAllMessages(targetid);
            LockMsgApp.getAppComponent().getChatDao().updateChatCount(targetid, 0);
            AppCache.getInstance().setCount(targetid, 0);
            // Bus subscribers receive "tab_msg" only after the count has been zeroed in both the
            // database and the cache.
            RxBus.getInstance().post("tab_msg");
            // The row leaves chatList before notifyItemRemoved, so the adapter sees the shortened
            // list at the same index.
            fragment.chatList.remove(position);
            fragment.swipeAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (position >= 0) {
            List<String> roofPlacementList = AppCache.getInstance().getRoofPlacementList();
            String targetid = fragment.chatList.get(position).getTargetid();
            // Present ids are removed and absent ones added, so each tap flips the row's state;
            // the changed list is written back to the cache before the refresh.
            if (!roofPlacementList.contains(targetid)) {
                roofPlacementList.add(targetid);
            } else {
                roofPlacementList.remove(targetid);
            }
            AppCache.getInstance().setRoofPlacementList(roofPlacementList);
            fragment.refreshChatList();
        }
    }

    @Override
    public void onTopToggle(int position, boolean b) {
        if (position >= 0) {
            // The row is recorded first, because opening may happen later from a dialog callback
            // rather than here.
            fragment.selectedPosition = position;
            if (b) {
                // The dialog is created once and reused; its listener is reattached on every show.
                if (fragment.pinCodeDialog == null) {
                    fragment.pinCodeDialog = new PinCodeDialog(fragment.getContext());
                }
                fragment.pinCodeDialog.setOnClickListener(fragment.pinCodeListener);
                fragment.pinCodeDialog.show();
                // After five seconds the dialog is dismissed if it still exists.
                fragment.handler.postDelayed(new MessageDialogDismissTask(this), 5 * 1000);
            } else {
                fragment.openChat();
            }
        }
    }
}
