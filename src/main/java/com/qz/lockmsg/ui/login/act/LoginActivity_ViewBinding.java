/*
 * Looks up seven views of the login screen by id from the layout root and assigns them to the
 * activity's fields; unbind nulls them all and drops the activity. A lookup throws on a missing id
 * or a wrong view type, and unbind throws if the fields were already cleared.
 */
package com.qz.lockmsg.ui.login.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.btnQrCode = Utils.findRequiredViewAsType(source, R.id.btn_qrCode, "field 'btnQrCode'", TextView.class);
    target.tvFindCount = Utils.findRequiredViewAsType(source, R.id.tv_find_count, "field 'tvFindCount'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.ivQrCode = null;
    target.etIp = null;
    target.btnLogin = null;
    target.btnQrCode = null;
    target.tvFindCount = null;
    target.tvPrivacyPolicy = null;
    target.tvVersion = null;
  }
}
