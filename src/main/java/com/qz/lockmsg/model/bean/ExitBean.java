/*
 * Holds a set of String fields plus one long for error details, a user, group details and message
 * identifiers, each with a getter and a setter that do no validation. There is no toString, equals
 * or Parcelable support, so logging an instance prints only the default class name and hash code.
 */
package com.qz.lockmsg.model.bean;

public class ExitBean {
    private String errmsg;
    /**
     * errcode is a String rather than a number, so checking it against a code means comparing
     * text, and null means no code was set.
     */
    private String errcode;
    private String exituser;
    private String groupname;
    private String groupip;
    private String owner;
    private String groupimg;
    private String userip;
    /**
     * sequence_id is a primitive long, so when it is never set it reads as 0, which cannot be told
     * apart from a real 0.
     */
    private long sequence_id;
    private String groupid;
    private String nick;
    private String msgid;
    private String msgtag;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getExituser() {
        return exituser;
    }

    public void setExituser(String exituser) {
        this.exituser = exituser;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getGroupip() {
        return groupip;
    }

    public void setGroupip(String groupip) {
        this.groupip = groupip;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getGroupimg() {
        return groupimg;
    }

    public void setGroupimg(String groupimg) {
        this.groupimg = groupimg;
    }

    public String getUserip() {
        return userip;
    }

    public void setUserip(String userip) {
        this.userip = userip;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public void setSequence_id(long sequence_id) {
        this.sequence_id = sequence_id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }
}
