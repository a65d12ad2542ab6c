/*
 * Declares the Retrofit endpoints the client calls for chat, contacts, service accounts, phone
 * numbers, scenes, translation and account settings. Retrofit builds the implementation, so each
 * method only maps a Java call to an HTTP request and a declared response type. Most methods post
 * a form-encoded body built from the caller's map, and a few also put one value into the URL
 * query. Every call returns a Flowable, so no request is sent until something subscribes. Several
 * methods share the generalInterface path and differ only in the response class they declare.
 */
package com.qz.lockmsg.api2;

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
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.model.http.response.PubDetailRes;
import com.qz.lockmsg.model.http.response.PubMenuRes;
import com.qz.lockmsg.model.http.response.PubRes;
import com.qz.lockmsg.model.http.response.RecordRes;
import com.qz.lockmsg.model.http.response.SenceRes;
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
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Each parameter map entry becomes one form field, and Retrofit URL-encodes the keys and values.
 * The exception is queryPublicListByKeywords: its map is marked encoded = true, so the caller must
 * pass values that are already encoded. Query values go into the URL rather than the body:
 * searchUserList's keyword, setFriendNickNote's note_nick, getCnPhone's city and translateText's
 * text. getRecord's port_val is also marked encoded, so it goes into the URL exactly as given.
 * downloadFile takes a full or relative URL and streams the body instead of buffering it. It
 * returns the raw Response, so the caller can check the status and must close the body.
 */
public interface ApiService {

    /**
     * Sends the map as form fields and gets back the generic ResponseBean. The map holds only
     * strings, so any audio content has to travel as a string value.
     */
    @FormUrlEncoded
    @POST("ApiAmrToText")
    Flowable<ResponseBean> amrToText(@FieldMap Map<String, String> params);


    /**
     * 初始化
     */
    @POST("webInit/pcInit")
    Flowable<ResponseBean> init();
    /**
     * 上传文件
     */
    @Multipart
    @POST("pupload")
    Flowable<FileBean> uploadFile(@PartMap Map<String, RequestBody> params);
    /**
     * 上传头像
     */
    @Multipart
    @POST("headpic")
    Flowable<FileBean> uploadHeadPic(@PartMap Map<String, RequestBody> params);


    /**
     * PhoneRes is shared with queryPhone, setBindPhone, sendSmsPhone and verifySms, so changing
     * that class affects all five calls.
     */
    @FormUrlEncoded
    @POST("searchPhone")
    Flowable<PhoneRes> searchPhone(@FieldMap Map<String, String> params);

    /**
     * listCodesByFunction, listByRate and listByCountry all return CodeRes and differ only in the
     * path, so the same parsing code serves each list.
     */
    @FormUrlEncoded
    @POST("listByFunction")
    Flowable<CodeRes> listCodesByFunction(@FieldMap Map<String, String> params);

    /**
     * This is one of several scene calls that return SenceRes. Unlike getExternalScene and
     * getExternalChatScene, this one takes form fields.
     */
    @FormUrlEncoded
    @POST("getPayAndroidScene")
    Flowable<SenceRes> getPayScene(@FieldMap Map<String, String> params);



    /**
     * 通用
     */
    @FormUrlEncoded
    @POST("generalInterface")
    Flowable<ResponseBean> callGeneralInterface(@FieldMap Map<String, String> params);

    /**
     * Uses the same path and body format as callGeneralInterface; only the declared PhoneRes
     * result differs. The map must therefore request data that fits the PhoneRes shape.
     */
    @FormUrlEncoded
    @POST("generalInterface")
    Flowable<PhoneRes> queryPhone(@FieldMap Map<String, String> params);

    /**
     * 查询余额
     */
    @FormUrlEncoded
    @POST("queryBalance")
    Flowable<ResponseBean> queryBalance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateUserEmail")
    Flowable<ResponseBean> updateUserEmail(@FieldMap Map<String, String> params);

    /**
     * Sends form fields only, and the outcome comes back in the generic ResponseBean, as with
     * updateUserEmail and updateUserPhone.
     */
    @FormUrlEncoded
    @POST("setFriendPrivate")
    Flowable<ResponseBean> setFriendPrivate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateUserPhone")
    Flowable<ResponseBean> updateUserPhone(@FieldMap Map<String, String> params);

