/*
 * Builds a group_apply_batch request. The group id, group ip and members string come from the
 * constructor and are written unchanged, so the caller must already have formatted the member
 * list.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：申请入群
 */

public class GetApplyGroupReq extends BaseReq {

    private String groupid;
    private String groupip;
    private String members;

    public GetApplyGroupReq(String groupid, String groupip, String members) {
        this.groupid = groupid;
        this.groupip = groupip;
        this.members = members;
    }

    /**
     * userid, nick and fromip are looked up in preferences on every call. They reflect the state
     * at serialization time, not at construction.
     */
    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("msgtag", "group_apply_batch");
        jsonObject.put("userid", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        jsonObject.put("nick", LockMsgApp.getAppComponent().getPrefsStore().getNickname());
        jsonObject.put("fromip", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        jsonObject.put("groupid", groupid);
        jsonObject.put("groupip", groupip);
        jsonObject.put("members", members);
    }
}
