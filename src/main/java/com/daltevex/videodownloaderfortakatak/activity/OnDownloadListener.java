/*
 * Callback pair for whether a download ended in success or failure.
 */
package com.daltevex.videodownloaderfortakatak.activity;

public interface OnDownloadListener {

    void onSuccess();

    void onFailed();
}
