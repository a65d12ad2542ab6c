/*
 * Builds the sip_calling message for an outgoing call. Three constructors fill more or fewer
 * fields, and toJson writes the common call keys plus a signature, then adds SIP-only keys only
 * when isSip is exactly "YES". The signature is the MD5 of the app id, the literal sip_calling and
 * the stored user id, the same pattern the cancel, connect and DTMF requests use.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：正在呼叫
 **/

public class GetCallingReq extends BaseReq {

    private String callee;
    private String callType;
    private String isSip;
    private String roomID;
    private String msgid;

    private String calleeUserid;
    private String callerX;
    private String callerXISO;
    private String calleeXISO;

    /**
     * The full form, which also sets the two ISO codes that the YES branch writes as caller_x_iso
     * and callee_x_iso.
     */
    public GetCallingReq(String callee, String callType, String isSip,
                         String roomID, String msgid, String callerX,
                         String calleeUserid, String callerXISO, String calleeXISO) {
        this.callee = callee;
        this.callType = callType;
        this.isSip = isSip;
        this.roomID = roomID;
        this.msgid = msgid;
        this.callerX = callerX;
        this.calleeUserid = calleeUserid;
        this.callerXISO = callerXISO;
        this.calleeXISO = calleeXISO;
    }

    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        String appId=LockMsgApp.getInstance().getString(R.string.app_id);
        String uuId=LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // Example: app id "A" and user id "42" sign the string "Asip_calling42".
        String sign=Md5Utils.md5(appId+"sip_calling"+uuId);
        jsonObject.put("msgid", msgid);
        jsonObject.put("appid", appId);
        jsonObject.put("userid", uuId);
        jsonObject.put("msgtag", "sip_calling");
        // caller is always the stored user id here, not a constructor argument.
        jsonObject.put("caller", uuId);
        jsonObject.put("callee", callee);
        jsonObject.put("callType",callType);
        jsonObject.put("isSip", isSip);
        jsonObject.put("roomID",roomID);
        jsonObject.put("sign",sign);
        jsonObject.put("callerNick",LockMsgApp.getAppComponent().getPrefsStore().getNickname());
        jsonObject.put("callerIP",LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        // callerIP and originIP carry the same stored socket host.
        jsonObject.put("originIP",LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        // The check is case-sensitive and null-safe, so "yes" or a null isSip skips the block, and
        // direction is fixed to "out". With the shorter constructors the unset fields are null,
        // and org.json's put drops a key whose value is null, so those keys are left out.
        if ("YES".equals(isSip)) {
            jsonObject.put("direction", "out");
            jsonObject.put("caller_x", callerX);
            jsonObject.put("callee_userid", calleeUserid);
            jsonObject.put("caller_x_iso", callerXISO);
            jsonObject.put("callee_x_iso", calleeXISO);
        }
    }

    /**
     * Leaves callerXISO and calleeXISO null.
     */
    public GetCallingReq(String callee, String callType, String isSip, String roomID, String msgid, String callerX, String calleeUserid) {
        this.callee = callee;
        this.callType = callType;
        this.isSip = isSip;
        this.roomID = roomID;
        this.msgid = msgid;
        this.callerX = callerX;
        this.calleeUserid = calleeUserid;
    }


    /**
     * Leaves callerX, calleeUserid and both ISO codes null.
     */
    public GetCallingReq(String callee, String callType, String isSip, String roomID, String msgid) {
        this.callee = callee;
        this.callType = callType;
        this.isSip = isSip;
        this.roomID = roomID;
        this.msgid = msgid;
    }
}
