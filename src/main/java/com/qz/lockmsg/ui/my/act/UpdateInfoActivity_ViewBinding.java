/*
 * ButterKnife binding for UpdateInfoActivity. The constructor finds each view by id in the source
 * view and stores it in the matching activity field, and unbind sets those fields back to null.
 * The two calls are paired, and an instance can be unbound only once.
 */
package com.qz.lockmsg.ui.my.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private UpdateInfoActivity target;

  public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // class, and the quoted field text appears in that error.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    target.mLlGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'mLlGender'", LinearLayout.class);
    target.mRlMale = Utils.findRequiredViewAsType(source, R.id.rl_male, "field 'mRlMale'", RelativeLayout.class);
    target.mIvMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'mIvMale'", ImageView.class);
    target.mRlFemale = Utils.findRequiredViewAsType(source, R.id.rl_female, "field 'mRlFemale'", RelativeLayout.class);
    target.mIvFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'mIvFemale'", ImageView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mEtSecurityCode = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'mEtSecurityCode'", EditText.class);
    target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the activity.
    this.target = null;

    // Dropping each view reference lets the views be collected even while the activity object
    // lives on.
    target.rlBack = null;
    target.tvName = null;
    target.tvConfirm = null;
    target.mEtMsg = null;
    target.mLlGender = null;
    target.mRlMale = null;
    target.mIvMale = null;
    target.mRlFemale = null;
    target.mIvFemale = null;
    target.mTvTips = null;
    target.mEtSecurityCode = null;
    target.mTvDone = null;
  }
}
