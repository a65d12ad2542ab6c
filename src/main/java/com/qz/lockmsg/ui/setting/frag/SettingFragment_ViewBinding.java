/*
 * Binds SettingFragment's view fields to the views found by id in the inflated layout and clears
 * them again in unbind. The constructor looks up each of the nine views with butterknife's
 * findRequiredViewAsType, which fails when an id is missing or the view has another type. The
 * quoted field name is used in that error message. unbind can run only once, because it nulls its
 * target reference.
 */
package com.qz.lockmsg.ui.setting.frag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvChooseLanguage = Utils.findRequiredViewAsType(source, R.id.tv_choose_language, "field 'tvChooseLanguage'", TextView.class);
    target.tvMsgNotice = Utils.findRequiredViewAsType(source, R.id.tv_msg_notice, "field 'tvMsgNotice'", TextView.class);
    target.tvEncryptionScheme = Utils.findRequiredViewAsType(source, R.id.tv_encryption_scheme, "field 'tvEncryptionScheme'", TextView.class);
    target.tvApplicationScenario = Utils.findRequiredViewAsType(source, R.id.tv_application_scenario, "field 'tvApplicationScenario'", TextView.class);
    target.tvPhoneSetting = Utils.findRequiredViewAsType(source, R.id.tv_phone_setting, "field 'tvPhoneSetting'", TextView.class);
    target.tvUsageStatistics = Utils.findRequiredViewAsType(source, R.id.tv_usage_statistics, "field 'tvUsageStatistics'", TextView.class);
    target.tvHelpAndFeedback = Utils.findRequiredViewAsType(source, R.id.tv_help_and_feedback, "field 'tvHelpAndFeedback'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its references to the old views, so they are not
    // kept after teardown.
    target.rlBack = null;
    target.tvChooseLanguage = null;
    target.tvMsgNotice = null;
    target.tvEncryptionScheme = null;
    target.tvApplicationScenario = null;
    target.tvPhoneSetting = null;
    target.tvUsageStatistics = null;
    target.tvHelpAndFeedback = null;
    target.tvAboutUs = null;
  }
}
