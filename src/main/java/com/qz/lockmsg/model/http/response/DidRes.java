/*
 * Wraps a reply made of an error code, an error message and a nested DataBean that carries three
 * string values. errcode is kept as a String, so success or failure checks compare text. data
 * stays null until setData is called, so a chained call such as getData().getSip() needs a null
 * check on the first step.
 */
package com.qz.lockmsg.model.http.response;

public class DidRes {

    private DataBean data;
    private String errcode;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * The nested class is static, so it can be created and filled on its own, without an outer
     * DidRes instance.
     */
    public static class DataBean {

        private String call_sip;
        private String phone1;
        private String sip;

        public String getCall_sip() {
            return call_sip;
        }

        public String getPhone1() {
            return phone1;
        }

        public String getSip() {
            return sip;
        }

        public void setCall_sip(String call_sip) {
            this.call_sip = call_sip;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public void setSip(String sip) {
            this.sip = sip;
        }
    }
}
