/*
 * Facade that presenters call instead of reaching ApiService, ChatDao or PrefsStore directly. Each
 * method forwards its arguments to exactly one call on one of the three and returns that result
 * unchanged, adding no caching, threading or error handling. Server methods hand back the Flowable
 * as ApiService made it, so subscribing and scheduling are left to the caller. Several methods
 * share one target, so two different names can give the same result. In the settings, each scene
 * list has a saved slot and an in-use slot, and the load/init pairs copy one into the other.
 */
package com.qz.lockmsg.data;

import com.qz.lockmsg.api.ApiService;
import com.qz.lockmsg.db.ChatDao;
import com.qz.lockmsg.model.bean.AdsBean;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.FileBean;
import com.qz.lockmsg.model.bean.FriendBean;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.GroupListBean;
import com.qz.lockmsg.model.bean.MemberListBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.NoteNickBean;
import com.qz.lockmsg.model.bean.OfflineResponse;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.SortBean;
import com.qz.lockmsg.model.http.response.CNPhoneRes;
import com.qz.lockmsg.model.http.response.CodeRes;
import com.qz.lockmsg.model.http.response.DidRes;
import com.qz.lockmsg.model.http.response.NoteNickRes;
import com.qz.lockmsg.model.http.response.PackageListRes;
import com.qz.lockmsg.model.http.response.PackageRes;
import com.qz.lockmsg.model.http.response.PayRes;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.model.http.response.PubDetailRes;
import com.qz.lockmsg.model.http.response.PubMenuRes;
import com.qz.lockmsg.model.http.response.PubRes;
import com.qz.lockmsg.model.http.response.RecordRes;
import com.qz.lockmsg.model.http.response.SenceRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.SmsRes;
import com.qz.lockmsg.model.http.response.TranslationListRes;
import com.qz.lockmsg.model.http.response.TranslationRes;
import com.qz.lockmsg.model.http.response.UserInfoRes;
import com.qz.lockmsg.model.http.response.UserListRes;
import com.qz.lockmsg.model.http.response.VersionRes;
import com.qz.lockmsg.prefs.PrefsStore;

import io.reactivex.Flowable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * One entry point for the presenters: the server calls (through ApiService), the local database
 * and the stored settings. Each server call is named in the comment by the endpoint it reaches.
 */
public class DataManager {

    /**
     * Set only by the constructor and never checked for null, so a null helper fails on the first
     * method that uses it.
     */
    private final ApiService mHttpHelper;
    private final ChatDao mDbHelper;
    private final PrefsStore mPreferencesHelper;

    /**
     * DataManager creates none of its helpers; it only keeps the ones it is given.
     */
    public DataManager(ApiService httpHelper, ChatDao dbHelper, PrefsStore preferencesHelper) {
        mHttpHelper = httpHelper;
        mDbHelper = dbHelper;
        mPreferencesHelper = preferencesHelper;
    }

    // ---- server ----

    // webInit/pcInit
    public Flowable<ResponseBean> init() {
        // Takes no arguments; whatever the request carries is built inside ApiService.init.
        return mHttpHelper.init();
    }

    // pupload
    public Flowable<FileBean> uploadFile(Map<String, RequestBody> params) {
        // The map keys name the multipart parts, so the caller builds a RequestBody for each field
        // and file.
        return mHttpHelper.uploadFile(params);
    }

    public Flowable<FileBean> uploadFiles(Map<String, RequestBody> params) {
        // Same call and arguments as uploadFile; several files differ only in how many parts the
        // caller puts in the map.
        return mHttpHelper.uploadFile(params);
    }

    // headpic
    public Flowable<FileBean> uploadAvatar(Map<String, RequestBody> params) {
        // Sent through ApiService.uploadVoice and read as a FileBean, like uploadFile.
        return mHttpHelper.uploadVoice(params);
    }

    // RealNameAuthe
    public Flowable<ResponseBean> uploadAuth(Map<String, RequestBody> params) {
        // Sent through ApiService.uploadAvatar and read as a ResponseBean rather than a FileBean.
        return mHttpHelper.uploadAvatar(params);
    }

