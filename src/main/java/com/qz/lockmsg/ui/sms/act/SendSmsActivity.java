/*
 * Screen for writing and sending an SMS, shown above a list of messages. With "type" 2 the
 * recipient comes from extras, the number and country picker are locked, and earlier messages load
 * from the chat DAO by uniqueid. With "type" 1 the country code and iso are reloaded from prefs on
 * each resume, so a pick made in CountryCodeActivity shows on return. Sending checks both fields
 * and calls the presenter, which reports each message back through updateSms.
 */
package com.qz.lockmsg.ui.sms.act;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.sms.SmsConstract;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.SmsBean;
import com.qz.lockmsg.presenter.sms.SmsPresenter;
import com.qz.lockmsg.ui.sms.adapter.SmsAdapter;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;

import java.util.List;

public class SendSmsActivity extends BaseActivity<SmsPresenter> implements View.OnClickListener,SmsConstract.View {


    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.sms_list)
    EasyRecyclerView smsList;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.iv_country)
    ImageView ivCountry;
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rl_get_code)
    RelativeLayout rlGetCode;

    private SmsAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * From the "type" extra, 0 by default. Only 1 and 2 have setup code, so other values leave
     * countryCode and iso unset.
     */
    private int type;
    private String countryCode;
    private String iso;
    private String phone;

    @Override
    protected int getLayout() {
        return R.layout.activity_send_sms;
    }

    @Override
    protected void initEventAndData() {
        Eyes.setStatusBarLightMode(this,Color.WHITE);
        rlCancel.setOnClickListener(this);
        rlSend.setOnClickListener(this);
        rlGetCode.setOnClickListener(this);

        type = getIntent().getIntExtra("type",0);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        smsList.setLayoutManager(layoutManager);
        adapter = new SmsAdapter(this);
        smsList.setAdapter(adapter);
        if(type == 2){
            // Locks the phone field and the country picker, because the recipient is fixed by the
            // extras.
            etPhoneNum.setFocusable(false);
            etPhoneNum.setClickable(false);
            rlGetCode.setClickable(false);
            countryCode = getIntent().getStringExtra("countrycode");
            iso = getIntent().getStringExtra("iso");
            phone = getIntent().getStringExtra("phone");
            String uniqueid = getIntent().getStringExtra("uniqueid");
            updateUI();
           List<SmsBean> smsBeanList = LockMsgApp.getAppComponent().getChatDao().getSmsList(uniqueid);
           adapter.addAll(smsBeanList);

           // Scrolls to the newest message, the last item in the adapter.
           smsList.scrollToPosition(adapter.getCount()-1);


        }

    }

    @Override
    protected void initInject() {
            getActivityComponent().injectSendSmsActivity(this);
    }

    @Override
    public void onClick(View v) {
            switch (v.getId()){
                case R.id.rl_cancel:
                    finish();
                    break;
                case R.id.rl_send:
                    String sms = etSms.getText().toString();
                    // The number is read from the field at send time, so it replaces any phone
                    // value kept from earlier.
                    phone = etPhoneNum.getText().toString();
                    if(TextUtils.isEmpty(phone)){
                        ToastUtil.show("请输入电话号码");
                        return;
                    }
                    if(TextUtils.isEmpty(sms)){
                        ToastUtil.show("请输入你要发送的消息内容");
                        return;
                    }
                    mPresenter.sendSms(countryCode,sms,phone,iso);
                    // The message box is cleared as soon as the request is made, not when the
                    // message is confirmed.
                    etSms.setText("");
                    break;
                case R.id.rl_get_code:
                    // No extras are passed, so CountryCodeActivity keeps its default isShow of
                    // true and saves the pick in prefs; onResume reads it back in type 1.
                    startActivity(new Intent(this, CountryCodeActivity.class));
                    break;

            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initEventAndData on the first start and again on return from the picker. When
        // prefs hold no code, "86" is used.
        if(type == 1){
            SharedPrefsStore store = LockMsgApp.getAppComponent().getPrefsStore();
            countryCode = store.getCountryCode();
            if(TextUtils.isEmpty(countryCode)){
                countryCode = "86";
            }
            iso = store.getIso();
            // The number is read back from the field first, so the setText in updateUI keeps what
            // the user typed.
            phone = etPhoneNum.getText().toString();
            updateUI();
        }
    }

    /**
     * Shows the code as "(+" + code + ")", so "86" becomes "(+86)". It then sets the lower-cased
     * iso as a drawable resource name on the flag view, so "US" becomes "us", and "do" is looked
     * up as "dodo".
     */
    private void updateUI(){
        tvCode.setText("(+"+countryCode+")");
        etPhoneNum.setText(phone);
        if(!TextUtils.isEmpty(phone)){
            // Moves the cursor to the end of the restored number.
            etPhoneNum.setSelection(phone.length());
        }
        if(!TextUtils.isEmpty(iso)){
            iso = iso.toLowerCase();
            if(iso.equals("do")){
                iso = "dodo";
            }
            LogUtils.d("iso",iso);
            ivCountry.setImageResource(Utils.getResIdByName(iso,SendSmsActivity.this));
        }
    }

    /**
     * Callback for each sent message: it adds the message to the list and scrolls so it is
     * visible.
     */
    @Override
    public void updateSms(SmsBean sms) {
        adapter.add(sms);
        smsList.scrollToPosition(adapter.getCount()-1);
    }

}
