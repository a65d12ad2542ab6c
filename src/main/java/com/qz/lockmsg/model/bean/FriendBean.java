/*
 * Plain data holder for a message that carries a list of SortBean entries along with msgid,
 * msgtag, userid, errcode and an int binlog. Each accessor reads or writes one field directly with
 * no checks, so setData keeps the caller's list reference and getData hands back that same list.
 */
package com.qz.lockmsg.model.bean;

import java.util.List;

public class FriendBean {

    private String msgid;
    private int binlog;
    private String msgtag;
    private String userid;
    private List<SortBean> data;

    public int getBinlog() {
        return binlog;
    }

    public List<SortBean> getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getUserid() {
        return userid;
    }

    public void setBinlog(int binlog) {
        this.binlog = binlog;
    }

    public void setData(List<SortBean> data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Declared after the accessors but an ordinary field like the others; toString does not
     * include it, so printed output never shows the error code.
     */
    private String errcode;

    @Override
    public String toString() {
        return "FriendBean{" +
                "msgid='" + msgid + '\'' +
                ", binlog=" + binlog +
                ", msgtag='" + msgtag + '\'' +
                ", userid='" + userid + '\'' +
                ", data=" + data +
                '}';
    }
}
