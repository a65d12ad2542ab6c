/*
 * Holds one rate entry as twelve String properties, each read and written through a plain getter
 * and setter pair with no validation, conversion or defaults, so an unset property stays null.
 * toString joins every property in declaration order for logging. The class has only the implicit
 * no-argument constructor, so an instance is filled field by field after it is created.
 */
package com.qz.lockmsg.model.http.response;

public class RateRes {
    private String country;
    private String currency;
    private String iso;
    private String prefix;
    /**
     * package_rent, average and rent hold amounts as text. A caller must parse them before
     * comparing or summing them, and must handle null or non-numeric values itself.
     */
    private String package_rent;
    private String average;
    private String desc;
    private String unit;
    /**
     * month_num is also text, not an int, so "12" and "012" stay distinct values unless a caller
     * parses them.
     */
    private String month_num;
    private String rent;
    private String country_cn;
    private String country_us;

    public String getAverage() {
        return average;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_cn() {
        return country_cn;
    }

    public String getCountry_us() {
        return country_us;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDesc() {
        return desc;
    }

    public String getIso() {
        return iso;
    }

    public String getMonth_num() {
        return month_num;
    }

    public String getPackage_rent() {
        return package_rent;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRent() {
        return rent;
    }

    public String getUnit() {
        return unit;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_cn(String country_cn) {
        this.country_cn = country_cn;
    }

    public void setCountry_us(String country_us) {
        this.country_us = country_us;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setMonth_num(String month_num) {
        this.month_num = month_num;
    }

    public void setPackage_rent(String package_rent) {
        this.package_rent = package_rent;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as the word null inside
        // the quotes, for example country='null'.
        return "RateRes{" +
                "country='" + country + '\'' +
                ", currency='" + currency + '\'' +
                ", iso='" + iso + '\'' +
                ", prefix='" + prefix + '\'' +
                ", package_rent='" + package_rent + '\'' +
                ", average='" + average + '\'' +
                ", desc='" + desc + '\'' +
                ", unit='" + unit + '\'' +
                ", month_num='" + month_num + '\'' +
                ", rent='" + rent + '\'' +
                ", country_cn='" + country_cn + '\'' +
                ", country_us='" + country_us + '\'' +
                '}';
    }
}
