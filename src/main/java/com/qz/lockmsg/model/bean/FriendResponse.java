/*
 * Plain data holder for a friend-related reply: nine String fields plus a long sequence_id, each
 * with a direct getter and setter and no validation. Nothing fills in defaults, so any String left
 * unset reads back as null.
 */
package com.qz.lockmsg.model.bean;

public class FriendResponse {
    private String errcode;
    private String toip;
    private String friendid;
    private String msgid;
    private String errmsg;
    private String fromip;
    private String msgtag;
    private String userid;
    private String nick;
    /**
     * Primitive long, so it reads 0 until set; a 0 from getSequence_id cannot be told apart from a
     * value that was never assigned.
     */
    private long sequence_id;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getFriendid() {
        return friendid;
    }

    public String getFromip() {
        return fromip;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getNick() {
        return nick;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public String getToip() {
        return toip;
    }

    public String getUserid() {
        return userid;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }

    public void setFromip(String fromip) {
        this.fromip = fromip;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSequence_id(long sequence_id) {
        this.sequence_id = sequence_id;
    }

    public void setToip(String toip) {
        this.toip = toip;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Lists the nine String fields in declaration order but omits sequence_id, so two
        // responses that differ only in sequence_id print the same; an unset field appears as the
        // text null inside quotes.
        return "FriendResponse{" +
                "errcode='" + errcode + '\'' +
                ", toip='" + toip + '\'' +
                ", friendid='" + friendid + '\'' +
                ", msgid='" + msgid + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", fromip='" + fromip + '\'' +
                ", msgtag='" + msgtag + '\'' +
                ", userid='" + userid + '\'' +
                ", nick='" + nick + '\'' +
                '}';
    }
}