    // file download by url
    public Flowable<Response<ResponseBody>> downloadFile(String url) {
        // The Response wrapper keeps the status and headers beside the raw body, which the caller
        // reads itself.
        return mHttpHelper.fetchUrl(url);
    }

    public Flowable<Response<ResponseBody>> downloadAvatar(String url) {
        // downloadAvatar and downloadApk make the same fetchUrl call as downloadFile; only the url
        // differs.
        return mHttpHelper.fetchUrl(url);
    }

    public Flowable<Response<ResponseBody>> downloadApk(String url) {
        return mHttpHelper.fetchUrl(url);
    }

    // ApiAmrToText
    public Flowable<ResponseBean> voiceToText(Map<String, String> params) {
        // Sent through ApiService.joinGroup, with the params map as its only argument.
        return mHttpHelper.joinGroup(params);
    }

    // textTranslation
    public Flowable<TranslationRes> translateSingle(Map<String, String> params, String text) {
        // The text goes as a separate argument beside params, so the caller leaves it out of the
        // map.
        return mHttpHelper.translateText(params, text);
    }

    // textBatchTranslation
    public Flowable<TranslationListRes> translateMultiple(Map<String, String> params, String content) {
        // One call for the whole batch; content carries the texts, and the answer is a
        // TranslationListRes instead of a single TranslationRes.
        return mHttpHelper.fetchTranslations(params, content);
    }

    // getRoomID
    public Flowable<SipRes> getRoomId(Map<String, String> params) {
        // getRoomId and fetchRoomId make the same fetchSip call.
        return mHttpHelper.fetchSip(params);
    }

    public Flowable<SipRes> fetchRoomId(Map<String, String> params) {
        return mHttpHelper.fetchSip(params);
    }

    // getUserInfo
    public Flowable<UserInfoRes> fetchUserInfo(Map<String, String> params) {
        // Answered as a UserInfoRes, unlike queryUserInfo below, which gives a plain ResponseBean.
        return mHttpHelper.fetchUserInfo(params);
    }

    // generalInterface, parsed as ResponseBean (number actions, package purchase, user lookups)
    public Flowable<ResponseBean> postNumberAction(Map<String, String> params) {
        // postNumberAction, getBuyPackageList, queryUserInfo and getUserInfoBySmallNum all pass
        // the map unchanged to updateProfile, so only the params the caller puts in tell them
        // apart.
        return mHttpHelper.updateProfile(params);
    }

    public Flowable<ResponseBean> getBuyPackageList(Map<String, String> params) {
        return mHttpHelper.updateProfile(params);
    }

    public Flowable<ResponseBean> queryUserInfo(Map<String, String> params) {
        return mHttpHelper.updateProfile(params);
    }

    public Flowable<ResponseBean> getUserInfoBySmallNum(Map<String, String> params) {
        return mHttpHelper.updateProfile(params);
    }

    // generalInterface, parsed as PhoneRes
    public Flowable<PhoneRes> queryNum(Map<String, String> params) {
        // The four PhoneRes methods here share fetchPhoneNumber; as in the group above, only
        // params tells them apart.
        return mHttpHelper.fetchPhoneNumber(params);
    }

    public Flowable<PhoneRes> queryAllNumbers(Map<String, String> params) {
        return mHttpHelper.fetchPhoneNumber(params);
    }

    public Flowable<PhoneRes> queryUserNumbers(Map<String, String> params) {
        return mHttpHelper.fetchPhoneNumber(params);
    }

    public Flowable<PhoneRes> getMyPhoneList(Map<String, String> params) {
        return mHttpHelper.fetchPhoneNumber(params);
    }

    // generalInterface, parsed as PackageListRes
    public Flowable<PackageListRes> getPackagesList(Map<String, String> params) {
        // The names cross over: getPackagesList gives a PackageListRes through fetchPackageList,
        // while fetchPackageList below gives a single PackageRes through fetchPackage.
        return mHttpHelper.fetchPackageList(params);
    }

