/*
 * Builds the user QR code payload from stored preferences: type user, the nick, the socket host as
 * toip, and the user id.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.prefs.SharedPrefsStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：生成二维码
 */

public class GetCreateQRCodeReq extends BaseReq {

    /**
     * Does not call super.toJson, so only these four keys are written to the object.
     */
    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        SharedPrefsStore prefsStore = LockMsgApp.getAppComponent().getPrefsStore();
        jsonObject.put("type","user");
        jsonObject.put("nick", prefsStore.getNickname());
        jsonObject.put("toip", prefsStore.getSocketHost());
        jsonObject.put("userid", prefsStore.getUserId());
    }
}
