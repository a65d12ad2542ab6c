/*
 * RecyclerView adapter for contact search results. Each row shows the user's nickname, a remark
 * name fetched from the chat DAO by user id, and either the avatar image or, when the image URL is
 * empty, a letter badge drawn from the nickname's pinyin on a coloured background. Only the first
 * row shows the section header. Data comes in through the constructor or through updateData, which
 * swaps the list and redraws everything. Each bind attaches a new ContactClickListener built from
 * this adapter, the row's user and its position.
 */
package com.qz.lockmsg.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.http.response.UserRes;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.PinyinUtils;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchContactAdapter extends RecyclerView.Adapter<SearchContactAdapter.ContactViewHolder> {

    /**
     * Package-private and set through setOnItemClickListener; it stays null until an owner sets
     * it.
     */
    ItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private String keyword;
    private List<UserRes> users;
    Context context;

    public SearchContactAdapter(Context context, List<UserRes> contacts) {
        inflater = LayoutInflater.from(context);
        this.users = contacts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return users != null ? users.size() : 0;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the caller's list reference instead of a copy; notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void updateData(List<UserRes> users, String keyword) {
        this.users = users;
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot set to false, as RecyclerView requires, because it
        // attaches rows itself. The child views are looked up once here and cached on the holder.
        View view = inflater.inflate(R.layout.item_cotact_list, parent, false);
        ContactViewHolder holder = new ContactViewHolder(view);
        holder.nameText = (TextView) view.findViewById(R.id.tv_name);
        holder.remarkText = (TextView) view.findViewById(R.id.tv_remark);
        holder.avatarView = (ImageView) view.findViewById(R.id.avatar);
        holder.headerText = (TextView) view.findViewById(R.id.header);
        holder.letterText = (TextView) view.findViewById(R.id.letter);
        holder.letterBackground = (ShapeImageView) view.findViewById(R.id.letter_background);
        holder.itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        final List<String> apps = new ArrayList<>();
        // The remark-name lookup below is scoped to the stored user id by the db helper itself.
        String localId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        UserRes user = users.get(position);
        holder.headerText.setText("联系人");
        // Only position 0 shows the header. The else branch matters because holders are reused:
        // without it, a recycled first-row holder would keep its header visible.
        if (position == 0) {
            holder.headerText.setVisibility(View.VISIBLE);
        } else {
            holder.headerText.setVisibility(View.GONE);
        }
        String nickName = user.getName();
        //昵称
        holder.nameText.setText("昵称:" + nickName);
        String userid = user.getUserid();
        //备注名
        String remarkName = LockMsgApp.getAppComponent().getChatDao().getNoteNick(userid);
        // The remark is looked up again on every bind. A null or empty result sets empty text, so
        // a recycled row never shows the previous user's remark.
        if (!TextUtils.isEmpty(remarkName)) {
            holder.remarkText.setText(remarkName);
        } else {
            holder.remarkText.setText("");
        }

        // Badge path, worked through: a nickname whose pinyin is "zhang" gives "z", which becomes
        // "Z" and matches [A-Z]. A pinyin starting with "3" fails the match and gives "#", as does
        // an empty pinyin.
        if (TextUtils.isEmpty(user.getHeadimg())) {
            String pinyin = PinyinUtils.getPingYin(nickName);
            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]")) {
                letter = letter.toUpperCase();
            } else {
                letter = "#";
            }
            holder.letterText.setText(letter);
            holder.letterText.setVisibility(View.VISIBLE);
            // Color.parseColor accepts strings such as "#RRGGBB" and throws
            // IllegalArgumentException for anything it cannot parse, so getRandomColor must return
            // that format.
            holder.letterBackground.setBackgroundColor(Color.parseColor(Utils.getRandomColor()));
            holder.letterBackground.setVisibility(View.VISIBLE);
            // INVISIBLE, unlike GONE, keeps the hidden avatar's space in the layout.
            holder.avatarView.setVisibility(View.INVISIBLE);
        } else {
            // The image path hides the badge views, which a recycled holder may still be showing
            // from an earlier badge row.
            ImageLoaderUtils.displayCircleImage(context, holder.avatarView, user.getHeadimg(), null, R.drawable.default_head_img, false);
            holder.letterText.setVisibility(View.INVISIBLE);
            holder.letterBackground.setVisibility(View.INVISIBLE);
            holder.avatarView.setVisibility(View.VISIBLE);
        }
        // A new listener is created on each bind and captures the current user and position, so a
        // reused holder never reports an earlier row's data.
        holder.itemLayout.setOnClickListener(new ContactClickListener(this, user, position));
    }

    /**
     * Holds a row's views, found once in onCreateViewHolder rather than on every bind.
     */
    class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView remarkText;
        TextView letterText;
        TextView headerText;

        ImageView avatarView;
        ShapeImageView letterBackground;
        RelativeLayout itemLayout;

        public ContactViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for whoever owns the adapter; it receives the clicked view, its position and the
     * user shown in that row.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, UserRes user);
    }
}
