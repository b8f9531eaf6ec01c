package com.daltevex.videodownloaderfortakatak.activity;

import com.daltevex.videodownloaderfortakatak.bean.TakatakResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ProcessUrlApi {

    /**
     * Posts the video link as the form field "url" to the given endpoint; the answer carries the
     * video file's URL.
     */
    @FormUrlEncoded
    @POST
    Call<TakatakResponse> processUrl(@Url String endpoint, @Field("url") String videoUrl);
}
