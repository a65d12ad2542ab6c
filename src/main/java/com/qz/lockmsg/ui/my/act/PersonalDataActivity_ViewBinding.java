/*
 * Binds PersonalDataActivity's fourteen view fields to views found by id under the given root, and
 * nulls them again in unbind. Every lookup is required, so a layout that lacks one of these ids,
 * or holds a view of another type there, makes the constructor throw. The activity's listeners and
 * onResume read these fields.
 */
package com.qz.lockmsg.ui.my.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * source is the root view searched for each id, and target is the activity whose fields are
   * filled.
   */
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
    this.target = target;

    target.mRlQRCode = Utils.findRequiredViewAsType(source, R.id.rl_qrcode, "field 'mRlQRCode'", RelativeLayout.class);
    target.mRLBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRLBack'", RelativeLayout.class);
    target.mRlNick = Utils.findRequiredViewAsType(source, R.id.rl_nick, "field 'mRlNick'", RelativeLayout.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    target.mRlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'mRlSex'", RelativeLayout.class);
    target.mRlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'mRlEmail'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call sees null and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, one for one, so the activity no longer
    // holds references to its views.
    target.mRlQRCode = null;
    target.mRLBack = null;
    target.mRlNick = null;
    target.mRlPhone = null;
    target.mRlSex = null;
    target.mRlEmail = null;
    target.rlItem = null;
    target.tvNickName = null;
    target.tvGender = null;
    target.tvPhoneNum = null;
    target.tvEmail = null;
    target.mIvHeadIcon = null;
    target.mRlCode = null;
    target.mTvCode = null;
  }
}
