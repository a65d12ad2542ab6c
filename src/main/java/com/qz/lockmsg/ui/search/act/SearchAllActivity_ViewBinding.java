/*
 * Connects the eleven annotated view fields of SearchAllActivity to views found by ID in the given
 * root, and releases them again on unbind.
 */
package com.qz.lockmsg.ui.search.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class SearchAllActivity_ViewBinding implements Unbinder {
  private SearchAllActivity target;

  /**
   * Each lookup requires the view to exist and to have the stated type; the field name string
   * labels the error raised when it does not.
   */
  public SearchAllActivity_ViewBinding(SearchAllActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlvContact = Utils.findRequiredViewAsType(source, R.id.rlv_contact, "field 'rlvContact'", RecyclerView.class);
    target.rlvGroupChat = Utils.findRequiredViewAsType(source, R.id.rlv_group_chat, "field 'rlvGroupChat'", RecyclerView.class);
    target.rlvChatRecord = Utils.findRequiredViewAsType(source, R.id.rlv_chat_record, "field 'rlvChatRecord'", RecyclerView.class);
    target.rlvPub = Utils.findRequiredViewAsType(source, R.id.rlv_pub, "field 'rlvPub'", RecyclerView.class);
    target.tvMoreContact = Utils.findRequiredViewAsType(source, R.id.tv_more_contact, "field 'tvMoreContact'", TextView.class);
    target.tvMoreGroupChat = Utils.findRequiredViewAsType(source, R.id.tv_more_group_chat, "field 'tvMoreGroupChat'", TextView.class);
    target.tvMoreChatRecord = Utils.findRequiredViewAsType(source, R.id.tv_more_chat_record, "field 'tvMoreChatRecord'", TextView.class);
    target.tvMorePub = Utils.findRequiredViewAsType(source, R.id.tv_more_pub, "field 'tvMorePub'", TextView.class);
    target.tvPubTag = Utils.findRequiredViewAsType(source, R.id.tv_pub_tag, "field 'tvPubTag'", TextView.class);
  }

  /**
   * May be called only once: the second call finds target null and throws. Nulling the fields
   * stops the activity from pointing at released views.
   */
  @Override
  public void unbind() {
    SearchAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.rlvContact = null;
    target.rlvGroupChat = null;
    target.rlvChatRecord = null;
    target.rlvPub = null;
    target.tvMoreContact = null;
    target.tvMoreGroupChat = null;
    target.tvMoreChatRecord = null;
    target.tvMorePub = null;
    target.tvPubTag = null;
  }
}
