/*
 * Wraps the remark name list reply. The fields have no setters and come straight from the parsed
 * reply, so data is null when the reply omits it.
 */
package com.qz.lockmsg.model.http.response;

import com.qz.lockmsg.model.bean.NoteNickBean;

import java.util.List;

/**
 * Remark name list reply: code "000000" on success.
 */
public class NoteNickRes {
    private String code;
    private String msg;
    private List<NoteNickBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<NoteNickBean> getData() {
        return data;
    }
}
