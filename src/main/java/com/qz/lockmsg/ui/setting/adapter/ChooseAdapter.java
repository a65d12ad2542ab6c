/*
 * Feeds a RecyclerView of LanguageBean rows, each showing a name and a checkbox set from the
 * bean's check flag. Binding attaches a ChooseItemClickListener, holding the row's position, to
 * the row container. That listener reads this adapter's clickListener and passes the position on.
 * The adapter never flips the check flag itself, so the receiver must update the beans and call
 * setItems before the checkbox changes.
 */
package com.qz.lockmsg.ui.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.LanguageBean;

import java.util.List;

public class ChooseAdapter extends RecyclerView.Adapter<ChooseAdapter.ChooseViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<LanguageBean> items;

    /**
     * Package-visible so ChooseItemClickListener can read it at click time; when it is null, taps
     * do nothing.
     */
    OnChooseClickListener clickListener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return items == null ? 0 : items.size();
    }

    public interface OnChooseClickListener {
        void onItemClick(int position);
    }


    public void setOnClickListener(OnChooseClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public ChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //先创建ViewHolder
        return new ChooseViewHolder(inflater.inflate(R.layout.setting_item_choose_language, parent, false));
    }

    class ChooseViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        CheckBox checkBox;
        RelativeLayout container;
        public ChooseViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_language_name);
            checkBox = (CheckBox) view.findViewById(R.id.radio);
            container = (RelativeLayout) view.findViewById(R.id.rl_container);
        }
    }

    @Override
    public void onBindViewHolder(ChooseViewHolder holder, int position) {
        holder.checkBox.setChecked(items.get(position).isCheck());
        holder.name.setText(items.get(position).getName());
        // A new listener is made on every bind, so the stored position is the one this holder was
        // last bound to.
        holder.container.setOnClickListener(new ChooseItemClickListener(this, position));
    }

    public void setItems(List<LanguageBean> items) {
        this.items = items;
        // notifyDataSetChanged rebinds every visible row, which refreshes both the names and the
        // checkbox states.
        notifyDataSetChanged();
    }

    public ChooseAdapter(List<LanguageBean> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }



}
