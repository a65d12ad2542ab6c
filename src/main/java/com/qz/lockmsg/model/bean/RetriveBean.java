/*
 * Groups seven String fields and one long in a mutable bean with getters, setters and the implicit
 * no-argument constructor. It defines no toString, so printing it shows only the default
 * class-name-and-hash form. The bean does not relate msgid to oldmsgid; both are plain independent
 * fields.
 */
package com.qz.lockmsg.model.bean;

public class RetriveBean {

    private String from;
    private String fromip;
    private String msgid;
    private String msgtag;
    private String nick;
    private String oldmsgid;
    /**
     * A primitive long, so it defaults to 0 until setSequence_id is called.
     */
    private long sequence_id;
    private String to;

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

    public String getNick() {
        return nick;
    }

    public String getOldmsgid() {
        return oldmsgid;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public String getTo() {
        return to;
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

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOldmsgid(String oldmsgid) {
        this.oldmsgid = oldmsgid;
    }

    public void setSequence_id(long sequence_id) {
        this.sequence_id = sequence_id;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
