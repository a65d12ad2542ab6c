/*
 * Lists recent conversations, each with a name and a circular avatar. A tap is reported to
 * OnChatClickListener with the view, the position and the chat entry. The views are looked up in
 * onCreateViewHolder and stored on the holder, whose constructor does nothing else.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;

import java.util.List;

/**
 * 最近聊天界面 adapter
 */

public class RecentChatAdapter extends RecyclerView.Adapter<RecentChatAdapter.ChatViewHolder> {

    private LayoutInflater inflater;

    private Context context;

    List<ChatListBean> chats;

    OnChatClickListener clickListener;

    public RecentChatAdapter(Context context, List<ChatListBean> chatList) {
        inflater = LayoutInflater.from(context);
        this.chats = chatList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return chats != null ? chats.size() : 0;
    }

    public interface OnChatClickListener {
        void onChatClick(View view, int position, ChatListBean chat);
    }

    public void setOnItemClickListener(OnChatClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, final int position) {
        String targetName = chats.get(position).getNick();
        holder.nameView.setText(targetName);
        // 显示头像
        final String icon;
        // Chat type 2 carries its own avatar URL in head. Any other type builds the avatar URL
        // from the target's address and id with the "_s.jpg" suffix.
        if (chats.get(position).getChatType() == 2) {
            icon = chats.get(position).getHead();
        } else {
            icon = AppCacheUtils.getFriendHeadUrl(chats.get(position).getToip(), chats.get(position).getTargetid(), "_s.jpg");
        }
        // R.mipmap.default_icon is passed to the loader as the default image for this row.
        ImageLoaderUtils.displayCircleImage(context, holder.avatarView, icon, null, R.mipmap.default_icon, false);
        // The entry is read from chats at tap time, using the position captured during this bind.
        holder.itemView.setOnClickListener((View v) -> clickListener.onChatClick(v, position, chats.get(position)));
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.recent_chat_item, parent, false);
        ChatViewHolder viewHolder = new ChatViewHolder(itemView);
        viewHolder.nameView = (TextView) itemView.findViewById(R.id.name);
        viewHolder.avatarView = (ImageView) itemView.findViewById(R.id.avatar);
        return viewHolder;
    }

    class ChatViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        ImageView avatarView;

        public ChatViewHolder(View itemView) {
            super(itemView);
        }
    }
}
