/*
 * Handles PIN dialog callbacks for the address-book fragment by writing straight into the
 * fragment's package-visible fields. A confirmed entry is stored and sent to the presenter to
 * save. A successful check switches the list to show hidden entries.
 */
package com.qz.lockmsg.ui.main.frag;

import android.view.View;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.PinCodeDialog;

class AddressBookPinListener implements PinCodeDialog.OnClickListener{

    final AddressBookFragment fragment;

    AddressBookPinListener(AddressBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(View v,String s) {
        fragment.pinCode = s;
        fragment.mPresenter.savePinNum(fragment.pinCode);
    }

    @Override
    public void onNegative(View v) {

    }

    @Override
    public void getResult(boolean b) {
        if (b) {
            fragment.mIvSwithc.setImageResource(R.mipmap.icon_hidden);
            fragment.showHidden = true;
            // The adapter reloads the same sortBeans list with the new flag, so hidden entries
            // appear.
            fragment.adapter.updateData(fragment.sortBeans, fragment.showHidden);
        }
    }
}
