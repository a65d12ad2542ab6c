/*
 * Holds a push notification payload: a title and content text, a numeric message id, an int rom
 * type and a nested ExtraBean with extra data. The accessors are plain get/set pairs with no
 * checks, and toString is there for logging.
 */
package com.qz.lockmsg.model.bean;

/**
 * 推送消息bean类
 */

public class NotificationBean {

    /**
     * The nested extras object stays null if it was never set, and toString then prints null for
     * it instead of calling into ExtraBean.
     */
    private ExtraBean n_extras;
    /**
     * A long message id that is 0 when no value was set.
     */
    private long msg_id;
    /**
     * An int that is stored and returned unchanged; no meaning is attached to its values here.
     */
    private int rom_type;
    private String n_content;
    private String n_title;

    public long getMsg_id() {
        return msg_id;
    }

    public String getN_content() {
        return n_content;
    }

    public ExtraBean getN_extras() {
        return n_extras;
    }

    public String getN_title() {
        return n_title;
    }

    public int getRom_type() {
        return rom_type;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setN_content(String n_content) {
        this.n_content = n_content;
    }

    public void setN_extras(ExtraBean n_extras) {
        this.n_extras = n_extras;
    }

    public void setN_title(String n_title) {
        this.n_title = n_title;
    }

    public void setRom_type(int rom_type) {
        this.rom_type = rom_type;
    }

    @Override
    public String toString() {
        return "NotificationBean{" +
                "n_extras=" + n_extras +
                ", msg_id=" + msg_id +
                ", rom_type=" + rom_type +
                ", n_content='" + n_content + '\'' +
                ", n_title='" + n_title + '\'' +
                '}';
    }
}