    // generalInterface, parsed as PackageRes
    public Flowable<PackageRes> fetchPackageList(Map<String, String> params) {
        return mHttpHelper.fetchPackage(params);
    }

    // generalInterface with city, parsed as CNPhoneRes
    public Flowable<CNPhoneRes> postCnNumber(Map<String, String> params, String city) {
        // city is sent as its own argument, not inside params.
        return mHttpHelper.fetchPhoneLocation(params, city);
    }

    // generalInterface with port_val, parsed as RecordRes
    public Flowable<RecordRes> getRecordList(Map<String, String> params, String portVal) {
        // portVal is passed separately beside params.
        return mHttpHelper.fetchCallRecords(params, portVal);
    }

    // checkUserIdForPhone
    public Flowable<ResponseBean> getUserInfoByPhone(Map<String, String> params) {
        // Sent through ApiService.logout, which returns the ResponseBean.
        return mHttpHelper.logout(params);
    }

    // searchPhone
    public Flowable<PhoneRes> queryNumList(Map<String, String> params) {
        // fetchPhone supplies the PhoneRes list.
        return mHttpHelper.fetchPhone(params);
    }

    // buyGlobalPhone
    public Flowable<ResponseBean> buyPhone(Map<String, String> params) {
        // Sent through ApiService.blockUser.
        return mHttpHelper.blockUser(params);
    }

    // setBindPhone
    public Flowable<PhoneRes> bindPhone(Map<String, String> params) {
        // Sent through fetchPhoneDetail, which returns a PhoneRes.
        return mHttpHelper.fetchPhoneDetail(params);
    }

    // setDidNumber
    public Flowable<DidRes> setDidNum(Map<String, String> params) {
        // The only method that gives a DidRes, through fetchDid.
        return mHttpHelper.fetchDid(params);
    }

    // smsSend
    public Flowable<PhoneRes> sendSmsPhone(Map<String, String> params) {
        // Sent through fetchPhoneStatus; verifySms below uses fetchPhoneBinding, and both answer
        // with a PhoneRes.
        return mHttpHelper.fetchPhoneStatus(params);
    }

    // verifySMS
    public Flowable<PhoneRes> verifySms(Map<String, String> params) {
        return mHttpHelper.fetchPhoneBinding(params);
    }

    // sms
    public Flowable<SmsRes> sendSms(Map<String, String> params) {
        // Unlike sendSmsPhone, this returns an SmsRes, through fetchSms.
        return mHttpHelper.fetchSms(params);
    }

    // sendSMS
    public Flowable<ResponseBean> sendPhoneCode(Map<String, String> params) {
        // Sent through verifyAccount; each method from here to verifyWeb is a single ApiService
        // call that returns a ResponseBean.
        return mHttpHelper.verifyAccount(params);
    }

    // updateUserPhone
    public Flowable<ResponseBean> updatePhone(Map<String, String> params) {
        // Sent through removeFriend.
        return mHttpHelper.removeFriend(params);
    }

    // sendMailCode
    public Flowable<ResponseBean> sendMailCode(Map<String, String> params) {
        // Sent through dismissGroup.
        return mHttpHelper.dismissGroup(params);
    }

    // updateUserEmail
    public Flowable<ResponseBean> updateEmail(Map<String, String> params) {
        // Sent through sendMessage.
        return mHttpHelper.sendMessage(params);
    }

    // sendMailForRetrieve
    public Flowable<ResponseBean> sendCode(Map<String, String> params) {
        // Sent through bindDevice.
        return mHttpHelper.bindDevice(params);
    }

    // findValidation
    public Flowable<ResponseBean> verifyMsg(Map<String, String> params) {
        // Sent through unblockUser.
        return mHttpHelper.unblockUser(params);
    }

    // getAccountForSecurityCode
    public Flowable<ResponseBean> getAccountByCode(Map<String, String> params) {
        // Sent through changePassword.
        return mHttpHelper.changePassword(params);
    }

    // getImServerIpForSetUpCode
    public Flowable<ResponseBean> getHostByCode(Map<String, String> params) {
        // Sent through reportError.
        return mHttpHelper.reportError(params);
    }

