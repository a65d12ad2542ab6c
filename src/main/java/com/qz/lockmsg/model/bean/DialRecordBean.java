/*
 * Holds one call record: numbers and ISO values, times, a room and a user, all as Strings, plus
 * billsec as an int. The times are plain strings, so ordering or comparing records by time needs
 * parsing by the caller. There is no behaviour besides accessors and a debug toString, and no
 * setter validates its input.
 */
package com.qz.lockmsg.model.bean;

public class DialRecordBean {
    /**
     * billsec is a primitive int, so a record whose value was never set reads as 0 rather than
     * null.
     */
    private int billsec;//电话时长
    private String caller_number;
    private String caller_number_iso;
    /**
     * calling_time and hangup_time are unchecked strings; this class never parses or formats them.
     */
    private String calling_time;
    /**
     * countryCode and phone have accessors but are not included in toString, so they never show up
     * in logs built from it.
     */
    private String countryCode;
    private String destination_number;//对方手机号
    private String direction;
    private String hangup_time;
    private String iso;
    private String phone;
    private String roomid;
    private String user_id;
    private String user_name;

    public int getBillsec() {
        return billsec;
    }

    public String getCaller_number() {
        return caller_number;
    }

    public String getCaller_number_iso() {
        return caller_number_iso;
    }

    public String getCalling_time() {
        return calling_time;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDestination_number() {
        return destination_number;
    }

    public String getDirection() {
        return direction;
    }

    public String getHangup_time() {
        return hangup_time;
    }

    public String getIso() {
        return iso;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setBillsec(int billsec) {
        this.billsec = billsec;
    }

    public void setCaller_number(String caller_number) {
        this.caller_number = caller_number;
    }

    public void setCaller_number_iso(String caller_number_iso) {
        this.caller_number_iso = caller_number_iso;
    }

    public void setCalling_time(String calling_time) {
        this.calling_time = calling_time;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDestination_number(String destination_number) {
        this.destination_number = destination_number;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setHangup_time(String hangup_time) {
        this.hangup_time = hangup_time;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        // Unlike the other string fields, user_id and user_name are printed without quotes, so an
        // empty value shows as nothing after the equals sign.
        return "DialRecordBean{" +
                "billsec=" + billsec +
                ", caller_number='" + caller_number + '\'' +
                ", caller_number_iso='" + caller_number_iso + '\'' +
                ", calling_time='" + calling_time + '\'' +
                ", destination_number='" + destination_number + '\'' +
                ", direction='" + direction + '\'' +
                ", hangup_time='" + hangup_time + '\'' +
                ", iso='" + iso + '\'' +
                ", roomid='" + roomid + '\'' +
                ", user_id=" + user_id +
                ", user_name=" + user_name +
                '}';
    }
}
