/*
 * Adapter for the swipeable SMS chat list. Each row shows the chat's content, phone number and a
 * formatted time, and has a delete button and a row layout with click listeners. At click time
 * those listeners read the holder's current position and pass it to the OnSwipeActionListener set
 * by setOnSwipeListener, which performs the delete or the send.
 */
package com.qz.lockmsg.ui.sms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.SmsChatBean;
import com.qz.lockmsg.util.DateTimeUtil;

import java.util.List;

public class SmsSwipeAdapter extends RecyclerView.Adapter<SmsSwipeAdapter.SwipeViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<SmsChatBean> smsList;

    public SmsSwipeAdapter(Context context, List<SmsChatBean> smsList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.smsList = smsList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return smsList != null ? smsList.size() : 0;
    }

    public void setSmsList(List<SmsChatBean> smsList) {
        this.smsList = smsList;
        notifyDataSetChanged();
    }

    @Override
    public SwipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwipeViewHolder(inflater.inflate(R.layout.item_sms_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SwipeViewHolder holder, int position) {
        holder.contentView.setText(smsList.get(position).getContent());
        holder.phoneView.setText(smsList.get(position).getPhoneNum());
        holder.timeView.setText(DateTimeUtil.getHMTime(Long.valueOf(smsList.get(position).getTime())));
        // Fresh listeners hold the holder rather than the bound position, so a click after rows
        // were removed or moved still reports the row's current place.
        holder.deleteButton.setOnClickListener(new SwipeDeleteClickListener(this, holder));
        holder.sendLayout.setOnClickListener(new SwipeSendClickListener(this, holder));
    }

    /**
     * Package-private so that the click listener classes can reach it. While it is null, clicks do
     * nothing.
     */
    OnSwipeActionListener listener;

    public void setOnSwipeListener(OnSwipeActionListener listener) {
        this.listener = listener;
    }

    class SwipeViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        TextView phoneView;
        Button deleteButton;
        RelativeLayout sendLayout;
        TextView timeView;
        
        public SwipeViewHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.sms_content);
            phoneView = (TextView) view.findViewById(R.id.title);
            deleteButton = (Button) view.findViewById(R.id.cb_delete);
            sendLayout = (RelativeLayout) view.findViewById(R.id.root_view);
            // The time id comes from android.support.v4.R rather than the app's R, so
            // item_sms_item must use that id for timeView to be found.
            timeView = (TextView) view.findViewById(android.support.v4.R.id.time);
        }
    }

    /**
     * Callbacks receive the holder's adapter position, which is RecyclerView.NO_POSITION (-1) when
     * the holder is no longer bound.
     */
    public interface OnSwipeActionListener {
        void onDelete(int pos);
        void onSend(int pos);
    }

}
