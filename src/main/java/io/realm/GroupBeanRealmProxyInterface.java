/*
 * Declares Realm getter/setter pairs for a group record: owner, user and message ids, group id,
 * name, nick, image, address, a disturb status, the last acknowledged message id and a time.
 */
package io.realm;

public interface GroupBeanRealmProxyInterface {
    public String realmGet$owner();
    public void realmSet$owner(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$msgid();
    public void realmSet$msgid(String value);
    public String realmGet$groupid();
    public void realmSet$groupid(String value);
    public String realmGet$groupname();
    public void realmSet$groupname(String value);
    public String realmGet$groupnick();
    public void realmSet$groupnick(String value);
    public String realmGet$groupimg();
    public void realmSet$groupimg(String value);
    /**
     * disturb_status is a primitive int, so it cannot be null, unlike the String fields around it.
     */
    public int realmGet$disturb_status();
    public void realmSet$disturb_status(int value);
    public String realmGet$groupip();
    public void realmSet$groupip(String value);
    /**
     * last_ack_msgid is a String like msgid, so the two can be compared directly.
     */
    public String realmGet$last_ack_msgid();
    public void realmSet$last_ack_msgid(String value);
    /**
     * time is a String here, not a long as in the call and chat-list accessors, so callers must
     * convert to and from text themselves.
     */
    public String realmGet$time();
    public void realmSet$time(String value);
}
