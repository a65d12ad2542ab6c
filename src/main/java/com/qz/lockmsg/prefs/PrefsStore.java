/*
 * Lists the stored settings that callers can reach without depending on SharedPrefsStore. That
 * class implements every method here on top of SharedPreferences and adds many more accessors.
 */
package com.qz.lockmsg.prefs;

public interface PrefsStore {
    String getChatSenceTmp();

    String getFindListTmp();

    String getFootListTmp();

    String getMyMenuListTmp();

    /**
     * The implementation returns an empty string, not null, when no token is stored.
     */
    String getToken();

    String getUserId();

    void setBindCode(String bindCode);

    void setCallPrefix(String callprefix);

    void setChatSence(String chatSence);

    void setChatSenceTmp(String chatSencetmep);

    void setFindList(String list);

    void setFindListTmp(String temp);

    void setFootList(String list);

    void setFootListTmp(String tmep);

    void setMyMenuList(String list);

    void setMyMenuListTmp(String tmep);

    void setPhone(String phione);

    void setSipPort(String sipport);

    void setSipUrl(String sipurl);

    void setSipUser(String sipuser);

    String getSocketHost();

    String getSipUser();

    String getNickname();

    String getBalance();

    /**
     * The implementation returns 1 when nothing has been stored yet.
     */
    int getUpdateToken();

    long getUpdateTokenTime();

    /**
     * Defaults to true in the implementation when the value was never set.
     */
    boolean isInChina();

    void setInChina(boolean inchina);

    void setBinlog(int binlog);

    void setSmallNum(String temp);

    void setSymbol(String symbol);

    void setTypeName(String typename);

    String getPin();

    void setAvatarFilePath(String path);

    String getNumCount();

    void setNumCount(String numCount);
}
