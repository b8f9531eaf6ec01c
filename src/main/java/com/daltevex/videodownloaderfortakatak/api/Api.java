/*
 * Declares the Retrofit endpoints the app calls. Each method returns an unexecuted Call with a raw
 * ResponseBody, and NetworkModal hands it to ServiceCall, which parses the JSON itself instead of
 * going through Gson. Relative paths resolve against baseUrl, while the absolute URLs in some
 * annotations bypass it.
 */
package com.daltevex.videodownloaderfortakatak.api;

import com.daltevex.videodownloaderfortakatak.bean.Audio;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface Api {

    /**
     * Retrofit rejects a base URL that does not end in a slash, and the trailing slash makes
     * relative paths such as "readyvideoList" get appended after "feed/" instead of replacing that
     * segment.
     */
    String baseUrl = "https://mxshorts.mxplay.com/v1/feed/";

    /**
     * FormUrlEncoded sends each Field as a form body pair. All five values are strings, so offset
     * travels as text rather than as a number.
     */
    @FormUrlEncoded
    @POST("readyvideoList")
    Call<ResponseBody> readyvideoList(@Field("language") String language,
                           @Field("search") String search,
                           @Field("filter_type") String filterType,
                           @Field("mode") String mode,
                           @Field("offset") String offset
    );


    @GET("languageList")
    Call<ResponseBody> getLanguage();

    /**
     * The path is a full URL, so Retrofit ignores baseUrl for this call and sends the five form
     * fields straight to that host.
     */
    @FormUrlEncoded
    @POST("https://v.mxtakatak.com/vQZT/9e945a38")
    Call<ResponseBody> videoList(@Field("category_id") Audio category_id,
                      @Field("language") String language,
                      @Field("search") String search,
                      @Field("offset") String offset,
                      @Field("category") String category
    );


    /**
     * Like videoList, this GET uses an absolute URL and never combines it with baseUrl.
     */
    @GET("https://statusbeats.page.link/CategoryList")
    Call<ResponseBody> categoryList();

    @FormUrlEncoded
    @POST("update-device-token")
    Call<ResponseBody> updateDeviceToken(@Field("username") String username,
                              @Field("device_token") String device_token,
                              @Field("device_id") String deviceID,
                              @Field("device_name") String deviceName,
                              @Field("device_type") String device_type
    );

}
