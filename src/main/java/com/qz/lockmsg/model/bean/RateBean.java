/*
 * A name and value pair for a list row, with a selection flag. name is fixed once constructed;
 * value and choose can change later. The two-argument constructor leaves choose false.
 */
package com.qz.lockmsg.model.bean;

/**
 * A labelled value row, e.g. ("月租费", "10"); choose marks a selected sort option.
 */
public class RateBean {
    private String name;
    private String value;
    /**
     * False unless the three-argument constructor or setChoose sets it.
     */
    private boolean choose;

    public RateBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public RateBean(String name, boolean choose, String value) {
        this.name = name;
        this.choose = choose;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
