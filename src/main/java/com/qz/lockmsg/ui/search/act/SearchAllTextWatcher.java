/*
 * Text watcher for the all-search box. On every text change it filters the activity's contacts and
 * groups locally. When the box is empty it clears the public-account and record results; otherwise
 * it asks the presenter for them with the new query. Only onTextChanged does any work.
 */
package com.qz.lockmsg.ui.search.act;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchAllTextWatcher implements TextWatcher {
    final SearchAllActivity activity;

    SearchAllTextWatcher(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = s.toString();
        activity.filterContacts(query);
        activity.filterGroups(query);
        // Empty input hides the public-account tag and empties both lists and their adapters, so
        // no query is sent with an empty string.
        if (TextUtils.isEmpty(query)) {
            activity.tvPubTag.setVisibility(View.GONE);
            activity.pubList.clear();
            activity.pubAdapter.updatePubs(activity.pubList);
            activity.recordList.clear();
            activity.recordAdapter.updateData(activity.recordList, "");
        } else {
            // A searchType of 1 skips the public-account query, while the record query runs for
            // every non-empty text.
            if (activity.searchType != 1) {
                activity.mPresenter.queryPubList(query);
            }
            activity.mPresenter.getRecordList(query);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
