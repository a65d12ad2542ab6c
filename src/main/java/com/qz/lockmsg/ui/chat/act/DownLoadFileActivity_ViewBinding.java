/*
 * Connects DownLoadFileActivity's six view fields to views in its layout and clears them again on
 * unbind. The constructor binds all six, and unbind can run only once.
 */
package com.qz.lockmsg.ui.chat.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class DownLoadFileActivity_ViewBinding implements Unbinder {
    private DownLoadFileActivity target;

    public DownLoadFileActivity_ViewBinding(DownLoadFileActivity target, View source) {
        this.target = target;

        // Each view must exist with that id and type. Otherwise the lookup fails with an error
        // naming the quoted field.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivFile = Utils.findRequiredViewAsType(source, R.id.ivFile, "field 'ivFile'", ImageView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
        target.chatFilePb = Utils.findRequiredViewAsType(source, R.id.chat_file_pb, "field 'chatFilePb'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.tvOpenFile = Utils.findRequiredViewAsType(source, R.id.tvOpenFile, "field 'tvOpenFile'", TextView.class);
    }

    @Override
    public void unbind() {
        DownLoadFileActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's view references.
        target.ivBack = null;
        target.ivFile = null;
        target.tvFileName = null;
        target.chatFilePb = null;
        target.tvProgress = null;
        target.tvOpenFile = null;
    }
}
