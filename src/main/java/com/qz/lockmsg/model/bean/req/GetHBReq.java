/*
 * Builds the hb heartbeat message from a fresh message id, the current user id from the prefs
 * store and the hb tag; it holds no state, so one instance can be serialized again for each beat.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送心跳包的消息
 *
 */

public class GetHBReq extends BaseReq {

    /**
     * "msgid":"xxxxxxxxxxxxxx",
     * "userid":"xxxxxxxxxxxxxx",
     * "msgtag":"hb"
     */

    public GetHBReq() {
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("userid", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        jsonObject.put("msgtag", "hb");
    }
}
