/*
 * Feeds a RecyclerView of VoucherBean amounts, each a single TextView whose text color and
 * background change with the bean's select flag. The label is the bean's money value followed by
 * an optional unit, which only setItemsWithUnit sets. Taps on the amount go through
 * VoucherItemClickListener, which calls onItemClick2 with the bound position. To show a new
 * selection, the receiver must update the beans and call one of the setters.
 */
package com.qz.lockmsg.ui.setting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.VoucherBean;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<VoucherBean> items;
    /**
     * Stays null until setItemsWithUnit is called; setItems leaves whatever unit is already set in
     * place.
     */
    private String unit;

    OnVoucherClickListener clickListener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnVoucherClickListener {
        void onItemClick2(int position);
    }


    public void setOnClickListener(OnVoucherClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //先创建ViewHolder
        return new VoucherViewHolder(inflater.inflate(R.layout.item_voucher, parent, false));
    }

    class VoucherViewHolder extends RecyclerView.ViewHolder {

        TextView amount;
        public VoucherViewHolder(View view) {
            super(view);
            amount = (TextView) view.findViewById(R.id.tv_amount);
        }
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {

        if (items.get(position).isSelect()) {
            holder.amount.setTextColor(Color.parseColor("#31B0EC"));
            holder.amount.setBackgroundResource(R.drawable.bg_voucher_amount_select);
        } else {
            holder.amount.setTextColor(Color.parseColor("#8C8C8C"));
            holder.amount.setBackgroundResource(R.drawable.bg_voucher_amount);
        }
        // A null unit appends nothing, and a set unit follows the amount with no space: money 50
        // with unit "pts" shows "50pts", and with no unit it shows "50".
        holder.amount.setText(items.get(position).getMoney() + (unit == null ? "" : unit));
        holder.amount.setOnClickListener(new VoucherItemClickListener(this, position));
    }

    /**
     * Replaces only the list, so a unit set earlier is still appended to every amount.
     */
    public void setItems(List<VoucherBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemsWithUnit(List<VoucherBean> items, String unit) {
        this.items = items;
        this.unit = unit;
        notifyDataSetChanged();
    }


    public VoucherAdapter(List<VoucherBean> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }



}
