package com.daltevex.videodownloaderfortakatak;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.daltevex.videodownloaderfortakatak.api.AppClass;

import apistub.ApiStubServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as the manifest joins it, with the app's Retrofit pointed at the stand-in server.
 */
public class AppTestSupport {

    /**
     * Static, so one server serves every test in the JVM.
     */
    public static ApiStubServer server;

    /**
     * Sends every request of AppClass.retrofit to the stand-in server, keeping path and query, and
     * answers on the main looper as Retrofit does on a device (off a device it answers on its own
     * thread).
     */
    public static void pointAppAtStandIn() throws IOException {
        if (server == null) {
            server = new ApiStubServer();
        }
        final HttpUrl base = HttpUrl.get(server.baseUrl());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme("http").host(base.host()).port(base.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
        // Each call replaces the client, so interceptors never stack across tests. Base URL and
        // converters come from the app's own builder.
        AppClass.retrofit = AppClass.retrofit.newBuilder().client(client)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command)).build();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void offline() {
        // A null active network makes the app's connectivity checks report offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds of real time. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10000 ms and returns false, so assertTrue fails instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // Sleeping lets OkHttp's thread finish before the next looper pass.
            Thread.sleep(20);
        }
        return false;
    }

    /** Only a web browser is installed: market and app schemes resolve to nothing. */
    public static void onlyWebIsHandled() {
        // With checkActivities on, starting an intent nothing resolves throws, which sends the app
        // to its web fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** The class of the next started activity that names one, skipping the system's own screens. */
    public static String startedClass() {
        Intent next;
        // Consumes the queue. Intents without a component are dropped, and null comes back when
        // none is left.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
