/*
 * Watches every text change and calls the registered listener with "@" whenever the change
 * inserted exactly one character and that character is "@". Nothing is reported until
 * setOnMentionInputListener is called, and a later call replaces the listener.
 */
package com.qz.lockmsg.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that reports each "@" the user types, so the caller can offer a member to mention.
 */
public class MentionEditText extends EditText {
    public static final String MENTION_CHARACTER = "@";
    private OnMentionInputListener mOnMentionInputListener;

    public MentionEditText(Context context) {
        this(context, null);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a single typed character counts; pasted or set text does not.
                if (count == 1 && mOnMentionInputListener != null
                        && MENTION_CHARACTER.equals(String.valueOf(s.charAt(start)))) {
                    // s.charAt(start) is the inserted character: typing "@" after "hi" gives start
                    // 2 and count 1, so it fires; a deletion gives count 0 and never does.
                    mOnMentionInputListener.onMentionCharacterInput(MENTION_CHARACTER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnMentionInputListener(OnMentionInputListener listener) {
        this.mOnMentionInputListener = listener;
    }

    /**
     * Always receives MENTION_CHARACTER itself.
     */
    public interface OnMentionInputListener {
        void onMentionCharacterInput(String s);
    }
}
