/*
 * Shows one step of a full-screen guide, chosen by the num string "1" to "7": initView reveals the
 * matching panel and buttons and wires their clicks. Next moves steps 1 and 2 to 3, 4 to 5 and 6
 * to 7 and saves the new step to the prefs store, while Confirm saves the current step. The panel
 * buttons notify the caller's listeners. Back and outside touches cannot cancel the dialog, so the
 * user leaves it through its buttons.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.ui.my.act.UpdateInfoActivity;

public class GuideDialog extends Dialog {
    private Context mContext;
    private OnClickListener mOnClickListener;
    private OnVisibleClickListener mOnVisibleClickListener;
    private String num;

    /**
     * Layout params are changed after setContentView, and num must be stored before initView
     * because every panel choice reads it.
     */
    public GuideDialog(Context context, String num) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.dialog_guide);
        WindowManager.LayoutParams wlp = this.getWindow().getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.TOP;
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.mContext = context;
        this.num = num;
        initView();
    }

    private void initView() {
        TextView tvNext = findViewById(R.id.tv_next);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        ImageView ivIknow1 = findViewById(R.id.iv_iknow1);
        RelativeLayout rlGuide1 = findViewById(R.id.rl_guide1);
        // Each step check is independent, so a num outside "1" to "7", or null, makes no panel
        // visible here and leaves the layout's own visibilities.
        if ("1".equals(num)) {
            rlGuide1.setVisibility(View.VISIBLE);
        }
        RelativeLayout rlGuide2 = findViewById(R.id.rl_guide2);
        ImageView ivIknow2 = findViewById(R.id.iv_iknow2);
        if ("2".equals(num)) {
            rlGuide2.setVisibility(View.VISIBLE);
        }
        RelativeLayout rlGuide3_2 = findViewById(R.id.rl_guide3_2);
        ImageView ivToMy = findViewById(R.id.iv_to_my);
        // The security code is read once when the dialog is built, so a code set later does not
        // change which step 3 panel appears.
        String code = LockMsgApp.getAppComponent().getPrefsStore().getSecurityCode();
        RelativeLayout rlGuide3 = findViewById(R.id.rl_guide3);
        // In step 3, a non-empty security code shows rl_guide3 with Confirm. When it is empty,
        // rl_guide3_2 is shown instead, and Confirm is not made visible.
        if ("3".equals(num)) {
            if (!TextUtils.isEmpty(code)) {
                rlGuide3.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                rlGuide3_2.setVisibility(View.GONE);
            } else {
                rlGuide3_2.setVisibility(View.VISIBLE);
            }
            // Steps 3, 5 and 7 end their chains, so Next is hidden and Confirm, where shown,
            // records the step instead.
            tvNext.setVisibility(View.GONE);
        }
        RelativeLayout rlGuide4 = findViewById(R.id.rl_guide4);
        ImageView ivIknow4 = findViewById(R.id.iv_iknow4);
        if ("4".equals(num)) {
            rlGuide4.setVisibility(View.VISIBLE);
        }
        RelativeLayout rlGuide5 = findViewById(R.id.rl_guide5);
        if ("5".equals(num)) {
            rlGuide5.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
        }
        RelativeLayout rlGuide6 = findViewById(R.id.rl_guide6);
        ImageView ivOpen = findViewById(R.id.iv_open);
        TextView tvHidden = findViewById(R.id.tv_hidden);
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvShown = findViewById(R.id.tv_shown);
        if ("6".equals(num)) {
            rlGuide6.setVisibility(View.VISIBLE);
        }
        RelativeLayout rlGuide7 = findViewById(R.id.rl_guide7);
        if ("7".equals(num)) {
            rlGuide7.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
        }

        // advance to the follow-up guide step and remember it
        tvNext.setOnClickListener(v -> {
            // The num field itself is changed, e.g. "2" becomes "3" before saving; any other step
            // is saved unchanged.
            if ("1".equals(num) || "2".equals(num)) {
                num = "3";
            } else if ("4".equals(num)) {
                num = "5";
            } else if ("6".equals(num)) {
                num = "7";
            }
            LockMsgApp.getAppComponent().getPrefsStore().setGuideNum(num);
            dismiss();
        });
        // Confirm stores the step being shown, e.g. "5", without advancing it.
        tvConfirm.setOnClickListener(v -> {
            LockMsgApp.getAppComponent().getPrefsStore().setGuideNum(num);
            dismiss();
        });
        // The same OnClickListener fires for the I-know buttons of steps 1, 2 and 4 and for
        // ivClose, so the caller cannot tell them apart. A listener set after construction still
        // applies because it is read at click time.
        ivIknow1.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
            dismiss();
        });
        ivIknow2.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
            dismiss();
        });
        // The security code screen is opened through mContext, and this path dismisses without
        // saving a guide step.
        ivToMy.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UpdateInfoActivity.class);
            intent.putExtra("type", "security_code");
            mContext.startActivity(intent);
            dismiss();
        });
        ivIknow4.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
            dismiss();
        });
        ivClose.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
            dismiss();
        });
        // This swaps the hidden and shown controls and notifies the visible listener, but keeps
        // the dialog open so that ivClose can dismiss it.
        ivOpen.setOnClickListener(v -> {
            ivOpen.setVisibility(View.GONE);
            tvHidden.setVisibility(View.GONE);
            ivClose.setVisibility(View.VISIBLE);
            tvShown.setVisibility(View.VISIBLE);
            if (mOnVisibleClickListener != null) {
                mOnVisibleClickListener.onClick();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setOnVisibleClickListener(OnVisibleClickListener onVisibleClickListener) {
        mOnVisibleClickListener = onVisibleClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }

    public interface OnVisibleClickListener {
        void onClick();
    }
}
