/*
 * Binds the ten views of PubDetailActivity by id into its fields and clears them again in unbind.
 * Each lookup throws an exception naming the field when the id is missing from the layout or the
 * view has a different type.
 */
package com.qz.lockmsg.ui.chat.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class PubDetailActivity_ViewBinding implements Unbinder {
    private PubDetailActivity target;

    public PubDetailActivity_ViewBinding(PubDetailActivity target, View source) {
        this.target = target;

        target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
        target.tvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'tvConcern'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvEnterPub = Utils.findRequiredViewAsType(source, R.id.tv_enter_publc, "field 'tvEnterPub'", TextView.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    }

    @Override
    public void unbind() {
        PubDetailActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at once instead of
        // reaching the activity again.
        this.target = null;

        // Nulling the fields removes the activity's references to the bound views.
        target.mRlBack = null;
        target.tvName = null;
        target.tvTitle = null;
        target.tvSub = null;
        target.ivHead = null;
        target.tvArticle = null;
        target.tvConcern = null;
        target.tvDesc = null;
        target.tvEnterPub = null;
        target.ivLine = null;
    }
}
