/*
 * Builds the sip_connected message from the caller, callee, call type, SIP flag, room id, message
 * id and direction passed to the constructor. The msgid is taken from the constructor rather than
 * generated here. Unlike the calling and cancel requests, it writes no callerNick, callerIP or
 * originIP.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：接通
 **/

public class GetConnectReq extends BaseReq {

    private String caller;//主叫
    private String callee;//被叫
    private String callType;
    private String isSip;//YES or not
    private String roomID;
    private String msgid;
    private String direction;

    public GetConnectReq(String caller, String callee, String callType, String isSip,
                         String roomID, String msgid, String direction) {
        this.caller = caller;
        this.callee = callee;
        this.callType = callType;
        this.isSip = isSip;
        this.roomID = roomID;
        this.msgid = msgid;
        this.direction = direction;
    }


    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        String appId=LockMsgApp.getInstance().getString(R.string.app_id);
        String uuId=LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // Example: app id "A" and user id "42" sign the string "Asip_connected42".
        String sign=Md5Utils.md5(appId+"sip_connected"+uuId);
        jsonObject.put("msgid", msgid);
        jsonObject.put("appid",appId);
        jsonObject.put("userid", uuId);
        jsonObject.put("msgtag", "sip_connected");
        jsonObject.put("caller", caller);
        jsonObject.put("callee", callee);
        jsonObject.put("callType",callType);
        jsonObject.put("isSip", isSip);
        jsonObject.put("roomID",roomID);
        jsonObject.put("sign",sign);

        // Only an exact "YES" adds direction. Any other isSip value, including null, leaves the
        // key out.
        if ("YES".equals(isSip)) {
            jsonObject.put("direction", direction);

        }


    }


}
