/*
 * Carries a province id, a name and a list of CityBean entries, and can be passed between Android
 * components as a Parcelable. getId and getName return an empty string instead of null, while
 * toString returns the raw name. writeToParcel and the Parcel constructor must handle the fields
 * in the same order: id, name, cityList.
 */
package com.qz.lockmsg.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProvinceBean implements Parcelable {
    private String id;
    private String name;
    private ArrayList<CityBean> cityList;

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    /**
     * Returns "" when id is null, so callers can compare or display it without a null check.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setCityList(ArrayList<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns the raw field, not getName, so a bean with no name gives null here rather than
        // "".
        return name;
    }

    public ProvinceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay id, name, cityList, matching the reads in the Parcel
        // constructor, or the fields come back swapped.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.cityList);
    }

    protected ProvinceBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Rebuilds each city through CityBean.CREATOR; a null list written by writeTypedList comes
        // back as null, not an empty list.
        this.cityList = in.createTypedArrayList(CityBean.CREATOR);
    }

    public static final Parcelable.Creator<ProvinceBean> CREATOR = new Parcelable.Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel source) {
            return new ProvinceBean(source);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };
}
