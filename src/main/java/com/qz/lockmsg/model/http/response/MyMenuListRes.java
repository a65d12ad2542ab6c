/*
 * Describes one menu entry with a display name, a class name string, a param, a url, an ext, a
 * key, an int type, icon strings for two densities in normal and clicked states, and a local
 * resource id. The only constructor takes android_class, plate_name and resId, so the class has no
 * no-argument constructor. Everything else starts at null or 0 and is filled through setters.
 * toString prints every field except resId.
 */
package com.qz.lockmsg.model.http.response;

public class MyMenuListRes {

    private String ext;
    private String icon_android_1x;
    private String icon_android_2x;
    private String icon_android_click_1x;
    private String icon_android_click_2x;
    private String android_class;
    private String param;
    private String plate_name;
    /**
     * type is not part of the constructor, so it stays 0 until setType is called.
     */
    private int type;
    private String url;
    private String key;
    /**
     * resId is always given at construction and changes only through setResId; it is the one field
     * missing from toString.
     */
    private int resId;

    /**
     * As the only constructor, this forces callers to supply these three values. The eight String
     * fields it leaves unset (ext, key, param, url and the four icon strings) start as null.
     */
    public MyMenuListRes(String android_class,String plate_name,int resId) {
        this.android_class = android_class;
        this.plate_name = plate_name;
        this.resId = resId;
    }

    public String getAndroid_class() {
        return android_class;
    }

    public String getExt() {
        return ext;
    }

    public String getIcon_android_1x() {
        return icon_android_1x;
    }

    public String getIcon_android_2x() {
        return icon_android_2x;
    }

    public String getIcon_android_click_1x() {
        return icon_android_click_1x;
    }

    public String getIcon_android_click_2x() {
        return icon_android_click_2x;
    }

    public String getKey() {
        return key;
    }

    public String getParam() {
        return param;
    }

    public String getPlate_name() {
        return plate_name;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAndroid_class(String android_class) {
        this.android_class = android_class;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIcon_android_1x(String icon_android_1x) {
        this.icon_android_1x = icon_android_1x;
    }

    public void setIcon_android_2x(String icon_android_2x) {
        this.icon_android_2x = icon_android_2x;
    }

    public void setIcon_android_click_1x(String icon_android_click_1x) {
        this.icon_android_click_1x = icon_android_click_1x;
    }

    public void setIcon_android_click_2x(String icon_android_click_2x) {
        this.icon_android_click_2x = icon_android_click_2x;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPlate_name(String plate_name) {
        this.plate_name = plate_name;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "MyMenuListRes{" +
                "ext='" + ext + '\'' +
                ", icon_android_1x='" + icon_android_1x + '\'' +
                ", icon_android_2x='" + icon_android_2x + '\'' +
                ", icon_android_click_1x='" + icon_android_click_1x + '\'' +
                ", icon_android_click_2x='" + icon_android_click_2x + '\'' +
                ", android_class='" + android_class + '\'' +
                ", param='" + param + '\'' +
                ", plate_name='" + plate_name + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
