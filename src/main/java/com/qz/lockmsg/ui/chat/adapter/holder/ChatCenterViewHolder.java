/*
 * Shows a centered notice in the chat list. setData puts the message content into one text view
 * and a formatted date into another, with the date's visibility depending on the item's data
 * position.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.util.DateTimeUtil;

/**
 * 中间文字提示
 */
public class ChatCenterViewHolder extends BaseViewHolder<MessageBean> {
    @BindView(R.id.chat_item_date)
    public TextView chatItemDate;
    @BindView(R.id.tv_center_msg)
    TextView mTvCenterMsg;

    public ChatCenterViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_center_msg_layout);
        // Fills the @BindView fields from itemView. They stay null until this returns, so it must
        // run before setData.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(MessageBean messageBean) {
        mTvCenterMsg.setText(messageBean.getContent());
        String time1 = messageBean.getTime();
        String date = "";
        // A null time gives an empty date. A time that is not a decimal long makes Long.valueOf
        // throw NumberFormatException.
        date = time1 != null ? DateTimeUtil.formatMsgList(Long.valueOf(time1)) : "";
        chatItemDate.setText(date);
        // only the first item shows the date
        if (getDataPosition() == 0) {
            chatItemDate.setVisibility(View.VISIBLE);
        } else {
            chatItemDate.setVisibility(View.GONE);
        }
    }
}
