/*
 * Binds 29 views of AudioChatActivity's layout into the activity's fields at construction and sets
 * each back to null in unbind. Every lookup is required, so the constructor throws if an id is
 * missing from the layout or its view has a different type. A field added in the constructor needs
 * a matching null in unbind.
 */
package com.qz.lockmsg.ui.chat.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class AudioChatActivity_ViewBinding implements Unbinder {
  private AudioChatActivity target;

  /**
   * Each id is searched for inside source, and the found view is cast to the class passed as the
   * last argument.
   */
  public AudioChatActivity_ViewBinding(AudioChatActivity target, View source) {
    this.target = target;

    // hangupCall, ivVoice, ivRecord, mIvMini, ivKeyboardAnother, ivKeyBoard and mIvNoVoice are the
    // image views bound here; the rest are text views or layouts.
    target.hangupCall = Utils.findRequiredViewAsType(source, R.id.hangup_call, "field 'hangupCall'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Two separate relative layouts, from rl_function and rl_funtion_t; the second id and field
    // name must be kept as spelled.
    target.rlFunction = Utils.findRequiredViewAsType(source, R.id.rl_function, "field 'rlFunction'", RelativeLayout.class);
    target.rlFuntionT = Utils.findRequiredViewAsType(source, R.id.rl_funtion_t, "field 'rlFuntionT'", RelativeLayout.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.mIvMini = Utils.findRequiredViewAsType(source, R.id.iv_mini, "field 'mIvMini'", ImageView.class);
    // Twelve text views follow, one per id from tv_one to tv_jing, each bound to its own field.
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
    // Two distinct views: ivKeyboardAnother comes from iv_keyboard_another and ivKeyBoard from
    // iv_keyboard.
    target.ivKeyboardAnother = Utils.findRequiredViewAsType(source, R.id.iv_keyboard_another, "field 'ivKeyboardAnother'", ImageView.class);
    target.ivKeyBoard = Utils.findRequiredViewAsType(source, R.id.iv_keyboard, "field 'ivKeyBoard'", ImageView.class);
    // mLlDial is the only LinearLayout bound here.
    target.mLlDial = Utils.findRequiredViewAsType(source, R.id.ll_dial, "field 'mLlDial'", LinearLayout.class);
    target.mIvNoVoice = Utils.findRequiredViewAsType(source, R.id.iv_no_voice, "field 'mIvNoVoice'", ImageView.class);
  }

  @Override
  public void unbind() {
    AudioChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hangupCall = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvStatus = null;
    target.ivVoice = null;
    target.tvTips = null;
    target.rlFunction = null;
    target.rlFuntionT = null;
    target.tvRefuse = null;
    target.tvAnswer = null;
    target.ivRecord = null;
    target.tvRecord = null;
    target.mIvMini = null;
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
    target.ivKeyboardAnother = null;
    target.ivKeyBoard = null;
    target.mLlDial = null;
    target.mIvNoVoice = null;
  }
}
