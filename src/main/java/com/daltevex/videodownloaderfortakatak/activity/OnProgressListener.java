/*
 * Receives Progress snapshots of bytes received against the total.
 */
package com.daltevex.videodownloaderfortakatak.activity;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
