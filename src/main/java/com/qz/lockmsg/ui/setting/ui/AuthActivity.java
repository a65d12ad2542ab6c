package com.qz.lockmsg.ui.setting.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.setting.AuthContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.presenter.setting.AuthPresenter;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.ToastUtil;

import java.io.File;

/**
 * 实名认证: name, ID number and camera photos of both sides of the ID card, uploaded together.
 * Request code 100 is the front photo (card_z), 101 the back (card_f).
 */
public class AuthActivity extends BaseActivity<AuthPresenter> implements AuthContract.View, View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.iv_card_z)
    ImageView ivCardZ;
    @BindView(R.id.iv_card_f)
    ImageView ivCardF;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private int requestCode;
    private File cameraImageFile;
    private String cardZ;
    private String cardF;

    @Override
    protected int getLayout() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectAuthActivity(this);
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        ivCardZ.setOnClickListener(this);
        ivCardF.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_card_z:
            case R.id.iv_card_f:
                requestCode = v.getId() == R.id.iv_card_z ? 100 : 101;
                mPresenter.checkPermission(new RxPermissions(this));
                break;
            case R.id.tv_submit:
                String name = etName.getText().toString().trim();
                String idNumber = etIdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
                    ToastUtil.show("请填写姓名和身份证号");
                } else if (TextUtils.isEmpty(cardZ) || TextUtils.isEmpty(cardF)) {
                    ToastUtil.show("请拍摄身份证正反面");
                } else {
                    mPresenter.auth(name, idNumber, cardZ, cardF);
                }
                break;
        }
    }

    @Override
    public void agreePermission() {
        String dir = FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/");
        cameraImageFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(this, Constants.KEY_FILE_PROVIDER_AUTHORITY, cameraImageFile);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(capture, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || cameraImageFile == null) return;
        if (requestCode == 100) {
            cardZ = cameraImageFile.getAbsolutePath();
            Glide.with(this).load(cameraImageFile).into(ivCardZ);
        } else if (requestCode == 101) {
            cardF = cameraImageFile.getAbsolutePath();
            Glide.with(this).load(cameraImageFile).into(ivCardF);
        }
    }

    @Override
    public void getResult(ResponseBean bean) {
        if (bean != null && "0".equals(bean.getErrcode())) {
            ToastUtil.show("提交成功");
            finish();
        } else if (bean != null) {
            ToastUtil.show(bean.getErrmsg());
        }
    }
}
