/*
 * ButterKnife binding for SearchPubActivity. The constructor finds the search box, cancel text and
 * list by id in the given root view and assigns them to the activity's fields; unbind sets those
 * fields back to null.
 */
package com.qz.lockmsg.ui.search.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class SearchPubActivity_ViewBinding implements Unbinder {
  private SearchPubActivity target;

  public SearchPubActivity_ViewBinding(SearchPubActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has a different type, so the layout
    // must contain all three ids.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchPubActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.recyclerview = null;
  }
}
