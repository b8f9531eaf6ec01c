/*
 * Single-method callback run when a download is paused.
 */
package com.daltevex.videodownloaderfortakatak.activity;

public interface OnPauseListener {

    void onPause();
}
