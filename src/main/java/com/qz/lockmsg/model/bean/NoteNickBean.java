/*
 * Stores, as a Realm record, a remark name that one user gives to a friend, linking userid,
 * friendid and note_nick under an int primary key.
 */
package com.qz.lockmsg.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 备注实体类
 */
public class NoteNickBean extends RealmObject{

    private String friendid;
    /**
     * The int id is the primary key and defaults to 0, so it needs a distinct value before saving,
     * or unset objects collide on key 0.
     */
    @PrimaryKey
    private int id;
    private String note_nick;
    private String userid;

    /**
     * Realm requires this public no-argument constructor to create managed instances.
     */
    public NoteNickBean() {
    }

    public String getFriendid() {
        return friendid;
    }

    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNote_nick() {
        return note_nick;
    }

    public void setNote_nick(String note_nick) {
        this.note_nick = note_nick;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "NoteNickBean{" +
                "friendid='" + friendid + '\'' +
                ", id=" + id +
                ", note_nick='" + note_nick + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }
}
