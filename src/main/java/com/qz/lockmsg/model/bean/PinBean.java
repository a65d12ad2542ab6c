/*
 * Pairs a number string with an isCheck flag that starts false; the only constructor requires the
 * number, and the flag changes only through setCheck.
 */
package com.qz.lockmsg.model.bean;

public class PinBean {
    private String number;
    private boolean isCheck ;

    public String getNumber() {
        return number;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public PinBean(String number) {
        this.number = number;
    }
}
