/*
 * Opens PackagesActivity on every tab change and ignores the tab id. Any switch, including one
 * made through setCurrentTab, launches that screen.
 */
package com.qz.lockmsg.ui.main.act;

import android.content.Intent;
import android.widget.TabHost;

class MainTabSwitchListener implements TabHost.OnTabChangeListener {
    final MainActivity outerActivity;

    MainTabSwitchListener(MainActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onTabChanged(String s) {
        Intent intent = new Intent(outerActivity, PackagesActivity.class);
        outerActivity.startActivity(intent);
    }
}
