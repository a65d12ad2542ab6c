/*
 * Plain holder for one package record of a user. It holds ids, a group name, money and time values
 * as Strings, counters as ints, an auto-renew flag and a list of CountrylistBean entries. Each
 * field has a bare getter and setter with no checks, so values come back exactly as they were set.
 * The int and boolean fields read 0 or false until set, and those defaults can't be told apart
 * from real values.
 */
package com.qz.lockmsg.model.bean;

import java.util.List;

public class AppUserPackageListBean {

    /**
     * amount is held as text, so any arithmetic on it needs parsing first. For example,
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String amount;
    private String cal_end_time;
    private String cal_start_time;
    private String gmt_create;
    /**
     * gmt_modified and remark are typed Object, so they take any value, and callers must check the
     * runtime type before casting.
     */
    private Object gmt_modified;
    private int group_id;
    private String group_name;
    private int id;
    private boolean is_auto_renew;
    /**
     * remain is a primitive int with no range check, so a negative value is stored as given.
     */
    private int remain;
    private Object remark;
    private int status;
    private int total_bill_min;
    private int user_id;
    private int user_type;
    private List<CountrylistBean> countrylist;

    public String getAmount() {
        return amount;
    }

    public String getCal_end_time() {
        return cal_end_time;
    }

    public String getCal_start_time() {
        return cal_start_time;
    }

    /**
     * Returns the stored list itself, not a copy. It is null until setCountrylist is called.
     */
    public List<CountrylistBean> getCountrylist() {
        return countrylist;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public Object getGmt_modified() {
        return gmt_modified;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getId() {
        return id;
    }

    public int getRemain() {
        return remain;
    }

    public Object getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_bill_min() {
        return total_bill_min;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_type() {
        return user_type;
    }

    /**
     * The boolean getter adds the is prefix to the field name, which gives isIs_auto_renew.
     */
    public boolean isIs_auto_renew() {
        return is_auto_renew;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCal_end_time(String cal_end_time) {
        this.cal_end_time = cal_end_time;
    }

    public void setCal_start_time(String cal_start_time) {
        this.cal_start_time = cal_start_time;
    }

    public void setCountrylist(List<CountrylistBean> countrylist) {
        this.countrylist = countrylist;
    }

    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public void setGmt_modified(Object gmt_modified) {
        this.gmt_modified = gmt_modified;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_auto_renew(boolean is_auto_renew) {
        this.is_auto_renew = is_auto_renew;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_bill_min(int total_bill_min) {
        this.total_bill_min = total_bill_min;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    /**
     * Object fields print through their own toString, or as null when unset. countrylist is the
     * one field left out of this text.
     */
    @Override
    public String toString() {
        return "AppUserPackageListBean{" +
                "amount='" + amount + '\'' +
                ", cal_end_time='" + cal_end_time + '\'' +
                ", cal_start_time='" + cal_start_time + '\'' +
                ", gmt_create='" + gmt_create + '\'' +
                ", gmt_modified=" + gmt_modified +
                ", group_id=" + group_id +
                ", group_name='" + group_name + '\'' +
                ", id=" + id +
                ", is_auto_renew=" + is_auto_renew +
                ", remain=" + remain +
                ", remark=" + remark +
                ", status=" + status +
                ", total_bill_min=" + total_bill_min +
                ", user_id=" + user_id +
                ", user_type=" + user_type +
                '}';
    }
}
