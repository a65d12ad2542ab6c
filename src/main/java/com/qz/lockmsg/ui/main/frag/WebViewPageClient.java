/*
 * Extends the URL client so page loads in the web fragment also update its title. When a page
 * finishes, the title view shows the WebView's page title if it is bound, and the URL is printed.
 * On an SSL error the load is cancelled, and on Lollipop and later the WebView's mixed-content
 * mode is set to compatibility.
 */
package com.qz.lockmsg.ui.main.frag;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

class WebViewPageClient extends WebViewUrlClient {

    final WebViewFragment webFragment;

    WebViewPageClient(WebViewFragment webFragment) {
        super(webFragment);
        this.webFragment = webFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String submitUrl) {
        TextView tvName = webFragment.tvName;
        if (tvName != null) {
            tvName.setText(webView.getTitle());
        }
        System.out.println("url=" + submitUrl);
    }

    @Override
    public void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error) {
        //证书校验失败时不继续加载
        handler.cancel();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
