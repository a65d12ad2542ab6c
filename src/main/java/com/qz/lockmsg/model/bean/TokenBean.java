/*
 * Holds three Strings with getters, setters and the implicit no-argument constructor. It has no
 * toString, so printing it shows only the default class name and hash code.
 */
package com.qz.lockmsg.model.bean;

public class TokenBean {

    private String errcode;
    private String msgtag;
    private String token;

    public String getErrcode() {
        return errcode;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getToken() {
        return token;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
