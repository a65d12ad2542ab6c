/*
 * RecyclerView adapter for the discovery menu grid, where each MyMenuListRes row becomes a
 * discovery_item with an icon, a name and an optional badge. Binding picks the 2x or 1x remote
 * icon by screen density and falls back to the row's local resource when the chosen URL is empty.
 * It also attaches a DiscoveryClickListener that reports the clicked position to the listener set
 * through setOnItemClickListener.
 */
package com.qz.lockmsg.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.http.response.MyMenuListRes;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.Utils;

import java.util.List;

public class DiscoveryAdapter extends RecyclerView.Adapter<DiscoveryAdapter.DiscoveryViewHolder> {
    private List<MyMenuListRes> menus;
    private Context context;
    /**
     * Only rows whose android_class is "set_up" show the badge, and only while this is true.
     */
    private boolean setupBadgeVisible;
    OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public DiscoveryAdapter(Context context, List<MyMenuListRes> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return menus != null ? menus.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(DiscoveryViewHolder holder, int position) {
        String icon;

        // High-density screens get the 2x icon
        float density = Utils.printResolution(context);
        // The check is strictly above 2, so a value of 3.0 takes the 2x icon while exactly 2.0
        // still takes the 1x icon.
        if (density > 2){
            icon = menus.get(position).getIcon_android_2x();
        }else {
            icon = menus.get(position).getIcon_android_1x();
        }
        if (!TextUtils.isEmpty(icon)) {
            ImageLoaderUtils.displayImage(context, holder.icon, icon, null, R.drawable.pulic_icon_defult, false);
        } else {
            // Used when the URL for the chosen density is null or empty, even if the other density
            // has one.
            holder.icon.setImageResource(menus.get(position).getResId());
        }
        holder.title.setText(menus.get(position).getPlate_name());
        if ("set_up".equals(menus.get(position).getAndroid_class()) && setupBadgeVisible) {
            holder.badge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows lay out the same with or
            // without it.
            holder.badge.setVisibility(View.INVISIBLE);
        }

        // The position is fixed at bind time, and the listener reports that value.
        holder.itemView.setOnClickListener(new DiscoveryClickListener(this, position));
    }

    @Override
    public DiscoveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discovery_item, parent, false);
        return new DiscoveryViewHolder(view);
    }

    class DiscoveryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;
        ImageView badge;

        public DiscoveryViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.discovery_item_name_tv);
            icon = (ImageView) view.findViewById(R.id.discovery_item_icon_iv);
            badge = (ImageView) view.findViewById(R.id.discovery_item_badge_iv);
        }
    }
}
