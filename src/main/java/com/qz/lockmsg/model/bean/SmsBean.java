/*
 * Stored as a Realm object with one record per msgid, because msgid carries @PrimaryKey. Extending
 * RealmObject lets Realm store and query it. Realm needs a public no-argument constructor, which
 * this class gets implicitly because it declares no constructor.
 */
package com.qz.lockmsg.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SmsBean extends RealmObject{

    private String code;
    private String content;
    /**
     * Realm rejects a plain insert of a second object with the same msgid, so saving a record
     * whose msgid already exists needs an insert-or-update write such as copyToRealmOrUpdate.
     */
    @PrimaryKey
    private String msgid;
    private String userid;
    private String sign;
    /**
     * An int with no range check in its setter; it reads 0 when never set.
     */
    private int sendState;
    private String name;
    private String phone;
    /**
     * A long that defaults to 0; the bean never fills it in itself.
     */
    private long time;
    private String uniqueid;


    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getSendState() {
        return sendState;
    }

    public String getSign() {
        return sign;
    }

    public long getTime() {
        return time;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public String getUserid() {
        return userid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Prints eight of the ten fields and omits name and uniqueid, so two records that differ
        // only in those fields print the same.
        return "SmsBean{" +
                "msgid='" + msgid + '\'' +
                ", userid='" + userid + '\'' +
                ", content='" + content + '\'' +
                ", sign='" + sign + '\'' +
                ", code='" + code + '\'' +
                ", sendState=" + sendState +
                ", phone='" + phone + '\'' +
                ", time=" + time +
                '}';
    }
}
