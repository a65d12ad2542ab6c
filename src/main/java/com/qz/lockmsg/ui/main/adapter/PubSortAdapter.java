/*
 * Adapter for a list of public accounts grouped by letter, where each row shows an avatar, a name
 * and a description. The letter header appears only on the first row whose upper-cased first
 * letter matches, as found by getPositionForLetter scanning from the top, so rows of one letter
 * share a single header only when they are adjacent. setItems swaps in the whole list and redraws
 * every row.
 */
package com.qz.lockmsg.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.PubBean;
import com.qz.lockmsg.util.ImageLoaderUtils;

import java.util.List;

public class PubSortAdapter extends RecyclerView.Adapter<PubSortAdapter.ViewHolder> {
    private List<PubBean> items;
    private LayoutInflater inflater;
    OnSortItemClickListener listener;
    private Context context;

    /**
     * The fields are filled in onCreateViewHolder, not in this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letter;
        TextView name;
        TextView desc;
        ImageView avatar;
        RelativeLayout container;

        public ViewHolder(View v) {
            super(v);
        }
    }

    public interface OnSortItemClickListener {
        void onItemClick(View view, int position);
    }

    public PubSortAdapter(Context context, List<PubBean> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    /**
     * Returns the upper-cased first character's code. getLetters must be non-null and non-empty or
     * this throws.
     */
    public int getLetterAt(int position) {
        String letter = items.get(position).getLetters();
        // For the letters "b", this gives 'B', which is 66.
        return letter.toUpperCase().charAt(0);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setOnItemClickListener(OnSortItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Show the letter header only on the first item of its section
        int section = getLetterAt(position);
        // Matching uses upper-cased letters on both sides.
        if (position == getPositionForLetter(section)) {
            // With the letters "a", "A" and "b" at positions 0 to 2, positions 0 and 2 are the
            // first rows of sections 65 and 66 and show their headers, while position 1 maps back
            // to 0 and hides its header.
            holder.letter.setVisibility(View.VISIBLE);
            // The header shows the item's letters string as stored, not the upper-cased value used
            // for matching.
            holder.letter.setText(items.get(position).getLetters());
        } else {
            holder.letter.setVisibility(View.GONE);
        }

        ImageLoaderUtils.displayCircleImage(context, holder.avatar, items.get(position).getHead(), null, 0, false);

        // The click listener is attached only if a listener is already set when the row binds; a
        // listener set later takes effect at the next bind.
        if (listener != null) {
            holder.container.setOnClickListener(new PubSortClickListener(this, holder, position));
        }
        holder.name.setText(items.get(position).getName());
        String desc = items.get(position).getDesc();
        desc = desc == null ? "" : desc;
        holder.desc.setText(desc);
    }

    @Override
    public PubSortAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.pub_sort_item, parent, false);
        PubSortAdapter.ViewHolder holder = new PubSortAdapter.ViewHolder(v);
        holder.letter = (TextView) v.findViewById(R.id.tv_letters);
        holder.name = (TextView) v.findViewById(R.id.tv_pub_name);
        holder.avatar = (ImageView) v.findViewById(R.id.iv_pub_avatar);
        holder.container = (RelativeLayout) v.findViewById(R.id.pub_sort_container);
        holder.desc = (TextView) v.findViewById(R.id.tv_desc);
        return holder;
    }

    public void setItems(List<PubBean> items) {
        this.items = items;
        // The adapter keeps this list reference as its data, so callers pass the complete new
        // list.
        notifyDataSetChanged();
    }

    // First position whose upper-cased letter matches, or -1
    public int getPositionForLetter(int section) {
        // Returns the first match, so in a letter-sorted list this is the section's top row. Each
        // call scans from position 0 and needs every item's letters to be non-empty.
        for (int i = 0; i < getItemCount(); i++) {
            char firstChar = items.get(i).getLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
