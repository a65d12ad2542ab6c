/*
 * Keeps many small string, int, long and boolean values in one private SharedPreferences file,
 * with one key per value and usually a getter and setter for each key. Setters write through
 * edit().apply(), which updates the in-memory copy at once and saves to disk in the background, so
 * a read right after a write sees the new value. Getters return a default when a key is missing:
 * an empty string, 0, -1 for the tab index, or true for the shock, bell and inChina flags. Each
 * key is always read with the same type it is written with. This matters because SharedPreferences
 * getters throw ClassCastException when the stored type differs.
 */
package com.qz.lockmsg.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.qz.lockmsg.app.LockMsgApp;

/**
 * SharedPreferences存储
 *
 */

public class SharedPrefsStore implements PrefsStore {

    /**
     * Android returns the same SharedPreferences object for the same file name within a process,
     * so separate instances of this class see each other's writes.
     */
    private final SharedPreferences prefs;

    /**
     * LockMsgApp.getInstance() must return a non-null context before this runs, or the constructor
     * throws a NullPointerException. MODE_PRIVATE keeps the lockMsg_sp file private to this app.
     */
    public SharedPrefsStore() {
        prefs = LockMsgApp.getInstance().getSharedPreferences("lockMsg_sp", Context.MODE_PRIVATE);
    }

    public String getSex() {
        return prefs.getString("sex","");
    }

    /**
     * Passing null removes the key, after which getSex() returns the empty default again. The same
     * holds for every string setter in this class.
     */
    public void setSex(String sex) {
        prefs.edit().putString("sex", sex).apply();
    }

    /**
     * Reads the same smallnum key as getNumCount, so the two accessor pairs are interchangeable.
     * For example, after setNumCount("3"), getSmallNum() returns "3".
     */
    public String getSmallNum() {
        return prefs.getString("smallnum","");
    }

    public void setSmallNum(String temp) {
        prefs.edit().putString("smallnum", temp).apply();
    }

    public String getEmail() {
        return prefs.getString("email","");
    }

    public void setEmail(String email) {
        prefs.edit().putString("email", email).apply();
    }

    public void setSocketHost(String host) {
        prefs.edit().putString("socket_host", host).apply();
    }

    public int getSocketPort() {
        return prefs.getInt("socket_port", 0);
    }

    public void setSocketPort(int port) {
        prefs.edit().putInt("socket_port", port).apply();
    }

    /**
     * Returns -1 until an index has been saved, so callers can tell an unset tab apart from index
     * 0.
     */
    public int getTabIndex() {
        return prefs.getInt("tab_2", -1);
    }

    public void setTabIndex(int index) {
        prefs.edit().putInt("tab_2", index).apply();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("key_is_login", false);
    }

    public void setLoggedIn(boolean isLoggedIn) {
        prefs.edit().putBoolean("key_is_login", isLoggedIn).apply();
    }

    public boolean isNotFirstLogin() {
        return prefs.getBoolean("key_is_not_first_login", false);
    }

    /**
     * Stores the argument unchanged under key_is_not_first_login. isNotFirstLogin() returns that
     * value, or false before any call.
     */
    public void setNotFirstLogin(boolean isFirst) {
        prefs.edit().putBoolean("key_is_not_first_login", isFirst).apply();
    }

    @Override
    public String getToken() {
        return prefs.getString("key_token", "");
    }

    public void setToken(String token) {
        prefs.edit().putString("key_token", token).apply();
    }

    /**
     * Writes under myMenuListtmep, a different key from myMenuList, so the temporary and current
     * menu lists never overwrite each other. findList, footList and chatSence use the same pairing
     * with their own tmep keys.
     */
    @Override
    public void setMyMenuListTmp(String tmep) {
        prefs.edit().putString("myMenuListtmep", tmep).apply();
    }

    @Override
    public String getUserId() {
        return prefs.getString("key_userid", "");
    }

    public void setKeyUserId(String userid) {
        prefs.edit().putString("key_userid", userid).apply();
    }

    @Override
    public void setCallPrefix(String callprefix) {
        prefs.edit().putString("callprefix", callprefix).apply();
    }

