/*
 * Looks up each required child view by id, casts it to its field type and assigns it to the
 * fragment's fields; unbind later sets those fields to null.
 */
package com.qz.lockmsg.ui.main.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SideBar;

public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  /**
   * Each required lookup checks the view's type and uses the given field name in its error for a
   * missing or wrong-type view.
   */
  public AddressBookFragment_ViewBinding(AddressBookFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mail_list, "field 'mRecyclerView'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.mTvHidden = Utils.findRequiredViewAsType(source, R.id.tv_hidden, "field 'mTvHidden'", TextView.class);
    target.mTvHiddenContacts = Utils.findRequiredViewAsType(source, R.id.tv_hidden_contacts, "field 'mTvHiddenContacts'", TextView.class);
    target.mIvSwithc = Utils.findRequiredViewAsType(source, R.id.iv_hidden_contacts_switch, "field 'mIvSwithc'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.dialog = null;
    target.sideBar = null;
    target.mTvHidden = null;
    target.mTvHiddenContacts = null;
    target.mIvSwithc = null;
  }
}
