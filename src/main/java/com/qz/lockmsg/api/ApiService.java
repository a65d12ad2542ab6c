/*
 * Declares the network operations the app calls, each returning an RxJava 2 Flowable that emits
 * the server's parsed response type. Most operations take a string map whose entries become
 * form-encoded fields via @FieldMap. Uploads take a map of OkHttp RequestBody values sent as
 * multipart parts via @PartMap, and a few add one named @Query or @Field value beside the map.
 * DelegatingApiService implements it by forwarding each call to one of three backing APIs, and
 * ApiServiceFactory builds that implementation. Retrofit reads these parameter annotations only
 * when it generates an implementation itself; the delegating class just passes the values on.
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
import retrofit2.http.Url;

/**
 * ApiService - API 服务接口
 */
public interface ApiService {
    Flowable<PhoneRes> fetchPhone(@FieldMap Map<String, String> params);

    Flowable<CodeRes> fetchCode(@FieldMap Map<String, String> params);

    Flowable<SenceRes> fetchScene(@FieldMap Map<String, String> params);

    /**
     * Multipart upload: each map key names a part, and its RequestBody carries the bytes and media
     * type. The server's reply is parsed into a FileBean; uploadAvatar and uploadVoice follow the
     * same pattern.
     */
    Flowable<FileBean> uploadFile(@PartMap Map<String, RequestBody> params);

    Flowable<ResponseBean> updateProfile(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> deleteMessage(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> sendMessage(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> setLockState(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> removeFriend(@FieldMap Map<String, String> params);

    Flowable<PubRes> fetchPublicAccount(@FieldMap Map<String, String> params);

    Flowable<PubMenuRes> fetchPublicMenu(@FieldMap Map<String, String> params);

    Flowable<CodeRes> fetchVerifyCode(@FieldMap Map<String, String> params);

    Flowable<OfflineResponse> fetchOffline(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> blockUser(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> unblockUser(@FieldMap Map<String, String> params);

    Flowable<NoteNickRes> fetchNoteNick(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> uploadAvatar(@PartMap Map<String, RequestBody> params);

    Flowable<SipRes> fetchSip(@FieldMap Map<String, String> params);

    Flowable<UserInfoRes> fetchUserInfo(@FieldMap Map<String, String> params);

    Flowable<PubRes> searchPublic(@FieldMap Map<String, String> params);

    Flowable<FileBean> uploadVoice(@PartMap Map<String, RequestBody> params);

    Flowable<VersionRes> checkVersion(@FieldMap Map<String, String> params);

    Flowable<SenceRes> fetchSceneList(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> saveSettings(@FieldMap Map<String, String> params);

    Flowable<SmsRes> fetchSms(@FieldMap Map<String, String> params);

    /**
     * Takes no arguments, so the request carries nothing from the caller; fetchSceneAll,
     * fetchPublicList and init are likewise parameterless.
     */
    Flowable<SenceRes> fetchDefaultScene();

    Flowable<Response<ResponseBody>> fetchUrl(@Url String url);

    Flowable<ResponseBean> bindDevice(@FieldMap Map<String, String> params);

    /**
     * Mixes a form-encoded map with a query parameter. The map travels in the body, while text is
     * appended to the URL as a text query value, so long or non-ASCII text is URL-encoded and
     * lengthens the URL.
     */
    Flowable<TranslationRes> translateText(@FieldMap Map<String, String> params, @Query("text") String text);

    Flowable<SenceRes> fetchSceneAll();

    Flowable<ResponseBean> confirmPayment(@FieldMap Map<String, String> params);

    Flowable<UserListRes> searchUsers(@FieldMap Map<String, String> params, @Query("keyword") String keyword);

    Flowable<PubRes> fetchPublicList();

    Flowable<PackageListRes> fetchPackageList(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> setNoteNick(@FieldMap Map<String, String> params, @Query("note_nick") String noteNick);

    Flowable<ResponseBean> logout(@FieldMap Map<String, String> params);

    /**
     * content is sent as one more form field named content next to the map entries; a map that
     * also holds a content key results in both being sent.
     */
    Flowable<TranslationListRes> fetchTranslations(@FieldMap Map<String, String> params, @Field("content") String content);

    Flowable<PubDetailRes> fetchPublicDetail(@FieldMap Map<String, String> params);

    Flowable<CNPhoneRes> fetchPhoneLocation(@FieldMap Map<String, String> params, @Query("city") String city);

    Flowable<PubRes> fetchPublicFeed(@FieldMap Map<String, String> params);

    Flowable<PubRes> searchPublicFeed(@FieldMap Map<String, String> params, @Query("keywords") String keywords);

    Flowable<PayRes> fetchPayStatus(@FieldMap Map<String, String> params);

    Flowable<RecordRes> fetchCallRecords(@FieldMap Map<String, String> params, @Query("port_val") String portVal);

    Flowable<AdsBean> fetchAds(@FieldMap Map<String, String> params);

    Flowable<PhoneRes> fetchPhoneDetail(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> init();

    Flowable<DidRes> fetchDid(@FieldMap Map<String, String> params);

    Flowable<PackageRes> fetchPackage(@FieldMap Map<String, String> params);

    Flowable<FriendBean> fetchFriend(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> reportError(@FieldMap Map<String, String> params);

    Flowable<MemberListBean> fetchMembers(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> joinGroup(@FieldMap Map<String, String> params);

    Flowable<PhoneRes> fetchPhoneNumber(@FieldMap Map<String, String> params);

    Flowable<CodeRes> fetchPinCode(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> changePassword(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> verifyAccount(@FieldMap Map<String, String> params);

    Flowable<PhoneRes> fetchPhoneStatus(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> markRead(@FieldMap Map<String, String> params);

    Flowable<SenceRes> fetchSceneDetail(@FieldMap Map<String, String> params);

    Flowable<PhoneRes> fetchPhoneBinding(@FieldMap Map<String, String> params);

    Flowable<GroupListBean> fetchGroups(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> createGroup(@FieldMap Map<String, String> params);

    Flowable<ResponseBean> dismissGroup(@FieldMap Map<String, String> params);
}
