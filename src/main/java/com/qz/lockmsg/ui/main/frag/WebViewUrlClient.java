/*
 * Keeps every link click inside the same WebView: shouldOverrideUrlLoading prints the URL, loads
 * it into the view itself and returns true so the system does not handle it.
 */
package com.qz.lockmsg.ui.main.frag;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {

    final WebViewFragment webFragment;

    WebViewUrlClient(WebViewFragment webFragment) {
        this.webFragment = webFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String submitUrl) {
        System.out.println("shouldOverrideUrlLoading]=" + submitUrl);
        webView.loadUrl(submitUrl);
        return true;
    }
}
