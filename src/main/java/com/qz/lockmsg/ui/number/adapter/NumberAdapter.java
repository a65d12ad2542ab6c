/*
 * Shows a fixed menu of four entries, each an icon and a label taken from two parallel arrays.
 * Clicks go to a listener object built with the adapter and the entry position.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.ViewHolder> {

    NumberItemClickListener listener;

    /**
     * Entries are matched to names by index. The count comes from this array, so names must be at
     * least as long or binding throws ArrayIndexOutOfBoundsException.
     */
    private int[] iconResIds = {R.mipmap.icon_howto_buy, R.mipmap.icon_phone_recharge,
            R.mipmap.icon_function_set, R.mipmap.icon_continue_number};

    private String[] names = {"选择国家", "选择功能", "选择资费", "选择城市"};

    public interface NumberItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return iconResIds.length;
    }

    public void setOnItemClickListener(NumberItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.iconView.setImageResource(iconResIds[position]);
        holder.nameView.setText(names[position]);
        // Built per bind so the listener carries this entry's position.
        holder.itemView.setOnClickListener(new NumberClickListener(this, position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View convertView = inflater.inflate(R.layout.item_number_tip, parent, false);
        return new ViewHolder(convertView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_icon);
            nameView = itemView.findViewById(R.id.item_name);
        }
    }
}
