/*
 * Holds four String values with getters, setters and a debug toString that prints all four inside
 * quotes.
 */
package com.qz.lockmsg.model.bean;

public class ExtraBean {
    /**
     * chat_type is text here while ChatListBean keeps chatType as an int, so matching the two
     * needs a conversion such as Integer.parseInt, which throws on null or non-numeric text.
     */
    private String chat_type;
    private String push_type;
    private String targetid;
    private String targetname;

    public String getChat_type() {
        return chat_type;
    }

    public String getPush_type() {
        return push_type;
    }

    public String getTargetid() {
        return targetid;
    }

    public String getTargetname() {
        return targetname;
    }

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }

    public void setTargetname(String targetname) {
        this.targetname = targetname;
    }

    @Override
    public String toString() {
        return "ExtraBean{" +
                "chat_type='" + chat_type + '\'' +
                ", push_type='" + push_type + '\'' +
                ", targetid='" + targetid + '\'' +
                ", targetname='" + targetname + '\'' +
                '}';
    }
}
