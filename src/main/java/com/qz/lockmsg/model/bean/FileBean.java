/*
 * Holds an upload reply. Every field is a String, size included, and there are no setters, so the
 * values come only from a parser that writes the fields directly. toString prints all six fields,
 * which suits logging.
 */
package com.qz.lockmsg.model.bean;

/**
 * Upload reply: errcode "0" on success, with the stored file's url, suffix type (e.g. ".jpg"),
 * size and original name.
 */
public class FileBean {
    private String errcode;
    private String errmsg;
    private String url;
    private String type;
    /**
     * Kept as text; convert it before doing any arithmetic with it.
     */
    private String size;
    private String original;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getOriginal() {
        return original;
    }

    @Override
    public String toString() {
        return "FileBean{" +
                "errcode='" + errcode + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", url='" + url + '\'' +
                ", type='" + type + '\'' +
                ", size='" + size + '\'' +
                ", original='" + original + '\'' +
                '}';
    }
}
