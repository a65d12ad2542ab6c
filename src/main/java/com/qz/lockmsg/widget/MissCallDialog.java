/*
 * Shows a dialog with a missed-call count and two buttons; both buttons clear the missed-call
 * counter in AppCache and close the dialog, but only the confirm button notifies the registered
 * listener.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.cache.AppCache;

public class MissCallDialog extends Dialog {
    private OnClickListener mOnClickListener;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private TextView mTvCount;
    /**
     * Shown exactly as given in initView, so the caller formats the number.
     */
    private String mCount;

    public MissCallDialog(Context context,  String count) {
        super(context,R.style.BaseDialog);
        setContentView(R.layout.dialog_miss_call_all);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(true);
        this.mCount = count;
        initView();
        initEvent();
    }

    private void initEvent() {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onPositive();
                }
                dialogDismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDismiss();
            }
        });
    }

    /**
     * Both buttons go through here, so the cached missed-call count is reset to 0 whether the user
     * confirms or cancels. Closing by touching outside the dialog skips this method and keeps the
     * count.
     */
    private void dialogDismiss(){
        AppCache.getInstance().setMissCallNum(0);
        dismiss();
    }

    private void initView(){
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mTvCount.setText(mCount);
    }

    public void setOnClickListener(OnClickListener listener){
        this.mOnClickListener = listener;
    }

    /**
     * Only a positive callback exists; cancelling is not reported to the caller.
     */
    public interface OnClickListener{
        void onPositive();
    }

}
