/*
 * Robolectric tests of the settings screen. Each test clicks one row and reads the intent it
 * started with getNextStartedActivity, which hands started intents back one at a time in start
 * order. Feedback and share wrap their intent in a chooser, so the inner intent is read from
 * EXTRA_INTENT, while the store, policy and video rows put their target in the intent's data. The
 * last test covers the app-not-working dialog, the back button and the banner ad placed in its
 * container.
 */
package com.daltevex.videodownloaderfortakatak;

import static com.daltevex.videodownloaderfortakatak.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.daltevex.videodownloaderfortakatak.activity.HomeActivity;
import com.daltevex.videodownloaderfortakatak.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void rowsSendFeedbackOpenPolicyRateShareAndDevelopers() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layFeedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The recipient comes from the toEmail string resource, as a one-element array.
        assertArrayEquals(new String[]{app().getString(R.string.toEmail)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        settings.findViewById(R.id.layPolicy).performClick();
        assertEquals(app().getString(R.string.privacyPolicy), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.layRateUs).performClick();
        // Rate Us opens the store page of this package, built from getPackageName.
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.layShareApp).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + settings.getPackageName()));
        settings.findViewById(R.id.layOtherApps).performClick();
        assertEquals("market://search?q=pub:Daltevex", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void demoVideoOpensTheVideoAppOrTheWebPage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layVideoDemo).performClick();
        assertEquals("vnd.youtube:demoVideoId", shadowOf(settings).getNextStartedActivity().getDataString());
        // Once only web links are handled, the same row falls back to the web watch page with the
        // same video id.
        onlyWebIsHandled();
        settings.findViewById(R.id.layVideoDemo).performClick();
        assertEquals("http://www.youtube.com/watch?v=demoVideoId", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void appNotWorkingDialogClosesOnOkBackGoesHomeAndTheBannerLoads() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layAppNotWorking).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvOk).performClick();
        // tvOk must close the dialog rather than leave it showing.
        assertFalse(dialog.isShowing());

        settings.findViewById(R.id.btn_back).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The banner view must be the container's first child, built with the AdmobBanner resource
        // as its unit id and given a request to load.
        assertSame(settings.adView, ((android.view.ViewGroup) settings.findViewById(R.id.ad_view_container)).getChildAt(0));
        assertEquals(app().getString(R.string.AdmobBanner), settings.adView.adUnitId);
        assertNotNull(settings.adView.request);
    }
}
