/*
 * Connects CreateGroupActivity's view fields to the views in its inflated layout, and clears those
 * fields again on unbind. The constructor performs every lookup at once, and unbind reverses them.
 */
package com.qz.lockmsg.ui.chat.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SideBar;

public class CreateGroupActivity_ViewBinding implements Unbinder {
    private CreateGroupActivity target;

    public CreateGroupActivity_ViewBinding(CreateGroupActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and of that type. If one is missing, the lookup
        // fails with an error that names the field in quotes.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
        target.rLvMember = Utils.findRequiredViewAsType(source, R.id.rLvMember, "field 'rLvMember'", RecyclerView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        CreateGroupActivity target = this.target;
        // Unbinding works only once. A second call throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be released once the activity is gone.
        target.rlBack = null;
        target.recyclerView = null;
        target.dialog = null;
        target.sideBar = null;
        target.rLvMember = null;
        target.tvConfirm = null;
        target.tvName = null;
        target.etSearch = null;
    }
}
