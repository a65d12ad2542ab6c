/*
 * Stacks an ImageView drawn through mMatrix under a FrameMask overlay. onSizeChanged sets mFrame
 * to a centred square whose side is 80% of the shorter view side. setImageSrc needs that frame, so
 * a uri given before layout waits in mPendingUri and is loaded afterwards. Touches change mMatrix:
 * one finger drags and two fingers pinch-zoom about their midpoint. clip() redraws the bitmap
 * through the same matrix into a frame-sized bitmap, so the result matches what the frame shows on
 * screen.
 */
package com.qz.lockmsg.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Image cropper: the picture can be dragged and pinch-zoomed under a square frame in the middle,
 * and clip() returns the part of the picture inside the frame.
 */
public class ClipViewLayout extends FrameLayout {
    private final ImageView mImageView;
    /**
     * The one bitmap-to-view transform, read both by the ImageView and by clip().
     */
    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private Bitmap mBitmap;
    /**
     * Last touch point and last two-finger distance; each move applies only the change since the
     * previous event.
     */
    private float mLastX, mLastY, mLastDist;
    /**
     * Uri given before the frame existed; onSizeChanged loads it once the view has a size.
     */
    private Uri mPendingUri;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new FrameMask(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // e.g. a 1080x1920 view gives a side of 864 and a frame from (108,528) to (972,1392).
        float side = Math.min(w, h) * 0.8f;
        mFrame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        if (mPendingUri != null) {
            // Posted, so the load runs later from the message queue and not inside onSizeChanged.
            post(new Runnable() {
                @Override
                public void run() {
                    setImageSrc(mPendingUri);
                }
            });
        }
    }

    /**
     * Loads the picture, scaled so that it covers the frame and centred on it.
     */
    public void setImageSrc(Uri uri) {
        // An empty frame means onSizeChanged has not run yet.
        if (mFrame.isEmpty()) {
            mPendingUri = uri;
            return;
        }
        mPendingUri = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass reads only the image's dimensions, so the sample size is chosen
            // before any pixels are decoded.
            opts.inJustDecodeBounds = true;
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, opts);
            in.close();
            int sample = 1;
            // Doubles the sample while the image, halved once more, still covers the view in both
            // directions. e.g. a 4000x6000 image in a 1080x1920 view: 2000x3000 passes, so sample
            // becomes 2; then 1000 < 1080 stops it, and the decode is 2000x3000.
            while (opts.outWidth / (sample * 2) >= getWidth() && opts.outHeight / (sample * 2) >= getHeight()) {
                sample *= 2;
            }
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            in = getContext().getContentResolver().openInputStream(uri);
            // A fresh stream is opened because the first one was read through and closed.
            mBitmap = BitmapFactory.decodeStream(in, null, opts);
            in.close();
        } catch (Exception e) {
            Log.e("ClipViewLayout", "cannot load " + uri, e);
            return;
        }
        // decodeStream gives null for data it cannot decode; the matrix and the shown image are
        // then left as they were.
        if (mBitmap == null) {
            return;
        }
        // The larger ratio makes the picture cover the frame in both directions. e.g. a 2000x3000
        // bitmap and an 864 frame: max(0.432, 0.288) = 0.432, giving 864x1296.
        float scale = Math.max(mFrame.width() / mBitmap.getWidth(), mFrame.height() / mBitmap.getHeight());
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        // Puts the centre of the scaled picture on the centre of the frame.
        mMatrix.postTranslate(mFrame.centerX() - mBitmap.getWidth() * scale / 2,
                mFrame.centerY() - mBitmap.getHeight() * scale / 2);
        mImageView.setImageBitmap(mBitmap);
        mImageView.setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action tells a second finger's down and up apart from the first finger's.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Starting distance of the pinch; the next move scales by its ratio to this.
                mLastDist = distance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float dist = distance(event);
                    // Zero right after a finger lifts, so that move only records the distance
                    // instead of dividing by zero.
                    if (mLastDist > 0) {
                        float s = dist / mLastDist;
                        // e.g. fingers going from 200 px to 300 px apart scale the picture by 1.5
                        // about their midpoint.
                        mMatrix.postScale(s, s, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    mLastDist = dist;
                } else {
                    // One finger: drag by the offset since the last event.
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                mImageView.setImageMatrix(mMatrix);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mLastDist = 0;
                // If the lifted finger was index 0 the one left is index 1; its position becomes
                // the drag origin, so the picture does not jump.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(keep);
                mLastY = event.getY(keep);
                break;
            default:
                break;
        }
        // Consumes every event, so the rest of the gesture keeps coming here.
        return true;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The part of the picture under the frame, at screen size; null when no picture is loaded.
     */
    public Bitmap clip() {
        if (mBitmap == null) {
            return null;
        }
        // The output has the frame's size in view pixels, so its resolution follows the screen and
        // not the picture.
        Bitmap out = Bitmap.createBitmap((int) mFrame.width(), (int) mFrame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Shifts the canvas so the frame's top-left corner falls on the output's origin.
        canvas.translate(-mFrame.left, -mFrame.top);
        // Uses the display matrix, so the output holds exactly what the frame shows.
        canvas.drawBitmap(mBitmap, mMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /**
     * Dims everything outside the frame and outlines the frame.
     */
    private class FrameMask extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        FrameMask(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            // Even-odd filling of the two rectangles paints only the band between them and leaves
            // the frame clear.
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            mPath.addRect(mFrame, Path.Direction.CW);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0x99000000);
            canvas.drawPath(mPath, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2);
            mPaint.setColor(Color.WHITE);
            canvas.drawRect(mFrame, mPaint);
        }
    }
}
