/*
 * Butter Knife binding for FindCountActivity. The constructor finds six views by id: the back
 * layout, the UID and security-code inputs, the confirm and email-recovery buttons, and the tip
 * text. It assigns them to the activity, throwing when a view is missing or has the wrong type.
 * unbind nulls all six fields.
 */
package com.qz.lockmsg.ui.login.act;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class FindCountActivity_ViewBinding implements Unbinder {
    private FindCountActivity target;

    public FindCountActivity_ViewBinding(FindCountActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.etUID = Utils.findRequiredViewAsType(source, R.id.et_uid, "field 'etUID'", EditText.class);
        target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etSecurityCode'", EditText.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvFindByEmail = Utils.findRequiredViewAsType(source, R.id.tv_loginbyemail, "field 'tvFindByEmail'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        FindCountActivity target = this.target;
        // The target is cleared just below, so calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.etUID = null;
        target.etSecurityCode = null;
        target.tvConfirm = null;
        target.tvFindByEmail = null;
        target.tvTips = null;
    }
}
