/*
 * Search result fields filled from the reply. With no setters, a missing member leaves its getter
 * returning null.
 */
package com.qz.lockmsg.model.http.response;

/**
 * One user found by a search.
 */
public class UserRes {
    private String userid;
    private String name;
    private String headimg;

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getHeadimg() {
        return headimg;
    }
}
