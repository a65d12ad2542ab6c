/*
 * Lists call packages on offer, each row with a title, total minutes, a first-month price, a fixed
 * tip and a collapsible four-column grid of covered countries. setPackages swaps the data and
 * redraws. Each bind builds a CountryAdapter from the de-duplicated ISO list and attaches a
 * PackageToggleListener for the grid. When an item listener is set, the bind also makes the price
 * text clickable through PackageItemClickListener, which reports the row position.
 */
package com.qz.lockmsg.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.CallBilltimeGroupListBean;
import com.qz.lockmsg.model.bean.CountrylistBean;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.PackageViewHolder> {

    private List<CallBilltimeGroupListBean> packages;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Package-private so PackageItemClickListener can read it when the price text is clicked.
     */
    OnItemClickListener itemClickListener;

    public PackageListAdapter(List<CallBilltimeGroupListBean> packages, Context context) {
        this.packages = packages;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until setPackages supplies data.
        return packages == null ? 0 : packages.size();
    }

    @Override
    public PackageViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_package, parent, false);
        return new PackageViewHolder(view);
    }

    public void setPackages(List<CallBilltimeGroupListBean> packages) {
        this.packages = packages;
        this.notifyDataSetChanged();
    }

    /**
     * A single flag for the whole adapter, not one per row. Every row's PackageToggleListener
     * sets it on each toggle; the open state itself is read from the row.
     */
    boolean expanded = false;

    @Override
    public void onBindViewHolder(final PackageViewHolder holder, final int position) {
        CallBilltimeGroupListBean item = packages.get(position);
        holder.titleText.setText(item.getRemark());
        int totalMins = item.getTotal_bill_min();
        holder.minutesText.setText(totalMins + "分钟通话时长");
        String amount = item.getPackage_amount();
        // A null or empty amount shows as 0, so null gives the price label with $0, and "12.5"
        // gives $12.5.
        holder.amountText.setText("首月费用$" + (TextUtils.isEmpty(amount) ? "0" : amount));
        String tempAmount = item.getAverage_amount();
        // The same fixed tip text is set on every row, whatever the package.
        holder.tipText.setText("套餐使用期后将按正常费率收费，如需订购其他套餐请重新选择购买");

        GridLayoutManager manager = new GridLayoutManager(context, 4);
        holder.countryList.setLayoutManager(manager);

        List<CountrylistBean> countryList = item.getCountrylist();
        List<String> isoList = new ArrayList<>();
        if (!Utils.listIsEmpty(countryList)) {
            for (CountrylistBean country : countryList) {
                String iso = country.getIso();
                // Keeps ISO codes in order of first appearance and drops repeats; for example, CN,
                // US, CN becomes CN, US.
                if (Utils.listIsEmpty(isoList)) {
                    isoList.add(iso);
                } else {
                    if (!isoList.contains(iso)) {
                        isoList.add(iso);
                    }
                }
            }
        }

        CountryAdapter adapter = new CountryAdapter(isoList, context);
        holder.countryList.setAdapter(adapter);

        // The listener holds this holder, so a toggle changes only this row's grid and arrow.
        holder.expandLayout.setOnClickListener(new PackageToggleListener(this, holder));
        // The price click is wired only if a listener was set before this bind; rows bound earlier
        // get it on their next bind, such as after setPackages.
        if (itemClickListener != null) {
            // The position is fixed when the row is bound, so the click reports the row's position
            // as of its last bind.
            holder.amountText.setOnClickListener(new PackageItemClickListener(this, position));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class PackageViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView minutesText;
        TextView subtitleText;
        TextView amountText;
        TextView tipText;
        LinearLayout expandLayout;
        RecyclerView countryList;
        ImageView arrowImage;

        public PackageViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            minutesText = (TextView) itemView.findViewById(R.id.tv_minutes);
            subtitleText = (TextView) itemView.findViewById(R.id.tv_subtitle);
            amountText  = (TextView) itemView.findViewById(R.id.tv_amount);
            tipText = (TextView) itemView.findViewById(R.id.tv_tip);
            expandLayout = (LinearLayout) itemView.findViewById(R.id.ll_expand);
            countryList = (RecyclerView) itemView.findViewById(R.id.rv_country);
            arrowImage = (ImageView) itemView.findViewById(R.id.iv_arrow);
        }

    }

    public interface OnItemClickListener {
        /**
         * Called with the adapter position of the row whose price text was clicked.
         */
        void onItemClick(int position);
    }
}
