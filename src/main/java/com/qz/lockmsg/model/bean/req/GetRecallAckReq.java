/*
 * Builds the recall_ack_from_b reply to a recall. The constructor takes the original sender's id
 * and address. toJson adds the current user id and socket host from the prefs store, and a fresh
 * message id.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息撤回确认ack
 */

public class GetRecallAckReq extends BaseReq {

    private String to;
    private String toip;

    public GetRecallAckReq(String to, String toip) {
        this.to = to;
        this.toip = toip;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        /* msgid,msgtag,from,fromip,nick,head,to,toip,
         * status(只能是0,1,2,3对应为:等待取消撤回,直接撤回,取消所有撤回,不处理)*/

        /*
         "msgid":"xxxxxxxxxxxxxxxx",
         "msgtag":"recall_ack_from_b",
         "from":”xxxxxxxxxxxx”,
         "fromip":"xxxxxxxxx",
         "nick":"xxxxxxxx",
         ”  head":”xxxxxx”,
         "to":AtoB消息的"from",
         "toip":从AtoB消息转换而来,
         status:0,1,2,3
         }*/

        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("msgtag", "recall_ack_from_b");
        jsonObject.put("from", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        jsonObject.put("fromip", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        // nick and head are always sent as empty strings here, not the user's profile data.
        jsonObject.put("nick", "");
        jsonObject.put("head", "");
        jsonObject.put("to", to);
        jsonObject.put("toip", toip);
        // status is always 0, which the note above maps to waiting for cancellation of the recall;
        // statuses 1 to 3 cannot be sent from this class.
        jsonObject.put("status", 0);
    }
}
