package com.qz.lockmsg.model.http.response;

import com.qz.lockmsg.model.bean.PhoneBean;

import java.util.List;

/**
 * Number list reply. HTTP replies use code "000000" and msg; socket-style ones errcode "0" and
 * errmsg.
 */
public class PhoneRes {
    private String code;
    private String msg;
    private String errcode;
    private String errmsg;
    private List<PhoneBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<PhoneBean> getData() {
        return data;
    }
}
