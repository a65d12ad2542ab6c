/*
 * Pairs a userid with a vdata String. Both are required by the only constructor, so there is no
 * no-argument form, and both can later be replaced through setters.
 */
package com.qz.lockmsg.model.bean;

public class StrictBean {

    private String userid;
    private String vdata;

    public StrictBean(String userid, String vdata) {
        this.userid = userid;
        this.vdata = vdata;
    }

    public String getUserid() {
        return userid;
    }

    public String getVdata() {
        return vdata;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setVdata(String vdata) {
        this.vdata = vdata;
    }

    @Override
    public String toString() {
        return "StrictBean{" +
                "userid='" + userid + '\'' +
                ", vdata='" + vdata + '\'' +
                '}';
    }
}
