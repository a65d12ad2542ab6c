/*
 * Text watcher for the contact search. Every text change, including one that clears the box, sends
 * the whole current text to the presenter's searchContacts without any local filtering or empty
 * check.
 */
package com.qz.lockmsg.ui.search.act;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听输入框文字输入情况
 */
class SearchContactTextWatcher implements TextWatcher {
    final SearchContactsActivity activity;

    SearchContactTextWatcher(SearchContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = s.toString();
        activity.mPresenter.searchContacts(query);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
