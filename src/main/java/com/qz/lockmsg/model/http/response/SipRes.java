/*
 * Holds call-signalling details as Strings, including caller and callee identities, room,
 * direction, time and error fields, plus a nested SignalBean for an ip and port. It also
 * implements Parcelable so it can move between Android components. writeToParcel writes twenty
 * String fields in a fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR connects the two for the framework. The nested signal object is not part of that parcel
 * format, so it is null after a round trip.
 */
package com.qz.lockmsg.model.http.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SipRes implements Parcelable {
    private String errcode;
    private String errmsg;
    private String roomID;

    /**
     * signal is the only field that is not a String. It is set only through setSignal, and both
     * writeToParcel and the Parcel constructor skip it.
     */
    private SignalBean signal;
    private String caller;
    private String appid;
    private String callee;
    private String sign;
    private String msgtag;
    private String userid;
    private String isSip;
    private String callType;
    private String callerNick;
    private String callerIP;
    private String direction;
    /**
     * sys_time is kept as text, and no parsing into a time value happens here.
     */
    private String sys_time;
    private String callee_userid;
    private String callee_nick;
    private String caller_x_iso;
    private String callee_x_iso;
    private String caller_x;

    public String getAppid() {
        return appid;
    }

    public String getCallType() {
        return callType;
    }

    public String getCallee() {
        return callee;
    }

    public String getCallee_nick() {
        return callee_nick;
    }

    public String getCallee_userid() {
        return callee_userid;
    }

    public String getCallee_x_iso() {
        return callee_x_iso;
    }

    public String getCaller() {
        return caller;
    }

    public String getCallerIP() {
        return callerIP;
    }

    public String getCallerNick() {
        return callerNick;
    }

    public String getCaller_x() {
        return caller_x;
    }

    public String getCaller_x_iso() {
        return caller_x_iso;
    }

    public String getDirection() {
        return direction;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getIsSip() {
        return isSip;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getSign() {
        return sign;
    }

    public SignalBean getSignal() {
        return signal;
    }

    public String getSys_time() {
        return sys_time;
    }

    public String getUserid() {
        return userid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }

    public void setCallee_nick(String callee_nick) {
        this.callee_nick = callee_nick;
    }

    public void setCallee_userid(String callee_userid) {
        this.callee_userid = callee_userid;
    }

    public void setCallee_x_iso(String callee_x_iso) {
        this.callee_x_iso = callee_x_iso;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setCallerIP(String callerIP) {
        this.callerIP = callerIP;
    }

    public void setCallerNick(String callerNick) {
        this.callerNick = callerNick;
    }

    public void setCaller_x(String caller_x) {
        this.caller_x = caller_x;
    }

    public void setCaller_x_iso(String caller_x_iso) {
        this.caller_x_iso = caller_x_iso;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setIsSip(String isSip) {
        this.isSip = isSip;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignal(SignalBean signal) {
        this.signal = signal;
    }

    public void setSys_time(String sys_time) {
        this.sys_time = sys_time;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // The output stops at direction. sys_time, the callee_ fields, the _x_iso fields and
        // caller_x are left out, and signal prints through SignalBean.toString, or as null when it
        // is unset.
        return "SipRes{" +
                "errcode='" + errcode + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", roomID='" + roomID + '\'' +
                ", signal=" + signal +
                ", caller='" + caller + '\'' +
                ", appid='" + appid + '\'' +
                ", callee='" + callee + '\'' +
                ", sign='" + sign + '\'' +
                ", msgtag='" + msgtag + '\'' +
                ", userid='" + userid + '\'' +
                ", isSip='" + isSip + '\'' +
                ", callType='" + callType + '\'' +
                ", callerNick='" + callerNick + '\'' +
                ", callerIP='" + callerIP + '\'' +
                ", direction='" + direction + '\'' +
                '}';
    }

    /**
     * Nested holder for an ip and port pair, both Strings, so a caller must parse the port before
     * using it as a number. It is not Parcelable, and the outer class never writes it to a parcel.
     */
    public static class SignalBean {
        private String port;
        private String ip;

        public String getIp() {
            return ip;
        }

        public String getPort() {
            return port;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setPort(String port) {
            this.port = port;
        }

        @Override
        public String toString() {
            return "SignalBean{" +
                    "port='" + port + '\'' +
                    ", ip='" + ip + '\'' +
                    '}';
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors, which matches because
        // only Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format. The Parcel constructor reads by position, so
        // adding, removing or reordering a write without the same change there shifts every later
        // value into the wrong field. For example, swapping the caller and appid writes here alone
        // would load the caller into appid after unparcelling.
        dest.writeString(this.errcode);
        dest.writeString(this.errmsg);
        dest.writeString(this.roomID);
        dest.writeString(this.caller);
        dest.writeString(this.appid);
        dest.writeString(this.callee);
        dest.writeString(this.sign);
        dest.writeString(this.msgtag);
        dest.writeString(this.userid);
        dest.writeString(this.isSip);
        dest.writeString(this.callType);
        dest.writeString(this.callerNick);
        dest.writeString(this.callerIP);
        dest.writeString(this.direction);
        dest.writeString(this.sys_time);
        dest.writeString(this.callee_userid);
        dest.writeString(this.callee_nick);
        dest.writeString(this.caller_x_iso);
        dest.writeString(this.callee_x_iso);
        dest.writeString(this.caller_x);
    }

    /**
     * Leaves every field null; the fields are then filled through the setters.
     */
    public SipRes() {
    }

    /**
     * Rebuilds an instance by reading Strings in exactly the order writeToParcel wrote them.
     * signal is not read and stays null. The constructor is protected, so outside code creates
     * instances from a parcel through CREATOR.
     */
    protected SipRes(Parcel in) {
        this.errcode = in.readString();
        this.errmsg = in.readString();
        this.roomID = in.readString();
        this.caller = in.readString();
        this.appid = in.readString();
        this.callee = in.readString();
        this.sign = in.readString();
        this.msgtag = in.readString();
        this.userid = in.readString();
        this.isSip = in.readString();
        this.callType = in.readString();
        this.callerNick = in.readString();
        this.callerIP = in.readString();
        this.direction = in.readString();
        this.sys_time = in.readString();
        this.callee_userid = in.readString();
        this.callee_nick = in.readString();
        this.caller_x_iso = in.readString();
        this.callee_x_iso = in.readString();
        this.caller_x = in.readString();
    }

    /**
     * Android's Parcelable contract requires this public static field named CREATOR.
     * createFromParcel delegates to the Parcel constructor, and newArray allocates an array of the
     * requested size filled with nulls.
     */
    public static final Creator<SipRes> CREATOR = new Creator<SipRes>() {
        @Override
        public SipRes createFromParcel(Parcel source) {
            return new SipRes(source);
        }

        @Override
        public SipRes[] newArray(int size) {
            return new SipRes[size];
        }
    };
}
