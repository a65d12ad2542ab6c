/*
 * Holds one chat message both as a Realm database record keyed by msgid and as an Android
 * Parcelable that can be handed between components. The fields cover data shared by every message,
 * per-kind payloads for text, image, video and voice, burn-after-reading settings, receive state
 * and translation results. Realm stores every field except those marked @Ignore, while the parcel
 * format is whatever writeToParcel writes and the Parcel constructor reads back in the same order.
 * The accessors are plain get/set pairs with no validation, so any null or out-of-range value
 * passes straight through.
 */
package com.qz.lockmsg.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * 消息数据类，在realm数据库中用msgid唯一标识
 */

public class MessageBean extends RealmObject implements Parcelable {
    /**
     * As the Realm primary key, msgid must be unique among stored messages and should be set
     * before the object is copied into Realm, because Realm rejects a plain create with a
     * duplicate key and does not allow the key to change on a managed object.
     */
    @PrimaryKey //用于数据唯一区分
    private String msgid;

    //消息内容
    /**
     * 通用
     */
    private String groupname; //群名
    public String nick; //发送者昵称
    private int sendstate; //发送状态
    private String time; //消息发送时间
    private int type;
    private String targetid;//目标数据ID
    private String msgtag;
    private String msgtype;
    private int progress; //上传或下载进度
    private String pub; //公钥
    private String ack;
    private String filepath; //文件本地路径
    private String userid; //消息发送者id
    private String uniqueid; //消息唯一标识
    private String toip; //消息接收方ip
    private String header; //用户头像路径
    private String friendid;
    private String remindtargetids;
    /**
     * A long that stays 0 until set, which is also what an unset value looks like after a round
     * trip through the parcel.
     */
    private long sequence_id;//服务器返回的sequence_id
    private String fromip;
    private String owner;

    private int strongencrypt; //强加密标识

    /**
     * 文本消息
     */
    private String content; //消息文本内容

    /**
     * 图片消息
     */
    private String imageUrl; //图片路径

    /**
     * 视频消息
     */
    private String videoPath; //视频路径

    /**
     * 语音
     */
    private String voicetime; // 语音时长
    private String voiceText; //语音转文字

    /**
     * 阅后即焚
     */
    @Ignore
    private int countTime; //消息阅后即焚时间
    @Ignore
    private boolean ifFire; //是否为阅后即焚标识

    /**
     * 接收消息
     */
    private boolean isRead; //标记是否已读，true为已读
    /**
     * Kept only in memory: Realm ignores it and writeToParcel does not write it, so a copy rebuilt
     * from either source reports false.
     */
    @Ignore
    private boolean isOffline; //标识是否为离线数据
    private boolean timeFlag;

    /**
     * 消息翻译
     */
    private String language; //翻译的语种代码
    private String languageText; //翻译后的文本

    /**
     * Realm needs a public no-argument constructor to build managed objects and query results, so
     * this must stay even though it sets nothing.
     */
    public MessageBean() {
    }

