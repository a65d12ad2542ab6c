/*
 * Runs a dial pad. Key taps edit the number shown in tvPhoneNum, the dial icon hands an
 * RxPermissions instance to the presenter's checkPermission, and the code row opens
 * CountryCodeActivity. The number lives in the text view itself: onClick reads it, changes it and
 * writes it back on every tap. onResume calls updateUI, which reads the country code and iso from
 * SharedPrefsStore, so the prefix and country icon show whatever the store holds each time the
 * screen resumes.
 */
package com.qz.lockmsg.ui.main.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.phone.PhoneContract;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.presenter.phone.PhonePresenter;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PhoneActivity extends BaseActivity<PhonePresenter> implements View.OnClickListener,PhoneContract.View {

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_zero)
    TextView tvZero;
    @BindView(R.id.tv_jing)
    TextView tvJing;
    @BindView(R.id.iv_dial)
    ImageView ivDial;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_country)
    ImageView ivCountry;
    @BindView(R.id.rl_get_code)
    RelativeLayout mRlGetCode;
    /**
     * Working copy of the displayed number, reloaded from tvPhoneNum at the start of each click.
     */
    private String dialedNumber;
    private String countryCode="86";

    private void updateUI(){
        SharedPrefsStore prefsStore= LockMsgApp.getAppComponent().getPrefsStore();
        countryCode=prefsStore.getCountryCode();
        // An unset code falls back to 86, which is shown as (+86).
        if (TextUtils.isEmpty(countryCode)){
            countryCode="86";
        }
        tvCode.setText("(+"+countryCode+")");
        String iso=prefsStore.getIso();
        if (!TextUtils.isEmpty(iso)){
            iso=iso.toLowerCase();
            // "do" is a Java keyword and cannot be used as a resource name
            if (iso.equals("do")){
                iso="dodo";
            }
            LogUtils.d("iso",iso);
            ivCountry.setImageResource(Utils.getResIdByName(iso, this));
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_phone;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectPhoneActivity(this);
    }

    @Override
    protected void initEventAndData() {
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);
        tvFive.setOnClickListener(this);
        tvSix.setOnClickListener(this);
        tvSeven.setOnClickListener(this);
        tvEight.setOnClickListener(this);
        tvNine.setOnClickListener(this);
        tvZero.setOnClickListener(this);
        tvStar.setOnClickListener(this);
        tvJing.setOnClickListener(this);
        ivDial.setOnClickListener(this);
        mRlGetCode.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // A tap on back deletes one character. Its long press and the number's text changes go to
        // PhoneLongClickListener and PhoneTextWatcher, which both receive this activity.
        ivBack.setOnLongClickListener(new PhoneLongClickListener(this));
        tvPhoneNum.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        // The number is trimmed before editing, and every case ends in setText. So leading or
        // trailing spaces are lost even on taps that change nothing, such as dial.
        dialedNumber = tvPhoneNum.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_back:
                if (!TextUtils.isEmpty(dialedNumber)) {
                    // Drops the last character, e.g. 1380 becomes 138. An empty number stays empty
                    // instead of reaching substring.
                    dialedNumber = dialedNumber.substring(0, dialedNumber.length() - 1);
                }
                break;
            case R.id.tv_one:
            case R.id.tv_two:
            case R.id.tv_three:
            case R.id.tv_four:
            case R.id.tv_five:
            case R.id.tv_six:
            case R.id.tv_seven:
            case R.id.tv_eight:
            case R.id.tv_nine:
            case R.id.tv_zero:
            case R.id.tv_star:
            case R.id.tv_jing:
                // All twelve keys append their own label text, so star and jing add whatever text
                // their views carry.
                TextView tv = (TextView) v;
                dialedNumber = dialedNumber + tv.getText().toString();
                break;
            case R.id.iv_dial:
                mPresenter.checkPermission(new RxPermissions(this));
                break;
            case R.id.rl_get_code:
                // Started without a result request, so a change made there shows here only when
                // onResume reruns updateUI.
                Intent intent=new Intent(this, CountryCodeActivity.class);
                startActivity(intent);
                break;
        }
        tvPhoneNum.setText(dialedNumber);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    /**
     * These PhoneContract.View callbacks have empty bodies, so anything the presenter reports
     * through them leaves this screen unchanged.
     */
    @Override
    public void agree(boolean rationale) {

    }

    @Override
    public void agreeContact(boolean rationale) {

    }

    @Override
    public void agreeWriteContact(boolean rationale) {

    }

    @Override
    public void getPhoneDatas(PhoneRes phoneRes) {

    }

    @Override
    public void updateRecord() {

    }

    @Override
    public void getUserInfoResult(ResponseBean result) {

    }

    @Override
    public void getUserInfoResultByNum(ResponseBean result) {

    }
}