    @Override
    public String getSocketHost() {
        return prefs.getString("socket_host", "");
    }

    /**
     * Returns 0 until sequence_id has been written as a long.
     */
    public long getSequenceId() {
        return prefs.getLong("sequence_id", 0);
    }

    public String getCallCache() {
        return prefs.getString("callCache", "");
    }

    public void setCallCache(String temp) {
        prefs.edit().putString("callCache", temp).apply();
    }

    @Override
    public void setChatSence(String chatSence) {
        prefs.edit().putString("chatSence", chatSence).apply();
    }

    public String getCountryCode() {
        return prefs.getString("countrycode", "");
    }

    public String getDuration() {
        return prefs.getString("duration", "");
    }

    public String getFindList() {
        return prefs.getString("findList", "");
    }

    @Override
    public void setFindListTmp(String tmep) {
        prefs.edit().putString("findListtmep", tmep).apply();
    }

    /**
     * Falls back to 0x00 when encryption_algorithm was never written; getEncryptionMode uses the
     * same fallback.
     */
    public int getEncryptionAlgorithm() {
        return prefs.getInt("encryption_algorithm", 0x00);
    }

    public String getFootList() {
        return prefs.getString("footList", "");
    }

    public String getGuideNum() {
        return prefs.getString("guideNum", "");
    }

    public void setGuideNum(String num) {
        prefs.edit().putString("guideNum", num).apply();
    }

    public String getMyMenuList() {
        return prefs.getString("myMenuList", "");
    }

    public String getNickname() {
        return prefs.getString("key_nickname", "");
    }

    public void setNickname(String nickname) {
        prefs.edit().putString("key_nickname", nickname).apply();
    }

    public void setAddressBook(String addressbook) {
        prefs.edit().putString("address_book", addressbook).apply();
    }

    public String getAddressBook() {
        return prefs.getString("address_book", "");
    }

    /**
     * Stored as a long and read back with getLong. getUpdateTokenTime returns 0 before the first
     * call.
     */
    public void setUpdateTokenTime(long time) {
        prefs.edit().putLong("update_token_time", time).apply();
    }

    public void setAvatarFilePath(String path) {
        prefs.edit().putString("avatar_filepath", path).apply();
    }

    public String getBalance() {
        return prefs.getString("balance", "");
    }

    @Override
    public void setMyMenuList(String list) {
        prefs.edit().putString("myMenuList", list).apply();
    }

    @Override
    public String getFootListTmp() {
        return prefs.getString("footListtmep", "");
    }

    @Override
    public String getFindListTmp() {
        return prefs.getString("findListtmep", "");
    }

    @Override
    public void setFootList(String list) {
        prefs.edit().putString("footList", list).apply();
    }

    @Override
    public void setFootListTmp(String tmep) {
        prefs.edit().putString("footListtmep", tmep).apply();
    }

    /**
     * Defaults to true, as do isShockCall, isBell, isBellClick, isBellCall and isInChina. These
     * flags therefore read as on until something sets them to false.
     */
    public boolean isShock() {
        return prefs.getBoolean("shock", true);
    }


    public void setBinlog(int binlog) {
        prefs.edit().putInt("binlog", binlog).apply();
    }

    public int getEncryptionMode() {
        return prefs.getInt("encryption_mode", 0x00);
    }

    public String getAvatarFilePath() {
        return prefs.getString("avatar_filepath", "");
    }

    public void setShockCall(boolean select) {
        prefs.edit().putBoolean("shock_call", select).apply();
    }

    public boolean isShockCall() {
        return prefs.getBoolean("shock_call", true);
    }

    public boolean isBell() {
        return prefs.getBoolean("bell", true);
    }

    public void setBell(boolean select) {
        prefs.edit().putBoolean("bell", select).apply();
    }


    @Override
    public void setSipUrl(String sip) {
        prefs.edit().putString("sipurl", sip).apply();
    }

    @Override
    public String getSipUser() {
        return prefs.getString("sipuser", "");
    }

    @Override
    public void setSipUser(String sipuser) {
        prefs.edit().putString("sipuser", sipuser).apply();
    }

