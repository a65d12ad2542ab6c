/*
 * Lets the user crop an image and hands the crop back to the activity that started it. onCreate
 * inflates the layout and wires the cancel and confirm buttons. onResume shows the crop layout and
 * loads the image whose URI the caller put in the launching Intent's data. Confirm runs
 * saveCroppedImage, which writes the clipped bitmap as a JPEG into the app cache and returns that
 * file's URI with RESULT_OK, while cancel only finishes.
 */
package com.qz.lockmsg.ui.my.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.ClipViewLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ClipImageActivity extends AppCompatActivity implements View.OnClickListener {

    private ClipViewLayout previewLayout;
    private ClipViewLayout cropLayout;

    private TextView cancelView;
    private TextView confirmView;

    /**
     * Clips, writes and then finishes. If the clip is null or the file cannot be opened, it only
     * logs and returns, so the activity stays open and no result is set.
     */
    private void saveCroppedImage() {
        Bitmap zoomedCropBitmap = cropLayout.clip();
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            return;
        }
        // The millisecond timestamp in the name keeps repeated saves from overwriting one another
        // in the cache directory.
        Uri mSaveUri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        if (mSaveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(mSaveUri);
                if (outputStream != null) {
                    // Encodes as JPEG at quality 90 out of 100.
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                Log.e("android", "Cannot open file: " + mSaveUri, ex);
                return;
            } finally {
                // Closing in finally releases the stream after a successful write and after an
                // IOException alike.
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            Intent intent = new Intent();
            // The caller reads the saved file through the result Intent's data URI.
            intent.setData(mSaveUri);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void initView() {
        previewLayout = findViewById(R.id.clipViewLayout1);
        cropLayout = findViewById(R.id.clipViewLayout2);
        cancelView = findViewById(R.id.cancel);
        confirmView = findViewById(R.id.confirm);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.confirm:
                saveCroppedImage();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        initView();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the image is reloaded from the launching Intent each time the
        // activity returns to the foreground.
        super.onResume();
        // 显示剪切控件
        cropLayout.setVisibility(View.VISIBLE);
        previewLayout.setVisibility(View.GONE);
        // 显示剪切图片
        cropLayout.setImageSrc(getIntent().getData());
    }

}
