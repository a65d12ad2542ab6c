/*
 * Carries one update record as plain values: owner, nick, group id, name and image, sender ip,
 * message id and tag, an error code and message, a sequence number and a nested UserBean. Several
 * field names match keys that the request classes write, such as msgid, msgtag, fromip, groupid
 * and groupname. The class has no behavior beyond its getters and setters.
 */
package com.qz.lockmsg.model.bean;

public class UpdateInfoBean {

    private String owner;
    private String nick;
    /**
     * The nested user record stays null until setData is called, so callers of getData must handle
     * null.
     */
    private UserBean data;
    private String groupid;
    private String fromip;
    private String msgid;
    private String groupname;
    private String groupimg;
    private String msgtag;
    /**
     * errcode is a String, not a number, so any check against a code has to compare strings.
     */
    private String errcode;
    /**
     * A primitive long, so it reads 0 until it is set and can never be null.
     */
    private long sequence_id;
    private String errmsg;

    public String getOwner() {
        return owner;
    }

    public String getNick() {
        return nick;
    }

    public UserBean getData() {
        return data;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getFromip() {
        return fromip;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getGroupimg() {
        return groupimg;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getErrcode() {
        return errcode;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setData(UserBean data) {
        this.data = data;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setFromip(String fromip) {
        this.fromip = fromip;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setGroupimg(String groupimg) {
        this.groupimg = groupimg;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setSequence_id(long sequence_id) {
        this.sequence_id = sequence_id;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

}
