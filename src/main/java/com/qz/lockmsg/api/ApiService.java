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
import retrofit2.http.Url;

/**
 * ApiService - API 服务接口
 */
public interface ApiService {
    /**
     * Every method is called with a map that callers fill in. The parameter annotations here only
     * take effect when Retrofit builds an implementation of this interface itself.
     * DelegatingApiService does not read them, so the request it sends is shaped by the
     * annotations on the interface it forwards to.
     */
    f_2<PhoneRes> fetchPhone(@FieldMap Map<String, String> params);

    f_2<CodeRes> fetchCode(@FieldMap Map<String, String> params);

    f_2<SenceRes> fetchScene(@FieldMap Map<String, String> params);

    f_2<FileBean> uploadFile(@PartMap Map<String, RequestBody> params);

    f_2<ResponseBean> updateProfile(@FieldMap Map<String, String> params);

    f_2<ResponseBean> deleteMessage(@FieldMap Map<String, String> params);

    f_2<ResponseBean> sendMessage(@FieldMap Map<String, String> params);

    f_2<ResponseBean> setLockState(@FieldMap Map<String, String> params);

    f_2<ResponseBean> removeFriend(@FieldMap Map<String, String> params);

    f_2<PubRes> fetchPublicAccount(@FieldMap Map<String, String> params);

    f_2<PubMenuRes> fetchPublicMenu(@FieldMap Map<String, String> params);

    f_2<CodeRes> fetchVerifyCode(@FieldMap Map<String, String> params);

    f_2<OfflineResponse> fetchOffline(@FieldMap Map<String, String> params);

    f_2<ResponseBean> blockUser(@FieldMap Map<String, String> params);

    f_2<ResponseBean> unblockUser(@FieldMap Map<String, String> params);

    f_2<NoteNickRes> fetchNoteNick(@FieldMap Map<String, String> params);

    /**
     * Multipart like uploadFile, but the result is a plain ResponseBean, not a FileBean.
     */
    f_2<ResponseBean> uploadAvatar(@PartMap Map<String, RequestBody> params);

    f_2<SipRes> fetchSip(@FieldMap Map<String, String> params);

    f_2<UserInfoRes> fetchUserInfo(@FieldMap Map<String, String> params);

    f_2<PubRes> searchPublic(@FieldMap Map<String, String> params);

    f_2<FileBean> uploadVoice(@PartMap Map<String, RequestBody> params);

    f_2<VersionRes> checkVersion(@FieldMap Map<String, String> params);

    f_2<SenceRes> fetchSceneList(@FieldMap Map<String, String> params);

    f_2<ResponseBean> saveSettings(@FieldMap Map<String, String> params);

    f_2<SmsRes> fetchSms(@FieldMap Map<String, String> params);

    /**
     * Takes no parameters, so nothing from the caller reaches this request.
     */
    f_2<SenceRes> fetchDefaultScene();

    f_2<Response<ResponseBody>> fetchUrl(@Url String url);

    f_2<ResponseBean> bindDevice(@FieldMap Map<String, String> params);

    /**
     * Unlike the map, text goes into the URL query string and is URL-encoded there.
     */
    f_2<TranslationRes> translateText(@FieldMap Map<String, String> params, @Query("text") String text);

    f_2<SenceRes> fetchSceneAll();

    f_2<ResponseBean> confirmPayment(@FieldMap Map<String, String> params);

    /**
     * The keyword goes in the query string, not in the map.
     */
    f_2<UserListRes> searchUsers(@FieldMap Map<String, String> params, @Query("keyword") String keyword);

    f_2<PubRes> fetchPublicList();

    f_2<PackageListRes> fetchPackageList(@FieldMap Map<String, String> params);

    /**
     * The nickname goes in the query string alongside the map.
     */
    f_2<ResponseBean> setNoteNick(@FieldMap Map<String, String> params, @Query("note_nick") String noteNick);

    f_2<ResponseBean> logout(@FieldMap Map<String, String> params);

    f_2<TranslationListRes> fetchTranslations(@FieldMap Map<String, String> params, @Field("content") String content);

    f_2<PubDetailRes> fetchPublicDetail(@FieldMap Map<String, String> params);

    f_2<CNPhoneRes> fetchPhoneLocation(@FieldMap Map<String, String> params, @Query("city") String city);

    f_2<PubRes> fetchPublicFeed(@FieldMap Map<String, String> params);

    f_2<PubRes> searchPublicFeed(@FieldMap Map<String, String> params, @Query("keywords") String keywords);

    f_2<PayRes> fetchPayStatus(@FieldMap Map<String, String> params);

    /**
     * portVal travels as a query parameter beside the map.
     */
    f_2<RecordRes> fetchCallRecords(@FieldMap Map<String, String> params, @Query("port_val") String portVal);

    f_2<AdsBean> fetchAds(@FieldMap Map<String, String> params);

    f_2<PhoneRes> fetchPhoneDetail(@FieldMap Map<String, String> params);

    /**
     * Takes no arguments and returns only a ResponseBean.
     */
    f_2<ResponseBean> init();

    f_2<DidRes> fetchDid(@FieldMap Map<String, String> params);

    f_2<PackageRes> fetchPackage(@FieldMap Map<String, String> params);

    f_2<FriendBean> fetchFriend(@FieldMap Map<String, String> params);

    f_2<ResponseBean> reportError(@FieldMap Map<String, String> params);

    f_2<MemberListBean> fetchMembers(@FieldMap Map<String, String> params);

    f_2<ResponseBean> joinGroup(@FieldMap Map<String, String> params);

    f_2<PhoneRes> fetchPhoneNumber(@FieldMap Map<String, String> params);

    f_2<CodeRes> fetchPinCode(@FieldMap Map<String, String> params);

    f_2<ResponseBean> changePassword(@FieldMap Map<String, String> params);

    f_2<ResponseBean> verifyAccount(@FieldMap Map<String, String> params);

    f_2<PhoneRes> fetchPhoneStatus(@FieldMap Map<String, String> params);

    f_2<ResponseBean> markRead(@FieldMap Map<String, String> params);

    f_2<SenceRes> fetchSceneDetail(@FieldMap Map<String, String> params);

    f_2<PhoneRes> fetchPhoneBinding(@FieldMap Map<String, String> params);

    f_2<GroupListBean> fetchGroups(@FieldMap Map<String, String> params);

    f_2<ResponseBean> createGroup(@FieldMap Map<String, String> params);

    f_2<ResponseBean> dismissGroup(@FieldMap Map<String, String> params);
}
