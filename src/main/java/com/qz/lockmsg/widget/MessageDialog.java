/*
 * Shows a confirmation dialog that previews content about to be forwarded to one friend, with the
 * friend's avatar and name, and reports the user's choice through its own OnClickListener. The
 * constructor stores its arguments in fields before initView reads them to fill the views, then
 * initEvent wires the two buttons. Each button notifies the listener, if one is set, and then
 * dismisses the dialog. The message line reads the shared message list in AppCache, so its count
 * reflects whatever that list holds when the dialog is built.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.qz.lockmsg.R;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.Utils;

import java.util.List;

public class MessageDialog extends Dialog {
    private OnClickListener mOnClickListener;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private TextView mTvName;
    private TextView mTvMsg;
    private ImageView mIvHead;
    private ImageView mIvPic;
    private String toip;
    private String type;
    private String friendid;
    private String name;
    private String filePath;

    public MessageDialog(Context context, String type, String friendid, String name, String toip, String filePath) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_message_layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(true);
        // These assignments must stay before initView, which reads every one of them; moved after
        // it, the views would be filled from null fields.
        this.type = type;
        this.friendid = friendid;
        this.name = name;
        this.toip = toip;
        this.filePath = filePath;
        initView();
        initEvent();
    }

    private void initEvent() {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when no listener was set, so in that case the click has
                // no other effect.
                if (mOnClickListener != null) {
                    mOnClickListener.onPositive();
                }
                dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onNegative();
                }
                dismiss();
            }
        });
    }

    private void initView() {
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvMsg = (TextView) findViewById(R.id.tv_message);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mIvPic = (ImageView) findViewById(R.id.iv_pic);
        mIvHead = (ImageView) findViewById(R.id.iv_head);
        // Only the type "share_pic" shows the picture at filePath; any other value, null included,
        // shows the text line instead.
        if("share_pic".equals(type)){
            mIvPic.setVisibility(View.VISIBLE);
            DrawableTypeRequest picBuilder = Glide.with(getContext()).load(filePath);
            picBuilder.transform(new GlideRoundTransform(getContext(), 7));
            picBuilder.placeholder(R.drawable.placeholder);
            picBuilder.into(mIvPic);
        }else{
            mTvMsg.setVisibility(View.VISIBLE);
        }
        List<MessageBean> msgList = AppCache.getInstance().getMsgList();
        // The text is set whatever the type, but it is visible only in the non-picture branch.
        // With an empty list the layout's own text stays; for a list of 3 messages the forwarding
        // line shows a count of 3.
        if (!Utils.listIsEmpty(msgList)) {
            int size = msgList.size();
            mTvMsg.setText("转发消息（共" + size + "条消息）");
        }
        // The small avatar is fetched through AppCacheUtils from toip, friendid and the "_s.jpg"
        // suffix, rounded with radius 7, and shown over a placeholder while loading.
        String friendHeadUrl = AppCacheUtils.getFriendHeadUrl(toip, friendid, "_s.jpg");
        DrawableTypeRequest builder = Glide.with(getContext()).load(friendHeadUrl);
        builder.transform(new GlideRoundTransform(getContext(), 7));
        builder.placeholder(R.drawable.placeholder);
        builder.into(mIvHead);
        mTvName.setText(name);

    }

    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onPositive();

        void onNegative();
    }

}
