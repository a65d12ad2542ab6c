/*
 * Text field that, while empty, draws a search icon and a hint string centred across its width, on
 * top of the normal EditText drawing. Sizes and colour come from the searchedit styleable in
 * InitResource, and InitPaint must run after it because the paint uses those values. The icon is
 * loaded when the view is attached and released when it is detached.
 */
package com.qz.lockmsg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.qz.lockmsg.R;
import com.qz.lockmsg.util.Utils;

public class SearchView extends AppCompatEditText {

    Drawable mDrawable;
    String txtHint;
    Paint paint;

    float searchSize = 0;
    float textSize = 0;
    int textColor = Color.BLACK;
    private Context mContext;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        InitResource(context, attrs);
        InitPaint();
    }

    private void InitResource(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.searchedit);
        final float scale = context.getResources().getDisplayMetrics().density;
        // Index 0 is the icon size, 1 the hint colour and 2 the hint text size. The defaults
        // convert dp to pixels; for example, at density 3 the icon default is 14 * 3 + 0.5 = 42.5
        // px.
        searchSize = array.getDimension(0, 14 * scale + 0.5f);
        textColor = array.getColor(1, 0xff848484);
        textSize = array.getDimension(2, 12 * scale + 0.5f);
        array.recycle();
    }

    private void InitPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }

    public float getFontLeading(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // Full line height, from the lowest descent to the highest ascent.
        return fm.bottom - fm.top;
    }

    /**
     * 画hint
     */
    private void DrawSearchIcon(Canvas canvas) {
        String text = getText().toString();
        if (text.length() == 0) {
            float strwidth = paint.measureText(mContext.getString(R.string.search));
            float fontHeight = getFontLeading(paint);
            float padding = 8.0f;
            // Centres the icon, the gap and the measured search string, then shifts left by 20 dp.
            // For example, width 1080, icon 42.5 and text 100 give (1080 - 42.5 - 100 - 8) / 2 =
            // 464.75 before the shift.
            float x = ((getWidth() - searchSize - strwidth - padding) / 2.0f) - Utils.dp2px(mContext, 20.0f);
            float y = (getHeight() - searchSize) / 2.0f;

            canvas.save();
            // Adding getScrollY keeps the drawing in view when the field scrolls; the icon's
            // bounds start at this translated origin.
            canvas.translate(searchSize + x, getScrollY() + y);
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
            if (!TextUtils.isEmpty(txtHint)) {
                // Subtracting y cancels the vertical part of the translation, so the baseline
                // centres the text within the full height.
                canvas.drawText(txtHint, searchSize + padding, getScrollY() + (getHeight() -
                        (getHeight() - fontHeight) / 2.0f) - paint.getFontMetrics().bottom - y, paint);
            }
            canvas.restore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDrawable == null) {
            try {
                mDrawable = getContext().getResources().getDrawable(
                        R.mipmap.search);
                // A failed load leaves mDrawable null; the icon is then skipped while the hint
                // still draws.
                mDrawable.setBounds(0, 0, (int) searchSize, (int) searchSize);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDrawable != null) {
            // Releasing the drawable here means the next attach loads a fresh one.
            mDrawable.setCallback(null);
            mDrawable = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super runs first so that the icon and hint are painted over the field's own content.
        super.onDraw(canvas);
        DrawSearchIcon(canvas);
    }

    public void setTxtHint(String txtHint) {
        // No redraw is requested, so the new hint appears on the next draw.
        this.txtHint = txtHint;
    }
}
