/*
 * Wraps a single translation reply. The fields have no setters and are filled from the parsed
 * reply. toString prints code and msg, then data through the TranslationBean's own toString, or
 * "null" when data is absent.
 */
package com.qz.lockmsg.model.http.response;

import com.qz.lockmsg.model.bean.TranslationBean;

/**
 * Single translation reply: code "000000" on success.
 */
public class TranslationRes {
    private String code;
    private String msg;
    private TranslationBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TranslationBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TranslationRes{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
