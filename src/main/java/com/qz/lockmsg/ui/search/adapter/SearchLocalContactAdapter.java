/*
 * RecyclerView adapter for contacts found locally. Each row shows the contact's name and the
 * remark name that the chat DAO holds for its user id. The avatar URL is built by AppCacheUtils
 * from the contact's toip, its user id and a "_s.jpg" suffix. While a keyword is set, the name
 * carries a fixed label prefix, and the first match in the name and in the remark is each wrapped
 * in a font tag and parsed with Html.fromHtml. Only the first row shows the header, and each bind
 * attaches a LocalContactClickListener given this adapter and the position.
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
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.widget.ShapeImageView;

import java.util.List;

public class SearchLocalContactAdapter extends RecyclerView.Adapter<SearchLocalContactAdapter.LocalContactViewHolder> {

    LocalContactItemClickListener itemClickListener;
    private LayoutInflater inflater;
    List<SortBean> contacts;
    private String keyword;
    private Context context;

    public SearchLocalContactAdapter(Context context, List<SortBean> contacts) {
        inflater = LayoutInflater.from(context);
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return contacts != null ? contacts.size() : 0;
    }

    public void setOnItemClickListener(LocalContactItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The keyword controls highlighting for every row; passing null or an empty string turns it
     * off.
     */
    public void updateData(List<SortBean> contacts, String keyword) {
        this.contacts = contacts;
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    @Override
    public LocalContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the contact search adapter, with its letter view held as
        // subtitleText.
        View view = inflater.inflate(R.layout.item_cotact_list, parent, false);
        LocalContactViewHolder holder = new LocalContactViewHolder(view);
        holder.nameText = (TextView) view.findViewById(R.id.tv_name);
        holder.avatarView = (ImageView) view.findViewById(R.id.avatar);
        holder.headerText = (TextView) view.findViewById(R.id.header);
        holder.subtitleText = (TextView) view.findViewById(R.id.letter);
        holder.remarkText = (TextView) view.findViewById(R.id.tv_remark);
        holder.letterBackground = (ShapeImageView) view.findViewById(R.id.letter_background);
        holder.itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(LocalContactViewHolder holder, final int position) {
        // The header shows on position 0 only; the else branch resets recycled holders that showed
        // it before.
        if (position == 0) {
            holder.headerText.setVisibility(View.VISIBLE);
        } else {
            holder.headerText.setVisibility(View.GONE);
        }
        String name = contacts.get(position).getName();
        String userId = contacts.get(position).getUserid();
        // Looked up on every bind and used by both the empty-keyword and keyword paths. A null
        // remark fails the contains check below and is set unchanged.
        String remarkName = LockMsgApp.getAppComponent().getChatDao().getNoteNick(userId);
        // With no keyword the name is set without the "昵称:" prefix, and the remark is shown
        // plain.
        if (TextUtils.isEmpty(keyword)) {
            holder.nameText.setText(name);
            holder.remarkText.setText(remarkName);
        } else {
            try {
                // Worked example: name "a<bc" with keyword "bc" gives start 2 and length 2, so the
                // pieces are "a<", "bc" and "". The first piece is encoded as "a&lt;", so fromHtml
                // shows "a<" instead of reading it as the start of a tag. Only the first match is
                // highlighted.
                if (name != null && name.contains(keyword)) {
                    int start = name.indexOf(keyword);
                    int end = keyword.length();
                    String startStr = name.substring(0, start);
                    String endStr = name.substring(start + end, name.length());
                    String inputStr = name.substring(start, start + end);
                    // user text is escaped so it is not parsed as markup
                    String result = "昵称:" + TextUtils.htmlEncode(startStr)
                            + "<font color=#31B0EC>"
                            + TextUtils.htmlEncode(inputStr)
                            + "</font>" + TextUtils.htmlEncode(endStr);
                    Spanned str = Html.fromHtml(result);
                    holder.nameText.setText(str);
                } else {
                    // When a keyword is set but the name does not contain it, the name still
                    // carries the label prefix.
                    holder.nameText.setText("昵称:" + name);
                }
                // The remark is matched separately from the name, so one keyword can highlight the
                // name, the remark, both or neither. The remark never gets the prefix.
                if (remarkName != null && remarkName.contains(keyword)) {
                    int start = remarkName.indexOf(keyword);
                    int end = keyword.length();
                    String startStr = remarkName.substring(0, start);
                    String endStr = remarkName.substring(start + end, remarkName.length());
                    String inputStr = remarkName.substring(start, start + end);
                    String result = TextUtils.htmlEncode(startStr)
                            + "<font color=#31B0EC>"
                            + TextUtils.htmlEncode(inputStr)
                            + "</font>" + TextUtils.htmlEncode(endStr);
                    Spanned str = Html.fromHtml(result);
                    holder.remarkText.setText(str);
                } else {
                    holder.remarkText.setText(remarkName);
                }
            } catch (Exception e) {
                // If any step in the highlighting throws, the name is shown bare, without the
                // label prefix.
                e.printStackTrace();
                holder.nameText.setText(name);
            }

        }
        // The avatar URL is built again on every bind from the contact's toip and user id; it is
        // not stored on the bean.
        String headUrl = AppCacheUtils.getFriendHeadUrl(contacts.get(position).getToip(), contacts.get(position).getUserid(), "_s.jpg");
        ImageLoaderUtils.displayCircleImage(context, holder.avatarView, headUrl, null, R.drawable.default_head_img, false);

        // A new listener on each bind captures the current position, so a reused holder reports
        // the row it now shows.
        holder.itemLayout.setOnClickListener(new LocalContactClickListener(this, position));
    }

    /**
     * Holds a row's views, found once in onCreateViewHolder rather than on every bind.
     */
    class LocalContactViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView subtitleText;
        TextView headerText;
        TextView remarkText;
        ImageView avatarView;
        ShapeImageView letterBackground;
        RelativeLayout itemLayout;

        public LocalContactViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for whoever owns the adapter; it receives the clicked view, its position and the
     * SortBean shown in that row.
     */
    public interface LocalContactItemClickListener {
        void onItemClick(View view, int position, SortBean sortBean);
    }
}
