/*
 * RecyclerView adapter for group search results. Each row shows the group avatar and name. When a
 * keyword is set, the first occurrence of the keyword in the name is wrapped in a coloured font
 * tag and rendered with Html.fromHtml. updateData swaps the list and keyword together and redraws
 * everything, and an empty keyword shows names without highlighting. Each bind attaches a new
 * GroupClickListener given this adapter and the row position.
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
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.util.ImageLoaderUtils;

import java.util.List;

public class SearchGroupAdapter extends RecyclerView.Adapter<SearchGroupAdapter.GroupViewHolder> {

    GroupItemClickListener itemClickListener;
    private LayoutInflater inflater;
    List<GroupBean> groups;
    private String keyword;
    private Context context;

    public SearchGroupAdapter(Context context, List<GroupBean> groups) {
        inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return groups != null ? groups.size() : 0;
    }

    public void setOnItemClickListener(GroupItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the list reference rather than a copy. Passing null or an empty string as keyword
     * turns highlighting off for all rows.
     */
    public void updateData(List<GroupBean> groups, String keyword) {
        this.groups = groups;
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_group_list, parent, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        holder.nameText = (TextView) view.findViewById(R.id.tv_name);
        holder.avatarView = (ImageView) view.findViewById(R.id.avatar);
        holder.headerText = (TextView) view.findViewById(R.id.header);
        holder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_group_item);
        return holder;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, final int position) {
        // The header shows on position 0 only; the else branch resets recycled holders that showed
        // it before.
        if (position == 0) {
            holder.headerText.setVisibility(View.VISIBLE);
        } else {
            holder.headerText.setVisibility(View.GONE);
        }
        String nickName = groups.get(position).getGroupname();
        ImageLoaderUtils.displayCircleImage(context, holder.avatarView, groups.get(position).getGroupimg(), null, R.drawable.default_head_img, false);

        if (TextUtils.isEmpty(keyword)) {
            holder.nameText.setText(nickName);
        } else {
            try {
                // Worked example: name "Team Alpha" with keyword "Al" gives start 5. end holds the
                // keyword length, 2, so the pieces are "Team ", "Al" and "pha". Only the first
                // match is wrapped. A null name, or a name without the keyword, is shown as it is.
                if (nickName != null && nickName.contains(keyword)) {
                    int start = nickName.indexOf(keyword);
                    // end is a length, not an index; the match runs from start to start + end.
                    int end = keyword.length();
                    String startStr = nickName.substring(0, start);
                    String endStr = nickName.substring(start + end, nickName.length());
                    String inputStr = nickName.substring(start, start + end);
                    // user text is escaped so it is not parsed as markup
                    String result = TextUtils.htmlEncode(startStr)
                            + "<font color=#31B0EC>"
                            + TextUtils.htmlEncode(inputStr)
                            + "</font>" + TextUtils.htmlEncode(endStr);
                    // Html.fromHtml turns the font tag into a colour span and turns the escaped
                    // entities back into their literal characters.
                    Spanned str = Html.fromHtml(result);
                    holder.nameText.setText(str);
                } else {
                    holder.nameText.setText(nickName);
                }
            } catch (Exception e) {
                // If anything in the highlighting throws, the row falls back to the plain name, so
                // the exception does not leave onBindViewHolder.
                e.printStackTrace();
                holder.nameText.setText(nickName);
            }

        }
        // A new listener on each bind captures the current position, so a reused holder reports
        // the row it now shows.
        holder.itemLayout.setOnClickListener(new GroupClickListener(this, position));
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView headerText;
        ImageView avatarView;
        RelativeLayout itemLayout;

        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for whoever owns the adapter; it receives the clicked view, its position and the
     * group bean shown in that row.
     */
    public interface GroupItemClickListener {
        void onItemClick(View view, int position, GroupBean bean);
    }
}
