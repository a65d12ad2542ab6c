/*
 * Holder for a login reply: error fields, msgid, msgtag, userid, a token, a nested UserBean in
 * data, and account strings such as balance, symbol, smallnum, location, type_name and
 * x_package_buy_tip. Accessors are direct, with no checks or conversions.
 */
package com.qz.lockmsg.model.bean;

public class LoginBean {

    /**
     * errcode and errmsg are only stored; no code here interprets them.
     */
    private String errcode;
    /**
     * Nested object: setData and getData share the same reference, so changing the returned
     * UserBean changes this bean's data.
     */
    private UserBean data;
    private String msgid;
    private String errmsg;
    private String msgtag;
    private String userid;
    /**
     * Kept as a String with no numeric parsing here, so any arithmetic requires the caller to
     * convert it.
     */
    private String balance;
    private String symbol;
    private String token;

    /**
     * These four fields have accessors but are not part of toString.
     */
    private String smallnum;
    private String location;
    private String type_name;
    private String x_package_buy_tip;

    public String getBalance() {
        return balance;
    }

    public UserBean getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getLocation() {
        return location;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getMsgtag() {
        return msgtag;
    }

    public String getSmallnum() {
        return smallnum;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getToken() {
        return token;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUserid() {
        return userid;
    }

    public String getX_package_buy_tip() {
        return x_package_buy_tip;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setData(UserBean data) {
        this.data = data;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setMsgtag(String msgtag) {
        this.msgtag = msgtag;
    }

    public void setSmallnum(String smallnum) {
        this.smallnum = smallnum;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setX_package_buy_tip(String x_package_buy_tip) {
        this.x_package_buy_tip = x_package_buy_tip;
    }

    @Override
    public String toString() {
        // Prints errcode, data, msgid, errmsg, msgtag, userid and token; balance, symbol and the
        // four fields declared after them are left out, and data is printed through UserBean's own
        // toString.
        return "LoginBean{" +
                "errcode='" + errcode + '\'' +
                ", data=" + data +
                ", msgid='" + msgid + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", msgtag='" + msgtag + '\'' +
                ", userid='" + userid + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
