/*
 * Declares Realm getter/setter pairs for one chat message: who owns, sent and receives it, its
 * ids, tag, type, header, content and media paths, sending and reading state, language fields and
 * mention targets. Most values are Strings. The primitive fields (sequence_id, type, timeFlag,
 * progress, sendstate, strongencrypt, isRead) cannot hold null, so they always carry a value.
 */
package io.realm;

public interface MessageBeanRealmProxyInterface {
    public String realmGet$owner();
    public void realmSet$owner(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$msgid();
    public void realmSet$msgid(String value);
    public String realmGet$msgtag();
    public void realmSet$msgtag(String value);
    public String realmGet$msgtype();
    public void realmSet$msgtype(String value);
    public String realmGet$header();
    public void realmSet$header(String value);
    public String realmGet$pub();
    public void realmSet$pub(String value);
    /**
     * time and voicetime are Strings, so any arithmetic or ordering on them needs the caller to
     * parse the text first.
     */
    public String realmGet$time();
    public void realmSet$time(String value);
    public String realmGet$voicetime();
    public void realmSet$voicetime(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$friendid();
    public void realmSet$friendid(String value);
    public String realmGet$nick();
    public void realmSet$nick(String value);
    public String realmGet$groupname();
    public void realmSet$groupname(String value);
    public String realmGet$targetid();
    public void realmSet$targetid(String value);
    public String realmGet$ack();
    public void realmSet$ack(String value);
    /**
     * sequence_id is a primitive long, so it gives a numeric value that can be compared without
     * parsing, unlike the String time.
     */
    public long realmGet$sequence_id();
    public void realmSet$sequence_id(long value);
    public int realmGet$type();
    public void realmSet$type(int value);
    /**
     * timeFlag is a primitive boolean and cannot be null.
     */
    public boolean realmGet$timeFlag();
    public void realmSet$timeFlag(boolean value);
    /**
     * fromip and toip are plain Strings with no format enforced by these accessors.
     */
    public String realmGet$fromip();
    public void realmSet$fromip(String value);
    public String realmGet$toip();
    public void realmSet$toip(String value);
    public String realmGet$filepath();
    public void realmSet$filepath(String value);
    /**
     * progress, sendstate and strongencrypt are primitive ints, so no null state exists and
     * callers decide what each number means.
     */
    public int realmGet$progress();
    public void realmSet$progress(int value);
    public int realmGet$sendstate();
    public void realmSet$sendstate(int value);
    public int realmGet$strongencrypt();
    public void realmSet$strongencrypt(int value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$languageText();
    public void realmSet$languageText(String value);
    /**
     * isRead is a primitive boolean, holding only true or false.
     */
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    /**
     * remindtargetids holds all of its ids in one String, so any splitting into separate ids
     * happens outside these accessors.
     */
    public String realmGet$remindtargetids();
    public void realmSet$remindtargetids(String value);
    public String realmGet$uniqueid();
    public void realmSet$uniqueid(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$voiceText();
    public void realmSet$voiceText(String value);
    public String realmGet$videoPath();
    public void realmSet$videoPath(String value);
}
