/*
 * Wires PackagesActivity's view fields to the views under a root view and clears them again,
 * through ButterKnife's Unbinder interface. The activity's fields become non-null in the
 * constructor. unbind must run only once, after which every field it set is null again.
 */
package com.qz.lockmsg.ui.main.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class PackagesActivity_ViewBinding implements Unbinder {
    private PackagesActivity target;

    /**
     * Every lookup is required: a missing id, or a view whose class differs from the field's type,
     * stops binding with an exception naming the field. So source must provide all twelve ids,
     * including tv.
     */
    public PackagesActivity_ViewBinding(PackagesActivity target, View source) {
        this.target = target;

        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", LinearLayout.class);
        target.tvSeasonPrice = Utils.findRequiredViewAsType(source, R.id.tv_season_price, "field 'tvSeasonPrice'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvSeasonTips = Utils.findRequiredViewAsType(source, R.id.tv_season_tips, "field 'tvSeasonTips'", TextView.class);
        target.tvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'tvMonthPrice'", TextView.class);
        target.tvMonthTips = Utils.findRequiredViewAsType(source, R.id.tv_month_tips, "field 'tvMonthTips'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.rlSeason = Utils.findRequiredViewAsType(source, R.id.rl_season, "field 'rlSeason'", RelativeLayout.class);
        target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PackagesActivity target = this.target;
        // The target reference is dropped before the fields are nulled, so a second unbind fails
        // here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSkip = null;
        target.ivCountry = null;
        target.tvName = null;
        target.rlCountry = null;
        target.tvSeasonPrice = null;
        target.tvDiscount = null;
        target.tvSeasonTips = null;
        target.tvMonthPrice = null;
        target.tvMonthTips = null;
        target.tv = null;
        target.rlSeason = null;
        target.rlMonth = null;
    }
}
