/*
 * Persists one boolean hidden flag per user in Realm, keyed by userid as the primary key. A new
 * bean reads not hidden until setHidden(true) is called.
 */
package com.qz.lockmsg.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PrivacyBean extends RealmObject {
    private boolean isHidden;
    /**
     * Primary key, so Realm stores at most one hidden setting per userid.
     */
    @PrimaryKey
    private String userid;

    public String getUserid() {
        return userid;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "PrivacyBean{" +
                "userid='" + userid + '\'' +
                ", isHidden=" + isHidden +
                '}';
    }

}
