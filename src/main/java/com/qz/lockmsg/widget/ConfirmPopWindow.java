/*
 * Inflates pop_confirm and routes clicks on its three items through one onClick. That method maps
 * the view id to the listener method and dismisses the menu even when no listener is set. The
 * window is focusable and closes on outside touches. showAtBottom measures the content first so it
 * can right-align the menu under the anchor.
 */
package com.qz.lockmsg.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.qz.lockmsg.R;

/**
 * The "+" menu of the chat list: add friend, group chat and scan. Any item click goes to the
 * listener and then closes the menu.
 */
public class ConfirmPopWindow extends PopupWindow implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onAddClick();

        void onGroupChatClick();

        void onScanClick();
    }

    public ConfirmPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_confirm, null);
        view.findViewById(R.id.ll_add).setOnClickListener(this);
        view.findViewById(R.id.ll_group_chat).setOnClickListener(this);
        view.findViewById(R.id.ll_scan).setOnClickListener(this);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and touchable outside, so a tap outside the menu closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        // Fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Shows the menu below the anchor, right-aligned with it.
     */
    public void showAtBottom(View anchor) {
        // The window is WRAP_CONTENT, so its width is unknown before showing; measuring with
        // unspecified specs gives it.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // e.g. a 100 px wide anchor and a 300 px wide menu give an x offset of -200, which lines
        // up both right edges.
        showAsDropDown(anchor, anchor.getWidth() - getContentView().getMeasuredWidth(), 0);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            int id = v.getId();
            if (id == R.id.ll_add) {
                mOnItemClickListener.onAddClick();
            } else if (id == R.id.ll_group_chat) {
                mOnItemClickListener.onGroupChatClick();
            } else if (id == R.id.ll_scan) {
                mOnItemClickListener.onScanClick();
            }
        }
        // Dismissed on any click, including an id that matches none of the items.
        dismiss();
    }
}
