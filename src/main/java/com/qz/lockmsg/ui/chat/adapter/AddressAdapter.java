/*
 * RecyclerView adapter that lists PoiItem results with a single-choice checkbox. selectedPosition
 * holds the one checked row. setSelectedPosition and setItems change it and redraw the whole list.
 * Each bound row shows the title and an address built from province, city, district and snippet.
 * Each row view is tagged with its position and given an AddressClickListener built on this
 * adapter.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.qz.lockmsg.R;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    private Context context;
    /**
     * -1 means no row is checked; setItems resets to it because old positions do not refer to rows
     * of the new list.
     */
    private int selectedPosition = -1;
    private List<PoiItem> items;
    OnItemClickListener listener;

    public AddressAdapter(Context context, List<PoiItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and onBindViewHolder never indexes
        // into it.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<PoiItem> list) {
        this.items = list;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.address_item_layout, parent, false));
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // notifyDataSetChanged rebinds every row, so the previously checked box is cleared along
        // with the new one being set.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, final int position) {
        // The tag stores the row's position on its view, where a shared click handler can read it
        // back.
        holder.itemView.setTag(position);
        PoiItem item = items.get(position);
        // The checked state is set in both branches because a recycled holder keeps the state from
        // its previous row.
        if (position == selectedPosition) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.titleView.setText(item.getTitle());
        // The parts are joined with no separator between them.
        holder.addressView.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());

        holder.itemView.setOnClickListener(new AddressClickListener(this));
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, addressView;
        CheckBox checkBox;

        public AddressViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            addressView = (TextView) itemView.findViewById(R.id.tv_address);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);
        }
    }

    public interface OnItemClickListener {
        void onItemSelected(int position);
    }

}
