/*
 * Shows public accounts found by search, each row with the account's circular head, name and
 * description. A tap goes through PubClickListener to the listener given to
 * setOnItemClickListener. updatePubs swaps the whole list and redraws every row, and a null list
 * shows no rows.
 */
package com.qz.lockmsg.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.PubBean;
import com.qz.lockmsg.util.ImageLoaderUtils;

import java.util.List;

public class SearchPubAdapter extends RecyclerView.Adapter<SearchPubAdapter.PubViewHolder> {

    /**
     * Package-visible so PubClickListener can call it. Set it before rows bind, because binding
     * attaches the click handler only when this is non-null.
     */
    OnPubItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private List<PubBean> pubs;
    private Context context;

    public SearchPubAdapter(Context context, List<PubBean> pubs) {
        inflater = LayoutInflater.from(context);
        this.pubs = pubs;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return pubs != null ? pubs.size() : 0;
    }

    public void setOnItemClickListener(OnPubItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updatePubs(List<PubBean> pubs) {
        this.pubs = pubs;
        notifyDataSetChanged();
    }

    @Override
    public PubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_search_pub, parent, false);
        PubViewHolder viewHolder = new PubViewHolder(view);
        viewHolder.nameView = (TextView) view.findViewById(R.id.tv_name_item_search_pub);
        viewHolder.headView = (ImageView) view.findViewById(R.id.iv_head);
        viewHolder.descView = (TextView) view.findViewById(R.id.tv_desc_item_search_pub);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PubViewHolder holder, final int position) {
        // Passes 0 as the placeholder resource, where the chat-search adapters pass the default
        // head drawable.
        ImageLoaderUtils.displayCircleImage(context, holder.headView, pubs.get(position).getHead(), null, 0, false);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new PubClickListener(this, holder, position));
        }
        holder.nameView.setText(pubs.get(position).getName());
        String desc = pubs.get(position).getDesc();
        // A null description is shown as blank text.
        holder.descView.setText(desc == null ? "" : desc);
    }

    public interface OnPubItemClickListener {
        /**
         * Receives only the row view and position; the listener must look up the account itself.
         */
        void onItemClick(View view, int position);
    }

    class PubViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView descView;
        ImageView headView;

        public PubViewHolder(View itemView) {

            super(itemView);
        }
    }
}
