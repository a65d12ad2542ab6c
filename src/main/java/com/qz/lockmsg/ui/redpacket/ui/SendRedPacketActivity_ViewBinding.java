/*
 * Sets all twelve @BindView fields of SendRedPacketActivity from a root view in the constructor
 * and sets them back to null in unbind. The activity's onClick compares view ids against iv_back
 * and tv_send, whose views are bound here. unbind may run once; after it, target is null and a
 * second call throws IllegalStateException.
 */
package com.qz.lockmsg.ui.redpacket.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class SendRedPacketActivity_ViewBinding implements Unbinder {
   private SendRedPacketActivity target;

   public SendRedPacketActivity_ViewBinding(SendRedPacketActivity target, View source) {
      // Keeping target lets unbind reach the same activity whose fields were set.
      this.target = target;

      // Each lookup throws straight away when the root view lacks the id or holds another view
      // type, and the message names the field, so a layout that no longer matches is reported on
      // screen creation.
      target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
      target.tvRedPacketName = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_name, "field 'tvRedPacketName'", TextView.class);
      target.tvRedPacketType = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_type, "field 'tvRedPacketType'", TextView.class);
      target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
      target.tvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tvPin'", TextView.class);
      target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
      target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
      target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
      target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
      target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
      target.tvGetMoeny = Utils.findRequiredViewAsType(source, R.id.tv_get_moeny, "field 'tvGetMoeny'", TextView.class);
   }

   @Override
   public void unbind() {
      SendRedPacketActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Clearing every field after unbinding leaves the activity holding no references to these
      // views.
      target.ivBack = null;
      target.rlBack = null;
      target.tvRedPacketName = null;
      target.tvRedPacketType = null;
      target.etMoney = null;
      target.tvPin = null;
      target.etNum = null;
      target.rlNum = null;
      target.tvGroupNum = null;
      target.etRemark = null;
      target.tvSend = null;
      target.tvGetMoeny = null;
   }
}
