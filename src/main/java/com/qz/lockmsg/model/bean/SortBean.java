/*
 * A Realm-persisted list entry keyed by uniqueid. Realm stores its plain fields, but the four
 * @Ignore fields exist only on the Java object. An entry read back from Realm therefore has
 * isFriend, isCheck and isPrivacy set to false and color set to null, whatever they held before
 * saving, and any code that needs them must set them again. There are three constructors: an empty
 * one for Realm, one that fills userid, name and toip, and one that sets only itemType.
 */
package com.qz.lockmsg.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class SortBean extends RealmObject{

    /**
     * itemType is persisted, and through the one-argument constructor it can be the only field set
     * on a new object.
     */
    private int itemType;
    @PrimaryKey
    private String uniqueid;
    private String userid;
    private String name;
    private String letters;
    private String headimg;
    private String avatarName;
    private String toip;
    private String owner; // 用户的手机号
    private String private_val;
    private String action;
    @Ignore
    private boolean isFriend;
    @Ignore
    private String color;
    @Ignore
    private boolean isCheck; //是否已经被选中
    @Ignore
    private boolean isPrivacy; // 是否是私人数据库
    /**
     * A persisted int that reads 0 when never set.
     */
    private int disturb_status;

    public SortBean() {
    }

    public String getAction() {
        return action;
    }

    public String getAvatarName() {
        return avatarName;
    }

    public String getColor() {
        return color;
    }

    public int getDisturb_status() {
        return disturb_status;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getItemType() {
        return itemType;
    }

    public String getLetters() {
        return letters;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public String getPrivate_val() {
        return private_val;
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

    /**
     * The boolean accessors use the isX form (isCheck, isFriend, isPrivacy), and their setters
     * drop the "is" prefix (setCheck, setFriend, setPrivacy).
     */
    public boolean isCheck() {
        return isCheck;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public boolean isPrivacy() {
        return isPrivacy;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAvatarName(String avatarName) {
        this.avatarName = avatarName;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDisturb_status(int disturb_status) {
        this.disturb_status = disturb_status;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPrivacy(boolean privacy) {
        isPrivacy = privacy;
    }

    public void setPrivate_val(String private_val) {
        this.private_val = private_val;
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

    @Override
    public String toString() {
        // Prints every field except disturb_status, including the @Ignore fields, so the output
        // can show values that Realm will not keep.
        return "SortBean{" +
                "uniqueid='" + uniqueid + '\'' +
                ", userid='" + userid + '\'' +
                ", name='" + name + '\'' +
                ", letters='" + letters + '\'' +
                ", toip='" + toip + '\'' +
                ", headimg='" + headimg + '\'' +
                ", avatarName='" + avatarName + '\'' +
                ", action='" + action + '\'' +
                ", private_val='" + private_val + '\'' +
                ", owner='" + owner + '\'' +
                ", itemType=" + itemType +
                ", isFriend=" + isFriend +
                ", color='" + color + '\'' +
                ", isCheck=" + isCheck +
                ", isPrivacy=" + isPrivacy +
                '}';
    }



    /**
     * Leaves uniqueid, the primary key, as null; it has to be set through setUniqueid.
     */
    public SortBean(String userid, String name, String toip) {
        this.userid = userid;
        this.name = name;
        this.toip = toip;
    }

    /**
     * Sets only itemType; every other field keeps its default of null, 0 or false.
     */
    public SortBean(int itemType) {
        this.itemType = itemType;
    }
}
