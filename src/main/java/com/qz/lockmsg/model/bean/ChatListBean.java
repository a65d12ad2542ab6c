/*
 * Holds one chat-list row that Realm stores under the uniqueid key, and that can also be passed
 * between Android components as a Parcel. Values go in and out through plain getters and setters
 * that do no checks. A Parcel is read back by position, so writeToParcel and the Parcel
 * constructor must keep the same field order. The CREATOR field rebuilds instances from that
 * stream.
 */
package com.qz.lockmsg.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class ChatListBean extends RealmObject implements Parcelable {
    /**
     * Realm enforces uniqueness on this key. copyToRealm throws if a row with the same uniqueid
     * already exists, while copyToRealmOrUpdate overwrites that row instead.
     */
    @PrimaryKey
    private String uniqueid;//主键
    private String content;
    private long time;
    private int count;//标记消息数量
    private int chatType;
    private String userid;
    private String nick;
    private String toip;
    private String targetid;
    /**
     * owner and isRemind are stored by Realm but never written to the Parcel, so a copy rebuilt
     * from a Parcel has owner null and isRemind false.
     */
    private String owner;
    private boolean isRemind;
    private String head;
    @Ignore
    private List<MessageBean> msgList;

    /**
     * Realm needs a public no-argument constructor to create instances and its managed proxies.
     */
    public ChatListBean() {
    }

    public int getChatType() {
        return chatType;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public String getHead() {
        return head;
    }

    public List<MessageBean> getMsgList() {
        return msgList;
    }

    public String getNick() {
        return nick;
    }

    public String getOwner() {
        return owner;
    }

    public String getTargetid() {
        return targetid;
    }

    public long getTime() {
        return time;
    }

    public String getToip() {
        return toip;
    }

    public String getUniqueid() {
        return uniqueid;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setMsgList(List<MessageBean> msgList) {
        this.msgList = msgList;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRemind(boolean remind) {
        this.isRemind = remind;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToip(String toip) {
        this.toip = toip;
    }

    public void setUniqueid(String uniqueid) {
        this.uniqueid = uniqueid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * count is printed inside quotes like the strings. The text ends with a newline, so several
     * beans logged one after another each start on a fresh line.
     */
    @Override
    public String toString() {
        return "ChatListBean{" +
                "content='" + content + '\'' +
                ", nick='" + nick + '\'' +
                ", targetid='" + targetid + '\'' +
                ", userid='" + userid + '\'' +
                ", count='" + count + '\'' +
                ", uniqueid='" + uniqueid + '\'' +
                "}\n";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values go out in this exact order: two strings, a long, four strings, two ints, then
        // a string. The constructor below reads the same sequence, so adding or reordering a write
        // without mirroring it there shifts every later read.
        dest.writeString(this.uniqueid);
        dest.writeString(this.content);
        dest.writeLong(this.time);
        dest.writeString(this.nick);
        dest.writeString(this.targetid);
        dest.writeString(this.toip);
        dest.writeString(this.userid);
        dest.writeInt(this.count);
        dest.writeInt(this.chatType);
        dest.writeString(this.head);
    }

    /**
     * Builds a plain unmanaged object that is not attached to any Realm. Any field not read here
     * keeps its Java default.
     */
    protected ChatListBean(Parcel in) {
        this.uniqueid = in.readString();
        this.content = in.readString();
        this.time = in.readLong();
        this.nick = in.readString();
        this.targetid = in.readString();
        this.toip = in.readString();
        this.userid = in.readString();
        this.count = in.readInt();
        this.chatType = in.readInt();
        this.head = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling. newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<ChatListBean> CREATOR = new Creator<ChatListBean>() {
        @Override
        public ChatListBean createFromParcel(Parcel source) {
            return new ChatListBean(source);
        }

        @Override
        public ChatListBean[] newArray(int size) {
            return new ChatListBean[size];
        }
    };
}
