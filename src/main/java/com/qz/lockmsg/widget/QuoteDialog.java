/*
 * Shows a quoted message with its sender, time and text above a field for typing a reply. The
 * constructor stores the quote data before initView, which needs it to fill the views. initEvent
 * then wires the buttons: confirm passes the trimmed reply to onPositive and cancel calls
 * onNegative, and both close the dialog.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.ToastUtil;

public class QuoteDialog extends Dialog {
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private TextView mTvQuoteName;
    private TextView mTvQuoteTime;
    private TextView mTvQuoteContent;
    private EditText mEtRelayContent;
    private QuoteDialog.OnClickListener mOnClickListener;

    private String name;
    private String time;
    private String content;
    private String quoteUserid;
    public QuoteDialog(Context context,String name,String time,String content,String quoteUserid) {
        super(context, R.style.CenterDialog);
        setContentView(R.layout.dialog_quote);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // Tapping outside closes the dialog without calling either listener method.
        setCanceledOnTouchOutside(true);
        this.name = name;
        this.time = time;
        this.content = content;
        this.quoteUserid = quoteUserid;
        initView();
        initEvent();
    }

    private void initEvent() {
        mTvConfirm.setOnClickListener(v -> {
            // This local hides the quoted content field; it holds the typed reply.
            String content = mEtRelayContent.getText().toString().trim();
            // An empty or whitespace-only reply keeps the dialog open and shows a toast.
            if(TextUtils.isEmpty(content)){
                ToastUtil.show("请输入回复内容");
                return;
            }
            if (mOnClickListener != null) {
                mOnClickListener.onPositive(content);
            }
            dismiss();
        });

        mTvCancel.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onNegative();
            }
            dismiss();
        });
    }

    private void initView() {
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvQuoteName = findViewById(R.id.tv_quote_name);
        mTvQuoteTime = findViewById(R.id.tv_quote_time);
        mTvQuoteContent = findViewById(R.id.tv_quote_content);
        mEtRelayContent = findViewById(R.id.et_relay_content);

        // A non-empty note nickname for the quoted user replaces the name passed in.
        String remarkname = LockMsgApp.getAppComponent().getChatDao().getNoteNick(quoteUserid);
        if(!TextUtils.isEmpty(remarkname)){
            name = remarkname;
        }
        mTvQuoteName.setText(name);
        mTvQuoteContent.setText(content);
        // time must be a decimal number string, because Long.valueOf throws NumberFormatException
        // otherwise. An empty time leaves the time view unchanged.
        if(!TextUtils.isEmpty(time))
        mTvQuoteTime.setText(DateTimeUtil.formatMsgList(Long.valueOf(time)));
    }

    public void setOnClickListener(QuoteDialog.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onPositive(String content);
        void onNegative();
    }
}
