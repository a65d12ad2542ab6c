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

import d.a.f_2;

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
     * Only uploadAvatar and fetchPayStatus use auxApi, and only fetchSip uses sipApi. Every other
     * method goes to mainApi.
     */
    private com.qz.lockmsg.net.api.remote.MainApi mainApi;
    private com.qz.lockmsg.api2.PaymentApi auxApi;
    private com.qz.lockmsg.api2.RoomApi sipApi;

    /**
     * The references are stored as given, with no null check. A null target does not fail here.
     * Instead, each method routed to it throws NullPointerException when called, while methods
     * routed elsewhere keep working.
     */
    public DelegatingApiService(
            com.qz.lockmsg.net.api.remote.MainApi mainApi,
            com.qz.lockmsg.api2.PaymentApi auxApi,
            com.qz.lockmsg.api2.RoomApi sipApi) {
        this.mainApi = mainApi;
        this.auxApi = auxApi;
        this.sipApi = sipApi;
    }

    /**
     * Every method in this class is a single forward. It does no validation, copying or error
     * handling, and it returns the target's result unchanged. The caller's map is handed on as the
     * same instance, so a target that changes it changes the caller's map.
     */
    @Override
    public f_2<PhoneRes> fetchPhone(Map<String, String> params) {
        return mainApi.searchPhone(params);
    }

    @Override
    public f_2<CodeRes> fetchCode(Map<String, String> params) {
        return mainApi.listCodesByFunction(params);
    }

    @Override
    public f_2<SenceRes> fetchScene(Map<String, String> params) {
        return mainApi.getPayScene(params);
    }

    @Override
    public f_2<FileBean> uploadFile(@PartMap Map<String, RequestBody> params) {
        return mainApi.uploadFile(params);
    }

    @Override
    public f_2<ResponseBean> updateProfile(Map<String, String> params) {
        return mainApi.callGeneralInterface(params);
    }

    @Override
    public f_2<ResponseBean> deleteMessage(Map<String, String> params) {
        return mainApi.queryBalance(params);
    }

    @Override
    public f_2<ResponseBean> sendMessage(Map<String, String> params) {
        return mainApi.updateUserEmail(params);
    }

    @Override
    public f_2<ResponseBean> setLockState(Map<String, String> params) {
        return mainApi.setFriendPrivate(params);
    }

    @Override
    public f_2<ResponseBean> removeFriend(Map<String, String> params) {
        return mainApi.updateUserPhone(params);
    }

    @Override
    public f_2<PubRes> fetchPublicAccount(Map<String, String> params) {
        return mainApi.cancelPubById(params);
    }

    @Override
    public f_2<PubMenuRes> fetchPublicMenu(Map<String, String> params) {
        return mainApi.getPubMenuById(params);
    }

    @Override
    public f_2<CodeRes> fetchVerifyCode(Map<String, String> params) {
        return mainApi.listByRate(params);
    }

    @Override
    public f_2<OfflineResponse> fetchOffline(Map<String, String> params) {
        return mainApi.getOfflineMessage(params);
    }

    @Override
    public f_2<ResponseBean> blockUser(Map<String, String> params) {
        return mainApi.buyGlobalPhone(params);
    }

    @Override
    public f_2<ResponseBean> unblockUser(Map<String, String> params) {
        return mainApi.findValidation(params);
    }

    @Override
    public f_2<NoteNickRes> fetchNoteNick(Map<String, String> params) {
        return mainApi.queryUserFriendNoteList(params);
    }

    /**
     * This is one of the two calls that go to auxApi instead of mainApi. The multipart map is
     * forwarded as is.
     */
    @Override
    public f_2<ResponseBean> uploadAvatar(Map<String, RequestBody> params) {
        return auxApi.submitRealNameAuth(params);
    }

    /**
     * This is the only method that uses sipApi. If sipApi is null, only this call fails.
     */
    @Override
    public f_2<SipRes> fetchSip(Map<String, String> params) {
        return sipApi.fetchSip(params);
    }

    @Override
    public f_2<UserInfoRes> fetchUserInfo(Map<String, String> params) {
        return mainApi.getUserInfo(params);
    }

    @Override
    public f_2<PubRes> searchPublic(Map<String, String> params) {
        return mainApi.subPubById(params);
    }

    @Override
    public f_2<FileBean> uploadVoice(Map<String, RequestBody> params) {
        return mainApi.uploadHeadPic(params);
    }

    @Override
    public f_2<VersionRes> checkVersion(Map<String, String> params) {
        return mainApi.getVersionStatus(params);
    }

    @Override
    public f_2<SenceRes> fetchSceneList(Map<String, String> params) {
        return mainApi.getAndroidScene(params);
    }

    @Override
    public f_2<ResponseBean> saveSettings(Map<String, String> params) {
        return mainApi.clearNoDisturbing(params);
    }

    @Override
    public f_2<SmsRes> fetchSms(@FieldMap Map<String, String> params) {
        return mainApi.sendSms(params);
    }

    @Override
    public f_2<SenceRes> fetchDefaultScene() {
        return mainApi.getExternalScene();
    }

    /**
     * The URL string is passed through without checks or changes. Whether it is absolute or
     * relative, and how it is resolved, depends on mainApi's declaration.
     */
    @Override
    public f_2<Response<ResponseBody>> fetchUrl(String url) {
        return mainApi.downloadFile(url);
    }

    @Override
    public f_2<ResponseBean> bindDevice(Map<String, String> params) {
        return mainApi.sendMailForRetrieve(params);
    }

    @Override
    public f_2<TranslationRes> translateText(Map<String, String> params, @Query("text") String text) {
        return mainApi.translateText(params, text);
    }

    @Override
    public f_2<SenceRes> fetchSceneAll() {
        return mainApi.getExternalChatScene();
    }

    @Override
    public f_2<ResponseBean> confirmPayment(Map<String, String> params) {
        return mainApi.setNoDisturbing(params);
    }

    @Override
    public f_2<UserListRes> searchUsers(Map<String, String> params, String keyword) {
        return mainApi.searchUserList(params, keyword);
    }

    @Override
    public f_2<PubRes> fetchPublicList() {
        return mainApi.getPublicList();
    }

    @Override
    public f_2<PackageListRes> fetchPackageList(Map<String, String> params) {
        return mainApi.getPackageList(params);
    }

    @Override
    public f_2<ResponseBean> setNoteNick(Map<String, String> params, @Query("note_nick") String noteNick) {
        return mainApi.setFriendNickNote(params, noteNick);
    }

    @Override
    public f_2<ResponseBean> logout(Map<String, String> params) {
        return mainApi.checkUserIdForPhone(params);
    }

    /**
     * content is forwarded as its own argument, not merged into the map.
     */
    @Override
    public f_2<TranslationListRes> fetchTranslations(Map<String, String> params, @Field("content") String content) {
        return mainApi.translateTextBatch(params, content);
    }

    @Override
    public f_2<PubDetailRes> fetchPublicDetail(Map<String, String> params) {
        return mainApi.getPubInfoById(params);
    }

    @Override
    public f_2<CNPhoneRes> fetchPhoneLocation(Map<String, String> params, String city) {
        return mainApi.getCnPhone(params, city);
    }

    @Override
    public f_2<PubRes> fetchPublicFeed(Map<String, String> params) {
        return mainApi.getPublicListByUserId(params);
    }

    @Override
    public f_2<PubRes> searchPublicFeed(Map<String, String> params, @Query("keywords") String keywords) {
        return mainApi.queryPublicListByKeywords(params, keywords);
    }

    /**
     * This goes to auxApi. If auxApi is null, this call and uploadAvatar fail, and nothing else
     * does.
     */
    @Override
    public f_2<PayRes> fetchPayStatus(Map<String, String> params) {
        return auxApi.payForApp(params);
    }

    @Override
    public f_2<RecordRes> fetchCallRecords(Map<String, String> params, @Query("port_val") String portVal) {
        return mainApi.getRecord(params, portVal);
    }

    @Override
    public f_2<AdsBean> fetchAds(Map<String, String> params) {
        return mainApi.getFindHeadAdsList(params);
    }

    @Override
    public f_2<PhoneRes> fetchPhoneDetail(Map<String, String> params) {
        return mainApi.setBindPhone(params);
    }

    /**
     * Takes no arguments and forwards directly to mainApi.init().
     */
    @Override
    public f_2<ResponseBean> init() {
        return mainApi.init();
    }

    @Override
    public f_2<DidRes> fetchDid(Map<String, String> params) {
        return mainApi.setDidNumber(params);
    }

    @Override
    public f_2<PackageRes> fetchPackage(Map<String, String> params) {
        return mainApi.getPackage(params);
    }

    @Override
    public f_2<FriendBean> fetchFriend(Map<String, String> params) {
        return mainApi.getFriends(params);
    }

    @Override
    public f_2<ResponseBean> reportError(Map<String, String> params) {
        return mainApi.getImServerIp(params);
    }

    @Override
    public f_2<MemberListBean> fetchMembers(Map<String, String> params) {
        return mainApi.getGroupUserList(params);
    }

    @Override
    public f_2<ResponseBean> joinGroup(Map<String, String> params) {
        return mainApi.amrToText(params);
    }

    @Override
    public f_2<PhoneRes> fetchPhoneNumber(Map<String, String> params) {
        return mainApi.getPhoneInfo(params);
    }

    @Override
    public f_2<CodeRes> fetchPinCode(Map<String, String> params) {
        return mainApi.listCodesByCountry(params);
    }

    @Override
    public f_2<ResponseBean> changePassword(Map<String, String> params) {
        return mainApi.getAccountForSecurityCode(params);
    }

    @Override
    public f_2<ResponseBean> verifyAccount(Map<String, String> params) {
        return mainApi.sendSmsMessage(params);
    }

    @Override
    public f_2<PhoneRes> fetchPhoneStatus(Map<String, String> params) {
        return mainApi.sendSmsPhone(params);
    }

    @Override
    public f_2<ResponseBean> markRead(Map<String, String> params) {
        return mainApi.getUserLastSeq(params);
    }

    @Override
    public f_2<SenceRes> fetchSceneDetail(Map<String, String> params) {
        return mainApi.getChatScene(params);
    }

    @Override
    public f_2<PhoneRes> fetchPhoneBinding(Map<String, String> params) {
        return mainApi.verifySms(params);
    }

    @Override
    public f_2<GroupListBean> fetchGroups(Map<String, String> params) {
        return mainApi.getGroupList(params);
    }

    @Override
    public f_2<ResponseBean> createGroup(Map<String, String> params) {
        return mainApi.verifyWeb(params);
    }

    @Override
    public f_2<ResponseBean> dismissGroup(Map<String, String> params) {
        return mainApi.sendMailCode(params);
    }
}
