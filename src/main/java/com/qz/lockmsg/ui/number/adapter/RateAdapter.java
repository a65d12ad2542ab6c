/*
 * Shows a list of RateBean entries as RecyclerView cells of equal width, each with a name and a
 * value. onCreateViewHolder sizes each cell by dividing the app's stored screen width by the item
 * count. onBindViewHolder fills the two text views and attaches a new RateClickListener for the
 * position, which calls the itemClickListener field set through setOnItemClickListener.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.RateBean;

import java.util.List;

public class RateAdapter extends RecyclerView.Adapter<RateAdapter.ViewHolder> {

    private List<RateBean> rates;
    /**
     * Package-visible so RateClickListener can read it at click time; while it is null, clicks are
     * ignored.
     */
    RateItemClickListener itemClickListener;

    public RateAdapter(List<RateBean> rates) {
        this.rates = rates;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return rates != null ? rates.size() : 0;
    }

    public void setOnItemClickListener(RateItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.nameView.setText(rates.get(position).getName());
        holder.valueView.setText(rates.get(position).getValue());
        holder.itemView.setOnClickListener(new RateClickListener(this, position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate, parent, false);
        // items share the screen width equally
        if(rates.size()>0){
            // Example: a screen width of 1080 and 4 rates gives cells 270 wide, and integer
            // division drops any remainder. The size check skips this step for an empty list,
            // which would otherwise divide by zero.
            view.getLayoutParams().width = LockMsgApp.screenWidth / rates.size();
        }
        return new ViewHolder(view);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView valueView;
        TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            valueView = itemView.findViewById(R.id.tv_value);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface RateItemClickListener {
        void onItemClick(int position);
    }
}
