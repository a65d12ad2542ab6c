package com.qz.lockmsg.ui.main.frag;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.SimpleFragment;

/**
 * Web tab: shows the page given in the "url" argument; the page title becomes the header text.
 */
public class WebViewFragment extends SimpleFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.wv)
    WebView mWv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initEventAndData() {
        mWv.getSettings().setJavaScriptEnabled(true);
        mWv.setWebViewClient(new WebViewPageClient(this));
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url != null) {
            mWv.loadUrl(url);
        }
    }
}
