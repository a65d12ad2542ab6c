/*
 * Opens the number-application screen when the guide dialog's button is clicked: onClick builds an
 * intent from the fragment's activity to ApplyNumberActivity and starts it through the fragment.
 */
package com.qz.lockmsg.ui.main.frag;

import android.content.Intent;

import com.qz.lockmsg.ui.number.act.ApplyNumberActivity;
import com.qz.lockmsg.widget.GuideDialog;

class ApplyNumberDialogListener implements GuideDialog.OnClickListener {

    final MyFragment myFragment;

    ApplyNumberDialogListener(MyFragment myFragment) {
        this.myFragment = myFragment;
    }

    @Override
    public void onClick() {
        //申领安全号码
        Intent intent = new Intent(myFragment.getActivity(), ApplyNumberActivity.class);
        myFragment.startActivity(intent);
    }
}
