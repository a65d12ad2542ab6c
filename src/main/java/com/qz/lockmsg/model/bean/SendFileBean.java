/*
 * Pairs a path with a msgType and implements Android's Parcelable, so an instance can be written
 * into a Parcel and rebuilt from it. writeToParcel and the protected Parcel constructor must
 * handle the two fields in the same order.
 */
package com.qz.lockmsg.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SendFileBean implements Parcelable {
    private String path;
    private String msgType;

    public SendFileBean(String path, String msgType) {
        this.path = path;
        this.msgType = msgType;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getPath() {
        return path;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "SendFileBean{" +
                "path='" + path + '\'' +
                ", msgType='" + msgType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written path first, then msgType, and the Parcel constructor reads them
        // back in that order. A new field has to be added at the same position in both places.
        dest.writeString(this.path);
        dest.writeString(this.msgType);
    }

    protected SendFileBean(Parcel in) {
        this.path = in.readString();
        this.msgType = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<SendFileBean> CREATOR = new Parcelable.Creator<SendFileBean>() {
        @Override
        public SendFileBean createFromParcel(Parcel source) {
            return new SendFileBean(source);
        }

        @Override
        public SendFileBean[] newArray(int size) {
            return new SendFileBean[size];
        }
    };
}
