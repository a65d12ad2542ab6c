/*
 * Recharge screen: the user picks or types an amount, picks a payment method, and taps pay.
 * initEventAndData sets up a 4-column amount grid and a 2-column pay-type grid, then asks the
 * presenter for the options, which come back in getData. After a click, the two item callbacks
 * leave one entry selected in their list, store the chosen method's android_class in
 * selectedPayType, and copy the chosen amount into etMoney. The pay button checks the amount and
 * method, then starts Alipay through the presenter or opens the union pay URL in WebViewActivity.
 * A successful Alipay order is passed to VoucherPayRunnable on a new thread.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.setting.VoucherContract;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.VoucherBean;
import com.qz.lockmsg.model.http.response.PayMoneyRes;
import com.qz.lockmsg.model.http.response.PayRes;
import com.qz.lockmsg.model.http.response.PaySenceRes;
import com.qz.lockmsg.model.http.response.SenceRes;
import com.qz.lockmsg.presenter.setting.VoucherPresenter;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.setting.adapter.PayTypeAdapter;
import com.qz.lockmsg.ui.setting.adapter.VoucherAdapter;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class VoucherActivity extends BaseActivity<VoucherPresenter>
        implements View.OnClickListener,
        VoucherAdapter.OnVoucherClickListener,
        PayTypeAdapter.OnPayTypeClickListener,
        VoucherContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rcv_money)
    RecyclerView mRcvMoney;
    @BindView(R.id.rcv_pay_type)
    RecyclerView mRcvPayType;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    private VoucherAdapter voucherAdapter;
    private List<VoucherBean> voucherList = new ArrayList<>();//充值金额列表
    private List<PaySenceRes> payTypeList = new ArrayList<>();//支付方式列表
    private PayTypeAdapter payTypeAdapter;
    /**
     * Holds the android_class value of the tapped pay type. It stays null until a type is tapped,
     * and the pay button rejects that empty state.
     */
    private String selectedPayType;//选中的支付方式

    @Override
    protected int getLayout() {
        return R.layout.act_voucher;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectVoucherActivity(this);
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        rlBack.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        mRcvMoney.setLayoutManager(new GridLayoutManager(this, 4));
        voucherAdapter = new VoucherAdapter(voucherList, this);
        voucherAdapter.setOnClickListener(this);
        mRcvMoney.setAdapter(voucherAdapter);

        mRcvPayType.setLayoutManager(new GridLayoutManager(this, 2));
        payTypeAdapter = new PayTypeAdapter(payTypeList, this);
        payTypeAdapter.setOnClickListener(this);
        mRcvPayType.setAdapter(payTypeAdapter);

        //获取支付方式和充值金额
        mPresenter.getPaySence();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_pay://前往充值
                String money = etMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.show("请填写充值金额");
                    return;
                }
                // Only negative amounts are rejected; zero passes. Text that Double cannot parse
                // makes valueOf throw NumberFormatException here.
                if (0D > Double.valueOf(money)) {
                    ToastUtil.show("充值金额不能少于0");
                    return;
                }

                if (TextUtils.isEmpty(selectedPayType)) {
                    ToastUtil.show("请选择支付方式");
                    return;
                }
                // The branch is chosen by the android_class string of the selected pay type.
                // Alipay goes through the presenter, which answers in getAlipayResult.
                if ("alipay".equals(selectedPayType)) {
                    mPresenter.initAlipay("", money, "");
                } else if ("union".equals(selectedPayType)) {
                    SharedPrefsStore prefs = LockMsgApp.getAppComponent().getPrefsStore();
                    StringBuilder paramBuilder = new StringBuilder();
                    paramBuilder.append("user_id=").append(prefs.getUserId())
                            .append("&user_ip=").append(prefs.getSocketHost())
                            .append("&payment_type=").append("unionpay")
                            .append("&currency=").append("CNY")
                            .append("&total_fee=").append(money)
                            .append("&subject=").append("充值")
                            .append("&operation_type=recharge");

                    String payUrl = "http://" + prefs.getSocketHost() + ":8888/pay/?" + paramBuilder.toString();
                    LogUtils.d("url=", payUrl);

                    // WebViewActivity receives the full pay URL under the "url" extra.
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", payUrl);
                    startActivity(intent);

                } else if ("visa".equals(selectedPayType)) {

                } else if ("weixin".equals(selectedPayType)) {

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Every flag is cleared first, so only the tapped pay type stays selected before the
        // adapter reloads.
        for (PaySenceRes res : payTypeList) {
            res.setSelect(false);
        }
        payTypeList.get(position).setSelect(true);
        payTypeAdapter.setItems(payTypeList);
        // This reads from the same list the adapter shows, which getData replaces with the
        // server's list.
        selectedPayType = payTypeList.get(position).getAndroid_class();
    }

    @Override
    public void onItemClick2(int position) {
        for (VoucherBean bean : voucherList) {
            bean.setSelect(false);
        }
        voucherList.get(position).setSelect(true);
        voucherAdapter.setItems(voucherList);
        // Copying the amount into the edit box makes it the value the pay button checks, and the
        // user can still edit it.
        etMoney.setText(voucherList.get(position).getMoney());
        etMoney.setSelection(etMoney.getText().toString().length());//将光标移到文字末尾
    }

    @Override
    public void getData(SenceRes res) {
        // A null response leaves both lists as they are.
        if (res != null) {
            // The field is pointed at the response's list, so later clicks index that list.
            payTypeList = res.getPayTypeList();
            payTypeAdapter.setItems(payTypeList);

            String amount_vals = res.getAmount_vals();
            // Amounts arrive as one comma-separated string: "10,50,100" adds three entries, while
            // a single value with no comma adds none.
            if (!TextUtils.isEmpty(amount_vals) && amount_vals.contains(",")) {
                String[] amounts = amount_vals.split(",");
                for (int i = 0; i < amounts.length; i++) {
                    voucherList.add(new VoucherBean(amounts[i]));
                }
            }

            List<PayMoneyRes> payMoneyList = res.getPayMoneyList();
            // The unit label and the adapter's unit come from the first entry only. With an empty
            // list, the amount adapter is not reloaded here.
            if (!Utils.listIsEmpty(payMoneyList)) {
                String typeId = payMoneyList.get(0).getType_name();
                tvUnit.setText("金額(" + payMoneyList.get(0).getSymbol() + ")");
                voucherAdapter.setItemsWithUnit(voucherList, typeId);
            }
        }
    }

    @Override
    public void getAlipayResult(PayRes res) {
        // Only the success code "000000" goes on; the payment then runs on a new thread rather
        // than the calling one.
        if (res != null && res.getCode().equals("000000")) {
            VoucherPayRunnable payRunnable = new VoucherPayRunnable(this, res);
            new Thread(payRunnable).start();
        }
    }

    /**
     * A VoucherHandler bound to this activity, created along with the activity instance.
     */
    Handler mHandler = new VoucherHandler(this);
}
