/*
 * Builds the group_list request for the current user's groups. It holds no state: the user id and
 * socket host are read from the prefs store, and a new message id is made on every toJson call.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取群组
 */

public class GetGroupListReq extends BaseReq {

    /*
    * "msgid":"xxxxx","userip":"xxxxx","
    * msgtag":"group_list","userid":"xxxxx"*/
    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("userip", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        jsonObject.put("msgtag", "group_list");
        jsonObject.put("userid", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
    }
}
