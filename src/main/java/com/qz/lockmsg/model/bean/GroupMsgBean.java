/*
 * Plain holder for one group message: eighteen String fields plus a long sequence_id, each with a
 * direct getter and setter. Nothing converts or validates, so every value, including time and
 * strongencrypt, stays exactly the text given. There is no toString, so printing an instance gives
 * only the default class name and hash.
 */
package com.qz.lockmsg.model.bean;

public class GroupMsgBean {
    private String targetid;
    private String fromip;
    private String msgid;
    private String msgtag;
    private String content;
    private String ack;
    private String groupimg;
    private String nick;
    private String userid;
    private String toip;
    private String groupname;
    private String msgtype;
    /**
     * These accessors sit above the remindtargetids field they serve; Java allows members in any
     * order, so the placement has no effect.
     */
    public String getRemindtargetids() {
        return remindtargetids;
    }

    public void setRemindtargetids(String remindtargetids) {
        this.remindtargetids = remindtargetids;
    }

    private String remindtargetids;

    /**
     * sign and raw are held as opaque strings; this class neither computes nor checks them.
     */
    private String sign;
    private String raw;
    /**
     * A primitive long reads 0 when never set, so 0 is indistinguishable from an unassigned
     * sequence id.
     */
    private long sequence_id;
    /**
     * atmembers and remindtargetids are separate single Strings; nothing here splits them into
     * lists or keeps them consistent with each other.
     */
    private String atmembers;
    private String strongencrypt;
    /**
     * Held as a String, so any comparison or sort on it is by text unless a caller parses it
     * first.
     */
    private String time;

    public String getAck() {
        return ack;
    }

    public String getAtmembers() {
        return atmembers;
    }

    public String getContent() {
        return content;
    }

    public String getFromip() {
        return fromip;
    }

    public String getGroupimg() {
        return groupimg;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public String getNick() {
        return nick;
    }

    public String getRaw() {
        return raw;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public String getSign() {
        return sign;
    }

    public String getStrongencrypt() {
        return strongencrypt;
    }

    public String getTargetid() {
        return targetid;
    }

    public String getTime() {
        return time;
    }

    public String getToip() {
        return toip;
    }

    public String getUserid() {
        return userid;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    public void setAtmembers(String atmembers) {
        this.atmembers = atmembers;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromip(String fromip) {
        this.fromip = fromip;
    }

    public void setGroupimg(String groupimg) {
        this.groupimg = groupimg;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public void setSequence_id(long sequence_id) {
        this.sequence_id = sequence_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setStrongencrypt(String strongencrypt) {
        this.strongencrypt = strongencrypt;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToip(String toip) {
        this.toip = toip;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
