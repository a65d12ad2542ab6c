/*
 * Runs the Alipay payment for the order string in payRes.getData(). It then posts the result map
 * to the activity's mHandler as message 17, the code that VoucherHandler switches on.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.qz.lockmsg.model.http.response.PayRes;

import java.util.Map;

class VoucherPayRunnable implements Runnable{

        final VoucherActivity activity;
        final PayRes payRes;
        VoucherPayRunnable(VoucherActivity activity,PayRes payRes) {
            this.activity = activity;
            this.payRes = payRes;
        }
        @Override
        public void run() {
            PayTask alipay = new PayTask(activity);
            // payV2 blocks until the payment flow ends, so run() belongs on a worker thread; the
            // UI sees the result only through the handler message.
            Map<String, String> result = alipay.payV2(payRes.getData(), true);
            Message msg = new Message();
            msg.what = 17;
            msg.obj = result;
            activity.mHandler.sendMessage(msg);

        }
}
