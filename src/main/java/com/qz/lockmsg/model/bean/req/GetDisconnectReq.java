/*
 * Serializes a sip_disconnected call-cancel message. The constructor takes all call details,
 * including a msgid supplied by the caller. toJson adds the appid from resources, the logged-in
 * user id, and an MD5 sign over appid, tag and user id. The direction and event fields are sent
 * only for SIP calls.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 取消拨号
 */

public class GetDisconnectReq extends BaseReq {
    /**
     *  {
     "msgid":"xxxxx",取消拨号:CANCEL:ROOMID???
     "msgtag":"sip_disconnected",
     "appid":"xxxxxxxxxxxxx",
     "userid":"xxxxxxxxxx",
     "callType":"VOIP/VIDEO",
     "isSip":"NO/YES",
     "roomID":"xxxxxxxxxxx",
     "caller":"xxxxxxxxxx",
     "callee":"xxxxxxxxxx",
     "sign":"xxxxxxxxx"
     }
     *
     * "direction":"outgoing/incoming",//发端/来端
     * "event":"APP",//离线或在线
     */
    private String caller;
    private String callee;
    private String callType;
    private String isSip;
    private String roomID;
    private String msgid;
    private String direction;

    public GetDisconnectReq(String caller, String callee, String callType, String isSip, String roomID,
                            String msgid, String direction) {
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
        String appid = LockMsgApp.getInstance().getString(R.string.appid);
        String userid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // The sign is md5 of the plain concatenation: appid "A" and user "U" give
        // md5("Asip_disconnectedU"). The tag inside must stay equal to the msgtag put below, or
        // the sign no longer matches the message.
        String sign = Md5Utils.md5(appid + "sip_disconnected" + userid);

        jsonObject.put("msgid", msgid);
        jsonObject.put("appid", appid);
        jsonObject.put("userid", userid);
        jsonObject.put("msgtag", "sip_disconnected");
        jsonObject.put("caller", caller);
        jsonObject.put("callee", callee);
        jsonObject.put("callType", callType);
        jsonObject.put("isSip", isSip);
        jsonObject.put("roomID", roomID);
        jsonObject.put("sign", sign);
        // This is an exact, case-sensitive match. Only the string "YES" adds direction and event;
        // "yes", "NO" or null leave both out.
        if ("YES".equals(isSip)){
            jsonObject.put("direction", direction);
            jsonObject.put("event", "APP");
        }
    }
}
