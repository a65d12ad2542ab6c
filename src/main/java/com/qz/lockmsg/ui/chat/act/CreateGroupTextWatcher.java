/*
 * Drives the contact filter on the create-group screen. Each text change with non-empty text runs
 * a contact search for that text. When the field is cleared, it reloads the members and pushes the
 * activity's sortBeans list into the adapter, without the filter.
 */
package com.qz.lockmsg.ui.chat.act;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CreateGroupTextWatcher implements TextWatcher {
    final CreateGroupActivity activity;

    CreateGroupTextWatcher(CreateGroupActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged does work, so the search runs on every keystroke. The two other
     * TextWatcher callbacks are left empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String etString = s.toString();
        if (!TextUtils.isEmpty(etString)) {
            activity.searchContacts(etString);
        } else {
            activity.loadMembers();
            activity.sortAdapter.updateData(activity.sortBeans, false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
