/*
 * Plain holder that groups two lists of AdsContentBean items with a message id, a tag and error
 * fields. Each field has a bare getter and setter, and nothing checks the fields or links them to
 * each other.
 */
package com.qz.lockmsg.model.bean;

import java.util.List;

public class AdsBean {

    private String msgid;
    private String msgtag;
    private List<AdsContentBean> content;
    private List<AdsContentBean> headAdertList;
    private String errcode;
    private String errmsg;


    /**
     * Returns the stored list reference itself, so a caller that changes the list also changes
     * this bean. It is null until setContent is called.
     */
    public List<AdsContentBean> getContent() {
        return content;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<AdsContentBean> getHeadAdertList() {
        return headAdertList;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public void setContent(List<AdsContentBean> content) {
        this.content = content;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setHeadAdertList(List<AdsContentBean> headAdertList) {
        this.headAdertList = headAdertList;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    /**
     * Lists print through List.toString, which calls each AdsContentBean's own toString, and an
     * unset list prints as null.
     */
    @Override
    public String toString() {
        return "AdsBean{" +
                "msgid='" + msgid + '\'' +
                ", msgtag='" + msgtag + '\'' +
                ", content=" + content +
                ", headAdertList=" + headAdertList +
                ", errcode='" + errcode + '\'' +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }

}
