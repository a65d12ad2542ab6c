/*
 * Connects PhoneFragment's keypad text views, icons, lists, search field and refresh layout to the
 * inflated layout, and releases them on unbind. The constructor looks up each id in the source
 * view and assigns the matching field. Unbind checks that it has not already run, drops its
 * fragment reference, then nulls every field it set, in the same order. Field names and ids differ
 * in places, such as sideBar from sidrbar and mSmartRefreshLayout from twinklingRefreshLayout, so
 * a rename on either side needs this file updated too.
 */
package com.qz.lockmsg.ui.main.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhoneFragment_ViewBinding implements Unbinder {
  private PhoneFragment target;

  public PhoneFragment_ViewBinding(PhoneFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the layout or the view is not of the
    // stated class. A layout edit that drops or retypes any of these views therefore fails in this
    // constructor rather than later.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    // The twelve keypad TextViews from tvOne to tvJing are bound one id each. Adding a key means a
    // new field, a lookup here and a matching null in unbind.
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
    // The ImageViews here and below must really be ImageViews in the layout; a different widget
    // class under the same id makes the typed lookup throw.
    target.ivDial = Utils.findRequiredViewAsType(source, R.id.iv_dial, "field 'ivDial'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
    target.mRlGetCode = Utils.findRequiredViewAsType(source, R.id.rl_get_code, "field 'mRlGetCode'", RelativeLayout.class);
    target.mRlvRecord = Utils.findRequiredViewAsType(source, R.id.rlv_record, "field 'mRlvRecord'", RecyclerView.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    target.mTvPhoneAddress = Utils.findRequiredViewAsType(source, R.id.tv_phone_address, "field 'mTvPhoneAddress'", TextView.class);
    target.mRlContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'mRlContact'", RelativeLayout.class);
    target.mRlvContact = Utils.findRequiredViewAsType(source, R.id.rlv_contact, "field 'mRlvContact'", RecyclerView.class);
    // Despite its name, dialog is bound as a TextView, not a Dialog.
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    // The layout id is spelled sidrbar while the field is sideBar; the lookup needs the id exactly
    // as it is in the resources.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.ivKeyBoardBlue = Utils.findRequiredViewAsType(source, R.id.iv_key_board_blue, "field 'ivKeyBoardBlue'", ImageView.class);
    target.ivKeyBoard = Utils.findRequiredViewAsType(source, R.id.iv_key_board, "field 'ivKeyBoard'", ImageView.class);
    target.mLlDial = Utils.findRequiredViewAsType(source, R.id.ll_dial, "field 'mLlDial'", LinearLayout.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Field and id both use the spelling ivNoPermissino / iv_no_permissino, which has to match the
    // resource name exactly.
    target.ivNoPermissino = Utils.findRequiredViewAsType(source, R.id.iv_no_permissino, "field 'ivNoPermissino'", ImageView.class);
    // The SmartRefreshLayout is found under the id twinklingRefreshLayout, so the layout must keep
    // that id, whatever class sits behind it, as long as it is a SmartRefreshLayout.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PhoneFragment target = this.target;
    // Unbind is single-use; the null target left by a first call makes any later call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its destroyed layout without holding its
    // views; the order mirrors the constructor so a missed field is easy to spot.
    target.etPhoneNum = null;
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
    target.ivDial = null;
    target.ivBack = null;
    target.tvCode = null;
    target.ivCountry = null;
    target.mRlGetCode = null;
    target.mRlvRecord = null;
    target.mTvRecord = null;
    target.mTvPhoneAddress = null;
    target.mRlContact = null;
    target.mRlvContact = null;
    target.dialog = null;
    target.sideBar = null;
    target.ivKeyBoardBlue = null;
    target.ivKeyBoard = null;
    target.mLlDial = null;
    target.mRlPhone = null;
    target.mEtSearch = null;
    target.ivNoPermissino = null;
    // The refresh layout is the last field cleared, matching the last lookup in the constructor.
    target.mSmartRefreshLayout = null;
  }
}
