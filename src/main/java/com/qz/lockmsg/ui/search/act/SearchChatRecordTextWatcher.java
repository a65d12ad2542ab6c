/*
 * Text watcher for the chat-record search. Each text change passes the whole current text, even an
 * empty string, to the activity's filterMessages; the before and after callbacks do nothing.
 */
package com.qz.lockmsg.ui.search.act;

import android.text.Editable;
import android.text.TextWatcher;

class SearchChatRecordTextWatcher implements TextWatcher {
    final SearchChatRecordActivity activity;

    SearchChatRecordTextWatcher(SearchChatRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = s.toString();
        activity.filterMessages(query);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
