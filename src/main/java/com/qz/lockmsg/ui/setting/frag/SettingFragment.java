/*
 * Shows the settings menu as a fragment: it supplies its layout resource to SimpleFragment, hides
 * the back row, and sends taps on eight menu rows to a single onClick. That method switches on the
 * tapped view's id and starts the matching activity with an explicit Intent built from the host
 * activity. The view fields are filled by SettingFragment_ViewBinding and must be bound before
 * initEventAndData runs, because it uses each of them.
 */
package com.qz.lockmsg.ui.setting.frag;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.SimpleFragment;
import com.qz.lockmsg.ui.setting.ui.AboutUsActivity;
import com.qz.lockmsg.ui.setting.ui.ChooseLanguageActivity;
import com.qz.lockmsg.ui.setting.ui.EncryptActivity;
import com.qz.lockmsg.ui.setting.ui.HelpFeedbackActivity;
import com.qz.lockmsg.ui.setting.ui.NoticeMsgActivity;
import com.qz.lockmsg.ui.setting.ui.PhoneSettingActivity;
import com.qz.lockmsg.ui.setting.ui.ScenceActivity;
import com.qz.lockmsg.ui.setting.ui.UseActivity;

public class SettingFragment extends SimpleFragment implements View.OnClickListener{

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

    @Override
    protected int getLayoutId() {
        return R.layout.setting_frag_setting;
    }

    @Override
    protected void initEventAndData() {
        // The back row is hidden and never given a listener, so it would ignore taps even if made
        // visible.
        rlBack.setVisibility(View.GONE);

        // All eight rows share this fragment as their listener, and onClick tells them apart only
        // by view id. A new menu row therefore needs both a listener here and a case in the
        // switch.
        tvChooseLanguage.setOnClickListener(this);
        tvEncryptionScheme.setOnClickListener(this);
        tvApplicationScenario.setOnClickListener(this);
        tvPhoneSetting.setOnClickListener(this);
        tvMsgNotice.setOnClickListener(this);
        tvUsageStatistics.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        tvHelpAndFeedback.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Ids with no case are ignored. Each case builds an explicit Intent from getActivity(),
        // the activity hosting this fragment, and starts that screen.
        switch (view.getId()) {
            case R.id.tv_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;

            case R.id.tv_help_and_feedback:
                startActivity(new Intent(getActivity(), HelpFeedbackActivity.class));
                break;

            case R.id.tv_usage_statistics:
                startActivity(new Intent(getActivity(), UseActivity.class));
                break;

            case R.id.tv_phone_setting:
                startActivity(new Intent(getActivity(), PhoneSettingActivity.class));
                break;

            case R.id.tv_application_scenario:
                startActivity(new Intent(getActivity(), ScenceActivity.class));
                break;

            case R.id.tv_encryption_scheme:
                startActivity(new Intent(getActivity(), EncryptActivity.class));
                break;

            case R.id.tv_choose_language:
                startActivity(new Intent(getActivity(), ChooseLanguageActivity.class));
                break;

            case R.id.tv_msg_notice:
                startActivity(new Intent(getActivity(), NoticeMsgActivity.class));
                break;
        }
    }
}
