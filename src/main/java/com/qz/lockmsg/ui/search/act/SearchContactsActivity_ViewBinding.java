/*
 * Connects the search box, cancel label and contact list fields of SearchContactsActivity to views
 * found by ID, and clears them again on unbind.
 */
package com.qz.lockmsg.ui.search.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class SearchContactsActivity_ViewBinding implements Unbinder {
  private SearchContactsActivity target;

  public SearchContactsActivity_ViewBinding(SearchContactsActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlvContact = Utils.findRequiredViewAsType(source, R.id.rlv_contact, "field 'rlvContact'", RecyclerView.class);
  }

  /**
   * A second call throws, because the target reference has already been cleared.
   */
  @Override
  public void unbind() {
    SearchContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.rlvContact = null;
  }
}
