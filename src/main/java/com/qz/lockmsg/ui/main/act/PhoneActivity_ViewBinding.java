/*
 * Wires PhoneActivity's dial-pad views to its fields by looking each id up under a root view, and
 * nulls them again on unbind, through ButterKnife's Unbinder interface. PhoneActivity's
 * initEventAndData and updateUI call methods on these fields without null checks. They therefore
 * depend on this constructor having run and on unbind not having run yet.
 */
package com.qz.lockmsg.ui.main.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class PhoneActivity_ViewBinding implements Unbinder {
    private PhoneActivity target;

    /**
     * Each lookup is required: an absent id, or a view whose class differs from the field's type,
     * ends binding with an exception naming the field. So source must hold all eighteen ids, with
     * rl_get_code as a RelativeLayout.
     */
    public PhoneActivity_ViewBinding(PhoneActivity target, View source) {
        this.target = target;

        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
        target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
        target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
        target.tvEight = Utils.findRequiredViewAsType(source, R.id.tv_eight, "field 'tvEight'", TextView.class);
        target.tvNine = Utils.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
        target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
        target.tvJing = Utils.findRequiredViewAsType(source, R.id.tv_jing, "field 'tvJing'", TextView.class);
        target.ivDial = Utils.findRequiredViewAsType(source, R.id.iv_dial, "field 'ivDial'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
        target.mRlGetCode=Utils.findRequiredViewAsType(source,R.id.rl_get_code,"field 'mRlGetCode'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PhoneActivity target = this.target;
        // this.target is read and cleared first, so a repeated unbind throws here instead of
        // touching an activity already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same eighteen fields the constructor set, in the same order. A field added on
        // one side must be added on the other.
        target.tvPhoneNum = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.tvFive = null;
        target.tvSix = null;
        target.tvSeven = null;
        target.tvEight = null;
        target.tvNine = null;
        target.tvStar = null;
        target.tvZero = null;
        target.tvJing = null;
        target.ivDial = null;
        target.ivBack = null;
        target.tvCode = null;
        target.ivCountry = null;
        target.mRlGetCode=null;
    }
}
