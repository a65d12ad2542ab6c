/*
 * Keeps the chat-detail friend's id in or out of a shared roof-placement list as a switch toggles,
 * then writes the whole list back to AppCache after every toggle.
 */
package com.qz.lockmsg.ui.chat.act;

import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.widget.SwitchButton;

import java.util.List;

class ChatDetailRoofPlacementListener implements SwitchButton.OnCheckedChangeListener {
    final ChatDetailActivity activity;
    final List list;

    ChatDetailRoofPlacementListener(ChatDetailActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The contains checks keep the id in the list at most once. Checking when it is already
        // present adds nothing, and unchecking when it is absent changes nothing.
        if (isChecked) {
            if (!list.contains(activity.friendId)) {
                list.add(activity.friendId);
            }

        } else {
            if (list.contains(activity.friendId)) {
                list.remove(activity.friendId);
            }
        }
        // This runs on both branches, even when the list did not change, so the cache always holds
        // the list as of the last toggle.
        AppCache.getInstance().setRoofPlacementList(list);
    }
}
