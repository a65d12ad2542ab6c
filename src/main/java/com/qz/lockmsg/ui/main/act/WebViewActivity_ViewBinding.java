/*
 * Binds WebViewActivity's four view fields (back layout, web view, name text and more icon) by id
 * from the given root view, and clears them in unbind. Each lookup fails, naming the quoted field,
 * if the view is missing or has another type. A second unbind throws IllegalStateException.
 */
package com.qz.lockmsg.ui.main.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mWv = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWv'", WebView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_rl_more, "field 'mIvMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mWv = null;
    target.mTvName = null;
    target.mIvMore = null;
  }
}
