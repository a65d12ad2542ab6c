/*
 * Builds the sip_user_busy signal for a call, echoing the given msgid, caller, callee, call type,
 * SIP flag and room id unchanged.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSipBusyReq extends BaseReq {
    private String caller;
    private String callee;
    private String callType;
    private String isSip;
    private String roomID;
    private String msgid;

    public GetSipBusyReq( String caller, String callee, String callType, String isSip, String roomID, String msgid) {
        this.caller = caller;
        this.callee = callee;
        this.callType = callType;
        this.isSip = isSip;
        this.roomID = roomID;
        this.msgid = msgid;
    }

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);

        String appid = LockMsgApp.getInstance().getString(R.string.appid);
        String userid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // The sign is the MD5 of appid + "sip_user_busy" + userid with no separator, the same
        // scheme as the ringing request with this tag. Unlike that request, no nickname, IP or
        // direction fields are sent.
        String sign = Md5Utils.md5(appid + "sip_user_busy" + userid);

        json.put("msgid", msgid);
        json.put("appid", appid);
        json.put("userid", userid);
        json.put("msgtag", "sip_user_busy");
        json.put("caller", caller);
        json.put("callee", callee);
        json.put("callType", callType);
        json.put("isSip", isSip);
        json.put("roomID", roomID);
        json.put("sign", sign);

    }

}
