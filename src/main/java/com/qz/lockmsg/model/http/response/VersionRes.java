/*
 * Holds an app version reply: message and code, download path, a newest flag, app type, version
 * string, file size, an update type and update text. Every field except update_type is a String
 * and stays null until set, while update_type is an int that reads 0 when the reply never set it.
 * toString prints every field in declaration order.
 */
package com.qz.lockmsg.model.http.response;

public class VersionRes {

    private String msg;
    private String code;
    private String down_load_path;
    /**
     * is_newest is text, not a boolean, so checks must compare strings and treat null as a
     * separate case.
     */
    private String is_newest;
    private String app_type;
    /**
     * version stays text unless a caller parses it, and as plain strings "1.10" sorts before
     * "1.9".
     */
    private String version;
    private String file_size;
    /**
     * update_type is the only numeric field, so a missing value and an explicit 0 look the same.
     */
    private int update_type;
    private String update_text;

    public String getApp_type() {
        return app_type;
    }

    public String getCode() {
        return code;
    }

    public String getDown_load_path() {
        return down_load_path;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getIs_newest() {
        return is_newest;
    }

    public String getMsg() {
        return msg;
    }

    public String getUpdate_text() {
        return update_text;
    }

    public int getUpdate_type() {
        return update_type;
    }

    public String getVersion() {
        return version;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDown_load_path(String down_load_path) {
        this.down_load_path = down_load_path;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setIs_newest(String is_newest) {
        this.is_newest = is_newest;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUpdate_text(String update_text) {
        this.update_text = update_text;
    }

    public void setUpdate_type(int update_type) {
        this.update_type = update_type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "VersionRes{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", down_load_path='" + down_load_path + '\'' +
                ", is_newest='" + is_newest + '\'' +
                ", app_type='" + app_type + '\'' +
                ", version='" + version + '\'' +
                ", file_size='" + file_size + '\'' +
                ", update_type=" + update_type +
                ", update_text='" + update_text + '\'' +
                '}';
    }
}
