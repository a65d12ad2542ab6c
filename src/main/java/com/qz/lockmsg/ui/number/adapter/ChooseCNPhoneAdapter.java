/*
 * Shows one card per CNPhoneRes offer, reusing the item_number_item layout. Binding fills in the
 * stock count and city, then builds two horizontal nested lists: a RateAdapter with three price
 * rows and a FunctionAdapter with six feature flags. Only the buy button stays visible. Its clicks
 * go through a listener object made with the adapter and row position, and implementers of
 * ChooseCNPhoneItemClickListener receive the row position and the offer.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.FunctionBean;
import com.qz.lockmsg.model.bean.RateBean;
import com.qz.lockmsg.model.http.response.CNPhoneRes;

import java.util.ArrayList;
import java.util.List;

public class ChooseCNPhoneAdapter extends RecyclerView.Adapter<ChooseCNPhoneAdapter.ViewHolder> {

    /**
     * Package-private, so other classes in this package can read the offers.
     */
    List<CNPhoneRes> items;

    private Context context;

    ChooseCNPhoneItemClickListener listener;

    private String country;

    public interface ChooseCNPhoneItemClickListener {
        void onBuy(int position, CNPhoneRes item);
    }

    public ChooseCNPhoneAdapter(List<CNPhoneRes> items, Context context, String country) {
        this.items = items;
        this.context = context;
        this.country = country;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setOnItemClickListener(ChooseCNPhoneItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends to the list given to the constructor, which is stored rather than copied, and then
     * rebinds every row.
     */
    public void addItem(CNPhoneRes res) {
        items.add(res);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View convertView = inflater.inflate(R.layout.item_number_item, parent, false);
        return new ViewHolder(convertView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CNPhoneRes res = items.get(position);
        // The stock count is shown as is. CNPhoneItemClickListener refuses to buy when it is below
        // 1.
        int amount = res.getAmount();
        holder.remainText.setText("剩余小号" + amount + "个");
        holder.cityText.setText(items.get(position).getCity());

        List<RateBean> rates = new ArrayList<>();
        String type = res.getMeal_type();
        // Rates are rebuilt from the offer on each bind. With meal time 6 and meal type 0 the
        // third row reads 6个月, while any other type shows just 6.
        rates.add(new RateBean("首购月租", res.getCost() + res.getCurrency_type()));
        rates.add(new RateBean("每月免费时长", res.getDuration() + "分钟"));
        rates.add(new RateBean("持续月数", res.getMeal_time() + ("0".equals(type) ? "个月" : "")));

        List<FunctionBean> functions = new ArrayList<>();
        // Only voice and SMS come from the offer. FAX, MOBILE and NATIONAL are always off and
        // LOCAL is always on.
        functions.add(new FunctionBean("VOICE", Boolean.valueOf(res.getVoiceEnabled())));
        functions.add(new FunctionBean("SMS", Boolean.valueOf(res.getSmsEnabled())));
        functions.add(new FunctionBean("FAX", false));
        functions.add(new FunctionBean("MOBILE", false));
        functions.add(new FunctionBean("LOCAL", true));
        functions.add(new FunctionBean("NATIONAL", false));

        // Each bind gives the nested list a fresh layout manager and adapter, since a recycled
        // holder still carries the previous offer's lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rateList.setLayoutManager(linearLayoutManager);
        RateAdapter rateAdapter = new RateAdapter(rates);
        holder.rateList.setAdapter(rateAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.functionList.setLayoutManager(linearLayoutManager1);
        // the function adapter is built and attached to the list
        FunctionAdapter fAdapter = new FunctionAdapter(functions);
        holder.functionList.setAdapter(fAdapter);

        holder.buyButton.setOnClickListener(new ChooseCNPhoneClickListener(this, position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView remainText;
        TextView cityText;
        TextView buyButton;
        RecyclerView functionList;
        RecyclerView rateList;
        ImageView flagImage;
        TextView feeLabel;
        TextView durationLabel;
        TextView monthsLabel;

        /**
         * Maps the shared layout's views to this card: item_number shows the stock and
         * text_number_detail shows the city. text_delete, text_phone_dialog and text_status are
         * held under the fee, duration and months names.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            functionList = itemView.findViewById(R.id.number_function_list);
            rateList = itemView.findViewById(R.id.number_rate_list);
            flagImage = itemView.findViewById(R.id.item_icon);
            remainText = itemView.findViewById(R.id.item_number);
            cityText = itemView.findViewById(R.id.text_number_detail);
            buyButton = itemView.findViewById(R.id.text_buy);
            feeLabel = itemView.findViewById(R.id.text_delete);
            durationLabel = itemView.findViewById(R.id.text_phone_dialog);
            monthsLabel = itemView.findViewById(R.id.text_status);
            // Hiding the delete, phone-dialog and renew views leaves buy as the only action on an
            // offer card. text_status is held but never set here.
            feeLabel.setVisibility(View.GONE);
            durationLabel.setVisibility(View.GONE);
            itemView.findViewById(R.id.text_renew).setVisibility(View.GONE);
        }
    }
}
