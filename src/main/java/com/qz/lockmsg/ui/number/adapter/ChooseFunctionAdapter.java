/*
 * Shows FunctionBean items as name-and-icon tiles whose background marks the chosen ones. The list
 * can be swapped with setFunctions, and each tile click goes to a listener object built with the
 * adapter and the tile position.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.FunctionBean;

import java.util.List;

public class ChooseFunctionAdapter extends RecyclerView.Adapter<ChooseFunctionAdapter.ViewHolder> {

    private List<FunctionBean> functions;

    ChooseFunctionItemClickListener listener;

    public interface ChooseFunctionItemClickListener {
        void onFunctionClick(int position);
    }

    public ChooseFunctionAdapter(List<FunctionBean> functions) {
        this.functions = functions;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return functions != null ? functions.size() : 0;
    }

    public void setOnItemClickListener(ChooseFunctionItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the reference rather than copying it and redraws all tiles; passing null empties
     * the view.
     */
    public void setFunctions(List<FunctionBean> functions) {
        this.functions = functions;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameView.setText(functions.get(position).getName());
        // getRes is passed straight to setImageResource, so it must be a drawable resource id.
        holder.iconView.setImageResource(functions.get(position).getRes());
        // Both branches set a background, so a recycled tile never keeps the chosen look of an
        // earlier item.
        if (functions.get(position).isChoose()) {
            holder.itemView.setBackgroundResource(R.drawable.shape_bg_circle_grayii_radius);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_bg_circle_grayi);
        }
        // Built per bind so the listener carries this tile's position.
        holder.itemView.setOnClickListener(new ChooseFunctionClickListener(this, position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View convertView = inflater.inflate(R.layout.item_function_item, parent, false);
        return new ViewHolder(convertView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView iconView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
            iconView = itemView.findViewById(R.id.item_icon);
        }
    }
}
