/*
 * Plain holder for an acknowledgement record. It has seven fields, each read and written through
 * its own getter and setter, with no checks and no logic between them. Nothing ties the fields
 * together, so any of them may be null, and each getter returns exactly what its setter stored.
 */
package com.qz.lockmsg.model.bean;

public class AckBean {

    private String msgid;
    private String msgtag;
    private String status;
    private String errcode;
    private String errmsg;
    private String sys_time;
    /**
     * As a primitive long this reads 0 until it is set, so an unset value and a real 0 look the
     * same.
     */
    private long sequence_id;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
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

    public String getStatus() {
        return status;
    }

    public String getSys_time() {
        return sys_time;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSys_time(String sys_time) {
        this.sys_time = sys_time;
    }

    /**
     * Only five fields are printed, so sys_time and sequence_id never appear in this text.
     */
    @Override
    public String toString() {
        return "AckBean{" +
                "msgid='" + msgid + '\'' +
                ", msgtag='" + msgtag + '\'' +
                ", status='" + status + '\'' +
                ", errcode='" + errcode + '\'' +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }
}
