/*
 * Shows a vertical list of action titles separated by dividers. A tap hands the tapped title
 * string, not its position, to the registered FuncClickListener.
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

import java.util.List;

/**
 * 消息功能管理
 * adapter
 */

public class MsgFuncAdapter extends RecyclerView.Adapter<MsgFuncAdapter.FuncViewHolder> {

    private LayoutInflater inflater;

    private Context context;

    List<String> items;

    FuncClickListener clickListener;

    public MsgFuncAdapter(List<String> items, Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public FuncViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_msg_fuc, parent, false);
        return new FuncViewHolder(itemView);
    }

    public interface FuncClickListener {
        void onClick(String title);
    }

    public void setOnClickListener(FuncClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(final FuncViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position));
        // The last row hides its divider with INVISIBLE rather than GONE, so the divider still
        // takes up its space but no line shows under the final item.
        if (items.size() - 1 == position) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // The lambda captures this bind's position and looks the title up at tap time, so the
        // listener gets whatever the list holds at that index when the tap happens.
        holder.titleView.setOnClickListener((View v) -> {
            clickListener.onClick(items.get(position));
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    class FuncViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ImageView dividerView;

        public FuncViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.name);
            dividerView = (ImageView) itemView.findViewById(R.id.divider);
        }
    }
}
