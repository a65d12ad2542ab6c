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

import d.a.f_2;

import f.P;
import f.T;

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

public interface ApiService {

    @FormUrlEncoded
    @POST("ApiAmrToText")
    f_2<ResponseBean> amrToText(@FieldMap Map<String, String> params);


    /**
     * 初始化
     */
    @POST("webInit/pcInit")
    f_2<ResponseBean> init();
    /**
     * 上传文件
     */
    @Multipart
    @POST("pupload")
    f_2<FileBean> uploadFile(@PartMap Map<String, P> params);
    /**
     * 上传头像
     */
    @Multipart
    @POST("headpic")
    f_2<FileBean> uploadHeadPic(@PartMap Map<String, P> params);


    /**
     * PhoneRes is shared with queryPhone, setBindPhone, sendSmsPhone and verifySms.
     */
    @FormUrlEncoded
    @POST("searchPhone")
    f_2<PhoneRes> searchPhone(@FieldMap Map<String, String> params);

    /**
     * listByRate and listByCountry also return CodeRes, so the same parsing applies to all three
     * lists.
     */
    @FormUrlEncoded
    @POST("listByFunction")
    f_2<CodeRes> listCodesByFunction(@FieldMap Map<String, String> params);

    /**
     * getPayScene, getAndroidScene, getExternalScene, getExternalChatScene and getChatScene all
     * parse into SenceRes.
     */
    @FormUrlEncoded
    @POST("getPayAndroidScene")
    f_2<SenceRes> getPayScene(@FieldMap Map<String, String> params);



    /**
     * 通用
     */
    @FormUrlEncoded
    @POST("generalInterface")
    f_2<ResponseBean> callGeneralInterface(@FieldMap Map<String, String> params);

    /**
     * Same generalInterface endpoint as callGeneralInterface, getPackageList, getCnPhone,
     * getRecord and getPackage. Only the declared response type differs, so choosing the method
     * chooses how the reply is parsed.
     */
    @FormUrlEncoded
    @POST("generalInterface")
    f_2<PhoneRes> queryPhone(@FieldMap Map<String, String> params);

    /**
     * 查询余额
     */
    @FormUrlEncoded
    @POST("queryBalance")
    f_2<ResponseBean> queryBalance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateUserEmail")
    f_2<ResponseBean> updateUserEmail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("setFriendPrivate")
    f_2<ResponseBean> setFriendPrivate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateUserPhone")
    f_2<ResponseBean> updateUserPhone(@FieldMap Map<String, String> params);

