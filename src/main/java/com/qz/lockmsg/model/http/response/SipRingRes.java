/*
 * Holds fifteen String fields for a ring notice, each behind a plain getter and setter. They cover
 * app and user ids, error fields, room, caller and callee, call type, sign, a SIP flag, the
 * caller's nickname and IP, direction and a code. Nothing is validated or converted, and unset
 * fields read back as null.
 */
package com.qz.lockmsg.model.http.response;

/**
 * No toString override exists, so logging an instance shows only the class name and hash code.
 */
public class SipRingRes {

    private String appid;
    private String userid;
    private String errcode;
    private String errmsg;
    private String msgtag;
    private String roomID;
    private String caller;
    private String callee;
    private String callType;
    private String sign;
    /**
     * isSip is a String, not a boolean, so a flag check must compare text and treat null as a
     * separate case.
     */
    private String isSip;
    private String callerNick;
    private String callerIP;
    /**
     * direction is free text, and this class enforces no set of allowed values.
     */
    private String direction;
    /**
     * code is kept apart from errcode. Both are text, and nothing here relates the two.
     */
    private String code;

    public String getAppid() {
        return appid;
    }

    public String getCallType() {
        return callType;
    }

    public String getCallee() {
        return callee;
    }

    public String getCaller() {
        return caller;
    }

    public String getCallerIP() {
        return callerIP;
    }

    public String getCallerNick() {
        return callerNick;
    }

    public String getCode() {
        return code;
    }

    public String getDirection() {
        return direction;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getIsSip() {
        return isSip;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getSign() {
        return sign;
    }

    public String getUserid() {
        return userid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setCallerIP(String callerIP) {
        this.callerIP = callerIP;
    }

    public void setCallerNick(String callerNick) {
        this.callerNick = callerNick;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setIsSip(String isSip) {
        this.isSip = isSip;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
