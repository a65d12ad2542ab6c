/*
 * Stores a phone-to-friend mapping as a Realm object: phone number, friend id, friend ip (field
 * friednip), user id and display name. phone is the primary key, so Realm keeps at most one record
 * for each phone value.
 */
package com.qz.lockmsg.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserPhoneBean extends RealmObject {

    @PrimaryKey
    private String phone;
    private String friendid;
    private String friednip;
    private String userid;
    private String name;

    public String getFriednip() {
        return friednip;
    }

    public void setFriednip(String friednip) {
        this.friednip = friednip;
    }

    public String getPhone() {
        return phone;
    }

    public String getFriendid() {
        return friendid;
    }

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves out friednip, so that field never appears in this string.
     */
    @Override
    public String toString() {
        return "UserPhoneBean{" +
                "phone='" + phone + '\'' +
                ", friendid='" + friendid + '\'' +
                ", userid='" + userid + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
