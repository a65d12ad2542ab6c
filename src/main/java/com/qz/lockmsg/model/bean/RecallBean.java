/*
 * Holds a request or reply for recalling a sent message: message ids, sender and receiver values
 * with their ip strings, a long sequence_id, and an error code and message. It has only plain
 * accessors and a no-argument constructor, so strings start null and sequence_id starts at 0.
 * toString prints every field except sequence_id.
 */
package com.qz.lockmsg.model.bean;

/**
 * 撤销消息实体
 */

public class RecallBean {

    private String msgid;
    private String msgtag;
    private String fromip;
    private String from;
    private String toip;
    private String to;
    /**
     * A primitive long, so an unset value reads 0 and cannot be told apart from a real 0.
     */
    private long sequence_id;
    /**
     * Stored as a String, not a number, so callers comparing codes must compare text.
     */
    private String errcode;
    private String errmsg;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getFrom() {
        return from;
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

    public long getSequence_id() {
        return sequence_id;
    }

    public String getTo() {
        return to;
    }

    public String getToip() {
        return toip;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setFrom(String from) {
        this.from = from;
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

    public void setSequence_id(long sequence_id) {
        this.sequence_id = sequence_id;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setToip(String toip) {
        this.toip = toip;
    }

    /**
     * Leaves out sequence_id, so two beans that differ only in that value print the same.
     */
    @Override
    public String toString() {
        return "RecallBean{" +
                "msgid='" + msgid + '\'' +
                ", msgtag='" + msgtag + '\'' +
                ", fromip='" + fromip + '\'' +
                ", from='" + from + '\'' +
                ", toip='" + toip + '\'' +
                ", to='" + to + '\'' +
                ", errcode='" + errcode + '\'' +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }

    /**
     * Leaves every string null and sequence_id at 0; all values are set through the setters.
     */
    public RecallBean() {
    }
}
