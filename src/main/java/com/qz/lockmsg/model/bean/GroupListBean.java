/*
 * Reply wrapper holding a list of GroupBean objects together with a separate groupcount and
 * errcode, errmsg, msgid and msgtag fields; all accessors are direct, with no checks.
 */
package com.qz.lockmsg.model.bean;

import java.util.List;

public class GroupListBean {

    private String errcode;
    /**
     * Kept independently of list: nothing here makes it equal list.size(), and list stays null
     * while groupcount can be any value.
     */
    private int groupcount;
    private String errmsg;
    private String msgid;
    private String msgtag;
    private List<GroupBean> list;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getGroupcount() {
        return groupcount;
    }

    public List<GroupBean> getList() {
        return list;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setGroupcount(int groupcount) {
        this.groupcount = groupcount;
    }

    public void setList(List<GroupBean> list) {
        this.list = list;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    @Override
    public String toString() {
        // The list part prints each GroupBean through its own toString, which shows only persisted
        // group fields; a null list prints as null.
        return "GroupListBean{" +
                "errcode='" + errcode + '\'' +
                ", groupcount=" + groupcount +
                ", errmsg='" + errmsg + '\'' +
                ", msgid='" + msgid + '\'' +
                ", msgtag='" + msgtag + '\'' +
                ", list=" + list +
                '}';
    }
}
