/*
 * Text watcher for the public-account search box. Clearing the text empties the shared pubs list
 * and refreshes the adapter locally. Any other text is sent, together with the activity's
 * searchType, to the presenter, whose reply arrives through getDatas.
 */
package com.qz.lockmsg.ui.search.act;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchPubTextWatcher implements TextWatcher {
    final SearchPubActivity activity;

    SearchPubTextWatcher(SearchPubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = s.toString();
        if (TextUtils.isEmpty(query)) {
            // The empty case is handled here instead of sending the presenter an empty query.
            activity.pubs.clear();
            activity.adapter.updatePubs(activity.pubs);
        } else {
            activity.mPresenter.queryPubList(activity.searchType, query);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
