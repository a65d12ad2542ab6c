/*
 * Carries five String fields for a busy notice: caller, callee, room, message identifiers and a
 * tag. They are set and read through plain getters and setters with no checks, so any field that
 * is never set reads back as null. No toString is defined, so logging an instance prints only the
 * default class name and hash.
 */
package com.qz.lockmsg.model.http.response;

public class SipBusyRes {
    private String msgtag;
    private String caller;
    private String callee;
    private String roomID;
    private String msgid;

    public String getCallee() {
        return callee;
    }

    public String getCaller() {
        return caller;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }
}
