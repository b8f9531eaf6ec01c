package com.daltevex.videodownloaderfortakatak.activity;

/**
 * Flags shared by the start-up screens: pk is true while write-storage permission is missing, addss
 * once the splash ad has failed or closed, permission once the ad has closed.
 */
public class Constants {
    public static boolean pk;
    public static boolean addss;
    public static boolean permission;
}