    // verfyWeb
    public Flowable<ResponseBean> verifyWeb(Map<String, String> params) {
        // Sent through createGroup.
        return mHttpHelper.createGroup(params);
    }

    // listByCountry, listByFunction, listByRate
    public Flowable<CodeRes> queryListByCountry(Map<String, String> params) {
        // The three list queries use three different ApiService calls (fetchPinCode, fetchCode,
        // fetchVerifyCode), yet all are parsed as CodeRes, so a caller can handle their results
        // alike.
        return mHttpHelper.fetchPinCode(params);
    }

    public Flowable<CodeRes> queryListByFunction(Map<String, String> params) {
        return mHttpHelper.fetchCode(params);
    }

    public Flowable<CodeRes> queryListByRate(Map<String, String> params) {
        return mHttpHelper.fetchVerifyCode(params);
    }

    // getFriends
    public Flowable<FriendBean> fetchFriendList(Map<String, String> params) {
        // fetchFriendList and getFriends make the same fetchFriend call.
        return mHttpHelper.fetchFriend(params);
    }

    public Flowable<FriendBean> getFriends(Map<String, String> params) {
        return mHttpHelper.fetchFriend(params);
    }

    // getGroupList
    public Flowable<GroupListBean> fetchGroupList(Map<String, String> params) {
        // fetchGroupList and getGroupList make the same fetchGroups call.
        return mHttpHelper.fetchGroups(params);
    }

    public Flowable<GroupListBean> getGroupList(Map<String, String> params) {
        return mHttpHelper.fetchGroups(params);
    }

    // getGroupUserList
    public Flowable<MemberListBean> getMemberList(Map<String, String> params) {
        // Sent through fetchMembers, which returns a MemberListBean.
        return mHttpHelper.fetchMembers(params);
    }

    // queryUserFriendNoteList
    public Flowable<NoteNickRes> fetchNoteNickList(Map<String, String> params) {
        // fetchNoteNickList and getNoteNickList make the same fetchNoteNick call.
        return mHttpHelper.fetchNoteNick(params);
    }

    public Flowable<NoteNickRes> getNoteNickList(Map<String, String> params) {
        return mHttpHelper.fetchNoteNick(params);
    }

    // setFriendNickNote
    public Flowable<ResponseBean> updateNoteNick(Map<String, String> params, String noteNick) {
        // noteNick goes as its own argument, so the new note is not put into params.
        return mHttpHelper.setNoteNick(params, noteNick);
    }

    // setFriendPrivate
    public Flowable<ResponseBean> changePrivacy(Map<String, String> params) {
        // Sent through setLockState.
        return mHttpHelper.setLockState(params);
    }

    // setNoDisturbing / clearNoDisturbing
    public Flowable<ResponseBean> setNoDisturb(Map<String, String> params) {
        // Setting goes through confirmPayment and clearing through saveSettings, two separate
        // ApiService calls.
        return mHttpHelper.confirmPayment(params);
    }

    public Flowable<ResponseBean> clearNoDisturb(Map<String, String> params) {
        return mHttpHelper.saveSettings(params);
    }

    // getOfflineMessage
    public Flowable<OfflineResponse> fetchOfflineMsg(Map<String, String> params) {
        // The only call that answers with an OfflineResponse.
        return mHttpHelper.fetchOffline(params);
    }

    // getUserLastSeq
    public Flowable<ResponseBean> fetchLastSeqId(Map<String, String> params) {
        // Sent through markRead, which returns a ResponseBean.
        return mHttpHelper.markRead(params);
    }

    // getVersionStatus
    public Flowable<VersionRes> fetchVersion(Map<String, String> params) {
        // Sent through checkVersion.
        return mHttpHelper.checkVersion(params);
    }

    // getScenectForAndroid, getChatAndroidScene, getPayAndroidScene
    public Flowable<SenceRes> fetchSence(Map<String, String> params) {
        // The three scene fetches use fetchSceneList, fetchSceneDetail and fetchScene, and all
        // three give a SenceRes.
        return mHttpHelper.fetchSceneList(params);
    }

