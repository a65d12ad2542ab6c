/*
 * Builds the group_kick_batch message that removes several members at once. The constructor takes
 * the group id, group address and members string. toJson adds the current user's id, nickname and
 * socket host from the prefs store.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "msgtag":"group_kick_batch",
 * "owner":"xxxxxx",
 * "groupid":"xxxxxx",
 * "groupip":"xxxxxx",
 * "msgid":"xxxxxx",
 * "userid":"xxxxxx",
 * "nick":"xxxxxx",
 * "fromip":"xxxxxx",
 * "members":"xxxxxx,xxxxxx,xxxxxx"*/

public class GetGroupKickReq extends BaseReq {


    private String groupid;
    private String groupip;
    private String members;

    public GetGroupKickReq(String groupid, String groupip, String members) {
        this.groupid = groupid;
        this.groupip = groupip;
        this.members = members;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        // The same logged-in user id fills both owner and userid, so the kick is always sent as
        // coming from the current user acting as owner.
        String object = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        jsonObject.put("owner",object );
        jsonObject.put("groupid", groupid);
        jsonObject.put("groupip", groupip);
        // members is passed through unchanged, so the caller must already have joined the ids,
        // e.g. "a,b,c".
        jsonObject.put("members", members);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("userid", object);
        jsonObject.put("nick", LockMsgApp.getAppComponent().getPrefsStore().getNickname());
        jsonObject.put("fromip", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        jsonObject.put("msgtag", "group_kick_batch");
    }
}
