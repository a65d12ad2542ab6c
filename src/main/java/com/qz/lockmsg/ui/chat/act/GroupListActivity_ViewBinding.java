/*
 * Butter Knife view binding for the group list screen. The constructor looks up seven views in the
 * given root view by resource id and assigns them to the activity's fields. unbind nulls those
 * same fields, so the activity no longer holds the views. Every lookup is required, so a missing
 * view or a view of the wrong type makes the constructor throw instead of leaving a field null.
 */
package com.qz.lockmsg.ui.chat.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@UiThread
public class GroupListActivity_ViewBinding implements Unbinder {

    /**
     * This is the bound activity while the binding is live. unbind sets it to null, and null marks
     * the binding as already released.
     */
    private GroupListActivity target;

    @UiThread
    public GroupListActivity_ViewBinding(GroupListActivity target, View source) {

        this.target = target;

        // The quoted field name only labels the exception thrown when R.id.rl_back is absent or is
        // not a RelativeLayout.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);

        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);

        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);

        target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);

        target.mIvGroupChat = Utils.findRequiredViewAsType(source, R.id.iv_group_chat, "field 'mIvGroupChat'", ImageView.class);

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupListActivity target = this.target;
        // A second unbind throws here because the first call already cleared target, so a double
        // release is reported rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding no longer refers to the activity
        // once unbind returns.
        this.target = null;

        target.rlBack = null;

        target.rlSearch = null;

        target.recyclerView = null;

        target.dialog = null;

        target.sideBar = null;

        target.mIvGroupChat = null;

        target.mSmartRefreshLayout = null;
    }
}