    public Flowable<SenceRes> fetchChatSence(Map<String, String> params) {
        return mHttpHelper.fetchSceneDetail(params);
    }

    public Flowable<SenceRes> getPaySence(Map<String, String> params) {
        return mHttpHelper.fetchScene(params);
    }

    // getExternalScenectForAndroid, getExternalChatAndroidScene
    public Flowable<SenceRes> getDefaultScene() {
        // Neither default fetch takes params: getDefaultScene uses fetchDefaultScene, and
        // getDefaultChatScene uses fetchSceneAll.
        return mHttpHelper.fetchDefaultScene();
    }

    public Flowable<SenceRes> getDefaultChatScene() {
        return mHttpHelper.fetchSceneAll();
    }

    // getFindHeadAdertList
    public Flowable<AdsBean> fetchAdsList(Map<String, String> params) {
        // Sent through fetchAds.
        return mHttpHelper.fetchAds(params);
    }

    // payForApp
    public Flowable<PayRes> initAlipay(Map<String, String> params) {
        // Sent through fetchPayStatus, which returns a PayRes.
        return mHttpHelper.fetchPayStatus(params);
    }

    // queryBalance
    public Flowable<ResponseBean> getBalance(Map<String, String> params) {
        // This server lookup goes through deleteMessage; the argument-free getBalance further down
        // only reads the stored value and sends nothing.
        return mHttpHelper.deleteMessage(params);
    }

    // searchUserList
    public Flowable<UserListRes> searchUsers(Map<String, String> params, String keyword) {
        // The keyword is sent as a separate argument beside params.
        return mHttpHelper.searchUsers(params, keyword);
    }

    // getPublist, getPublistByUserid, queryPublistByKeywords
    public Flowable<PubRes> getPubList() {
        // Takes no arguments; fetchPublicList builds the whole request.
        return mHttpHelper.fetchPublicList();
    }

    public Flowable<PubRes> getPubConcernList(Map<String, String> params) {
        return mHttpHelper.fetchPublicFeed(params);
    }

    /**
     * searchPubList and fetchPubList make the same searchPublicFeed call.
     */
    public Flowable<PubRes> searchPubList(Map<String, String> params, String keywords) {
        return mHttpHelper.searchPublicFeed(params, keywords);
    }

    public Flowable<PubRes> fetchPubList(Map<String, String> params, String keywords) {
        return mHttpHelper.searchPublicFeed(params, keywords);
    }

    // getPubinfoById, getPubMenuById, subPubById, cancelPubById
    public Flowable<PubDetailRes> getPubDetail(Map<String, String> params) {
        // Sent through fetchPublicDetail, which returns a PubDetailRes.
        return mHttpHelper.fetchPublicDetail(params);
    }

    /**
     * The only method that gives a PubMenuRes.
     */
    public Flowable<PubMenuRes> getPubMenu(Map<String, String> params) {
        return mHttpHelper.fetchPublicMenu(params);
    }

    /**
     * Subscribing uses searchPublic and unsubscribing uses fetchPublicAccount; both return a
     * PubRes.
     */
    public Flowable<PubRes> subPub(Map<String, String> params) {
        return mHttpHelper.searchPublic(params);
    }

    public Flowable<PubRes> unSubPub(Map<String, String> params) {
        return mHttpHelper.fetchPublicAccount(params);
    }

    // ---- database ----

    public List<ChatListBean> getChatList() {
        // The database methods return their result directly rather than as a Flowable, so the
        // ChatDao call has finished when the method returns.
        return mDbHelper.getChatList();
    }

    public List<MessageBean> queryMessages(String uniqueId, String word) {
        // Both arguments go to searchMessages unchanged.
        return mDbHelper.searchMessages(uniqueId, word);
    }

    public List<SortBean> queryFriends(String owner) {
        // queryFriends and getFriendsByUserId make the same getSortList call, keyed by owner.
        return mDbHelper.getSortList(owner);
    }

