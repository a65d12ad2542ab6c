/*
 * RecyclerView adapter for a group list with letter section headers. Each row shows the group name
 * and a circular avatar. A header appears only on the first row whose letters begin with the same
 * upper-cased character; getSectionChar and getSectionPosition work as a pair to find that row.
 * Click handling is attached only when a listener is set, through GroupItemClickListener.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {
    private List<GroupBean> groups;
    private Context context;
    private LayoutInflater inflater;
    OnGroupItemClickListener listener;

    public GroupListAdapter(Context context, List<GroupBean> list) {
        inflater = LayoutInflater.from(context);
        groups = list;
        this.context = context;
    }

    /**
     * Returns the upper-cased first letter as an int, or -1 when letters is null or empty.
     */
    public int getSectionChar(int position) {
        if (!TextUtils.isEmpty(groups.get(position).getLetters())) {
            // The char is widened to an int, so letters "beta" gives 'B' = 66.
            return groups.get(position).getLetters().toUpperCase().charAt(0);
        } else {
            // -1 equals no character, so getSectionPosition returns -1 and the header stays hidden
            // for rows with empty letters.
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return groups == null ? 0 : groups.size();
    }

    public void setOnItemClickListener(OnGroupItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getSectionPosition(getSectionChar(position))) {
            holder.letterView.setVisibility(View.VISIBLE);
            // The header shows the full letters string, not only its first character.
            holder.letterView.setText(groups.get(position).getLetters());
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        // Without a listener, a recycled holder's container keeps whatever click listener an
        // earlier bind set.
        if (null != listener) {
            // A new listener is made on each bind and carries this holder and the current
            // position.
            holder.container.setOnClickListener(new GroupItemClickListener(this, holder, position));
        }
        holder.nameView.setText(groups.get(position).getGroupname());
        ImageLoaderUtils.displayCircleImage(context, holder.avatarView, groups.get(position).getGroupimg(), null, R.drawable.headpic, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.group_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.letterView = ((TextView) view.findViewById(R.id.tv_letter));
        holder.nameView = ((TextView) view.findViewById(R.id.tv_name));
        holder.avatarView = ((ImageView) view.findViewById(R.id.iv_avatar));
        holder.container = (RelativeLayout) view.findViewById(R.id.rl_container);
        return holder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letterView, nameView;
        ImageView avatarView;
        RelativeLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setGroups(List<GroupBean> groups) {
        // Headers are worked out again on bind, because getSectionPosition scans whichever list is
        // current.
        this.groups = groups;
        notifyDataSetChanged();
    }

    public int getSectionPosition(int chour) {
        // A linear scan from the top: for letters A, A, B, getSectionPosition('B') returns 2, so
        // only rows 0 and 2 show headers. Each bind costs one pass over the list.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = groups.get(i).getLetters();
            // Rows with empty letters are skipped, so they never count as the start of a section.
            if (TextUtils.isEmpty(sortStr)) continue;
            // Matching uses upper-cased letters on both sides.
            if (sortStr.toUpperCase().charAt(0) == chour) {
                return i;
            }
        }
        return -1;
    }

    public interface OnGroupItemClickListener {
        void onItemClick(View v, int position);
    }
}
