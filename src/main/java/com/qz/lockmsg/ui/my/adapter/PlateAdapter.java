/*
 * Shows a list of entries, each with a name and an icon. The icon is loaded through
 * ImageLoaderUtils from a string chosen by screen density, or taken from the entry's resource id
 * when that string is empty. Every row click goes to PlateItemClickListener, which passes the row
 * position to the adapter's listener if one is set.
 */
package com.qz.lockmsg.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.http.response.FindListRes;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.Utils;

import java.util.List;

public class PlateAdapter extends RecyclerView.Adapter<PlateAdapter.PlateViewHolder> {

    private List<FindListRes> plates;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Package-private so PlateItemClickListener can read it at click time; setting a listener
     * later still applies to rows already bound.
     */
    OnItemClickListener itemClickListener;

    public PlateAdapter(List<FindListRes> plates, Context context) {
        this.plates = plates;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return plates == null ? 0 : plates.size();
    }

    @Override
    public PlateViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_plate, parent, false);
        return new PlateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlateViewHolder holder, final int position) {
        holder.nameText.setText(plates.get(position).getPlate_name());
        double density = Utils.printResolution(context);
        String icon;
        // Only values above 2 pick the 2x icon; a value of exactly 2 or lower picks the 1x icon.
        if (density > 2) {    // 高分辨率
            icon = plates.get(position).getIcon_android_2x();
        } else {
            icon = plates.get(position).getIcon_android_1x();
        }

        // A null or empty icon string falls back to the entry's own resource id rather than
        // loading anything.
        if (!TextUtils.isEmpty(icon)) {
            ImageLoaderUtils.displayImage(context, holder.iconImage, icon, null, R.drawable.unload, false);
        } else {
            holder.iconImage.setImageResource(plates.get(position).getResId());
        }

        // A new listener is made on each bind, so the captured position follows the row's current
        // binding.
        holder.itemView.setOnClickListener(new PlateItemClickListener(this, position));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class PlateViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView iconImage;


        public PlateViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_arrow);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
