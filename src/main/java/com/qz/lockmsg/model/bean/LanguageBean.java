/*
 * Language entry holding name, iso and language strings plus an isCheck selection flag; it is
 * built through one of three constructors and changed afterwards with setters.
 */
package com.qz.lockmsg.model.bean;

public class LanguageBean {

    private String name;
    private String iso;
    private String language;
    /**
     * Stays false unless setCheck(true) is called; no constructor sets it.
     */
    private boolean isCheck;

    public LanguageBean() {
    }

    public String getIso() {
        return iso;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LanguageBean(String name, String iso, String language) {
        this.name = name;
        this.iso = iso;
        this.language = language;
    }

    /**
     * Fills only name; iso and language stay null.
     */
    public LanguageBean(String name) {
        this.name = name;
    }
}
