/*
 * Implements the app-facing ApiService by forwarding every call, with its arguments unchanged, to
 * a method on one of three injected backing APIs and returning that method's Flowable as is.
 * Nothing is mapped, retried or cached here, so request encoding, threading and errors all come
 * from the target method. Most operations go to mainApi; uploadAvatar and fetchPayStatus go to
 * auxApi, and fetchSip goes to sipApi. The target method names often differ from the names callers
 * see, so tracing an operation to its endpoint means reading its forwarding line.
 */
package com.qz.lockmsg.api;

import com.qz.lockmsg.model.bean.AdsBean;
import com.qz.lockmsg.model.bean.FileBean;
import com.qz.lockmsg.model.bean.FriendBean;
import com.qz.lockmsg.model.bean.GroupListBean;
import com.qz.lockmsg.model.bean.MemberListBean;
import com.qz.lockmsg.model.bean.OfflineResponse;
import com.qz.lockmsg.model.bean.ResponseBean;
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

import io.reactivex.Flowable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * DelegatingApiService - 委托 API 服务
 * 将调用委托给实际的 Retrofit 服务
 */
public class DelegatingApiService implements ApiService {
    /**
     * Set once in the constructor and never reassigned here. They are not null-checked, so a null
     * one fails with NullPointerException only when a method routed to it is first called.
     */
    private com.qz.lockmsg.api2.ApiService mainApi;
    private com.qz.lockmsg.api2.PaymentApi auxApi;
    private com.qz.lockmsg.api2.RoomApi sipApi;

    /**
     * Takes the three APIs in the order main, aux, SIP; ApiServiceFactory passes them in that
     * order.
     */
    public DelegatingApiService(
            com.qz.lockmsg.api2.ApiService mainApi,
            com.qz.lockmsg.api2.PaymentApi auxApi,
            com.qz.lockmsg.api2.RoomApi sipApi) {
        this.mainApi = mainApi;
        this.auxApi = auxApi;
        this.sipApi = sipApi;
    }

    /**
     * The pattern for every method below: one call with the same arguments, and the result is
     * returned without subscribing, so this method itself starts no request work.
     */
    @Override
    public Flowable<PhoneRes> fetchPhone(Map<String, String> params) {
        return mainApi.searchPhone(params);
    }

    @Override
    public Flowable<CodeRes> fetchCode(Map<String, String> params) {
        return mainApi.listCodesByFunction(params);
    }

    @Override
    public Flowable<SenceRes> fetchScene(Map<String, String> params) {
        return mainApi.getPayScene(params);
    }

    @Override
    public Flowable<FileBean> uploadFile(@PartMap Map<String, RequestBody> params) {
        return mainApi.uploadFile(params);
    }

    @Override
    public Flowable<ResponseBean> updateProfile(Map<String, String> params) {
        return mainApi.callGeneralInterface(params);
    }

    @Override
    public Flowable<ResponseBean> deleteMessage(Map<String, String> params) {
        // deleteMessage is served by mainApi.queryBalance; the caller gets that method's
        // ResponseBean stream.
        return mainApi.queryBalance(params);
    }

    @Override
    public Flowable<ResponseBean> sendMessage(Map<String, String> params) {
        return mainApi.updateUserEmail(params);
    }

    @Override
    public Flowable<ResponseBean> setLockState(Map<String, String> params) {
        return mainApi.setFriendPrivate(params);
    }

    @Override
    public Flowable<ResponseBean> removeFriend(Map<String, String> params) {
        return mainApi.updateUserPhone(params);
    }

    @Override
    public Flowable<PubRes> fetchPublicAccount(Map<String, String> params) {
        return mainApi.cancelPubById(params);
    }

    @Override
    public Flowable<PubMenuRes> fetchPublicMenu(Map<String, String> params) {
        return mainApi.getPubMenuById(params);
    }

    @Override
    public Flowable<CodeRes> fetchVerifyCode(Map<String, String> params) {
        return mainApi.listByRate(params);
    }

    @Override
    public Flowable<OfflineResponse> fetchOffline(Map<String, String> params) {
        return mainApi.getOfflineMessage(params);
    }

    @Override
    public Flowable<ResponseBean> blockUser(Map<String, String> params) {
        return mainApi.buyGlobalPhone(params);
    }

    @Override
    public Flowable<ResponseBean> unblockUser(Map<String, String> params) {
        return mainApi.findValidation(params);
    }

    @Override
    public Flowable<NoteNickRes> fetchNoteNick(Map<String, String> params) {
        return mainApi.queryUserFriendNoteList(params);
    }

