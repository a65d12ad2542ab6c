/*
 * Declares Realm getter/setter pairs for one chat-list entry: user, target and owner ids, address,
 * head, nick, unique id, a count, chat type, last content and time, and a remind flag.
 */
package io.realm;

public interface ChatListBeanRealmProxyInterface {
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$toip();
    public void realmSet$toip(String value);
    public String realmGet$targetid();
    public void realmSet$targetid(String value);
    /**
     * count and chatType are primitive ints, so they cannot be null and have no separate missing
     * state.
     */
    public int realmGet$count();
    public void realmSet$count(int value);
    public String realmGet$head();
    public void realmSet$head(String value);
    public int realmGet$chatType();
    public void realmSet$chatType(int value);
    public String realmGet$nick();
    public void realmSet$nick(String value);
    public String realmGet$uniqueid();
    public void realmSet$uniqueid(String value);
    public String realmGet$owner();
    public void realmSet$owner(String value);
    /**
     * time is stored as a long, unlike the String time used by the group and message accessors.
     */
    public long realmGet$time();
    public void realmSet$time(long value);
    public String realmGet$content();
    public void realmSet$content(String value);
    /**
     * isRemind is a primitive boolean, so it holds only true or false.
     */
    public boolean realmGet$isRemind();
    public void realmSet$isRemind(boolean value);
}
