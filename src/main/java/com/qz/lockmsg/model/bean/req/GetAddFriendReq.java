/*
 * Builds the friend_add request. The constructor keeps the nick, friend id, target ip and remark
 * the caller gives, and toJson writes them along with values read from preferences at call time.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：添加好友请求参数
 */

public class GetAddFriendReq extends BaseReq {
    private String nick;
    private String friendid;
    private String toip;
    private String remark;

    public GetAddFriendReq(String nick, String friendid, String toip, String remark) {
        this.nick = nick;
        this.friendid = friendid;
        this.toip = toip;
        this.remark = remark;
    }

    /**
     * Each call asks Utils.getMsgID for a new msgid. fromip is the stored socket host, while toip
     * is whatever the caller passed in.
     */
    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        jsonObject.put("nick", nick);
        jsonObject.put("friendid", friendid);
        jsonObject.put("toip", toip);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("remark", remark);
        jsonObject.put("msgtag", "friend_add");
        SharedPrefsStore prefsStore = LockMsgApp.getAppComponent().getPrefsStore();
        jsonObject.put("fromip", prefsStore.getSocketHost());
        jsonObject.put("userid", prefsStore.getUserId());
    }
}
