/*
 * Holds the payload of one message as a flat set of optional strings plus two double coordinates,
 * and can be passed between Android components as a Parcel. Several unrelated groups of fields sit
 * side by side and any of them may be null, so a reader must null-check whichever fields it uses.
 * The getters and setters only store and return values, with no validation. Parceling writes and
 * reads one fixed sequence of values, and CREATOR rebuilds an instance through the protected
 * Parcel constructor.
 */
package com.qz.lockmsg.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentBean implements Parcelable {
    private String url;
    /**
     * size and duration are kept as text rather than numbers, so any arithmetic or comparison on
     * them needs parsing first, and parsing a null or non-numeric value throws.
     */
    private String size;
    private String duration;
    private String name;
    private String detailAddress;
    /**
     * latitude and longitude are primitives, so a bean whose location was never set reads as 0.0,
     * 0.0 rather than null. That value cannot be told apart from a real point at those
     * coordinates.
     */
    private double latitude;
    private double longitude;
    private String userid;
    private String userip;

    /**
     * amount is a String, so no numeric format or range is enforced when it is set.
     */
    private String amount;
    private String remark;
    private String imageUrl;
    private String detailUrl;
    private String title;
    private String detail;
    private String videoUrl;

    // 引用的IM消息
    private String quoteName;// 用户名
    private String quoteUserid;
    private String quoteContent;// 内容
    private String quoteTime;// 时间
    private String replyContent;// 回复内容
    /**
     * type is neither written to nor read from the Parcel, so a copy rebuilt from a Parcel always
     * has type null.
     */
    private String type;
    public ContentBean() {
    }

    public String getAmount() {
        return amount;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getQuoteContent() {
        return quoteContent;
    }

    public String getQuoteName() {
        return quoteName;
    }

    public String getQuoteTime() {
        return quoteTime;
    }

    public String getQuoteUserid() {
        return quoteUserid;
    }

    public String getRemark() {
        return remark;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserip() {
        return userip;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuoteContent(String quoteContent) {
        this.quoteContent = quoteContent;
    }

    public void setQuoteName(String quoteName) {
        this.quoteName = quoteName;
    }

    public void setQuoteTime(String quoteTime) {
        this.quoteTime = quoteTime;
    }

    public void setQuoteUserid(String quoteUserid) {
        this.quoteUserid = quoteUserid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserip(String userip) {
        this.userip = userip;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Only the first nine fields appear here, url through userip. The amount, remark, link, title,
     * detail, video, quote, reply and type fields are left out of log output.
     */
    @Override
    public String toString() {
        return "ContentBean{" +
                "url='" + url + '\'' +
                ", size='" + size + '\'' +
                ", duration='" + duration + '\'' +
                ", name='" + name + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", userid='" + userid + '\'' +
                ", userip='" + userip + '\'' +
                '}';
    }

    /**
     * Zero tells Android that the flattened data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 21 values: five strings, the two doubles, then fourteen strings. A Parcel has no
        // field tags, so this order is the format itself. For example, if the constructor read
        // latitude with readString instead of readDouble, every field after it would come back
        // misaligned.
        dest.writeString(this.url);
        dest.writeString(this.size);
        dest.writeString(this.duration);
        dest.writeString(this.name);
        dest.writeString(this.detailAddress);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.userid);
        dest.writeString(this.userip);
        dest.writeString(this.amount);
        dest.writeString(this.remark);
        dest.writeString(this.imageUrl);
        dest.writeString(this.detailUrl);
        dest.writeString(this.title);
        dest.writeString(this.detail);
        dest.writeString(this.videoUrl);
        dest.writeString(this.quoteName);
        dest.writeString(this.quoteUserid);
        dest.writeString(this.quoteContent);
        dest.writeString(this.quoteTime);
        dest.writeString(this.replyContent);
    }

    /**
     * Reads the values back in the same order and with the same types that writeToParcel used.
     * Because type is not read, it stays null. Code outside the package and its subclasses reaches
     * this constructor through CREATOR.
     */
    protected ContentBean(Parcel in) {
        this.url = in.readString();
        this.size = in.readString();
        this.duration = in.readString();
        this.name = in.readString();
        this.detailAddress = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.userid = in.readString();
        this.userip = in.readString();
        this.amount = in.readString();
        this.remark = in.readString();
        this.imageUrl = in.readString();
        this.detailUrl = in.readString();
        this.title = in.readString();
        this.detail = in.readString();
        this.videoUrl = in.readString();
        this.quoteName = in.readString();
        this.quoteUserid = in.readString();
        this.quoteContent = in.readString();
        this.quoteTime = in.readString();
        this.replyContent = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to unparcel a ContentBean. newArray returns
     * an array of nulls of the given size.
     */
    public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
        @Override
        public ContentBean createFromParcel(Parcel source) {
            return new ContentBean(source);
        }

        @Override
        public ContentBean[] newArray(int size) {
            return new ContentBean[size];
        }
    };
}
