/*
 * Builds an update_user request that stores a PIN number for the user id read from preferences. It
 * carries a fresh message id from Utils.getMsgID.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSavePinNumReq extends BaseReq {
    private String pinNum;

    /**
     * @param pinNum 授权码
     */
    public GetSavePinNumReq(String pinNum) {
        this.pinNum = pinNum;
    }

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);

        // private_status is always sent as 1 alongside the pin.
        json.put("private_status", 1);
        json.put("pin_num", pinNum);
        json.put("msgid", Utils.getMsgID());
        json.put("msgtag", "update_user");
        json.put("userid", LockMsgApp.getAppComponent().getPrefsStore().getUserId());
    }

}
