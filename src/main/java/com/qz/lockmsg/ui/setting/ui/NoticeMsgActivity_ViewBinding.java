/*
 * Connects NoticeMsgActivity's six view fields to their layout ids: the back layout and five
 * SwitchButtons. The constructor must run before the activity's initEventAndData reads any of
 * these fields. unbind() drops the activity reference and nulls every field, and it can be used
 * only once per binding.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SwitchButton;

public class NoticeMsgActivity_ViewBinding implements Unbinder {
  private NoticeMsgActivity target;

  @UiThread
  public NoticeMsgActivity_ViewBinding(NoticeMsgActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from source or the
    // view has another type. So a layout without one of these six ids fails at bind time instead
    // of later with a null field.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.sbMsgBell = Utils.findRequiredViewAsType(source, R.id.sb_msg_bell, "field 'sbMsgBell'", SwitchButton.class);
    target.sbMsgShock = Utils.findRequiredViewAsType(source, R.id.sb_msg_shock, "field 'sbMsgShock'", SwitchButton.class);
    target.sbCallBell = Utils.findRequiredViewAsType(source, R.id.sb_call_bell, "field 'sbCallBell'", SwitchButton.class);
    target.sbCallShock = Utils.findRequiredViewAsType(source, R.id.sb_call_shock, "field 'sbCallShock'", SwitchButton.class);
    target.sbClickBell = Utils.findRequiredViewAsType(source, R.id.sb_click_bell, "field 'sbClickBell'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    NoticeMsgActivity target = this.target;
    // target is cleared before the fields, so calling unbind() a second time throws rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields gets null, so view access must stop
    // before unbind.
    target.rlBack = null;
    target.sbMsgBell = null;
    target.sbMsgShock = null;
    target.sbCallBell = null;
    target.sbCallShock = null;
    target.sbClickBell = null;
  }
}
