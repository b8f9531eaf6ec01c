package com.daltevex.videodownloaderfortakatak.activity;

/**
 * Bytes received so far out of the whole download.
 */
public class Progress {
    /**
     * 512 of 2048 bytes is 25%; a totalBytes of zero gives no ratio.
     */
    public long currentBytes;
    public long totalBytes;
}
