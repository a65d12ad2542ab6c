/*
 * Binds a grid of group-member avatars in which the tail slots act as buttons. The last position
 * always shows an add tile, and when showTail is set the one before it shows a remove tile. The
 * list entries at those slots are never read; they only make up the item count. Every other slot
 * shows the member's avatar and nick. Taps go to listener classes that receive this adapter and
 * the position.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.model.bean.MemberBean;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.widget.GlideRoundTransform;

import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {

    private Context context;

    private ArrayList<MemberBean> members;

    OnMemberClickListener itemClickListener;

    /**
     * False until updateMembers sets it; the constructor leaves it at its default.
     */
    private boolean showTail; // 倒数第二项是否显示为删除按钮

    public MemberAdapter(ArrayList<MemberBean> members, Context context) {
        this.members = members;
        this.context = context;
    }

    @Override
    public MemberAdapter.MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_members_avatar_tiny, parent, false);
        return new MemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        // Example: with five entries and showTail true, positions 0 to 2 are members, 3 is remove
        // and 4 is add. With showTail false, position 3 is shown as a member too.
        if (position == members.size() - 1) {
            holder.avatarView.setImageResource(R.drawable.add);
            holder.nameView.setText("添加");
            holder.avatarView.setOnClickListener(new MemberFirstActionListener(this, position));
        } else if (position == members.size() - 2 && showTail) {
            holder.avatarView.setImageResource(R.drawable.minus);
            holder.nameView.setText("删除");
            holder.avatarView.setOnClickListener(new MemberSecondActionListener(this, position));
        } else {
            String avatarUrl;
            MemberBean member = members.get(position);
            String userId = member.getUserid();
            SharedPrefsStore sharedPrefsStore = LockMsgApp.getAppComponent().getPrefsStore();
            // The current user's avatar comes from the local avatar path in preferences, and an
            // empty user id yields an empty URL. Other members' avatars are built from their
            // address and id with the "_s.jpg" suffix.
            if (sharedPrefsStore.getUserId().equals(userId)) { // 当前用户自己
                avatarUrl = !TextUtils.isEmpty(userId) ? AppCacheUtils.getAvatar(sharedPrefsStore.getAvatarFilePath(), userId) : "";
            } else {
                avatarUrl = AppCacheUtils.getFriendHeadUrl(members.get(position).getFrom_ip(), userId, "_s.jpg");
            }

            DrawableTypeRequest requestBuilder = Glide.with(context).load(avatarUrl);
            requestBuilder.transform(new GlideRoundTransform(context, 7));
            requestBuilder.placeholder(R.drawable.aio_pic_default);
            // A signature built from the current time gives every bind a new cache key, so Glide
            // fetches the avatar again rather than serving its cached copy.
            requestBuilder.signature(new StringSignature(DateTimeUtil.getCurTimeMillis()));
            requestBuilder.into(holder.avatarView);

            holder.nameView.setText(members.get(position).getNick());
            holder.avatarView.setOnClickListener(new MemberClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return members != null ? members.size() : 0;
    }

    public void setOnItemClickListener(OnMemberClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Replaces the list and the tail flag together and redraws every item, because the add and
     * remove slots move whenever the list size changes.
     */
    public void updateMembers(ArrayList<MemberBean> members, boolean showTail) {
        this.members = members;
        this.showTail = showTail;
        notifyDataSetChanged();
    }

    public interface OnMemberClickListener {
        void onItemClick(int position);

        void onEditMembersClick(int position, int editType);
    }

     class MemberViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;

        TextView nameView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.avatar);
            nameView = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
