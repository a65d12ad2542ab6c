/*
 * Holds process-wide app state in one instance. Plain in-memory fields (per-chat counts, call and
 * session flags, temporary room, token and country values) are lost when the process ends. Other
 * getters read JSON strings from the app component's SharedPrefsStore and parse them into lists or
 * objects. setInstance must run before getInstance, which otherwise returns null; calling it again
 * replaces the instance and drops every in-memory value. Persisted reads give an empty list when
 * the stored string is empty, except the call cache, which gives null; the roof-placement and ads
 * setters write JSON that their getters read back.
 */
package com.qz.lockmsg.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.prefs.SharedPrefsStore;
import com.qz.lockmsg.model.bean.AdsContentBean;
import com.qz.lockmsg.model.bean.CallBean;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.PhoneDto;
import com.qz.lockmsg.model.http.response.FindListRes;
import com.qz.lockmsg.model.http.response.FootListRes;
import com.qz.lockmsg.model.http.response.MyMenuListRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.util.GsonUtils;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppCache {
    private final Context mContext;
    /**
     * Assigned only by setInstance, so it stays null until that runs.
     */
    private static AppCache mInstance;

    /**
     * Private, so instances come only from setInstance, which supplies the Context returned by
     * getContext.
     */
    private AppCache(Context context) {
        this.mContext = context;
    }

    public static AppCache getInstance() {
        return mInstance;
    }

    public static void setInstance(Context context) {
        mInstance = new AppCache(context);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Per-chat counts keyed by uniqueid, filled one at a time by setCount or in bulk by
     * initChatListCount; never persisted.
     */
    private Map<String, Integer> map = new HashMap<>();

    /**
     * Putting the same uniqueid again overwrites its earlier count.
     */
    public void setCount(String uniqueid, int count) {
        map.put(uniqueid, count);
    }

    /**
     * Scans every entry with equals instead of a hash lookup, so cost grows with the number of
     * chats. An id that was never set returns 0, so callers cannot tell a missing chat from one
     * whose count is zero.
     */
    public int getCount(String id) {
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (entry.getKey().equals(id)) {
                return entry.getValue();
            }
        }
        return 0;
    }

    private String totalLength;

    public void setTotalLength(String length) {
        totalLength = length;
    }

    public String getTotalLength() {
        return totalLength;
    }

    public void setMissCallNum(int num) {
        missCallNum = num;
    }

    private int tempBinlog;

    private int missCallNum;

    /**
     * Starts as an empty list. getMsgList returns this same reference, so a caller's changes are
     * seen by every other caller. setMsgList swaps in whatever list it is given, including null.
     */
    private List<MessageBean> msgList = new ArrayList<>();

    public List<MessageBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MessageBean> msgList) {
        this.msgList = msgList;
    }

    public String getFriendNick() {
        return friendNick;
    }

    public void setFriendNick(String nick) {
        friendNick = nick;
    }

    private String friendNick;

    private boolean isShowSelectAll;

    public boolean isShowSelectAll() {
        return isShowSelectAll;
    }

    public void setShowSelectAll(boolean isShow) {
        this.isShowSelectAll = isShow;

    }

    //升级地址
    private String apkUrl;

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String resp) {
        this.apkUrl = resp;
    }

    private String versionName;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getMissCallNum() {
        return missCallNum;
    }

    private String packageType;
    private String receiveStatus;

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    private String registerId;

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    private String chatType;

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String fromType) {
        chatType = fromType;
    }

    private SipRes mSipRes;

    public SipRes getSipRes() {
        return mSipRes;
    }

    public void setSipRes(SipRes sipRes) {
        mSipRes = sipRes;
    }

    private boolean isCallConnect;

    public boolean isCallConnect() {
        return isCallConnect;
    }

    public void setCallConnect(boolean callConnect) {
        isCallConnect = callConnect;
    }

    private int offlineNum;

    public int getOfflineNum() {
        return offlineNum;
    }

    public void setOfflineNum(int offlineNum) {
        this.offlineNum = offlineNum;
    }

    public int getTempofflineNum() {
        return tempofflineNum;
    }

    public void setTempofflineNum(int tempofflineNum) {
        this.tempofflineNum = tempofflineNum;
    }

    public int getTempBinlog() {
        return tempBinlog;
    }

    public void setTempBinlog(int tempBinlog) {
        this.tempBinlog = tempBinlog;
    }

    /**
     * Declared after its accessors; nothing in this class links it to offlineNum, so each must be
     * set on its own.
     */
    private int tempofflineNum;

    /**
     * Re-reads prefs on each call and parses through GsonUtils.stringToArray with the array class.
     * A null or empty stored string yields a new empty ArrayList instead of being parsed.
     */
    public List<FindListRes> getFindList() {
        String json = LockMsgApp.getAppComponent().getPrefsStore().getFindList();
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.stringToArray(json, FindListRes[].class);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same empty-string rule as getFindList, parsing into FootListRes.
     */
    public List<FootListRes> getFootList() {
        String json = LockMsgApp.getAppComponent().getPrefsStore().getFootList();
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.stringToArray(json, FootListRes[].class);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same pattern again, for MyMenuListRes.
     */
    public List<MyMenuListRes> getMyMenuList() {
        String json = LockMsgApp.getAppComponent().getPrefsStore().getMyMenuList();
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.stringToArray(json, MyMenuListRes[].class);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same pattern for a plain String array, so callers get a List of strings or an empty list.
     */
    public List<String> getChatSence() {
        String json = LockMsgApp.getAppComponent().getPrefsStore().getChatSence();
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.stringToArray(json, String[].class);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * This and the other temp fields below (token, country code, ISO) are plain memory values with
     * no prefs backing.
     */
    private String tempRoomId;

    public String getTempRoomId() {
        return tempRoomId;
    }

    public void setTempRoomId(String tempRoomId) {
        this.tempRoomId = tempRoomId;
    }

    private String tempToken;

    public String getTempToken() {
        return tempToken;
    }

    public void setTempToken(String tempToken) {
        this.tempToken = tempToken;
    }

    private String tempCountryCode;

    public String getTempCountryCode() {
        return tempCountryCode;
    }

    public void setTempCountryCode(String tempCountryCode) {
        this.tempCountryCode = tempCountryCode;
    }

    private String tempISO;

    public String getTempISO() {
        return tempISO;
    }

    public void setTempISO(String tempISO) {
        this.tempISO = tempISO;
    }

    private long second;

    public long getSecond() {
        return second;
    }

    public void setSecond(long second) {
        this.second = second;
    }

    /**
     * Unlike the list getters, an empty stored string gives null here, so callers must null-check
     * before use.
     */
    public CallBean getCallCache() {
        String json = LockMsgApp.getAppComponent().getPrefsStore().getCallCache();
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.getResponse(json, CallBean.class);
        }
        return null;
    }

    private String shareImgUrl;

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    /**
     * Uses a Gson TypeToken because the generic ArrayList<PhoneDto> type cannot be given as a
     * plain Class. When nothing is stored, the empty list created first is returned.
     */
    public ArrayList<PhoneDto> getPhoneList() {
        String json = LockMsgApp.getAppComponent().getPrefsStore().getAddressBook();
        ArrayList<PhoneDto> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<ArrayList<PhoneDto>>() {
            }.getType());
        }
        return list;
    }

    /**
     * Copies each chat row's uniqueid and count from the chat DAO into the count map, going
     * through the singleton rather than this object. Map entries for chats absent from the DAO
     * list are kept. A uniqueid that appears twice keeps the later row's count. Nothing happens
     * when Utils.listIsEmpty reports the list empty.
     */
    public void initChatListCount() {
        List<ChatListBean> list = LockMsgApp.getAppComponent().getChatDao().getChatList();
        if (!Utils.listIsEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                AppCache.getInstance().setCount(list.get(i).getUniqueid(), list.get(i).getCount());
            }
        }
    }

    /**
     * Read side of setRoofPlacementList, parsed with a TypeToken; returns an empty list if nothing
     * has been stored yet.
     */
    public List<String> getRoofPlacementList() {
        String json = LockMsgApp.getAppComponent().getPrefsStore().getRoofPlacement();
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        return list;
    }

    /**
     * Serializes the whole list with Gson and overwrites the stored string, so
     * getRoofPlacementList reads back the same entries in the same order.
     */
    public void setRoofPlacementList(List<String> list) {
        String json = new Gson().toJson(list);
        LockMsgApp.getAppComponent().getPrefsStore().setRoofPlacement(json);
    }

    public ArrayList<AdsContentBean> getAdsList() {
        String json = LockMsgApp.getAppComponent().getPrefsStore().getNoticeAd();
        ArrayList<AdsContentBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            list = new Gson().fromJson(json, new TypeToken<ArrayList<AdsContentBean>>() {
            }.getType());
        }
        return list;
    }

    /**
     * Same whole-list overwrite as setRoofPlacementList, read back by getAdsList.
     */
    public void setAdsList(List<AdsContentBean> list) {
        String json = new Gson().toJson(list);
        LockMsgApp.getAppComponent().getPrefsStore().setNoticeAd(json);
    }

    /**
     * Builds a new chat entry for a fixed target id on every call; nothing is cached. The uniqueid
     * is the target id followed by the user id, so user id "1001" gives "1502491001", and a null
     * user id gives "150249null". The time is 0, and toip is the socket host read from prefs at
     * call time.
     */
    public ChatListBean getCustomService() {
        SharedPrefsStore prefsStore = LockMsgApp.getAppComponent().getPrefsStore();
        String myid = prefsStore.getUserId();
        String myip = prefsStore.getSocketHost();
        String targetid = "150249";
        String uniqueId = targetid + myid;
        ChatListBean chatListBean = new ChatListBean();
        chatListBean.setTime(0L);
        chatListBean.setTargetid(targetid);
        chatListBean.setUniqueid(uniqueId);
        chatListBean.setUserid(myid);
        chatListBean.setToip(myip);
        chatListBean.setNick("在线客服");
        return chatListBean;
    }

    /**
     * Same construction as getCustomService, but with a different fixed target id and nick; for
     * user "1001" the uniqueid is "1502981001".
     */
    public ChatListBean getSystemService() {
        SharedPrefsStore prefsStore = LockMsgApp.getAppComponent().getPrefsStore();
        String myid = prefsStore.getUserId();
        String myip = prefsStore.getSocketHost();
        String targetid = "150298";
        String uniqueId = targetid + myid;
        ChatListBean chatListBean = new ChatListBean();
        chatListBean.setTime(0L);
        chatListBean.setTargetid(targetid);
        chatListBean.setUniqueid(uniqueId);
        chatListBean.setUserid(myid);
        chatListBean.setToip(myip);
        chatListBean.setNick("机器人消息");
        return chatListBean;
    }
}
