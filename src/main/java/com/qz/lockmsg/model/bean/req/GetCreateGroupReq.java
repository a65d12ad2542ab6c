/*
 * Builds the group_create request. The group name and members string come from the constructor,
 * while owner and fromip are the stored user id and socket host, read when toJson runs. Each call
 * asks Utils.getMsgID for a new msgid.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：创建群组请求参数
 */

public class GetCreateGroupReq extends BaseReq {
    private String groupname;
    private String members;

    public GetCreateGroupReq(String groupname, String members) {
        this.groupname = groupname;
        this.members = members;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("msgtag", "group_create");
        jsonObject.put("owner", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        jsonObject.put("groupname", groupname);
        jsonObject.put("members", members);
        jsonObject.put("fromip", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
    }
}
