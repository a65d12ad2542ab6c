/*
 * Lets the user pick one phone number from a caller-supplied list shown in a vertical RecyclerView
 * inside a dialog. The constructor stores the list, and initView then passes it to
 * SelectPhoneAdapter along with an internal click listener. A tap forwards the number to the
 * listener registered through setOnClickListener and dismisses the dialog.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.PhoneBean;
import com.qz.lockmsg.ui.number.adapter.SelectPhoneAdapter;

import java.util.List;

public class SelectPhoneDialog extends Dialog {

    private RecyclerView mRecyclerView;
    private Context mContext;
    private List<PhoneBean> mDatas;
    private OnClickListener mOnClickListener;

    public SelectPhoneDialog(Context context, List<PhoneBean> datas) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_select);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(true);
        mContext = context;
        // The list is kept by reference and handed straight to the adapter; it must be assigned
        // before initView, which reads mDatas.
        mDatas = datas;
        initView();
        initEvent();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        SelectPhoneAdapter adapter = new SelectPhoneAdapter(mDatas, getContext());
        adapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Field initializers run before the constructor body, so this listener is ready when initView
     * attaches it to the adapter; the position argument is ignored.
     */
    private SelectPhoneAdapter.PhoneItemClickListener mOnItemClickListener = new SelectPhoneAdapter.PhoneItemClickListener() {
        @Override
        public void onItemClick(int position, String phone) {
            // The caller's listener is read at tap time, so it may be registered after
            // construction; with none set, a tap only closes the dialog.
            if (null != mOnClickListener) {
                mOnClickListener.onItemClick(phone);
            }
            dismiss();
        }

    };

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    private void initEvent() {
    }

    public interface OnClickListener {
        void onItemClick(String phone);
    }
}
