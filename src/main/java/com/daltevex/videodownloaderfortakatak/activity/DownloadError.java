/*
 * Carries a failure's text to OnDownloadStatusListener.onError; message stays null unless
 * assigned.
 */
package com.daltevex.videodownloaderfortakatak.activity;

public class DownloadError {
    public String message;

    public String getMessage() {
        return message;
    }
}
