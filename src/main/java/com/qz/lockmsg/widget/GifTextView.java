/*
 * Replaces each bracketed token in the text with an ImageSpan whose drawable comes from one of two
 * EmotionUtils maps, chosen by isGif, then sets the result as the view's text. Tokens missing from
 * the chosen map stay as plain text. For animated drawables, one shared Drawable.Callback routes
 * invalidation and frame scheduling through the caller's Handler, so that Handler must stay usable
 * for as long as the text is shown.
 */
package com.qz.lockmsg.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.qz.lockmsg.util.EmotionUtils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that shows emoticon tokens such as "[微笑]" as images sized to the text. With isGif,
 * animated images run, their frames posted through the given Handler.
 */
public class GifTextView extends TextView {
    /**
     * An opening bracket, one or more characters that are not brackets, then a closing bracket:
     * "[a][b]" gives two matches, "[]" gives none, and in "[[a]" only "[a]" matches.
     */
    private static final Pattern TOKEN = Pattern.compile("\\[[^\\[\\]]+\\]");
    /**
     * Held in a field because a Drawable keeps its callback only through a weak reference; each
     * call replaces it.
     */
    private Drawable.Callback mCallback;

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanText(final Handler handler, String text, boolean isGif) {
        if (text == null) {
            setText("");
            return;
        }
        Map<String, Integer> map = isGif ? EmotionUtils.EMPTY_GIF_MAP : EmotionUtils.EMOTION_STATIC_MAP;
        mCallback = new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                // Redraws the whole view rather than only the drawable's bounds.
                handler.post(GifTextView.this::invalidate);
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                // The drawable serves as the token, so unscheduleDrawable below removes only that
                // drawable's frames.
                handler.postAtTime(what, who, when);
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
                handler.removeCallbacks(what, who);
            }
        };
        SpannableString ss = new SpannableString(text);
        // Images are square and a little larger than the text: 40px text gives 52px sides.
        int size = (int) (getTextSize() * 1.3f);
        Matcher m = TOKEN.matcher(text);
        while (m.find()) {
            Integer resId = map.get(m.group());
            if (resId == null) {
                continue;
            }
            // mutate() gives this span its own state, so its bounds and callback do not reach
            // other users of the same resource.
            Drawable d = getResources().getDrawable(resId).mutate();
            d.setBounds(0, 0, size, size);
            if (isGif && d instanceof Animatable) {
                d.setCallback(mCallback);
                ((Animatable) d).start();
            }
            ss.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(ss);
    }
}
