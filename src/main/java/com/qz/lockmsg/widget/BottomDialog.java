/*
 * Shows a full-width dialog anchored to the screen bottom with two text options. The constructor
 * stores both labels, builds the views, then attaches click handlers. Each option calls the
 * matching method of an optional OnClickListener and then closes the dialog.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qz.lockmsg.R;

public class BottomDialog extends Dialog {
    private TextView mTvFunction1;
    private TextView mTvFunction2;
    private String func1Text;
    private String func2Text;
    /**
     * Callback for the two options: onFunction1 for the first text, onFunction2 for the second.
     */
    public interface OnClickListener {
        void onFunction1();
        void onFunction2();
    }

    private OnClickListener mOnClickListener;

    public BottomDialog(Context context, String func1Text, String func2Text) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_bottom);

        //设置宽度为屏幕宽度、靠近屏幕底部。
        final Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        // Tapping outside cancels the dialog without calling either callback.
        setCanceledOnTouchOutside(true);

        this.func1Text = func1Text;
        this.func2Text = func2Text;

        // initView must run before initEvent, because the handlers attach to the views it looks
        // up, and both depend on the layout and labels set above.
        initView();
        initEvent();
    }

    private void initEvent() {
        mTvFunction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset; the option still closes the dialog.
                if(mOnClickListener != null) {
                    mOnClickListener.onFunction1();
                }
                dismiss();
            }
        });

        mTvFunction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null) {
                    mOnClickListener.onFunction2();
                }
                dismiss();
            }
        });

    }

    private void initView() {
        mTvFunction1 = (TextView) findViewById(R.id.tv_function1);
        mTvFunction2 = (TextView) findViewById(R.id.tv_function2);
        mTvFunction1.setText(func1Text);
        mTvFunction2.setText(func2Text);
    }


    /**
     * Can be called after construction, because the handlers read mOnClickListener at click time.
     */
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }
}
