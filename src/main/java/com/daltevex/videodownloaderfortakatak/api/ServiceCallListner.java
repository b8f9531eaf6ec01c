/*
 * Callbacks ServiceCall uses to report a request; onFailuer receives a null object whenever no
 * server JSON object was parsed.
 */
package com.daltevex.videodownloaderfortakatak.api;

import org.json.JSONObject;

public interface ServiceCallListner {


    void onSuccess(JSONObject jsonObject, String message);

    void onFailuer(JSONObject jsonObject, String message);

    void showProgress();

    void hideProgress();


}
