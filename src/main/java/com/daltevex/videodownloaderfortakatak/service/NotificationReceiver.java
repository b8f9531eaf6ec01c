/*
 * Handles the "Stop" broadcast from the clipboard service's notification. It turns off the "Auto"
 * preference, stops Clipboard, and then signals the home screen's handler if one exists.
 */
package com.daltevex.videodownloaderfortakatak.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltevex.videodownloaderfortakatak.activity.VideoDownloadFragment;
import com.daltevex.videodownloaderfortakatak.utils.BaseApp;

public class NotificationReceiver extends BroadcastReceiver {

    public String Auto = "Auto";

    public String Stop = "Stop";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (Stop.equals(action)) {
            // Goes through BaseApp's shared AppPreferences, whose commit finishes writing before
            // the service is stopped.
            BaseApp.getInstance().getPrefs().setBoolean(Auto, false);
            context.stopService(new Intent(context, Clipboard.class));
            // The home screen's switch mirrors the new "Auto" value, when it is showing.
            if (VideoDownloadFragment.autoSaveHandler != null) {
                VideoDownloadFragment.autoSaveHandler.sendEmptyMessage(200);
            }
        }


    }

}
