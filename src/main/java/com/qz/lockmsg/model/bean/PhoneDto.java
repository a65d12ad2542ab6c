/*
 * Pairs a display name with a phone-number string and a letters string, all set and read through
 * plain accessors. toString shows only name and telPhone, and the two-argument constructor leaves
 * letters null.
 */
package com.qz.lockmsg.model.bean;

public class PhoneDto {
    private String name;
    private String telPhone;
    private String letters;
    public String getLetters() { return letters; }

    public String getName() {
        return name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setLetters(String letters) { this.letters = letters; }

    public void setName(String name) {
        this.name = name;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    @Override
    public String toString() {
        return "PhoneDto{" +
                "name='" + name + '\'' +
                ", telPhone='" + telPhone + '\'' +
                '}';
    }

    /**
     * Leaves letters null until setLetters is called.
     */
    public PhoneDto(String name, String telPhone) {
        this.name = name;
        this.telPhone = telPhone;
    }

    public PhoneDto() {
    }
}
