/*
 * Settings menu screen that routes each tapped row to another activity through one shared onClick.
 * Every clickable view is registered with this activity in initEventAndData, and onClick picks its
 * branch by view id. The switch-account branch resets the stored login flag and the saved sequence
 * id, disconnects the shared NettyClient, and restarts at LoginActivity in a fresh task. onResume
 * calls into AppCache and Utils each time the screen comes back into view.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.ui.login.act.LoginActivity;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.Utils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_choose_language)
    TextView tvChooseLanguage;
    @BindView(R.id.tv_msg_notice)
    TextView tvMsgNotice;
    @BindView(R.id.tv_encryption_scheme)
    TextView tvEncryptionScheme;
    @BindView(R.id.tv_application_scenario)
    TextView tvApplicationScenario;
    @BindView(R.id.tv_phone_setting)
    TextView tvPhoneSetting;
    @BindView(R.id.tv_usage_statistics)
    TextView tvUsageStatistics;
    @BindView(R.id.tv_help_and_feedback)
    TextView tvHelpAndFeedback;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.btn_switch_account)
    TextView btnSwitchAccount;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.tv_file_manager)
    TextView tvFileManager;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData() {
        // Eleven views are registered here; ivRed is bound but gets no listener, so it never
        // reaches onClick.
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        tvChooseLanguage.setOnClickListener(this);
        tvEncryptionScheme.setOnClickListener(this);
        tvApplicationScenario.setOnClickListener(this);
        tvPhoneSetting.setOnClickListener(this);
        tvMsgNotice.setOnClickListener(this);
        tvUsageStatistics.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        tvHelpAndFeedback.setOnClickListener(this);
        btnSwitchAccount.setOnClickListener(this);

        tvFileManager.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_choose_language:
                startActivity(new Intent(this, ChooseLanguageActivity.class));
                break;
            case R.id.tv_encryption_scheme:
                startActivity(new Intent(this, EncryptActivity.class));
                break;
            case R.id.tv_application_scenario:
                startActivity(new Intent(this, ScenceActivity.class));
                break;
            case R.id.tv_phone_setting:
                startActivity(new Intent(this, PhoneSettingActivity.class));
                break;
            case R.id.tv_msg_notice:
                startActivity(new Intent(this, NoticeMsgActivity.class));
                break;
            case R.id.tv_usage_statistics:
                startActivity(new Intent(this, UseActivity.class));
                break;
            case R.id.tv_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tv_help_and_feedback:
                startActivity(new Intent(this, HelpFeedbackActivity.class));
                break;
            case R.id.tv_file_manager:
                // Unlike the other rows, this one keeps the Intent in a local first; it still just
                // starts FileManagerActivity.
                Intent intent=new Intent(this, FileManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_switch_account:
                // Logout steps: clear the logged-in flag, reset the saved sequence id to 0, then
                // disconnect the NettyClient singleton, all before the login screen starts.
                LockMsgApp.getAppComponent().getPrefsStore().setLoggedIn(false);
                AppCacheUtils.saveSequenceId(0);
                NettyClient.getInstance().disconnect();
                Intent intent1 = new Intent(this, LoginActivity.class);
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
                // The pair removes every existing activity in the task, so Back from LoginActivity
                // cannot return to the settings or main screens.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extra key is spelled "isShwo"; LoginActivity must read exactly this key for
                // the false value to reach it.
                intent1.putExtra("isShwo", false);
                startActivity(intent1);
                // The activity is finished explicitly in addition to the task clear.
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppCache.getInstance().getVersionName();
        Utils.packageName(this);
    }
}
