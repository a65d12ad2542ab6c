/*
 * Singleton whose callbacks each log one line under the "JPush" tag. Each line holds the sequence
 * and error code from result(), plus the alias, the tags, the checked tag with its bound state, or
 * the mobile number of that operation. The context argument is not read.
 */
package com.qz.lockmsg.util;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

/**
 * Logs the outcome of push alias, tag and mobile number operations (error code 0 is success).
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JPush";
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Prefix shared by all four log lines, e.g. "sequence=3 errorCode=0".
     */
    private static String result(JPushMessage message) {
        return "sequence=" + message.getSequence() + " errorCode=" + message.getErrorCode();
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        LogUtils.d(TAG, "alias " + result(message) + " alias=" + message.getAlias());
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        LogUtils.d(TAG, "tags " + result(message) + " tags=" + message.getTags());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        LogUtils.d(TAG, "check tag " + result(message) + " tag=" + message.getCheckTag()
                + " bound=" + message.getTagCheckStateResult());
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        LogUtils.d(TAG, "mobile number " + result(message) + " number=" + message.getMobileNumber());
    }
}
