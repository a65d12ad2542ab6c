/*
 * Lists virtual numbers in one of three modes, picked by the "type" extra: 1 browses numbers for
 * sale in a country, 2 shows the user's own numbers, and 3 browses domestic numbers for a city.
 * Start-up sends the matching presenter request, and the presenter answers through the View
 * callbacks below, which fill the adapters, show toasts and reload. The dialog listeners read the
 * package-visible fields directly. A successful purchase or delete changes the stored number
 * count.
 */
package com.qz.lockmsg.ui.number.act;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.number.ChoosePhoneContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.PhoneBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.CNPhoneRes;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.presenter.number.ChoosePhonePresenter;
import com.qz.lockmsg.ui.number.adapter.ChooseCNPhoneAdapter;
import com.qz.lockmsg.ui.number.adapter.ChoosePhoneAdapter;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.CommonDialog;
import com.qz.lockmsg.widget.LoadingDialog;
import com.qz.lockmsg.widget.PhoneDialog;

import java.util.ArrayList;
import java.util.List;

public class ChoosePhoneActivity extends BaseActivity<ChoosePhonePresenter> implements View.OnClickListener, ChoosePhoneContract.View {
    /**
     * The list is bound to the view whose id is linearLayout.
     */
    @BindView(R.id.linearLayout)
    RecyclerView recyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_no_num)
    RelativeLayout rlNoNum;
    @BindView(R.id.tv_to_buy)
    TextView tvToBuy;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * These hold the number the user is acting on. The delete, buy and phone-dialog listeners read
     * them, and getVerify checks countryCode for "CN".
     */
    String countryCode;
    String city;
    String phoneNumber;
    int numberId;
    /**
     * PhoneDialogListener sets this when a code is requested, so that getVerify can bind the same
     * phone after the code is confirmed.
     */
    String verifyPhone;
    String isoCode;

    /**
     * Both come from the launching intent. They are passed to the adapters and to the purchase
     * request.
     */
    String rent;
    String monthNum;
    /**
     * A missing extra gives -1, in which case no request is sent and no adapter is attached.
     */
    private int type;        //1 选取小号   2 我的小号  3 国内号码
    /**
     * These are fixed filters, sent only with the mode 1 list request.
     */
    private String numberSource = "LOCAL";      //小号来源
    private String numberType = "voice";        //小号类型
    private List<PhoneBean> phoneList = new ArrayList<>();
    private List<CNPhoneRes> cnPhoneList = new ArrayList<>();
    private ChoosePhoneAdapter phoneAdapter;
    private ChooseCNPhoneAdapter cnPhoneAdapter;
    PhoneDialog phoneDialog;
    LoadingDialog loadingDialog;

    /**
     * The listeners are created during field initialisation. The shown listener constructors only
     * store this activity, so no view is touched before binding.
     */
    PhoneDialog.OnClickListener phoneDialogListener = new PhoneDialogListener(this);

    CommonDialog.OnClickListener deleteListener = new DeleteNumberListener(this);

    CommonDialog.OnClickListener buyListener = new BuyNumberListener(this);

    private ChoosePhoneAdapter.ChoosePhoneItemClickListener phoneItemListener = new ChoosePhoneClickListener(this);

    CommonDialog.OnClickListener renewListener = new BuyCNPhoneConfirmListener(this);

    private ChooseCNPhoneAdapter.ChooseCNPhoneItemClickListener cnPhoneItemListener = new CNPhoneItemClickListener(this);


    @Override
    protected void initInject() {
        getActivityComponent().injectChoosePhoneActivity(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_number;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        LockMsgApp.getInstance().addActivity(this);
        rlBack.setOnClickListener(this);
        tvToBuy.setOnClickListener(this);
        String iso = getIntent().getStringExtra("iso");
        type = getIntent().getIntExtra("type", -1);
        rent = getIntent().getStringExtra("rent");
        monthNum = getIntent().getStringExtra("month_num");
        // Both adapters are built in every mode, but only the one that matches the mode is
        // attached below.
        phoneAdapter = new ChoosePhoneAdapter(phoneList, this, type, rent);
        cnPhoneAdapter = new ChooseCNPhoneAdapter(cnPhoneList, this, rent);
        cnPhoneAdapter.setOnItemClickListener(cnPhoneItemListener);
        phoneAdapter.setOnItemClickListener(phoneItemListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Modes 1 and 2 share the phone adapter, and mode 3 uses the domestic adapter.
        if (type == 1) {
            tvTitle.setText("选择小号");
            mPresenter.getNumList(iso, numberSource, numberType);
            recyclerView.setAdapter(phoneAdapter);
        } else if (type == 2) {
            tvTitle.setText("我的小号");
            mPresenter.getMyPhoneList();
            recyclerView.setAdapter(phoneAdapter);
        } else if (type == 3) {
            tvTitle.setText("选择小号");
            // Mode 3 needs the "city" extra. Every "市" is removed before the query, so "深圳市" is
            // sent as "深圳".
            city = getIntent().getStringExtra("city").replace("市", "");
            mPresenter.getCNPhone(city);
            recyclerView.setAdapter(cnPhoneAdapter);
        }
        // BuyNumberListener shows this dialog, and the purchase callbacks dismiss it.
        loadingDialog = new LoadingDialog(ChoosePhoneActivity.this, "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_to_buy:
                // The empty-state button opens the application screen and finishes this one, so
                // Back does not return here.
                startActivity(new Intent(ChoosePhoneActivity.this, ApplyNumberActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (phoneDialog != null) phoneDialog.setISO();
    }

    /**
     * 设置呼叫转移结果回调
     */
    @Override
    public void getBindPhoneResult(PhoneRes res) {
        // Success is errcode "0". The phone dialog closes only on success, so a failure leaves it
        // open for another try.
        if (res != null) {
            if (res.getErrcode().equals("0")) {
                ToastUtil.show("设置小号成功");
                if (phoneDialog != null)
                    phoneDialog.dismiss();
            } else {
                ToastUtil.show(res.getErrmsg());
            }
        }
    }

    /**
     * 购买国内号码结果回调
     */
    @Override
    public void getBuyCNPhoneResult(CNPhoneRes res) {
        loadingDialog.dismiss();
        // Here success is code "000000". A package id of 0 is still reported as a failed purchase.
        if ("000000".equals(res.getCode())) {
            if (res.getPackage_id() == 0) {
                ToastUtil.show("购买失败，请联系客服处理");
            } else {
                // The count is stored as a string and raised only when already set, so "2" becomes
                // "3". A null or empty count is left as it is.
                String numCount = LockMsgApp.getAppComponent().getPrefsStore().getNumCount();
                if (!TextUtils.isEmpty(numCount)) {
                    int count = Integer.valueOf(numCount);
                    LockMsgApp.getAppComponent().getPrefsStore().setNumCount(count + 1 + "");
                }
                // Reopens this screen in mode 2 so that the new number appears in the user's list,
                // then calls clearActivity on the app instance.
                Intent intent = new Intent(ChoosePhoneActivity.this, ChoosePhoneActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                LockMsgApp.getInstance().clearActivity();
            }
        } else {
            ToastUtil.show(res.getMsg());
        }
    }

    /**
     * 可购买国内号码回调
     */
    @Override
    public void getCNPhoneResult(CNPhoneRes res) {
        // Each response adds one entry. Any other code is ignored without a message.
        if ("000000".equals(res.getCode())) {
            cnPhoneAdapter.addItem(res);
        }
    }

    /**
     * 发送验证码回调
     */
    @Override
    public void getCode(PhoneRes res) {
        if (res != null) {
            if (res.getErrcode().equals("0")) {
                ToastUtil.show("发送验证码成功");
            } else {
                ToastUtil.show("发送验证码失败");
            }
        }
    }

    /**
     * 获取小号列表回调
     */
    @Override
    public void getDatas(PhoneRes res) {
        if (res != null) {
            // Either success form is accepted: code "000000" or errcode "0".
            if ("000000".equals(res.getCode()) || "0".equals(res.getErrcode())) {
                phoneList.clear();
                phoneList.addAll(res.getData());
                phoneAdapter.setPhones(phoneList);
                // An empty result hides the list and shows the empty panel. In mode 1 the buy
                // button is hidden and a tip says the country has no numbers, while modes 2 and 3
                // keep the buy button.
                if (phoneList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    rlNoNum.setVisibility(View.VISIBLE);
                    if (type == 1) {  //跳转种类 选择
                        tvToBuy.setVisibility(View.GONE);
                        tvTip.setVisibility(View.VISIBLE);
                        tvTip.setText("当前国家没有小号");
                    }
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    rlNoNum.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.show(res.getMsg());
            }
        }
    }

    /**
     * 续费号码结果回调
     */
    @Override
    public void getRenewResult(ResponseBean bean) {
        if (bean != null) {
            if ("000000".equals(bean.getCode())) {
                ToastUtil.show("续费成功");
                // Reloads the user's numbers so that the renewed entry shows up through getDatas.
                mPresenter.getMyPhoneList();
            } else {
                ToastUtil.show(bean.getMsg());
            }
        }
    }

    /**
     * 小号购买结果回调
     */
    @Override
    public void getResult(ResponseBean bean) {
        // The spinner is dismissed before the null check, so it closes even when there is no
        // response body.
        loadingDialog.dismiss();
        if (bean != null) {
            // Unlike the domestic purchase, this callback treats errcode "0" as success.
            if ("0".equals(bean.getErrcode())) {
                String numCount = LockMsgApp.getAppComponent().getPrefsStore().getNumCount();
                if (!TextUtils.isEmpty(numCount)) {
                    int count = Integer.valueOf(numCount);
                    LockMsgApp.getAppComponent().getPrefsStore().setNumCount(count + 1 + "");
                }
                Intent intent = new Intent(ChoosePhoneActivity.this, ChoosePhoneActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                LockMsgApp.getInstance().clearActivity();
            } else {
                ToastUtil.show(bean.getErrmsg());
            }
        }
    }

    /**
     * 设置呼叫转移回调
     */
    @Override
    public void getSetDidNumResult(String result) {
        // The result string is compared with both success forms. On success the list is reloaded
        // and the dialog closed.
        if ("0".equals(result) || "000000".equals(result)) {
            phoneList.clear();
            ToastUtil.show("设置呼叫转移成功");
            mPresenter.getMyPhoneList();
            if (phoneDialog != null)
                phoneDialog.dismiss();
        } else {
            ToastUtil.show("设置失败");
        }
    }

    /**
     * 获取验证短信结果回调
     */
    @Override
    public void getVerify(PhoneRes res) {
        if (res != null) {
            if (res.getErrcode().equals("0")) {
                // Picks the forwarding request by country. For "CN" it binds phoneNumber to
                // verifyPhone. Any other country binds the cached temporary country code to
                // verifyPhone.
                if ("CN".equals(countryCode)) {
                    mPresenter.setCNDidNum(phoneNumber, verifyPhone);
                } else {
                    mPresenter.setDidNum(AppCache.getInstance().getTempCountryCode(), verifyPhone);
                }
            } else {
                ToastUtil.show(res.getErrmsg());
            }
        }
    }

    /**
     * 删除小号结果回调
     */
    @Override
    public void getdeleteResult(ResponseBean bean) {
        if (bean != null) {
            if ("000000".equals(bean.getCode())) {
                ToastUtil.show("删除小号成功");
                // Lowers the stored count only when it is set, so "3" becomes "2".
                String numCount = LockMsgApp.getAppComponent().getPrefsStore().getNumCount();
                if (!TextUtils.isEmpty(numCount)) {
                    int count = Integer.valueOf(numCount);
                    LockMsgApp.getAppComponent().getPrefsStore().setNumCount(count - 1 + "");
                }
                // The list is cleared here, then getMyPhoneList refills it through getDatas.
                phoneList.clear();
                mPresenter.getMyPhoneList();
            } else {
                ToastUtil.show("删除小号失败");
            }
        }
    }
}
