/*
 * Guide dialog click handler for MyFragment; each click callback starts PersonalDataActivity from
 * the fragment's activity.
 */
package com.qz.lockmsg.ui.main.frag;

import android.content.Intent;

import com.qz.lockmsg.ui.my.act.PersonalDataActivity;
import com.qz.lockmsg.widget.GuideDialog;

class MyFragmentGuideListener implements GuideDialog.OnClickListener {

    final MyFragment fragment;

    MyFragmentGuideListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(fragment.getActivity(), PersonalDataActivity.class);
        fragment.startActivity(intent);
    }
}
