/*
 * Builds the retrive read receipt for one received message. The constructor takes the original
 * message id and the addresses. toJson adds a new message id plus the current user's nickname and
 * id from the prefs store.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已读消息反馈
 *
 */

public class GetReturnMsgReq extends BaseReq {

    /**
     "msgid":"xxxxxxxxxxxxxxxx",//本次消息ID
     "msgtag":"retrive",
     "oldmsgid":"xxxxxxxxxxx”,//该ID即为已读反馈所指向的消息ID,也"A->B消息ID"
     "nick":"XXXXXXXXXXXXXX",
     "fromip":"xxxxxxxx",
     "from":"XXXXXXXXXXXXXXXX",
     "toip":"xxxxxxxx",
     "to":”xxxxxxxxxxxx”
     }
     */
    private String oldmsgid;
    private String fromip;
    private String toip;
    private String to;

    public GetReturnMsgReq(String oldmsgid, String fromip, String toip, String to) {
        this.oldmsgid = oldmsgid;
        this.fromip = fromip;
        this.toip = toip;
        this.to = to;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
       /* msgtag::retrive
        nick∶nick,
        oldmsgid∶msgid,
        from : user or group user,
        fromip:userip,
        to:用回msgQueryObj中的from,
        toip:用回msgQueryObj中的fromip,*/
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("msgtag", "retrive");
        jsonObject.put("oldmsgid", oldmsgid);
        jsonObject.put("nick", LockMsgApp.getAppComponent().getPrefsStore().getNickname());
        // fromip comes from the constructor, not from the prefs store as in the other requests, so
        // the caller decides which local address is reported.
        jsonObject.put("fromip", fromip);
        jsonObject.put("from", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        jsonObject.put("toip", toip);
        jsonObject.put("to", to);

    }
}
