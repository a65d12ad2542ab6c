/*
 * Keeps the current group's id in or out of the shared roof-placement list as a switch toggles,
 * then writes the whole list back to AppCache after each toggle.
 */
package com.qz.lockmsg.ui.chat.act;

import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.widget.SwitchButton;

import java.util.List;

class GroupDetailRoofPlacementListener implements SwitchButton.OnCheckedChangeListener {
    final ChatGroupDetailActivity activity;
    final List list;

    GroupDetailRoofPlacementListener(ChatGroupDetailActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The contains guards keep the group id in the list at most once. Repeated checks add
        // nothing, and unchecking an id that is not present is a no-op.
        if (isChecked) {
            if (!list.contains(activity.groupId)) {
                list.add(activity.groupId);
            }

        } else {
            if (list.contains(activity.groupId)) {
                list.remove(activity.groupId);
            }
        }
        // This is saved on both branches, so the cache is overwritten with the list as it stands
        // after every toggle, even when the list did not change.
        AppCache.getInstance().setRoofPlacementList(list);
    }
}
