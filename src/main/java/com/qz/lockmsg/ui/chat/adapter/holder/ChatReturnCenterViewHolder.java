/*
 * Shows the notice left in place of a recalled message. setData formats the date the same way as
 * the other center holders, then compares the stored current user id with the message's sender id.
 * For the user's own message it shows the own-recall string and, for text messages only, an edit
 * link. For anyone else's message it names that sender's nick. The edit link's click handler is
 * built from this holder on every bind.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.ui.chat.adapter.ChatAdapter;
import com.qz.lockmsg.util.DateTimeUtil;

public class ChatReturnCenterViewHolder extends BaseViewHolder<MessageBean> {
    @BindView(R.id.tv_return_msg)
    TextView mTvReturnMsg;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.chat_item_date)
    public TextView chatItemDate;

    private Context context;
    /**
     * Listener passed in by the constructor's caller, kept with package access so code in this
     * package can reach it.
     */
    ChatAdapter.MessageActionListener callback;

    public ChatReturnCenterViewHolder(ViewGroup parent, ChatAdapter.MessageActionListener callback) {
        super(parent, R.layout.item_chat_return_msg_layout);
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        this.callback = callback;
    }

    /**
     * Gives code in this package the data position this holder is bound to.
     */
    int getBindPosition() {
        return getDataPosition();
    }

    @Override
    public void setData(MessageBean message) {
        String time1 = message.getTime();
        String date = "";
        date = time1 != null ? DateTimeUtil.formatMsgList(Long.valueOf(time1)) : "";
        chatItemDate.setText(date);
        if (getDataPosition() == 0) {
            chatItemDate.setVisibility(View.VISIBLE);
        } else {
            chatItemDate.setVisibility(View.GONE);
        }
        // uid is the receiver of equals below, so the data manager must hold a non-null user id
        // whenever this holder binds.
        String uid = LockMsgApp.getAppComponent().getDataManager().getUserId();
        // Hidden first on every bind, so a recycled holder that showed the edit link for an
        // earlier message does not keep it visible.
        mTvEdit.setVisibility(View.GONE);
        // own recalled text messages can be edited again
        if (uid.equals(message.getUserid())) {
            mTvReturnMsg.setText(context.getString(R.string.return_self_msg));
            if (message.getMsgType().equals("text")) {
                mTvEdit.setVisibility(View.VISIBLE);
            }
        } else {
            // The nick is concatenated as is, so a null nick shows up as the text null inside the
            // quotation marks.
            mTvReturnMsg.setText("“" + message.getNick() + "”撤回了一条消息");
        }
        // A new listener is attached on every bind and replaces the one set for the previous
        // message.
        mTvEdit.setOnClickListener(new ReturnCenterClickListener(this));
    }
}
