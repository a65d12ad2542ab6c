/*
 * Holds the server reply for an offline-message fetch: errcode and errmsg for the outcome, a size,
 * and data as a list of strings.
 */
package com.qz.lockmsg.model.bean;

import java.util.List;

/**
 * 离线消息返回数据结构
 */

public class OfflineResponse {

    /**
     * The size is stored separately from data and nothing keeps the two in step, so check data for
     * null and use data.size() before indexing.
     */
    private int size;
    private String errcode;
    private List<String> data;
    private String errmsg;

    public List<String> getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getSize() {
        return size;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
