/*
 * Wraps the country list reply. There are no setters, so the fields come from the parsed reply,
 * and data stays null when the reply has no data member.
 */
package com.qz.lockmsg.model.http.response;

import com.qz.lockmsg.model.bean.CodeBean;

import java.util.List;

/**
 * Country list reply: code "000000" on success.
 */
public class CodeRes {
    private String code;
    private String msg;
    private List<CodeBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CodeBean> getData() {
        return data;
    }
}
