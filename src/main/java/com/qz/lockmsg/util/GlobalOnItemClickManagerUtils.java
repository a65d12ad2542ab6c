/*
 * Keeps one process-wide instance holding the application context and the currently attached input
 * box. attachToEditText must be called before taps have any effect, because the listener returns
 * early while no box is attached. The adapter is read at click time, so one listener serves every
 * emotion grid.
 */
package com.qz.lockmsg.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.EditText;

import com.qz.lockmsg.ui.chat.adapter.EmotionGridAdapter;

/**
 * Joins the emotion grids to the chat input: a tap on an emotion inserts its token, shown as the
 * image, at the cursor; a tap on the last (delete) cell deletes backwards.
 */
public class GlobalOnItemClickManagerUtils {

    /**
     * Created lazily without synchronization; the first caller's application context is kept for
     * all later callers.
     */
    private static GlobalOnItemClickManagerUtils instance;
    private final Context context;
    private EditText editText;

    private GlobalOnItemClickManagerUtils(Context context) {
        this.context = context;
    }

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) {
            // The application context keeps no activity alive through the static instance.
            instance = new GlobalOnItemClickManagerUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        this.editText = editText;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return (parent, view, position, id) -> {
            if (editText == null || !(parent.getAdapter() instanceof EmotionGridAdapter)) {
                return;
            }
            EmotionGridAdapter adapter = (EmotionGridAdapter) parent.getAdapter();
            // The last cell of each grid acts as delete, sending a key-down DEL event to the box.
            if (position == adapter.getCount() - 1) {
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                return;
            }
            String name = adapter.getItem(position);
            // The image is 1.3 times the text size, e.g. 20 px text gives a 26 px square.
            int size = (int) (editText.getTextSize() * 1.3f);
            Drawable drawable = context.getResources().getDrawable(EmotionUtils.EMOTION_STATIC_MAP.get(name));
            drawable.setBounds(0, 0, size, size);
            SpannableString span = new SpannableString(name);
            span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, name.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span's text is the emotion name, so the stored text keeps the token; a selection
            // start of -1 becomes 0 and inserts at the beginning.
            editText.getText().insert(Math.max(editText.getSelectionStart(), 0), span);
        };
    }
}