    public String getAck() {
        return ack;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    /**
     * Despite the is prefix it returns the raw int stored in strongencrypt rather than a boolean,
     * so callers compare the number themselves.
     */
    public int isStrongencrypt() {
        return strongencrypt;
    }

    public void setStrongencrypt(int strongencrypt) {
        this.strongencrypt = strongencrypt;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * The State spelling in the accessor names maps onto the lower-case field sendstate, and the
     * int codes it holds are not interpreted here.
     */
    public int getSendState() {
        return sendstate;
    }

    public void setSendState(int sendState) {
        this.sendstate = sendState;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoiceTime() {
        return voicetime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voicetime = voiceTime;
    }

    public String getMsgTag() {
        return msgtag;
    }

    public void setMsgTag(String msgTag) {
        this.msgtag = msgTag;
    }

    public String getMsgType() {
        return msgtype;
    }

    public void setMsgType(String msgType) {
        this.msgtype = msgType;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUniqueId() {
        return uniqueid;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueid = uniqueId;
    }

    public String getToip() {
        return toip;
    }

    public void setToip(String toip) {
        this.toip = toip;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVoiceText() {
        return voiceText;
    }

    public void setVoiceText(String voiceText) {
        this.voiceText = voiceText;
    }

    public String getPub() {
        return pub;
    }

    public void setPub(String pub) {
        this.pub = pub;
    }

    public boolean isTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }

    public int getCountTime() {
        return countTime;
    }

    public void setCountTime(int countTime) {
        this.countTime = countTime;
    }

    public boolean isIfFire() {
        return ifFire;
    }

    public void setIfFire(boolean ifFire) {
        this.ifFire = ifFire;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public String getFriendid() {
        return friendid;
    }

    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }

    public String getRemindtargetids() {
        return remindtargetids;
    }

    public void setRemindtargetids(String remindtargetids) {
        this.remindtargetids = remindtargetids;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public void setSequence_id(long sequence_id) {
        this.sequence_id = sequence_id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageText() {
        return languageText;
    }

    public void setLanguageText(String languageText) {
        this.languageText = languageText;
    }

    public String getFromip() {
        return fromip;
    }

    public void setFromip(String fromip) {
        this.fromip = fromip;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Prints only the identifying, routing and text fields, not media paths or flags, and appends
     * a newline so consecutive messages logged together land on separate lines.
     */
    @Override
    public String toString() {
        return "MessageBean{" +
                "msgid='" + msgid + '\'' +
                ", groupname='" + groupname + '\'' +
                ", nick='" + nick + '\'' +
                ", userid='" + userid + '\'' +
                ", targetid='" + targetid + '\'' +
                ", friendid='" + friendid + '\'' +
                ", msgtag='" + msgtag + '\'' +
                ", msgtype='" + msgtype + '\'' +
                ", sequence_id='" + sequence_id + '\'' +
                ", uniqueid='" + uniqueid + '\'' +
                ", content='" + content + '\'' +
                ", toip='" + toip + '\'' +
                '}'+"\n";
    }

    /**
     * Returning 0 says the parcel carries no file descriptors or other special objects, only
     * strings, ints, bytes and a long.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel format: the Parcel constructor must read the same
     * fields with the same types in exactly this order. Strings may be null, since Parcel writes a
     * null marker that readString turns back into null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgid);
        dest.writeString(this.nick);
        dest.writeString(this.groupname);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeString(this.filepath);
        dest.writeInt(this.sendstate);
        dest.writeString(this.time);
        dest.writeString(this.header);
        dest.writeString(this.imageUrl);
        dest.writeString(this.voicetime);
        dest.writeString(this.targetid);
        dest.writeString(this.msgtag);
        dest.writeString(this.msgtype);
        dest.writeString(this.ack);
        dest.writeString(this.userid);
        dest.writeString(this.uniqueid);
        dest.writeString(this.toip);
        dest.writeString(this.voiceText);
        dest.writeInt(this.countTime);
        // Each boolean is written as one byte, 1 for true and 0 for false; the constructor reads
        // any nonzero byte as true.
        dest.writeByte(this.timeFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ifFire ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeInt(this.strongencrypt);
        dest.writeInt(this.progress);
        dest.writeString(this.owner);
        dest.writeString(this.fromip);
        dest.writeString(this.remindtargetids);
        // sequence_id is the only long in the sequence, so its read must use readLong at the same
        // position; reading it as an int would misalign every later field.
        dest.writeLong(this.sequence_id);
        dest.writeString(this.friendid);
        dest.writeString(this.language);
        dest.writeString(this.languageText);
        dest.writeString(this.pub);
    }

    /**
     * Rebuilds a message by reading fields in the same order writeToParcel wrote them. When a
     * field is added, the write and the read must go in at the same position; if a new string were
     * written right after type but read right after content, content would receive the new value
     * and every later read would shift by one.
     */
    protected MessageBean(Parcel in) {
        this.msgid = in.readString();
        this.nick = in.readString();
        this.groupname = in.readString();
        this.type = in.readInt();
        this.content = in.readString();
        this.filepath = in.readString();
        this.sendstate = in.readInt();
        this.time = in.readString();
        this.header = in.readString();
        this.imageUrl = in.readString();
        this.voicetime = in.readString();
        this.targetid = in.readString();
        this.msgtag = in.readString();
        this.msgtype = in.readString();
        this.ack = in.readString();
        this.userid = in.readString();
        this.uniqueid = in.readString();
        this.toip = in.readString();
        this.voiceText = in.readString();
        this.countTime = in.readInt();
        // A nonzero byte means true, matching the 1 written for true in writeToParcel.
        this.timeFlag = in.readByte() != 0;
        this.ifFire = in.readByte() != 0;
        this.isRead = in.readByte() != 0;
        this.strongencrypt = in.readInt();
        this.progress = in.readInt();
        this.owner = in.readString();
        this.fromip = in.readString();
        this.remindtargetids = in.readString();
        this.sequence_id = in.readLong();
        this.friendid = in.readString();
        this.language = in.readString();
        this.languageText = in.readString();
        this.pub = in.readString();
    }

    /**
     * Android locates this object by the exact public static name CREATOR when unparceling, so
     * renaming it or making it non-static breaks reading MessageBean from a Parcel or Intent.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
