/*
 * Builds the sip_cancel message. caller, callee and direction all come from the constructor,
 * unlike the calling request, which takes caller from preferences. It signs with md5(app id +
 * "sip_cancel" + user id) and writes no msgid key.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：取消呼叫
 **/

public class GetCancelReq extends BaseReq {

    private String caller;
    private String callee;
    private String callType;
    private String isSip;
    private String roomID;
    private String direction;

    public GetCancelReq(String caller, String callee, String callType, String isSip,
                        String roomID, String direction) {
        this.caller = caller;
        this.callee = callee;
        this.callType = callType;
        this.isSip = isSip;
        this.roomID = roomID;
        this.direction = direction;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        String appId=LockMsgApp.getInstance().getString(R.string.app_id);
        String uuId=LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // With app id "A" and user id "42", the signed string is "Asip_cancel42".
        String sign=Md5Utils.md5(appId+"sip_cancel"+uuId);
        jsonObject.put("appid",appId);
        jsonObject.put("userid", uuId);
        jsonObject.put("msgtag", "sip_cancel");
        jsonObject.put("caller", caller);
        jsonObject.put("callee", callee);
        jsonObject.put("callType",callType);
        jsonObject.put("isSip", isSip);
        jsonObject.put("roomID",roomID);
        jsonObject.put("sign",sign);
        jsonObject.put("callerNick",LockMsgApp.getAppComponent().getPrefsStore().getNickname());
        jsonObject.put("callerIP",LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        jsonObject.put("originIP",LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        // Only an exact "YES" adds the direction and the fixed event APP. Any other value,
        // including null, sends neither.
        if ("YES".equals(isSip)) {
            jsonObject.put("direction", direction);
            jsonObject.put("event", "APP");
        }
    }
}
