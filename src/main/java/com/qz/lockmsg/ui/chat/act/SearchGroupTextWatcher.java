/*
 * Filters SearchGroupActivity's groups on every text change: onTextChanged passes the whole
 * current text, not just the changed part, to filterGroups, and the other two callbacks do
 * nothing.
 */
package com.qz.lockmsg.ui.chat.act;

import android.text.Editable;
import android.text.TextWatcher;

class SearchGroupTextWatcher implements TextWatcher {
    final SearchGroupActivity activity;

    SearchGroupTextWatcher(SearchGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String groupName = s.toString();
        activity.filterGroups(groupName);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
