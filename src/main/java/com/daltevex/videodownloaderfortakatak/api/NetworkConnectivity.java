/*
 * Reports whether the device has a usable active data network, using the context stored at
 * construction; the answer is true only for mobile, Wi-Fi, WiMAX or Ethernet networks that are
 * connected or connecting.
 */
package com.daltevex.videodownloaderfortakatak.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkConnectivity {
    public Context context;

    public NetworkConnectivity(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        // CONNECTIVITY_SERVICE is a static Context constant, so reaching it through the instance
        // reads the same value.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Starts false, so a null active network (for example no connection at all) and any
        // network type outside the four cases below both return false.
        boolean isConnected = false;
        // isConnectedOrConnecting already includes isConnected, so a network still setting up its
        // link counts as available.
        if (activeNetworkInfo != null && (activeNetworkInfo.isConnected() || activeNetworkInfo.isConnectedOrConnecting())) {

            switch (activeNetworkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    isConnected = true;
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    isConnected = true;
                    break;

                case ConnectivityManager.TYPE_WIMAX:
                    isConnected = true;
                    break;

                case ConnectivityManager.TYPE_ETHERNET:
                    isConnected = true;
                    break;
            }
        }

        Log.d("", "isConnected : " + isConnected);
        return isConnected;
    }

}
