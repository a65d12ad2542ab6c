/*
 * A Realm-persisted record keyed by uniqueid, holding a phone number, content, time, user and
 * message ids, and a country name and code. It has an explicit empty constructor, which Realm uses
 * to create instances, and an eight-argument constructor that fills every field at once.
 */
package com.qz.lockmsg.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SmsChatBean extends RealmObject{

    /**
     * The primary key here is uniqueid, not msgid, so two records may share a msgid but each
     * uniqueid must be distinct in the table.
     */
    @PrimaryKey
    private String uniqueid;
    private String phoneNum;
    private String content;
    private long time;
    private String userid;
    private String msgid;
    private String countryName; // 国家名字
    private String countryCode; //国际区号


    /**
     * Once the eight-argument constructor exists, Java no longer supplies a default one, so this
     * empty constructor is what Realm uses to build the objects it reads back.
     */
    public SmsChatBean() {
    }

    public String getContent() {
        return content;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getPhoneNum() {
        return phoneNum;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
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
        // countryCode is not printed, so two objects that differ only in that field produce the
        // same string.
        return "SmsChatBean{" +
                "uniqueid='" + uniqueid + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", content='" + content + '\'' +
                ", time=" + time +
                ", userid='" + userid + '\'' +
                ", msgid='" + msgid + '\'' +
                ", countryName='" + countryName + '\'' +
                '}';
    }

    /**
     * Each argument is assigned to the field of the same name. countryName and countryCode are
     * adjacent Strings, so passing them in swapped order still compiles.
     */
    public SmsChatBean(String uniqueid, String phoneNum, String content, long time, String userid, String msgid, String countryName, String countryCode) {
        this.uniqueid = uniqueid;
        this.phoneNum = phoneNum;
        this.content = content;
        this.time = time;
        this.userid = userid;
        this.msgid = msgid;
        this.countryName = countryName;
        this.countryCode = countryCode;
    }
}
