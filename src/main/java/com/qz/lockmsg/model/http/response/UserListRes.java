/*
 * Wraps a code, a msg and a list of UserRes entries in plain accessors. The list reference is
 * stored and returned unchanged and stays null until it is set. toString prints msg before code
 * and renders the list through each entry's own toString.
 */
package com.qz.lockmsg.model.http.response;

import java.util.List;

public class UserListRes {
    private String code;

    private String msg;
    private List<UserRes> userList;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<UserRes> getUserList() {
        return userList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUserList(List<UserRes> userList) {
        this.userList = userList;
    }

    @Override
    public String toString() {
        return "UserListRes{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", userList=" + userList +
                '}';
    }
}
