/*
 * Plain holder for one billing group record. It holds ids, type and status codes, several amounts,
 * a rate, a group name, timestamps and a list of CountrylistBean entries. Each of its twenty
 * fields has a bare getter and setter, with no checks and no logic linking them, so consistency
 * between fields such as amount and average_amount rests with whoever fills the bean. toString
 * prints all twenty fields, the list included.
 */
package com.qz.lockmsg.model.bean;

import java.util.List;

public class CallBilltimeGroupListBean {

    /**
     * Amounts and the rate are held as Strings, so any arithmetic needs parsing first. For
     * example, new BigDecimal(amount) throws on null or non-numeric text.
     */
    private String addtion_amount;
    private int addtion_type;
    private String amount;
    private String average_amount;
    private String children_default_addtion_amount;
    private int children_default_addtion_type;
    private String gmt_create;
    /**
     * Typed Object, so it accepts any value, and its runtime type must be checked before casting.
     */
    private Object gmt_modified;
    private String group_name;
    private int id;
    private String max_rate;
    private String package_amount;
    /**
     * parent_amount is the only amount held as a double, so comparing it with the String amounts
     * means parsing those first.
     */
    private double parent_amount;
    private int price_id;
    private int price_status;
    private String remark;
    private int status;
    /**
     * The int fields here read 0 until set, so an unset total_bill_min and a real 0 look the same.
     */
    private int total_bill_min;
    private int type;
    private List<CountrylistBean> countrylist;

    public String getAddtion_amount() {
        return addtion_amount;
    }

    public int getAddtion_type() {
        return addtion_type;
    }

    public String getAmount() {
        return amount;
    }

    public String getAverage_amount() {
        return average_amount;
    }

    public String getChildren_default_addtion_amount() {
        return children_default_addtion_amount;
    }

    public int getChildren_default_addtion_type() {
        return children_default_addtion_type;
    }

    /**
     * Returns the stored list reference, not a copy, so edits through it change this bean. It is
     * null until setCountrylist runs.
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

    public String getGroup_name() {
        return group_name;
    }

    public int getId() {
        return id;
    }

    public String getMax_rate() {
        return max_rate;
    }

    public String getPackage_amount() {
        return package_amount;
    }

    /**
     * A double cannot hold every decimal exactly, so 0.1 is stored as a nearby binary value and
     * sums of such values may show small rounding errors.
     */
    public double getParent_amount() {
        return parent_amount;
    }

    public int getPrice_id() {
        return price_id;
    }

    public int getPrice_status() {
        return price_status;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_bill_min() {
        return total_bill_min;
    }

    /**
     * type, status and price_status are bare ints. This class defines no named values for them, so
     * any int is accepted.
     */
    public int getType() {
        return type;
    }

    public void setAddtion_amount(String addtion_amount) {
        this.addtion_amount = addtion_amount;
    }

    public void setAddtion_type(int addtion_type) {
        this.addtion_type = addtion_type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAverage_amount(String average_amount) {
        this.average_amount = average_amount;
    }

    public void setChildren_default_addtion_amount(String children_default_addtion_amount) {
        this.children_default_addtion_amount = children_default_addtion_amount;
    }

    public void setChildren_default_addtion_type(int children_default_addtion_type) {
        this.children_default_addtion_type = children_default_addtion_type;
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

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMax_rate(String max_rate) {
        this.max_rate = max_rate;
    }

    public void setPackage_amount(String package_amount) {
        this.package_amount = package_amount;
    }

    /**
     * Stores the value as given, and NaN or negative values are not rejected.
     */
    public void setParent_amount(double parent_amount) {
        this.parent_amount = parent_amount;
    }

    public void setPrice_id(int price_id) {
        this.price_id = price_id;
    }

    public void setPrice_status(int price_status) {
        this.price_status = price_status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_bill_min(int total_bill_min) {
        this.total_bill_min = total_bill_min;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each CountrylistBean in the list prints via its own toString. A null list prints as null, as
     * do unset String and Object fields.
     */
    @Override
    public String toString() {
        return "CallBilltimeGroupListBean{" +
                "addtion_amount='" + addtion_amount + '\'' +
                ", addtion_type=" + addtion_type +
                ", amount='" + amount + '\'' +
                ", average_amount='" + average_amount + '\'' +
                ", children_default_addtion_amount='" + children_default_addtion_amount + '\'' +
                ", children_default_addtion_type=" + children_default_addtion_type +
                ", gmt_create='" + gmt_create + '\'' +
                ", gmt_modified=" + gmt_modified +
                ", group_name='" + group_name + '\'' +
                ", id=" + id +
                ", max_rate='" + max_rate + '\'' +
                ", package_amount='" + package_amount + '\'' +
                ", parent_amount=" + parent_amount +
                ", price_id=" + price_id +
                ", price_status=" + price_status +
                ", remark='" + remark + '\'' +
                ", status=" + status +
                ", total_bill_min=" + total_bill_min +
                ", type=" + type +
                ", countrylist=" + countrylist +
                '}';
    }
}