    /**
     * One of two operations routed to auxApi. The multipart map goes to submitRealNameAuth and its
     * ResponseBean is returned, so upload failures surface from that API.
     */
    @Override
    public Flowable<ResponseBean> uploadAvatar(Map<String, RequestBody> params) {
        return auxApi.submitRealNameAuth(params);
    }

    /**
     * The only operation routed to sipApi; fetchSip returns whatever getRoomId emits.
     */
    @Override
    public Flowable<SipRes> fetchSip(Map<String, String> params) {
        return sipApi.getRoomId(params);
    }

    @Override
    public Flowable<UserInfoRes> fetchUserInfo(Map<String, String> params) {
        return mainApi.getUserInfo(params);
    }

    @Override
    public Flowable<PubRes> searchPublic(Map<String, String> params) {
        return mainApi.subPubById(params);
    }

    /**
     * uploadVoice sends its parts through mainApi.uploadHeadPic and returns the FileBean that call
     * yields, the same response type as uploadFile.
     */
    @Override
    public Flowable<FileBean> uploadVoice(Map<String, RequestBody> params) {
        return mainApi.uploadHeadPic(params);
    }

    @Override
    public Flowable<VersionRes> checkVersion(Map<String, String> params) {
        return mainApi.getVersionStatus(params);
    }

    @Override
    public Flowable<SenceRes> fetchSceneList(Map<String, String> params) {
        return mainApi.getAndroidScene(params);
    }

    @Override
    public Flowable<ResponseBean> saveSettings(Map<String, String> params) {
        return mainApi.clearNoDisturbing(params);
    }

    @Override
    public Flowable<SmsRes> fetchSms(@FieldMap Map<String, String> params) {
        return mainApi.sendSms(params);
    }

    /**
     * Parameterless: mainApi.getExternalScene is called with nothing from the caller, and
     * fetchSceneAll below does the same with getExternalChatScene.
     */
    @Override
    public Flowable<SenceRes> fetchDefaultScene() {
        return mainApi.getExternalScene();
    }

    /**
     * The url string goes to mainApi.downloadFile untouched. The returned Response keeps the
     * status and headers, and its body is left for the subscriber to consume.
     */
    @Override
    public Flowable<Response<ResponseBody>> fetchUrl(String url) {
        return mainApi.downloadFile(url);
    }

    @Override
    public Flowable<ResponseBean> bindDevice(Map<String, String> params) {
        return mainApi.sendMailForRetrieve(params);
    }

    /**
     * The map and the text are passed in the same order to mainApi.translateText, so any encoding
     * of text is left to that method.
     */
    @Override
    public Flowable<TranslationRes> translateText(Map<String, String> params, @Query("text") String text) {
        return mainApi.translateText(params, text);
    }

    @Override
    public Flowable<SenceRes> fetchSceneAll() {
        return mainApi.getExternalChatScene();
    }

    @Override
    public Flowable<ResponseBean> confirmPayment(Map<String, String> params) {
        return mainApi.setNoDisturbing(params);
    }

    /**
     * keyword is handed to mainApi.searchUserList as its second argument. No trimming or empty
     * check happens here, so an empty keyword reaches the target as is.
     */
    @Override
    public Flowable<UserListRes> searchUsers(Map<String, String> params, String keyword) {
        return mainApi.searchUserList(params, keyword);
    }

    @Override
    public Flowable<PubRes> fetchPublicList() {
        return mainApi.getPublicList();
    }

    @Override
    public Flowable<PackageListRes> fetchPackageList(Map<String, String> params) {
        return mainApi.getPackageList(params);
    }

    /**
     * setNoteNick passes the nickname unchanged to mainApi.setFriendNickNote; a null noteNick is
     * forwarded too.
     */
    @Override
    public Flowable<ResponseBean> setNoteNick(Map<String, String> params, @Query("note_nick") String noteNick) {
        return mainApi.setFriendNickNote(params, noteNick);
    }

    @Override
    public Flowable<ResponseBean> logout(Map<String, String> params) {
        return mainApi.checkUserIdForPhone(params);
    }

    /**
     * fetchTranslations routes to mainApi.translateTextBatch with content as the second argument.
     * It returns a TranslationListRes rather than the single TranslationRes of translateText.
     */
    @Override
    public Flowable<TranslationListRes> fetchTranslations(Map<String, String> params, @Field("content") String content) {
        return mainApi.translateTextBatch(params, content);
    }

    @Override
    public Flowable<PubDetailRes> fetchPublicDetail(Map<String, String> params) {
        return mainApi.getPubInfoById(params);
    }

