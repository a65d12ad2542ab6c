/*
 * Builds a group_update request that sends a new name, remark and owner for one group. It carries
 * the current user id and socket host from preferences and a fresh message id.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUpdateGroupInfoReq extends BaseReq {
    private String groupid;
    private String groupname;
    private String remark;
    private String owner;

    /**
     * @param owner     群主
     */
    public GetUpdateGroupInfoReq(String groupid, String groupname, String remark, String owner) {
        this.groupid = groupid;
        this.groupname = groupname;
        this.remark = remark;
        this.owner = owner;
    }

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);

        json.put("msgid", Utils.getMsgID());
        json.put("msgtag", "group_update");
        json.put("userid", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        json.put("groupid", groupid);
        json.put("fromip", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        // The three values are sent as given. A null one drops its key, since JSONObject.put with
        // null removes the mapping.
        json.put("groupname", groupname);
        json.put("remark", remark);
        json.put("owner", owner);
    }

}
