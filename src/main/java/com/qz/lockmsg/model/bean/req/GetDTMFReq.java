/*
 * Builds the sip_dtmf message, which reports DTMF digits for a call room. It is signed with the
 * MD5 of the app id, "sip_dtmf" and the stored user id, and writes no msgid or direction.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：DTMF上报
 **/

public class GetDTMFReq extends BaseReq {

    private String caller;//主叫
    private String callee;//被叫
    private String callType;
    private String isSip;//YES or not
    private String roomID;
    private String dtmf;//DTMF

    /**
     * The parameters run roomID, dtmf, isSip, callType, callee, caller, the reverse of the field
     * order. Since all are Strings, swapping callee and caller at a call site still compiles.
     */
    public GetDTMFReq(String roomID, String dtmf, String isSip, String callType,
                      String callee, String caller) {
        this.roomID = roomID;
        this.dtmf = dtmf;
        this.isSip = isSip;
        this.callType = callType;
        this.callee = callee;
        this.caller = caller;
    }


    @Override
    public void toJson(JSONObject jsonObject) throws JSONException {
        super.toJson(jsonObject);
        String appId=LockMsgApp.getInstance().getString(R.string.app_id);
        String uuId=LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // With app id "A" and user id "42", the signed string is "Asip_dtmf42".
        String sign=Md5Utils.md5(appId+"sip_dtmf"+uuId);
        jsonObject.put("appid",appId);
        jsonObject.put("userid", uuId);
        jsonObject.put("msgtag", "sip_dtmf");
        jsonObject.put("caller", caller);
        jsonObject.put("callee", callee);
        jsonObject.put("callType",callType);
        jsonObject.put("isSip", isSip);
        jsonObject.put("roomID",roomID);
        jsonObject.put("dtmf",dtmf);
        jsonObject.put("sign",sign);
    }
}
