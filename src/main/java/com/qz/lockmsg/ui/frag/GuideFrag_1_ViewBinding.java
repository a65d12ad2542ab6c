/*
 * Binds the fragment's mIvGif to the iv_gif view in the given layout, failing if that view is
 * absent. unbind clears the field, so the handler's null check then skips the image swap.
 */
package com.qz.lockmsg.ui.frag;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class GuideFrag_1_ViewBinding implements Unbinder {
  private GuideFrag_1 target;

  public GuideFrag_1_ViewBinding(GuideFrag_1 target, View source) {
    this.target = target;

    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideFrag_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGif = null;
  }
}
