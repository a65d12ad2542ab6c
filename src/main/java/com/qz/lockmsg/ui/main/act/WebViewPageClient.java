/*
 * Adds page callbacks to the in-place URL handling: when a page finishes loading, a non-empty
 * title is copied into the activity's mTvName view, and an SSL error cancels that load.
 */
package com.qz.lockmsg.ui.main.act;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

class WebViewPageClient extends UrlOverrideWebViewClient {
    /**
     * Holds the same activity reference as the superclass field of the same name, which it hides.
     */
    final WebViewActivity activity;
    WebViewPageClient(WebViewActivity activity){
        super(activity);
        this.activity = activity;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        if (!TextUtils.isEmpty(view.getTitle())) {
            TextView nameView = activity.mTvName;
            if (nameView != null) {
                nameView.setText(view.getTitle());
            }
        }
        System.out.println("url=" + url);
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later this switches the view's settings to mixed-content compatibility
            // mode; the setting stays in place for later loads, and the cancelled load is not
            // retried here.
            view.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
