/*
 * Binds the activity's back control and file list from the inflated view tree, and unbind releases
 * both fields again. Unbind may run only once; a second call throws.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class FileManagerActivity_ViewBinding implements Unbinder {
  private FileManagerActivity target;

  @UiThread
  public FileManagerActivity_ViewBinding(FileManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.lvFile = Utils.findRequiredViewAsType(source, R.id.lv_file, "field 'lvFile'", ListView.class);
  }

  @Override
  public void unbind() {
    FileManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail the null check above.
    this.target = null;

    target.rlBack = null;
    target.lvFile = null;
  }
}
