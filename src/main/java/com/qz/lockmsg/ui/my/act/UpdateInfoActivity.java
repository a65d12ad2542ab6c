/*
 * Runs one edit screen for several fields. The "type" extra picks the mode (nick, phone, email,
 * sex, groupname, security_code or note_nick), and "content" prefills the text box. Confirm or
 * done reads the input and calls UpdateInfoPresenter, which answers through updateUI or
 * setNoteNickResult. On success the screen shows a toast, may set a result for the caller, and
 * finishes. On failure it shows the server message and stays open.
 */
package com.qz.lockmsg.ui.my.act;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.my.UpdateInfoContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.UpdateInfoBean;
import com.qz.lockmsg.presenter.my.UpdateInfoPresenter;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.SetSecurityCodeDialog;

public class UpdateInfoActivity extends BaseActivity<UpdateInfoPresenter> implements UpdateInfoContract.View, View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_msg)
    EditText mEtMsg;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_male)
    RelativeLayout mRlMale;
    @BindView(R.id.rl_female)
    RelativeLayout mRlFemale;
    @BindView(R.id.iv_male)
    ImageView mIvMale;
    @BindView(R.id.iv_female)
    ImageView mIvFemale;
    @BindView(R.id.ll_gender)
    LinearLayout mLlGender;
    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.et_security_code)
    EditText mEtSecurityCode;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * Mode key from the intent, which both initEventAndData and onClick branch on, so callers must
     * supply it.
     */
    private String type;
    private String securityCode;
    /**
     * Values sent together to updateInfo. Within this activity, only the edited one is assigned:
     * nick, phone or email from the text box, or gender from the two rows.
     */
    String nickName, gender, phone, email;
    private String friendId;
    private String note;
    private String groupId;
    private String owner;
    /**
     * Shown only in security_code mode when no code is stored yet, and dismissed in onDestroy.
     */
    private SetSecurityCodeDialog securityCodeDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(UpdateInfoActivity.this, Color.WHITE);

        rlBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        mRlMale.setOnClickListener(this);
        mRlFemale.setOnClickListener(this);
        mTvDone.setOnClickListener(this);
        type = getIntent().getStringExtra("type");
        friendId = getIntent().getStringExtra("friendid");
        String content = getIntent().getStringExtra("content");
        if (type.equals("nick")) {
            tvName.setText(getString(R.string.update_nick));
        } else if (type.equals("phone")) {
            tvName.setText(getString(R.string.update_phone));
        } else if (type.equals("sex")) {
            tvName.setText(getString(R.string.update_sex));
            mEtMsg.setVisibility(View.GONE);
            mLlGender.setVisibility(View.VISIBLE);
            // Marks the current gender: "0" shows the male mark, any other value the female one,
            // and empty content leaves both unmarked.
            if (!TextUtils.isEmpty(content)) {
                if (content.equals("0")) {
                    mIvMale.setVisibility(View.VISIBLE);
                } else {
                    mIvFemale.setVisibility(View.VISIBLE);
                }
            }

        } else if (type.equals("groupname")) {
            // Kept for the updateGroupName call made on confirm.
            groupId = getIntent().getStringExtra("groupid");
            owner = getIntent().getStringExtra("owner");
            mEtMsg.setHint("群名称");
            tvName.setText("修改群名称");
        } else if (type.equals("security_code")) {
            mEtMsg.setVisibility(View.GONE);
            mEtSecurityCode.setVisibility(View.VISIBLE);
            mTvTips.setVisibility(View.VISIBLE);
            mEtMsg.setHint("安全码");
            tvName.setText("修改安全码");
            // With no stored code, this dialog asks for one first, and its answer comes back
            // through confirmListener.
            if (TextUtils.isEmpty(LockMsgApp.getAppComponent().getPrefsStore().getSecurityCode())) {
                securityCodeDialog = new SetSecurityCodeDialog(UpdateInfoActivity.this);
                securityCodeDialog.setOnConfirmClickListener(confirmListener);
                securityCodeDialog.show();
            }
        } else if (type.equals("note_nick")) {
            // Note mode swaps confirm for done, whose handler calls updateNoteNick instead of
            // updateInfo.
            tvConfirm.setVisibility(View.GONE);
            mTvDone.setVisibility(View.VISIBLE);
            mEtMsg.setHint("备注");
            tvName.setText("修改备注");
        }

        // Runs after the mode setup, so sex and security_code modes also write content into the
        // hidden text box. The cursor goes to the end; for example, "Ann" puts the selection at 3.
        if (!TextUtils.isEmpty(content)) {
            mEtMsg.setText(content);
            mEtMsg.setSelection(content.length());
        }

    }

    /**
     * Instance initializers run when the object is built, so this listener exists before
     * initEventAndData hands it to the dialog.
     */
    private SetSecurityCodeDialog.OnConfirmClickListener confirmListener = new SecurityCodeConfirmListener(this);

    @Override
    protected void initInject() {
        getActivityComponent().injectUpdateInfoActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

            // The gender rows only change the pending choice and the marks; nothing is sent until
            // confirm.
            case R.id.rl_male:
                gender = "0";
                mIvMale.setVisibility(View.VISIBLE);
                mIvFemale.setVisibility(View.INVISIBLE);
                break;

            case R.id.rl_female:
                gender = "1";
                mIvMale.setVisibility(View.INVISIBLE);
                mIvFemale.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_done:
                // Kept in the field so setNoteNickResult can return it to the caller.
                note = mEtMsg.getText().toString();
                if (TextUtils.isEmpty(note)) {
                    ToastUtil.show("请输入备注");
                    return;
                }
                mPresenter.updateNoteNick(friendId, note);
                break;
            case R.id.tv_confirm:
                String name = mEtMsg.getText().toString().trim();
                String securityCode = mEtSecurityCode.getText().toString();
                if (type.equals("sex")) {
                    mPresenter.updateInfo(nickName, phone, gender, email, this.securityCode);
                } else if (type.equals("groupname")) {
                    if (!TextUtils.isEmpty(name)) {
                        mPresenter.updateGroupName(groupId, mEtMsg.getText().toString().trim(), "", owner);
                    } else {
                        ToastUtil.show("内容不能为空");
                    }
                } else if (type.equals("security_code")) {
                    this.securityCode = securityCode;

                    // Codes shorter than six characters stop here with a toast. For example,
                    // "12345" has length 5 and is rejected, while "123456" is sent.
                    if (this.securityCode.length() < 6) {
                        ToastUtil.show(getString(R.string.input_code));
                        return;
                    }

                    mPresenter.updateInfo(nickName, phone, gender, email, this.securityCode);


                } else if (!TextUtils.isEmpty(name)) {
                    if (type.equals("nick")) {
                        this.nickName = name;
                    } else if (type.equals("phone")) {
                        this.phone = name;
                    } else if (type.equals("email")) {
                        this.email = name;
                    }
                    mPresenter.updateInfo(nickName, phone, gender, email, this.securityCode);
                } else {
                    ToastUtil.show("内容不能为空");
                }
                break;

            default:
                break;
        }
    }

    /**
     * errcode "0" means success, and the msgtag decides the extra step. update_user writes the
     * returned data to the local cache, while group_update_result returns the new name to the
     * caller with result code 0x21.
     */
    @Override
    public void updateUI(UpdateInfoBean bean) {
        String errcode = bean.getErrcode();
        if ("0".equals(errcode)) {
            if ("update_user".equals(bean.getMsgtag())) {
                AppCacheUtils.updateUser(bean.getData());//更新本地信息
            }
            if ("group_update_result".equals(bean.getMsgtag())) {
                Intent data = new Intent();
                data.putExtra("groupname", mEtMsg.getText().toString().trim());
                setResult(0x21, data);
            }
            ToastUtil.show(getString(R.string.update_success));
            finish();
        } else {
            ToastUtil.show(bean.getErrmsg());
        }
    }

    @Override
    public void setNoteNickResult(ResponseBean bean) {
        // The note reply marks success with code "000000". On success the saved note goes back
        // under "note_nick" with result code 0x22.
        if ("000000".equals(bean.getCode())) {
            ToastUtil.show(getString(R.string.update_success));
            Intent intent = new Intent();
            intent.putExtra("note_nick", note);
            setResult(0x22, intent);
            finish();
        } else {
            ToastUtil.show(bean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        super.onDestroy();
        if (securityCodeDialog != null) {
            securityCodeDialog.dismiss();
        }
    }
}
