/*
 * Builds the request that asks for the friend-request list, tagged friend_req_list.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：请求参数
 */

public class GetAddFriendListReq extends BaseReq {

    /**
     * Calls super.toJson first, then adds a fresh message id and the user id. The user id is read
     * from SharedPrefsStore when this runs, not when the object is built.
     */
    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        SharedPrefsStore prefsStore = LockMsgApp.getAppComponent().getPrefsStore();
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("msgtag", "friend_req_list");
        jsonObject.put("userid", prefsStore.getUserId());
    }
}
