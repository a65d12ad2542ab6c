/*
 * Builds the recall message that withdraws a sent message. The constructor takes the receiver
 * address and the to id. toJson adds the sender's socket host and user id as fromip and from, plus
 * a new message id.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 细粒度撤回请求
 */

public class GetMsgRecallReq extends BaseReq {


    /**
     "msgid":"xxxxxxxxxxxxxxxx",
     "msgtag":"recall",
     "fromip":"xxxxxxxx",
     "from":”xxxxxxxxxxxx”,
     "toip":STR(真实消息接收者的地址),
     "to":STR(真实消息拥有者)
     }
     */
    private String toip;
    private String to;

    public GetMsgRecallReq(String toip, String to) {
        this.toip = toip;
        this.to = to;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("msgtag", "recall");
        jsonObject.put("fromip", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        jsonObject.put("from", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
        jsonObject.put("toip", toip);
        jsonObject.put("to", to);

    }


}
