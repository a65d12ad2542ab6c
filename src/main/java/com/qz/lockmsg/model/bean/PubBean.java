/*
 * Holds one entry with an int id, name, head, desc, letters and an int type, each read and written
 * through plain accessors. The five-argument constructor sets everything except id, which stays 0
 * until setId is called. toString prints all six fields, quoting the strings.
 */
package com.qz.lockmsg.model.bean;

public class PubBean {
    private int id;
    private String name;
    private String head;
    private String desc;
    private String letters;
    /**
     * An int, so an entry whose type was never set reads 0.
     */
    private int type;

    public String getDesc() {
        return desc;
    }

    public String getHead() {
        return head;
    }

    public int getId() {
        return id;
    }

    public String getLetters() {
        return letters;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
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

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PubBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", head='" + head + '\'' +
                ", desc='" + desc + '\'' +
                ", letters='" + letters + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * Takes no id, so beans built here all have id 0, and callers that need to tell them apart
     * must call setId.
     */
    public PubBean(String name, String head, String desc, String letters, int type) {
        this.name = name;
        this.head = head;
        this.desc = desc;
        this.letters = letters;
        this.type = type;
    }

    /**
     * Leaves every string null and both ints at 0, so fields are filled only through the setters.
     */
    public PubBean() {
    }
}
