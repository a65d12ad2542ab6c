/*
 * A country record that can be parcelled whole. The four-argument constructor fills the names, ISO
 * code and calling code. The letters field stays null until setLetters is called. writeToParcel
 * and the Parcel constructor move all five strings in the same order, and CREATOR rebuilds single
 * objects or arrays when an Intent or Bundle is read back.
 */
package com.qz.lockmsg.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One country: names, ISO code, calling code without "+" (e.g. "86") and its index letter.
 * Parcelable so lists can travel in an Intent.
 */
public class CodeBean implements Parcelable {
    private String country_us;
    private String country_cn;
    private String iso;
    private String countryCode;
    /**
     * Not set by either constructor that takes values, so it is null until setLetters runs or a
     * Parcel supplies it.
     */
    private String letters;

    public CodeBean() {
    }

    public CodeBean(String country_us, String country_cn, String iso, String countryCode) {
        this.country_us = country_us;
        this.country_cn = country_cn;
        this.iso = iso;
        this.countryCode = countryCode;
    }

    public String getCountry_us() {
        return country_us;
    }

    public void setCountry_us(String country_us) {
        this.country_us = country_us;
    }

    public String getCountry_cn() {
        return country_cn;
    }

    public void setCountry_cn(String country_cn) {
        this.country_cn = country_cn;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the reads in CodeBean(Parcel). If a field is added at different
        // positions on the two sides, every later string lands in the wrong field.
        dest.writeString(country_us);
        dest.writeString(country_cn);
        dest.writeString(iso);
        dest.writeString(countryCode);
        dest.writeString(letters);
    }

    protected CodeBean(Parcel in) {
        country_us = in.readString();
        country_cn = in.readString();
        iso = in.readString();
        countryCode = in.readString();
        letters = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels a CodeBean, so the
     * field must stay public, static and named exactly this.
     */
    public static final Parcelable.Creator<CodeBean> CREATOR = new Parcelable.Creator<CodeBean>() {
        @Override
        public CodeBean createFromParcel(Parcel source) {
            return new CodeBean(source);
        }

        @Override
        public CodeBean[] newArray(int size) {
            return new CodeBean[size];
        }
    };
}
