/*
 * Looks up BindEmailActivity's five bound views by id in the given root and assigns them to its
 * fields. unbind sets them back to null.
 */
package com.qz.lockmsg.ui.my.act;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SecurityCodeView;

public class BindEmailActivity_ViewBinding implements Unbinder {
    private BindEmailActivity target;

    public BindEmailActivity_ViewBinding(BindEmailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view is not
        // of the stated class, including the custom SecurityCodeView.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", SecurityCodeView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        BindEmailActivity target = this.target;
        // Unbinding twice throws, because the target reference is dropped the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once tvGetCode is null, EmailCodeTimer's null checks skip any ticks that arrive after
        // unbind.
        target.rlBack = null;
        target.etEmail = null;
        target.tvGetCode = null;
        target.code = null;
        target.tvConfirm = null;
    }
}
