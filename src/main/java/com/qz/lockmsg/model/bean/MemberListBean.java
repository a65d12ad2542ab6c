/*
 * Reply holder for a group's member list: group identifiers, message and error fields, a size
 * count and an ArrayList of Parcelable MemberBean entries, with direct accessors and no toString.
 */
package com.qz.lockmsg.model.bean;

import java.util.ArrayList;

public class MemberListBean {

    private String msgid;
    private String groupip;
    /**
     * Set independently of members: nothing here keeps it equal to members.size(), and members is
     * null until setMembers is called.
     */
    private int size;
    private String groupid;
    private String msgtag;
    private String errcode;
    private String errmsg;
    private ArrayList<MemberBean> members;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupip() {
        return groupip;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean's members.
     */
    public ArrayList<MemberBean> getMembers() {
        return members;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public int getSize() {
        return size;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setGroupip(String groupip) {
        this.groupip = groupip;
    }

    public void setMembers(ArrayList<MemberBean> members) {
        this.members = members;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setSize(int size) {
        this.size = size;
    }

}
