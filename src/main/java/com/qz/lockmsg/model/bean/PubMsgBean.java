/*
 * Holds one message made of string header fields (head, sender, subtag, msgid, time, title,
 * msgtag, type) and a list of PubContentBean items. It has only plain accessors and the implicit
 * no-argument constructor, so every field starts null, including content. toString prints the
 * headers quoted and then the content list through the list's own toString, which calls each
 * item's toString in turn.
 */
package com.qz.lockmsg.model.bean;

import java.util.List;

public class PubMsgBean {
    private String head;
    private String sender;
    private String subtag;
    private String msgid;
    private String time;
    private String title;
    private String msgtag;
    private String type;
    /**
     * Starts null; callers iterating it must check for null first, because nothing here creates an
     * empty list.
     */
    private List<PubContentBean> content;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list also
     * change this bean.
     */
    public List<PubContentBean> getContent() {
        return content;
    }

    public String getHead() {
        return head;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getSender() {
        return sender;
    }

    public String getSubtag() {
        return subtag;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the given list reference without copying it, so later changes the caller makes to
     * that list show up here.
     */
    public void setContent(List<PubContentBean> content) {
        this.content = content;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSubtag(String subtag) {
        this.subtag = subtag;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints content as null when unset, or as bracketed, comma-separated item strings such as
        // [a, b].
        return "PubMsgBean{" +
                "head='" + head + '\'' +
                ", sender='" + sender + '\'' +
                ", subtag='" + subtag + '\'' +
                ", msgid='" + msgid + '\'' +
                ", time='" + time + '\'' +
                ", title='" + title + '\'' +
                ", msgtag='" + msgtag + '\'' +
                ", type='" + type + '\'' +
                ", content=" + content +
                '}';
    }
}
