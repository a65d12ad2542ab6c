/*
 * Image view that shows itself and runs its drawable's animation on start, and stops the animation
 * and hides itself on stop. Both methods cast the drawable to Animatable, so the view must hold an
 * animatable drawable before either is called.
 */
package com.qz.lockmsg.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ProgressImageView extends AppCompatImageView {
    public ProgressImageView(Context context) {
        super(context);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        setVisibility(VISIBLE);
        Animatable anim = (Animatable) getDrawable();
        // The isRunning checks make repeated start or stop calls harmless.
        if (!anim.isRunning()) {
            anim.start();
        }
    }

    public void stop() {
        Animatable anim = (Animatable) getDrawable();
        if (anim.isRunning()) {
            anim.stop();
        }
        setVisibility(GONE);
    }

}
