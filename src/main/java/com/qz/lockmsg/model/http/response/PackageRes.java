/*
 * Holds a reply code and message with two lists of RateRes, one named for China rates and one
 * named internal. Both lists stay null until they are set. The getters return the same references
 * the setters received, so changes made to a returned list change what this object holds.
 */
package com.qz.lockmsg.model.http.response;

import java.util.List;

public class PackageRes {

    private String code;
    private String msg;
    private List<RateRes> china_rate_list;
    private List<RateRes> internal_rate_list;

    public List<RateRes> getChina_rate_list() {
        return china_rate_list;
    }

    public String getCode() {
        return code;
    }

    public List<RateRes> getInternal_rate_list() {
        return internal_rate_list;
    }

    public String getMsg() {
        return msg;
    }

    public void setChina_rate_list(List<RateRes> china_rate_list) {
        this.china_rate_list = china_rate_list;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInternal_rate_list(List<RateRes> internal_rate_list) {
        this.internal_rate_list = internal_rate_list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "PackageRes{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", china_rate_list=" + china_rate_list +
                ", internal_rate_list=" + internal_rate_list +
                '}';
    }
}
