/*
 * Lists individual messages that matched a search keyword. Each row shows the message time, a
 * sender nick and head chosen by message type, and the text with the keyword's first match
 * colored. updateData replaces the list and keyword and redraws every row. A tap reaches the
 * listener from setOnItemClickListener through SingleChatClickListener, which reads the message
 * from the current list.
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
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.LogUtils;

import java.util.List;

public class SearchSingleChatAdapter extends RecyclerView.Adapter<SearchSingleChatAdapter.SingleChatViewHolder> {

    private LayoutInflater inflater;
    /**
     * Package-visible, like messages below, so SingleChatClickListener can reach the listener and
     * the current list when a row is tapped.
     */
    OnSingleChatItemClickListener itemClickListener;
    List<MessageBean> messages;
    private Context context;
    private String keyword;

    public SearchSingleChatAdapter(Context context, List<MessageBean> messages) {
        inflater = LayoutInflater.from(context);
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    public void setOnItemClickListener(OnSingleChatItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateData(List<MessageBean> messages, String keyword) {
        this.messages = messages;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public SingleChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_single_chat, parent, false);
        SingleChatViewHolder viewHolder = new SingleChatViewHolder(view);
        viewHolder.nickView = (TextView) view.findViewById(R.id.tv_nick);
        viewHolder.headView = (ImageView) view.findViewById(R.id.iv_head);
        viewHolder.contentView = (TextView) view.findViewById(R.id.tv_content);
        viewHolder.timeView = (TextView) view.findViewById(R.id.tv_time_item_single_chat);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SingleChatViewHolder holder, final int position) {
        // The stored time goes through Long.valueOf before DateTimeUtil formats it as the row's
        // date text.
        holder.timeView.setText(DateTimeUtil.getDate(Long.valueOf(messages.get(position).getTime())));
        String nick = messages.get(position).getNick();

        String headUrl = "";
        // Type 1 rows use a friend's cached small head. Type 2 rows use the signed-in user's own
        // head and nick from the data manager. Any other type keeps the initial url and the
        // message's own nick.
        int type = messages.get(position).getType();
        if (1 == type) {
            headUrl = AppCacheUtils.getFriendHeadUrl(messages.get(position).getToip(), messages.get(position).getUserid(), "_s.jpg");
            // A message tagged group_msg replaces the head found just above with one looked up by
            // friendid instead of userid; both lookups use the message's toip.
            if ("group_msg".equals(messages.get(position).getMsgTag())) {
                headUrl = AppCacheUtils.getFriendHeadUrl(messages.get(position).getToip(), messages.get(position).getFriendid(), "_s.jpg");
            }
        } else if (2 == type) {
            headUrl = AppCacheUtils.getHeadUrl("_s.jpg");
            nick = LockMsgApp.getAppComponent().getDataManager().getNick();
        }
        // Logs each bound message's string form with an empty tag, once per bind.
        LogUtils.d("", messages.get(position).toString());
        holder.nickView.setText(nick);
        // Passes the default head drawable to the loader along with the chosen url.
        ImageLoaderUtils.displayCircleImage(context, holder.headView, headUrl, null, R.drawable.common_default_head, false);

        String content = messages.get(position).getContent();
        // The highlight works as in the record list: only the first occurrence is marked, and each
        // slice is escaped. For "a<b key" and keyword "key": start 4, end 7, and "a<b " is sent as
        // "a&lt;b ".
        if (TextUtils.isEmpty(keyword)) {
            holder.contentView.setText(content);
        } else {
            try {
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
        // Binding always attaches a listener, and SingleChatClickListener skips the call when none
        // is set, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new SingleChatClickListener(this, position));
    }

    public interface OnSingleChatItemClickListener {
        /**
         * Also receives the tapped message, read from the adapter's list at tap time.
         */
        void onItemClick(View view, int position, MessageBean message);
    }

    class SingleChatViewHolder extends RecyclerView.ViewHolder {

        TextView contentView;
        TextView timeView;
        TextView nickView;
        ImageView headView;

        public SingleChatViewHolder(View itemView) {
            super(itemView);
        }
    }
}
