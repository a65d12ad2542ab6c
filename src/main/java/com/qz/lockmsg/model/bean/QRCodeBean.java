/*
 * Holds the eight string fields of a QR-code payload and can be passed between Android components
 * as a Parcelable. The three-argument constructor sets only nick, toip and userid and leaves the
 * other five null. writeToParcel and the Parcel constructor handle the fields in the same order,
 * from friendid to userid, and CREATOR links that constructor to the Parcelable machinery.
 */
package com.qz.lockmsg.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QRCodeBean implements Parcelable {


    /**
     * Sets nick, toip and userid only; friendid, fromip, msgid, msgtag and remark stay null until
     * their setters are called.
     */
    public QRCodeBean(String nick, String toip, String userid) {
        this.nick = nick;
        this.toip = toip;
        this.userid = userid;
    }
    /**
     * Returns 0 because no field holds a file descriptor, which is the case Android asks this
     * method to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared after the constructor, which is legal in Java: field declarations may appear
     * anywhere in the class body.
     */
    private String friendid;
    private String fromip;
    private String msgid;
    private String msgtag;
    private String nick;
    private String remark;
    private String toip;
    private String userid;

    public String getFriendid() {
        return friendid;
    }

    public String getFromip() {
        return fromip;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getNick() {
        return nick;
    }

    public String getRemark() {
        return remark;
    }

    public String getToip() {
        return toip;
    }

    public String getUserid() {
        return userid;
    }

    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }

    public void setFromip(String fromip) {
        this.fromip = fromip;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setToip(String toip) {
        this.toip = toip;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "QRCodeBean{" +
                "friendid='" + friendid + '\'' +
                ", fromip='" + fromip + '\'' +
                ", msgid='" + msgid + '\'' +
                ", msgtag='" + msgtag + '\'' +
                ", nick='" + nick + '\'' +
                ", remark='" + remark + '\'' +
                ", toip='" + toip + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }

    /**
     * The write order must match the read order in the Parcel constructor. If one side changes, or
     * a field is added to only one side, every later value comes back in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.friendid);
        dest.writeString(this.fromip);
        dest.writeString(this.msgid);
        dest.writeString(this.msgtag);
        dest.writeString(this.nick);
        dest.writeString(this.remark);
        dest.writeString(this.toip);
        dest.writeString(this.userid);
    }

    /**
     * Leaves all eight fields null for callers that fill them through the setters.
     */
    public QRCodeBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: friendid, fromip, msgid, msgtag, nick, remark,
     * toip, userid.
     */
    protected QRCodeBean(Parcel in) {
        this.friendid = in.readString();
        this.fromip = in.readString();
        this.msgid = in.readString();
        this.msgtag = in.readString();
        this.nick = in.readString();
        this.remark = in.readString();
        this.toip = in.readString();
        this.userid = in.readString();
    }

    /**
     * Android finds this public static CREATOR field when rebuilding the object from a Parcel;
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<QRCodeBean> CREATOR = new Creator<QRCodeBean>() {
        @Override
        public QRCodeBean createFromParcel(Parcel source) {
            return new QRCodeBean(source);
        }

        @Override
        public QRCodeBean[] newArray(int size) {
            return new QRCodeBean[size];
        }
    };
}
