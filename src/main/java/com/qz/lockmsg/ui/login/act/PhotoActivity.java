/*
 * Full-screen viewer for one image named by the url extra, loaded into an ImageView. Tapping the
 * image shows or hides a bottom panel. Back closes the screen, and confirm only shows a toast.
 */
package com.qz.lockmsg.ui.login.act;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qz.lockmsg.R;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.ToastUtil;

public class PhotoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Starts false, so the first tap on the image makes the panel visible.
     */
    private boolean panelVisible;

    private RelativeLayout panel;

    @Override
    public void onClick(View v) {
        // ll_photo is the image's id; each tap flips the panel and the flag together, so the two
        // stay in step.
        int id = v.getId();
        switch (id) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_photo:
                if (panelVisible){
                    panel.setVisibility(View.GONE);
                    panelVisible = false;
                }else{
                    panel.setVisibility(View.VISIBLE);
                    panelVisible = true;
                }
                break;
            case R.id.tv_confirm:
                ToastUtil.show("确定");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature and fullscreen flags are applied before setContentView, because
        // window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo);

        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        panel = (RelativeLayout) findViewById(R.id.rl_hideFootBackground);

        ImageView imageView = (ImageView) findViewById(R.id.ll_photo);
        imageView.setOnClickListener(this);

        String url = getIntent().getStringExtra("url");

        ImageLoaderUtils.displayImageFileWithTailor(this, imageView, url,
                null, R.drawable.default_chat_img, false);
    }
}
