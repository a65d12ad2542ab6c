/*
 * Builds the group_dismiss message for a group id; toJson fills in the current user id as owner
 * and the socket host as fromip from the prefs store, with a new message id on each call.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  解散群组
 */

public class GetDismissGroupReq extends BaseReq {

    private String groupid;

    public GetDismissGroupReq(String groupid) {
        this.groupid = groupid;
    }

/*
    "owner":"username",//当前所有者
    "groupid":"xxxxxxxx",
    "msgid":"xxxxxxxxxx",
    "msgtag":"group_dismiss",
    "fromip":"xxxxxxxx"*/
    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        // The owner is always the logged-in user; no other owner can be passed in.
        jsonObject.put("owner", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        jsonObject.put("groupid", groupid);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("fromip", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        jsonObject.put("msgtag", "group_dismiss");
    }
}
