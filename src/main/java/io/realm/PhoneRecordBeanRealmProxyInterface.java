/*
 * Declares Realm getter/setter pairs for a phone call record: ids, room, user and target names,
 * caller number, country code, iso values, phone, direction and calling and hang-up times. Every
 * field is a String.
 */
package io.realm;

public interface PhoneRecordBeanRealmProxyInterface {
    /**
     * id is a String here, unlike the int id of the note-nick accessors, so the two cannot be
     * compared without conversion.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$roomid();
    public void realmSet$roomid(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$targetid();
    public void realmSet$targetid(String value);
    public String realmGet$targetName();
    public void realmSet$targetName(String value);
    /**
     * callIso and iso are separate fields, so a record can keep two iso values that differ.
     */
    public String realmGet$callIso();
    public void realmSet$callIso(String value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$callerNumber();
    public void realmSet$callerNumber(String value);
    public String realmGet$iso();
    public void realmSet$iso(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    /**
     * callingTime and hangupTime are Strings, so working out a call's length means parsing both
     * values first.
     */
    public String realmGet$callingTime();
    public void realmSet$callingTime(String value);
    /**
     * direction is a free String, and these accessors do not limit which values it may take.
     */
    public String realmGet$direction();
    public void realmSet$direction(String value);
    public String realmGet$hangupTime();
    public void realmSet$hangupTime(String value);
}
