/*
 * Each download event builds a new `l` bound to the activity and hands it three things: the string
 * from R.string.AdmobInterstitial_Trending through c, the built e_2.a result through a, and a c_2
 * listener through b. No instance is kept between calls.
 */
package com.daltevex.videodownloaderfortakatak.activity;

import android.app.Activity;

import c.d.b.a.a.c_2;
import c.d.b.a.a.e_2;
import c.d.b.a.a.l;

import com.daltevex.videodownloaderfortakatak.R;

/**
 * Shows an interstitial when a download starts and when it completes, if one loads.
 */
public class AdPresenter {

    public Activity activity;

    public AdPresenter(Activity activity) {
        this.activity = activity;
    }

    public void onDownloadStart() {
        loadAndShow();
    }

    public void onDownloadComplete() {
        loadAndShow();
    }

    private void loadAndShow() {
        final l interstitialAd = new l(activity);
        interstitialAd.c(activity.getString(R.string.AdmobInterstitial_Trending));
        interstitialAd.a(new e_2.a().b());
        interstitialAd.b(new c_2() {
            @Override
            public void onAdLoaded() {
                // e runs only from onAdLoaded, never straight after setup.
                interstitialAd.e();
            }
        });
    }
}
