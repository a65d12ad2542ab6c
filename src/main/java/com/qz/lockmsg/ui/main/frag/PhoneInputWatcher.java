/*
 * Filters the phone fragment's list as the user types: every text change passes the whole current
 * text to either the record filter or the contact filter, depending on whether the fragment marks
 * the record tab as selected.
 */
package com.qz.lockmsg.ui.main.frag;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneInputWatcher implements TextWatcher {

    final PhoneFragment phoneFragment;

    PhoneInputWatcher(PhoneFragment phoneFragment) {
        this.phoneFragment = phoneFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence chatSequence, int start, int before, int count) {
        String filterString = chatSequence.toString();

        if (phoneFragment.recordTabSelected) {
            phoneFragment.filterRecords(filterString);
        } else {
            phoneFragment.filterContacts(filterString);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
