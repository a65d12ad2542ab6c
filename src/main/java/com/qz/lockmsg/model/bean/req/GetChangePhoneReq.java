/*
 * Builds the change_phone request for the given user id, sending the device model from Build.MODEL
 * as phoneinfo.
 */
package com.qz.lockmsg.model.bean.req;

import android.os.Build;

import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：变更手机请求参数
 */

public class GetChangePhoneReq extends BaseReq {
    private String userid;

    public GetChangePhoneReq(String userid) {
        this.userid = userid;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        jsonObject.put("msgid", Utils.getMsgID());
        jsonObject.put("userid", userid);
        jsonObject.put("phoneinfo", Build.MODEL);
        jsonObject.put("msgtag", "change_phone");
        // scancode comes from a second Utils.getMsgID call, separate from the one for msgid, so
        // the two values are produced independently.
        jsonObject.put("scancode", Utils.getMsgID());
    }
}
