/*
 * Holds a reply code and message with a list of PubBean. The getter returns the same list
 * reference the setter stored. The list stays null until setList is called, so callers should
 * check it before iterating.
 */
package com.qz.lockmsg.model.http.response;

import com.qz.lockmsg.model.bean.PubBean;

import java.util.List;

public class PubRes  {

    private String msg;
    private String code;
    private List<PubBean> list;

    public String getCode() {
        return code;
    }

    public List<PubBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<PubBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "PubRes{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", list=" + list +
                '}';
    }
}
