/*
 * Displays a red packet card with the sender's avatar, a title built from the nickname, and the
 * remark text, and forwards taps to a listener. The constructor keeps url, remark and nick before
 * initView, which uses them to fill the views. Taps on the card and on the details link only
 * notify the listener and leave the dialog open; the close icon dismisses it.
 */
package com.qz.lockmsg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.util.ImageLoaderUtils;

public class RedPacketDialog extends Dialog {
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvRemark;
    private TextView tvDesc;
    private TextView tvDetail;
    private ImageView ivClose;
    private RelativeLayout rlItem;
    private RedPacketDialog.OnClickListener mOnClickListener;
    private Context mContext;
    private String url;
    private String remark;
    private String nick;

    public RedPacketDialog(Context context, String url, String remark, String nick) {
        super(context, R.style.CenterDialog);
        setContentView(R.layout.dialog_red_packet);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        this.url = url;
        this.remark = remark;
        this.nick = nick;
        this.mContext = context;
        initView();
        initEvent();
    }

    private void initEvent() {
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // Does nothing when no listener is set.
                    mOnClickListener.onDetailClick();
                }
            }
        });

        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the dialog open; only the close icon below calls dismiss.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    private void initView() {
        rlItem = findViewById(R.id.rl_item);
        ivHead = findViewById(R.id.iv_head);
        tvName = findViewById(R.id.tv_name);
        tvRemark = findViewById(R.id.tv_red_packet_msg);
        tvDesc = findViewById(R.id.tv_red_packet_msg);
        tvDetail = findViewById(R.id.tv_detail);
        ivClose = findViewById(R.id.iv_close);
        // Makes the card visible regardless of its state in the layout.
        rlItem.setVisibility(View.VISIBLE);
        // The title is the nickname followed by a fixed suffix.
        tvName.setText(nick + "的红包");
        tvRemark.setText(remark);
        // Loads the avatar from url into ivHead as a circular image, passing head_none as the
        // default resource.
        ImageLoaderUtils.displayCircleImage(mContext, ivHead, url, null, R.mipmap.head_none, false);
    }

    public void setOnClickListener(RedPacketDialog.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onClick();

        void onDetailClick();
    }

}
