/*
 * Group member record with from_ip, nick and userid that implements Android Parcelable, so it can
 * be flattened into a Parcel and rebuilt through CREATOR. Writing and reading must handle the
 * three fields in the same order.
 */
package com.qz.lockmsg.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberBean implements Parcelable {
    public MemberBean() {
    }

    private String from_ip;
    private String nick;
    private String userid;

    public String getFrom_ip() {
        return from_ip;
    }

    public String getNick() {
        return nick;
    }

    public String getUserid() {
        return userid;
    }

    public void setFrom_ip(String from_ip) {
        this.from_ip = from_ip;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "MemberBean{" +
                "from_ip='" + from_ip + '\'' +
                ", nick='" + nick + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order from_ip, nick, userid; the Parcel constructor reads in that same
        // order, so changing one without the other would put values into the wrong fields.
        dest.writeString(this.from_ip);
        dest.writeString(this.nick);
        dest.writeString(this.userid);
    }

    protected MemberBean(Parcel in) {
        this.from_ip = in.readString();
        this.nick = in.readString();
        this.userid = in.readString();
    }

    /**
     * Parcelable requires this static field; Android calls createFromParcel to rebuild a member
     * and newArray to size arrays of members.
     */
    public static final Parcelable.Creator<MemberBean> CREATOR = new Parcelable.Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel source) {
            return new MemberBean(source);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };
}
