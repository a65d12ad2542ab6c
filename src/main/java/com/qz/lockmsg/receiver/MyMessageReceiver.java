/*
 * Handles JPush operation-result callbacks. Each tag, alias, tag-check and mobile-number result is
 * handed to the TagAliasOperatorHelper singleton, logged, and then passed to the superclass.
 * onNotifyMessageArrived only calls the superclass.
 */
package com.qz.lockmsg.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.TagAliasOperatorHelper;

/**
 * 极光推送回调
 */
public class MyMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The order is helper first, then the log line, then super; the same order holds in every
        // result callback below.
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        LogUtils.d("", "onAliasOperatorResult");
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        LogUtils.d("", "onCheckTagOperatorResult");
        super.onCheckTagOperatorResult(context, jPushMessage);
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // This override adds nothing beyond the superclass call.
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        LogUtils.d("", "onTagOperatorResult");
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        LogUtils.d("", "onMobileNumberOperatorResult");
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