    public List<SortBean> getFriendsByUserId(String owner) {
        return mDbHelper.getSortList(owner);
    }

    public void insertFriend(SortBean sortBean) {
        // insertFriend and saveFriend both call saveSort, so whether saving the same friend twice
        // adds or replaces a row is up to ChatDao.
        mDbHelper.saveSort(sortBean);
    }

    public void saveFriend(SortBean sortBean) {
        mDbHelper.saveSort(sortBean);
    }

    public void deleteFriend(String uniqueId, String userId) {
        // Both ids go to ChatDao.deleteFriend as given.
        mDbHelper.deleteFriend(uniqueId, userId);
    }

    public void insertGroup(GroupBean groupBean) {
        mDbHelper.saveGroup(groupBean);
    }

    public void insertNoteNick(NoteNickBean noteNickBean) {
        // insertNoteNick and saveNoteNick make the same ChatDao.saveNoteNick call.
        mDbHelper.saveNoteNick(noteNickBean);
    }

    public void saveNoteNick(NoteNickBean noteNickBean) {
        mDbHelper.saveNoteNick(noteNickBean);
    }

    public void saveAvatarFileName(String uniqueId, String name) {
        // Stored through ChatDao.updateAvatarName under uniqueId.
        mDbHelper.updateAvatarName(uniqueId, name);
    }

    // the text of a voice message
    public void saveTranslation(String msgId, String content) {
        // Stored through ChatDao.updateVoiceText, keyed by the message id.
        mDbHelper.updateVoiceText(msgId, content);
    }

    public void updateMsgStatus(String msgId, int sendState) {
        // Stored through ChatDao.updateSendState.
        mDbHelper.updateSendState(msgId, sendState);
    }

    // ---- settings ----

    public String getUserId() {
        // getUserId, getLoginUserId and getAccount all read PrefsStore.getUserId, so they return
        // the same value.
        return mPreferencesHelper.getUserId();
    }

    public String getLoginUserId() {
        return mPreferencesHelper.getUserId();
    }

    public String getAccount() {
        return mPreferencesHelper.getUserId();
    }

    public String getToken() {
        return mPreferencesHelper.getToken();
    }

    // the server the user is logged in to
    public String getUserIp() {
        // getUserIp, getServerIp and getSocketHost all read PrefsStore.getSocketHost.
        return mPreferencesHelper.getSocketHost();
    }

    public String getServerIp() {
        return mPreferencesHelper.getSocketHost();
    }

    public String getSocketHost() {
        return mPreferencesHelper.getSocketHost();
    }

    public String getNick() {
        // Read from PrefsStore.getNickname.
        return mPreferencesHelper.getNickname();
    }

    public String getBalance() {
        // The stored balance, as a String; the getBalance(params) above asks the server instead.
        return mPreferencesHelper.getBalance();
    }

    public String getPinNum() {
        // Read from PrefsStore.getPin.
        return mPreferencesHelper.getPin();
    }

    // file name of the user's own downloaded avatar
    public void saveAvatarName(String fileName) {
        // Stored through setAvatarFilePath.
        mPreferencesHelper.setAvatarFilePath(fileName);
    }

    public int getTokenExpires() {
        // An int from getUpdateToken, kept beside the long that getTokenUpdateTime returns below.
        return mPreferencesHelper.getUpdateToken();
    }

    public long getTokenUpdateTime() {
        return mPreferencesHelper.getUpdateTokenTime();
    }

    public boolean isDomesticMap() {
        // isDomesticMap and useDomesticMap both read isInChina, the value that setInChina writes.
        return mPreferencesHelper.isInChina();
    }

    public boolean useDomesticMap() {
        return mPreferencesHelper.isInChina();
    }

    public void setInChina(boolean inChina) {
        mPreferencesHelper.setInChina(inChina);
    }

    public void setBinlog(int binlog) {
        // This setter and the ones after it pass the argument to the matching PrefsStore setter
        // without checking it.
        mPreferencesHelper.setBinlog(binlog);
    }

