/*
 * Chat list adapter that shows MessageBean rows with one of five holder kinds, chosen by each
 * message's type. A java.util.Timer runs CountdownTimerTask once a second. The timer starts in the
 * constructor, stops when the RecyclerView leaves the window or the adapter is detached, and
 * restarts on reattach. Binding adds two steps to the library's own binding: sent fire messages
 * show their remaining seconds, and each row shows or hides its date line by comparing its time
 * with the previous row's. Row actions and expiries reach the screen through
 * MessageActionListener.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.qz.lockmsg.model.bean.ContentBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.ui.chat.adapter.holder.ChatAcceptViewHolder;
import com.qz.lockmsg.ui.chat.adapter.holder.ChatCenterViewHolder;
import com.qz.lockmsg.ui.chat.adapter.holder.ChatPubViewHolder;
import com.qz.lockmsg.ui.chat.adapter.holder.ChatReturnCenterViewHolder;
import com.qz.lockmsg.ui.chat.adapter.holder.ChatSendViewHolder;
import com.qz.lockmsg.util.DateTimeUtil;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;

public class ChatAdapter extends RecyclerArrayAdapter<MessageBean> {

    final Context context;
    /**
     * Snapshot of getAllData(), refreshed on every create and bind; updateCountTime and
     * onMessageExpired index into it.
     */
    List<MessageBean> messages;
    private MessageActionListener listener;
    /**
     * new Handler() binds to the constructing thread's Looper; it is handed to the accept and send
     * holders.
     */
    public Handler handler;
    boolean autoScroll = true;
    /**
     * null means no timer is running; the attach paths start one only when it is null, so a second
     * Timer is not created over a running one.
     */
    private Timer mTimer;

    /**
     * Follows the RecyclerView's window attachment: the timer stops when the list leaves the
     * window and starts again when it returns.
     */
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (mTimer == null) {
                startRefreshTimer();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            stopRefreshTimer();
        }
    };

    public ChatAdapter(Context context) {
        super(context);
        this.context = context;
        handler = new Handler();
        // The timer starts before any RecyclerView is attached; the later attach hooks see a
        // non-null mTimer and leave it alone.
        startRefreshTimer();
    }

    private void startRefreshTimer() {
        mTimer = new Timer();
        // The first tick runs at once (delay 0), then every 1000 ms, on the Timer's own background
        // thread.
        mTimer.schedule(new CountdownTimerTask(ChatAdapter.this), 0, 1000);
    }

    private void stopRefreshTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot be rescheduled, so the field is cleared and the next start
            // creates a new one.
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(windowListener);
        // If the list is already in the window, no attach event will follow, so the timer is
        // started here directly.
        if (mTimer == null && recyclerView.isAttachedToWindow()) {
            startRefreshTimer();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the window listener stops a detached RecyclerView from restarting this
        // adapter's timer later.
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        stopRefreshTimer();
    }

    public void setAutoScroll(boolean b) {
        autoScroll = b;
        notifyDataSetChanged();
    }

    @Override
    public int getViewType(int position) {
        // The view type is the message's own type value, which OnCreateViewHolder maps to a holder
        // class.
        return getAllData().get(position).getType();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        messages = getAllData();
        // Types 1 and 2 get the action listener and handler, 8 gets only the listener, and 6 and 7
        // get neither; any other type returns null.
        switch (viewType) {
            case 1:
                // listener is read when a holder is created, so it reaches a holder only if
                // setListener ran before that holder was made.
                return new ChatAcceptViewHolder(parent, listener, handler);
            case 2:
                return new ChatSendViewHolder(parent, listener, handler);
            case 6:
                return new ChatCenterViewHolder(parent);
            case 7:
                return new ChatPubViewHolder(parent);
            case 8:
                return new ChatReturnCenterViewHolder(parent, listener);
            default:
                return null;
        }
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // super runs the library's own data binding first; the code below only adjusts the
        // countdown and date visibility.
        super.OnBindViewHolder(holder, position);
        messages = getAllData();
        if (holder instanceof ChatSendViewHolder) {
            ChatSendViewHolder holder_send = (ChatSendViewHolder) holder;
            try {
                // Only send holders show the fire countdown.
                updateCountTime(holder_send, position);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            // Row 0 has no previous message, so its date view's visibility is not changed here.
            if (position > 0) {
                // Times are parsed with Long.valueOf, so a non-numeric time throws
                // NumberFormatException out of the bind.
                Long recordTime = Long.valueOf(messages.get(position - 1).getTime());
                Long thisTime = Long.valueOf(messages.get(position).getTime());
                // The date line is visible when in3min is true for the previous and current times;
                // each holder type below repeats this rule.
                boolean isInTime = DateTimeUtil.in3min(recordTime, thisTime);
                if (isInTime)
                    holder_send.chatItemDate.setVisibility(View.VISIBLE);
                else
                    holder_send.chatItemDate.setVisibility(View.GONE);
            }
        }
        if (holder instanceof ChatAcceptViewHolder) {
            ChatAcceptViewHolder holder_accept = (ChatAcceptViewHolder) holder;
            if (position > 0) {
                Long recordTime = Long.valueOf(messages.get(position - 1).getTime());
                Long thisTime = Long.valueOf(messages.get(position).getTime());
                boolean isInTime = DateTimeUtil.in3min(recordTime, thisTime);
                if (isInTime)
                    holder_accept.chatItemDate.setVisibility(View.VISIBLE);
                else
                    holder_accept.chatItemDate.setVisibility(View.GONE);
            }
        }
        if (holder instanceof ChatCenterViewHolder) {
            ChatCenterViewHolder holder_center = (ChatCenterViewHolder) holder;
            if (position > 0) {
                Long recordTime = Long.valueOf(messages.get(position - 1).getTime());
                Long thisTime = Long.valueOf(messages.get(position).getTime());
                boolean isInTime = DateTimeUtil.in3min(recordTime, thisTime);
                if (isInTime)
                    holder_center.chatItemDate.setVisibility(View.VISIBLE);
                else
                    holder_center.chatItemDate.setVisibility(View.GONE);
            }
        }
        if (holder instanceof ChatReturnCenterViewHolder) {
            ChatReturnCenterViewHolder holder_center = (ChatReturnCenterViewHolder) holder;
            if (position > 0) {
                Long recordTime = Long.valueOf(messages.get(position - 1).getTime());
                Long thisTime = Long.valueOf(messages.get(position).getTime());
                boolean isInTime = DateTimeUtil.in3min(recordTime, thisTime);
                if (isInTime)
                    holder_center.chatItemDate.setVisibility(View.VISIBLE);
                else
                    holder_center.chatItemDate.setVisibility(View.GONE);
            }
        }
        if (holder instanceof ChatPubViewHolder) {
            ChatPubViewHolder holder_center = (ChatPubViewHolder) holder;
            if (position > 0) {
                Long recordTime = Long.valueOf(messages.get(position - 1).getTime());
                Long thisTime = Long.valueOf(messages.get(position).getTime());
                boolean isInTime = DateTimeUtil.in3min(recordTime, thisTime);
                if (isInTime)
                    holder_center.chatItemDate.setVisibility(View.VISIBLE);
                else
                    holder_center.chatItemDate.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only fire messages touch the countdown view: a positive countTime shows it, zero or less
     * hides it, and the view of a non-fire message is left as it was.
     */
    private void updateCountTime(ChatSendViewHolder holder, int position) throws ParseException {
        MessageBean msg = messages.get(position);
        if (msg.isIfFire()) {
            if (msg.getCountTime() > 0) {
                holder.mChatCountTime.setVisibility(View.VISIBLE);
                showCountTime(msg.getCountTime(), holder);
            } else
                holder.mChatCountTime.setVisibility(View.GONE);
        }
    }

    private void showCountTime(long countTime, ChatSendViewHolder holder) {
        // A countTime of 12 is shown as 12" (the number followed by a double-quote sign).
        String time = countTime + "\"";
        holder.mChatCountTime.setText(time);
    }

    /** A fire message whose countdown ran out is deleted like a deleted message. */
    void onMessageExpired(int position) {
        // With no listener set, an expired message is left in place.
        if (listener != null) {
            listener.onMessageDelete(position, messages.get(position));
        }
    }

    //region 接口回调
    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from message rows to the hosting screen; every method receives the row's position,
     * and some also receive the view or the message.
     */
    public interface MessageActionListener {
        void onBurnMessageClick(ImageView view, int position);

        void onVoiceClick(ImageView view, int position);

        void onTranslate(int position, String msgType, String msgTxt);

        void onVoiceToText(int position);

        void onQuote(int position);

        void onMessageResend(int position, MessageBean msg);

        void onLocationClick(int position);

        void onSelectToggle(int position);

        void onMessageDelete(int position, MessageBean msg);

        void onCardClick(int position, ContentBean checkedContentBean);

        void onFileClick(int position, ContentBean checkedContentBean);

        void onAvatarClick(int type, int position, MessageBean msg);

        void onVideoClick(int position, ContentBean checkedContentBean);

        void onRedPacketClick(int position);

        void onSelectAll(int position);

        void onLinkClick(int position, String text);

        void onPictureClick(View view, int position);

        void onTextClick(int position);

        void onReEdit(int position);

        void onReturnClick(int position);

        void onCallClick(int position);

        void onForward(int position);

        void onAvatarLongClick(int position);
    }

    //endregion
}
