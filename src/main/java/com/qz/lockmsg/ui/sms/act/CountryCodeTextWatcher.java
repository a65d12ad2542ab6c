/*
 * Search-box listener for CountryCodeActivity. It reacts only in onTextChanged: non-empty text
 * filters the list, and empty text restores it.
 */
package com.qz.lockmsg.ui.sms.act;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CountryCodeTextWatcher implements TextWatcher{
    final CountryCodeActivity activity;
    CountryCodeTextWatcher(CountryCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String filterStr = s.toString();
        if (!TextUtils.isEmpty(filterStr)) {
            activity.filterList(filterStr);
        } else {
            // Restores the full list by passing codeList through updateList again, which sorts a
            // fresh copy and hands it back to the adapter.
            activity.updateList(activity.codeList);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
