/*
 * Lists PhoneBean entries as rows that show a region flag and a formatted phone number.
 * onBindViewHolder lower-cases the bean's ISO code to find a flag drawable by name, rebuilds the
 * number around its prefix, and attaches a SelectPhoneClickListener that passes the row's ISO code
 * to the itemClickListener set through setOnItemClickListener. The constructor's Context serves
 * only for the drawable lookup.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.PhoneBean;
import com.qz.lockmsg.util.Utils;

import java.util.List;

public class SelectPhoneAdapter extends RecyclerView.Adapter<SelectPhoneAdapter.ViewHolder> {
    private Context context;

    private List<PhoneBean> phones;
    /**
     * Package-visible so SelectPhoneClickListener can call it; while it is null, row clicks do
     * nothing.
     */
    PhoneItemClickListener itemClickListener;

    public SelectPhoneAdapter(List<PhoneBean> phones,Context context) {
        this.phones = phones;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return phones == null ? 0 : phones.size();
    }

    public void setOnItemClickListener(PhoneItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String regionCode = phones.get(position).getIso();
        String phoneNumber = phones.get(position).getNumber();
        String numberPrefix = phones.get(position).getPrefix();
        // Needs a non-null ISO code; the lower-case form is both the flag resource name and the
        // key for the region checks below.
        regionCode = regionCode.toLowerCase();
        if (regionCode.equals("do")) {// the flag resource for "do" is named "dodo"
            regionCode = "dodo";
        }
        holder.flagView.setImageResource(Utils.getResIdByName(regionCode, context));
        // Formatting runs only when both number and prefix are non-empty; otherwise the raw number
        // is shown, apart from the cn rule below.
        if(!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(numberPrefix)){
            String numberShort = "";
            String numberLong = "";
            String number = "";
            // For these four regions the number must have at least prefix length plus 3 characters. Example:
            // "12025550123" becomes "+1 (202) 5550123".
            if("us".equals(regionCode) || "ca".equals(regionCode) || "au".equals(regionCode) || "gb".equals(regionCode)){
                int prefixLength = numberPrefix.length();
                numberShort = "+" + phoneNumber.substring(0, prefixLength);
                numberLong = " ("+ phoneNumber.substring(prefixLength, prefixLength + 3) + ") ";
                number = phoneNumber.substring(prefixLength + 3,phoneNumber.length());
            }else{
                // Other regions put the prefix text after the plus sign and the digits past the
                // prefix length after a space. For example, prefix 49 and number 4930123456 give
                // +49 30123456.
                numberShort = "+" + numberPrefix;
                numberLong = " "+ phoneNumber.substring(numberPrefix.length(), phoneNumber.length());
            }

            // A raw number equal to this fixed text is displayed unchanged instead of the built
            // form.
            if(!phoneNumber.equals("国际呼叫")){
                phoneNumber = numberShort + numberLong + number;
            }
        }
        // For cn, a number that is null or has no leading plus, meaning it was not reformatted
        // above, gets +86 prepended, so 13800000000 becomes +86 13800000000.
        if(regionCode.equals("cn") && (phoneNumber == null || !phoneNumber.startsWith("+"))){
            phoneNumber = "+86 " + phoneNumber;
        }
        holder.numberView.setText(phoneNumber);
        // The bean is captured now, so the click reports the ISO code of the item bound at this
        // position.
        holder.itemView.setOnClickListener(new SelectPhoneClickListener(this, position, phones.get(position)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_phone, parent, false);
        return new ViewHolder(view);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView flagView;
        TextView nameView;
        TextView numberView;

        public ViewHolder(View view) {
            super(view);
            flagView = view.findViewById(R.id.iv_flag);
            nameView = view.findViewById(R.id.tv_name);
            numberView = view.findViewById(R.id.tv_phone_number);
        }
    }

    public interface PhoneItemClickListener {
        void onItemClick(int position,String name);
    }
}
