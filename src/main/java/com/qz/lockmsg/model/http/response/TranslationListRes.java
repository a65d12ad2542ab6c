/*
 * Wraps a batch translation reply. The fields have no setters and are filled from the parsed
 * reply, so data is null when the reply has none.
 */
package com.qz.lockmsg.model.http.response;

import com.qz.lockmsg.model.bean.TranslationBean;

import java.util.List;

/**
 * Batch translation reply: code "000000" on success.
 */
public class TranslationListRes {
    private String code;
    private String msg;
    private List<TranslationBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<TranslationBean> getData() {
        return data;
    }
}
