package com.qz.lockmsg.model.http.response;

/**
 * Call record page reply: code "000000" on success.
 */
public class RecordRes {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
