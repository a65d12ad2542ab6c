/*
 * Builds the friend_listfriend request for the current user's friend list; it holds no state and
 * reads the user id from the prefs store on each toJson call.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取好友列表请求
 */

public class GetFriendsListReq extends BaseReq {

    /**
     "msgid":"xxxxxxxxxxxx",
     "msgtag":"friend_listfriend",
     "userid":"xxxxxxxx",
     "binlog":0
     * @param jsonObject
     * @throws JSONException
     */
    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("msgtag", "friend_listfriend");
        jsonObject.put("userid", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        // binlog is always sent as the number 0, not as a string.
        jsonObject.put("binlog", 0);

    }
}
