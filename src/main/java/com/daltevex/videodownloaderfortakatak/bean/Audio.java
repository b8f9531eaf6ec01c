/*
 * Gson model for an audio item. Each field is filled from the JSON key in its SerializedName, and
 * a key missing from the JSON leaves its field null.
 */
package com.daltevex.videodownloaderfortakatak.bean;

import com.google.gson.annotations.SerializedName;

public class Audio {
    @SerializedName("id")
    public String audioId;
    @SerializedName("img")
    public String audioImage;
    @SerializedName("name")
    public String audioName;
    @SerializedName("type")
    public String audioType;
    @SerializedName("url")
    public String audioUrl;
}
