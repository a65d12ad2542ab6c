/*
 * Carries an int code and an errmsg String for an SMS reply. code defaults to 0 when it is never
 * set, so a 0 cannot be told apart from a missing value.
 */
package com.qz.lockmsg.model.http.response;

public class SmsRes {
    private int code;

    private String errmsg;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    @Override
    public String toString() {
        return "SmsRes{" +
                "code=" + code +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }
}
