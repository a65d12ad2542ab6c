/*
 * Binds MainActivity's main content layout and tab host to their layout ids. unbind nulls both
 * fields and the activity reference. Calling unbind again throws IllegalStateException, because
 * the target is already null.
 */
package com.qz.lockmsg.ui.main.act;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.MyFragmentTabHost;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.nRlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'nRlMainContent'", RelativeLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", MyFragmentTabHost.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nRlMainContent = null;
    target.mTabHost = null;
  }
}
