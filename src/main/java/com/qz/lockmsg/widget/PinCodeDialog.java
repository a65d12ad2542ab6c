/*
 * Shows a grid of 32 two-digit codes and works in one of two modes, chosen from whether a PIN is
 * stored when the dialog is built. With no PIN stored, tapping a cell makes it the only checked
 * item, and the confirm button hands that code to onPositive. With a PIN stored, the confirm,
 * cancel and title views are hidden, and taps are checked against the stored PIN, with success
 * reported through getResult. initView fills the data list and wires the adapter, then initEvent
 * attaches the button handlers; both need the content view to be set first.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.PinBean;
import com.qz.lockmsg.ui.main.frag.adapter.PinCodeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PinCodeDialog extends Dialog {
    /**
     * Window in milliseconds within which three taps must fall for the third tap to count as a PIN
     * attempt.
     */
    private static final long DURATION = 2000;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private RecyclerView mRecyclerView;
    private PinCodeAdapter mPinCodeAdapter;
    private Context mContext;
    private PinCodeDialog.OnClickListener mOnClickListener;
    private List<PinBean> mDatas = new ArrayList<>();
    private String mPinCode;
    private String mNumber;
    private RelativeLayout mRlBg;
    private TextView mTv;
    /**
     * Uptime stamps of the last three taps, oldest first, shifted left on each tap in verify mode.
     */
    private final long[] mHints = new long[3];
    /**
     * Counts wrong attempts in verify mode; the dialog closes when this reaches 3.
     */
    private int insertCount = 0;

    public PinCodeDialog(Context context) {
        super(context, R.style.PinCodeDialogStyle);
        setContentView(R.layout.dialog_pincode);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        this.mContext = context;
        initView();
        initEvent();
    }

    private void initData() {
        // Builds the labels 00 to 31: i=7 gives "07" and i=12 gives "12", so every label has two
        // characters and can be compared directly with the stored PIN string.
        for (int i = 0; i < 32; i++) {
            if (i < 10)
                mDatas.add(new PinBean("0" + i));
            else
                mDatas.add(new PinBean(i + ""));
        }
    }

    private void initEvent() {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // mNumber stays null if no cell was tapped before confirming.
                    mOnClickListener.onPositive(v, mNumber);
                }
                dismiss();
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without notifying the listener.
                dismiss();
            }
        });
    }

    private void initView() {
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTv = findViewById(R.id.tv);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRlBg = findViewById(R.id.rl_bg);
        mPinCode = LockMsgApp.getAppComponent().getPrefsStore().getPin();
        initData();
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRecyclerView.setLayoutManager(manager);
        // The third argument tells the adapter whether a PIN is stored. mOnItemClickListener is
        // already set at this point because field initializers run before the constructor body.
        mPinCodeAdapter = new PinCodeAdapter(mContext, mDatas, !TextUtils.isEmpty(mPinCode));
        mPinCodeAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(mPinCodeAdapter);
        if (!TextUtils.isEmpty(mPinCode)) {
            mTv.setVisibility(View.INVISIBLE);
            mTvCancel.setVisibility(View.GONE);
            mTvConfirm.setVisibility(View.GONE);
        }

    }

    private PinCodeAdapter.PinItemListener mOnItemClickListener = new PinCodeAdapter.PinItemListener() {
        @Override
        public void onItemClick(int position, String number) {
            if (!TextUtils.isEmpty(mPinCode)) {
                // only the third tap within DURATION counts as an attempt
                System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);
                mHints[mHints.length - 1] = SystemClock.uptimeMillis();
                // Example: taps at 1000, 1500 and 2200 ms leave mHints as {1000, 1500, 2200}.
                // Since 1000 is not below 2200 - 2000 = 200, the tap goes on to be checked.
                if (mHints[0] < (SystemClock.uptimeMillis() - DURATION)) {
                    return;
                }
                if (mPinCode.equals(number)) {
                    if (mOnClickListener != null) {
                        mOnClickListener.getResult(true);
                    }
                    dismiss();
                } else {
                    // A third wrong attempt closes the dialog without calling getResult.
                    insertCount++;
                    if (insertCount == 3) {
                        dismiss();
                    }
                }

            } else {
                mNumber = number;
                // Clears every check first so that only the tapped cell stays selected before the
                // list goes back to the adapter.
                for (PinBean pinBean : mDatas) {
                    pinBean.setCheck(false);
                }
                mDatas.get(position).setCheck(true);
                mPinCodeAdapter.setPinList(mDatas);
            }

        }
    };

    public void setOnClickListener(PinCodeDialog.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onPositive(View view, String str);

        void onNegative(View view);

        void getResult(boolean isSuccess);
    }
}
