/*
 * Shows a horizontal strip of member avatars from a SortBean list. Each bind builds the avatar URL
 * from the entry's address and user id. It hands that URL to the circular image loader along with
 * an AvatarLoadingListener that receives the holder and position. setSortList swaps the list and
 * redraws every row, and a null list shows nothing.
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
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.widget.ShapeImageView;

import java.util.List;

public class MemberHAdapter extends RecyclerView.Adapter<MemberHAdapter.HorizontalViewHolder> {

    private Context context;

    List<SortBean> sortList;

    public MemberHAdapter(List<SortBean> sortList, Context context) {
        this.sortList = sortList;
        this.context = context;
    }

    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_members_member_small, viewGroup, false);
        return new HorizontalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HorizontalViewHolder horizontalViewHolder, int position) {
        // Uses the same "_s.jpg" suffix that MemberAdapter and RecentChatAdapter use when building
        // friend avatar URLs.
        String url = AppCacheUtils.getFriendHeadUrl(sortList.get(position).getToip(), sortList.get(position).getUserid(), "_s.jpg");
        ImageLoaderUtils.displayCircleImage(context, horizontalViewHolder.avatarView, url, new AvatarLoadingListener(this, horizontalViewHolder, position), 0, false);
    }

    public void setSortList(List<SortBean> sortList) {
        this.sortList = sortList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sortList != null ? sortList.size() : 0;
    }

    class HorizontalViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;

        TextView nameView;

        ShapeImageView shapeAvatarView;

        TextView subtitleView;

        /**
         * Looks up all four views once per inflated row, so later binds reuse the stored
         * references instead of searching the layout again.
         */
        public HorizontalViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.avatar);
            nameView = (TextView) itemView.findViewById(R.id.name);
            shapeAvatarView = (ShapeImageView) itemView.findViewById(R.id.shape_avatar);
            subtitleView = (TextView) itemView.findViewById(R.id.indexTextTV);
        }
    }
}
