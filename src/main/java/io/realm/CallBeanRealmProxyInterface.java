/*
 * Declares realmGet$/realmSet$ pairs for a call record's caller and callee addresses and users,
 * time, content, tag and message id, so a Realm model reads and writes each field through these
 * methods.
 */
package io.realm;

public interface CallBeanRealmProxyInterface {
    public String realmGet$callerip();
    public void realmSet$callerip(String value);
    public String realmGet$calleeip();
    public void realmSet$calleeip(String value);
    /**
     * time is a long here, so callers store a number directly with no string parsing.
     */
    public long realmGet$time();
    public void realmSet$time(long value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$msgtag();
    public void realmSet$msgtag(String value);
    public String realmGet$calleruser();
    public void realmSet$calleruser(String value);
    public String realmGet$calleeuser();
    public void realmSet$calleeuser(String value);
    public String realmGet$callername();
    public void realmSet$callername(String value);
    public String realmGet$msgid();
    public void realmSet$msgid(String value);
}
