/*
 * Shows friend-request entries in a RecyclerView. Each row has a round avatar, a nickname, a
 * remark, and either an action button or a status label. The caller supplies the request list and
 * a list of friend ids through updateData. A request whose friendid is in that id list gets the
 * status label and no button, and every other request gets the button. A button tap goes through a
 * per-row FriendReqItemClickListener to the one OnFriendReqItemClickListener registered with
 * setOnClickListener, along with the row position.
 */
package com.qz.lockmsg.ui.friend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.Utils;

import java.util.List;

/**
 * Desctiption: 好友申请列表适配器
 **/
public class FriendReqAdapter extends RecyclerView.Adapter<FriendReqAdapter.FriendReqViewHolder> {
    private LayoutInflater inflater;
    private List<QRCodeBean> items;
    private Context context;
    /**
     * Ids that switch a row to the status label. This is null until updateData runs, and a null or
     * empty list makes every row show the action button.
     */
    private List<String> friendIds;

    public FriendReqAdapter(List<QRCodeBean> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public void setOnClickListener(OnFriendReqItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Replaces both lists and redraws every row. Passing null friendIds puts every row back to
     * showing the action button.
     */
    public void updateData(List<QRCodeBean> items, List<String> friendIds) {
        this.items = items;
        this.friendIds = friendIds;
        notifyDataSetChanged();
    }

    @Override
    public FriendReqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendReqViewHolder(inflater.inflate(R.layout.item_friend_req, parent, false));
    }

    @Override
    public void onBindViewHolder(FriendReqViewHolder holder, int position) {
        // Both visibilities are set in every branch because holders are recycled, and a reused row
        // would otherwise keep the previous row's state. Example: with friendIds ["a"], a row with
        // friendid "a" shows the status and hides the button, while friendid "b" shows the button.
        if (!Utils.listIsEmpty(friendIds)) {
            if (friendIds.contains(items.get(position).getFriendid())) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.actionButton.setVisibility(View.GONE);
            } else {
                holder.statusText.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.statusText.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.VISIBLE);
        }
        // A fresh listener is made on each bind so the position it captures is the row now shown.
        holder.actionButton.setOnClickListener(new FriendReqItemClickListener(this, position));
        holder.nick.setText(items.get(position).getNick());
        holder.remark.setText(items.get(position).getRemark());
        // The avatar URL is built from the request's toip and friendid with the "_s.jpg" suffix.
        // It is then handed to the circle image loader with R.mipmap.default_icon as its default
        // resource.
        String friendHeadUrl = AppCacheUtils.getFriendHeadUrl(items.get(position).getToip(), items.get(position).getFriendid(), "_s.jpg");
        ImageLoaderUtils.displayCircleImage(context, holder.avatar, friendHeadUrl, null, R.mipmap.default_icon, false);
    }

    /**
     * Package-private so FriendReqItemClickListener can reach it. It is null until
     * setOnClickListener is called.
     */
    OnFriendReqItemClickListener itemClickListener;

    public interface OnFriendReqItemClickListener {
        void onItemClick(int position);
    }

    class FriendReqViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView nick;
        TextView remark;
        Button actionButton;
        TextView statusText;

        public FriendReqViewHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.img_avatar_item_friend_req);
            nick = (TextView) view.findViewById(R.id.text_nickname_item_friend_req);
            remark = (TextView) view.findViewById(R.id.text_remark_item_friend_req);
            actionButton = (Button) view.findViewById(R.id.btn_item_friend_req);
            statusText = (TextView) view.findViewById(R.id.text_status_friend_req);
        }
    }
}
