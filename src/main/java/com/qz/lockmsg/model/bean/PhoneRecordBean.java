/*
 * Stores one call record as a Realm object whose primary key is id, with the remaining values kept
 * as strings and no format enforced. The nine-argument constructor fills id, phone, direction,
 * iso, countryCode, roomid, callingTime, targetid and targetName. It leaves hangupTime, userid,
 * username, callerNumber and callIso null until their setters are called. Realm treats id as the
 * unique key, so two records with the same id refer to the same stored row.
 */
package com.qz.lockmsg.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PhoneRecordBean extends RealmObject{

    /**
     * Realm indexes this key and requires it to be unique among stored PhoneRecordBean rows, so
     * callers must give each record a distinct id before saving it.
     */
    @PrimaryKey
    private String id;
    private String phone;
    private String direction;
    private String iso;
    private String countryCode;
    private String roomid;
    /**
     * Kept as a String, not a number or date, so ordering or arithmetic on it depends on the
     * format callers choose.
     */
    private String callingTime;
    private String targetid;
    private String hangupTime;
    private String userid;
    private String username;

    private String targetName;//对方昵称
    private String callerNumber;//拨号号码
    private String callIso;//拨号国家
    public String getCallIso() {
        return callIso;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public String getHangupTime() {
        return hangupTime;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setCallIso(String callIso) {
        this.callIso = callIso;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setHangupTime(String hangupTime) {
        this.hangupTime = hangupTime;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getDirection() {
        return direction;
    }

    public String getIso() {
        return iso;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getCallingTime() {
        return callingTime;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setCallingTime(String callingTime) {
        this.callingTime = callingTime;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    /**
     * Lists every field except id, so two records printed this way can look identical while being
     * separate rows.
     */
    @Override
    public String toString() {
        return "PhoneRecordBean{" +
                "direction='" + direction + '\'' +
                ", iso='" + iso + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", roomid='" + roomid + '\'' +
                ", phone='" + phone + '\'' +
                ", callingTime='" + callingTime + '\'' +
                ", hangupTime='" + hangupTime + '\'' +
                ", userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", targetid='" + targetid + '\'' +
                ", targetName='" + targetName + '\'' +
                ", callerNumber='" + callerNumber + '\'' +
                ", callIso='" + callIso + '\'' +
                '}';
    }

    /**
     * Does not set hangupTime, userid, username, callerNumber or callIso, so a record built this
     * way has those as null until the setters run.
     */
    public PhoneRecordBean(String id, String phone, String direction, String iso, String countryCode, String roomid, String callingTime,String targetid,String targetName) {
        this.id = id;
        this.phone = phone;
        this.direction = direction;
        this.iso = iso;
        this.countryCode = countryCode;
        this.roomid = roomid;
        this.callingTime = callingTime;
        this.targetid = targetid;
        this.targetName = targetName;
    }

    /**
     * Realm needs a public no-argument constructor to create instances when it reads stored rows.
     */
    public PhoneRecordBean() {
    }
}
