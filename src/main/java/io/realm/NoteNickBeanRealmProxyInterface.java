/*
 * Declares Realm get/set pairs for an int id, a user id, a friend id and a note_nick String.
 */
package io.realm;

public interface NoteNickBeanRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$friendid();
    public void realmSet$friendid(String value);
    public String realmGet$note_nick();
    public void realmSet$note_nick(String value);
}
