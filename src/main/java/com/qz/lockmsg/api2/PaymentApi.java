/*
 * Holds two payment-side Retrofit calls: a multipart upload for real-name checks and a
 * form-encoded app payment request. Each returns a Flowable that runs only when subscribed.
 */
package com.qz.lockmsg.api2;

import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.PayRes;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface PaymentApi {

    /**
     * 实名验证附带上传文件
     */
    @Multipart
    @POST("RealNameAuthe")
    Flowable<ResponseBean> submitRealNameAuth(@PartMap Map<String, RequestBody> params);

    /**
     * Each map entry becomes a form field, and the result is parsed as PayRes.
     */
    @FormUrlEncoded
    @POST("payForApp")
    Flowable<PayRes> payForApp(@FieldMap Map<String, String> parmas);

}
