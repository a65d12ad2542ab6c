/*
 * Holds one menu entry: int ids for itself, pubsubid and parentid, a name, an image and an href,
 * an int menusn, an int menuclass and a time string. It has only plain getters and setters and no
 * constructor of its own, so the default constructor leaves strings null and ints at 0. It
 * declares no toString, so printing a bean shows only the class name and hash.
 */
package com.qz.lockmsg.model.bean;

public class PubMenuBean {
    private int id;
    private int pubsubid;
    private String menuname;
    private String menuimg;
    private String menuhref;
    /**
     * A primitive int, so an entry whose menusn was never set reads 0 and cannot be told apart
     * from one set to 0.
     */
    private int menusn;
    private int menuclass;
    /**
     * A primitive int, so an unset parentid reads 0 rather than null, and code testing it cannot
     * see the difference.
     */
    private int parentid;
    /**
     * Kept as a plain string, so no date format is checked or parsed here.
     */
    private String time;

    public int getId() {
        return id;
    }

    public int getMenuclass() {
        return menuclass;
    }

    public String getMenuhref() {
        return menuhref;
    }

    public String getMenuimg() {
        return menuimg;
    }

    public String getMenuname() {
        return menuname;
    }

    public int getMenusn() {
        return menusn;
    }

    public int getParentid() {
        return parentid;
    }

    public int getPubsubid() {
        return pubsubid;
    }

    public String getTime() {
        return time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMenuclass(int menuclass) {
        this.menuclass = menuclass;
    }

    public void setMenuhref(String menuhref) {
        this.menuhref = menuhref;
    }

    public void setMenuimg(String menuimg) {
        this.menuimg = menuimg;
    }

    public void setMenuname(String menuname) {
        this.menuname = menuname;
    }

    public void setMenusn(int menusn) {
        this.menusn = menusn;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public void setPubsubid(int pubsubid) {
        this.pubsubid = pubsubid;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
