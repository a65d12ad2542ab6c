/*
 * Groups an error code and message with several typed lists and one amount string into a single
 * response holder. Each getter returns the stored reference and each setter stores the given one,
 * so a list passed to a setter is the same list the getter later returns. Lists stay null until
 * they are set.
 */
package com.qz.lockmsg.model.http.response;

import java.util.List;

public class SenceRes {
    private String errcode;
    private String errmsg;
    private List<FootListRes> footList;
    private List<FindListRes> findList;
    private List<MyMenuListRes> myMenuList;
    private List<PayMoneyRes> payMoneyList;
    private List<PaySenceRes> payTypeList;
    /**
     * The elements are plain strings, unlike the other lists, which carry typed entries.
     */
    private List<String> chatScnenList;
    /**
     * amount_vals is a single String, and nothing in this class parses it.
     */
    private String amount_vals ;

    public String getAmount_vals() {
        return amount_vals;
    }

    public List<String> getChatScnenList() {
        return chatScnenList;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<FindListRes> getFindList() {
        return findList;
    }

    public List<FootListRes> getFootList() {
        return footList;
    }

    public List<MyMenuListRes> getMyMenuList() {
        return myMenuList;
    }

    public List<PayMoneyRes> getPayMoneyList() {
        return payMoneyList;
    }

    public List<PaySenceRes> getPayTypeList() {
        return payTypeList;
    }

    public void setAmount_vals(String amount_vals) {
        this.amount_vals = amount_vals;
    }

    public void setChatScnenList(List<String> chatScnenList) {
        this.chatScnenList = chatScnenList;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setFindList(List<FindListRes> findList) {
        this.findList = findList;
    }

    public void setFootList(List<FootListRes> footList) {
        this.footList = footList;
    }

    public void setMyMenuList(List<MyMenuListRes> myMenuList) {
        this.myMenuList = myMenuList;
    }

    public void setPayMoneyList(List<PayMoneyRes> payMoneyList) {
        this.payMoneyList = payMoneyList;
    }

    public void setPayTypeList(List<PaySenceRes> payTypeList) {
        this.payTypeList = payTypeList;
    }

    @Override
    public String toString() {
        // The output covers errcode, errmsg, footList, findList, myMenuList and chatScnenList
        // only. payMoneyList, payTypeList and amount_vals do not appear, and each list's contents
        // print through their own toString.
        return "SenceRes{" +
                "errcode='" + errcode + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", footList=" + footList +
                ", findList=" + findList +
                ", myMenuList=" + myMenuList +
                ", chatScnenList='" + chatScnenList + '\'' +
                '}';
    }
}
