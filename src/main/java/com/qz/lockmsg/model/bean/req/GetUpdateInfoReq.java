/*
 * Builds an update_user request carrying nickname, phone, sex, email and authorization code for
 * the user id stored in preferences, under a new message id.
 */
package com.qz.lockmsg.model.bean.req;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseReq;
import com.qz.lockmsg.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUpdateInfoReq extends BaseReq {
    private String nick;
    private String phone;
    private String sex;
    private String email;
    private String securityCode;//授权码

    /**
     * @param nick         昵称
     * @param phone        电话
     * @param sex          性别
     * @param email        邮箱
     * @param securityCode 设置授权码
     */
    public GetUpdateInfoReq(String nick, String phone, String sex, String email, String securityCode) {
        this.nick = nick;
        this.phone = phone;
        this.sex = sex;
        this.email = email;
        this.securityCode = securityCode;
    }

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);

        String userid = LockMsgApp.getAppComponent().getPrefsStore().getUserId();

        json.put("msgid", Utils.getMsgID());
        json.put("msgtag", "update_user");
        json.put("userid", userid);
        // Each field is written as passed. A null argument drops its key, because JSONObject.put
        // with null removes the mapping, so only non-null values reach the server.
        json.put("nick", nick);
        json.put("phone", phone);
        json.put("sex", sex);
        json.put("email", email);
        json.put("security_code", securityCode);
    }

}
