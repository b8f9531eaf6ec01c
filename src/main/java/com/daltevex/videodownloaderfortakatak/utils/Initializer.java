/*
 * Holds a single static initialize method that takes a Context and runs no statements.
 */
package com.daltevex.videodownloaderfortakatak.utils;

import android.content.Context;

public class Initializer {
    public static void initialize(Context context){



    }
}
