/*
 * Reports a finished download, or its failure as a DownloadError.
 */
package com.daltevex.videodownloaderfortakatak.activity;

public interface OnDownloadStatusListener {

    void onComplete();

    void onError(DownloadError error);
}
