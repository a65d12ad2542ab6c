/*
 * Lists phone numbers as rows showing a country flag and a formatted number, and reports row taps
 * by position to an OnPhoneItemClickListener. The flag drawable is looked up by the lowercase ISO
 * code. The displayed number is rebuilt from the raw digits and the dialing prefix.
 */
package com.qz.lockmsg.ui.friend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.http.response.UserInfoRes;
import com.qz.lockmsg.util.Utils;

import java.util.List;

public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.PhoneViewHolder> {
    private List<UserInfoRes.DidBean.DataBean> items;
    private Context context;
    private LayoutInflater inflater;

    public PhoneAdapter(List<UserInfoRes.DidBean.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnClickListener(OnPhoneItemClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<UserInfoRes.DidBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public PhoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhoneViewHolder(inflater.inflate(R.layout.item_phone, parent, false));
    }

    @Override
    public void onBindViewHolder(PhoneViewHolder holder, int position) {
        // The lowercase ISO code is used as the flag drawable's name. "do" is a Java keyword, so
        // it cannot be a resource name, and the Dominican flag is looked up as "dodo" instead.
        String iso = items.get(position).getIso().toLowerCase();
        if (iso.equals("do")) {
            iso = "dodo";
        }
        holder.flag.setImageResource(Utils.getResIdByName(iso, context));
        String phoneNumber = items.get(position).getNumber();
        String prefix = items.get(position).getPrefix();
        // Formatting runs only when both number and prefix are present, and the raw number starts
        // with the prefix digits.
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(prefix)) {
            if ("us".equals(iso) || "ca".equals(iso) || "au".equals(iso) || "gb".equals(iso)) {
                // For us, ca, au and gb, the three digits after the prefix go in parentheses.
                // Example: number "14155550100" with prefix "1" gives "+1 (415) 5550100".
                phoneNumber = "+" + phoneNumber.substring(0, prefix.length()) + " (" + phoneNumber.substring(prefix.length(), prefix.length() + 3) + ") " + phoneNumber.substring(prefix.length() + 3, phoneNumber.length());
            } else {
                // Other countries put a space after the prefix. Example: number "33612345678" with
                // prefix "33" gives "+33 612345678".
                phoneNumber = "+" + prefix + " " + phoneNumber.substring(prefix.length(), phoneNumber.length());
            }
        }
        // For China with no number or no prefix, "+86 " is put in front of whatever number text
        // there is. An empty number shows just "+86 ".
        if (iso.equals("cn") && (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(prefix))){
            phoneNumber="+86 "+phoneNumber;
        }
        holder.phoneText.setText(phoneNumber);
        // A new listener per bind keeps the captured position in step with the recycled row.
        holder.itemView.setOnClickListener(new PhoneItemClickListener(this,position));
    }

    /**
     * Package-private so PhoneItemClickListener can read it. It may be null, and that is checked
     * there.
     */
    OnPhoneItemClickListener listener;

    public interface OnPhoneItemClickListener {
        void onItemClick(int position);
    }

    class PhoneViewHolder extends RecyclerView.ViewHolder {
        ImageView flag;
        TextView phoneText;

        public PhoneViewHolder(View view) {
            super(view);
            flag = (ImageView) view.findViewById(R.id.img_flag_phone);
            phoneText = (TextView) view.findViewById(R.id.text_phone);
        }
    }
}
