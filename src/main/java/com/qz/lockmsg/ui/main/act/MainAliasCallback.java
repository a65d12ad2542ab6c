/*
 * Receives the result of a JPush tag or alias request and only logs the status code and result
 * text; the held activity and the returned set are unused.
 */
package com.qz.lockmsg.ui.main.act;

import cn.jpush.android.api.TagAliasCallback;

import com.qz.lockmsg.util.LogUtils;

import java.util.Set;

class MainAliasCallback implements TagAliasCallback {
    final MainActivity outerActivity;

    MainAliasCallback(MainActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void gotResult(int i, String result, Set<String> set) {
        LogUtils.d("setAlias", "i=" + i + "--result=" + result);
    }
}
