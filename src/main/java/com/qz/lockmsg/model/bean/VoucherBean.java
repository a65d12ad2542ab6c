/*
 * Holds one selectable option, built either from an amount or from a payment type with a resource
 * id. It also has a selected flag, false by default, and an optional value string that only
 * setValue fills.
 */
package com.qz.lockmsg.model.bean;

/**
 * 类描述：优惠券
 */

public class VoucherBean {
    private String money;
    private String payType;
    private int resId;
    private boolean isSelect;
    private String value;

    /**
     * Sets only money. payType and value stay null and resId stays 0 until their setters run.
     */
    public VoucherBean(String money) {
        this.money = money;
    }

    /**
     * Sets payType and resId and leaves money null.
     */
    public VoucherBean(String payType, int resId) {
        this.payType = payType;
        this.resId = resId;
    }

    public String getMoney() {
        return money;
    }

    public String getPayType() {
        return payType;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getValue() {
        return value;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
