/*
 * Binds ChoosePhoneActivity's six view fields by finding each id in the source view and casting it
 * to the field's type. unbind nulls those fields again. The target reference is cleared on the
 * first unbind, so unbind may be called only once per binding.
 */
package com.qz.lockmsg.ui.number.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class ChoosePhoneActivity_ViewBinding implements Unbinder {
  private ChoosePhoneActivity target;

  public ChoosePhoneActivity_ViewBinding(ChoosePhoneActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing or the view has
    // another type. The layout must therefore contain all six ids.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlNoNum = Utils.findRequiredViewAsType(source, R.id.rl_no_num, "field 'rlNoNum'", RelativeLayout.class);
    target.tvToBuy = Utils.findRequiredViewAsType(source, R.id.tv_to_buy, "field 'tvToBuy'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoosePhoneActivity target = this.target;
    // A second unbind arrives with target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.rlNoNum = null;
    target.tvToBuy = null;
    target.tvTip = null;
  }
}
