/*
 * Carries three Strings and one long through plain getters and setters, with only the implicit
 * constructor and no toString.
 */
package com.qz.lockmsg.model.bean;

public class SenceBean {

    private String msgid;
    private String msgtag;
    /**
     * A primitive long, so it reads 0 until setSequence_id is called.
     */
    private long sequence_id;
    private String type;

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public String getType() {
        return type;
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

    public void setType(String type) {
        this.type = type;
    }
}
