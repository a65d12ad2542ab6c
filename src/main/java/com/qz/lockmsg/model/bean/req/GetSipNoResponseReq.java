/*
 * Builds the sip_no_response signal for an unanswered call. It carries the app id, the stored user
 * id, nickname and socket host, and a message id generated inside toJson rather than passed in.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSipNoResponseReq extends BaseReq {
    private String caller;
    private String callee;
    private String callType;
    private String isSip;
    private String direction;
    private String roomid;


    public GetSipNoResponseReq(String caller, String callee, String callType, String isSip, String roomid, String direction) {
        this.caller = caller;
        this.callee = callee;
        this.callType = callType;
        this.isSip = isSip;
        this.roomid = roomid;
        this.direction = direction;
    }

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);
        String appid = LockMsgApp.getInstance().getString(R.string.appid);
        String userid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        // The sign input uses the literal "sip_calling", while msgtag is sip_no_response. For
        // example, appid "A" and userid "7" hash "Asip_calling7".
        String sign = Md5Utils.md5(appid + "sip_calling" + userid);

        json.put("appid", appid);
        json.put("userid", userid);
        json.put("msgtag", "sip_no_response");
        json.put("caller", caller);
        json.put("callee", callee);
        json.put("callType", callType);
        json.put("isSip", isSip);
        json.put("roomID", roomid);
        json.put("sign", sign);

        json.put("msgid", Utils.getMsgID());
        json.put("callerNick", LockMsgApp.getAppComponent().getPrefsStore().getNickname());
        // callerIP and originIP both carry the local socket host.
        json.put("callerIP", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        json.put("originIP", LockMsgApp.getAppComponent().getPrefsStore().getSocketHost());
        // Direction is sent only when isSip equals "YES" exactly.
        if ("YES".equals(isSip)) {
            json.put("direction", direction);
        }

    }

}
