/*
 * Builds the group_member request for the member list of one group, given its id and address;
 * toJson adds the current user's id and socket host from the prefs store.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群成员请求
 * {
 "msgid":"xxxxxx",   //消息id
 "msgtag":"group_member",
 "userid":"xxxxxx",
 "groupid":"xxxxxx",//群ID
 "groupip":"xxxxxx",
 "userip":"xxxxxxxxx",
 "page":1   //分页，从1开始
 }
 */

public class GetGroupMemberListReq extends BaseReq {
    /*  msgtag:group_member
        userid
        groupid 群ID*/
    private String groupid;
    private String groupip;
    public GetGroupMemberListReq(String groupid, String groupip) {
        this.groupip = groupip;
        this.groupid = groupid;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
       /* 群成员：
        msgid
        groupid            群ID    YES
        groupip            群ip    YES
        msgtag:group_member
        userid
        userip*/
        jsonObject.put("groupid", groupid);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("userip", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        jsonObject.put("groupip", groupip);
        // page is fixed at 1, and paging starts at 1, so only the first page of members is ever
        // requested; no field lets a caller ask for later pages.
        jsonObject.put("page",1);
        jsonObject.put("msgtag", "group_member");
        jsonObject.put("userid", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
    }
}
