/*
 * Builds the sip_register message for the TCP connection. It holds the appid from resources, the
 * current user id and sequence id from the prefs store, the device model, and an MD5 sign over
 * appid, tag and user id.
 */
package com.qz.lockmsg.model.bean.req;

import android.os.Build;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册APP的tcp请求
 */

public class GetRegisterTcpReq extends BaseReq {

    /**
     {
     "appid" : "xxxxxxxxxxxxxxxxxxxxxxxx",
     "userid" : "xxxxxxxx",
     "msgtag" : "sip_register",
     "type" : "android",
     "os" : "xxxxxxxx",
     "sequence_id" : "xxxxxxxx",
     sign = md5(appid+msgtag+userid)
     }
     */

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        String appid = LockMsgApp.getInstance().getString(R.string.appid);
        String userid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // For appid "A" and user "U" the sign is md5("Asip_registerU"), a plain concatenation with
        // nothing between the parts.
        String sign = Md5Utils.md5(appid+"sip_register"+userid);

        jsonObject.put("appid", appid);
        jsonObject.put("userid", userid);
        jsonObject.put("msgtag", "sip_register");
        jsonObject.put("type", "android");
        jsonObject.put("os", Build.MODEL);
        jsonObject.put("sign", sign);
        jsonObject.put("sequence_id", LockMsgApp.getAppComponent().getPrefsStore().getSequenceId());
    }
}
