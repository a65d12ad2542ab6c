/*
 * Holds five values as a mutable bean with the implicit no-argument constructor, public getters
 * and setters, and a toString that prints each field; setters store what they are given without
 * checks or conversion.
 */
package com.qz.lockmsg.model.bean;

public class RenewBean {

    private String msgtag;
    private String title;
    /**
     * This is an int, so it reads 0 until setPush_h_id is called, while the String fields start as
     * null.
     */
    private int push_h_id;
    private String content;
    private String alert_type;

    public String getAlert_type() {
        return alert_type;
    }

    public String getContent() {
        return content;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public int getPush_h_id() {
        return push_h_id;
    }

    public String getTitle() {
        return title;
    }

    public void setAlert_type(String alert_type) {
        this.alert_type = alert_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setPush_h_id(int push_h_id) {
        this.push_h_id = push_h_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes and push_h_id is printed bare, so an
        // unset String shows as 'null' and an unset push_h_id shows as 0.
        return "RenewBean{" +
                "msgtag='" + msgtag + '\'' +
                ", title='" + title + '\'' +
                ", push_h_id=" + push_h_id +
                ", content='" + content + '\'' +
                ", alert_type='" + alert_type + '\'' +
                '}';
    }
}
