/*
 * Binds and unbinds the view fields of MessageFragment. The constructor looks up each of the nine
 * ids in the source view and assigns the view, checked against the field's type, to the matching
 * field. unbind nulls the same nine fields and may run only once, because it clears its target
 * first.
 */
package com.qz.lockmsg.ui.main.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.VerticalBannerView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Each lookup is required: ButterKnife's findRequiredViewAsType throws when the id is absent
   * from the layout or the view is not of the given class, and names the field in the message.
   */
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.mRlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'mRlAdd'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mLlNetError = Utils.findRequiredViewAsType(source, R.id.ll_internet, "field 'mLlNetError'", LinearLayout.class);
    target.mVerticalBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mVerticalBannerView'", VerticalBannerView.class);
    target.mRlScroll = Utils.findRequiredViewAsType(source, R.id.rl_scroll, "field 'mRlScroll'", RelativeLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a second unbind throws IllegalStateException.
   * After this call the fragment's view fields are null and must not be touched.
   */
  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlAdd = null;
    target.mRecycleView = null;
    target.mLlNetError = null;
    target.mVerticalBannerView = null;
    target.mRlScroll = null;
    target.mIvClose = null;
    target.mLlSearch = null;
    target.mPb = null;
    target.mTvTitle = null;
  }
}
