/*
 * Value object pairing a name with two int values (res, resPressed), a String value, a choose flag
 * and an optional usName. Three constructors fill different subsets of these, and the setters can
 * change any field afterwards.
 */
package com.qz.lockmsg.model.bean;

public class FunctionBean {

    public FunctionBean() {
    }

    /**
     * Sets only name and the flag; res and resPressed stay 0 and value stays null.
     */
    public FunctionBean(String name, boolean isChoose) {
        this.name = name;
        this.isChoose = isChoose;
    }

    private String name;
    private int res;

    private boolean isChoose;
    private String value;
    public FunctionBean(String name, int res, int resPressed, String value) {
        this.name = name;
        this.res = res;
        this.resPressed = resPressed;
        this.value = value;
    }
    /**
     * Like the four-argument form but leaves resPressed at 0; isChoose stays false.
     */
    public FunctionBean(String name, int res, String value) {
        this.name = name;
        this.res = res;
        this.value = value;
    }

    private int resPressed;
    private String usName;

    public String getUsName() {
        return usName;
    }

    public void setUsName(String usName) {
        this.usName = usName;
    }

    public int getResPressed() {
        return resPressed;
    }

    public void setResPressed(int resPressed) {
        this.resPressed = resPressed;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }



    public boolean isChoose() {
        return isChoose;
    }

    /**
     * With isChoose as the getter, this setter forms a JavaBean boolean property named choose.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    @Override
    public String toString() {
        // Leaves out resPressed and usName, so they never show in the printed text.
        return "FunctionBean{" +
                "name='" + name + '\'' +
                ", res=" + res +
                ", isChoose=" + isChoose +
                ", value='" + value + '\'' +
                '}';
    }
}
