/*
 * Holds the details of one missed call, namely the caller and destination numbers with their iso
 * codes, the calling and hangup times, a room id, a direction and a count, alongside msgid, msgtag
 * and a sequence_id like the ones message records carry. Every field is a String except
 * sequence_id, and the accessors store and return values unchanged without defaults or checks. It
 * is neither a Realm object nor a Parcelable, so it exists only as an in-memory value and is not
 * stored or parceled by this class.
 */
package com.qz.lockmsg.model.bean;

public class MissCallBean {

    /**
     * The count is kept as a String rather than a number, so callers must parse it themselves and
     * deal with null or non-numeric text.
     */
    private String count;
    private String msgid;
    private String msgtag;
    private String iso;
    private String destination_number;
    private String user_id;
    /**
     * A long that stays 0 when no value has been set, which callers cannot tell apart from a real
     * 0.
     */
    private long sequence_id;
    /**
     * Both times are kept as raw strings in whatever format they were given, so ordering or
     * duration math needs parsing first.
     */
    private String hangup_time;
    private String calling_time;
    private String caller_number_iso;
    private String caller_number;
    private String roomid;
    /**
     * The direction is free text here; no set of allowed values is checked.
     */
    private String direction;

    public String getCaller_number() {
        return caller_number;
    }

    public String getCaller_number_iso() {
        return caller_number_iso;
    }

    public String getCalling_time() {
        return calling_time;
    }

    public String getCount() {
        return count;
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

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getRoomid() {
        return roomid;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public String getUser_id() {
        return user_id;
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

    public void setCount(String count) {
        this.count = count;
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

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setSequence_id(long sequence_id) {
        this.sequence_id = sequence_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Quotes every String field but prints sequence_id bare as a number, and a field that was
     * never set shows up as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "MissCallBean{" +
                "count='" + count + '\'' +
                ", msgid='" + msgid + '\'' +
                ", msgtag='" + msgtag + '\'' +
                ", iso='" + iso + '\'' +
                ", destination_number='" + destination_number + '\'' +
                ", user_id='" + user_id + '\'' +
                ", sequence_id=" + sequence_id +
                ", hangup_time='" + hangup_time + '\'' +
                ", calling_time='" + calling_time + '\'' +
                ", caller_number_iso='" + caller_number_iso + '\'' +
                ", caller_number='" + caller_number + '\'' +
                ", roomid='" + roomid + '\'' +
                ", direction='" + direction + '\'' +
                '}';
    }

}
