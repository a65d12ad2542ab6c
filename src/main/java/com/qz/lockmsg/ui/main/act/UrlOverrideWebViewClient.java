/*
 * WebView client that keeps link navigation in the same WebView by loading each requested URL
 * there and logging it to standard output.
 */
package com.qz.lockmsg.ui.main.act;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    UrlOverrideWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        System.out.println("shouldOverrideUrlLoading]=" + url);
        // Keep every navigation inside this WebView
        view.loadUrl(url);
        // Returning true tells the WebView the navigation was handled here, so it is not passed to
        // another app.
        return true;
    }
}
