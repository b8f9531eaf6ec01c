/*
 * Robolectric tests of the way into the app. The splash screen hands over to HomeActivity either
 * after the ad step or on its own timer. The other tests cover Home's toolbar, download fragment,
 * bottom sheet, single storage request, bottom navigation, rate and share buttons and exit dialog.
 * Navigation from Home waits for a looper run before the next screen starts, but starts at once
 * when offline. launcherIntent is also used by StartApp, and home pops the screen Home starts on
 * creation, so that each test reads only the intents it causes.
 */
package com.daltevex.videodownloaderfortakatak;

import static com.daltevex.videodownloaderfortakatak.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltevex.videodownloaderfortakatak.activity.HomeActivity;
import com.daltevex.videodownloaderfortakatak.activity.SavedFiles;
import com.daltevex.videodownloaderfortakatak.activity.SettingActivity;
import com.daltevex.videodownloaderfortakatak.activity.SplashScreenActivity;
import com.daltevex.videodownloaderfortakatak.activity.VideoDownloadFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * Resolves the activity this package declares for MAIN and LAUNCHER and sets it as the
     * component, so the intent can go straight to buildActivity. If none is declared,
     * resolveActivity gives null and this line throws.
     */
    static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        return intent.setComponent(app().getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
    }

    /** Home, with the permission screen that it asks for left behind. */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home starts its permission screen on creation, and popping it here keeps that start out
        // of what each test reads next.
        shadowOf(home).getNextStartedActivity();
        return home;
    }

    @Test
    public void splashShowsThenOpensHomeWhenTheAdHasNoFill() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcherIntent()).setup().get();
        assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount() > 0);
        idle();
        assertEquals(HomeActivity.class.getName(), startedClass());
    }

    @Test
    public void splashTimerOpensHomeAfterItsEighthTickWhenTheAdNeverAnswers() throws Exception {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class, launcherIntent()).create();
        SplashScreenActivity splash = controller.get();
        // The call on mInterstitialAd is made while the activity is only created, ahead of start
        // and resume.
        splash.mInterstitialAd.b(null);
        controller.start().resume();
        // After one tick nothing has been started. The splash must keep going until it finishes,
        // by which point at least 8 ticks have passed and Home is the started screen.
        assertTrue(waitFor(() -> splash.elapsedSeconds >= 1));
        assertNull(startedClass());
        assertTrue(waitFor(splash::isFinishing));
        assertTrue(splash.elapsedSeconds >= 8);
        assertEquals(HomeActivity.class.getName(), startedClass());
    }

    @Test
    public void homeShowsToolbarDownloadFragmentCollapsedSheetAndAsksForStorageOnce() {
        HomeActivity home = home();
        assertNotNull(home.getSupportActionBar());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragmentHomeContain) instanceof VideoDownloadFragment);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, home.bottomSheetBehavior.getState());
        // Collapsed with a peek height of 0, the sheet stays out of sight until it is expanded.
        assertEquals(0, home.bottomSheetBehavior.getPeekHeight());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The first resume asks once, with code 1240, for write access to external storage and
        // nothing else.
        assertEquals(1240, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After a grant and its result, checkStoragePermission reports true. The last request is
        // still the same object, so the result does not set off a second ask.
        home.onRequestPermissionsResult(1240, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(home.checkStoragePermission());
        assertSame(request, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void bottomMenuOpensEachScreenAfterTheAdStepAndAtOnceOffline() {
        HomeActivity home = home();
        home.bottomNavigation.setSelectedItemId(R.id.navigation_dashboard);
        // Selecting Dashboard starts nothing at once; the start comes after the looper runs, and
        // Home then finishes.
        assertNull(startedClass());
        idle();
        assertEquals(SavedFiles.class.getName(), startedClass());
        assertTrue(home.isFinishing());

        home = home();
        home.bottomNavigation.setSelectedItemId(R.id.navigationSetting);
        idle();
        assertEquals(SettingActivity.class.getName(), startedClass());

        home = home();
        // With the fragment removed, going to settings and back to home must put a new
        // VideoDownloadFragment into the container.
        home.getSupportFragmentManager().beginTransaction().remove(home.getSupportFragmentManager().findFragmentById(R.id.fragmentHomeContain)).commitNow();
        home.bottomNavigation.setSelectedItemId(R.id.navigationSetting);
        home.bottomNavigation.setSelectedItemId(R.id.navigation_home);
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragmentHomeContain) instanceof VideoDownloadFragment);

        // Offline, the same selection starts SavedFiles without any looper run.
        offline();
        home = home();
        home.bottomNavigation.setSelectedItemId(R.id.navigation_dashboard);
        assertEquals(SavedFiles.class.getName(), startedClass());
    }

    @Test
    public void rateOpensTheMarketWithAWebFallbackAndShareOffersTheStoreLink() {
        HomeActivity home = home();
        home.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share goes through a chooser whose inner text carries the web store link for this
        // package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + home.getPackageName()));

        home.findViewById(R.id.btnRateUs).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // With only web links handled, Rate Us falls back from the market URI to the same page on
        // the web.
        onlyWebIsHandled();
        home.findViewById(R.id.btnRateUs).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksToExitAfterTheAdStepYesLeavesNoStays() {
        HomeActivity home = home();
        home.onBackPressed();
        // The exit dialog shows only after idle. No closes it and leaves Home running.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure, want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Yes starts the launcher's home screen, found by its HOME category, and finishes Home.
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }
}
