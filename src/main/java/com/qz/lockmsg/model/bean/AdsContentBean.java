/*
 * Value object for one content item. The single constructor fills six of its seven fields, and
 * each field has a plain getter and setter. Because a constructor is declared, Java adds no
 * no-argument one, so every instance needs all six values up front.
 */
package com.qz.lockmsg.model.bean;

public class AdsContentBean {

    private String actionurl;
    private int expiresecond;
    private String imgcontent;
    private String noticetype;
    private String pubtime;
    private String textcontent;
    private String notice_note;

    /**
     * notice_note is not among the parameters, so it stays null until setNotice_note is called.
     */
    public AdsContentBean(String actionurl, int expiresecond, String imgcontent, String noticetype, String pubtime, String textcontent) {
        this.actionurl = actionurl;
        this.expiresecond = expiresecond;
        this.imgcontent = imgcontent;
        this.noticetype = noticetype;
        this.pubtime = pubtime;
        this.textcontent = textcontent;
    }

    public String getActionurl() {
        return actionurl;
    }

    public int getExpiresecond() {
        return expiresecond;
    }

    public String getImgcontent() {
        return imgcontent;
    }

    public String getNotice_note() {
        return notice_note;
    }

    public String getNoticetype() {
        return noticetype;
    }

    public String getPubtime() {
        return pubtime;
    }

    public String getTextcontent() {
        return textcontent;
    }

    public void setActionurl(String actionurl) {
        this.actionurl = actionurl;
    }

    /**
     * expiresecond is a plain int with no range check, so a negative or zero value is stored as
     * given.
     */
    public void setExpiresecond(int expiresecond) {
        this.expiresecond = expiresecond;
    }

    public void setImgcontent(String imgcontent) {
        this.imgcontent = imgcontent;
    }

    public void setNotice_note(String notice_note) {
        this.notice_note = notice_note;
    }

    public void setNoticetype(String noticetype) {
        this.noticetype = noticetype;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public void setTextcontent(String textcontent) {
        this.textcontent = textcontent;
    }

    /**
     * notice_note is left out, so a note set through setNotice_note never shows up in this text.
     */
    @Override
    public String toString() {
        return "AdsContentBean{" +
                "actionurl='" + actionurl + '\'' +
                ", expiresecond=" + expiresecond +
                ", imgcontent='" + imgcontent + '\'' +
                ", noticetype='" + noticetype + '\'' +
                ", pubtime='" + pubtime + '\'' +
                ", textcontent='" + textcontent + '\'' +
                '}';
    }
}
