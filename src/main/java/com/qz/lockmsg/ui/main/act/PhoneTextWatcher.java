/*
 * Shows PhoneActivity's tvCode while the watched text is non-empty. When the text is cleared, it
 * hides tvCode with INVISIBLE, which keeps its layout space.
 */
package com.qz.lockmsg.ui.main.act;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class PhoneTextWatcher implements TextWatcher {
    final PhoneActivity outerActivity;

    PhoneTextWatcher(PhoneActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged acts, so the visibility follows every edit, from the first character
        // typed to deleting the last one.
        if (!TextUtils.isEmpty(s.toString())) {
            outerActivity.tvCode.setVisibility(View.VISIBLE);
        } else {
            outerActivity.tvCode.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