    /**
     * Returns PubRes, the same type as subPubById and the service-account list queries, so one
     * code path can handle subscribe and unsubscribe results.
     */
    @FormUrlEncoded
    @POST("cancelPubById")
    Flowable<PubRes> cancelPubById(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getPubMenuById")
    Flowable<PubMenuRes> getPubMenuById(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("listByRate")
    Flowable<CodeRes> listByRate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("listByCountry")
    Flowable<CodeRes> listByCountry(@FieldMap Map<String, String> params);

    /**
     * This is the only endpoint here that yields OfflineResponse.
     */
    @FormUrlEncoded
    @POST("getOfflineMessage")
    Flowable<OfflineResponse> getOfflineMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("buyGlobalPhone")
    Flowable<ResponseBean> buyGlobalPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("findValidation")
    Flowable<ResponseBean> findValidation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("queryUserFriendNoteList")
    Flowable<NoteNickRes> queryUserFriendNoteList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getUserInfo")
    Flowable<UserInfoRes> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * 服务号订阅
     */
    @FormUrlEncoded
    @POST("subPubById")
    Flowable<PubRes> subPubById(@FieldMap Map<String, String> params);

    /**
     * Posts the caller's fields and yields VersionRes; no other call here returns that type.
     */
    @FormUrlEncoded
    @POST("getVersionStatus")
    Flowable<VersionRes> getVersionStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getScenectForAndroid")
    Flowable<SenceRes> getAndroidScene(@FieldMap Map<String, String> params);
    /**
     * 取消免打扰
     */
    @FormUrlEncoded
    @POST("clearNoDisturbing")
    Flowable<ResponseBean> clearNoDisturbing(@FieldMap Map<String, String> params);

    @POST("getExternalScenectForAndroid")
    Flowable<SenceRes> getExternalScene();

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Flowable<Response<ResponseBody>> downloadFile(@Url String url);

    @FormUrlEncoded
    @POST("sendMailForRetrieve")
    Flowable<ResponseBean> sendMailForRetrieve(@FieldMap Map<String, String> params);
    /**
     * 文字翻译
     */
    @FormUrlEncoded
    @POST("textTranslation")
    Flowable<TranslationRes> translateText(@FieldMap Map<String, String> params,@Query("text") String text);

    @POST("getExternalChatAndroidScene")
    Flowable<SenceRes> getExternalChatScene();

    @FormUrlEncoded
    @POST("setNoDisturbing")
    Flowable<ResponseBean> setNoDisturbing(@FieldMap Map<String, String> params);

    /**
     * 搜索用户列表
     */
    @FormUrlEncoded
    @POST("searchUserList")
    Flowable<UserListRes> searchUserList(@FieldMap Map<String, String> params,@Query("keyword") String keywords);
    /**
     * 获取服务号列表
     */
    @POST("getPublist")
    Flowable<PubRes> getPublicList();
    /**
     * 查询套餐余量
     */
    @FormUrlEncoded
    @POST("generalInterface")
    Flowable<PackageListRes> getPackageList(@FieldMap Map<String, String> params);

    /**
     * The nickname goes into the URL as the note_nick query value, which Retrofit encodes. The
     * rest of the map travels in the form body.
     */
    @FormUrlEncoded
    @POST("setFriendNickNote")
    Flowable<ResponseBean> setFriendNickNote(@FieldMap Map<String, String> params,@Query("note_nick") String note_nick);

    @FormUrlEncoded
    @POST("checkUserIdForPhone")
    Flowable<ResponseBean> checkUserIdForPhone(@FieldMap Map<String, String> params);

    /**
     *批量文字翻译
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST("textBatchTranslation")
    Flowable<TranslationListRes> translateTextBatch(@FieldMap Map<String, String> params,@Field("content") String content);


    /**
     *服务号详情
     */
    @FormUrlEncoded
    @POST("getPubinfoById")
    Flowable<PubDetailRes> getPubInfoById(@FieldMap Map<String, String> params);

    /**
     * 获取号码归属地
     */
    @FormUrlEncoded
    @POST("generalInterface")
    Flowable<CNPhoneRes> getCnPhone(@FieldMap Map<String, String> params,@Query("city") String number);


    /**
     * 自己订阅的服务号列表
     */
    @FormUrlEncoded
    @POST("getPublistByUserid")
    Flowable<PubRes> getPublicListByUserId(@FieldMap Map<String, String> params);

    /**
     * 搜索服务号(用户id或服务号名称)
     */
    @FormUrlEncoded
    @POST("queryPublistByKeywords")
    Flowable<PubRes> queryPublicListByKeywords(@FieldMap(encoded = true) Map<String, String> params,@Query(value = "keywords") String pub_name);

    /**
     * 发送短信/邮件
     */
    @FormUrlEncoded
    @POST("sms")
    Flowable<SmsRes> sendSms(@FieldMap Map<String, String> params);

    /**
     * 标记号码/通话记录
     */
    @FormUrlEncoded
    @POST("generalInterface")
    Flowable<RecordRes> getRecord(@FieldMap Map<String, String> params, @Query(value = "port_val", encoded = true) String content);

    /**
     * 获取发现页顶部广告列表
     */
    @FormUrlEncoded
    @POST("getFindHeadAdertList")
    Flowable<AdsBean> getFindHeadAdsList(@FieldMap Map<String, String> params);

    /**
     * 手机号绑定
     */
    @FormUrlEncoded
    @POST("setBindPhone")
    Flowable<PhoneRes> setBindPhone(@FieldMap Map<String, String> params);

    /**
     * 设置did号码
     */
    @FormUrlEncoded
    @POST("setDidNumber")
    Flowable<DidRes> setDidNumber(@FieldMap Map<String, String> params);

    /**
     * Shares generalInterface with getPackageList but declares PackageRes instead of
     * PackageListRes. Use the method whose type matches what the map requests.
     */
    @FormUrlEncoded
    @POST("generalInterface")
    Flowable<PackageRes> getPackage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getFriends")
    Flowable<FriendBean> getFriends(@FieldMap Map<String, String> params);

    /**
     * 获取socket服务器地址以及端口号
     */
    @FormUrlEncoded
    @POST("getImServerIpForSetUpCode")
    Flowable<ResponseBean> getImServerIp(@FieldMap Map<String, String> params);

    /**
     * 群成员同步
     */
    @FormUrlEncoded
    @POST("getGroupUserList")
    Flowable<MemberListBean> getGroupUserList(@FieldMap Map<String, String> params);

    /**
     * 获取群列表
     */
    @FormUrlEncoded
    @POST("getGroupList")
    Flowable<GroupListBean> getGroupList(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getAccountForSecurityCode")
    Flowable<ResponseBean> getAccountForSecurityCode(@FieldMap Map<String, String> params);

    /**
     * 忘记密码=》发送验证码
     */
    @FormUrlEncoded
    @POST("sendMailCode")
    Flowable<ResponseBean> sendMailCode(@FieldMap Map<String, String> params);

    /**
     * The sendSMS path is separate from the sms and smsSend paths used by sendSms and
     * sendSmsPhone, and this call returns only the generic ResponseBean.
     */
    @FormUrlEncoded
    @POST("sendSMS")
    Flowable<ResponseBean> sendSmsMessage(@FieldMap Map<String, String> params);

    /**
     * The path stays verfyWeb whatever the method is called, because only the path string selects
     * the endpoint.
     */
    @FormUrlEncoded
    @POST("verfyWeb")
    Flowable<ResponseBean> verifyWeb(@FieldMap Map<String, String> params);

    /**
     * 手机向系统发送信息
     */
    @FormUrlEncoded
    @POST("smsSend")
    Flowable<PhoneRes> sendSmsPhone(@FieldMap Map<String, String> params);

    /**
     * 获取用户最新
     */
    @FormUrlEncoded
    @POST("getUserLastSeq")
    Flowable<ResponseBean> getUserLastSeq(@FieldMap Map<String, String> params);

    /**
     * 获取聊天背景
     */
    @FormUrlEncoded
    @POST("getChatAndroidScene")
    Flowable<SenceRes> getChatScene(@FieldMap Map<String, String> params);

    /**
     * 验证短信验证码
     */
    @FormUrlEncoded
    @POST("verifySMS")
    Flowable<PhoneRes> verifySms(@FieldMap Map<String, String> params);

}