    @Override
    public Flowable<CNPhoneRes> fetchPhoneLocation(Map<String, String> params, String city) {
        return mainApi.getCnPhone(params, city);
    }

    @Override
    public Flowable<PubRes> fetchPublicFeed(Map<String, String> params) {
        return mainApi.getPublicListByUserId(params);
    }

    @Override
    public Flowable<PubRes> searchPublicFeed(Map<String, String> params, @Query("keywords") String keywords) {
        return mainApi.queryPublicListByKeywords(params, keywords);
    }

    /**
     * The second auxApi operation: fetchPayStatus calls payForApp with the same map and returns
     * its PayRes stream.
     */
    @Override
    public Flowable<PayRes> fetchPayStatus(Map<String, String> params) {
        return auxApi.payForApp(params);
    }

    /**
     * portVal is forwarded as the second argument to mainApi.getRecord, which decides how it is
     * encoded.
     */
    @Override
    public Flowable<RecordRes> fetchCallRecords(Map<String, String> params, @Query("port_val") String portVal) {
        return mainApi.getRecord(params, portVal);
    }

    @Override
    public Flowable<AdsBean> fetchAds(Map<String, String> params) {
        return mainApi.getFindHeadAdsList(params);
    }

    @Override
    public Flowable<PhoneRes> fetchPhoneDetail(Map<String, String> params) {
        return mainApi.setBindPhone(params);
    }

    /**
     * Like fetchDefaultScene, this carries no caller data; the ResponseBean comes straight from
     * mainApi.init.
     */
    @Override
    public Flowable<ResponseBean> init() {
        return mainApi.init();
    }

    @Override
    public Flowable<DidRes> fetchDid(Map<String, String> params) {
        return mainApi.setDidNumber(params);
    }

    @Override
    public Flowable<PackageRes> fetchPackage(Map<String, String> params) {
        return mainApi.getPackage(params);
    }

    @Override
    public Flowable<FriendBean> fetchFriend(Map<String, String> params) {
        return mainApi.getFriends(params);
    }

    /**
     * reportError is served by mainApi.getImServerIp with the same map; the result type is the
     * generic ResponseBean.
     */
    @Override
    public Flowable<ResponseBean> reportError(Map<String, String> params) {
        return mainApi.getImServerIp(params);
    }

    @Override
    public Flowable<MemberListBean> fetchMembers(Map<String, String> params) {
        return mainApi.getGroupUserList(params);
    }

    /**
     * joinGroup forwards to mainApi.amrToText and, like every route here, adds no handling of its
     * own.
     */
    @Override
    public Flowable<ResponseBean> joinGroup(Map<String, String> params) {
        return mainApi.amrToText(params);
    }

    @Override
    public Flowable<PhoneRes> fetchPhoneNumber(Map<String, String> params) {
        return mainApi.queryPhone(params);
    }

    @Override
    public Flowable<CodeRes> fetchPinCode(Map<String, String> params) {
        return mainApi.listByCountry(params);
    }

    @Override
    public Flowable<ResponseBean> changePassword(Map<String, String> params) {
        return mainApi.getAccountForSecurityCode(params);
    }

    @Override
    public Flowable<ResponseBean> verifyAccount(Map<String, String> params) {
        return mainApi.sendSmsMessage(params);
    }

    @Override
    public Flowable<PhoneRes> fetchPhoneStatus(Map<String, String> params) {
        return mainApi.sendSmsPhone(params);
    }

    @Override
    public Flowable<ResponseBean> markRead(Map<String, String> params) {
        // markRead is answered by mainApi.getUserLastSeq, returning its ResponseBean stream
        // unchanged.
        return mainApi.getUserLastSeq(params);
    }

    @Override
    public Flowable<SenceRes> fetchSceneDetail(Map<String, String> params) {
        return mainApi.getChatScene(params);
    }

    /**
     * fetchPhoneBinding is answered by mainApi.verifySms, yielding a PhoneRes.
     */
    @Override
    public Flowable<PhoneRes> fetchPhoneBinding(Map<String, String> params) {
        return mainApi.verifySms(params);
    }

    @Override
    public Flowable<GroupListBean> fetchGroups(Map<String, String> params) {
        return mainApi.getGroupList(params);
    }

    @Override
    public Flowable<ResponseBean> createGroup(Map<String, String> params) {
        return mainApi.verifyWeb(params);
    }

    /**
     * The last route: dismissGroup forwards to mainApi.sendMailCode and returns its ResponseBean
     * stream unchanged.
     */
    @Override
    public Flowable<ResponseBean> dismissGroup(Map<String, String> params) {
        return mainApi.sendMailCode(params);
    }
}
