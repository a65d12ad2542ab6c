/*
 * Sets RedPacketDetailActivity's six @BindView fields from a root view using ButterKnife's
 * findRequiredViewAsType, and clears them again in unbind. Each lookup throws when the id is
 * absent or the view has another type, naming the field in the message. unbind works once: target
 * is nulled on the first call, so a second call throws IllegalStateException.
 */
package com.qz.lockmsg.ui.redpacket.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class RedPacketDetailActivity_ViewBinding implements Unbinder {
   private RedPacketDetailActivity target;

   public RedPacketDetailActivity_ViewBinding(RedPacketDetailActivity target, View source) {
      this.target = target;

      // Lookups run in the constructor, so the fields are usable as soon as this binding object
      // exists.
      target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
      target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      RedPacketDetailActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling target before clearing the fields marks the binding as spent.
      this.target = null;

      target.ivBack = null;
      target.ivHead = null;
      target.tvName = null;
      target.tvRemark = null;
      target.tvDesc = null;
      target.recyclerView = null;
   }
}
