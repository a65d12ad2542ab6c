/*
 * Describes one entry in a list of items with a display name, a class name string, a param, a url,
 * an ext, a key, an int type, and icon strings for two densities in normal and clicked states. The
 * only constructor takes android_class, plate_name and type, so the class has no no-argument
 * constructor. The remaining String fields start as null and are filled through setters. toString
 * prints all eleven fields.
 */
package com.qz.lockmsg.model.http.response;

public class FootListRes {

    private String icon_android_1x;
    private String icon_android_2x;
    private String icon_android_click_1x;
    private String icon_android_click_2x;
    private String android_class;
    private String param;
    private String plate_name;
    /**
     * Unlike the similar list-entry holders, type is set at construction here, and there is no
     * resId field.
     */
    private int type;
    private String url;
    private String ext;
    private String key;

    /**
     * The third argument is the int type. The eight String fields the constructor does not set
     * (ext, key, param, url and the four icon strings) read null until their setters run.
     */
    public FootListRes(String android_class, String plate_name, int type) {
        this.android_class = android_class;
        this.plate_name = plate_name;
        this.type = type;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "FootListRes{" +
                "icon_android_1x='" + icon_android_1x + '\'' +
                ", icon_android_2x='" + icon_android_2x + '\'' +
                ", icon_android_click_1x='" + icon_android_click_1x + '\'' +
                ", icon_android_click_2x='" + icon_android_click_2x + '\'' +
                ", android_class='" + android_class + '\'' +
                ", param='" + param + '\'' +
                ", plate_name='" + plate_name + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", ext='" + ext + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
