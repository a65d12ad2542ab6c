/*
 * Shows the signed-in user's profile (nickname, phone, gender, email, security code and avatar)
 * and sends a tap on each row to the screen that edits it. onResume reloads every value from the
 * prefs store each time the screen comes back, so changes saved elsewhere appear without
 * callbacks. The values read there are kept in fields, so onClick can pass the current one to
 * UpdateInfoActivity as the "content" extra. If the guide number or the security code is empty, a
 * guide dialog opens on each resume.
 */
package com.qz.lockmsg.ui.my.act;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;

import butterknife.BindView;

import com.cjt2325.cameralibrary.util.LogUtil;
import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.widget.GlideRoundTransform;
import com.qz.lockmsg.widget.GuideDialog;

public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.rl_qrcode)
    RelativeLayout mRlQRCode;
    @BindView(R.id.rl_back)
    RelativeLayout mRLBack;
    @BindView(R.id.rl_nick)
    RelativeLayout mRlNick;
    @BindView(R.id.rl_code)
    RelativeLayout mRlCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.rl_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;

    /**
     * Prefs store, fetched again on every resume rather than once.
     */
    private SharedPrefsStore userInfo;

    /**
     * Copies of the stored profile, filled in onResume, which runs before any click can arrive,
     * and read by onClick.
     */
    private String nickName;
    private String phone;
    private String email;
    private String gender;
    private String securityCode;

    /**
     * Only the click listeners are wired here; the profile data is loaded in onResume instead.
     */
    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(PersonalDataActivity.this, Color.WHITE);

        mRlQRCode.setOnClickListener(this);
        mRLBack.setOnClickListener(this);
        mRlNick.setOnClickListener(this);
        mRlEmail.setOnClickListener(this);
        mRlPhone.setOnClickListener(this);
        mRlSex.setOnClickListener(this);
        rlItem.setOnClickListener(this);
        mRlCode.setOnClickListener(this);


    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_data;
    }

    /**
     * Nick, sex and security code rows all open UpdateInfoActivity, with "type" selecting its edit
     * mode and "content" carrying the current value. The phone and email rows open their own
     * binding screens.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_back://返回
                finish();
                break;

            case R.id.rl_item:
                intent = new Intent(PersonalDataActivity.this, AvatarActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_qrcode:
                intent = new Intent(PersonalDataActivity.this, QRCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_nick:
                intent = new Intent(PersonalDataActivity.this, UpdateInfoActivity.class);
                intent.putExtra("type", "nick");
                intent.putExtra("content", nickName);
                startActivity(intent);
                break;
            case R.id.rl_phone:
                startActivity(new Intent(PersonalDataActivity.this, BindPhoneActivity.class));
                break;
            case R.id.rl_email:
                startActivity(new Intent(PersonalDataActivity.this, BindEmailActivity.class));
                break;
            case R.id.rl_sex:
                intent = new Intent(PersonalDataActivity.this, UpdateInfoActivity.class);
                intent.putExtra("type", "sex");
                intent.putExtra("content", gender);
                startActivity(intent);
                break;

            case R.id.rl_code:
                intent = new Intent(PersonalDataActivity.this, UpdateInfoActivity.class);
                intent.putExtra("type", "security_code");
                intent.putExtra("content", securityCode);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Values are read again on every resume, so edits saved by UpdateInfoActivity or the
        // binding screens show up when this screen returns to the front.
        userInfo = LockMsgApp.getAppComponent().getPrefsStore();
        nickName = userInfo.getNickname();
        phone = userInfo.getPhone();
        email = userInfo.getEmail();
        gender = userInfo.getSex();

        tvNickName.setText(nickName);
        tvPhoneNum.setText(phone);
        // Gender is stored as a string code: "0" shows the male label, and any other value shows
        // the female label.
        tvGender.setText(gender.equals("0") ? getString(R.string.male) : getString(R.string.female));
        tvEmail.setText(email);

        securityCode = userInfo.getSecurityCode();
        mTvCode.setText(securityCode);

        // The avatar location comes from the stored avatar file path and the user id. Glide rounds
        // it with the transform and shows the default icon until it loads.
        String headUrl = AppCacheUtils.getAvatar(userInfo.getAvatarFilePath(), userInfo.getUserId());
        DrawableTypeRequest request = Glide.with(this).load(headUrl);
        request.transform(new GlideRoundTransform(this, 7));
        request.placeholder(R.mipmap.default_icon_);
        request.into(mIvHeadIcon);

        // These reads go to the prefs again, into a local securityCode that shadows the field. The
        // dialog opens with "3" whenever either value is empty, so it reappears on each resume
        // until both are set.
        String guideNum = LockMsgApp.getAppComponent().getPrefsStore().getGuideNum();
        String securityCode = LockMsgApp.getAppComponent().getPrefsStore().getSecurityCode();
        LogUtil.d("", "guideNum=" + guideNum + " securityCode=" + securityCode);
        if (TextUtils.isEmpty(guideNum) || TextUtils.isEmpty(securityCode)) {
            new GuideDialog(PersonalDataActivity.this, "3").show();
        }
    }
}
