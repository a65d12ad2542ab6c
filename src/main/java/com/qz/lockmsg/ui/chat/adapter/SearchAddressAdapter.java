/*
 * Shows map search results as rows with a title and a full address, and highlights the search
 * keyword in each title. Each bind stores the row's position as the item view's tag. The click
 * handler reads the tag back, stores it as the selection, redraws the list and notifies
 * OnAddressClickListener. updateResults replaces the results and the keyword together and resets
 * the selection to the first row.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.qz.lockmsg.R;

import java.util.List;

/**
 * 搜索地址adapter
 */

public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.AddressViewHolder> {

    private Context context;

    /**
     * -1 means nothing is selected before the first search; updateResults sets it to 0.
     */
    private int selectedPosition = -1;

    /**
     * An empty keyword turns highlighting off.
     */
    private String keyword = "";

    OnAddressClickListener clickListener;

    private List<PoiItem> poiItems;

    public SearchAddressAdapter(Context context, List<PoiItem> poiItems) {
        this.context = context;
        this.poiItems = poiItems;
    }

    @Override
    public int getItemCount() {
        return poiItems == null ? 0 : poiItems.size();
    }

    public void updateResults(List<PoiItem> poiItems, String keyword) {
        selectedPosition = 0;
        this.keyword = keyword;
        this.poiItems = poiItems;
        notifyDataSetChanged();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_result, parent, false));
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        // Redraws every row, not just the old and new selections.
        notifyDataSetChanged();
    }

    public void setOnAddressClickListener(OnAddressClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(final AddressViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final PoiItem item = poiItems.get(position);  
        // The row layout's checkbox is always hidden here.
        holder.checkBox.setVisibility(View.GONE);

        final String title = item.getTitle();
        if (TextUtils.isEmpty(keyword)) {
            holder.titleView.setText(title);
        } else {
            try {
                // Only the first match is colored. Example: for title "Central Park" and keyword
                // "Park", start is 8 and end is 12, so the title becomes "Central " followed by a
                // colored "Park" and an empty tail.
                if (title != null && title.contains(keyword)) {
                              int keywordStartIndex = title.indexOf(keyword);
                    int keywordSize = keyword.length();
                              int keywordEndIndex = keywordStartIndex + keywordSize;
                    // Html.fromHtml parses the whole title, so markup characters in the title
                    // itself are read as markup too. If anything throws, the catch falls back to
                    // the plain title.
                    Spanned formatText = Html.fromHtml(title.substring(0, keywordStartIndex) + "<font color=#31B0EC>" + title.substring(keywordStartIndex, keywordEndIndex) + "</font>" + title.substring(keywordEndIndex, title.length()));
                    holder.titleView.setText(formatText);
                } else {
                    holder.titleView.setText(title);
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.titleView.setText(title);
            }
        }
        // The province, city, ad name and snippet are joined with no separator between them.
        String address = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
        holder.addressView.setText(address);

        // 位置取自 itemView 的 tag
        holder.itemView.setOnClickListener((View v) -> {
            // Reading the tag at tap time gives the position from this recycled view's latest
            // bind.
            int pos = (Integer) v.getTag();
            setSelectedPosition(pos);
            if (clickListener != null) {
                clickListener.onAddressClick(pos);
            }
        });
    }

    public interface OnAddressClickListener {
        void onAddressClick(int position);
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        CheckBox checkBox;

        TextView addressView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            addressView = (TextView) itemView.findViewById(R.id.address);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }
}
