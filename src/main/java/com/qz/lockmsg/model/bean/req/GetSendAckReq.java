/*
 * Builds a re_ack reply that acknowledges one received message by echoing its msgid with status
 * ok. No user id or sign is added here.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.base.BaseReq;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSendAckReq extends BaseReq {
    private String msgId;

    /**
     * @param msgId 消息的msgid
     */
    public GetSendAckReq(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);

        json.put("msgid", msgId);
        json.put("msgtag", "re_ack");
        json.put("status", "ok");
    }
}
