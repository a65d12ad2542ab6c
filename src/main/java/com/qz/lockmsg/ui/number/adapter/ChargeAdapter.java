/*
 * Lists RateBean rows as two-option choices under section titles. Each row's isChoose flag decides
 * which of its two check boxes is ticked. Clicking either option area goes to a listener object
 * built with the adapter and the row position. The row position alone decides the title and the
 * option labels.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.RateBean;

import java.util.List;

public class ChargeAdapter extends RecyclerView.Adapter<ChargeAdapter.ViewHolder> {

    private List<RateBean> rates;

    /**
     * Package-private, so other classes in this package can read it.
     */
    ChargeItemClickListener listener;

    public interface ChargeItemClickListener {
        void onFirstOptionClick(int position);

        void onSecondOptionClick(int position);
    }

    public ChargeAdapter(List<RateBean> rates) {
        this.rates = rates;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return rates != null ? rates.size() : 0;
    }

    public void setOnItemClickListener(ChargeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Titles open the first section at row 0 and the second at row 3. Every branch sets
        // visibility because holders are recycled and would otherwise keep a title from an earlier
        // row.
        if (position == 0) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText("费用");
        } else if (position == 3) {
            holder.titleView.setText("排序");
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        // Rows 3 and 4 are sort rows labelled 升序/降序. Every other row is 有/无, so a list longer than
        // five gets more 有/无 rows.
        if (position == 3 || position == 4) {
            holder.leftLabel.setText("升序");
            holder.rightLabel.setText("降序");
        } else {
            holder.leftLabel.setText("有");
            holder.rightLabel.setText("无");
        }
        // Exactly one box is ticked per row: isChoose true ticks the first option, and false ticks
        // the second.
        if (rates.get(position).isChoose()) {
            holder.checkOne.setChecked(true);
            holder.checkTwo.setChecked(false);
        } else {
            holder.checkOne.setChecked(false);
            holder.checkTwo.setChecked(true);
        }
        holder.nameView.setText(rates.get(position).getName());
        // A new listener is made on every bind so it carries this row's position.
        holder.layoutOne.setOnClickListener(new ChargeDecreaseClickListener(this, position));
        holder.layoutTwo.setOnClickListener(new ChargeIncreaseClickListener(this, position));
    }

    @Override
    public ChargeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false, because RecyclerView adds the view to the parent
        // itself.
        View convertView = inflater.inflate(R.layout.item_charge_item, parent, false);
        return new ChargeAdapter.ViewHolder(convertView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView titleView;
        LinearLayout layoutOne;
        LinearLayout layoutTwo;
        CheckBox checkOne;
        CheckBox checkTwo;

        TextView leftLabel;
        TextView rightLabel;

        /**
         * Looks up all eight views once per inflated row, so binding does no lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            layoutOne = itemView.findViewById(R.id.first_option_layout);
            layoutTwo = itemView.findViewById(R.id.second_option_layout);
            checkOne = itemView.findViewById(R.id.first_option_check);
            checkTwo = itemView.findViewById(R.id.second_option_check);
            leftLabel = itemView.findViewById(R.id.first_option_name);
            rightLabel = itemView.findViewById(R.id.second_option_name);
            nameView = itemView.findViewById(R.id.item_name);
            titleView = itemView.findViewById(R.id.charge_title);
        }
    }
}
