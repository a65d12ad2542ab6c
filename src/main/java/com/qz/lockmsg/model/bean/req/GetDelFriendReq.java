/*
 * Builds the friend_del message that removes a friend: the constructor stores the target address
 * and friend id, and toJson adds the sender's socket host and user id, read from the shared prefs
 * store at serialization time, plus a fresh message id.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  删除好友请求
 */

public class GetDelFriendReq extends BaseReq {

    private String toip;
    private String friendid;

    public GetDelFriendReq(String toip, String friendid) {
        this.toip = toip;
        this.friendid = friendid;
    }

    /**
     "msgtag":"friend_del",
     "msgid":"xxxxxxxxxxxxxx",
     "fromip":"xxxxxxxxxxxxx",
     "toip":"xxxxxxxxxxxxx",
     "userid":"xxxxxxxxxxxxx",
     "friendid":"xxxxxxxxxxxxxx"
     * @param jsonObject
     * @throws JSONException
     */
    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        // Prefs are read on each toJson call rather than in the constructor, so the values match
        // the login state at the moment the message is serialized.
        SharedPrefsStore mPrefsStore = LockMsgApp.getAppComponent()
                .getPrefsStore();
        String localIp = mPrefsStore.getSocketHost();
        String localMyId = mPrefsStore.getUserId();
        jsonObject.put("msgtag", "friend_del");
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("fromip", localIp);
        jsonObject.put("toip", toip);
        jsonObject.put("userid", localMyId);
        jsonObject.put("friendid", friendid);
    }
}
