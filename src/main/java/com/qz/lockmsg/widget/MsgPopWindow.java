/*
 * Shows a small popup menu with copy, delete and return-message actions for a chat message, using
 * a different layout for sent and received messages depending on isSend. Construction inflates the
 * layout, wires the three TextViews to this click handler and measures the content, so popupWidth
 * and popupHeight are known before the popup is shown. The host window is dimmed to 0.8 alpha
 * during construction and restored to 1 when the popup is dismissed, so the context passed in must
 * be an Activity. Each click forwards to the optional OnItemClickListener and then dismisses the
 * popup.
 */
package com.qz.lockmsg.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.util.Utils;

public class MsgPopWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View mView;
    private TextView mTvCopy, mTvDelete, mTvReturnMsg;
    private int popupWidth, popupHeight;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Chooses the inflated layout and, in showUp2, whether the popup is shifted left.
     */
    private boolean isSend=false;

    public interface OnItemClickListener {
        void onDelete();

        void onCopy();

        void onReturnMsg();
    }

    public MsgPopWindow(Context context, boolean isSend) {
        super(context);
        this.context = context;
        this.isSend=isSend;
        initalize();
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        backgroundAlpha((Activity) context, 0.8f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
        // Measuring with UNSPECIFIED gives the content's natural size before it is attached to a
        // window; the positioning methods need popupHeight and popupWidth.
        mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = mView.getMeasuredHeight();
        popupWidth = mView.getMeasuredWidth();
    }

    /**
     * 初始化
     */
    private void initalize() {
        LayoutInflater inflater = LayoutInflater.from(context);
        if(isSend){
            mView = inflater.inflate(R.layout.pop_sussend, null);
        }else{
            mView = inflater.inflate(R.layout.pop_recive, null);
        }
        mTvCopy = (TextView) mView.findViewById(R.id.tv_copy);
        mTvDelete = (TextView) mView.findViewById(R.id.tv_delete);
        mTvReturnMsg = (TextView) mView.findViewById(R.id.tv_return_msg);
        mTvCopy.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mTvReturnMsg.setOnClickListener(this);
        setContentView(mView);
        initWindow();
    }

    /**
     * Sets the alpha of the activity's whole window and adds the dim-behind flag; both initWindow
     * and the dismiss listener use it, so the dimming begins when the popup is built, not when it
     * is shown.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCopy();
                }
                break;
            case R.id.tv_delete:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDelete();
                }
                break;
            case R.id.tv_return_msg:
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onReturnMsg();
                }
                break;

        }
        // Runs after any click, so a listener that is missing or slow to act never keeps the menu
        // open.
        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void showAtBottom(View anchor) {
        // The x offset centres the popup under the anchor, and y leaves a 2dp gap; e.g. anchor
        // 200px and popup 120px gives an offset of 40px.
        showAsDropDown(anchor, Math.abs((anchor.getWidth() - popupWidth) / 2), Utils.dp2px(anchor.getContext(), 2));
    }

    /**
     * Places the popup directly above the anchor in screen coordinates: anchor top at 800 with
     * popupHeight 150 gives y = 650. For received messages x is moved 120dp to the left of the
     * anchor's left edge.
     */
    public void showUp2(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x=location[0];
        if(!isSend){
            x=x-Utils.dp2px(context,120);
        }
        System.out.println("x="+x);
        showAtLocation(anchor,0,x,location[1]-popupHeight);
    }
}
