/*
 * Builds the group_exit message for leaving a group. Only the group id and group address are
 * passed in. The leaving user's id, nickname and socket host come from the prefs store when toJson
 * runs, and each call gets a new message id.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退出群组
 */

public class GetExitGroupReq extends BaseReq {
    /*
    * exituser:xxxxxxxxxxxx,
    * groupid:xxxxxxxxxxxx,
    * groupip:xxxxxxxxxxxx,
    * msgid:xxxxxxxxxxxxxxxxxxxxx,
    * userip:xxxxxxxxxxxx,
    * nick:xxxxxxxxxxxxx
    * msgtag:group_exit */
    private String groupid;
    private String groupip;

    public GetExitGroupReq(String groupid, String groupip) {
        this.groupid = groupid;
        this.groupip = groupip;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        // exituser, nick and userip describe the current user, while groupip is the group address
        // supplied by the caller.
        jsonObject.put("nick", LockMsgApp.getAppComponent().getPrefsStore().getNickname());
        jsonObject.put("exituser", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        jsonObject.put("groupid", groupid);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("userip", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        jsonObject.put("groupip", groupip);
        jsonObject.put("msgtag", "group_exit");
    }
}
