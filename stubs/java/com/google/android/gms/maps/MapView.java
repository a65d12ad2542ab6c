// Stand-in for Google Maps' MapView (Play services not served): a plain view drawing markers around the camera target (Web Mercator); a tap reports its point.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends View {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(232, 230, 224));
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /**
     * These lifecycle calls do nothing in this stub, whereas Google's MapView needs them forwarded
     * to create, resume, pause and destroy its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    private double world() {
        return 256 * Math.pow(2, map.zoom()) * getResources().getDisplayMetrics().density;
    }

    private double x(double longitude) {
        return (longitude + 180) / 360 * world();
    }

    private double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world();
    }

    /** The point under the view position (px, py). */
    public LatLng fromScreen(float px, float py) {
        // Google's MapView has no such method; there a point comes from
        // GoogleMap.getProjection().fromScreenLocation.
        double wx = x(map.target.longitude) + px - getWidth() / 2.0;
        double wy = y(map.target.latitude) + py - getHeight() / 2.0;
        double longitude = wx / world() * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / world()))));
        return new LatLng(latitude, longitude);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.markers) {
            float px = (float) (x(marker.getPosition().longitude) - x(map.target.longitude)) + getWidth() / 2f;
            float py = (float) (y(marker.getPosition().latitude) - y(map.target.latitude)) + getHeight() / 2f;
            Bitmap icon = marker.getIcon() == null ? null : BitmapFactory.decodeResource(getResources(), marker.getIcon().getResourceId());
            if (icon != null) {
                canvas.drawBitmap(icon, px - icon.getWidth() / 2f, py - icon.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(px, py, 12, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map.clickListener != null) {
            map.clickListener.onMapClick(fromScreen(event.getX(), event.getY()));
        }
        return true;
    }
}
