/*
 * When the guide dialog is clicked, switches MainActivity's tab host to index 3, the fourth tab,
 * since tab indices start at 0.
 */
package com.qz.lockmsg.ui.main.act;

import com.qz.lockmsg.widget.GuideDialog;

class MainGuideClickListener implements GuideDialog.OnClickListener {
    final MainActivity outerActivity;

    MainGuideClickListener(MainActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick() {
        outerActivity.mTabHost.setCurrentTab(3);
    }
}
