/*
 * Application subclass that runs once at process start. It creates the notification channel and
 * fills static holders (preferences, snackbar helper, connectivity checker and one shared
 * Retrofit) that the rest of the code reaches through AppClass. getApi depends on onCreate having
 * run, since retrofit is null until then.
 */
package com.daltevex.videodownloaderfortakatak.api;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import c.c.b_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class AppClass extends Application {

    /**
     * These statics are assigned only in onCreate, so reading them before Application.onCreate
     * finishes yields null.
     */
    public static Retrofit retrofit;
    public static NetworkConnectivity networkConnectivity;
    public static AppClass instance;
    public static Preferences preferences;
    public static SnackBarView snackBarView;

    /**
     * get the api instance
     *
     * @return {@link Api}
     */
    public static Api getApi() {
        // A new Api proxy is made on each call, and NetworkModal calls this once per request, but
        // every proxy shares the single Retrofit and OkHttpClient built in onCreate.
        return retrofit.create(Api.class);
    }

    public int activityReferences = 0;
    public boolean isActivityChangingConfigurations = false;

    public void initChannels(Context context) {
        // Notification channels exist only from Android O (API 26), so older versions need none
        // and return early.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // Notifications posted on API 26+ appear only if they use this channel id "default";
        // creating a channel that already exists does not duplicate it.
        NotificationChannel channel = new NotificationChannel("default", "Ignite", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Channel description");
        notificationManager.createNotificationChannel(channel);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        initChannels(this);

        instance = this;
        preferences = new Preferences(this);
        snackBarView = new SnackBarView();
        networkConnectivity = new NetworkConnectivity(this);
        // init retrofit and okhttp
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .callTimeout(5, TimeUnit.MINUTES);
        // All four timeouts are five minutes. callTimeout limits the whole call, including reading
        // the body, so a stalled request can take up to that long before onFailure runs.
        OkHttpClient okHttpClient = okHttpClientBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Api.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create());
        retrofit = builder.build();

        b_2.b_3 builder1 = b_2.a();
        builder1.b(true);
        b_2 config = builder1.a();
        c.c.a.l(getApplicationContext(), config);

    }

}
