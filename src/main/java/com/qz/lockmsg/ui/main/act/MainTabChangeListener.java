/*
 * Calls MainActivity.connectIm on every tab change, whatever tab id was selected, so each switch
 * runs it again.
 */
package com.qz.lockmsg.ui.main.act;

import android.widget.TabHost;

class MainTabChangeListener implements TabHost.OnTabChangeListener {
    final MainActivity outerActivity;

    MainTabChangeListener(MainActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onTabChanged(String tabId) {
        outerActivity.connectIm();
    }
}
