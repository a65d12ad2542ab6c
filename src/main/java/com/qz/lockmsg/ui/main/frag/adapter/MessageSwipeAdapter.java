/*
 * Binds the chat-list rows: each ChatListBean becomes a row with name, preview text, time, unread
 * count, avatar, do-not-disturb state and pinned state. Several of these are looked up again on
 * every bind from the app component's chat DAO and prefs store and from AppCache. The list is held
 * by reference and replaced through setChatList, which redraws all rows. Delete, row and pin
 * buttons get new click objects on every bind. ChatItemListener is the callback type stored in the
 * listener field.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class MessageSwipeAdapter extends RecyclerView.Adapter<MessageSwipeAdapter.ChatViewHolder> {

    private Context context;
    private List<ChatListBean> chatList;
    private LayoutInflater inflater;
    /**
     * Package-visible and set through setListener; it stays null until then.
     */
    ChatItemListener listener;

    public MessageSwipeAdapter(Context context, List<ChatListBean> chatList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.chatList = chatList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is never asked for.
        return (chatList != null) ? chatList.size() : 0;
    }

    public void setChatList(List<ChatListBean> chatList) {
        this.chatList = chatList;
        notifyDataSetChanged();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.message_adapter, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, final int position) {
        ChatListBean model = chatList.get(position);
        int chatType = model.getChatType();
        String targetid = model.getTargetid();
        String contents = model.getContent();
        boolean isPrivate = false;
        String userId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // For one-to-one chats (type 0), the target is looked up among all contacts of the current
        // user. If its private_val is "yes", the preview is masked and the row is flagged private
        // for the toggle listener. The loop has no break, so if a user id appears twice the last
        // match decides.
        if (chatType == 0) {
            List<SortBean> sortBeans = new ArrayList<>();
            sortBeans = LockMsgApp.getAppComponent().getChatDao().getSortList(userId);//全部联系人
            if (!Utils.listIsEmpty(sortBeans)) {
                for (SortBean sortBean : sortBeans) {
                    if (sortBean.getUserid().equals(targetid)) {
                        String isPrivateStr = sortBean.getPrivate_val();
                        if ("yes".equals(isPrivateStr)) {
                            contents = "...";//普通名片
                            isPrivate = true;//是否是普通名片
                        } else {
                            isPrivate = false;
                        }
                    }
                }
            }
        }
        holder.contentText.setText(contents);
        String nick = model.getNick();
        // A non-empty note nickname from the DAO overrides the bean's own nick.
        String remarkName = LockMsgApp.getAppComponent().getChatDao().getNoteNick(targetid);
        if (!TextUtils.isEmpty(remarkName)) {
            nick = remarkName;
        }
        holder.nameText.setText(nick);
        Long time = model.getTime();
        // Time must not be null because it is unboxed here; 0 or less gives an empty label.
        if (time > 0) {
            holder.timeText.setText(DateTimeUtil.format(time));
        } else {
            holder.timeText.setText("");
        }
        //加载未读数显示
        int count = model.getCount();
        // Counts 1 to 98 show the number, 0 hides the badge, and 99 and above or any negative
        // count show "..." instead. For example 98 shows "98", but 99 falls to the last branch.
        if (count > 0 && count < 99) {
            holder.countText.setText("" + count);
            holder.countText.setVisibility(View.VISIBLE);
        } else if (count == 0) {
            holder.countText.setVisibility(View.INVISIBLE);
        } else {
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText("...");
        }
        //加载用户头像显示
        String headPic = "";
        // Group chats (type 2) use the bean's own head image and may prefix the preview with a red
        // mention marker. All other types look up the contact avatar.
        if (chatType == 2) {
            //群聊组头像
            headPic = model.getHead();
            //加载是否@我显示
            boolean isRemind = model.isRemind();
            String preContent = "<font color=#FF4043>[有人@我]</font>";
            // The marked-up text is built on every bind but used only when isRemind is true.
            Spanned spanned = Html.fromHtml(preContent + contents);
            if (isRemind) {
                holder.contentText.setText(spanned);
            } else {
                holder.contentText.setText(contents);
            }
        } else {
            if (!TextUtils.isEmpty(targetid)) {
                // The avatar key is the target id followed by the current user id.
                // AppCacheUtils.getAvatar takes the stored name and the target id to produce the
                // image source.
                String targetIdMe = targetid + LockMsgApp.getAppComponent().getPrefsStore().getUserId();
                String contactHead = LockMsgApp.getAppComponent().getChatDao().getSortAvatarName(targetIdMe);//从数据库取
                headPic = AppCacheUtils.getAvatar(contactHead, targetid);
            }
        }
        //加载消息的状态显示
        String msgtype = "normal_msg";
        // Disturb status is keyed by chat type. Type 0 queries "normal_msg" with target id plus
        // user id, and any other type queries "group_msg" with the bare target id. For example,
        // target "a1" and user "u9" in a type-0 chat query "a1u9".
        if (chatType != 0) {
            msgtype = "group_msg";
        }
        String targetidUserId = targetid;
        if (chatType == 0) {
            targetidUserId = targetid + userId;
        }
        int msgState = LockMsgApp.getAppComponent().getChatDao().getDisturbStatus(targetidUserId, msgtype);
        // The badge is hidden first so that a recycled row does not keep it. It reappears only for
        // status 1 with unread messages.
        holder.badgeIcon.setVisibility(View.GONE);
        //已拒绝状态显示：感叹号，否则隐藏
        if (msgState == 1) {
            holder.countText.setVisibility(View.INVISIBLE);
            holder.statusIcon.setVisibility(View.VISIBLE);
            if (count > 0) {
                holder.badgeIcon.setVisibility(View.VISIBLE);
            }
        } else {
            holder.statusIcon.setVisibility(View.INVISIBLE);
        }
        // The avatar is loaded through Glide with GlideRoundTransform given 7, and default_icon is
        // shown as the placeholder.
        DrawableTypeRequest builder = Glide.with(context).load(headPic);
        builder.transform(new GlideRoundTransform(context, 7));
        builder.placeholder(R.mipmap.default_icon);
        builder.into(holder.avatarImage);
        List<String> list = AppCache.getInstance().getRoofPlacementList();//放置到屋顶
        // Each branch sets both the background and the button label, so a reused holder never
        // keeps the pinned look.
        if (!Utils.listIsEmpty(list)) {
            // Rows whose target id is in the pinned list get a grey background and the unpin
            // label. An empty list resets both.
            if (list.contains(targetid)) {
                //显示置顶颜色，并改变文字
                holder.itemLayout.setBackgroundColor(Color.parseColor("#dddfe0"));
                holder.topButton.setText("取消置顶");
            } else {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.topButton.setText("置顶");
            }
        } else {
            holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.topButton.setText("置顶");
        }
        //这两个号码不显示侧滑菜单
        if ("150249".equals(targetid) || "150298".equals(targetid)) {
            holder.swipeMenuLayout.setVisibility(View.GONE);
        } else {
            holder.swipeMenuLayout.setVisibility(View.VISIBLE);
        }
        // The click objects are rebuilt on each bind, each holding this adapter and the current
        // holder. The toggle listener also gets the isPrivate flag computed above.
        holder.deleteButton.setOnClickListener(new SwipeItemClickListener(this, holder));
        //点击背景切换
        holder.itemLayout.setOnClickListener(new SwipeItemToggleListener(this, holder, isPrivate));
        holder.topButton.setOnClickListener(new SwipeActionClickListener(this, holder));
    }

    /**
     * Looks up every child view once, when a row is inflated from message_adapter.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, timeText, countText, contentText;
        Button deleteButton, topButton;
        RelativeLayout itemLayout, swipeMenuLayout;
        ImageView avatarImage, statusIcon, badgeIcon;

        public ChatViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.messContent);
            nameText = (TextView) itemView.findViewById(R.id.nickName);
            deleteButton = (Button) itemView.findViewById(R.id.deleteButton);
            topButton = (Button) itemView.findViewById(R.id.topButton);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_chat_item);
            timeText = (TextView) itemView.findViewById(R.id.time);
            avatarImage = (ImageView) itemView.findViewById(R.id.contact_img);
            statusIcon = (ImageView) itemView.findViewById(R.id.messStatus);
            countText = (TextView) itemView.findViewById(R.id.messCount);
            swipeMenuLayout = (RelativeLayout) itemView.findViewById(R.id.swipemenu_layout);
            badgeIcon = (ImageView) itemView.findViewById(R.id.badge_image);
        }
    }

    /**
     * Callbacks keyed by row position: item click, delete, and pin toggle with a boolean isTop.
     */
    public interface ChatItemListener {
        void onItemClick(int position);

        void onDeleteClick(int position);

        void onTopToggle(int position, boolean isTop);
    }

    public void setListener(ChatItemListener l) {
        this.listener = l;
    }
}
