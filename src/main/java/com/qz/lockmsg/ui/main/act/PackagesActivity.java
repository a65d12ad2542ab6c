/*
 * Shows rent offers for one country and sends the user on to choose a number with the picked
 * offer. On start it shows a loading dialog and asks the presenter for the package list.
 * getPackageResult stores the China and international rate lists, builds the country list passed
 * to CountryCodeActivity, and shows the rates for iso. A country picked there comes back through
 * onActivityResult, which shows that country's rates. showRate keeps iso, packageRent and
 * monthNum, and openChooser later reads them to start the next screen.
 */
package com.qz.lockmsg.ui.main.act;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.main.PackageContract;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.CodeBean;
import com.qz.lockmsg.model.http.response.PackageRes;
import com.qz.lockmsg.model.http.response.RateRes;
import com.qz.lockmsg.presenter.main.PackagePresenter;
import com.qz.lockmsg.ui.number.act.ChooseCityActivity;
import com.qz.lockmsg.ui.number.act.ChoosePhoneActivity;
import com.qz.lockmsg.ui.sms.act.CountryCodeActivity;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class PackagesActivity extends BaseActivity<PackagePresenter> implements View.OnClickListener, PackageContract.View {

    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_country)
    ImageView ivCountry;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_country)
    LinearLayout rlCountry;
    @BindView(R.id.tv_season_price)
    TextView tvSeasonPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_season_tips)
    TextView tvSeasonTips;
    @BindView(R.id.tv_month_price)
    TextView tvMonthPrice;
    @BindView(R.id.tv_month_tips)
    TextView tvMonthTips;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl_season)
    RelativeLayout rlSeason;
    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;


    /**
     * Country whose rates are on screen: it starts as CN and changes only when showRate takes the
     * iso of the rate it shows, so openChooser follows whatever was last displayed.
     */
    private String iso = "CN";
    private LoadingDialog loadingDialog;
    private String packageRent, rent, monthNum;
    /**
     * Both lists stay null until a successful package result arrives; showRateByIso tests them
     * with Utils.listIsEmpty before reading.
     */
    private List<RateRes> chinaRates;
    private List<RateRes> internalRates;
    private ArrayList<CodeBean> codeBeans;

    @Override
    protected int getLayout() {
        return R.layout.activity_packages;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectPackagesActivity(this);
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, -1);
        // getPackageResult or stateError, whichever answers the request made below, dismisses this
        // dialog.
        loadingDialog = new LoadingDialog(this, "");
        loadingDialog.show();
        mPresenter.getPackageList();
        tvSkip.setOnClickListener(this);
        rlSeason.setOnClickListener(this);
        rlMonth.setOnClickListener(this);
        rlCountry.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 matches the request code used when opening the country picker in onClick; only
        // result code 531 from it is handled.
        if (requestCode == 102 && resultCode == 531) {
            String iso = data.getStringExtra("iso");
            data.getStringExtra("countrycode");
            showRateByIso(iso);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip:
                finish();
                break;
            case R.id.rl_country:
                Intent intent = new Intent(this, CountryCodeActivity.class);
                intent.putExtra("name", "packages");
                intent.putParcelableArrayListExtra("packagesList", codeBeans);
                intent.putExtra("isShwo", false);
                startActivityForResult(intent, 102);
                break;
            case R.id.rl_month:
                // The monthly offer passes empty rent and month extras. The seasonal offer below
                // opens only after showRate has filled packageRent and monthNum, so a tap on it
                // before the rates load does nothing.
                openChooser("", "");
                break;
            case R.id.rl_season:
                if (!TextUtils.isEmpty(packageRent) && !TextUtils.isEmpty(monthNum)) {
                    openChooser(packageRent, monthNum);
                }
                break;
        }
    }


    @Override
    public void getPackageResult(PackageRes result) {
        Dialog dialog = loadingDialog;
        if (null != dialog) {
            dialog.dismiss();
        }
        // Only code 000000 is handled; any other code just closes the dialog and leaves the price
        // views untouched.
        if ("000000".equals(result.getCode())) {
            chinaRates = result.getChina_rate_list();
            internalRates = result.getInternal_rate_list();
            // The country list is rebuilt on each result: China first when it has any rate, then
            // one entry per international rate in list order. For example, a non-empty China list
            // plus two international rates gives three entries.
            codeBeans = new ArrayList<>();
            if (!Utils.listIsEmpty(chinaRates)) {
                codeBeans.add(new CodeBean("China", "中国", "CN", "86"));
            }
            if (!Utils.listIsEmpty(internalRates)) {
                for (RateRes rate : internalRates) {
                    codeBeans.add(new CodeBean(rate.getCountry_us(), rate.getCountry_cn(), rate.getIso(), rate.getPrefix()));
                }
            }
            showRateByIso(iso);
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        Dialog dialog = loadingDialog;
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * CN reads only the first China rate. Any other iso scans every international rate and calls
     * showRate for each match, so with duplicates the last match wins. With no match, the current
     * display stays as it is.
     */
    private void showRateByIso(String targetIso) {
        if ("CN".equals(targetIso)) {
            if (!Utils.listIsEmpty(chinaRates)) {
                RateRes rate = chinaRates.get(0);
                if (rate != null) {
                    showRate(rate);
                }
            }
        } else {
            if (!Utils.listIsEmpty(internalRates)) {
                for (RateRes rate : internalRates) {
                    if (targetIso.equals(rate.getIso())) {
                        showRate(rate);
                    }
                }
            }
        }
    }

    /**
     * Texts are built by plain concatenation. For example, packageRent 90, currency USD and unit
     * 3m give 90USD/3m. The tips read as a per-month average and a pay-monthly note.
     */
    private void showRate(RateRes rate) {
        packageRent = rate.getPackage_rent();
        String currency = rate.getCurrency();
        String unit = rate.getUnit();
        String desc = rate.getDesc();
        String average = rate.getAverage();
        iso = rate.getIso();
        String country_cn = rate.getCountry_cn();
        rent = rate.getRent();
        monthNum = rate.getMonth_num();

        tvSeasonPrice.setText(packageRent + currency + "/" + unit);
        tvDiscount.setText(desc);
        tvSeasonTips.setText("平均每个月" + average + currency);
        tvMonthPrice.setText(rent + currency + "/月");
        tvMonthTips.setText("每月支付");

        if (!TextUtils.isEmpty(iso)) {
            ivCountry.setImageResource(Utils.getResIdByName(iso, this));
        }
        // CN always shows the fixed Chinese name for China instead of the rate's country_cn.
        if ("CN".equals(iso)) {
            tvName.setText("中国");
        } else {
            tvName.setText(country_cn);
        }
    }

    /**
     * China goes to ChooseCityActivity with no iso extra. Any other country goes to
     * ChoosePhoneActivity with the iso and type 1. Both receive rent and month_num exactly as
     * passed in.
     */
    private void openChooser(String rent, String month_num) {
        Intent intent;
        if ("CN".equals(iso)) {
            intent = new Intent(this, ChooseCityActivity.class);
        } else {
            intent = new Intent(this, ChoosePhoneActivity.class);
            intent.putExtra("iso", iso);
            intent.putExtra("type", 1);
        }
        intent.putExtra("rent", rent);
        intent.putExtra("month_num", month_num);
        startActivity(intent);
    }
}
