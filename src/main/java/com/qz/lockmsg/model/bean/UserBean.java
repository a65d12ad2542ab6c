/*
 * Holds one user's account profile as plain fields, mostly strings plus four int flags, with one
 * getter and one setter per field and a toString that prints them all. The balance accessors are
 * named getBalance and setBalance but read and write the field banlance, so the field's name shows
 * up only inside this class and in the toString output.
 */
package com.qz.lockmsg.model.bean;

public class UserBean {

    /**
     * This field is reached only through getBalance and setBalance. It is kept as a String, so any
     * arithmetic on it needs parsing first.
     */
    private String banlance;
    private String phone;
    private String sex;
    private String country_code;
    private String userid;
    /**
     * strict, vip, binlog and locked are ints, so an unset value reads as 0 instead of null and
     * can't be told apart from an explicit zero.
     */
    private int strict;
    private String pin_num;
    private String createtime;
    private String sipurl;
    private String callprefix;
    /**
     * sipport is a String like sipurl, so it must be parsed before any numeric use.
     */
    private String sipport;
    private String security_code;
    private int vip;
    private int binlog;
    private String nick;
    private String encrypt;
    private String sipuser;
    private int locked;
    private String usertoken;
    private String email;

    /**
     * Returns banlance. The accessor and the field have different names, so a search for one will
     * not find the other.
     */
    public String getBalance() {
        return banlance;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getUserid() {
        return userid;
    }

    public int getStrict() {
        return strict;
    }

    public String getPin_num() {
        return pin_num;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getSipurl() {
        return sipurl;
    }

    public String getCallprefix() {
        return callprefix;
    }

    public String getSipport() {
        return sipport;
    }

    public String getSecurity_code() {
        return security_code;
    }

    public int getVip() {
        return vip;
    }

    public int getBinlog() {
        return binlog;
    }

    public String getNick() {
        return nick;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public String getSipuser() {
        return sipuser;
    }

    public int getLocked() {
        return locked;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public String getEmail() {
        return email;
    }

    public void setBalance(String banlance) {
        this.banlance = banlance;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setStrict(int strict) {
        this.strict = strict;
    }

    public void setPin_num(String pin_num) {
        this.pin_num = pin_num;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setSipurl(String sipurl) {
        this.sipurl = sipurl;
    }

    public void setCallprefix(String callprefix) {
        this.callprefix = callprefix;
    }

    public void setSipport(String sipport) {
        this.sipport = sipport;
    }

    public void setSecurity_code(String security_code) {
        this.security_code = security_code;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setBinlog(int binlog) {
        this.binlog = binlog;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public void setSipuser(String sipuser) {
        this.sipuser = sipuser;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Prints all twenty fields in a fixed order that differs from the declaration order, starting
     * with binlog. String fields are quoted, so a null one shows as 'null'. The output includes
     * usertoken, security_code and pin_num as they are, so any text built from it carries those
     * values.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "binlog=" + binlog +
                ", createtime='" + createtime + '\'' +
                ", email='" + email + '\'' +
                ", encrypt='" + encrypt + '\'' +
                ", locked=" + locked +
                ", nick='" + nick + '\'' +
                ", phone='" + phone + '\'' +
                ", strict=" + strict +
                ", userid='" + userid + '\'' +
                ", usertoken='" + usertoken + '\'' +
                ", vip=" + vip +
                ", sex='" + sex + '\'' +
                ", callprefix='" + callprefix + '\'' +
                ", sipport='" + sipport + '\'' +
                ", sipurl='" + sipurl + '\'' +
                ", sipuser='" + sipuser + '\'' +
                ", banlance='" + banlance + '\'' +
                ", country_code='" + country_code + '\'' +
                ", security_code='" + security_code + '\'' +
                ", pin_num='" + pin_num + '\'' +
                '}';
    }
}
