/*
 * Feeds a RecyclerView of PaySenceRes payment rows, each showing a plate name, an icon loaded from
 * a URL and a select marker. Binding chooses the icon URL by comparing
 * Utils.printResolution(context) against 2.0 and loads it through ImageLoaderUtils. It sets the
 * marker background from the item's select flag and attaches a PayTypeItemClickListener to the
 * marker. That listener passes the bound position to clickListener, and the receiver must update
 * the select flags and call setItems to redraw the markers.
 */
package com.qz.lockmsg.ui.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.http.response.PaySenceRes;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.Utils;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.PayTypeViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<PaySenceRes> items;

    /**
     * Package-visible so PayTypeItemClickListener can read it when tapped; when it is null, taps
     * do nothing.
     */
    OnPayTypeClickListener clickListener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnPayTypeClickListener {
        void onItemClick(int position);
    }


    public void setOnClickListener(OnPayTypeClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public PayTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //先创建ViewHolder
        return new PayTypeViewHolder(inflater.inflate(R.layout.item_pay_type, parent, false));
    }

    class PayTypeViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        LinearLayout selectView;
        public PayTypeViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_pay_type);
            selectView = (LinearLayout) view.findViewById(R.id.ll_select_icon);
            icon = (ImageView) view.findViewById(R.id.iv_pay_type);
        }
    }

    @Override
    public void onBindViewHolder(PayTypeViewHolder holder, int position) {

        holder.name.setText(items.get(position).getPlate_name());
        String iconUrl;
        // Only a value strictly greater than 2.0 picks the 2x icon: 3.0 uses getIcon_android_2x,
        // while exactly 2.0 falls back to getIcon_android_1x.
        if (Utils.printResolution(context) > 2.0F) {
            iconUrl = items.get(position).getIcon_android_2x();
        } else {
            iconUrl = items.get(position).getIcon_android_1x();
        }
        ImageLoaderUtils.displayImage(context, holder.icon,
                iconUrl, null, 0, false);

        if (items.get(position).isSelect()) {
            holder.selectView.setBackgroundResource(R.mipmap.select_true);
        } else {
            holder.selectView.setBackgroundResource(R.mipmap.select_false);
        }

        // Only the marker is clickable, not the whole row, and its listener keeps the position
        // from this bind.
        holder.selectView.setOnClickListener(new PayTypeItemClickListener(this, position));
    }

    public void setItems(List<PaySenceRes> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public PayTypeAdapter(List<PaySenceRes> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }



}
