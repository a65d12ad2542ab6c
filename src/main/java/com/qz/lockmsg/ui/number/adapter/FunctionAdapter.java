/*
 * Shows FunctionBean items as horizontal name-and-icon tiles. Chosen items get the on icon and one
 * text colour, and the rest get the off icon and another colour. It serves as the nested feature
 * list on ChooseCNPhoneAdapter's cards, and each tile click goes to a listener object built with
 * the adapter and position.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.FunctionBean;

import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.ViewHolder> {

    private List<FunctionBean> functions;

    FunctionItemClickListener listener;

    public interface FunctionItemClickListener {
        void onToggle(int position);
    }

    public FunctionAdapter(List<FunctionBean> functions) {
        this.functions = functions;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return functions != null ? functions.size() : 0;
    }

    public void setOnItemClickListener(FunctionItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean selected = functions.get(position).isChoose();
        holder.nameView.setText(functions.get(position).getName());

        // Both branches set the colour and the icon, since a recycled tile would otherwise keep
        // the previous item's state.
        if (selected) {
            holder.nameView.setTextColor(Color.parseColor("#31B0EC"));
            holder.iconView.setImageResource(R.mipmap.number_function_on);
        } else {
            holder.iconView.setImageResource(R.mipmap.number_function_off);
            holder.nameView.setTextColor(Color.parseColor("#CCCCCC"));
        }

        // Built per bind so the listener carries this tile's position.
        holder.itemView.setOnClickListener(new FunctionClickListener(this, position));
    }

    @Override
    public FunctionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching, because RecyclerView adds the tile to the parent itself.
        View convertView = inflater.inflate(R.layout.item_function_horizontal, parent, false);
        return new ViewHolder(convertView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_icon);
            nameView = itemView.findViewById(R.id.item_name);
        }
    }
}
