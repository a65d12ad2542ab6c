/*
 * Lists conversations whose messages matched a search keyword. Each row shows the conversation's
 * head and nick, plus either the one matching message with the keyword's first match colored or a
 * count of matches. updateData replaces the list and keyword together and redraws all rows. Taps
 * go through RecordClickListener, which opens the chat, and only the first row shows the section
 * label.
 */
package com.qz.lockmsg.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchRecordAdapter extends RecyclerView.Adapter<SearchRecordAdapter.RecordViewHolder> {

    private LayoutInflater inflater;
    private OnRecordItemClickListener itemClickListener;
    /**
     * Package-visible so RecordClickListener reads the current list at tap time.
     */
    ArrayList<ChatListBean> chats;
    Context context;
    /**
     * Stays null until updateData runs; a null or empty keyword turns highlighting off and shows
     * the content plainly.
     */
    private String keyword;

    public SearchRecordAdapter(Context context, ArrayList<ChatListBean> chats) {
        inflater = LayoutInflater.from(context);
        this.chats = chats;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return chats != null ? chats.size() : 0;
    }

    public void setOnItemClickListener(OnRecordItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateData(ArrayList<ChatListBean> chats, String keyword) {
        this.chats = chats;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_chat_record, parent, false);
        RecordViewHolder viewHolder = new RecordViewHolder(view);
        viewHolder.nickView = (TextView) view.findViewById(R.id.tv_nick);
        viewHolder.headView = (ImageView) view.findViewById(R.id.iv_head);
        viewHolder.contentView = (TextView) view.findViewById(R.id.tv_content);
        viewHolder.topLabelView = (TextView) view.findViewById(R.id.tv_label_item_search_chat_record);
        viewHolder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item_search_chat_record);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecordViewHolder holder, final int position) {

        // The label is a header for the whole list, so only position 0 shows it; the else branch
        // hides it again when a holder is recycled to another position.
        if (position == 0) {
            holder.topLabelView.setVisibility(View.VISIBLE);
        } else {
            holder.topLabelView.setVisibility(View.GONE);
        }

        String nick = chats.get(position).getNick();
        holder.nickView.setText(nick);
        int chatType = chats.get(position).getChatType();
        String headUrl;
        // group chats carry their own image, single chats use the friend's cached head
        if (2 == chatType) {
            headUrl = chats.get(position).getHead();
        } else {
            headUrl = AppCacheUtils.getFriendHeadUrl(chats.get(position).getToip(), chats.get(position).getTargetid(), "_s.jpg");
        }
        ImageLoaderUtils.displayCircleImage(context, holder.headView, headUrl, null, R.drawable.common_default_head, false);

        List<MessageBean> msgList = chats.get(position).getMsgList();
        String content;
        // Exactly one match shows that message's text; any other size, for example 3, shows the
        // count followed by a fixed label, and that label text is what the highlight step then
        // searches.
        if (msgList.size() == 1) {
            content = msgList.get(0).getContent();
        } else {
            content = msgList.size() + "条相关记录";
        }
        if (TextUtils.isEmpty(keyword)) {
            holder.contentView.setText(content);
        } else {
            try {
                // Matching is case-sensitive and marks only the first occurrence. Each slice is
                // escaped so the font tag is the only markup Html.fromHtml sees; for "hi <b>key"
                // with keyword "key", start is 6, end is 9, and "hi <b>" becomes "hi &lt;b&gt;".
                if (content != null && content.contains(keyword)) {
                    int start = content.indexOf(keyword);
                    int end = start + keyword.length();
                    String before = TextUtils.htmlEncode(content.substring(0, start));
                    String keywordText = TextUtils.htmlEncode(content.substring(start, end));
                    String after = TextUtils.htmlEncode(content.substring(end, content.length()));
                    String str = before + "<font color=#31B0EC>" + keywordText + "</font>" + after;
                    Spanned content1 = Html.fromHtml(str);
                    holder.contentView.setText(content1);
                } else {
                    holder.contentView.setText(content);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.contentView.setText(content);
            }
        }
        // The listener captures the bound position; updateData's notifyDataSetChanged rebinds
        // rows, so the captured positions are refreshed whenever the list changes.
        holder.itemLayout.setOnClickListener(new RecordClickListener(this, position));
    }

    public interface OnRecordItemClickListener {
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView nickView;
        ImageView headView;
        TextView contentView;
        TextView topLabelView;
        RelativeLayout itemLayout;

        public RecordViewHolder(View itemView) {
            super(itemView);
        }
    }
}
