/*
 * Fills a grid of country cells, one per ISO string in the given list, each with a flag image and
 * a name. Both package list adapters build one of these on every row bind and pass it that row's
 * de-duplicated ISO list.
 */
package com.qz.lockmsg.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.util.LocalDbUtils;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.ShapeImageView;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder > {
    private List<String> countryIsos;
    private LayoutInflater inflater;
    private Context context;

    private OnItemClickListener itemClickListener;

    public CountryAdapter(List<String> countryIsos, Context context) {
        this.countryIsos = countryIsos;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds no cells and the get below is never
        // reached on null.
        return countryIsos == null ? 0 : countryIsos.size();
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        String iso = countryIsos.get(position);
        // The ISO string is passed unchanged as the key for the flag drawable; no trimming or case
        // change happens here.
        int resid = Utils.getResIdByName(iso, context);
        holder.flagImage.setImageResource(resid);
        // The shown name comes from a local lookup by the same ISO key, not from the bean that
        // supplied the ISO.
        String nameEn = LocalDbUtils.getNameByIso(iso);
        holder.nameText.setText(nameEn);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_country, parent, false);
        return new CountryViewHolder(view);
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ShapeImageView flagImage;
        public CountryViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            flagImage = (ShapeImageView) itemView.findViewById(R.id.iv_flag);
        }
    }

    public interface OnItemClickListener {
    }
}
