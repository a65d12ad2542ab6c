/*
 * Shows the user's own call packages as rows, each with a name, end time, remaining minutes, a
 * progress bar and a collapsible four-column grid of the package's countries. setPackages swaps
 * the list and redraws every row. Each bind builds a fresh CountryAdapter from the package's
 * countries with repeated ISO codes dropped. It also attaches a MyPackageToggleListener, which
 * shows or hides that grid and swaps the arrow.
 */
package com.qz.lockmsg.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.AppUserPackageListBean;
import com.qz.lockmsg.model.bean.CountrylistBean;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyPackageListAdapter extends RecyclerView.Adapter<MyPackageListAdapter.MyPackageViewHolder> {

    private List<AppUserPackageListBean> packages;
    private LayoutInflater inflater;
    private Context context;

    private OnItemClickListener itemClickListener;

    public MyPackageListAdapter(List<AppUserPackageListBean> packages, Context context) {
        this.packages = packages;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until setPackages supplies data.
        return packages == null ? 0 : packages.size();
    }

    @Override
    public MyPackageViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_phone_package, parent, false);
        return new MyPackageViewHolder(view);
    }

    /**
     * Keeps the passed list itself rather than a copy, then redraws all rows.
     */
    public void setPackages(List<AppUserPackageListBean> packages) {
        this.packages = packages;
        this.notifyDataSetChanged();
    }

    /**
     * A single flag for the whole adapter, not one per row. Every row's MyPackageToggleListener
     * sets it on each toggle; the open state itself is read from the row.
     */
    boolean expanded = false;

    @Override
    public void onBindViewHolder(final MyPackageViewHolder holder, int position) {
        AppUserPackageListBean item = packages.get(position);

        holder.titleText.setText(item.getGroup_name());
        String endTime = item.getCal_end_time();
        // The end time string is shown exactly as the bean holds it; no date parsing or formatting
        // is done.
        holder.endTimeText.setText("结束时间:" + endTime);
        int remain = item.getRemain();
        int total = item.getTotal_bill_min();
        holder.remainText.setText("剩余分钟:" + remain);
        // Percent of minutes left, rounded down. The multiply is done in long so remain * 100
        // cannot overflow int; for example, remain 30 and total 120 gives 3000 / 120 = 25. A total
        // of 0 gives 0 instead of dividing by zero.
        int progress = total == 0 ? 0 : (int) (remain * 100L / total);
        holder.progressBar.setProgress(progress);

        // A new four-column manager is set on every bind, so a recycled row's grid does not keep a
        // manager from an earlier bind.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        holder.countryList.setLayoutManager(manager);

        List<CountrylistBean> countryList = item.getCountrylist();
        List<String> isoList = new ArrayList<>();
        if (!Utils.listIsEmpty(countryList)) {
            for (CountrylistBean country : countryList) {
                String iso = country.getIso();
                // The first ISO is added directly and later ones only if not yet present, so order
                // of first appearance is kept and repeats are dropped; for example, CN, US, CN
                // becomes CN, US. A null or empty country list leaves the grid empty.
                if (Utils.listIsEmpty(isoList)) {
                    isoList.add(iso);
                } else {
                    if (!isoList.contains(iso)) {
                        isoList.add(iso);
                    }
                }
            }
        }

        // A fresh adapter on each bind means a recycled row's grid shows only the current
        // package's countries.
        CountryAdapter adapter = new CountryAdapter(isoList, context);
        holder.countryList.setAdapter(adapter);

        // The listener is tied to this holder's views. Its open or closed decision comes from the
        // row's own country grid.
        holder.expandLayout.setOnClickListener(new MyPackageToggleListener(this, holder));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class MyPackageViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView endTimeText;
        TextView remainText;
        ProgressBar progressBar;
        TextView tipText;
        LinearLayout expandLayout;
        RecyclerView countryList;
        ImageView arrowImage;

        public MyPackageViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_name);
            endTimeText = (TextView) itemView.findViewById(R.id.tv_end_time);
            remainText = (TextView) itemView.findViewById(R.id.tv_remain);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
            tipText = (TextView) itemView.findViewById(R.id.tv_tip);
            expandLayout = (LinearLayout) itemView.findViewById(R.id.ll_expand);
            countryList = (RecyclerView) itemView.findViewById(R.id.rv_country);
            arrowImage = (ImageView) itemView.findViewById(R.id.iv_arrow);
        }

    }

    public interface OnItemClickListener {

    }
}
