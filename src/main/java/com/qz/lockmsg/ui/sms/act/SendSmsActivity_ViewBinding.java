/*
 * ButterKnife view binding for SendSmsActivity. It finds the eight views by id in the root and
 * assigns them to the activity's fields, and unbind sets them back to null.
 */
package com.qz.lockmsg.ui.sms.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.qz.lockmsg.R;

public class SendSmsActivity_ViewBinding implements Unbinder {
  private SendSmsActivity target;

  public SendSmsActivity_ViewBinding(SendSmsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, so mismatches
    // fail when the view is bound rather than later on use.
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.smsList = Utils.findRequiredViewAsType(source, R.id.sms_list, "field 'smsList'", EasyRecyclerView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.rlGetCode = Utils.findRequiredViewAsType(source, R.id.rl_get_code, "field 'rlGetCode'", RelativeLayout.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
  }

  @Override
  public void unbind() {
    SendSmsActivity target = this.target;
    // Only the first unbind succeeds; the target is cleared before the fields, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views it no longer owns.
    target.rlCancel = null;
    target.smsList = null;
    target.etSms = null;
    target.rlSend = null;
    target.tvCode = null;
    target.etPhoneNum = null;
    target.rlGetCode = null;
    target.ivCountry = null;
  }
}
