/*
 * Shows phone contacts as a lettered list. Each PhoneDto row shows its name and its number with
 * spaces removed. The first row of each letter group also shows the letters value as a header.
 * getLetterAt and getPositionForLetter together decide which rows get headers. Row and call clicks
 * are forwarded through PhoneItemListener only if one is set when the row is bound.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.PhoneDto;

import java.util.List;

public class PhoneListAdapter extends RecyclerView.Adapter<PhoneListAdapter.ViewHolder> {

    private List<PhoneDto> phoneList;
    private LayoutInflater inflater;
    PhoneItemListener listener;
    private Context context;

    public PhoneListAdapter(Context context, List<PhoneDto> phoneList) {
        this.inflater = LayoutInflater.from(context);
        this.phoneList = phoneList;
        this.context = context;
    }

    /**
     * Returns the upper-cased first character of the item's letters as an int, or -1 when letters is null.
     * letters must not be empty, since charAt(0) would throw.
     */
    public int getLetterAt(int pos) {
        //取该位置的首字母，没有时返回-1
        int letter = -1;
        if (phoneList.get(pos).getLetters() != null) {
            letter = phoneList.get(pos).getLetters().toUpperCase().charAt(0);
        }
        return letter;
    }

    @Override
    public int getItemCount() {
        return (phoneList == null) ? 0 : phoneList.size();
    }

    public void setOnItemClickListener(PhoneItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A header shows only on the first row with the same upper-cased initial. For example,
        // letters "a", "A", "b" give headers at rows 0 and 2. Null letters yield -1, which no
        // position matches, so that row gets no header.
        if (position == getPositionForLetter(getLetterAt(position))) {
            holder.letterText.setVisibility(View.VISIBLE);
            holder.letterText.setText(phoneList.get(position).getLetters());
        } else {
            holder.letterText.setVisibility(View.GONE);
        }
        final String name = phoneList.get(position).getName();
        holder.nameText.setText(name);
        String telPhone = phoneList.get(position).getTelPhone();
        // Spaces are removed before the number is shown and passed to the click objects, so "12
        // 34" becomes "1234".
        if (!TextUtils.isEmpty(telPhone)) {
            telPhone = telPhone.replace(" ", "");
        }
        holder.phoneText.setText(telPhone);
        // Click objects are attached only if a listener exists at bind time; rows bound before
        // setOnItemClickListener get none until they are rebound.
        if (listener != null) {
            final String finalTelPhone = telPhone;
            holder.itemLayout.setOnClickListener(new PhoneItemClickListener(this, position, finalTelPhone, name));
            holder.callButton.setOnClickListener(new PhoneCallClickListener(this, finalTelPhone));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.phonelist_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.letterText = (TextView) view.findViewById(R.id.call_letter);
        viewHolder.nameText = (TextView) view.findViewById(R.id.name);
        viewHolder.phoneText = (TextView) view.findViewById(R.id.phone);
        viewHolder.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_phone_item);
        viewHolder.callButton = (TextView) view.findViewById(R.id.callButton);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letterText, nameText, phoneText, callButton;
        RelativeLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface PhoneItemListener {
        void onItemClick(View view, int position, String phoneNumber, String name);

        void onCallClick(View view, String phoneNumber);
    }

    public void setPhoneList(List<PhoneDto> phoneList) {
        this.phoneList = phoneList;
        notifyDataSetChanged();
    }

    /**
     * Scans from the top and returns the first index whose non-empty letters start with the given
     * upper-cased character code, or -1 if none does. It is called with the int that getLetterAt
     * returns.
     */
    public int getPositionForLetter(int letter) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = phoneList.get(i).getLetters();
            if (!TextUtils.isEmpty(sortStr) && (sortStr.toUpperCase().charAt(0) == letter)) {
                return i;
            }
        }
        return -1;
    }
}
