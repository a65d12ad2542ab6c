/*
 * Binds the five views that AddressBookActivity uses to their layout ids, and unbinds them again.
 * The constructor looks up each required view by id and casts it to the field's type, failing if a
 * view is absent. unbind nulls every field and drops the activity reference, so a second unbind
 * throws.
 */
package com.qz.lockmsg.ui.main.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SideBar;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  public AddressBookActivity_ViewBinding(AddressBookActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_contacts, "field 'mRecyclerView'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.mTvHidden = Utils.findRequiredViewAsType(source, R.id.tv_hidden, "field 'mTvHidden'", TextView.class);
    target.mTvHiddenContacts = Utils.findRequiredViewAsType(source, R.id.tv_hidden_contacts, "field 'mTvHiddenContacts'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.dialog = null;
    target.sideBar = null;
    target.mTvHidden = null;
    target.mTvHiddenContacts = null;
  }
}
