/*
 * Binds MessageActivity's six views — the add button, chat list, network-error bar, banner, banner
 * container and close icon — to their layout ids. Each lookup fails if the view is missing from
 * the layout. unbind nulls every field and the stored activity. A second call throws
 * IllegalStateException because the target is already cleared.
 */
package com.qz.lockmsg.ui.main.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.VerticalBannerView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.mRlAdd = Utils.findRequiredViewAsType(source, R.id.rl_title_add, "field 'mRlAdd'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.msg_recyclerView, "field 'mRecycleView'", RecyclerView.class);
    target.mLlNetError = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'mLlNetError'", LinearLayout.class);
    target.mVerticalBannerView = Utils.findRequiredViewAsType(source, R.id.vb_banner, "field 'mVerticalBannerView'", VerticalBannerView.class);
    target.mRlScroll = Utils.findRequiredViewAsType(source, R.id.rl_scroll, "field 'mRlScroll'", RelativeLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlAdd = null;
    target.mRecycleView = null;
    target.mLlNetError = null;
    target.mVerticalBannerView = null;
    target.mRlScroll = null;
    target.mIvClose = null;
  }
}
