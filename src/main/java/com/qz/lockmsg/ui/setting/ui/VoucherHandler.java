/*
 * Handler for VoucherActivity that turns an Alipay result map, sent as message 17, into a launch
 * of VoucherResultActivity. The "type" extra on that launch carries the outcome.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.qz.lockmsg.model.http.response.PayResult;

import java.util.Map;

class VoucherHandler extends Handler {
    final VoucherActivity activity;
    VoucherHandler(VoucherActivity activity){
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Alipay result posted by VoucherPayRunnable
            case 17: {
                // msg.obj must be the Map<String, String> that PayTask.payV2 returned; this cast
                // is unchecked.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                payResult.getResult();
                String resultStatus =payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                Intent intent = new Intent(activity,VoucherResultActivity.class);

                // TextUtils.equals accepts null, so a missing status also gives type 0; every
                // status except "9000" opens the same result screen with type 0.
                if(TextUtils.equals(resultStatus,"9000")) {
                    intent.putExtra("type",1);
                }else {
                    intent.putExtra("type",0);
                }
                activity.startActivity(intent);
            }
        }
    }
}
