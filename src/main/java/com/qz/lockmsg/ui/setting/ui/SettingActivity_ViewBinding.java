/*
 * Connects SettingActivity's twelve view fields to their layout ids: the back layout, ten
 * clickable TextViews and the iv_red ImageView. All lookups happen in the constructor, before the
 * activity's initEventAndData registers click listeners on them. unbind() releases the activity
 * reference and nulls every field, and it may run only once.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each call throws, naming the field, if its id is missing from source or the view is not of
    // the given class. For example, if btn_switch_account were a Button in the layout, the
    // TextView check would still pass only because Button extends TextView.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvChooseLanguage = Utils.findRequiredViewAsType(source, R.id.tv_choose_language, "field 'tvChooseLanguage'", TextView.class);
    target.tvMsgNotice = Utils.findRequiredViewAsType(source, R.id.tv_msg_notice, "field 'tvMsgNotice'", TextView.class);
    target.tvEncryptionScheme = Utils.findRequiredViewAsType(source, R.id.tv_encryption_scheme, "field 'tvEncryptionScheme'", TextView.class);
    target.tvApplicationScenario = Utils.findRequiredViewAsType(source, R.id.tv_application_scenario, "field 'tvApplicationScenario'", TextView.class);
    target.tvPhoneSetting = Utils.findRequiredViewAsType(source, R.id.tv_phone_setting, "field 'tvPhoneSetting'", TextView.class);
    target.tvUsageStatistics = Utils.findRequiredViewAsType(source, R.id.tv_usage_statistics, "field 'tvUsageStatistics'", TextView.class);
    target.tvHelpAndFeedback = Utils.findRequiredViewAsType(source, R.id.tv_help_and_feedback, "field 'tvHelpAndFeedback'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    target.btnSwitchAccount = Utils.findRequiredViewAsType(source, R.id.btn_switch_account, "field 'btnSwitchAccount'", TextView.class);
    // iv_red is required like the others, so the layout must contain it even though
    // SettingActivity only holds the reference.
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    target.tvFileManager = Utils.findRequiredViewAsType(source, R.id.tv_file_manager, "field 'tvFileManager'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind() throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twelve fields so the activity stops holding its views; any later access from the
    // activity sees null.
    target.rlBack = null;
    target.tvChooseLanguage = null;
    target.tvMsgNotice = null;
    target.tvEncryptionScheme = null;
    target.tvApplicationScenario = null;
    target.tvPhoneSetting = null;
    target.tvUsageStatistics = null;
    target.tvHelpAndFeedback = null;
    target.tvAboutUs = null;
    target.btnSwitchAccount = null;
    target.ivRed = null;
    target.tvFileManager = null;
  }
}
