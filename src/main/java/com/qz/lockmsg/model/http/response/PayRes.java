package com.qz.lockmsg.model.http.response;

/**
 * Payment order reply: code "000000" on success, data is the signed order string for the pay SDK.
 */
public class PayRes {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PayRes{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
