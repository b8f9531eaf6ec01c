/*
 * Shows a splash screen while an interstitial loads, then moves on to HomeActivity. onCreate
 * records the storage-permission state in Constants, starts the interstitial request and a
 * one-second timer, then registers the ad callbacks. The ticks and the callbacks share adLoaded
 * and the timer field: the path that moves on first cancels the timer and sets it to null, and
 * onAdFailedToLoad reads a null timer as a sign that another path has already moved on.
 * Constants.storagePermissionMissing decides whether HomeActivity starts before the ad is shown or
 * only once it is closed.
 */
package com.daltevex.videodownloaderfortakatak.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import b.v.z;

import c.d.b.a.a.c_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.l;

import com.daltevex.videodownloaderfortakatak.R;
import com.daltevex.videodownloaderfortakatak.api.NetworkConnectivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends Activity
{
    public l mInterstitialAd;
    public ProgressDialog dialog;
    public NetworkConnectivity connectionDetector;
    /**
     * Set by onAdLoaded and read on every tick.
     */
    public boolean adLoaded;
    public Timer timer;
    /**
     * Counts ticks; the first tick fires at once, so the value is 1 at time zero.
     */
    public int elapsedSeconds = 0;
    public Handler handler;
    /**
     * A background Timer fires at 0 ms and then every 1000 ms, but each tick only posts its work
     * to handler. handler is created here on the calling thread, so the state checks and
     * startActivity run on that thread.
     */
    private void startTimer() {
        timer = new Timer();
        elapsedSeconds = 0;
        handler = new Handler();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        elapsedSeconds++;
                        if (adLoaded) {
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            // While storagePermissionMissing is true, HomeActivity is not started
                            // here; onAdClosed starts it after the ad instead.
                            if (!Constants.storagePermissionMissing) {
                                startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class).putExtra("none", "none"));
                            }
                            // adLoaded stays true, but the timer is cancelled and nulled just
                            // above, so the ad is shown only once.
                            mInterstitialAd.e();
                        } else if (elapsedSeconds > 7) {
                            // After 8 ticks, about 7 seconds, the splash gives up on an ad that
                            // has not loaded. It opens HomeActivity and finishes.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class).putExtra("none", "none"));
                            finish();
                        }
                    }

                });

            }
        };
        timer.schedule(timerTask, 0, 1000);

    }

    /**
     * The permission flag is set before startTimer, because each tick reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // storagePermissionMissing records whether write-storage permission is missing. Below API 23
        // it keeps its earlier value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                Constants.storagePermissionMissing = true;
            }else{
                Constants.storagePermissionMissing = false;
            }
        }

        try{
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Hides the navigation bar; the sticky immersive flag lets a swipe show it briefly
            // before it hides again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }catch(NullPointerException e){e.printStackTrace();}


        // Reset on each launch; only the failure and close callbacks set it back to true.
        Constants.splashAdDone=false;

        z.J(this, getString(R.string.AdmobAppID));


        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new l(this);
        mInterstitialAd.c(getString(R.string.AdmobInterstitial_Splash));
        c.d.b.a.a.e_2 interstitialRequest =
                new c.d.b.a.a.e_2.a()
                        .b();

        mInterstitialAd.a(interstitialRequest);

        startTimer();

        // The callbacks are handed over after the request and the timer have started.
        mInterstitialAd.b(new c_2() {
            public SharedPreferences.Editor editor;

            @Override
            public void onAdFailedToLoad(int paramInt) {
                // With no timer left, the timeout has already opened HomeActivity, or the splash
                // has closed.
                if (timer == null)
                    return;
                timer.cancel();
                timer = null;
                Constants.splashAdDone = true;

                startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class).putExtra("none", "none"));
                finish();

            }

            @Override
            public void onAdLeftApplication() {
            }

            // When permission was missing, the tick did not start HomeActivity before showing the
            // ad, so it is started here; otherwise HomeActivity is already open and the splash
            // only finishes.
            @Override
            public void onAdClosed() {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                Constants.splashAdDone = true;
                Constants.splashAdClosed=true;
                if (Constants.storagePermissionMissing) {
                    startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class).putExtra("none", "none"));
                }
                finish();

            }

            @Override
            public void onAdLoaded()
            {
                // Only sets the flag; the next tick, at most about a second later, acts on it.
                adLoaded=true;
            }

            @Override
            public void onAdOpened()
            {
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash closed before the ad step ends opens no screen later.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
