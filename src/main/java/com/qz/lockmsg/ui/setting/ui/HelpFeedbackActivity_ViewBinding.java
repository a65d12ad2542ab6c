/*
 * Binds HelpFeedbackActivity's rl_back view to its rlBack field when constructed, and clears that
 * field again in unbind(), which may run only once.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class HelpFeedbackActivity_ViewBinding implements Unbinder {
  private HelpFeedbackActivity target;

  @UiThread
  public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with "field 'rlBack'" in its message, if source has no
    // rl_back view or that view is not a RelativeLayout.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpFeedbackActivity target = this.target;
    // Because target is nulled first, a second unbind() call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
  }
}