    @Override
    public void setSipPort(String sip) {
        prefs.edit().putString("sipport", sip).apply();
    }

    public void setShock(boolean select) {
        prefs.edit().putBoolean("shock", select).apply();
    }

    public boolean isBellClick() {
        return prefs.getBoolean("bell_click", true);
    }

    public void setSecurityCode(String security_code) {
        prefs.edit().putString("security_code", security_code).apply();
    }

    public void setBellClick(boolean select) {
        prefs.edit().putBoolean("bell_click", select).apply();
    }

    public boolean isBellCall() {
        return prefs.getBoolean("bell_call", true);
    }

    public String getSecurityCode() {
        return prefs.getString("security_code", "");
    }

    public String getPhone() {
        return prefs.getString("phone", "");
    }

    @Override
    public void setPhone(String phione) {
        prefs.edit().putString("phone", phione).apply();
    }

    public void setBellCall(boolean select) {
        prefs.edit().putBoolean("bell_call", select).apply();
    }

    public String getPin() {
        return prefs.getString("pin", "");
    }

    public void setPin(String pin) {
        prefs.edit().putString("pin", pin).apply();
    }

    @Override
    public String getMyMenuListTmp() {
        return prefs.getString("myMenuListtmep", "");
    }

    public String getRoofPlacement() {
        return prefs.getString("roof_placement", "");
    }

    public void setRoofPlacement(String roof_placement) {
        prefs.edit().putString("roof_placement", roof_placement).apply();
    }

    /**
     * Reads the int that setBinlog writes, returning 0 when the key is absent.
     */
    public int getBinlog() {
        return prefs.getInt("binlog", 0);
    }

    public boolean isInChina() {
        return prefs.getBoolean("inChina", true);
    }

    public void setInChina(boolean inchina) {
        prefs.edit().putBoolean("inChina", inchina).apply();
    }

    public void setUpdateToken(int isUpdate) {
        prefs.edit().putInt("update_token", isUpdate).apply();
    }

    public void setEncryptionMode(int mode) {
        prefs.edit().putInt("encryption_mode", mode).apply();
    }

    public String getIso() {
        return prefs.getString("iso", "");
    }

    public void setIso(String iso) {
        prefs.edit().putString("iso", iso).apply();
    }

    public String getNoticeAd() {
        return prefs.getString("notice_ad", "");
    }

    public void setNoticeAd(String ad) {
        prefs.edit().putString("notice_ad", ad).apply();
    }

    public long getUpdateTokenTime() {
        return prefs.getLong("update_token_time", 0);
    }

    //类型
    public void setTypeName(String typename) {
        prefs.edit().putString("type_name", typename).apply();
    }

    @Override
    public void setBindCode(String code) {
        prefs.edit().putString("bindCode", code).apply();
    }

    public void setSymbol(String symbol) {
        prefs.edit().putString("symbol", symbol).apply();
    }


    public void setDuration(String duration) {
        prefs.edit().putString("duration", duration).apply();
    }

    /**
     * Defaults to 1, not 0, when update_token has never been written.
     */
    public int getUpdateToken() {
        return prefs.getInt("update_token", 1);
    }

    @Override
    public void setFindList(String list) {
        prefs.edit().putString("findList", list).apply();
    }

    public void setBalance(String balance) {
        prefs.edit().putString("balance", balance).apply();
    }

    public void setCountryCode(String contrycode) {
        prefs.edit().putString("countrycode", contrycode).apply();
    }

    public void setEncryptionAlgorithm(int algorithm) {
        prefs.edit().putInt("encryption_algorithm", algorithm).apply();
    }

    @Override
    public void setChatSenceTmp(String sence) {
        prefs.edit().putString("chatSencetmep", sence).apply();
    }

    public String getTypeName() {
        return prefs.getString("type_name", "");
    }

    public String getNumCount() {
        return prefs.getString("smallnum", "");
    }

    public void setNumCount(String numCount) {
        prefs.edit().putString("smallnum", numCount).apply();
    }

    public String getChatSence() {
        return prefs.getString("chatSence", "");
    }

    @Override
    public String getChatSenceTmp() {
        return prefs.getString("chatSencetmep", "");
    }
}
