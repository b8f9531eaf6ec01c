/*
 * Single-method callback for when a download starts or resumes.
 */
package com.daltevex.videodownloaderfortakatak.activity;

public interface OnStartOrResumeListener {

    void onStartOrResume();
}
