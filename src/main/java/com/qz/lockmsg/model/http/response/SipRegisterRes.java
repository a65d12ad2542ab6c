/*
 * Holds the five String fields of a registration reply: app and user identifiers plus errcode,
 * errmsg and msgtag, with plain accessors and no validation or conversion. Because errcode is
 * text, a caller comparing it must use string equality, and an unset code reads back as null.
 * There is no toString override.
 */
package com.qz.lockmsg.model.http.response;

public class SipRegisterRes {

    private String appid;
    private String userid;
    private String errcode;
    private String errmsg;
    private String msgtag;

    public String getAppid() {
        return appid;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getUserid() {
        return userid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
