/*
 * Shows a message that carries a list of entries. setData formats and shows the date the same way
 * as the other chat holders. It then parses the message's pub JSON array into PubContentBean
 * objects and shows them in a nested vertical RecyclerView through a PubAdapter. The context
 * captured from the parent in the constructor is reused for both the adapter and the layout
 * manager.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.PubContentBean;
import com.qz.lockmsg.ui.chat.adapter.PubAdapter;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.GsonUtils;

import java.util.List;

public class ChatPubViewHolder extends BaseViewHolder<MessageBean> {
    @BindView(R.id.chat_pub_list)
    RecyclerView chatPubList;
    @BindView(R.id.chat_item_date)
    public TextView chatItemDate;
    private Context context;

    public ChatPubViewHolder(ViewGroup parent) {
        super(parent, R.layout.chat_item_msg_pub_layout);
        ButterKnife.bind(this, itemView);
        // Kept for the nested adapter and layout manager, which are created anew on each setData
        // call.
        context = parent.getContext();
    }

    @Override
    public void setData(MessageBean messageBean) {
        String date = "";
        date = messageBean.getTime() != null ? DateTimeUtil.formatMsgList(Long.valueOf(messageBean.getTime())) : "";
        chatItemDate.setText(date);
        if (getDataPosition() == 0) {
            chatItemDate.setVisibility(View.VISIBLE);
        } else {
            chatItemDate.setVisibility(View.GONE);
        }
        String pub = messageBean.getPub();
        // A null or empty pub clears the nested list.
        if (!TextUtils.isEmpty(pub)) {
            // pub must hold a JSON array of PubContentBean objects. The parsed array arrives as a
            // List, which is handed straight to the adapter.
            List<PubContentBean> pubarr = GsonUtils.stringToArray(pub, PubContentBean[].class);
            PubAdapter pubAdapter = new PubAdapter(pubarr, context);
            // A fresh layout manager and adapter replace the previous ones on each bind, so a
            // recycled holder does not show the previous message's entries.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            chatPubList.setLayoutManager(linearLayoutManager);
            chatPubList.setAdapter(pubAdapter);
        } else {
            chatPubList.setAdapter(null);
        }
    }
}
