/*
 * Lists selectable languages, with each row showing a name and a flag image. A tap reports both
 * the position and the LanguageBean bound to that row.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.LanguageBean;
import com.qz.lockmsg.util.Utils;

import java.util.List;

public class SelectLanguageAdapter extends RecyclerView.Adapter<SelectLanguageAdapter.ViewHolder> {

    private List<LanguageBean> languages;

    private Context context;

    OnLanguageClickListener clickListener;

    public SelectLanguageAdapter(List<LanguageBean> languages, Context context) {
        this.languages = languages;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return languages == null ? 0 : languages.size();
    }

    public interface OnLanguageClickListener {
        void onItemClick(int pos, LanguageBean languageBean);
    }

    public void setOnItemClickListener(OnLanguageClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LanguageBean bean = languages.get(position);
        String name = bean.getName();
        holder.nameView.setText(name);

        String flag = bean.getIso();
        // The flag drawable is looked up by a resource name equal to the entry's ISO code.
        holder.flagView.setImageResource(Utils.getResIdByName(flag, context));

        // The position and bean are captured at bind time, and a row rebound for another position
        // gets a new listener.
        holder.itemView.setOnClickListener((View v) -> {
            clickListener.onItemClick(position, bean);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView flagView;

        TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            flagView = (ImageView) itemView.findViewById(R.id.flag);
            nameView = (TextView) itemView.findViewById(R.id.tv_language);
        }
    }
}
