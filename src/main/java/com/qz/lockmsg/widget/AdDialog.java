/*
 * Shows a full-width, centered advertisement dialog. The constructor sets the ad layout, stores
 * the image and target addresses, then wires the views in initView. The ad image is loaded from
 * url, the close area dismisses the dialog, and tapping the image opens WebViewActivity with
 * actionUrl passed under the "url" extra.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qz.lockmsg.R;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.util.ImageLoaderUtils;

public class AdDialog extends Dialog {
    private ImageView mIvAd;
    private RelativeLayout mRlClose;
    private String url;
    private String actionUrl;
    private Context mContext;

    public AdDialog(Context context, String url, String actionUrl) {
        super(context, R.style.CustomDialog);
        // The layout must be set before initView, because findViewById there only finds views
        // inside this content.
        setContentView(R.layout.layout_ad);

        //设置宽度为屏幕宽度、居中显示。
        final Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        // Touches outside do not close the ad; the close area is the intended way to dismiss it.
        setCanceledOnTouchOutside(false);

        this.url = url;
        this.actionUrl = actionUrl;
        // mContext is kept for loading the image and for starting the web page activity from the
        // click handler.
        this.mContext = context;

        initView();
    }

    private void initView() {
        mIvAd = (ImageView) findViewById(R.id.iv_ad);
        mRlClose = (RelativeLayout) findViewById(R.id.rl_close);
        ImageLoaderUtils.displayCircleImage(mContext, mIvAd, url, null, 0, false);
        mRlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mIvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after the page is launched; only the close area dismisses
                // it.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", actionUrl);
                mContext.startActivity(intent);
            }
        });
    }
}
