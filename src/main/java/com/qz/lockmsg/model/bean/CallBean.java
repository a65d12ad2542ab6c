/*
 * Call record stored in Realm. It holds the caller and callee addresses and accounts, a caller
 * name, a time, and a message id, tag and content, each with a plain getter and setter. Records
 * are keyed by msgid, the primary key, so Realm keeps at most one stored record per msgid.
 */
package com.qz.lockmsg.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 通话记录
 */

public class CallBean extends RealmObject {

    /*
     *
     * 主叫端的IP地址
     *
     * */
    private String callerip;
    /*
     *
     * 被叫端的IP地址
     *
     * */
    private String calleeip;
    /*
     *
     * 主叫端的账号ID
     *
     * */
    private String calleruser;
    /*
     * 被叫端的账号ID
     *
     * */
    private String calleeuser;
    /*
     *
     * 主叫方姓名
     *
     * */
    private String callername;

    /*
    * 通话时间
    *
    * */
    private long time;

    /**
     * 消息ID
     */

    @PrimaryKey
    private String msgid;

    /**
     * 消息标签
     */

    private String msgtag;

    /*
     * 消息内容
     *
     * */
    private String content;

    public String getCalleeip() {
        return calleeip;
    }

    public String getCalleeuser() {
        return calleeuser;
    }

    public String getCallerip() {
        return callerip;
    }

    public String getCallername() {
        return callername;
    }

    public String getCalleruser() {
        return calleruser;
    }

    public String getContent() {
        return content;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    /**
     * time is a long and no unit is enforced here. It reads 0 until it is set.
     */
    public long getTime() {
        return time;
    }

    public void setCalleeip(String calleeip) {
        this.calleeip = calleeip;
    }

    public void setCalleeuser(String calleeuser) {
        this.calleeuser = calleeuser;
    }

    public void setCallerip(String callerip) {
        this.callerip = callerip;
    }


    public void setCallername(String callername) {
        this.callername = callername;
    }

    public void setCalleruser(String calleruser) {
        this.calleruser = calleruser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Realm does not allow the primary key of an object it already manages to change, so set msgid
     * before the object is stored.
     */
    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    /**
     * On a managed object, every setter here writes to the database and has to run inside a write
     * transaction.
     */
    public void setTime(long time) {
        this.time = time;
    }
}
