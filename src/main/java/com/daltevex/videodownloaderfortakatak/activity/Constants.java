package com.daltevex.videodownloaderfortakatak.activity;

/**
 * Flags shared by the start-up screens: storagePermissionMissing is true while write-storage
 * permission is missing, splashAdDone once the splash ad has failed or closed, splashAdClosed once
 * the ad has closed.
 */
public class Constants {
    /**
     * Static, so the flags last as long as the process and start false in each new one.
     */
    public static boolean storagePermissionMissing;
    public static boolean splashAdDone;
    public static boolean splashAdClosed;
}
