/*
 * Inflates view_security_code into this layout, then copies the EditText's text into four boxes
 * after each change. getEditContent reads the whole typed text, and clearEditText empties it,
 * which also blanks the boxes through the same watcher.
 */
package com.qz.lockmsg.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;

/**
 * Four-box verification code input. The typed digits go into one EditText laid over the boxes,
 * and each box shows the digit at its position.
 */
public class SecurityCodeView extends RelativeLayout implements TextWatcher {
    private EditText mEditText;
    /**
     * Box i shows character i of the text.
     */
    private TextView[] mBoxes;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_security_code, this);
        mEditText = (EditText) findViewById(R.id.et_code);
        mBoxes = new TextView[]{(TextView) findViewById(R.id.tv_code1), (TextView) findViewById(R.id.tv_code2),
                (TextView) findViewById(R.id.tv_code3), (TextView) findViewById(R.id.tv_code4)};
        mEditText.addTextChangedListener(this);
    }

    public String getEditContent() {
        return mEditText.getText().toString();
    }

    public void clearEditText() {
        mEditText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < mBoxes.length; i++) {
            // Text "12" fills boxes 1 and 2 and blanks boxes 3 and 4; characters past the fourth
            // appear in no box, though getEditContent still returns them.
            mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
        }
    }
}
