/*
 * Holds one detail reply: a code and a message alongside a record with an id, name, head, desc,
 * time, type, subscriber count, news count and an is_sub flag. The five int fields read 0 when
 * never set, which cannot be told apart from a real zero. time is kept as a String, so the caller
 * does any parsing. toString prints all eleven fields.
 */
package com.qz.lockmsg.model.http.response;

public class PubDetailRes {

    private String msg;
    private String head;
    private int sub_num;
    private String code;
    /**
     * is_sub is an int rather than a boolean, so a subscribed check compares numbers.
     */
    private int is_sub;
    private String name;
    private int news_count;
    private int id;
    private String time;
    private int type;
    private String desc;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getHead() {
        return head;
    }

    public int getId() {
        return id;
    }

    public int getIs_sub() {
        return is_sub;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public int getNews_count() {
        return news_count;
    }

    public int getSub_num() {
        return sub_num;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_sub(int is_sub) {
        this.is_sub = is_sub;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNews_count(int news_count) {
        this.news_count = news_count;
    }

    public void setSub_num(int sub_num) {
        this.sub_num = sub_num;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PubDetailRes{" +
                "msg='" + msg + '\'' +
                ", head='" + head + '\'' +
                ", sub_num=" + sub_num +
                ", code='" + code + '\'' +
                ", is_sub=" + is_sub +
                ", name='" + name + '\'' +
                ", news_count=" + news_count +
                ", id=" + id +
                ", time='" + time + '\'' +
                ", type=" + type +
                ", desc='" + desc + '\'' +
                '}';
    }
}
