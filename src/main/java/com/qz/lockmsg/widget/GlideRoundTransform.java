/*
 * Rounds the corners of images loaded through Glide: transform hands each decoded bitmap to
 * roundCrop, which paints it into a same-size ARGB_8888 bitmap clipped to a rounded rectangle, and
 * getId puts the radius into the cache key.
 */
package com.qz.lockmsg.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideRoundTransform extends BitmapTransformation {
    private float radius = 0f;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    /**
     * Density comes from the system display metrics, so on a density 2.0 screen the default 4 dp
     * becomes an 8 px radius.
     */
    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // corner radius given in dp, stored in pixels
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // A pooled bitmap of the source size is reused when available, otherwise one is allocated;
        // outWidth and outHeight are ignored, so the output keeps the source dimensions.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The rectangle starts at 0,0 and matches the source size, so the shader maps pixels one
        // to one and only the corners fall outside the painted area.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Different radii give different ids, e.g. 8.0 px gives the class name followed by 8,
        // keeping cached results apart.
        return GlideRoundTransform.class.getName() + Math.round(radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }
}
