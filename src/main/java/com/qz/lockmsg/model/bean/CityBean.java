/*
 * An id and name pair that travels inside a Parcel. toString returns the name, so a list built
 * from these objects shows the city name. The fields are assigned only by the Parcel constructor.
 */
package com.qz.lockmsg.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of a ProvinceBean; parcelled with it.
 */
public class CityBean implements Parcelable {
    private String id;
    private String name;

    public CityBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the strings back in this order, so the two must change
        // together.
        dest.writeString(id);
        dest.writeString(name);
    }

    protected CityBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Parcelable.Creator<CityBean> CREATOR = new Parcelable.Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
