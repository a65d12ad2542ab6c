/*
 * Group record stored through Realm that also carries fields which are never saved. Eleven fields
 * are persisted; the rest are marked @Ignore and live only on the Java object. Public accessors
 * for persisted fields go through the realmGet$/realmSet$ methods of GroupBeanRealmProxyInterface
 * rather than touching the fields. A Realm proxy subclass that overrides those methods therefore
 * supplies managed values, while an unmanaged instance just reads and writes its own fields.
 * Accessors for @Ignore fields always use the fields directly.
 */
package com.qz.lockmsg.model.bean;

import io.realm.GroupBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class GroupBean extends RealmObject implements GroupBeanRealmProxyInterface {
    private String groupip;
    private String msgid;
    private String last_ack_msgid;
    /**
     * As the Realm primary key, groupid must be unique among stored GroupBean objects, so saving
     * two groups with the same id cannot produce two rows.
     */
    @PrimaryKey
    private String groupid;
    private String groupimg;
    private String time;
    private int disturb_status;
    private String groupnick;
    /**
     * 群名称
     */
    private String groupname;
    private String owner;
    private String userid;
    /**
     * Fields from here down are left out of the Realm schema; an object read back from the
     * database has them null or 0 until code sets them again.
     */
    @Ignore
    private String errcode;
    @Ignore
    private String fromip;
    @Ignore
    private String msgtag;
    @Ignore
    private String ownerid;
    @Ignore
    private long sequence_id;
    @Ignore
    private String members;
    /**
     * Stored as given: setNick and getNick pass the same List reference, with no copy.
     */
    @Ignore
    private List<String> nick;
    @Ignore
    private String letters;
    @Ignore
    private List<String> kickinfo;
    @Ignore
    private String errmsg;
    @Ignore
    private String headimg;
    @Ignore
    private String newheadimg;

    /**
     * When this instance is a Realm proxy subclass, it receives its object context at
     * construction, before any accessor is called; a plain new GroupBean() fails the instanceof
     * check and skips this step.
     */
    public GroupBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$ so that a managed proxy's override is used instead of the local
     * field.
     */
    public int getDisturb_status() {
        return realmGet$disturb_status();
    }

    public String getErrcode() {
        return errcode;
    }

    public String getFromip() {
        return fromip;
    }

    /**
     * Returns the primary key; this is null on a bean whose groupid was never set.
     */
    public String getGroupid() {
        return realmGet$groupid();
    }

    public String getGroupimg() {
        return realmGet$groupimg();
    }

    public String getGroupip() {
        return realmGet$groupip();
    }

    public String getGroupname() {
        return realmGet$groupname();
    }

    public String getGroupnick() {
        return realmGet$groupnick();
    }

    public String getHeadimg() {
        return headimg;
    }

    public List<String> getKickinfo() {
        return kickinfo;
    }

    public String getLast_ack_msgid() {
        return realmGet$last_ack_msgid();
    }

    public String getLetters() {
        return letters;
    }

    public String getMembers() {
        return members;
    }

    public String getMsgid() {
        return realmGet$msgid();
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getNewheadimg() {
        return newheadimg;
    }

    public List<String> getNick() {
        return nick;
    }

    public String getOwner() {
        return realmGet$owner();
    }

    public String getOwnerid() {
        return ownerid;
    }

    public long getSequence_id() {
        return sequence_id;
    }

    public String getTime() {
        return realmGet$time();
    }

    public String getUserid() {
        return realmGet$userid();
    }

    /**
     * Writes through realmSet$ for the same reason the getters read through realmGet$; on a
     * managed object, Realm rejects the write unless a write transaction is open.
     */
    public void setDisturb_status(int disturb_status) {
        realmSet$disturb_status(disturb_status);
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setFromip(String fromip) {
        this.fromip = fromip;
    }

    public void setGroupid(String groupid) {
        realmSet$groupid(groupid);
    }

    public void setGroupimg(String groupimg) {
        realmSet$groupimg(groupimg);
    }

    public void setGroupip(String groupip) {
        realmSet$groupip(groupip);
    }

    public void setGroupname(String groupname) {
        realmSet$groupname(groupname);
    }

    public void setGroupnick(String groupnick) {
        realmSet$groupnick(groupnick);
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setKickinfo(List<String> kickinfo) {
        this.kickinfo = kickinfo;
    }

    public void setLast_ack_msgid(String last_ack_msgid) {
        realmSet$last_ack_msgid(last_ack_msgid);
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public void setMsgid(String msgid) {
        realmSet$msgid(msgid);
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setNewheadimg(String newheadimg) {
        this.newheadimg = newheadimg;
    }

    public void setNick(List<String> nick) {
        this.nick = nick;
    }

    public void setOwner(String owner) {
        realmSet$owner(owner);
    }

    public void setOwnerid(String ownerid) {
        this.ownerid = ownerid;
    }

    public void setSequence_id(long sequence_id) {
        this.sequence_id = sequence_id;
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public void setUserid(String userid) {
        realmSet$userid(userid);
    }

    public String getErrmsg() {

        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    @Override
    public String toString() {
        // Prints nine of the eleven persisted fields, all via realmGet$, leaving out msgid, userid
        // and every @Ignore field.
        return "GroupBean{" +
                "groupid='" + realmGet$groupid() + '\'' +
                ", owner='" + realmGet$owner() + '\'' +
                ", groupnick='" + realmGet$groupnick() + '\'' +
                ", last_ack_msgid='" + realmGet$last_ack_msgid() + '\'' +
                ", groupimg='" + realmGet$groupimg() + '\'' +
                ", groupip='" + realmGet$groupip() + '\'' +
                ", time='" + realmGet$time() + '\'' +
                ", disturb_status=" + realmGet$disturb_status() +
                ", groupname='" + realmGet$groupname() + '\'' +
                '}';
    }

    /**
     * On this class each realmGet$ just returns its field; these methods implement the proxy
     * interface so a generated proxy can replace them.
     */
    @Override
    public int realmGet$disturb_status() {
        return disturb_status;
    }

    @Override
    public String realmGet$groupid() {
        return groupid;
    }

    @Override
    public String realmGet$groupimg() {
        return groupimg;
    }

    @Override
    public String realmGet$groupip() {
        return groupip;
    }

    @Override
    public String realmGet$groupname() {
        return groupname;
    }

    @Override
    public String realmGet$groupnick() {
        return groupnick;
    }

    @Override
    public String realmGet$last_ack_msgid() {
        return last_ack_msgid;
    }

    @Override
    public String realmGet$msgid() {
        return msgid;
    }

    @Override
    public String realmGet$owner() {
        return owner;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$userid() {
        return userid;
    }

    /**
     * Counterpart setters that store straight into the field on an unmanaged instance.
     */
    @Override
    public void realmSet$disturb_status(int disturb_status) {
        this.disturb_status = disturb_status;
    }

    @Override
    public void realmSet$groupid(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public void realmSet$groupimg(String groupimg) {
        this.groupimg = groupimg;
    }

    @Override
    public void realmSet$groupip(String groupip) {
        this.groupip = groupip;
    }

    @Override
    public void realmSet$groupname(String groupname) {
        this.groupname = groupname;
    }

    @Override
    public void realmSet$groupnick(String groupnick) {
        this.groupnick = groupnick;
    }

    @Override
    public void realmSet$last_ack_msgid(String last_ack_msgid) {
        this.last_ack_msgid = last_ack_msgid;
    }

    @Override
    public void realmSet$msgid(String msgid) {
        this.msgid = msgid;
    }

    @Override
    public void realmSet$owner(String owner) {
        this.owner = owner;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public void realmSet$userid(String userid) {
        this.userid = userid;
    }
}
