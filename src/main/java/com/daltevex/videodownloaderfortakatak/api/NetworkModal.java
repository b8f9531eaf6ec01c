/*
 * Static entry points that pair each Api endpoint with ServiceCall. Each one builds the Call from
 * AppClass.getApi() with the caller's arguments and passes it, with the activity and listener, to
 * a new ServiceCall, which checks connectivity and enqueues at once. Results come back only
 * through the listener; none of these methods returns a value or keeps the ServiceCall.
 */
package com.daltevex.videodownloaderfortakatak.api;

import android.app.Activity;

import com.daltevex.videodownloaderfortakatak.bean.Audio;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class NetworkModal {

    /**
     * This method takes search before language while Api.readyvideoList takes language first; the
     * arguments are reordered below so each value reaches its own form field.
     */
    public static void getReadyVideoList(Activity activity, String search, String language, String filterType, String mode, String offset, ServiceCallListner serviceCallListner) {
        Call<ResponseBody> call = AppClass.getApi().readyvideoList(
                language,
                search,
                filterType,
                mode,
                offset
        );
        // The constructor itself sends the request. The object is not stored here; the enqueued
        // callback refers to its fields until the response arrives.
        new ServiceCall(activity, call, serviceCallListner);
    }

    public static void getLanguage(Activity activity, ServiceCallListner serviceCallListner) {
        Call<ResponseBody> call = AppClass.getApi().getLanguage();
        new ServiceCall(activity, call, serviceCallListner);
    }

    /**
     * Arguments are passed in the same order as Api.videoList, including the Audio object for
     * category_id.
     */
    public static void getVideoList(Activity activity, Audio category_id, String language, String search, String offset, String category, ServiceCallListner serviceCallListner) {
        Call<ResponseBody> call = AppClass.getApi().videoList(category_id, language, search, offset, category);
        new ServiceCall(activity, call, serviceCallListner);
    }

    public static void getCategoryList(Activity activity, ServiceCallListner serviceCallListner) {
        Call<ResponseBody> call = AppClass.getApi().categoryList();
        new ServiceCall(activity, call, serviceCallListner);
    }

    /**
     * Device identifiers and token go out as form fields; the listener receives the first element
     * of the "response" array, as with the other calls.
     */
    public static void updateDeviceToken(Activity activity,
                                         String username,
                                         String device_token,
                                         String device_id,
                                         String device_name,
                                         String device_type,
                                         ServiceCallListner serviceCallListner) {
        Call<ResponseBody> call = AppClass.getApi().updateDeviceToken(
                username,
                device_token,
                device_id,
                device_name,
                device_type
        );
        new ServiceCall(activity, call, serviceCallListner);
    }


}
