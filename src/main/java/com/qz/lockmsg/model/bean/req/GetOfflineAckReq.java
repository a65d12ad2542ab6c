/*
 * Builds the offline_ack message that confirms offline messages were received: it echoes the
 * message id passed to the constructor instead of making a new one, and adds the current user id
 * and status ok.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离线消息接收确认
 */

public class GetOfflineAckReq extends BaseReq {


    private String msgid;

    public GetOfflineAckReq(String msgid) {
        this.msgid = msgid;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);

        /*
         "msgid":"xxxxxxxxxxxxxxxxx",
         "msgtag":"offline_ack",
         "userid":"xxxxxxxxxx",
         "status":"ok"//接收完毕以后执行ack
         }
         */
        jsonObject.put("msgid", msgid);
        jsonObject.put("msgtag", "offline_ack");
        jsonObject.put("userid", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        jsonObject.put("status", "ok");
    }
}
