/*
 * Shows a popup with a horizontal row of message actions near a chat message and turns a tapped
 * action label into a call on OnItemClickListener. The constructor stores the labels and the
 * sent/received flag. Then initalize inflates the layout chosen by that flag, fills the
 * RecyclerView through MsgFuncAdapter with this window as its click listener, and calls
 * initWindow, which dims the host activity and measures the content. showAtBottom and showUp2 use
 * the measured width and height to place the window. Any tap on an action dismisses it, which
 * restores the activity's brightness.
 */
package com.qz.lockmsg.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.qz.lockmsg.R;
import com.qz.lockmsg.ui.chat.adapter.MsgFuncAdapter;
import com.qz.lockmsg.util.Utils;

import java.util.List;

public class MsgPopFuncWindow extends PopupWindow implements MsgFuncAdapter.FuncClickListener {
    private Context context;
    private RecyclerView mRecyclerView;
    private List<String> mList;
    private OnItemClickListener mOnItemClickListener;
    private View mView;
    private boolean isSend =false;

    /**
     * The context must be an Activity, because initWindow casts it to dim that activity's window.
     */
    public MsgPopFuncWindow(Context context, List<String> list, boolean isSend) {
        super(context);
        this.context = context;
        this.mList = list;
        this.isSend = isSend;
        initalize();
    }
    private void initWindow(){
            //设置宽高
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            //设置焦点
            setFocusable(true);
            //点击外部消失
            setOutsideTouchable(true);
            //刷新
            update();
            //设置背景
            setBackgroundDrawable(new ColorDrawable(0));
            //调暗背景
            backgroundAlpha((Activity) context,0.8f);
            //添加pop窗口关闭事件
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha((Activity) context,1.0f);
                }
            });
            // Measuring with 0 specs (unspecified) gives the content's natural size before the
            // popup is shown, which the show methods need to place it.
            mView.measure(0,0);
            popupHeight = mView.getMeasuredHeight();
            popupWidth = mView.getMeasuredWidth();
    }

    private void initalize() {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (!isSend){
            mView = inflater.inflate(R.layout.pop_receive_msg_window, null);
        }else {
            mView = inflater.inflate(R.layout.pop_send_msg_window, null);
        }
        LinearLayout linearLayout = (LinearLayout) mView.findViewById(R.id.linear);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        MsgFuncAdapter msgFuncAdapter = new MsgFuncAdapter(mList, context);
        msgFuncAdapter.setOnClickListener(this);
        mRecyclerView.setAdapter(msgFuncAdapter);
        setContentView(mView);
        initWindow();
    }

    /**
     * Set once in initWindow during construction and read by both show methods.
     */
    private int popupHeight;
    private int popupWidth;
    /**
     * Lowers the whole activity window's alpha. It runs with 0.8 when the popup is built, not when
     * it is shown, and only the dismiss listener sets it back to 1.0.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(String action) {
        // The action is matched against the exact labels; a label with no case only closes the
        // popup, and the popup closes even when no listener is set.
        if (mOnItemClickListener != null) {
            switch (action) {
                case "复制":
                    mOnItemClickListener.onCopy();
                    break;
                case "删除":
                    mOnItemClickListener.onDelete();
                    break;
                case "转发":
                    mOnItemClickListener.onForward();
                    break;
                case "撤回":
                    mOnItemClickListener.onReturnMsg();
                    break;
                case "转文字":
                    mOnItemClickListener.onVoice2Text();
                    break;
                case "全选":
                    mOnItemClickListener.onSelectAll();
                    break;
                case "翻译":
                    mOnItemClickListener.onTranslate();
                    break;
                case "引用":
                    mOnItemClickListener.onQuote();
                    break;
            }
        }
        dismiss();
    }

    public interface OnItemClickListener {
        void onCopy();

        void onDelete();

        void onForward();

        void onReturnMsg();

        void onVoice2Text();

        void onSelectAll();

        void onTranslate();

        void onQuote();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void showAtBottom(View view) {
        // Centres the popup under the anchor: an anchor 300 wide and a popup 200 wide give an x
        // offset of 50, with a 2dp gap below.
        int widthPixels = Math.abs((view.getWidth() - popupWidth) / 2);
        int dp2px = Utils.dp2px(view.getContext(), 2.0f);
        showAsDropDown(view, widthPixels,dp2px );
    }

    /**
     * Places the popup's bottom edge at the anchor's top. Received: the popup's right edge sits at
     * the anchor's left x. Sent: the left edges align. Either way the popup is moved in where it
     * would cross the window's edge. Example: anchor at (400,900), popup 200x80 and a window 720
     * wide give (200,820) for received and (400,820) for sent.
     */
    public void showUp2(View view){
        int[] offset = new int[2];
        view.getLocationOnScreen(offset);
        int x = offset[0];
        // Only the sent branch uses maxX, keeping the popup's right edge inside the root view.
        int maxX = view.getRootView().getWidth() - popupWidth;
        if (!isSend){
            showAtLocation(view, Gravity.NO_GRAVITY, Math.max(0, x-popupWidth), offset[1] - popupHeight);
        }else {
            showAtLocation(view, Gravity.NO_GRAVITY, Math.max(0, Math.min(x, maxX)), offset[1] - popupHeight);
        }
    }
}
