package com.daltevex.videodownloaderfortakatak.utils;

import com.daltevex.videodownloaderfortakatak.bean.TakatakResponse;
import com.google.gson.Gson;

public class ResponseDecoder {

    /**
     * Reads a processUrl answer and returns its video URL.
     */
    public static String decode(String body) {
        // Malformed JSON throws JsonSyntaxException, which reaches the caller uncaught.
        return new Gson().fromJson(body, TakatakResponse.class).getVideoUrl();
    }
}
