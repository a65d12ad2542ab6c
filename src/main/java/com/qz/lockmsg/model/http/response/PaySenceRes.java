/*
 * Describes one selectable entry with a display name, a class name string, icon strings for normal
 * and clicked states, a url, a param, an ext, an int type, and a boolean selection flag. No
 * constructor is declared, so every instance starts with null strings, type 0 and isSelect false.
 * Nothing here clears the flag on other entries, so keeping a single selected item across a list
 * is up to the caller.
 */
package com.qz.lockmsg.model.http.response;

public class PaySenceRes {

    private String android_class;
    private String ext;
    private String icon_android_1x;
    private String icon_android_2x;
    private String icon_android_click_1x;
    private String icon_android_click_2x;
    private String param;
    private String plate_name;
    private int type;
    private String url;
    /**
     * Because the field is named isSelect, the accessors are isSelect() and setSelect(boolean),
     * which is the JavaBeans form for a boolean property called select.
     */
    private boolean isSelect;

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

    public boolean isSelect() {
        return isSelect;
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

    public void setParam(String param) {
        this.param = param;
    }

    public void setPlate_name(String plate_name) {
        this.plate_name = plate_name;
    }

    /**
     * No this. prefix is needed here, because the parameter name select differs from the field
     * name isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
