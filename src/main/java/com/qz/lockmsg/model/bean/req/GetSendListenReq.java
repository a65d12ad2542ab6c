/*
 * Builds a listen request that submits a scanned code under a fresh message id.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSendListenReq extends BaseReq {
    private String scanCode;

    public GetSendListenReq(String scanCode) {
        this.scanCode = scanCode;
    }

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);

        json.put("msgid", Utils.getMsgID());
        json.put("msgtag", "listen");
        json.put("scancode", scanCode);
        // os is a fixed literal and is not read from the device.
        json.put("os", "APP");
    }

}
