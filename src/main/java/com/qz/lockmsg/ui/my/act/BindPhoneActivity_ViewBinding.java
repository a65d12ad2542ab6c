/*
 * Assigns BindPhoneActivity's seven views from the given root to its fields by id, and clears all
 * of them on unbind.
 */
package com.qz.lockmsg.ui.my.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SecurityCodeView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not the requested
        // class. The quoted text names the field in that error.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        // This view must be a SecurityCodeView, because the activity calls its getEditContent and
        // requestFocus.
        target.securityCode = Utils.findRequiredViewAsType(source, R.id.security_code, "field 'securityCode'", SecurityCodeView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here. After that the activity no longer
        // holds its views, and PhoneCodeTimer's null checks see the cleared button.
        target.rlBack = null;
        target.ivCountry = null;
        target.tvCode = null;
        target.etPhoneNum = null;
        target.tvGetCode = null;
        target.securityCode = null;
        target.tvConfirm = null;
    }
}
