package com.qz.lockmsg.ui.main.act;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.eyes.Eyes;

/**
 * Shows the page given in the "url" extra; the page title becomes the header text.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.web_view)
    WebView mWv;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_rl_more)
    ImageView mIvMore;

    @Override
    protected int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        mRlBack.setOnClickListener(this);
        mWv.getSettings().setJavaScriptEnabled(true);
        mWv.setWebViewClient(new WebViewPageClient(this));
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWv.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (mWv.canGoBack()) {
            mWv.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
