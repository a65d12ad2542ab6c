/*
 * Shows pin codes as rows built from PinBean items, and gives checked items a different text
 * colour. With hideNumber set at construction, rows get a transparent background and no number
 * text is written; otherwise the number is shown on white. Every bind attaches a
 * PinCodeClickListener with the position and the bean's number. PinItemListener is the callback
 * type held in listener.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.PinBean;

import java.util.List;

public class PinCodeAdapter extends RecyclerView.Adapter<PinCodeAdapter.PinViewHolder> {

    private Context context;
    private List<PinBean> pinList;
    PinItemListener listener;
    //为true时背景透明且不显示号码
    private boolean hideNumber;

    public PinCodeAdapter(Context context, List<PinBean> pinList, boolean hideNumber) {
        this.context = context;
        this.pinList = pinList;
        this.hideNumber = hideNumber;
    }

    @Override
    public int getItemCount() {
        return (pinList != null) ? pinList.size() : 0;
    }

    public void setOnItemClickListener(PinItemListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setPinList(List<PinBean> pinList) {
        this.pinList = pinList;
        notifyDataSetChanged();
    }

    @Override
    public PinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pincode_item, parent, false);
        return new PinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PinViewHolder holder, final int position) {
        final PinBean pinBean = pinList.get(position);
        // The bean's number goes to the click listener even when it is not displayed.
        final String mode = pinBean.getNumber();
        boolean isCheck = pinBean.isCheck();
        // In hidden mode numberText is not written, so it keeps whatever text the view already
        // holds.
        if (hideNumber) {
            holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            holder.numberText.setText(mode);
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.itemView.setOnClickListener(new PinCodeClickListener(this, position, mode));
        // Text colour is set in both modes, one colour for checked beans and another for unchecked
        // ones.
        if (isCheck) {
            holder.numberText.setTextColor(Color.parseColor("#31B0EC"));
        } else {
            holder.numberText.setTextColor(Color.parseColor("#6A6A6A"));
        }
    }

    class PinViewHolder extends RecyclerView.ViewHolder {

        TextView numberText;

        public PinViewHolder(View view) {
            super(view);
            numberText = (TextView) view.findViewById(R.id.number);
        }
    }

    public interface PinItemListener {
        void onItemClick(int position, String pinNumber);
    }
}
