/*
 * Overrides draw to clip everything the view paints to a rounded rectangle of its current size.
 */
package com.qz.lockmsg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose image and background are clipped to a rectangle with 6dp rounded corners.
 */
public class ShapeImageView extends ImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // 6dp in pixels: density 3 gives 18px corners.
        float radius = 6 * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        // Rebuilt on each draw, so the clip follows size changes.
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from reaching later drawing on the same
        // canvas.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
