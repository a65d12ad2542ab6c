/*
 * Shows PhoneBean numbers, one card each. Binding picks a flag image from the ISO code, formats
 * the number with its prefix, and fills a nested RateAdapter with two rows that depend on whether
 * the number is CN. It also sets button visibility from the mode. Every button forwards to the
 * single ChoosePhoneItemClickListener with the row position and the bean found at that position at
 * click time.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.PhoneBean;
import com.qz.lockmsg.model.bean.RateBean;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChoosePhoneAdapter extends RecyclerView.Adapter<ChoosePhoneAdapter.ViewHolder> {

    private List<PhoneBean> phones;

    private Context context;

    /**
     * Mode 1 shows only the buy button. Mode 2 shows the phone-dialog and delete buttons, renew
     * for CN numbers, and a binding status line. Other values change no visibility.
     */
    private int mode;

    /**
     * When non-empty, it replaces every non-CN row's monthly fee; CN rows ignore it.
     */
    private String monthlyFeeOverride;

    private ChoosePhoneItemClickListener listener;

    public interface ChoosePhoneItemClickListener {
        void onBuy(int position, PhoneBean phone);

        void onPhoneDialog(int position, PhoneBean phone);

        void onRenew(int position, PhoneBean phone);

        void onDelete(int position, PhoneBean phone);
    }

    public ChoosePhoneAdapter(List<PhoneBean> phones, Context context, int mode, String monthlyFeeOverride) {
        this.phones = phones;
        this.context = context;
        this.mode = mode;
        this.monthlyFeeOverride = monthlyFeeOverride;
    }

    /**
     * Replaces the reference and redraws all rows. The click lambdas read phones at click time, so
     * they see the new list.
     */
    public void setPhones(List<PhoneBean> phones) {
        this.phones = phones;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return phones != null ? phones.size() : 0;
    }

    public void setOnItemClickListener(ChoosePhoneItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View convertView = inflater.inflate(R.layout.item_number_item, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PhoneBean bean = phones.get(position);
        String didNum = bean.getDid_num();
        String countryCode = bean.getCountrycode();
        String iso = bean.getIso();
        String number = bean.getNumber();
        String prefix = bean.getPrefix();
        // The lower-cased ISO code is both the flag resource name and the key for the country
        // checks below, so the ISO code must not be null.
        String flag = iso.toLowerCase();
        // the flag resource for "do" is named "dodo"
        if (flag.equals("do")) {
            flag = "dodo";
        }

        int flagRes = Utils.getResIdByName(flag, context);
        holder.flagImage.setImageResource(flagRes);

        // Formatting needs both number and prefix. If either is empty the raw number is shown, and
        // a CN row then gets +86 in front.
        if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(prefix)) {
            String prednum;
            String spaces;
            String lastnum;
            // us/ca/au/gb: "+prefix (DDD) rest", others: "+prefix rest"
            if ("us".equals(flag) || "ca".equals(flag) || "au".equals(flag) || "gb".equals(flag)) {
                // For example, "12125551234" becomes "+1 (212) 5551234". The number needs at least
                // prefix.length() + 3 characters or substring throws.
                prednum = "+" + prefix;
                spaces = " (" + number.substring(prefix.length(), prefix.length() + 3) + ") ";
                lastnum = number.substring(prefix.length() + 3, number.length());
            } else {
                // Any other country keeps the digits after the prefix as one group; for example,
                // prefix 33 and number 33123456789 give +33 123456789.
                prednum = "+" + prefix;
                spaces = " " + number.substring(prefix.length(), number.length());
                lastnum = "";
            }
            number = new StringBuilder(prednum).append(spaces).append(lastnum).toString();
        }
        // This runs after formatting, so "+86 " is added only where no "+prefix" was set.
        if ("cn".equals(flag) && (number == null || !number.startsWith("+"))) {
            number = "+86 " + number;
        }
        holder.numberText.setText(number);

        List<RateBean> rates = new ArrayList<>();

        // CN rows show the rent expiry time and the remaining free minutes, so duration 50 shows
        // 50分钟. Other rows show the monthly and setup fees.
        if ("cn".equals(flag)) {
            String limitTime = bean.getRent_du_time();
            String remainTime = bean.getDuration();
            rates.add(new RateBean("到期时间", limitTime));
            rates.add(new RateBean("剩余免费时长", remainTime + "分钟"));
        } else {
            rates.add(new RateBean("月租费", TextUtils.isEmpty(monthlyFeeOverride) ? bean.getMonthly_fee() : monthlyFeeOverride));
            rates.add(new RateBean("设置费", bean.getSetup_fee()));
        }

        // A fresh layout manager and RateAdapter are made on each bind, because a recycled card
        // still holds the previous number's rates.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rateList.setLayoutManager(linearLayoutManager);
        RateAdapter rateAdapter = new RateAdapter(rates);
        holder.rateList.setAdapter(rateAdapter);

        // The listener may be unset. Each click looks the bean up again by the bound position
        // instead of keeping bean.
        holder.buyButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBuy(position, phones.get(position));
            }
        });

        holder.deleteButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDelete(position, phones.get(position));
            }
        });

        holder.phoneDialogButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPhoneDialog(position, phones.get(position));
            }
        });

        holder.renewButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRenew(position, phones.get(position));
            }
        });

        // Mode 1 clears the status line so that a recycled card shows none.
        if (mode == 1) {
            holder.buyButton.setVisibility(View.VISIBLE);
            holder.phoneDialogButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.renewButton.setVisibility(View.GONE);
            holder.statusText.setText("");
        } else if (mode == 2) {
            // Inside this branch didNum is non-empty, so the +86 fallback is taken only when
            // countryCode is empty. For example, countryCode 1 and didNum 5551234 show
            // 转(+1)5551234.
            if (!TextUtils.isEmpty(didNum)) {
                if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(didNum)) {
                    holder.statusText.setText("转(+" + countryCode +")" + didNum);
                } else {
                    holder.statusText.setText("转(+86)" + didNum);
                }
            } else {
                holder.statusText.setText("未绑定手机号");
            }
            holder.buyButton.setVisibility(View.GONE);
            holder.phoneDialogButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            // Renew is offered only on CN numbers; every other country hides it.
            if ("cn".equals(flag)) {
                holder.renewButton.setVisibility(View.VISIBLE);
            } else {
                holder.renewButton.setVisibility(View.GONE);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView numberText;
        RecyclerView functionList;
        RecyclerView rateList;
        ImageView flagImage;
        TextView statusText;
        TextView buyButton;
        TextView deleteButton;
        TextView phoneDialogButton;
        TextView renewButton;

        /**
         * Looks up the card's views once. The layout is shared with ChooseCNPhoneAdapter, which
         * hides some of these views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            functionList = itemView.findViewById(R.id.number_function_list);
            rateList = itemView.findViewById(R.id.number_rate_list);
            flagImage = itemView.findViewById(R.id.item_icon);
            numberText = itemView.findViewById(R.id.item_number);
            buyButton = itemView.findViewById(R.id.text_buy);
            deleteButton = itemView.findViewById(R.id.text_delete);
            phoneDialogButton = itemView.findViewById(R.id.text_phone_dialog);
            statusText = itemView.findViewById(R.id.text_status);
            renewButton = itemView.findViewById(R.id.text_renew);
        }
    }
}
