/*
 * initEventAndData loads the "url" extra into the image view and keeps a reference to the layout's
 * background drawable. A tap then calls animateExit, which scales and moves the image while fading
 * that background, and hands FinishImageTask to run as the animation's end action.
 */
package com.qz.lockmsg.ui.chat.act;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.util.ImageLoaderUtils;

/**
 * Shows the image at the "url" extra full screen. A tap shrinks it back and fades the background
 * before the activity finishes.
 */
public class FullImageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.full_image)
    ImageView fullImage;
    @BindView(R.id.full_lay)
    LinearLayout fullLay;

    private int translationX;
    private int translationY;
    private float scaleX;
    private float scaleY;
    private Drawable drawable;

    /**
     * TargetApi marks the JELLY_BEAN requirement because ViewPropertyAnimator.withEndAction exists
     * only from API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void animateExit(Runnable endAction) {
        // The pivot is set to the top-left corner, so scaling shrinks toward that corner and the
        // translation values alone fix where the image ends up.
        fullImage.setPivotX(0);
        fullImage.setPivotY(0);
        final ViewPropertyAnimator animate = fullImage.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .translationX(translationX)
                .translationY(translationY)
                .withEndAction(endAction);
        // Both animations run for 500 ms with the same deceleration so the fade ends together with
        // the shrink; the end action runs only once the view animation finishes.
        animate.setDuration(500)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        // Animates the background's alpha from fully opaque (255) to 0; drawable is set in
        // initEventAndData, which must have run before any click.
        ObjectAnimator bgAnim = ObjectAnimator.ofInt(drawable, "alpha", 255, 0);
        bgAnim.setInterpolator(new DecelerateInterpolator());
        bgAnim.setDuration(500);
        bgAnim.start();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_full_image;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        fullImage.setOnClickListener(this);
        ImageLoaderUtils.displayImage(this, fullImage, getIntent().getStringExtra("url"), null, 0, false);
        // The drawable is captured after the layout is bound so the exit animation can fade this
        // same instance.
        drawable = fullLay.getBackground();
    }

    @Override
    public void onClick(View v) {
        animateExit( new FinishImageTask(this));
    }
}
