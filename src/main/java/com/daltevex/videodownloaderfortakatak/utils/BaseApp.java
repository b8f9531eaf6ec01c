/*
 * Application class that publishes itself through a static instance and owns the one
 * AppPreferences that other classes reach through getInstance().getPrefs(). instance and prefs are
 * set in onCreate, so both are null until the application has been created. Startup also registers
 * the notification channel that the app's notification builders name.
 */
package com.daltevex.videodownloaderfortakatak.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.daltevex.videodownloaderfortakatak.R;
import com.daltevex.videodownloaderfortakatak.api.AppClass;

public class BaseApp extends AppClass {
    public static BaseApp instance;
    public AppPreferences prefs;


    public static BaseApp getInstance() {
        return instance;
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Loads the secondary dex files before any class in them is needed, which is why this
        // happens in attachBaseContext and not in onCreate.
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        prefs = new AppPreferences(this);


        createNotificationChannel();
    }

    public AppPreferences getPrefs() {
        return prefs;
    }

    public void createNotificationChannel()
    {
        // Notification channels exist only from API 26; on older versions builders ignore the
        // channel id.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);

            NotificationChannel channel = null;

            String channelId = getString(R.string.default_notification_channel_id);
            String channelName =getString( R.string.default_notification_channel_name);

            channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);

            // Creating a channel whose id already exists leaves its importance unchanged, so
            // calling this on every launch is harmless.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