    public void setSmallNum(String smallNum) {
        mPreferencesHelper.setSmallNum(smallNum);
    }

    public void setSymbol(String symbol) {
        mPreferencesHelper.setSymbol(symbol);
    }

    public void setTypeName(String typeName) {
        mPreferencesHelper.setTypeName(typeName);
    }

    public String getNumCount() {
        // getNumCount and setNumCount read and write the same PrefsStore value.
        return mPreferencesHelper.getNumCount();
    }

    public void setNumCount(String numCount) {
        mPreferencesHelper.setNumCount(numCount);
    }

    public String getSipUser() {
        // getSipUser returns what setSipUser last stored, by way of PrefsStore.
        return mPreferencesHelper.getSipUser();
    }

    public void setSipUser(String sipUser) {
        mPreferencesHelper.setSipUser(sipUser);
    }

    public void setSipUrl(String sipUrl) {
        mPreferencesHelper.setSipUrl(sipUrl);
    }

    public void setSipPort(String sipPort) {
        mPreferencesHelper.setSipPort(sipPort);
    }

    public void setCallPrefix(String callPrefix) {
        mPreferencesHelper.setCallPrefix(callPrefix);
    }

    public void saveCode(String code) {
        // Stored through setBindCode.
        mPreferencesHelper.setBindCode(code);
    }

    public void savePhone(String phone) {
        mPreferencesHelper.setPhone(phone);
    }

    // Scene lists: save* keeps a fetched list for the next launch, cache* sets the list in use now.
    public void saveFootList(String list) {
        // Each save* writes a *Tmp slot; the list in use stays the same until an init* call copies
        // the saved one over.
        mPreferencesHelper.setFootListTmp(list);
    }

    public void saveFindList(String list) {
        mPreferencesHelper.setFindListTmp(list);
    }

    public void saveMyMenuList(String list) {
        mPreferencesHelper.setMyMenuListTmp(list);
    }

    public void saveChatSceneList(String list) {
        // saveChatSceneList and saveChatSenceList write the same setChatSenceTmp slot.
        mPreferencesHelper.setChatSenceTmp(list);
    }

    public void saveChatSenceList(String list) {
        mPreferencesHelper.setChatSenceTmp(list);
    }

    public void cacheFootList(String list) {
        // Each cache* writes the in-use slot directly and replaces whatever an init* call put
        // there.
        mPreferencesHelper.setFootList(list);
    }

    public void cacheFindList(String list) {
        mPreferencesHelper.setFindList(list);
    }

    public void cacheMyMenuList(String list) {
        mPreferencesHelper.setMyMenuList(list);
    }

    public void cacheChatSceneList(String list) {
        // The in-use chat scene slot is setChatSence, the same slot that initPushConfig writes.
        mPreferencesHelper.setChatSence(list);
    }

    // At start the lists kept by save* come into use: init*(load*()) for each list.
    public String loadServerConfig() {
        // Example: saveFootList(a) followed by cacheFootList(b) leaves b in use, and a later
        // initServerConfig(loadServerConfig()) puts a in use.
        return mPreferencesHelper.getFootListTmp();
    }

    public void initServerConfig(String list) {
        mPreferencesHelper.setFootList(list);
    }

    public String loadUserConfig() {
        return mPreferencesHelper.getFindListTmp();
    }

    public void initUserConfig(String list) {
        // The pair loadUserConfig and initUserConfig moves the find list from its saved slot to
        // its in-use slot.
        mPreferencesHelper.setFindList(list);
    }

    public String loadKeyConfig() {
        return mPreferencesHelper.getMyMenuListTmp();
    }

    public void initKeyConfig(String list) {
        // The pair loadKeyConfig and initKeyConfig moves the my-menu list the same way.
        mPreferencesHelper.setMyMenuList(list);
    }

    public String loadPushConfig() {
        return mPreferencesHelper.getChatSenceTmp();
    }

    public void initPushConfig(String list) {
        // The pair loadPushConfig and initPushConfig moves the chat scene list the same way.
        mPreferencesHelper.setChatSence(list);
    }
}
