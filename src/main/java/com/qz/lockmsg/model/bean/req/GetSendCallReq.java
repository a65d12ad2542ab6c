/*
 * Builds a call signal whose msgtag is chosen by the caller of the constructor. It carries this
 * device's socket host, user id and nickname as caller data, plus the given callee address and
 * user. The message id and time, in epoch milliseconds, are produced when toJson runs, so
 * serializing twice yields two distinct messages.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSendCallReq extends BaseReq {
    private String msgTag;
    private String calleeip;
    private String calleeuser;

    public GetSendCallReq(String msgTag, String calleeip, String calleeuser) {
        this.msgTag = msgTag;
        this.calleeip = calleeip;
        this.calleeuser = calleeuser;
    }

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);

        SharedPrefsStore prefsStore = LockMsgApp.getAppComponent().getPrefsStore();

        json.put("msgid", Utils.getMsgID());
        json.put("msgtag", msgTag);
        json.put("callerip", prefsStore.getSocketHost());
        json.put("calleruser", prefsStore.getUserId());
        json.put("callername", prefsStore.getNickname());
        json.put("calleeip", calleeip);
        json.put("calleeuser", calleeuser);
        json.put("time", System.currentTimeMillis());
        // content is the MD5 of userid followed directly by the socket host. For example, userid
        // "7" and host "h1" hash "7h1".
        json.put("content", Md5Utils.md5(prefsStore.getUserId() + prefsStore.getSocketHost()));
    }
}
