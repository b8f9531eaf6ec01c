/*
 * Gson model mapping the JSON keys videourl, type and code; code is an int, so a missing code
 * leaves it at zero.
 */
package com.daltevex.videodownloaderfortakatak.bean;

import com.google.gson.annotations.SerializedName;

public class TakatakResponse {

    @SerializedName("videourl")
    public String videoUrl;
    @SerializedName("type")
    public String responseType;
    @SerializedName("code")
    public int responseCode;

    public String getVideoUrl() {
        return videoUrl;
    }
}
