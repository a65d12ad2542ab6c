/*
 * Builds the JSON body of a SIP ringing signal for one call, identified by caller, callee and
 * room. The constructor only stores the seven call values. toJson writes them after the BaseReq
 * fields. It adds the app id from resources, plus the user id, nickname and socket host from the
 * stored preferences.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRingingReq extends BaseReq {
    private String caller;
    private String callee;
    private String callType;
    private String isSip;
    private String roomID;
    private String msgid;
    private String direction;

    public GetRingingReq(String caller, String callee, String callType, String isSip, String roomID, String msgid, String direction) {
        this.caller = caller;
        this.callee = callee;
        this.callType = callType;
        this.isSip = isSip;
        this.roomID = roomID;
        this.msgid = msgid;
        this.direction = direction;
    }

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);

        String appid = LockMsgApp.getInstance().getString(R.string.appid);
        String userid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // The sign is the MD5 of appid, the literal tag and userid joined with no separator. For
        // example, appid "A" and userid "7" hash "Asip_ringing7". The same tag is sent as msgtag.
        String sign = Md5Utils.md5(appid + "sip_ringing" + userid);

        json.put("msgid", msgid);
        json.put("appid", appid);
        json.put("userid", userid);
        json.put("msgtag", "sip_ringing");
        json.put("caller", caller);
        json.put("callee", callee);
        json.put("callType", callType);
        json.put("isSip", isSip);
        json.put("roomID", roomID);
        json.put("sign", sign);
        json.put("callerNick", LockMsgApp.getAppComponent().getPrefsStore().getNickname());
        json.put("callerIP", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        json.put("originIP", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        // Direction is sent only when isSip is exactly "YES", case-sensitive. A null or other
        // value just leaves the key out.
        if ("YES".equals(isSip)) {
            json.put("direction", direction);
        }
    }

}
