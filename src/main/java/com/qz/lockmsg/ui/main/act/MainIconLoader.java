/*
 * Builds one footer tab icon for MainActivity from the entry at position in its footList and hands
 * it to the UI thread. It picks the 2x or the 1x URL pair and loads both images through the
 * activity's loadDrawableFromUrl. It combines them into a StateListDrawable, then posts a
 * MainIconApplier that sets the result on iconView.
 */
package com.qz.lockmsg.ui.main.act;

import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import com.qz.lockmsg.model.http.response.FootListRes;
import com.qz.lockmsg.util.Utils;

class MainIconLoader implements Runnable {
    final MainActivity outerActivity;
    final int position;
    final ImageView iconView;

    MainIconLoader(MainActivity outerActivity, int pos, ImageView iconView) {
        this.outerActivity = outerActivity;
        this.position = pos;
        this.iconView = iconView;
    }

    @Override
    public void run() {
        String normalUrl = "";
        String clickUrl = "";
        // A printResolution value above 2 selects the 2x URLs; a value of 2 or less selects the 1x
        // URLs.
        if (Utils.printResolution(outerActivity) > 2) {
            normalUrl = outerActivity.footList.get(position).getIcon_android_2x();
            clickUrl = outerActivity.footList.get(position).getIcon_android_click_2x();
        } else {
            normalUrl = outerActivity.footList.get(position).getIcon_android_1x();
            clickUrl = outerActivity.footList.get(position).getIcon_android_click_1x();
        }

        // 选中状态的背景
        StateListDrawable iconDrawable = new StateListDrawable();
        // The selected state goes in before the empty state set because a StateListDrawable uses
        // the first matching entry, and the empty set matches every state.
        iconDrawable.addState(new int[]{android.R.attr.state_selected}, outerActivity.loadDrawableFromUrl(clickUrl));
        // 默认状态的背景
        iconDrawable.addState(new int[]{}, outerActivity.loadDrawableFromUrl(normalUrl));
        // The view change is posted with runOnUiThread, so this runnable itself does not touch the
        // view from whatever thread runs it.
        outerActivity.runOnUiThread(new MainIconApplier(this, normalUrl, clickUrl, iconDrawable));
    }
}
