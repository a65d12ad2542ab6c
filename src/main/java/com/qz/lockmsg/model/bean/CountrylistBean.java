/*
 * Holds one country record as plain fields with getters and setters, with no logic besides a debug
 * toString. The fields keep an underscore naming style, and nothing in the class checks or
 * converts the values that are set.
 */
package com.qz.lockmsg.model.bean;

public class CountrylistBean {
    private String gmt_create;
    /**
     * gmt_modified and remark are typed Object, so they accept any value including null, and
     * callers must cast them before use.
     */
    private Object gmt_modified;
    private int group_id;
    private int id;
    private String iso;
    private int prefix_type;
    private String prefix_type_str;
    private Object remark;

    public String getGmt_create() {
        return gmt_create;
    }

    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public Object getGmt_modified() {
        return gmt_modified;
    }

    public void setGmt_modified(Object gmt_modified) {
        this.gmt_modified = gmt_modified;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public int getPrefix_type() {
        return prefix_type;
    }

    public void setPrefix_type(int prefix_type) {
        this.prefix_type = prefix_type;
    }

    public String getPrefix_type_str() {
        return prefix_type_str;
    }

    public void setPrefix_type_str(String prefix_type_str) {
        this.prefix_type_str = prefix_type_str;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // String fields are printed inside quotes and the two Object fields through their own
        // toString, so a null prints as the bare word null.
        return "CountrylistBean{" +
                "gmt_create='" + gmt_create + '\'' +
                ", gmt_modified=" + gmt_modified +
                ", group_id=" + group_id +
                ", id=" + id +
                ", iso='" + iso + '\'' +
                ", prefix_type=" + prefix_type +
                ", prefix_type_str='" + prefix_type_str + '\'' +
                ", remark=" + remark +
                '}';
    }
}
