/*
 * A single Retrofit call that posts form fields to getRoomID and yields a SipRes once subscribed.
 */
package com.qz.lockmsg.api2;

import com.qz.lockmsg.model.http.response.SipRes;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RoomApi {
    @FormUrlEncoded
    @POST("getRoomID")
    Flowable<SipRes> getRoomId(@FieldMap Map<String, String> parmas);

}
