/*
 * Holds a reply code and message with a list of PubMenuBean. The list is null until setList is
 * called, so iterating getList() needs a null check first. The class has no toString, so logging
 * an instance shows the default Object form.
 */
package com.qz.lockmsg.model.http.response;

import com.qz.lockmsg.model.bean.PubMenuBean;

import java.util.List;

public class PubMenuRes {

    private String msg;
    private String code;
    private List<PubMenuBean> list;

    public String getCode() {
        return code;
    }

    public List<PubMenuBean> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<PubMenuBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