    /**
     * Parsed as PubRes, the same type as subPubById and the service-number list queries.
     */
    @FormUrlEncoded
    @POST("cancelPubById")
    f_2<PubRes> cancelPubById(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getPubMenuById")
    f_2<PubMenuRes> getPubMenuById(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("listByRate")
    f_2<CodeRes> listByRate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("listByCountry")
    f_2<CodeRes> listByCountry(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getOfflineMessage")
    f_2<OfflineResponse> getOfflineMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("buyGlobalPhone")
    f_2<ResponseBean> buyGlobalPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("findValidation")
    f_2<ResponseBean> findValidation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("queryUserFriendNoteList")
    f_2<NoteNickRes> queryUserFriendNoteList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getUserInfo")
    f_2<UserInfoRes> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * 服务号订阅
     */
    @FormUrlEncoded
    @POST("subPubById")
    f_2<PubRes> subPubById(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getVersionStatus")
    f_2<VersionRes> getVersionStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getScenectForAndroid")
    f_2<SenceRes> getAndroidScene(@FieldMap Map<String, String> params);
    /**
     * 取消免打扰
     */
    @FormUrlEncoded
    @POST("clearNoDisturbing")
    f_2<ResponseBean> clearNoDisturbing(@FieldMap Map<String, String> params);

    @POST("getExternalScenectForAndroid")
    f_2<SenceRes> getExternalScene();

    /**
     * 下载文件
     */
    @Streaming
    @GET
    f_2<Response<T>> downloadFile(@Url String url);

    @FormUrlEncoded
    @POST("sendMailForRetrieve")
    f_2<ResponseBean> sendMailForRetrieve(@FieldMap Map<String, String> params);
    /**
     * 文字翻译
     */
    @FormUrlEncoded
    @POST("textTranslation")
    f_2<TranslationRes> translateText(@FieldMap Map<String, String> params,@Query("text") String text);

    /**
     * Like getExternalScene, a POST without a body. getChatScene is the scene call that sends
     * parameters.
     */
    @POST("getExternalChatAndroidScene")
    f_2<SenceRes> getExternalChatScene();

    /**
     * Counterpart of clearNoDisturbing. Both send only the map.
     */
    @FormUrlEncoded
    @POST("setNoDisturbing")
    f_2<ResponseBean> setNoDisturbing(@FieldMap Map<String, String> params);

    /**
     * 搜索用户列表
     */
    @FormUrlEncoded
    @POST("searchUserList")
    f_2<UserListRes> searchUserList(@FieldMap Map<String, String> params,@Query("keyword") String keywords);
    /**
     * 获取服务号列表
     */
    @POST("getPublist")
    f_2<PubRes> getPublicList();
    /**
     * 查询套餐余量
     */
    @FormUrlEncoded
    @POST("generalInterface")
    f_2<PackageListRes> getPackageList(@FieldMap Map<String, String> params);

    /**
     * note_nick goes in the query string, encoded by Retrofit, not in the form body.
     */
    @FormUrlEncoded
    @POST("setFriendNickNote")
    f_2<ResponseBean> setFriendNickNote(@FieldMap Map<String, String> params,@Query("note_nick") String note_nick);

    @FormUrlEncoded
    @POST("checkUserIdForPhone")
    f_2<ResponseBean> checkUserIdForPhone(@FieldMap Map<String, String> params);

    /**
     *批量文字翻译
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST("textBatchTranslation")
    f_2<TranslationListRes> translateTextBatch(@FieldMap Map<String, String> params,@Field("content") String content);


    /**
     *服务号详情
     */
    @FormUrlEncoded
    @POST("getPubinfoById")
    f_2<PubDetailRes> getPubInfoById(@FieldMap Map<String, String> params);

    /**
     * 获取号码归属地
     */
    @FormUrlEncoded
    @POST("generalInterface")
    f_2<CNPhoneRes> getCnPhone(@FieldMap Map<String, String> params,@Query("city") String number);


    /**
     * 自己订阅的服务号列表
     */
    @FormUrlEncoded
    @POST("getPublistByUserid")
    f_2<PubRes> getPublicListByUserId(@FieldMap Map<String, String> params);

    /**
     * 搜索服务号(用户id或服务号名称)
     */
    @FormUrlEncoded
    @POST("queryPublistByKeywords")
    f_2<PubRes> queryPublicListByKeywords(@FieldMap(encoded = true) Map<String, String> params,@Query(value = "keywords") String pub_name);

    /**
     * 发送短信/邮件
     */
    @FormUrlEncoded
    @POST("sms")
    f_2<SmsRes> sendSms(@FieldMap Map<String, String> params);

    /**
     * 标记号码/通话记录
     */
    @FormUrlEncoded
    @POST("generalInterface")
    f_2<RecordRes> getRecord(@FieldMap Map<String, String> params, @Query(value = "port_val", encoded = true) String content);

    /**
     * 获取发现页顶部广告列表
     */
    @FormUrlEncoded
    @POST("getFindHeadAdertList")
    f_2<AdsBean> getFindHeadAdsList(@FieldMap Map<String, String> params);

    /**
     * 手机号绑定
     */
    @FormUrlEncoded
    @POST("setBindPhone")
    f_2<PhoneRes> setBindPhone(@FieldMap Map<String, String> params);

    /**
     * 设置did号码
     */
    @FormUrlEncoded
    @POST("setDidNumber")
    f_2<DidRes> setDidNumber(@FieldMap Map<String, String> params);

    /**
     * Another generalInterface call, parsed as PackageRes rather than the PackageListRes of
     * getPackageList.
     */
    @FormUrlEncoded
    @POST("generalInterface")
    f_2<PackageRes> getPackage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getFriends")
    f_2<FriendBean> getFriends(@FieldMap Map<String, String> params);

    /**
     * 获取socket服务器地址以及端口号
     */
    @FormUrlEncoded
    @POST("getImServerIpForSetUpCode")
    f_2<ResponseBean> getImServerIp(@FieldMap Map<String, String> params);

    /**
     * 群成员同步
     */
    @FormUrlEncoded
    @POST("getGroupUserList")
    f_2<MemberListBean> getGroupUserList(@FieldMap Map<String, String> params);

    /**
     * 获取群列表
     */
    @FormUrlEncoded
    @POST("getGroupList")
    f_2<GroupListBean> getGroupList(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getAccountForSecurityCode")
    f_2<ResponseBean> getAccountForSecurityCode(@FieldMap Map<String, String> params);

    /**
     * 忘记密码=》发送验证码
     */
    @FormUrlEncoded
    @POST("sendMailCode")
    f_2<ResponseBean> sendMailCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sendSMS")
    f_2<ResponseBean> sendSmsMessage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("verfyWeb")
    f_2<ResponseBean> verifyWeb(@FieldMap Map<String, String> params);

    /**
     * 手机向系统发送信息
     */
    @FormUrlEncoded
    @POST("smsSend")
    f_2<PhoneRes> sendSmsPhone(@FieldMap Map<String, String> params);

    /**
     * 获取用户最新
     */
    @FormUrlEncoded
    @POST("getUserLastSeq")
    f_2<ResponseBean> getUserLastSeq(@FieldMap Map<String, String> params);

    /**
     * 获取聊天背景
     */
    @FormUrlEncoded
    @POST("getChatAndroidScene")
    f_2<SenceRes> getChatScene(@FieldMap Map<String, String> params);

    /**
     * 验证短信验证码
     */
    @FormUrlEncoded
    @POST("verifySMS")
    f_2<PhoneRes> verifySms(@FieldMap Map<String, String> params);

}
